/*
 * Binds the include_sport_altitude layout to four typed views: a container, an MPAndroidChart
 * LineChart and two TextViews. bind checks them in order and stops at the first missing one.
 * FragmentSportHistoryChartBinding.bind calls bind on its included altitude section, so a missing
 * view here surfaces while that outer binding is being built.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the include_sport_altitude layout.
 */
public final class IncludeSportAltitudeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAltitude;

  /**
   * The chart is found by the same ID lookup as plain widgets, so the layout must declare it as a
   * LineChart or a subclass for the assignment to hold.
   */
  @NonNull
  public final LineChart mAltitudeLineChar;

  @NonNull
  public final TextView tvMaxAltitude;

  @NonNull
  public final TextView tvMinAltitude;

  private IncludeSportAltitudeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAltitude, @NonNull LineChart mAltitudeLineChar, @NonNull TextView tvMaxAltitude, @NonNull TextView tvMinAltitude) {
    this.rootView = rootView;
    this.layoutAltitude = layoutAltitude;
    this.mAltitudeLineChar = mAltitudeLineChar;
    this.tvMaxAltitude = tvMaxAltitude;
    this.tvMinAltitude = tvMinAltitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. If attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.include_sport_altitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportAltitudeBinding bind(@NonNull View rootView) {
    // Last ID tried, so after a break it points at the view that was not found.
    int id;
    // Any missing view breaks out here, past the constructor, to the exception.
    missingId: {
      id = R.id.layoutAltitude;
      LinearLayout layoutAltitude = ViewBindings.findChildViewById(rootView, id);
      if (layoutAltitude == null) {
        break missingId;
      }

      id = R.id.mAltitudeLineChar;
      LineChart mAltitudeLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mAltitudeLineChar == null) {
        break missingId;
      }

      id = R.id.tvMaxAltitude;
      TextView tvMaxAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAltitude == null) {
        break missingId;
      }

      id = R.id.tvMinAltitude;
      TextView tvMinAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAltitude == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new IncludeSportAltitudeBinding((LinearLayout) rootView, layoutAltitude, mAltitudeLineChar, tvMaxAltitude, tvMinAltitude);
    }
    // For example, if layoutAltitude and mAltitudeLineChar exist but tvMaxAltitude does not, the
    // message names id/tvMaxAltitude, and tvMinAltitude is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
