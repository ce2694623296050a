/*
 * Exposes typed references to the four views of the ac_fragment_sign_success_failed layout and
 * declares no bindable variables. Static inflate and bind methods route through ViewDataBinding
 * using this layout's id, and ViewDataBinding returns the concrete subclass. That subclass passes
 * the four views to the protected constructor, where they are stored in final fields for the life
 * of the binding.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

public abstract class AcFragmentSignSuccessFailedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btEnableFacePay;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvSignSuccessTip1;

  @NonNull
  public final TextView tvSignTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding. The four views are assigned in parameter order,
   * which the subclass's argument list must match.
   */
  protected AcFragmentSignSuccessFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btEnableFacePay, ImageView ivStatus,
      TextView tvSignSuccessTip1, TextView tvSignTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnableFacePay = btEnableFacePay;
    this.ivStatus = ivStatus;
    this.tvSignSuccessTip1 = tvSignSuccessTip1;
    this.tvSignTitle = tvSignTitle;
  }

  /**
   * Fills in the default DataBindingComponent and delegates to the four-argument form.
   */
  @NonNull
  public static AcFragmentSignSuccessFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout by id. When attachToRoot is true the view is added to root; otherwise root
   * only provides layout parameters and may be null.
   */
  @Deprecated
  @NonNull
  public static AcFragmentSignSuccessFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFragmentSignSuccessFailedBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_success_failed, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, the same as a null root with attachToRoot false.
   */
  @NonNull
  public static AcFragmentSignSuccessFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcFragmentSignSuccessFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcFragmentSignSuccessFailedBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_success_failed, null, false, component);
  }

  /**
   * Takes an already-inflated root of this layout and returns its binding.
   */
  public static AcFragmentSignSuccessFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentSignSuccessFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting throws ClassCastException if the view was inflated from a different layout.
    return (AcFragmentSignSuccessFailedBinding)bind(component, view, R.layout.ac_fragment_sign_success_failed);
  }
}
