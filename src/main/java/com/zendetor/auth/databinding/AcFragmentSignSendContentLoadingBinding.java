/*
 * Exposes typed references to the views of the ac_fragment_sign_send_content_loading layout, plus
 * one bindable string, imageURI. Callers get an instance from one of the static inflate or bind
 * methods. Each of these passes the layout id to ViewDataBinding, which builds the concrete
 * subclass. That subclass hands every view reference to the protected constructor and implements
 * setImageURI. All view fields are final and set once during construction, so the set of views a
 * caller sees never changes for the life of the binding.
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

import com.zendetor.auth.R;
import com.zendetor.auth.ui.sign.widget.PasswordInputLayout;
import com.zendetor.auth.ui.sign.widget.VirtualKeyboardView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class AcFragmentSignSendContentLoadingBinding extends ViewDataBinding {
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
  public final LinearLayout llInputPassword;

  @NonNull
  public final PasswordInputLayout passwordInputLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvPasswordInputError;

  @NonNull
  public final AppCompatTextView tvSignTitle;

  /**
   * Backing value for the imageURI variable, read by getImageURI and written only through the
   * subclass's setImageURI. It stays null until a caller sets it.
   */
  @Bindable
  protected String mImageURI;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding watches. The view arguments are assigned in the same order the subclass passes them,
   * so reordering parameters here means reordering the subclass's argument list too.
   */
  protected AcFragmentSignSendContentLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btConfirm, AppCompatButton btSetPaymentPwd,
      ImageView ivChainIcon, AppCompatImageView ivFaceId, VirtualKeyboardView keyBoardView,
      LinearLayout llInputPassword, PasswordInputLayout passwordInputLayout,
      ShimmerLayout shimmerLayout, TextView tvAddress, TextView tvErrorMessage,
      TextView tvPasswordInputError, AppCompatTextView tvSignTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.btSetPaymentPwd = btSetPaymentPwd;
    this.ivChainIcon = ivChainIcon;
    this.ivFaceId = ivFaceId;
    this.keyBoardView = keyBoardView;
    this.llInputPassword = llInputPassword;
    this.passwordInputLayout = passwordInputLayout;
    this.shimmerLayout = shimmerLayout;
    this.tvAddress = tvAddress;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPasswordInputError = tvPasswordInputError;
    this.tvSignTitle = tvSignTitle;
  }

  /**
   * Abstract so the concrete binding decides what storing the value does: whether it only records
   * it or also schedules a rebind.
   */
  public abstract void setImageURI(@Nullable String imageURI);

  @Nullable
  public String getImageURI() {
    return mImageURI;
  }

  /**
   * Uses the app-wide default DataBindingComponent, so callers don't have to pass one.
   */
  @NonNull
  public static AcFragmentSignSendContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout by its id and returns the binding tied to the new root.
   * With attachToRoot true the new view is added to root. With false, root is used only for layout
   * parameters, and may be null.
   */
  @Deprecated
  @NonNull
  public static AcFragmentSignSendContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFragmentSignSendContentLoadingBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_send_content_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, which is the same as passing a null root and attachToRoot
   * false.
   */
  @NonNull
  public static AcFragmentSignSendContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcFragmentSignSendContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFragmentSignSendContentLoadingBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_send_content_loading, null, false, component);
  }

  /**
   * Works on a view hierarchy that is already inflated. The view must be the root of this layout
   * for the cast in the overload below to succeed.
   */
  public static AcFragmentSignSendContentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentSignSendContentLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is this type. If the view came from
    // another layout, a ClassCastException is raised here.
    return (AcFragmentSignSendContentLoadingBinding)bind(component, view, R.layout.ac_fragment_sign_send_content_loading);
  }
}
