/*
 * Keeps the icon ImageView of a login-type item as a final field set once by the constructor.
 * inflate and bind both go through the default binding component with
 * R.layout.ac_item_support_login_type.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

/**
 * Typed handle to the icon of ac_item_support_login_type, one of the other login types offered.
 */
public abstract class AcItemSupportLoginTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * The concrete subclass passes 0 for _localFieldCount, as nothing observable is bound.
   */
  protected AcItemSupportLoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static AcItemSupportLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AcItemSupportLoginTypeBinding>inflateInternal(inflater, R.layout.ac_item_support_login_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AcItemSupportLoginTypeBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout, because the layout id picks the binding
    // class.
    return (AcItemSupportLoginTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ac_item_support_login_type);
  }
}
