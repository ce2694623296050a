/*
 * Gives typed access to the seven views of the connect_kit_item_connect_wallet layout and offers
 * factories to inflate or bind that layout. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and finish in ViewDataBinding.inflateInternal with the
 * fixed layout resource. The bind overloads finish in ViewDataBinding.bind with the same resource.
 * Fields are final and filled once by the protected constructor, which
 * ConnectKitItemConnectWalletBindingImpl calls after locating the views.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

public abstract class ConnectKitItemConnectWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivWalletIcon;

  @NonNull
  public final MaterialCardView mcvPwd;

  @NonNull
  public final MaterialCardView mcvStatus;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvWalletName;

  /**
   * The subclass supplies mcvPwd from slot 0, so this card is the layout's root and the same
   * object as the view passed as _root.
   */
  protected ConnectKitItemConnectWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivStatus, AppCompatImageView ivWalletIcon,
      MaterialCardView mcvPwd, MaterialCardView mcvStatus, RelativeLayout rlStatus,
      AppCompatTextView tvStatus, TextView tvWalletName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.ivWalletIcon = ivWalletIcon;
    this.mcvPwd = mcvPwd;
    this.mcvStatus = mcvStatus;
    this.rlStatus = rlStatus;
    this.tvStatus = tvStatus;
    this.tvWalletName = tvWalletName;
  }

  @NonNull
  public static ConnectKitItemConnectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitItemConnectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root card's XML layout parameters be resolved against it even when
    // attachToRoot is false.
    return ViewDataBinding.<ConnectKitItemConnectWalletBinding>inflateInternal(inflater, R.layout.connect_kit_item_connect_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectKitItemConnectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitItemConnectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout parameters are not applied.
    return ViewDataBinding.<ConnectKitItemConnectWalletBinding>inflateInternal(inflater, R.layout.connect_kit_item_connect_wallet, null, false, component);
  }

  public static ConnectKitItemConnectWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectKitItemConnectWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout resource, which is why the result
    // can be cast to this type; view should be the root of that layout.
    return (ConnectKitItemConnectWalletBinding)bind(component, view, R.layout.connect_kit_item_connect_wallet);
  }
}
