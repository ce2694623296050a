/*
 * Gives typed access to the four id-bearing views of the ck_item_secondory_wallet_adapter layout:
 * an icon ImageView inside a MaterialCardView, a RelativeLayout and a name TextView. It also
 * offers static ways to inflate that layout or attach to an already inflated view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload in
 * ViewDataBinding.bind, always with this layout's id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

public abstract class CkItemSecondoryWalletAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llHistory;

  @NonNull
  public final MaterialCardView mcvIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow field-name order: ivIcon, llHistory, mcvIcon, tvName. A subclass must pass
   * its looked-up views in exactly this order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected CkItemSecondoryWalletAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RelativeLayout llHistory,
      MaterialCardView mcvIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llHistory = llHistory;
    this.mcvIcon = mcvIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static CkItemSecondoryWalletAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. For a RecyclerView row, callers typically pass the parent with
    // attachToRoot false, leaving attachment to the RecyclerView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkItemSecondoryWalletAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed as this class, with its four view fields assigned.
    return ViewDataBinding.<CkItemSecondoryWalletAdapterBinding>inflateInternal(inflater, R.layout.ck_item_secondory_wallet_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static CkItemSecondoryWalletAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root view must be added to a hierarchy by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkItemSecondoryWalletAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<CkItemSecondoryWalletAdapterBinding>inflateInternal(inflater, R.layout.ck_item_secondory_wallet_adapter, null, false, component);
  }

  public static CkItemSecondoryWalletAdapterBinding bind(@NonNull View view) {
    // For a row view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkItemSecondoryWalletAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing a binding for this layout id from the
    // given view.
    return (CkItemSecondoryWalletAdapterBinding)bind(component, view, R.layout.ck_item_secondory_wallet_adapter);
  }
}
