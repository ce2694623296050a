/*
 * Exposes typed references to the six views of the ac_fragment_sign_setting layout, plus a
 * bindable imageURI string. The static inflate and bind methods all go through ViewDataBinding
 * with this layout's id, which builds the concrete subclass. That subclass supplies the view
 * references to the protected constructor and implements setImageURI. The view fields are final
 * and fixed at construction.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

public abstract class AcFragmentSignSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Holds the layout's root view. The concrete binding fills it from slot 0 rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlSettingBack;

  @NonNull
  public final RelativeLayout rlSettingNormal;

  @NonNull
  public final TextView tvPayMode;

  /**
   * Backing value returned by getImageURI. It is null until the subclass's setImageURI stores a
   * value.
   */
  @Bindable
  protected String mImageURI;

  /**
   * _localFieldCount is passed on to ViewDataBinding unchanged. The six view parameters are
   * assigned in declaration order and must match the order the subclass passes them.
   */
  protected AcFragmentSignSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSetting, RelativeLayout rlSetting, RelativeLayout rlSettingBack,
      RelativeLayout rlSettingNormal, TextView tvPayMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.rlSetting = rlSetting;
    this.rlSettingBack = rlSettingBack;
    this.rlSettingNormal = rlSettingNormal;
    this.tvPayMode = tvPayMode;
  }

  /**
   * The concrete binding decides whether storing the value also triggers a rebind.
   */
  public abstract void setImageURI(@Nullable String imageURI);

  @Nullable
  public String getImageURI() {
    return mImageURI;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static AcFragmentSignSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout by id. When attachToRoot is true the new view is added to root; otherwise
   * root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static AcFragmentSignSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFragmentSignSettingBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_setting, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, which is the same as a null root with attachToRoot false.
   */
  @NonNull
  public static AcFragmentSignSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcFragmentSignSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFragmentSignSettingBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_setting, null, false, component);
  }

  /**
   * For an already-inflated tree whose root came from this layout.
   */
  public static AcFragmentSignSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentSignSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view belongs to another layout.
    return (AcFragmentSignSettingBinding)bind(component, view, R.layout.ac_fragment_sign_setting);
  }
}
