/*
 * Binds the ac_fragment_sign_details layout to typed references for four views and declares no
 * bindable variables. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.ac_fragment_sign_details.
 * A subclass hands the four views to the protected constructor in declared order.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.auth.R;

public abstract class AcFragmentSignDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MaterialCardView mcvSend;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass looked up; the int is the observable field count, forwarded to
   * the base class unchanged.
   */
  protected AcFragmentSignDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, MaterialCardView mcvSend, RelativeLayout rlRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.mcvSend = mcvSend;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AcFragmentSignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on; a null root leaves the inflated view detached whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentSignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcFragmentSignDetailsBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_details, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentSignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentSignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view comes back detached and its XML layout params
    // are not resolved against a parent.
    return ViewDataBinding.<AcFragmentSignDetailsBinding>inflateInternal(inflater, R.layout.ac_fragment_sign_details, null, false, component);
  }

  public static AcFragmentSignDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentSignDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class returns for the ac_fragment_sign_details layout id to this
    // type.
    return (AcFragmentSignDetailsBinding)bind(component, view, R.layout.ac_fragment_sign_details);
  }
}
