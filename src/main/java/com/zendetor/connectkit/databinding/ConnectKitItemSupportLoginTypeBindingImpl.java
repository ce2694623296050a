/*
 * Locates the two views of the login type item layout and passes them to
 * ConnectKitItemSupportLoginTypeBinding: the root RelativeLayout from slot 0 and the icon from
 * slot 1. setVariable routes BR.imageURI to setImageURI and rejects other ids by returning false.
 * The dirty flag is set by invalidateAll, checked by hasPendingBindings and cleared by
 * executeBindings, which binds no expressions.
 */
package com.zendetor.connectkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.aa.BR;
import com.zendetor.connectkit.R;

public class ConnectKitItemSupportLoginTypeBindingImpl extends ConnectKitItemSupportLoginTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only id-bearing view, so ivIcon ends up in slot 1, next to the root in slot 0.
        sViewsWithIds.put(R.id.ivIcon, 1);
    }

    private long mDirtyFlags = -1L;

    public ConnectKitItemSupportLoginTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and ivIcon at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConnectKitItemSupportLoginTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clears the lookup tag on the root before setRootTag attaches this binding to it.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.imageURI == variableId) {
            // A non-String argument makes this cast throw ClassCastException, while null passes
            // and clears the stored value.
            setImageURI((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageURI(@Nullable String ImageURI) {
        this.mImageURI = ImageURI;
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
