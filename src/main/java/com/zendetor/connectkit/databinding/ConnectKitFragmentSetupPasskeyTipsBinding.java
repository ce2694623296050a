/*
 * Exposes the views of the connect_kit_fragment_setup_passkey_tips layout as typed final fields.
 * It also offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with this fixed
 * layout resource, and the bind overloads end in ViewDataBinding.bind with the same resource. The
 * forms without a component argument substitute DataBindingUtil.getDefaultComponent(). The views
 * reach the protected constructor from ConnectKitFragmentSetupPasskeyTipsBindingImpl, which
 * locates them, so callers obtain instances only through the factories.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

public abstract class ConnectKitFragmentSetupPasskeyTipsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final MaterialCardView mcvContinueOrCreate;

  @NonNull
  public final TextView tvContinueOrCreate;

  /**
   * Stores each view once. The subclass passes them in this parameter order, which differs from
   * the slot order used to find them, so a new view must be added both here and to the subclass's
   * super call.
   */
  protected ConnectKitFragmentSetupPasskeyTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomLayout, ImageView imageView,
      AppCompatImageView ivBack, LottieAnimationView lottieLoading,
      MaterialCardView mcvContinueOrCreate, TextView tvContinueOrCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.lottieLoading = lottieLoading;
    this.mcvContinueOrCreate = mcvContinueOrCreate;
    this.tvContinueOrCreate = tvContinueOrCreate;
  }

  @NonNull
  public static ConnectKitFragmentSetupPasskeyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so root and attachToRoot
    // keep LayoutInflater meaning: with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitFragmentSetupPasskeyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectKitFragmentSetupPasskeyTipsBinding>inflateInternal(inflater, R.layout.connect_kit_fragment_setup_passkey_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectKitFragmentSetupPasskeyTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectKitFragmentSetupPasskeyTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached and the root's XML
    // layout parameters are not applied.
    return ViewDataBinding.<ConnectKitFragmentSetupPasskeyTipsBinding>inflateInternal(inflater, R.layout.connect_kit_fragment_setup_passkey_tips, null, false, component);
  }

  public static ConnectKitFragmentSetupPasskeyTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectKitFragmentSetupPasskeyTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConnectKitFragmentSetupPasskeyTipsBinding)bind(component, view, R.layout.connect_kit_fragment_setup_passkey_tips);
  }
}
