/*
 * Finds the list once during construction. mapBindings puts the FrameLayout root in slot 0 and the
 * RecyclerView in slot 1, and the private constructor casts both. invalidateAll then asks for one
 * rebind, which does nothing beyond clearing mDirtyFlags. The flag field is always read and
 * written under the instance lock.
 */
package com.zendetor.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

/**
 * Concrete binding for ac_pop_country_code_list. The layout declares no variables, so a rebind only clears the
 * dirty flag.
 */
public class AcPopCountryCodeListBindingImpl extends AcPopCountryCodeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recyclerView takes slot 1 of the bindings array; the root takes slot 0.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public AcPopCountryCodeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: one for the root, one for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AcPopCountryCodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the root's layout tag; setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone flag 0x1 requests a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set even though the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so the rebind just clears the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set so the binding is pending; invalidateAll in the constructor changes it to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
