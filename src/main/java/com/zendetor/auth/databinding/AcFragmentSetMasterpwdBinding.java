/*
 * Declares the typed view fields of the ac_fragment_set_masterpwd layout and the static inflate
 * and bind methods that return a binding for it. Views such as llSetMasterPwdStep1,
 * llSetMasterPwdStep2 and llSetMasterPwdStepSuccess are reachable as final fields. The protected
 * constructor assigns each field once, and a concrete subclass calls it with views from the
 * inflated tree. setImageURI is left to that subclass, and getImageURI returns the mImageURI field
 * the subclass writes.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

/**
 * Abstract, so instances come from the subclass created when the layout is inflated or bound.
 */
public abstract class AcFragmentSetMasterpwdBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btSet;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btSetLater;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btSetNow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView close;
    @NonNull
    public final EditText etPwd1;
    @NonNull
    public final EditText etPwd2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPwd1ShowHide;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPwd2ShowHide;
    @NonNull
    public final LinearLayout llSetMasterPwdStep1;
    @NonNull
    public final LinearLayout llSetMasterPwdStep2;
    @NonNull
    public final LinearLayout llSetMasterPwdStepSuccess;
    /**
     * The Lottie view is lottieAnimationView; the next field, lottieLoading, is a RelativeLayout,
     * not an animation view.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
    @NonNull
    public final RelativeLayout lottieLoading;
    @NonNull
    public final com.google.android.material.card.MaterialCardView mcvPwd1;
    @NonNull
    public final com.google.android.material.card.MaterialCardView mcvPwd2;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvDepositSub2;
    @NonNull
    public final TextView tvErrorMessage1;
    @NonNull
    public final TextView tvErrorMessage2;
    @NonNull
    public final TextView tvPwdSetFailed;
    @NonNull
    public final TextView tvTips1LearnMore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @Bindable
    protected String mImageURI;

    /**
     * Twenty-four views follow _localFieldCount and are assigned to same-named fields in this
     * order; a caller that swaps two arguments of the same type, such as etPwd1 and etPwd2,
     * compiles but binds the wrong views.
     */
    protected AcFragmentSetMasterpwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btBack, androidx.appcompat.widget.AppCompatButton btSet
        , androidx.appcompat.widget.AppCompatButton btSetLater, androidx.appcompat.widget.AppCompatButton btSetNow
        , androidx.appcompat.widget.AppCompatImageView close, EditText etPwd1, EditText etPwd2
        , androidx.appcompat.widget.AppCompatImageView ivPwd1ShowHide, androidx.appcompat.widget.AppCompatImageView ivPwd2ShowHide
        , LinearLayout llSetMasterPwdStep1, LinearLayout llSetMasterPwdStep2
        , LinearLayout llSetMasterPwdStepSuccess, com.airbnb.lottie.LottieAnimationView lottieAnimationView
        , RelativeLayout lottieLoading, com.google.android.material.card.MaterialCardView mcvPwd1
        , com.google.android.material.card.MaterialCardView mcvPwd2, TextView tv1, TextView tv2
        , TextView tvDepositSub2, TextView tvErrorMessage1, TextView tvErrorMessage2, TextView tvPwdSetFailed
        , TextView tvTips1LearnMore, androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        // _localFieldCount sizes the superclass's table of observed fields before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btSet = btSet;
        this.btSetLater = btSetLater;
        this.btSetNow = btSetNow;
        this.close = close;
        this.etPwd1 = etPwd1;
        this.etPwd2 = etPwd2;
        this.ivPwd1ShowHide = ivPwd1ShowHide;
        this.ivPwd2ShowHide = ivPwd2ShowHide;
        this.llSetMasterPwdStep1 = llSetMasterPwdStep1;
        this.llSetMasterPwdStep2 = llSetMasterPwdStep2;
        this.llSetMasterPwdStepSuccess = llSetMasterPwdStepSuccess;
        this.lottieAnimationView = lottieAnimationView;
        this.lottieLoading = lottieLoading;
        this.mcvPwd1 = mcvPwd1;
        this.mcvPwd2 = mcvPwd2;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvDepositSub2 = tvDepositSub2;
        this.tvErrorMessage1 = tvErrorMessage1;
        this.tvErrorMessage2 = tvErrorMessage2;
        this.tvPwdSetFailed = tvPwdSetFailed;
        this.tvTips1LearnMore = tvTips1LearnMore;
        this.tvTitle = tvTitle;
    }
    /**
     * Implemented by the subclass so setVariable can route BR.imageURI to it.
     */
    public abstract void setImageURI(@Nullable String imageURI);
    @Nullable
    public String getImageURI() {
        return mImageURI;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated root is added to root, and
     * with root null no parent layout params apply.
     */
    @NonNull
    public static AcFragmentSetMasterpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overload with an explicit component; inflateInternal inflates
     * R.layout.ac_fragment_set_masterpwd and returns the binding made for its root.
     */
    @NonNull
    @Deprecated
    public static AcFragmentSetMasterpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcFragmentSetMasterpwdBinding>inflateInternal(inflater, R.layout.ac_fragment_set_masterpwd, root, attachToRoot, component);
    }
    /**
     * Same as passing a null parent and attachToRoot false: the caller must add the returned root
     * itself.
     */
    @NonNull
    public static AcFragmentSetMasterpwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, using the given component.
     */
    @NonNull
    @Deprecated
    public static AcFragmentSetMasterpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcFragmentSetMasterpwdBinding>inflateInternal(inflater, R.layout.ac_fragment_set_masterpwd, null, false, component);
    }
    /**
     * Wraps an existing view with the default component.
     */
    @NonNull
    public static AcFragmentSetMasterpwdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of a tree inflated from R.layout.ac_fragment_set_masterpwd; the bind
     * helper's result is cast to this type.
     */
    @NonNull
    @Deprecated
    public static AcFragmentSetMasterpwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcFragmentSetMasterpwdBinding)bind(component, view, R.layout.ac_fragment_set_masterpwd);
    }
}
