/*
 * Gives typed access to four views of the ac_fragment_forgot_paymentpwd layout: two buttons, a
 * plain text view named tvCountCown and a title text view. They are stored as final fields once,
 * in the constructor. The inflate methods build the layout into a new tree, and the bind methods
 * wrap a tree already inflated from it. Each short overload supplies DataBindingUtil's default
 * component and forwards to a deprecated overload, which calls the matching ViewDataBinding helper
 * with this layout's id.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

public abstract class AcFragmentForgotPaymentpwdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btForgotPwd;

  @NonNull
  public final AppCompatButton btSetPaymentPwd;

  @NonNull
  public final TextView tvCountCown;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected, so only a subclass that has already found each view can create an instance; the
   * views are kept exactly as passed.
   */
  protected AcFragmentForgotPaymentpwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btForgotPwd, AppCompatButton btSetPaymentPwd,
      TextView tvCountCown, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btForgotPwd = btForgotPwd;
    this.btSetPaymentPwd = btSetPaymentPwd;
    this.tvCountCown = tvCountCown;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AcFragmentForgotPaymentpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcFragmentForgotPaymentpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<AcFragmentForgotPaymentpwdBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_paymentpwd, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentForgotPaymentpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcFragmentForgotPaymentpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to place the returned
    // tree.
    return ViewDataBinding.<AcFragmentForgotPaymentpwdBinding>inflateInternal(inflater, R.layout.ac_fragment_forgot_paymentpwd, null, false, component);
  }

  public static AcFragmentForgotPaymentpwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AcFragmentForgotPaymentpwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for view under the ac_fragment_forgot_paymentpwd layout id; the cast
    // assumes view came from that layout.
    return (AcFragmentForgotPaymentpwdBinding)bind(component, view, R.layout.ac_fragment_forgot_paymentpwd);
  }
}
