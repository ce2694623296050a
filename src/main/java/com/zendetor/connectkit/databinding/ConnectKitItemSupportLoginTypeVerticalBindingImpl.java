/*
 * Binds connect_kit_item_support_login_type_vertical, which declares no variables. mapBindings
 * walks the root once into seven slots: slot 0 is the root LinearLayout, and slots 1 to 6 are the
 * image, two cards, status layout and two texts keyed in sViewsWithIds. The private constructor
 * casts each slot to its superclass field type. mDirtyFlags is the only state; it is set by
 * invalidateAll and cleared by executeBindings without touching any view.
 */
package com.zendetor.connectkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.connectkit.R;

/**
 * Concrete binding of connect_kit_item_support_login_type_vertical: no variables, it locates the views once.
 */
public class ConnectKitItemSupportLoginTypeVerticalBindingImpl extends ConnectKitItemSupportLoginTypeVerticalBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        // A view's number here is its index in the bindings array, so the casts in the private
        // constructor must use the same indices, for example mcvIcon at bindings[2].
        sViewsWithIds.put(R.id.mcvIcon, 2);
        sViewsWithIds.put(R.id.mcvPwd, 3);
        sViewsWithIds.put(R.id.rlStatus, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConnectKitItemSupportLoginTypeVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConnectKitItemSupportLoginTypeVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind that requestRebind leads to ends in executeBindings, which here only resets
        // the flag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so a change
        // never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
