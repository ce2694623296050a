/*
 * Declares the typed view fields of the ac_fragment_restore_masterpwd layout and the static ways
 * to get a binding for it. The inflate overloads build the view tree from that layout id and
 * return its binding, and the bind overloads wrap a view already inflated from it. A concrete
 * subclass fills the fields through the protected constructor and implements setImageURI, while
 * getImageURI reads the shared mImageURI field.
 */
package com.zendetor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.auth.R;

public abstract class AcFragmentRestoreMasterpwdBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btRestore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView close;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPwd1ShowHide;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final LinearLayout llRestoreMasterPwd;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLoading;
    @NonNull
    public final com.google.android.material.card.MaterialCardView mcvPwd;
    @NonNull
    public final TextView tvEditTextTitle;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvTips2LearnMore;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @Bindable
    protected String mImageURI;

    /**
     * Each view is stored in the field of the same name, so callers must pass them in this exact
     * order; _localFieldCount sizes the superclass's table of observed fields.
     */
    protected AcFragmentRestoreMasterpwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btRestore, androidx.appcompat.widget.AppCompatImageView close
        , EditText etPwd, androidx.appcompat.widget.AppCompatImageView ivPwd1ShowHide
        , LinearLayout llLoading, LinearLayout llRestoreMasterPwd
        , com.airbnb.lottie.LottieAnimationView lottieLoading
        , com.google.android.material.card.MaterialCardView mcvPwd, TextView tvEditTextTitle
        , TextView tvErrorMessage, TextView tvTips2LearnMore, androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btRestore = btRestore;
        this.close = close;
        this.etPwd = etPwd;
        this.ivPwd1ShowHide = ivPwd1ShowHide;
        this.llLoading = llLoading;
        this.llRestoreMasterPwd = llRestoreMasterPwd;
        this.lottieLoading = lottieLoading;
        this.mcvPwd = mcvPwd;
        this.tvEditTextTitle = tvEditTextTitle;
        this.tvErrorMessage = tvErrorMessage;
        this.tvTips2LearnMore = tvTips2LearnMore;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract so the concrete binding's setVariable can route BR.imageURI to its own
     * implementation.
     */
    public abstract void setImageURI(@Nullable String imageURI);
    @Nullable
    public String getImageURI() {
        return mImageURI;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with root null no parent layout
     * params apply.
     */
    @NonNull
    public static AcFragmentRestoreMasterpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overload taking an explicit component; inflateInternal inflates the layout and returns the
     * binding made for its root, typed as this class.
     */
    @NonNull
    @Deprecated
    public static AcFragmentRestoreMasterpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AcFragmentRestoreMasterpwdBinding>inflateInternal(inflater, R.layout.ac_fragment_restore_masterpwd, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view.
     */
    @NonNull
    public static AcFragmentRestoreMasterpwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcFragmentRestoreMasterpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AcFragmentRestoreMasterpwdBinding>inflateInternal(inflater, R.layout.ac_fragment_restore_masterpwd, null, false, component);
    }
    /**
     * view must be the root of a tree inflated from R.layout.ac_fragment_restore_masterpwd; the
     * shared bind helper's result is cast to this type.
     */
    @NonNull
    public static AcFragmentRestoreMasterpwdBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AcFragmentRestoreMasterpwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcFragmentRestoreMasterpwdBinding)bind(component, view, R.layout.ac_fragment_restore_masterpwd);
    }
}
