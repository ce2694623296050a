/*
 * Concrete binding for the verify-code layout. It maps seven views into an array whose slot 0 is
 * the root rlRoot, then passes them to the parent constructor. A flag mask guarded by a lock on
 * this records whether a binding pass is pending. Setting imageURI only records the string, and
 * executeBindings only resets the mask.
 */
package com.zendetor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.BR;
import com.zendetor.auth.R;

public class AcFragmentVerifyCodeBindingImpl extends AcFragmentVerifyCodeBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the six child ids to slots 1 to 6. The root takes slot 0 and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llVerifyCode, 1);
        sViewsWithIds.put(R.id.mcvPhoneEmail, 2);
        sViewsWithIds.put(R.id.mcvSend, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.btSend, 5);
        sViewsWithIds.put(R.id.lottieLoading, 6);
    }

    public AcFragmentVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root slot plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcFragmentVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, bottomLayout is first but
        // reads slot 4, and rlRoot is last and reads slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root is reached through rlRoot. Its tag is cleared and setRootTag then stores this
        // binding on the root view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), which keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock as its writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.imageURI is accepted and returns true. Other ids return false, and a non-String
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
        // Just assigns the field. No dirty bit is set and no rebind is requested.
        this.mImageURI = ImageURI;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the mask under the lock without updating any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
