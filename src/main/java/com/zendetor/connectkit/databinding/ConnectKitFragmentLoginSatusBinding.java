/*
 * Holds the eight views of connect_kit_fragment_login_satus that carry ids, as final fields. The
 * concrete binding fills them from its mapped view array through the protected constructor. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this
 * layout id, so callers get whichever concrete binding data binding maps to the layout instead of
 * constructing one. The overloads without a component pass DataBindingUtil's default component.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

/**
 * Binding for connect_kit_fragment_login_satus: the views its screen reads, by id.
 */
public abstract class ConnectKitFragmentLoginSatusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoArc;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final MaterialCardView mcvIcon;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the concrete
   * class passes 0 because the layout has no variables.
   */
  protected ConnectKitFragmentLoginSatusBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flIcon, AppCompatImageView ivBack, AppCompatImageView ivLogo, AppCompatImageView ivLogoArc, AppCompatImageView ivRefresh, MaterialCardView mcvIcon, TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flIcon = flIcon;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivLogoArc = ivLogoArc;
    this.ivRefresh = ivRefresh;
    this.mcvIcon = mcvIcon;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ConnectKitFragmentLoginSatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitFragmentLoginSatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectKitFragmentLoginSatusBinding>inflateInternal(inflater, R.layout.connect_kit_fragment_login_satus, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout parameters
   * until it is added to a container.
   */
  @NonNull
  public static ConnectKitFragmentLoginSatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of this layout; the lookup goes by the layout id, not by the
   * view's class.
   */
  public static ConnectKitFragmentLoginSatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectKitFragmentLoginSatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for view belongs to
    // connect_kit_fragment_login_satus.
    return (ConnectKitFragmentLoginSatusBinding)bind(component, view, R.layout.connect_kit_fragment_login_satus);
  }
}
