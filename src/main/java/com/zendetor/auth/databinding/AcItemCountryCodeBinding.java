/*
 * Holds the row's three TextViews as final fields, each set once by the constructor from the views
 * the concrete subclass finds. Both inflate and bind use DataBindingUtil's default component and
 * R.layout.ac_item_country_code.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

/**
 * Typed handles to the views of ac_item_country_code, one row of the country picker: flag, name and calling code.
 */
public abstract class AcItemCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is how many observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected AcItemCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCode, TextView tvIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static AcItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: with true the row is added to root at once, with false
    // root only supplies layout params.
    return ViewDataBinding.<AcItemCountryCodeBinding>inflateInternal(inflater, R.layout.ac_item_country_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AcItemCountryCodeBinding bind(@NonNull View view) {
    // The view must come from this layout, since the layout id decides which binding class is
    // built for it.
    return (AcItemCountryCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ac_item_country_code);
  }
}
