/*
 * Exposes six views of the connect_kit_item_support_login_type_vertical layout as final fields. It
 * also offers static factories that inflate that layout or bind to a view already inflated from
 * it. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with the fixed
 * layout resource. The bind overloads end in ViewDataBinding.bind with the same resource. The
 * protected constructor takes views from a subclass that has already located them, so callers
 * obtain instances only through the factories.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

public abstract class ConnectKitItemSupportLoginTypeVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialCardView mcvIcon;

  @NonNull
  public final MaterialCardView mcvPwd;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Keeps each view in the final field of the same name. The argument order must match the
   * subclass's super call one for one: mcvIcon and mcvPwd share a type, so swapping them would
   * still compile.
   */
  protected ConnectKitItemSupportLoginTypeVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, MaterialCardView mcvIcon, MaterialCardView mcvPwd,
      RelativeLayout rlStatus, TextView tvName, AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.mcvIcon = mcvIcon;
    this.mcvPwd = mcvPwd;
    this.rlStatus = rlStatus;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ConnectKitItemSupportLoginTypeVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitItemSupportLoginTypeVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Fixed to this layout resource, which decides the binding type that comes back.
    return ViewDataBinding.<ConnectKitItemSupportLoginTypeVerticalBinding>inflateInternal(inflater, R.layout.connect_kit_item_support_login_type_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectKitItemSupportLoginTypeVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitItemSupportLoginTypeVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConnectKitItemSupportLoginTypeVerticalBinding>inflateInternal(inflater, R.layout.connect_kit_item_support_login_type_vertical, null, false, component);
  }

  public static ConnectKitItemSupportLoginTypeVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectKitItemSupportLoginTypeVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding for this layout resource, so
    // view should be the root inflated from it.
    return (ConnectKitItemSupportLoginTypeVerticalBinding)bind(component, view, R.layout.connect_kit_item_support_login_type_vertical);
  }
}
