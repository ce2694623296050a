/*
 * Exposes the fourteen id-bearing views of the ck_fragment_wallet_connect_tab layout as final
 * fields, including the root FrameLayout flWalletInfo. Among them are MaterialCard views, an
 * ImageView, a Lottie animation view, a ViewPager and two ShapeableImageViews. It also declares
 * one bindable String variable, imageURI, set through the abstract setImageURI and read through
 * getImageURI. All inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.ck_fragment_wallet_connect_tab, and all bind overloads to ViewDataBinding.bind with
 * that id. Versions without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zendetor.connectkit.R;

public abstract class CkFragmentWalletConnectTabBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView btQR;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final MaterialCardView desk;

  /**
   * Unlike the other views here, this field holds the layout's root, which the subclass reads from
   * bindings[0].
   */
  @NonNull
  public final FrameLayout flWalletInfo;

  @NonNull
  public final ShapeableImageView ivPoint1;

  @NonNull
  public final ShapeableImageView ivPoint2;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQR;

  /**
   * Typed as LottieAnimationView, so callers can drive the animation directly through this field.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final MaterialCardView mcvQr;

  @NonNull
  public final RelativeLayout rlPointContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final MaterialCardView rlWcTitle;

  /**
   * A ViewPager shows nothing until a caller gives it an adapter. This binding never sets one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Backing field for imageURI. It starts null and is written only by the subclass's setImageURI.
   */
  @Bindable
  protected String mImageURI;

  /**
   * The fourteen view parameters follow field-name order, btQR through viewPager, not layout
   * order. The subclass must pass its array slots to match, for example bindings[4] first for
   * btQR.
   */
  protected CkFragmentWalletConnectTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView btQR, AppCompatImageView close,
      MaterialCardView desk, FrameLayout flWalletInfo, ShapeableImageView ivPoint1,
      ShapeableImageView ivPoint2, ImageView ivQr, LinearLayout llQR,
      LottieAnimationView lottieLoading, MaterialCardView mcvQr, RelativeLayout rlPointContainer,
      RelativeLayout rlTitle, MaterialCardView rlWcTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btQR = btQR;
    this.close = close;
    this.desk = desk;
    this.flWalletInfo = flWalletInfo;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivQr = ivQr;
    this.llQR = llQR;
    this.lottieLoading = lottieLoading;
    this.mcvQr = mcvQr;
    this.rlPointContainer = rlPointContainer;
    this.rlTitle = rlTitle;
    this.rlWcTitle = rlWcTitle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete binding decides what setting imageURI does beyond storing it.
   */
  public abstract void setImageURI(@Nullable String imageURI);

  @Nullable
  public String getImageURI() {
    // Returns the last value given to setImageURI, or null when none was set.
    return mImageURI;
  }

  @NonNull
  public static CkFragmentWalletConnectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFragmentWalletConnectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which views exist and therefore which binding type is built.
    return ViewDataBinding.<CkFragmentWalletConnectTabBinding>inflateInternal(inflater, R.layout.ck_fragment_wallet_connect_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CkFragmentWalletConnectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFragmentWalletConnectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<CkFragmentWalletConnectTabBinding>inflateInternal(inflater, R.layout.ck_fragment_wallet_connect_tab, null, false, component);
  }

  public static CkFragmentWalletConnectTabBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkFragmentWalletConnectTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind building a binding for this layout id.
    return (CkFragmentWalletConnectTabBinding)bind(component, view, R.layout.ck_fragment_wallet_connect_tab);
  }
}
