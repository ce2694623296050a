/*
 * Gives typed access to the views of the ac_fragment_login layout and declares one bindable
 * string, the image URI. The views cover a two-step flow: a first step with a phone-or-email
 * field, country picker and send button, and a second step with a code field, verify button and
 * resend text. Loading animations, error text views, a recycler view, a back arrow and project
 * name and description views are also exposed. Each view is a final field set once by the
 * constructor. The inflate methods create a new tree from the layout and the bind methods wrap an
 * existing one; the short overloads add DataBindingUtil's default component before delegating.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.auth.R;
import com.zendetor.auth.customview.PNPasswordEditText;

public abstract class AcFragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final TextView btVerify;

  @NonNull
  public final PNPasswordEditText etCode;

  @NonNull
  public final EditText etPhoneOrEmail;

  /**
   * Typed only as View, so callers must cast it to reach anything beyond the View API.
   */
  @NonNull
  public final View includePowerBy;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChainArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCountryChoice;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView lottieLoadingVerify;

  @NonNull
  public final MaterialCardView mcvPhoneEmail;

  @NonNull
  public final MaterialCardView mcvPhoneEmailCode;

  @NonNull
  public final MaterialCardView mcvSend;

  @NonNull
  public final MaterialCardView mcvVerify;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOr;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvErrorMsg1;

  @NonNull
  public final TextView tvErrorMsg2;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvSendAgain;

  @Bindable
  protected String mImageURI;

  /**
   * Protected, so only a subclass that has already located all twenty-seven views can create this;
   * each view is stored exactly as passed, in the same alphabetical order as the fields.
   */
  protected AcFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, TextView btSend, TextView btVerify, PNPasswordEditText etCode,
      EditText etPhoneOrEmail, View includePowerBy, AppCompatImageView ivBack,
      AppCompatImageView ivChainArrow, ImageView ivLogo, LinearLayout llCountryChoice,
      LinearLayout llStep1, LinearLayout llStep2, LottieAnimationView lottieLoading,
      LottieAnimationView lottieLoadingVerify, MaterialCardView mcvPhoneEmail,
      MaterialCardView mcvPhoneEmailCode, MaterialCardView mcvSend, MaterialCardView mcvVerify,
      RecyclerView recyclerView, RelativeLayout rlOr, TextView tvCountryCode, TextView tvCountryFlag,
      TextView tvErrorMsg1, TextView tvErrorMsg2, TextView tvProjectDesc, TextView tvProjectName,
      TextView tvSendAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btSend = btSend;
    this.btVerify = btVerify;
    this.etCode = etCode;
    this.etPhoneOrEmail = etPhoneOrEmail;
    this.includePowerBy = includePowerBy;
    this.ivBack = ivBack;
    this.ivChainArrow = ivChainArrow;
    this.ivLogo = ivLogo;
    this.llCountryChoice = llCountryChoice;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.lottieLoading = lottieLoading;
    this.lottieLoadingVerify = lottieLoadingVerify;
    this.mcvPhoneEmail = mcvPhoneEmail;
    this.mcvPhoneEmailCode = mcvPhoneEmailCode;
    this.mcvSend = mcvSend;
    this.mcvVerify = mcvVerify;
    this.recyclerView = recyclerView;
    this.rlOr = rlOr;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryFlag = tvCountryFlag;
    this.tvErrorMsg1 = tvErrorMsg1;
    this.tvErrorMsg2 = tvErrorMsg2;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectName = tvProjectName;
    this.tvSendAgain = tvSendAgain;
  }

  /**
   * Abstract, so a subclass decides how the new URI is stored and how the layout is notified; this
   * class only declares the property.
   */
  public abstract void setImageURI(@Nullable String imageURI);

  @Nullable
  public String getImageURI() {
    return mImageURI;
  }

  @NonNull
  public static AcFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated tree is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<AcFragmentLoginBinding>inflateInternal(inflater, R.layout.ac_fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned tree to
    // a hierarchy.
    return ViewDataBinding.<AcFragmentLoginBinding>inflateInternal(inflater, R.layout.ac_fragment_login, null, false, component);
  }

  public static AcFragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AcFragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under the ac_fragment_login layout id; the cast
    // holds only if view was inflated from that layout.
    return (AcFragmentLoginBinding)bind(component, view, R.layout.ac_fragment_login);
  }
}
