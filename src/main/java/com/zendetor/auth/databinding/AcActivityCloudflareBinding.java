/*
 * Gives typed access to four views of the ac_activity_cloudflare layout: a content frame, a Lottie
 * loading animation, a progress bar and a web view. They are kept as final fields set once by the
 * constructor. The inflate methods create a fresh tree from that layout, and the bind methods wrap
 * a tree that already exists. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated versions, which call into ViewDataBinding.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zendetor.auth.R;

public abstract class AcActivityCloudflareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Protected, so only a subclass that has already found each view by id can build an instance;
   * the four views are stored unchanged.
   */
  protected AcActivityCloudflareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, LottieAnimationView lottieLoading, ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.lottieLoading = lottieLoading;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static AcActivityCloudflareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcActivityCloudflareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument gives layout parameters and, only when attachToRoot is true, becomes the
    // parent of the inflated tree.
    return ViewDataBinding.<AcActivityCloudflareBinding>inflateInternal(inflater, R.layout.ac_activity_cloudflare, root, attachToRoot, component);
  }

  @NonNull
  public static AcActivityCloudflareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcActivityCloudflareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned tree must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<AcActivityCloudflareBinding>inflateInternal(inflater, R.layout.ac_activity_cloudflare, null, false, component);
  }

  public static AcActivityCloudflareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AcActivityCloudflareBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view using the ac_activity_cloudflare layout id; the
    // cast assumes view was inflated from that layout.
    return (AcActivityCloudflareBinding)bind(component, view, R.layout.ac_activity_cloudflare);
  }
}
