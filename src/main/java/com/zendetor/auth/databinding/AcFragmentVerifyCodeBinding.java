/*
 * Exposes typed references to the seven views of the ac_fragment_verify_code layout, including a
 * Lottie animation view and two Material card views, plus a bindable imageURI string. The static
 * inflate and bind methods pass this layout's id to ViewDataBinding, which creates the concrete
 * subclass. That subclass feeds the view references into the protected constructor and implements
 * setImageURI. Every view field is final and fixed when the binding is built.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.auth.R;

public abstract class AcFragmentVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final MaterialCardView mcvPhoneEmail;

  @NonNull
  public final MaterialCardView mcvSend;

  /**
   * Holds the layout's root view. The concrete binding fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Backing value read by getImageURI. It remains null until the subclass's setImageURI stores
   * one.
   */
  @Bindable
  protected String mImageURI;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The seven views are assigned in declared
   * order, which the subclass must follow when passing arguments.
   */
  protected AcFragmentVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, TextView btSend, LinearLayout llVerifyCode,
      LottieAnimationView lottieLoading, MaterialCardView mcvPhoneEmail, MaterialCardView mcvSend,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btSend = btSend;
    this.llVerifyCode = llVerifyCode;
    this.lottieLoading = lottieLoading;
    this.mcvPhoneEmail = mcvPhoneEmail;
    this.mcvSend = mcvSend;
    this.rlRoot = rlRoot;
  }

  /**
   * Abstract so the concrete binding chooses whether storing the value also schedules a rebind.
   */
  public abstract void setImageURI(@Nullable String imageURI);

  @Nullable
  public String getImageURI() {
    return mImageURI;
  }

  /**
   * Supplies the default DataBindingComponent and forwards to the four-argument form.
   */
  @NonNull
  public static AcFragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates by layout id. When attachToRoot is true the view is added to root; otherwise root
   * only contributes layout parameters.
   */
  @Deprecated
  @NonNull
  public static AcFragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFragmentVerifyCodeBinding>inflateInternal(inflater, R.layout.ac_fragment_verify_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as a null root with attachToRoot false.
   */
  @NonNull
  public static AcFragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcFragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFragmentVerifyCodeBinding>inflateInternal(inflater, R.layout.ac_fragment_verify_code, null, false, component);
  }

  /**
   * Binds an already-inflated tree whose root came from this layout.
   */
  public static AcFragmentVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding is for another layout.
    return (AcFragmentVerifyCodeBinding)bind(component, view, R.layout.ac_fragment_verify_code);
  }
}
