/*
 * Binding for the ck_fm_or layout, which has no views with ids, so an instance carries only its
 * root view, reached through getRoot. The inflate and bind overloads all end in inflateInternal or
 * the inherited bind with the ck_fm_or layout id.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.connectkit.R;

public abstract class CkFmOrBinding extends ViewDataBinding {
  /**
   * Only the base state is set up. _localFieldCount is passed on unchanged.
   */
  protected CkFmOrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CkFmOrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CkFmOrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the cast always wraps a ck_fm_or hierarchy.
    return ViewDataBinding.<CkFmOrBinding>inflateInternal(inflater, R.layout.ck_fm_or, root, attachToRoot, component);
  }

  @NonNull
  public static CkFmOrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CkFmOrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<CkFmOrBinding>inflateInternal(inflater, R.layout.ck_fm_or, null, false, component);
  }

  public static CkFmOrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CkFmOrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ck_fm_or layout for this cast to hold.
    return (CkFmOrBinding)bind(component, view, R.layout.ck_fm_or);
  }
}
