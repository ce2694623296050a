/*
 * Exposes the picker's RecyclerView as a final field set once by the constructor. inflate and bind
 * build or attach the binding through the default component with
 * R.layout.ac_pop_country_code_list.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

/**
 * Typed handle to the list of ac_pop_country_code_list, the country picker popup.
 */
public abstract class AcPopCountryCodeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass gives 0 for _localFieldCount, as the layout binds nothing observable.
   */
  protected AcPopCountryCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcPopCountryCodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AcPopCountryCodeListBinding>inflateInternal(inflater, R.layout.ac_pop_country_code_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AcPopCountryCodeListBinding bind(@NonNull View view) {
    // Only views inflated from this layout qualify, since the layout id selects the binding class.
    return (AcPopCountryCodeListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ac_pop_country_code_list);
  }
}
