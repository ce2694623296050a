/*
 * Binds the widget_layout_preview layout, which has no required children, so the binding holds
 * only its RelativeLayout root. The inflate overloads inflate the layout without attaching it, add
 * the root to parent only on request, then pass it to bind.
 */
package network.particle.ua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import network.particle.ua.R;

public final class WidgetLayoutPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WidgetLayoutPreviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutPreviewBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so a null root is rejected directly and the message is
    // just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new WidgetLayoutPreviewBinding((RelativeLayout) rootView);
  }
}
