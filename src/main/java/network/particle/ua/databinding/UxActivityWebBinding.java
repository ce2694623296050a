/*
 * Gives typed access to the views of the ux_activity_web layout, which are a RelativeLayout root
 * and one LottieAnimationView child. The inflate overloads inflate the layout without attaching
 * it, add the root to parent only on request, then pass it to bind. bind finds the child, casts
 * the root and builds the instance through the private constructor.
 */
package network.particle.ua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import network.particle.ua.R;

public final class UxActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RelativeLayout rlMain;

  private UxActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UxActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, and with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.ux_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // rlMain is the root itself, so it and getRoot share one object, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new UxActivityWebBinding((RelativeLayout) rootView, lottieLoading, rlMain);
    }
    // id still holds the lottieLoading id after the break, and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
