/*
 * Binds the include_sport_pace layout to a container, an MPAndroidChart LineChart and three
 * TextViews. The TextViews are named for average value, maximum value and a unit label. inflate
 * creates the tree and passes its root to bind. bind looks up the five views in order and builds
 * the object only if every one exists. FragmentSportHistoryChartBinding.bind calls bind on its
 * included pace section, so a missing view here makes that outer bind fail too.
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
 * Holds typed references to the views of the include_sport_pace layout.
 */
public final class IncludeSportPaceBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPace;

  @NonNull
  public final LineChart mPaceLineChar;

  @NonNull
  public final TextView tvAvgPaceValue;

  @NonNull
  public final TextView tvMaxPaceValue;

  @NonNull
  public final TextView tvPaceUnit;

  private IncludeSportPaceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPace, @NonNull LineChart mPaceLineChar, @NonNull TextView tvAvgPaceValue, @NonNull TextView tvMaxPaceValue, @NonNull TextView tvPaceUnit) {
    this.rootView = rootView;
    this.layoutPace = layoutPace;
    this.mPaceLineChar = mPaceLineChar;
    this.tvAvgPaceValue = tvAvgPaceValue;
    this.tvMaxPaceValue = tvMaxPaceValue;
    this.tvPaceUnit = tvPaceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params but is not attached by the inflater. When attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.include_sport_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportPaceBinding bind(@NonNull View rootView) {
    // The current lookup's ID, kept so the exception can name the view that was missing.
    int id;
    // Each of the five lookups breaks out of this block on null, before the object is built.
    missingId: {
      id = R.id.layoutPace;
      LinearLayout layoutPace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPace == null) {
        break missingId;
      }

      id = R.id.mPaceLineChar;
      LineChart mPaceLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mPaceLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgPaceValue;
      TextView tvAvgPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPaceValue == null) {
        break missingId;
      }

      id = R.id.tvMaxPaceValue;
      TextView tvMaxPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPaceValue == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all four views before it were found.
      id = R.id.tvPaceUnit;
      TextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceUnit == null) {
        break missingId;
      }

      // Requires the root element of include_sport_pace to be a LinearLayout for this cast.
      return new IncludeSportPaceBinding((LinearLayout) rootView, layoutPace, mPaceLineChar, tvAvgPaceValue, tvMaxPaceValue, tvPaceUnit);
    }
    // For example, if tvPaceUnit alone is absent, the message ends with id/tvPaceUnit. When this
    // runs from the history chart binding, the exception propagates out of that outer bind
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
