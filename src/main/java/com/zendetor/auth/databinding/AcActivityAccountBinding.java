/*
 * Gives typed access to the three views of the ac_activity_account layout: a close image, a
 * progress bar and a web view. They are held as final fields, so callers need no findViewById
 * lookups. The static inflate methods build a new view tree from that layout, and the bind methods
 * attach to a tree that already exists. The one- and three-argument forms pass DataBindingUtil's
 * default component on to their deprecated counterparts, which do the work through
 * ViewDataBinding.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

public abstract class AcActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Only a subclass calls this, passing views it has already located; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected AcActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static AcActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree stays
    // detached from it.
    return ViewDataBinding.<AcActivityAccountBinding>inflateInternal(inflater, R.layout.ac_activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static AcActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated with no parent and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<AcActivityAccountBinding>inflateInternal(inflater, R.layout.ac_activity_account, null, false, component);
  }

  public static AcActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AcActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under the ac_activity_account layout id and casts
    // it to this type.
    return (AcActivityAccountBinding)bind(component, view, R.layout.ac_activity_account);
  }
}
