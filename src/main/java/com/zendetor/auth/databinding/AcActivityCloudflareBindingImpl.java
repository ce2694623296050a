/*
 * Concrete binding for ac_activity_cloudflare. Its constructor locates the four views in one pass
 * through the tree and stores them. With no variables or observable fields, a rebind just clears
 * the dirty flag.
 */
package com.zendetor.auth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zendetor.auth.R;

public class AcActivityCloudflareBindingImpl extends AcActivityCloudflareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view ids map to slots 1 to 4 of the bindings array, and slot 0 holds the root.
        sViewsWithIds.put(R.id.flContent, 1);
        sViewsWithIds.put(R.id.lottieLoading, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public AcActivityCloudflareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested: the root plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AcActivityCloudflareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order, so
        // progressBar comes from slot 4 and webView from slot 3.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (ProgressBar) bindings[4]
            , (WebView) bindings[3]
            );
        // The root's lookup tag is cleared once the views are found, and setRootTag stores this
        // binding on root instead.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit; this resets the flags to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps writes to mDirtyFlags consistent with reads in hasPendingBindings
                // and the reset in executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
