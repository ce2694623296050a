/*
 * Gives typed access to the four views with ids in the ck_fm_email_phone_login layout: a
 * LinearLayout container, a RelativeLayout switch row and two AppCompatTextViews. All inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or the inherited bind, always with this
 * one layout id. The four view fields are final, so the constructor assigns them once.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.connectkit.R;

public abstract class CkFmEmailPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPhoneEmailContainer;

  @NonNull
  public final RelativeLayout rlLoginTypeSwitch;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvUseLoginType;

  /**
   * Stores the views the subclass found, in the order the parameters list them. _localFieldCount
   * is passed to ViewDataBinding unchanged.
   */
  protected CkFmEmailPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPhoneEmailContainer, RelativeLayout rlLoginTypeSwitch,
      AppCompatTextView tvTips, AppCompatTextView tvUseLoginType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPhoneEmailContainer = llPhoneEmailContainer;
    this.rlLoginTypeSwitch = rlLoginTypeSwitch;
    this.tvTips = tvTips;
    this.tvUseLoginType = tvUseLoginType;
  }

  /**
   * Falls back to DataBindingUtil's default component. When attachToRoot is false, root only
   * supplies layout params.
   */
  @NonNull
  public static CkFmEmailPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CkFmEmailPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload reaches this line or its null-parent twin, so the layout id is fixed here.
    return ViewDataBinding.<CkFmEmailPhoneLoginBinding>inflateInternal(inflater, R.layout.ck_fm_email_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static CkFmEmailPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CkFmEmailPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved, and the caller must attach
    // the returned root itself.
    return ViewDataBinding.<CkFmEmailPhoneLoginBinding>inflateInternal(inflater, R.layout.ck_fm_email_phone_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated ck_fm_email_phone_login layout, because the overload
   * below casts the result for that layout id.
   */
  public static CkFmEmailPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CkFmEmailPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (CkFmEmailPhoneLoginBinding)bind(component, view, R.layout.ck_fm_email_phone_login);
  }
}
