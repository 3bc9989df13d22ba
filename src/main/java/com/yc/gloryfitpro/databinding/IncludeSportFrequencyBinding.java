/*
 * Binds the include_sport_frequency layout to a container, an MPAndroidChart LineChart and two
 * TextViews. The two TextViews are named for average and maximum values. inflate creates the tree
 * and passes its root to bind. bind looks up the four views in order and builds the object only
 * when all exist. FragmentSportHistoryChartBinding.bind also calls bind directly on its included
 * frequency section.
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
 * Holds typed references to the views of the include_sport_frequency layout.
 */
public final class IncludeSportFrequencyBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFrequency;

  @NonNull
  public final LineChart mFrequencyLineChar;

  @NonNull
  public final TextView tvAvgFrequencyValue;

  @NonNull
  public final TextView tvMaxFrequencyValue;

  private IncludeSportFrequencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFrequency, @NonNull LineChart mFrequencyLineChar, @NonNull TextView tvAvgFrequencyValue, @NonNull TextView tvMaxFrequencyValue) {
    this.rootView = rootView;
    this.layoutFrequency = layoutFrequency;
    this.mFrequencyLineChar = mFrequencyLineChar;
    this.tvAvgFrequencyValue = tvAvgFrequencyValue;
    this.tvMaxFrequencyValue = tvMaxFrequencyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the view is not attached by the inflater. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_sport_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportFrequencyBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so the exception can name whichever one failed.
    int id;
    // Four lookups run in this block, and a null result breaks out before the constructor runs.
    missingId: {
      id = R.id.layoutFrequency;
      LinearLayout layoutFrequency = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrequency == null) {
        break missingId;
      }

      // Declared as LineChart, so the layout's view with this ID must be a LineChart for the
      // assignment to hold.
      id = R.id.mFrequencyLineChar;
      LineChart mFrequencyLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mFrequencyLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgFrequencyValue;
      TextView tvAvgFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvMaxFrequencyValue;
      TextView tvMaxFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFrequencyValue == null) {
        break missingId;
      }

      // The cast assumes the root element of include_sport_frequency is a LinearLayout.
      return new IncludeSportFrequencyBinding((LinearLayout) rootView, layoutFrequency, mFrequencyLineChar, tvAvgFrequencyValue, tvMaxFrequencyValue);
    }
    // Only the first absent view is reported. If both tvAvgFrequencyValue and tvMaxFrequencyValue
    // are missing, the message names id/tvAvgFrequencyValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
