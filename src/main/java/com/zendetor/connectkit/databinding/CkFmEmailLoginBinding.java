/*
 * Gives typed access to the eleven views with ids in the ck_fm_email_login layout: an
 * AppCompatEditText, a continue control with two Lottie animations, an error row with icon and
 * message, two MaterialCardViews and a send TextView. It also creates bindings from that layout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the inherited bind,
 * always with the same layout id. The view fields are final, so the constructor sets them once and
 * they never change.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class CkFmEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btEmailSend;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatImageView ivContinue;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView lottieLoadingIv;

  @NonNull
  public final MaterialCardView mcvEmail;

  @NonNull
  public final MaterialCardView mcvEmailContinue;

  @NonNull
  public final FrameLayout rlContinue;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvErrorMsgEmail;

  /**
   * The subclass passes in views it has already found in the tree, and they are stored as given.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CkFmEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btEmailSend, AppCompatEditText etEmail, AppCompatImageView ivContinue,
      ImageView ivErrorIcon, LottieAnimationView lottieLoading,
      LottieAnimationView lottieLoadingIv, MaterialCardView mcvEmail,
      MaterialCardView mcvEmailContinue, FrameLayout rlContinue, RelativeLayout rlError,
      TextView tvErrorMsgEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEmailSend = btEmailSend;
    this.etEmail = etEmail;
    this.ivContinue = ivContinue;
    this.ivErrorIcon = ivErrorIcon;
    this.lottieLoading = lottieLoading;
    this.lottieLoadingIv = lottieLoadingIv;
    this.mcvEmail = mcvEmail;
    this.mcvEmailContinue = mcvEmailContinue;
    this.rlContinue = rlContinue;
    this.rlError = rlError;
    this.tvErrorMsgEmail = tvErrorMsgEmail;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null. attachToRoot keeps
   * LayoutInflater's meaning: when it is false, root still supplies layout params but the new view
   * is not added to it.
   */
  @NonNull
  public static CkFmEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CkFmEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the cast result always wraps a ck_fm_email_login hierarchy.
    return ViewDataBinding.<CkFmEmailLoginBinding>inflateInternal(inflater, R.layout.ck_fm_email_login, root, attachToRoot, component);
  }

  @NonNull
  public static CkFmEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CkFmEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout params from a
    // container, and the caller must add it to a parent itself.
    return ViewDataBinding.<CkFmEmailLoginBinding>inflateInternal(inflater, R.layout.ck_fm_email_login, null, false, component);
  }

  /**
   * Expects the root view of an inflated ck_fm_email_login layout, because the overload below
   * casts whatever the library returns for that layout id.
   */
  public static CkFmEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CkFmEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (CkFmEmailLoginBinding)bind(component, view, R.layout.ck_fm_email_login);
  }
}
