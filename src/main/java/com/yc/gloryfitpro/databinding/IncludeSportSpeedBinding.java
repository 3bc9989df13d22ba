/*
 * Binds the speed part of a workout screen (a line chart plus average, maximum and unit text
 * views) to fields, finding each child by id under a LinearLayout root. Both inflate methods end
 * in bind, and a caller with an already inflated view can call bind directly. bind looks up all
 * five children before it builds the object, so a binding exists only when every view is present;
 * otherwise the call throws.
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
 * Holds typed references to the views of the include_sport_speed layout.
 */
public final class IncludeSportSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LineChart mSpeedLineChar;

  @NonNull
  public final TextView tvAvgSpeedValue;

  @NonNull
  public final TextView tvMaxSpeedValue;

  @NonNull
  public final TextView tvSpeedUnit;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private IncludeSportSpeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSpeed, @NonNull LineChart mSpeedLineChar, @NonNull TextView tvAvgSpeedValue, @NonNull TextView tvMaxSpeedValue, @NonNull TextView tvSpeedUnit) {
    this.rootView = rootView;
    this.layoutSpeed = layoutSpeed;
    this.mSpeedLineChar = mSpeedLineChar;
    this.tvAvgSpeedValue = tvAvgSpeedValue;
    this.tvMaxSpeedValue = tvMaxSpeedValue;
    this.tvSpeedUnit = tvSpeedUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when a parent is given, so the call returns the new root rather than
    // the parent, and that root is what bind needs. The addView below does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_sport_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportSpeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. If tvMaxSpeedValue is absent, for example, the error names that id and the tvSpeedUnit
    // lookup never runs.
    missingId: {
      id = R.id.layoutSpeed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.mSpeedLineChar;
      LineChart mSpeedLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedValue;
      TextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedValue;
      TextView tvMaxSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      // The cast works only while the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new IncludeSportSpeedBinding((LinearLayout) rootView, layoutSpeed, mSpeedLineChar, tvAvgSpeedValue, tvMaxSpeedValue, tvSpeedUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
