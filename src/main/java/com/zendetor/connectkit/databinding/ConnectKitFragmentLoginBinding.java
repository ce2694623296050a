/*
 * Holds final references to two views of the connect_kit_fragment_login layout: an image view and
 * a LinearLayout. The static inflate and bind methods send that layout id to the Data Binding
 * library. The library creates the concrete binding, finds both views by id and passes them to the
 * protected constructor. There are no variables, so callers work with the two views directly.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendetor.connectkit.R;

/**
 * Binding for connect_kit_fragment_login: the views its screen reads, by id.
 */
public abstract class ConnectKitFragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llMethodPhoneEmail;

  /**
   * Parameters follow field names alphabetically, and each view is stored once in a final field,
   * so a binding keeps the same two views for its whole life.
   */
  protected ConnectKitFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLogo, LinearLayout llMethodPhoneEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llMethodPhoneEmail = llMethodPhoneEmail;
  }

  @NonNull
  public static ConnectKitFragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to inflateInternal. The other inflate overloads supply
   * DataBindingUtil's default component, which is null if none was set.
   */
  @NonNull
  @Deprecated
  public static ConnectKitFragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectKitFragmentLoginBinding>inflateInternal(inflater, R.layout.connect_kit_fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectKitFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an inflated connect_kit_fragment_login, because the
   * lookup is keyed on that layout id.
   */
  public static ConnectKitFragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectKitFragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConnectKitFragmentLoginBinding)bind(component, view, R.layout.connect_kit_fragment_login);
  }
}
