/*
 * Binds the ac_fragment_sign layout to typed references for nine views and one bindable string,
 * mImageURI. Each static inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. That twin ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.ac_fragment_sign. A
 * concrete subclass implements setImageURI and supplies the views through the protected
 * constructor, in the declared parameter order.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zendetor.auth.R;
import com.zendetor.auth.ui.sign.widget.ForgotPaymentPwdView;
import com.zendetor.auth.ui.sign.widget.SignSendContentView;
import com.zendetor.auth.ui.sign.widget.SignSendContentViewLoading;
import com.zendetor.auth.ui.sign.widget.SignSettingView;
import com.zendetor.auth.ui.sign.widget.SignSuccessFailedView;

public abstract class AcFragmentSignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ForgotPaymentPwdView forgotPwd;

  @NonNull
  public final LinearLayout llAllContentExpLoading;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SignSettingView rlSetting;

  @NonNull
  public final SignSendContentView signSendContentView;

  @NonNull
  public final SignSendContentViewLoading signSendContentViewLoading;

  @NonNull
  public final SignSuccessFailedView signSuccessFailedView;

  /**
   * Written by the subclass's setImageURI and read back by getImageURI; it is null until something
   * is set.
   */
  @Bindable
  protected String mImageURI;

  /**
   * Takes the nine views the subclass already looked up and keeps them in final fields; the int is
   * the count of observable fields the base class tracks, forwarded unchanged.
   */
  protected AcFragmentSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, ForgotPaymentPwdView forgotPwd, LinearLayout llAllContentExpLoading,
      LottieAnimationView lottieLoading, RelativeLayout rlRoot, SignSettingView rlSetting,
      SignSendContentView signSendContentView,
      SignSendContentViewLoading signSendContentViewLoading,
      SignSuccessFailedView signSuccessFailedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.forgotPwd = forgotPwd;
    this.llAllContentExpLoading = llAllContentExpLoading;
    this.lottieLoading = lottieLoading;
    this.rlRoot = rlRoot;
    this.rlSetting = rlSetting;
    this.signSendContentView = signSendContentView;
    this.signSendContentViewLoading = signSendContentViewLoading;
    this.signSuccessFailedView = signSuccessFailedView;
  }

  /**
   * The subclass must store the value so that getImageURI returns whatever was last set, null
   * included.
   */
  public abstract void setImageURI(@Nullable String imageURI);

  @Nullable
  public String getImageURI() {
    return mImageURI;
  }

  @NonNull
  public static AcFragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot and the returned binding's root view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFragmentSignBinding>inflateInternal(inflater, R.layout.ac_fragment_sign, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the XML root's layout params are not resolved
    // against a parent and the caller must add the root view itself.
    return ViewDataBinding.<AcFragmentSignBinding>inflateInternal(inflater, R.layout.ac_fragment_sign, null, false, component);
  }

  public static AcFragmentSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the ac_fragment_sign layout id on the given view and casts it to
    // this type.
    return (AcFragmentSignBinding)bind(component, view, R.layout.ac_fragment_sign);
  }
}
