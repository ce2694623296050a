/*
 * Exposes three views of the ck_fm_passkey_login layout as final fields: two cards and a TextView.
 * The static inflate and bind methods hand that layout id to the Data Binding library. The library
 * builds the concrete binding, looks up the views and calls the protected constructor with them.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

/**
 * Binding for ck_fm_passkey_login: the views its screen reads, by id.
 */
public abstract class CkFmPasskeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvContinueOrCreate;

  @NonNull
  public final MaterialCardView mcvIveGotAccount;

  @NonNull
  public final TextView tvContinueOrCreate;

  /**
   * Parameters follow the field names alphabetically. Both cards share one type, so passing them
   * in swapped positions would still compile but would bind each field to the other card.
   */
  protected CkFmPasskeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView mcvContinueOrCreate, MaterialCardView mcvIveGotAccount, TextView tvContinueOrCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvContinueOrCreate = mcvContinueOrCreate;
    this.mcvIveGotAccount = mcvIveGotAccount;
    this.tvContinueOrCreate = tvContinueOrCreate;
  }

  @NonNull
  public static CkFmPasskeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFmPasskeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CkFmPasskeyLoginBinding>inflateInternal(inflater, R.layout.ck_fm_passkey_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root takes no layout parameters from a
   * container until the caller adds it.
   */
  @NonNull
  public static CkFmPasskeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the component DataBindingUtil holds as its default, which is null if none was set.
   */
  public static CkFmPasskeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkFmPasskeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (CkFmPasskeyLoginBinding)bind(component, view, R.layout.ck_fm_passkey_login);
  }
}
