/*
 * Concrete binding for ac_fragment_forgot_paymentpwd. It finds its four views in one walk of the
 * tree at construction. With no variables or observed fields, each rebind only clears the dirty
 * flag.
 */
package com.zendetor.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

public class AcFragmentForgotPaymentpwdBindingImpl extends AcFragmentForgotPaymentpwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views' ids map to slots 1 to 4 in the order title, countdown text, set button,
        // forgot button; slot 0 is the root.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvCountCown, 2);
        sViewsWithIds.put(R.id.btSetPaymentPwd, 3);
        sViewsWithIds.put(R.id.btForgotPwd, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public AcFragmentForgotPaymentpwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcFragmentForgotPaymentpwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor lists the views by name, so slots are read in reverse:
        // bindings[4] becomes btForgotPwd and bindings[1] becomes tvTitle.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the root's lookup tag, then setRootTag records this binding on the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Dirty bits were all set by the field initializer; this narrows them to 0x1 and requests
        // a rebind.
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
            // Any nonzero flag counts as a pending rebind; the flags start nonzero, so this is
            // true until the first execution.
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
            // No expressions exist, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
