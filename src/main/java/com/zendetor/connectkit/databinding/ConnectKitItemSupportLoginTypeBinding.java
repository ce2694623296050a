/*
 * Exposes the icon ImageView and root RelativeLayout of the connect_kit_item_support_login_type
 * layout. It also carries one bindable String, mImageURI, read through getImageURI and written
 * through the abstract setImageURI. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout resource. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 * ConnectKitItemSupportLoginTypeBindingImpl supplies the views to the protected constructor and
 * implements the setter.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.connectkit.R;

public abstract class ConnectKitItemSupportLoginTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlRoot;

  @Bindable
  protected String mImageURI;

  /**
   * rlRoot comes from slot 0 of the subclass's array, so it is the same object as _root.
   */
  protected ConnectKitItemSupportLoginTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static ConnectKitItemSupportLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitItemSupportLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, and the binding wraps the newly
    // inflated layout, not root itself.
    return ViewDataBinding.<ConnectKitItemSupportLoginTypeBinding>inflateInternal(inflater, R.layout.connect_kit_item_support_login_type, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectKitItemSupportLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitItemSupportLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectKitItemSupportLoginTypeBinding>inflateInternal(inflater, R.layout.connect_kit_item_support_login_type, null, false, component);
  }

  public static ConnectKitItemSupportLoginTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectKitItemSupportLoginTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConnectKitItemSupportLoginTypeBinding)bind(component, view, R.layout.connect_kit_item_support_login_type);
  }

  public abstract void setImageURI(@Nullable String ImageURI);

  @Nullable
  public String getImageURI() {
    return mImageURI;
  }
}
