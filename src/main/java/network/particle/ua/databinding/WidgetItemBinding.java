/*
 * Gives typed access to the views of the widget_item layout, which are a FrameLayout root holding
 * two ImageViews, two LinearLayouts and four TextViews. The inflate overloads inflate the layout
 * without attaching it, add it to parent only on request, and pass the root to bind. bind looks up
 * each required child in a fixed order and builds the instance through the private constructor, so
 * every instance has every field set. The first missing child stops the binding with a
 * NullPointerException that names it.
 */
package network.particle.ua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import network.particle.ua.R;

public final class WidgetItemBinding implements ViewBinding {
  /**
   * Private, and the same object is returned by getRoot and exposed publicly as widgetItemLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTokenIcon;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final LinearLayout rlTokenName;

  @NonNull
  public final LinearLayout rlTokenPrice;

  @NonNull
  public final TextView tvPriceChange24;

  @NonNull
  public final TextView tvTokenMcap;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvTokenPrice;

  @NonNull
  public final FrameLayout widgetItemLayout;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private WidgetItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTokenIcon,
      @NonNull ImageView ivUpDown, @NonNull LinearLayout rlTokenName,
      @NonNull LinearLayout rlTokenPrice, @NonNull TextView tvPriceChange24,
      @NonNull TextView tvTokenMcap, @NonNull TextView tvTokenName, @NonNull TextView tvTokenPrice,
      @NonNull FrameLayout widgetItemLayout) {
    this.rootView = rootView;
    this.ivTokenIcon = ivTokenIcon;
    this.ivUpDown = ivUpDown;
    this.rlTokenName = rlTokenName;
    this.rlTokenPrice = rlTokenPrice;
    this.tvPriceChange24 = tvPriceChange24;
    this.tvTokenMcap = tvTokenMcap;
    this.tvTokenName = tvTokenName;
    this.tvTokenPrice = tvTokenPrice;
    this.widgetItemLayout = widgetItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, and bind needs
    // that root to cast.
    View root = inflater.inflate(R.layout.widget_item, parent, false);
    // With attachToParent true, a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.ivTokenIcon;
      ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.ivUpDown;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.rlTokenName;
      LinearLayout rlTokenName = ViewBindings.findChildViewById(rootView, id);
      if (rlTokenName == null) {
        break missingId;
      }

      id = R.id.rlTokenPrice;
      LinearLayout rlTokenPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlTokenPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceChange24;
      TextView tvPriceChange24 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange24 == null) {
        break missingId;
      }

      id = R.id.tvTokenMcap;
      TextView tvTokenMcap = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenMcap == null) {
        break missingId;
      }

      id = R.id.tvTokenName;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tvTokenPrice;
      TextView tvTokenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenPrice == null) {
        break missingId;
      }

      // The root is reused here, not looked up, and a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout widgetItemLayout = (FrameLayout) rootView;

      return new WidgetItemBinding((FrameLayout) rootView, ivTokenIcon, ivUpDown, rlTokenName,
          rlTokenPrice, tvPriceChange24, tvTokenMcap, tvTokenName, tvTokenPrice, widgetItemLayout);
    }
    // Example: if the first five lookups succeed and tvTokenMcap is absent, id holds the
    // tvTokenMcap id and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
