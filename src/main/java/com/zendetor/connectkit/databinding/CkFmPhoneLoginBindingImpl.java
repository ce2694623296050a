/*
 * Fills the phone-login binding by mapping the inflated tree into a slot array once, then passes
 * eleven views to the parent constructor. No data variables exist, so invalidateAll only sets
 * mDirtyFlags to 1 and asks for a rebind, and executeBindings only clears it. hasPendingBindings
 * reports true between those two calls. All three take the lock on this, so the flag is never read
 * half-updated across threads.
 */
package com.zendetor.connectkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.connectkit.R;

/**
 * Concrete binding of ck_fm_phone_login: no variables, it locates the views once.
 */
public class CkFmPhoneLoginBindingImpl extends CkFmPhoneLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcvPhoneEmail, 1);
        sViewsWithIds.put(R.id.llCountryChoice, 2);
        sViewsWithIds.put(R.id.tvCountryFlag, 3);
        sViewsWithIds.put(R.id.tvCountryCode, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(R.id.ivContinue, 6);
        sViewsWithIds.put(R.id.lottieLoadingIv, 7);
        sViewsWithIds.put(R.id.rlError, 8);
        sViewsWithIds.put(R.id.tvErrorMsgEmail, 9);
        sViewsWithIds.put(R.id.mcvPhoneContinue, 10);
        sViewsWithIds.put(R.id.lottieLoading, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CkFmPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root in slot 0 plus the eleven id slots 1 to 11 listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CkFmPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field names, not slots. For example, etPhone is slot 5 yet comes first,
        // and tvCountryCode (slot 4) precedes tvCountryFlag (slot 3).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it. setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true from here until
        // executeBindings runs.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed above is 0, so there is no observed
        // field whose change could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. No view property is written here, so every view keeps what the XML
        // and screen code give it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
