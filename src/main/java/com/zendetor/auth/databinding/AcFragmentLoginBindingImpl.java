/*
 * Binds the login layout's views to typed fields for AcFragmentLoginBinding. A static table gives
 * each view id an index, mapBindings fills an array from the inflated root, and the private
 * constructor passes those entries to the superclass in its parameter order. The only variable,
 * imageURI, is stored but feeds no view, so each rebind just clears mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all access those flags under the instance lock.
 */
package com.zendetor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetor.auth.BR;
import com.zendetor.auth.R;

public class AcFragmentLoginBindingImpl extends AcFragmentLoginBinding {

    /**
     * Null, so no entry of the bindings array holds a nested binding; index 1 is passed on as a
     * plain View.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root RelativeLayout, which is not listed here, so the listed ids take
        // indices 1 to 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includePowerBy, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvProjectName, 3);
        sViewsWithIds.put(R.id.tvProjectDesc, 4);
        sViewsWithIds.put(R.id.llStep1, 5);
        sViewsWithIds.put(R.id.mcvPhoneEmail, 6);
        sViewsWithIds.put(R.id.llCountryChoice, 7);
        sViewsWithIds.put(R.id.tvCountryFlag, 8);
        sViewsWithIds.put(R.id.ivChainArrow, 9);
        sViewsWithIds.put(R.id.tvCountryCode, 10);
        sViewsWithIds.put(R.id.etPhoneOrEmail, 11);
        sViewsWithIds.put(R.id.tvErrorMsg1, 12);
        sViewsWithIds.put(R.id.mcvSend, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.btSend, 15);
        sViewsWithIds.put(R.id.lottieLoading, 16);
        sViewsWithIds.put(R.id.rlOr, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.llStep2, 19);
        sViewsWithIds.put(R.id.mcvPhoneEmailCode, 20);
        sViewsWithIds.put(R.id.etCode, 21);
        sViewsWithIds.put(R.id.tvErrorMsg2, 22);
        sViewsWithIds.put(R.id.mcvVerify, 23);
        sViewsWithIds.put(R.id.btVerify, 24);
        sViewsWithIds.put(R.id.lottieLoadingVerify, 25);
        sViewsWithIds.put(R.id.tvSendAgain, 26);
        sViewsWithIds.put(R.id.ivBack, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The array has 28 entries, indices 0 to 27; an id given a higher index in sViewsWithIds would
     * need this size raised.
     */
    public AcFragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AcFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; each cast must match the superclass parameter at its
        // position, e.g. btSend is bindings[15] because R.id.btSend maps to 15.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (com.zendetor.auth.customview.PNPasswordEditText) bindings[21]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving the view's tag free.
        this.mboundView0.setTag(null);
        // Tags root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; 0x2 is the only bit set here.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which resets the flags to 0.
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

    /**
     * Returns true only for BR.imageURI; null is stored, while a non-String value throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageURI == variableId) {
            setImageURI((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value for getImageURI without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setImageURI(@Nullable java.lang.String ImageURI) {
        this.mImageURI = ImageURI;
    }

    /**
     * No observable field is registered, so no change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view; resetting to 0 makes hasPendingBindings false until invalidateAll runs
     * again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
