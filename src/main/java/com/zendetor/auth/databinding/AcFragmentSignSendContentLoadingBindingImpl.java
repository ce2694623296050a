/*
 * Concrete binding for the sign-send loading layout. The constructor walks the inflated tree once
 * through mapBindings, filling a 13-slot array. Each slot is cast to its view type and passed to
 * the parent constructor. A dirty-flag mask, guarded by synchronizing on this, records whether a
 * binding pass is pending. setImageURI only stores the string, and executeBindings only clears the
 * mask and writes nothing to any view.
 */
package com.zendetor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.BR;
import com.zendetor.auth.R;

public class AcFragmentSignSendContentLoadingBindingImpl extends AcFragmentSignSendContentLoadingBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, for example R.id.btConfirm to slot
        // 11. Slot 0 is the root layout, which is not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 1);
        sViewsWithIds.put(R.id.tvSignTitle, 2);
        sViewsWithIds.put(R.id.ivChainIcon, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.tvErrorMessage, 5);
        sViewsWithIds.put(R.id.llInputPassword, 6);
        sViewsWithIds.put(R.id.passwordInputLayout, 7);
        sViewsWithIds.put(R.id.tvPasswordInputError, 8);
        sViewsWithIds.put(R.id.keyBoardView, 9);
        sViewsWithIds.put(R.id.btSetPaymentPwd, 10);
        sViewsWithIds.put(R.id.btConfirm, 11);
        sViewsWithIds.put(R.id.ivFaceId, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The count 13 sizes the array: slot 0 for the root plus the 12 id-mapped views in slots 1 to
     * 12.
     */
    public AcFragmentSignSendContentLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order, not slot order. For example,
     * btConfirm comes first but reads slot 11, and tvSignTitle comes last but reads slot 2.
     */
    private AcFragmentSignSendContentLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.zendetor.auth.ui.sign.widget.VirtualKeyboardView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zendetor.auth.ui.sign.widget.PasswordInputLayout) bindings[7]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root so it is not matched again as a binding tag. setRootTag then
        // stores this binding on the root view so a later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty mask and schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 1 (0x2). Any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that invalidateAll and executeBindings write it
        // under, so a half-finished update is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.imageURI and false for any other id. A non-String value for
        // imageURI throws ClassCastException at the cast.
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
        // Stores the string without touching mDirtyFlags or calling requestRebind, so setting it
        // does not schedule a binding pass.
        this.mImageURI = ImageURI;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the mask under the lock, after which hasPendingBindings returns false. No view is
        // updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll then replaces this with 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
