/*
 * Concrete binding for the sign-setting layout. It maps six views into an array, passes them to
 * the parent constructor, and tracks a pending-pass flag mask under a lock on this. The root
 * RelativeLayout is itself one of the exposed fields, so no separate root field is kept. Setting
 * imageURI only stores the string, and executeBindings only clears the mask.
 */
package com.zendetor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.BR;
import com.zendetor.auth.R;

public class AcFragmentSignSettingBindingImpl extends AcFragmentSignSettingBinding {

    /**
     * Null because the layout has no included sub-layouts with their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps five child view ids to slots 1 to 5. The root takes slot 0 and has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlSettingNormal, 1);
        sViewsWithIds.put(R.id.ivSetting, 2);
        sViewsWithIds.put(R.id.tvPayMode, 3);
        sViewsWithIds.put(R.id.rlSettingBack, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
    }

    public AcFragmentSignSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root slot plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor. For example, ivBack is first but reads slot
     * 5, and rlSetting reads slot 0, the root.
     */
    private AcFragmentSignSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through rlSetting because slot 0 is that field. Its tag is cleared
        // and then the binding is stored on the root view.
        this.rlSetting.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is set, so hasPendingBindings returns true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Guarded by the same lock as the writers of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.imageURI, returning true. Every other id returns false, and a non-String
        // value throws at the cast.
        boolean variableSet = true;
        if (BR.imageURI == variableId) {
            setImageURI((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageURI(@Nullable java.lang.String ImageURI) {
        // Only assigns the field. No dirty bit is set and no rebind is requested.
        this.mImageURI = ImageURI;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the mask to zero under the lock and changes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
