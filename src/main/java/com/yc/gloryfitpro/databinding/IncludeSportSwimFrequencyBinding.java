/*
 * Binds the swim-frequency part of a workout screen (a line chart plus average and maximum text
 * views) to fields, finding each child by id under a LinearLayout root. The inflate methods always
 * finish in bind, which can also be called on a view inflated elsewhere. Lookups run in field
 * order, and the first one that finds nothing ends the call with an exception, so a returned
 * binding always holds all four views.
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
 * Holds typed references to the views of the include_sport_swim_frequency layout.
 */
public final class IncludeSportSwimFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSwimFrequency;

  @NonNull
  public final LineChart mSwimFrequencyLineChar;

  @NonNull
  public final TextView tvAvgSwimFrequencyValue;

  @NonNull
  public final TextView tvMaxSwimFrequencyValue;

  private IncludeSportSwimFrequencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSwimFrequency, @NonNull LineChart mSwimFrequencyLineChar, @NonNull TextView tvAvgSwimFrequencyValue, @NonNull TextView tvMaxSwimFrequencyValue) {
    this.rootView = rootView;
    this.layoutSwimFrequency = layoutSwimFrequency;
    this.mSwimFrequencyLineChar = mSwimFrequencyLineChar;
    this.tvAvgSwimFrequencyValue = tvAvgSwimFrequencyValue;
    this.tvMaxSwimFrequencyValue = tvMaxSwimFrequencyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportSwimFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated detached, without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportSwimFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below does the attaching, so this
    // returns the new root, not the parent, and attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_sport_swim_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportSwimFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still set to the view that was missing,
    // and the code after the block turns that id into the error.
    missingId: {
      id = R.id.layoutSwimFrequency;
      LinearLayout layoutSwimFrequency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwimFrequency == null) {
        break missingId;
      }

      id = R.id.mSwimFrequencyLineChar;
      LineChart mSwimFrequencyLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mSwimFrequencyLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgSwimFrequencyValue;
      TextView tvAvgSwimFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSwimFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSwimFrequencyValue;
      TextView tvMaxSwimFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSwimFrequencyValue == null) {
        break missingId;
      }

      return new IncludeSportSwimFrequencyBinding((LinearLayout) rootView, layoutSwimFrequency, mSwimFrequencyLineChar, tvAvgSwimFrequencyValue, tvMaxSwimFrequencyValue);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
