/*
 * Gives typed access to the three views with ids in the ck_fm_wallet_connect layout: a card, a
 * RecyclerView and a TextView. It also offers static ways to get a binding for that layout. The
 * inflate overloads create the views through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that already holds the layout. Every path passes
 * R.layout.ck_fm_wallet_connect and returns the result typed as this class, whose view fields are
 * final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

public abstract class CkFmWalletConnectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvOpt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOpt;

  /**
   * Receives views a subclass has already looked up. Parameters follow field-name order (mcvOpt,
   * recyclerView, tvOpt), not layout order. _localFieldCount is handed straight to
   * ViewDataBinding.
   */
  protected CkFmWalletConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView mcvOpt, RecyclerView recyclerView, TextView tvOpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvOpt = mcvOpt;
    this.recyclerView = recyclerView;
    this.tvOpt = tvOpt;
  }

  @NonNull
  public static CkFmWalletConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers need not pass one. root and
    // attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFmWalletConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what makes the result castable to this class.
    return ViewDataBinding.<CkFmWalletConnectBinding>inflateInternal(inflater, R.layout.ck_fm_wallet_connect, root, attachToRoot, component);
  }

  @NonNull
  public static CkFmWalletConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with a null parent and attachToRoot false, so the caller
    // must place the returned root view into a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkFmWalletConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return ViewDataBinding.<CkFmWalletConnectBinding>inflateInternal(inflater, R.layout.ck_fm_wallet_connect, null, false, component);
  }

  public static CkFmWalletConnectBinding bind(@NonNull View view) {
    // Use this instead of inflate when the layout was already inflated elsewhere, for example by a
    // fragment or an include.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkFmWalletConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building a binding for ck_fm_wallet_connect from
    // this view, which the layout id tells it to do.
    return (CkFmWalletConnectBinding)bind(component, view, R.layout.ck_fm_wallet_connect);
  }
}
