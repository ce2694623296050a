/*
 * Gives typed access to the ac_activity_common_dialog layout, which exposes a single
 * RelativeLayout named rlMain. The inflate methods create a new tree from the layout, and the bind
 * methods wrap an existing one. The shorter overloads pass DataBindingUtil's default component to
 * the deprecated forms, which call the ViewDataBinding helpers with this layout's id.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

public abstract class AcActivityCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Only subclasses construct this binding, handing over the one view they located.
   */
  protected AcActivityCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlMain = rlMain;
  }

  @NonNull
  public static AcActivityCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcActivityCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; with attachToRoot false, the tree is
    // returned unattached.
    return ViewDataBinding.<AcActivityCommonDialogBinding>inflateInternal(inflater, R.layout.ac_activity_common_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AcActivityCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AcActivityCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated tree has no parent until the caller adds it.
    return ViewDataBinding.<AcActivityCommonDialogBinding>inflateInternal(inflater, R.layout.ac_activity_common_dialog, null, false, component);
  }

  public static AcActivityCommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AcActivityCommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from ac_activity_common_dialog.
    return (AcActivityCommonDialogBinding)bind(component, view, R.layout.ac_activity_common_dialog);
  }
}
