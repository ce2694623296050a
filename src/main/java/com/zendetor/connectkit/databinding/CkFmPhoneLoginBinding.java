/*
 * Gives final, typed references to eleven views of the ck_fm_phone_login layout: an edit text, an
 * image, two Lottie animation views, two cards, a LinearLayout, a RelativeLayout and three
 * TextViews. The static inflate and bind methods route through the Data Binding library. The
 * library locates each view by id and passes it to the protected constructor. No variables are
 * declared, so screen code sets text, visibility and animation on these views itself.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

/**
 * Binding for ck_fm_phone_login: the views its screen reads, by id.
 */
public abstract class CkFmPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivContinue;

  @NonNull
  public final LinearLayout llCountryChoice;

  /**
   * lottieLoading sits in slot 11 of the mapping and lottieLoadingIv in slot 7, so the two
   * same-typed animation fields are easy to confuse when editing the constructor call.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView lottieLoadingIv;

  @NonNull
  public final MaterialCardView mcvPhoneContinue;

  @NonNull
  public final MaterialCardView mcvPhoneEmail;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvErrorMsgEmail;

  /**
   * Eleven views arrive in alphabetical field order. Several share a type, such as the three
   * TextViews or the two cards, so swapping two of them would compile yet point fields at the
   * wrong views.
   */
  protected CkFmPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etPhone, AppCompatImageView ivContinue, LinearLayout llCountryChoice, LottieAnimationView lottieLoading, LottieAnimationView lottieLoadingIv, MaterialCardView mcvPhoneContinue, MaterialCardView mcvPhoneEmail, RelativeLayout rlError, TextView tvCountryCode, TextView tvCountryFlag, TextView tvErrorMsgEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivContinue = ivContinue;
    this.llCountryChoice = llCountryChoice;
    this.lottieLoading = lottieLoading;
    this.lottieLoadingIv = lottieLoadingIv;
    this.mcvPhoneContinue = mcvPhoneContinue;
    this.mcvPhoneEmail = mcvPhoneEmail;
    this.rlError = rlError;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryFlag = tvCountryFlag;
    this.tvErrorMsgEmail = tvErrorMsgEmail;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters. With attachToRoot
   * true, the inflated layout is added to root.
   */
  @NonNull
  public static CkFmPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFmPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CkFmPhoneLoginBinding>inflateInternal(inflater, R.layout.ck_fm_phone_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static CkFmPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Relies on the default component from DataBindingUtil, which is null unless one was set. The
   * view must come from ck_fm_phone_login, because that layout id keys the lookup.
   */
  public static CkFmPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkFmPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (CkFmPhoneLoginBinding)bind(component, view, R.layout.ck_fm_phone_login);
  }
}
