/*
 * Binds the include_sport_hr layout to eleven views: the root, a container, an MPAndroidChart
 * PieChart and LineChart, and seven TextViews. Two TextViews are named for average and maximum
 * heart rate, and five for named values such as tvValueFat. inflate creates the tree and passes
 * its root to bind. bind checks the ten child views in declaration order and stops at the first
 * one absent. FragmentSportHistoryChartBinding.bind calls bind on its included heart-rate section,
 * so these checks also run while that outer binding is built.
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
import com.github.mikephil.charting.charts.PieChart;
import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the include_sport_hr layout.
 */
public final class IncludeSportHrBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHr;

  /**
   * The pie chart and the line chart below are both found by plain ID lookup, so the layout must
   * declare them with these chart types.
   */
  @NonNull
  public final PieChart mPieChart;

  @NonNull
  public final LineChart mRateLineChar;

  @NonNull
  public final TextView tvAvgHeartRateValue;

  @NonNull
  public final TextView tvMaxHeartRateValue;

  /**
   * The five tvValue fields are separate TextViews, each required. Any one missing fails the whole
   * bind.
   */
  @NonNull
  public final TextView tvValueAnaerobic;

  @NonNull
  public final TextView tvValueCardiopulmonary;

  @NonNull
  public final TextView tvValueDecompression;

  @NonNull
  public final TextView tvValueExtremity;

  @NonNull
  public final TextView tvValueFat;

  /**
   * Takes all ten children plus the root. Argument order must match the parameter list exactly,
   * because several parameters share the TextView type and a swap would still compile.
   */
  private IncludeSportHrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHr, @NonNull PieChart mPieChart, @NonNull LineChart mRateLineChar, @NonNull TextView tvAvgHeartRateValue, @NonNull TextView tvMaxHeartRateValue, @NonNull TextView tvValueAnaerobic, @NonNull TextView tvValueCardiopulmonary, @NonNull TextView tvValueDecompression, @NonNull TextView tvValueExtremity, @NonNull TextView tvValueFat) {
    this.rootView = rootView;
    this.layoutHr = layoutHr;
    this.mPieChart = mPieChart;
    this.mRateLineChar = mRateLineChar;
    this.tvAvgHeartRateValue = tvAvgHeartRateValue;
    this.tvMaxHeartRateValue = tvMaxHeartRateValue;
    this.tvValueAnaerobic = tvValueAnaerobic;
    this.tvValueCardiopulmonary = tvValueCardiopulmonary;
    this.tvValueDecompression = tvValueDecompression;
    this.tvValueExtremity = tvValueExtremity;
    this.tvValueFat = tvValueFat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater leaves the view unattached. A true
    // attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.include_sport_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportHrBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the first ID that returned null.
    int id;
    // Ten lookups run in this block. Any null result skips the constructor and falls through to
    // the exception.
    missingId: {
      id = R.id.layoutHr;
      LinearLayout layoutHr = ViewBindings.findChildViewById(rootView, id);
      if (layoutHr == null) {
        break missingId;
      }

      id = R.id.mPieChart;
      PieChart mPieChart = ViewBindings.findChildViewById(rootView, id);
      if (mPieChart == null) {
        break missingId;
      }

      id = R.id.mRateLineChar;
      LineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgHeartRateValue;
      TextView tvAvgHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tvMaxHeartRateValue;
      TextView tvMaxHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tvValueAnaerobic;
      TextView tvValueAnaerobic = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAnaerobic == null) {
        break missingId;
      }

      id = R.id.tvValueCardiopulmonary;
      TextView tvValueCardiopulmonary = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCardiopulmonary == null) {
        break missingId;
      }

      id = R.id.tvValueDecompression;
      TextView tvValueDecompression = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDecompression == null) {
        break missingId;
      }

      id = R.id.tvValueExtremity;
      TextView tvValueExtremity = ViewBindings.findChildViewById(rootView, id);
      if (tvValueExtremity == null) {
        break missingId;
      }

      id = R.id.tvValueFat;
      TextView tvValueFat = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFat == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new IncludeSportHrBinding((LinearLayout) rootView, layoutHr, mPieChart, mRateLineChar, tvAvgHeartRateValue, tvMaxHeartRateValue, tvValueAnaerobic, tvValueCardiopulmonary, tvValueDecompression, tvValueExtremity, tvValueFat);
    }
    // For example, a layout lacking only tvValueExtremity gets past the first eight lookups and
    // fails here with a message ending in id/tvValueExtremity. tvValueFat is never checked in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
