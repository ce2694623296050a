/*
 * Concrete binding for ac_fragment_sign_send_content. It walks the inflated tree once to fill a
 * 22-slot array, passes those slots to the parent constructor, and afterwards tracks only whether
 * a rebind is pending. The static table gives the named views slots 1 to 21, and the root takes
 * slot 0. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock. executeBindings only clears it, so imageURI never reaches a view here.
 */
package com.zendetor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetor.auth.BR;
import com.zendetor.auth.R;

public class AcFragmentSignSendContentBindingImpl extends AcFragmentSignSendContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Adding a view needs a new id-to-slot entry here and a larger count for mapBindings,
        // because the array length must exceed the highest slot: 21 plus one gives 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAllContentExpLoading, 1);
        sViewsWithIds.put(R.id.llSignMode, 2);
        sViewsWithIds.put(R.id.tvSignTitle, 3);
        sViewsWithIds.put(R.id.ivChainIcon, 4);
        sViewsWithIds.put(R.id.tvChainName, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.tvErrorMessage, 7);
        sViewsWithIds.put(R.id.tvSignContent, 8);
        sViewsWithIds.put(R.id.tvSignContentDetail, 9);
        sViewsWithIds.put(R.id.rlEnableFaceIdTitle, 10);
        sViewsWithIds.put(R.id.llInputPassword, 11);
        sViewsWithIds.put(R.id.passwordInputLayout, 12);
        sViewsWithIds.put(R.id.tvPasswordInputError, 13);
        sViewsWithIds.put(R.id.tvForgetPassword, 14);
        sViewsWithIds.put(R.id.keyBoardView, 15);
        sViewsWithIds.put(R.id.lottieLoading, 16);
        sViewsWithIds.put(R.id.btSetPaymentPwd, 17);
        sViewsWithIds.put(R.id.btConfirm, 18);
        sViewsWithIds.put(R.id.llBtConfirmContent, 19);
        sViewsWithIds.put(R.id.ivFaceId, 20);
        sViewsWithIds.put(R.id.skLoading, 21);
    }
    /**
     * Starts with all bits set (-1) so a pending state exists before the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public AcFragmentSignSendContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AcFragmentSignSendContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: btConfirm is slot 18 and the
        // root, rlSendingContent, is slot 0. Each cast must match the view's type in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.zendetor.auth.ui.sign.widget.VirtualKeyboardView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.zendetor.auth.ui.sign.widget.PasswordInputLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tag on the root once it is mapped; setRootTag then stores this binding
        // on the root view so it can be fetched from that view.
        this.rlSendingContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because Java does not guarantee a long write is atomic without it, and
        // hasPendingBindings reads the same field.
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Accepts only the imageURI id; a non-String value fails the cast with ClassCastException,
        // and other ids return false so callers can tell.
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
        // Only stores the value: mDirtyFlags and rebind scheduling are left untouched.
        this.mImageURI = ImageURI;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is told 0 observable fields, so no change notification ever arrives to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state; no view is written in this pass.
            mDirtyFlags = 0;
        }
    }
}
