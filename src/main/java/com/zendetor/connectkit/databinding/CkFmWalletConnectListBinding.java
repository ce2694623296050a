/*
 * Exposes the four id-bearing views of the ck_fm_wallet_connect_list layout as final fields: a
 * back icon, a LinearLayout container, a RecyclerView and a project-name TextView. It adds static
 * ways to inflate that layout or attach to a view that already has it. Each inflate overload ends
 * in ViewDataBinding.inflateInternal, and each bind overload in ViewDataBinding.bind, always with
 * R.layout.ck_fm_wallet_connect_list. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.connectkit.R;

public abstract class CkFmWalletConnectListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Parameters follow field-name order. The subclass therefore passes bindings[3], [1], [2], [4]
   * here, since its slot numbers follow the id table instead.
   */
  protected CkFmWalletConnectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, LinearLayout llListContainer,
      RecyclerView recyclerView, TextView tvProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llListContainer = llListContainer;
    this.recyclerView = recyclerView;
    this.tvProjectName = tvProjectName;
  }

  @NonNull
  public static CkFmWalletConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument overload. The parent ViewGroup is only used as
    // attachToRoot directs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFmWalletConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the new binding typed as this class, with its views already assigned.
    return ViewDataBinding.<CkFmWalletConnectListBinding>inflateInternal(inflater, R.layout.ck_fm_wallet_connect_list, root, attachToRoot, component);
  }

  @NonNull
  public static CkFmWalletConnectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFmWalletConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CkFmWalletConnectListBinding>inflateInternal(inflater, R.layout.ck_fm_wallet_connect_list, null, false, component);
  }

  public static CkFmWalletConnectListBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkFmWalletConnectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets ViewDataBinding.bind produce this binding type for the view
    // before the cast.
    return (CkFmWalletConnectListBinding)bind(component, view, R.layout.ck_fm_wallet_connect_list);
  }
}
