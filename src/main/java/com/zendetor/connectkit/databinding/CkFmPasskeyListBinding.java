/*
 * Holds final references to three views of the ck_fm_passkey_list layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory
 * passes the layout id to the Data Binding library. The library builds the concrete binding, finds
 * the views by id and passes them to the protected constructor, so screen code reads these fields
 * instead of searching the tree.
 */
package com.zendetor.connectkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

/**
 * Binding for ck_fm_passkey_list: the views its screen reads, by id.
 */
public abstract class CkFmPasskeyListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MaterialCardView mcvContinueOrCreate;

  @NonNull
  public final MaterialCardView mcvIveGotAccount;

  /**
   * Views arrive in field-name order, not layout order. A subclass must place each view in its
   * matching position, because the three fields are final and this is the only place they are set.
   */
  protected CkFmPasskeyListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, MaterialCardView mcvContinueOrCreate, MaterialCardView mcvIveGotAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mcvContinueOrCreate = mcvContinueOrCreate;
    this.mcvIveGotAccount = mcvIveGotAccount;
  }

  /**
   * With attachToRoot false, a non-null root only lends layout parameters. With a null root,
   * nothing is attached.
   */
  @NonNull
  public static CkFmPasskeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFmPasskeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CkFmPasskeyListBinding>inflateInternal(inflater, R.layout.ck_fm_passkey_list, root, attachToRoot, component);
  }

  @NonNull
  public static CkFmPasskeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an inflated ck_fm_passkey_list, because the lookup
   * below is keyed on that layout id.
   */
  public static CkFmPasskeyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkFmPasskeyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CkFmPasskeyListBinding)bind(component, view, R.layout.ck_fm_passkey_list);
  }
}
