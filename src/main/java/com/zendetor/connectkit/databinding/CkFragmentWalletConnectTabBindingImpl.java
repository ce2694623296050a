/*
 * Builds the ck_fragment_wallet_connect_tab binding by mapping thirteen id-bearing views plus the
 * root into a fourteen-slot array. It casts each slot to its view type and passes them in the
 * parent's field order. It stores the imageURI variable, accepting it through setVariable only for
 * BR.imageURI. A dirty-flag word, set during construction and cleared by executeBindings, answers
 * hasPendingBindings.
 */
package com.zendetor.connectkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zendetor.aa.BR;
import com.zendetor.connectkit.R;

public class CkFragmentWalletConnectTabBindingImpl extends CkFragmentWalletConnectTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Thirteen ids fill slots 1 to 13. Slot 0 is the root, which needs no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.rlWcTitle, 3);
    sViewsWithIds.put(R.id.btQR, 4);
    sViewsWithIds.put(R.id.desk, 5);
    sViewsWithIds.put(R.id.llQR, 6);
    sViewsWithIds.put(R.id.mcvQr, 7);
    sViewsWithIds.put(R.id.ivQr, 8);
    sViewsWithIds.put(R.id.lottieLoading, 9);
    sViewsWithIds.put(R.id.viewPager, 10);
    sViewsWithIds.put(R.id.rlPointContainer, 11);
    sViewsWithIds.put(R.id.ivPoint1, 12);
    sViewsWithIds.put(R.id.ivPoint2, 13);
  }

  public CkFragmentWalletConnectTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root slot plus the thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private CkFragmentWalletConnectTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken out of order to fit the parent's parameters. For example, btQR is
    // bindings[4], close is bindings[2], and the root bindings[0] becomes flWalletInfo.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (MaterialCardView) bindings[5]
        , (FrameLayout) bindings[0]
        , (ShapeableImageView) bindings[12]
        , (ShapeableImageView) bindings[13]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[6]
        , (LottieAnimationView) bindings[9]
        , (MaterialCardView) bindings[7]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[1]
        , (MaterialCardView) bindings[3]
        , (ViewPager) bindings[10]
        );
    // The root is a parent field here, so its tag is cleared through flWalletInfo rather than
    // through a private root field. setRootTag then links the root to this binding.
    this.flWalletInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a rebind as pending until executeBindings sets it back to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the same lock that guards every write to the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A match casts the value to String. A non-String value throws ClassCastException, while null
    // is stored as is.
    if (BR.imageURI == variableId) {
      setImageURI((String) variable);
    }
    else {
      // Any other id reports false, meaning this binding has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setImageURI(@Nullable String ImageURI) {
    // Only stores the value for getImageURI. executeBindings in this class does not read it.
    this.mImageURI = ImageURI;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the only effect. None of the fourteen views is written.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable field is registered.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
