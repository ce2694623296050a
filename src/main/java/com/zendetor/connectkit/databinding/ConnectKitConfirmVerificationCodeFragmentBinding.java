/*
 * Holds final references to nine views of the connect_kit_confirm_verification_code_fragment
 * layout: a card, a PNPasswordEditText, three image views, a LinearLayout and three TextViews.
 * Static inflate and bind methods pass that layout id to the Data Binding library. The library
 * builds the concrete binding, finds each view by id and supplies it to the protected constructor.
 * No variables are declared, so screen code updates these views directly.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.auth.customview.PNPasswordEditText;
import com.zendetor.connectkit.R;

/**
 * Binding for connect_kit_confirm_verification_code_fragment: the views its screen reads, by id.
 */
public abstract class ConnectKitConfirmVerificationCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvError;

  @NonNull
  public final PNPasswordEditText etCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoArc;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReSendCode;

  /**
   * Views arrive alphabetically by field name. ivBack, ivLogo and ivLogoArc share a type, as do
   * the three TextViews, so a swapped argument would compile and silently bind the wrong view.
   */
  protected ConnectKitConfirmVerificationCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cvError, PNPasswordEditText etCode, AppCompatImageView ivBack, AppCompatImageView ivLogo, AppCompatImageView ivLogoArc, LinearLayout llContent, TextView tvError, TextView tvMessage, TextView tvReSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvError = cvError;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivLogoArc = ivLogoArc;
    this.llContent = llContent;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvReSendCode = tvReSendCode;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, a non-null root only
   * lends layout parameters.
   */
  @NonNull
  public static ConnectKitConfirmVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed to inflateInternal along with the layout id. The shorter
   * overloads pass DataBindingUtil's default component here.
   */
  @NonNull
  @Deprecated
  public static ConnectKitConfirmVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectKitConfirmVerificationCodeFragmentBinding>inflateInternal(inflater, R.layout.connect_kit_confirm_verification_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectKitConfirmVerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an inflated
   * connect_kit_confirm_verification_code_fragment, because that layout id keys the lookup.
   */
  public static ConnectKitConfirmVerificationCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectKitConfirmVerificationCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConnectKitConfirmVerificationCodeFragmentBinding)bind(component, view, R.layout.connect_kit_confirm_verification_code_fragment);
  }
}
