/*
 * Gives typed access to the views of the widget_layout layout, which are a RelativeLayout root
 * holding three ImageViews, a ListView, three RelativeLayouts and two TextViews. The inflate
 * overloads inflate the layout without attaching it, add the root to parent only on request, then
 * pass it to bind. bind searches for nine children in a fixed order and reuses the root itself as
 * rlWidgetRadarMain. It calls the private constructor only after every lookup succeeds, and
 * otherwise throws a NullPointerException that names the first missing id.
 */
package network.particle.ua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import network.particle.ua.R;

public final class WidgetLayoutBinding implements ViewBinding {
  /**
   * This is the same object as rlWidgetRadarMain and is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListView lvRadar;

  @NonNull
  public final RelativeLayout mcvSearch;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final RelativeLayout rlRadar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWidgetRadarMain;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRadarTime;

  private WidgetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icLogo,
      @NonNull ImageView icon, @NonNull ListView lvRadar, @NonNull RelativeLayout mcvSearch,
      @NonNull ImageView refreshButton, @NonNull RelativeLayout rlRadar,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWidgetRadarMain,
      @NonNull TextView tvMore, @NonNull TextView tvRadarTime) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.icon = icon;
    this.lvRadar = lvRadar;
    this.mcvSearch = mcvSearch;
    this.refreshButton = refreshButton;
    this.rlRadar = rlRadar;
    this.rlTop = rlTop;
    this.rlWidgetRadarMain = rlWidgetRadarMain;
    this.tvMore = tvMore;
    this.tvRadarTime = tvRadarTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it identifies the child that was
      // absent.
      id = R.id.icLogo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lvRadar;
      ListView lvRadar = ViewBindings.findChildViewById(rootView, id);
      if (lvRadar == null) {
        break missingId;
      }

      id = R.id.mcvSearch;
      RelativeLayout mcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mcvSearch == null) {
        break missingId;
      }

      // The id searched for is refresh_button, while the field is named refreshButton.
      id = R.id.refresh_button;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.rlRadar;
      RelativeLayout rlRadar = ViewBindings.findChildViewById(rootView, id);
      if (rlRadar == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root is cast here, between the rlTop and tvMore lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before tvMore and tvRadarTime are checked.
      RelativeLayout rlWidgetRadarMain = (RelativeLayout) rootView;

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRadarTime;
      TextView tvRadarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarTime == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups found a view.
      return new WidgetLayoutBinding((RelativeLayout) rootView, icLogo, icon, lvRadar, mcvSearch,
          refreshButton, rlRadar, rlTop, rlWidgetRadarMain, tvMore, tvRadarTime);
    }
    // Example: with icLogo, icon, lvRadar and mcvSearch found but refresh_button absent, id holds
    // the refresh_button id and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
