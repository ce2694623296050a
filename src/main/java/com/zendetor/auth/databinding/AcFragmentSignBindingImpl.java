/*
 * Concrete binding for ac_fragment_sign that locates its views once, hands them to the abstract
 * parent, and tracks pending work in one flag word. A static id table gives each named view a slot
 * in the array mapBindings fills, and slot 0 holds the root. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock. Invalidation sets the flags non-zero
 * and asks for a rebind, and executeBindings clears them without updating any view.
 */
package com.zendetor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetor.auth.BR;
import com.zendetor.auth.R;

public class AcFragmentSignBindingImpl extends AcFragmentSignBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. Slots 1 to 8 here, plus the root at 0, give the 9 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAllContentExpLoading, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.rlSetting, 3);
        sViewsWithIds.put(R.id.signSendContentView, 4);
        sViewsWithIds.put(R.id.signSendContentViewLoading, 5);
        sViewsWithIds.put(R.id.signSuccessFailedView, 6);
        sViewsWithIds.put(R.id.forgotPwd, 7);
        sViewsWithIds.put(R.id.lottieLoading, 8);
    }
    /**
     * Starts with every bit set so the binding reads as dirty before the constructor's
     * invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public AcFragmentSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AcFragmentSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: close comes from slot 2 and
        // rlRoot from slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.zendetor.auth.ui.sign.widget.ForgotPaymentPwdView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zendetor.auth.ui.sign.widget.SignSettingView) bindings[3]
            , (com.zendetor.auth.ui.sign.widget.SignSendContentView) bindings[4]
            , (com.zendetor.auth.ui.sign.widget.SignSendContentViewLoading) bindings[5]
            , (com.zendetor.auth.ui.sign.widget.SignSuccessFailedView) bindings[6]
            );
        // Clears the layout tag on the root once that view is mapped; setRootTag then records this
        // binding on the root view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Schedules a later executeBindings pass; hasPendingBindings stays true until that pass
        // zeroes the flags.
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
        // Only the imageURI id is accepted, and a non-String value throws ClassCastException at
        // the cast; any other id returns false.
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
        // Stores the value without touching mDirtyFlags or requesting a rebind, so this call
        // schedules no pass.
        this.mImageURI = ImageURI;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so there is never a
        // field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
