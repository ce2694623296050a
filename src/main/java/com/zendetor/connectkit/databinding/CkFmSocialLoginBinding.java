/*
 * Exposes the single RecyclerView of the ck_fm_social_login layout as a final field. The static
 * inflate and bind methods hand that layout id to the Data Binding library, which builds the
 * concrete binding and passes the view found by id to the protected constructor.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zendetor.connectkit.R;

/**
 * Binding for ck_fm_social_login: the views its screen reads, by id.
 */
public abstract class CkFmSocialLoginBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The one view parameter sets the only field. It is final, so a binding never switches to
   * another list.
   */
  protected CkFmSocialLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CkFmSocialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFmSocialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CkFmSocialLoginBinding>inflateInternal(inflater, R.layout.ck_fm_social_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root to a container
   * itself.
   */
  @NonNull
  public static CkFmSocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component from DataBindingUtil, which is null if none was set.
   */
  public static CkFmSocialLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkFmSocialLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (CkFmSocialLoginBinding)bind(component, view, R.layout.ck_fm_social_login);
  }
}
