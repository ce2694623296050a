/*
 * Locates the views of the wallet item layout and hands them to
 * ConnectKitItemConnectWalletBinding. The root MaterialCardView sits in slot 0 of the mapBindings
 * array, and the six id-bearing views fill slots 1 to 6 as the static table sets out. No variables
 * or expressions are bound. As a result, invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear mDirtyFlags.
 */
package com.zendetor.connectkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.connectkit.R;

public class ConnectKitItemConnectWalletBindingImpl extends ConnectKitItemConnectWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.tvStatus maps to slot 6, which the constructor casts to AppCompatTextView
        // and passes on as tvStatus.
        sViewsWithIds.put(R.id.ivWalletIcon, 1);
        sViewsWithIds.put(R.id.tvWalletName, 2);
        sViewsWithIds.put(R.id.rlStatus, 3);
        sViewsWithIds.put(R.id.mcvStatus, 4);
        sViewsWithIds.put(R.id.ivStatus, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
    }

    /**
     * All bits are set at construction, so work reads as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ConnectKitItemConnectWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 holds slots 0 to 6; a view with a higher slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConnectKitItemConnectWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (MaterialCardView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[2]
            );
        // mcvPwd is the root from slot 0. Clearing its tag removes the marker mapBindings used to
        // find it, and setRootTag then links the root back to this binding.
        this.mcvPwd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
