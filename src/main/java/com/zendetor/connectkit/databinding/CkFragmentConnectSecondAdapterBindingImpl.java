/*
 * Builds the ck_fragment_connect_second_adapter binding by mapping two id-bearing views plus the
 * root into a three-slot array. It passes them to the parent and stores the imageURI variable.
 * setVariable routes BR.imageURI to setImageURI and rejects every other id. A dirty-flag word
 * marks pending work from construction until executeBindings clears it.
 */
package com.zendetor.connectkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetor.aa.BR;
import com.zendetor.connectkit.R;

public class CkFragmentConnectSecondAdapterBindingImpl extends CkFragmentConnectSecondAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvSecondory takes slot 1 and recyclerView slot 2, while slot 0 stays for the root. The
    // constructor reorders them into the parent's parameter order.
    sViewsWithIds.put(R.id.tvSecondory, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public CkFragmentConnectSecondAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the root slot plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CkFragmentConnectSecondAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    // The root must be a RelativeLayout for this cast. Its tag is cleared, and setRootTag then
    // links the root to this binding.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a rebind as pending. executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that guards writes to the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // On a match the value is cast to String. A non-String value therefore throws
    // ClassCastException, while null is stored as null.
    if (BR.imageURI == variableId) {
      setImageURI((String) variable);
    }
    else {
      // Lets callers see that this binding has no variable with that id.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setImageURI(@Nullable String ImageURI) {
    // Only stores the value for getImageURI to return. executeBindings in this class does not read
    // it.
    this.mImageURI = ImageURI;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only effect is resetting the flags. No view is written.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this class observes nothing.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
