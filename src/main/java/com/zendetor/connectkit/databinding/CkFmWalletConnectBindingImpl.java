/*
 * Builds the ck_fm_wallet_connect binding by finding its views once and handing them to the
 * abstract parent. It tracks pending work in a single dirty-flag word. The static table gives each
 * view id a slot in the array that mapBindings fills. The private constructor casts those slots
 * into the parent's fields, then invalidateAll marks the binding dirty and requests a rebind. This
 * class binds no variables, so executeBindings only clears the flags.
 */
package com.zendetor.connectkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

public class CkFmWalletConnectBindingImpl extends CkFmWalletConnectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is left for the root, and the three ids take slots 1 to 3. For example, R.id.mcvOpt
    // lands in bindings[2], which the constructor passes as the parent's mcvOpt.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.mcvOpt, 2);
    sViewsWithIds.put(R.id.tvOpt, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public CkFmWalletConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CkFmWalletConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order, 2, 1, 3, to match the parent's parameter order.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[2]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        );
    // Slot 0 holds the root LinearLayout. Its tag is cleared, and setRootTag then ties the root
    // view to this binding.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer runs right after super returns, so the value set here replaces
    // the all-ones starting value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock because hasPendingBindings and executeBindings read and clear the
        // same field.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written here. Clearing the word makes hasPendingBindings return false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
