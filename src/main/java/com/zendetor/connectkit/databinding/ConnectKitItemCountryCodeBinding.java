/*
 * Exposes the four views of the connect_kit_item_country_code layout as final fields and holds one
 * bindable String, mImageURI, with a public getter and an abstract setter. Static inflate
 * overloads finish in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind,
 * both with this layout resource. Both substitute DataBindingUtil.getDefaultComponent() when no
 * component is given. ConnectKitItemCountryCodeBindingImpl finds the views, calls the protected
 * constructor and implements setImageURI.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.connectkit.R;

public abstract class ConnectKitItemCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected String mImageURI;

  protected ConnectKitItemCountryCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlRoot, TextView tvCode, TextView tvIcon,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.tvCode = tvCode;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ConnectKitItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectKitItemCountryCodeBinding>inflateInternal(inflater, R.layout.connect_kit_item_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectKitItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is returned detached and the root's XML layout
    // parameters are not applied.
    return ViewDataBinding.<ConnectKitItemCountryCodeBinding>inflateInternal(inflater, R.layout.connect_kit_item_country_code, null, false, component);
  }

  public static ConnectKitItemCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectKitItemCountryCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConnectKitItemCountryCodeBinding)bind(component, view, R.layout.connect_kit_item_country_code);
  }

  /**
   * Implemented by the subclass. The value may be null, and getImageURI returns whatever was last
   * stored.
   */
  public abstract void setImageURI(@Nullable String ImageURI);

  @Nullable
  public String getImageURI() {
    return mImageURI;
  }
}
