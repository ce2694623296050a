/*
 * Binds the ac_fragment_sign_send_content layout to typed references for twenty-two views plus one
 * bindable string, mImageURI. Each inflate or bind overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. That twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.ac_fragment_sign_send_content. A subclass implements setImageURI and must pass the
 * views to the protected constructor in exactly the declared order. Several views share a type, so
 * a swapped pair would still compile.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.zendetor.auth.R;
import com.zendetor.auth.ui.sign.widget.PasswordInputLayout;
import com.zendetor.auth.ui.sign.widget.VirtualKeyboardView;

public abstract class AcFragmentSignSendContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btConfirm;

  @NonNull
  public final AppCompatButton btSetPaymentPwd;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final AppCompatImageView ivFaceId;

  @NonNull
  public final VirtualKeyboardView keyBoardView;

  @NonNull
  public final LinearLayout llAllContentExpLoading;

  @NonNull
  public final LinearLayout llBtConfirmContent;

  @NonNull
  public final LinearLayout llInputPassword;

  @NonNull
  public final LinearLayout llSignMode;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final PasswordInputLayout passwordInputLayout;

  @NonNull
  public final RelativeLayout rlEnableFaceIdTitle;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its lookup array.
   */
  @NonNull
  public final RelativeLayout rlSendingContent;

  @NonNull
  public final SpinKitView skLoading;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordInputError;

  @NonNull
  public final TextView tvSignContent;

  @NonNull
  public final TextView tvSignContentDetail;

  @NonNull
  public final AppCompatTextView tvSignTitle;

  /**
   * Read by getImageURI and holds whatever setImageURI last stored; it is null at first.
   */
  @Bindable
  protected String mImageURI;

  /**
   * Keeps the twenty-two views in final fields in parameter order. Seven TextView and four
   * LinearLayout parameters share types, so an argument in the wrong position still compiles and
   * binds the wrong view.
   */
  protected AcFragmentSignSendContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btConfirm, AppCompatButton btSetPaymentPwd,
      ImageView ivChainIcon, AppCompatImageView ivFaceId, VirtualKeyboardView keyBoardView,
      LinearLayout llAllContentExpLoading, LinearLayout llBtConfirmContent,
      LinearLayout llInputPassword, LinearLayout llSignMode, LottieAnimationView lottieLoading,
      PasswordInputLayout passwordInputLayout, RelativeLayout rlEnableFaceIdTitle,
      RelativeLayout rlSendingContent, SpinKitView skLoading, TextView tvAddress,
      TextView tvChainName, TextView tvErrorMessage, TextView tvForgetPassword,
      TextView tvPasswordInputError, TextView tvSignContent, TextView tvSignContentDetail,
      AppCompatTextView tvSignTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.btSetPaymentPwd = btSetPaymentPwd;
    this.ivChainIcon = ivChainIcon;
    this.ivFaceId = ivFaceId;
    this.keyBoardView = keyBoardView;
    this.llAllContentExpLoading = llAllContentExpLoading;
    this.llBtConfirmContent = llBtConfirmContent;
    this.llInputPassword = llInputPassword;
    this.llSignMode = llSignMode;
    this.lottieLoading = lottieLoading;
    this.passwordInputLayout = passwordInputLayout;
    this.rlEnableFaceIdTitle = rlEnableFaceIdTitle;
    this.rlSendingContent = rlSendingContent;
    this.skLoading = skLoading;
    this.tvAddress = tvAddress;
    this.tvChainName = tvChainName;
    this.tvErrorMessage = tvErrorMessage;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordInputError = tvPasswordInputError;
    this.tvSignContent = tvSignContent;
    this.tvSignContentDetail = tvSignContentDetail;
    this.tvSignTitle = tvSignTitle;
  }

  /**
   * The subclass stores the value for getImageURI; null is allowed.
   */
  public abstract void setImageURI(@Nullable String imageURI);

  @Nullable
  public String getImageURI() {
    return mImageURI;
  }

  @NonNull
  public static AcFragmentSignSendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, and the four-argument overload then inflates
    // R.layout.ac_fragment_sign_send_content under root, attached or not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentSignSendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater ignores attachToRoot when root is null, so the returned binding's root stays
    // detached in that case.
    return ViewDataBinding.<AcFragmentSignSendContentBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_send_content, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentSignSendContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentSignSendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached and the XML root's layout
    // params are not resolved against any parent.
    return ViewDataBinding.<AcFragmentSignSendContentBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_send_content, null, false, component);
  }

  public static AcFragmentSignSendContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentSignSendContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the base class maps for the ac_fragment_sign_send_content layout id to
    // this type.
    return (AcFragmentSignSendContentBinding)bind(component, view, R.layout.ac_fragment_sign_send_content);
  }
}
