/*
 * Fills AcFragmentSetMasterpwdBinding's view fields from the inflated ac_fragment_set_masterpwd
 * tree. The static table assigns ids to indices, and mapBindings returns a 26-entry array. The
 * private constructor reorders those entries into the superclass's parameter order, then keeps the
 * two unlisted views itself. imageURI is stored but drives no view; mDirtyFlags, guarded by the
 * instance lock, only records whether a rebind is pending.
 */
package com.zendetor.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetor.auth.BR;
import com.zendetor.auth.R;

public class AcFragmentSetMasterpwdBindingImpl extends AcFragmentSetMasterpwdBinding {

    /**
     * Null, so the bindings array holds views only and no nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 0 and 1 belong to the NestedScrollView and LinearLayout held below, so listed
        // ids run 2 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.llSetMasterPwdStep1, 3);
        sViewsWithIds.put(R.id.tvDepositSub2, 4);
        sViewsWithIds.put(R.id.btSetNow, 5);
        sViewsWithIds.put(R.id.btSetLater, 6);
        sViewsWithIds.put(R.id.llSetMasterPwdStep2, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.mcvPwd1, 9);
        sViewsWithIds.put(R.id.etPwd1, 10);
        sViewsWithIds.put(R.id.ivPwd1ShowHide, 11);
        sViewsWithIds.put(R.id.tvErrorMessage1, 12);
        sViewsWithIds.put(R.id.mcvPwd2, 13);
        sViewsWithIds.put(R.id.etPwd2, 14);
        sViewsWithIds.put(R.id.ivPwd2ShowHide, 15);
        sViewsWithIds.put(R.id.tvErrorMessage2, 16);
        sViewsWithIds.put(R.id.tvTips1LearnMore, 17);
        sViewsWithIds.put(R.id.tvPwdSetFailed, 18);
        sViewsWithIds.put(R.id.btSet, 19);
        sViewsWithIds.put(R.id.lottieLoading, 20);
        sViewsWithIds.put(R.id.lottieAnimationView, 21);
        sViewsWithIds.put(R.id.tv1, 22);
        sViewsWithIds.put(R.id.tv2, 23);
        sViewsWithIds.put(R.id.llSetMasterPwdStepSuccess, 24);
        sViewsWithIds.put(R.id.btBack, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 26 entries cover indices 0 to 25, with btBack at 25 the highest.
     */
    public AcFragmentSetMasterpwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AcFragmentSetMasterpwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are passed in parameter order: btBack from bindings[25], then btSet from
        // bindings[19]; a mismatched index would fail the cast or bind the wrong view of the same
        // type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags root with this binding so it can be retrieved from the view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The scheduled rebind runs executeBindings, which returns the flags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for BR.imageURI; a non-null value that is not a String throws ClassCastException.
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
     * Keeps the value for getImageURI; no flag is set and no rebind is requested.
     */
    @Override
    public void setImageURI(@Nullable java.lang.String ImageURI) {
        this.mImageURI = ImageURI;
    }

    /**
     * No observed fields exist, so no change marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is written here; only the pending state is cleared.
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
