/*
 * Gives typed access to the RecyclerView and the tvSecondory TextView of
 * ck_fragment_connect_second_adapter. It also declares one bindable String variable, imageURI.
 * Callers set the variable through the subclass's setImageURI or its setVariable with BR.imageURI,
 * and read it back with getImageURI. The inflate and bind overloads all route to ViewDataBinding
 * with this layout's id. They fill in the default component when none is given.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.connectkit.R;

public abstract class CkFragmentConnectSecondAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSecondory;

  /**
   * Backing field for imageURI. It starts null and is written only by the subclass's setImageURI.
   */
  @Bindable
  protected String mImageURI;

  /**
   * Parameter order is recyclerView, then tvSecondory. The subclass passes bindings[2] and then
   * bindings[1] to fit it.
   */
  protected CkFragmentConnectSecondAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvSecondory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSecondory = tvSecondory;
  }

  /**
   * Left abstract so the concrete binding decides what setting the variable does beyond storing
   * it.
   */
  public abstract void setImageURI(@Nullable String imageURI);

  @Nullable
  public String getImageURI() {
    // Returns the last value passed to setImageURI, or null if none was.
    return mImageURI;
  }

  @NonNull
  public static CkFragmentConnectSecondAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. root and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFragmentConnectSecondAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here ties the inflated views to this binding type.
    return ViewDataBinding.<CkFragmentConnectSecondAdapterBinding>inflateInternal(inflater, R.layout.ck_fragment_connect_second_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static CkFragmentConnectSecondAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFragmentConnectSecondAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CkFragmentConnectSecondAdapterBinding>inflateInternal(inflater, R.layout.ck_fragment_connect_second_adapter, null, false, component);
  }

  public static CkFragmentConnectSecondAdapterBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkFragmentConnectSecondAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind building a binding for this layout id.
    return (CkFragmentConnectSecondAdapterBinding)bind(component, view, R.layout.ck_fragment_connect_second_adapter);
  }
}
