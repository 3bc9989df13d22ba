/*
 * Binds the fragment_sport_history_chart layout, whose root is a ScrollView, to six sub-bindings,
 * one per included section: altitude, frequency, heart rate, pace, speed and swim frequency. bind
 * finds each include's root view by ID and hands it to that section's own bind. The outer object
 * is therefore only a set of nested bindings, and every chart or text view is reached through
 * them, for example includeHr.mPieChart. Sections are bound in a fixed order, and the first
 * missing ID aborts with an exception.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the fragment_sport_history_chart layout, the charts of one workout.
 */
public final class FragmentSportHistoryChartBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot hands back the scroll container itself.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each include field is a complete binding of that section's layout, assigned once in the
   * constructor.
   */
  @NonNull
  public final IncludeSportAltitudeBinding includeAltitude;

  @NonNull
  public final IncludeSportFrequencyBinding includeFrequency;

  @NonNull
  public final IncludeSportHrBinding includeHr;

  @NonNull
  public final IncludeSportPaceBinding includePace;

  @NonNull
  public final IncludeSportSpeedBinding includeSpeed;

  @NonNull
  public final IncludeSportSwimFrequencyBinding includeSwimFrequency;

  private FragmentSportHistoryChartBinding(@NonNull ScrollView rootView, @NonNull IncludeSportAltitudeBinding includeAltitude, @NonNull IncludeSportFrequencyBinding includeFrequency, @NonNull IncludeSportHrBinding includeHr, @NonNull IncludeSportPaceBinding includePace, @NonNull IncludeSportSpeedBinding includeSpeed, @NonNull IncludeSportSwimFrequencyBinding includeSwimFrequency) {
    this.rootView = rootView;
    this.includeAltitude = includeAltitude;
    this.includeFrequency = includeFrequency;
    this.includeHr = includeHr;
    this.includePace = includePace;
    this.includeSpeed = includeSpeed;
    this.includeSwimFrequency = includeSwimFrequency;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and when
    // attachToParent is true the parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sport_history_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportHistoryChartBinding bind(@NonNull View rootView) {
    // Holds the ID of the include being checked, so after a break it identifies the first absent
    // one.
    int id;
    missingId: {
      id = R.id.includeAltitude;
      // Looked up as a plain View because only its presence is checked here. The typed lookups of
      // its children happen inside IncludeSportAltitudeBinding.bind.
      View includeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (includeAltitude == null) {
        break missingId;
      }
      // If the include exists but one of its inner views does not, the exception comes from the
      // nested bind and names the inner ID. For example, it names id/tvMaxAltitude rather than
      // id/includeAltitude.
      IncludeSportAltitudeBinding binding_includeAltitude = IncludeSportAltitudeBinding.bind(includeAltitude);

      id = R.id.includeFrequency;
      View includeFrequency = ViewBindings.findChildViewById(rootView, id);
      if (includeFrequency == null) {
        break missingId;
      }
      IncludeSportFrequencyBinding binding_includeFrequency = IncludeSportFrequencyBinding.bind(includeFrequency);

      id = R.id.includeHr;
      View includeHr = ViewBindings.findChildViewById(rootView, id);
      if (includeHr == null) {
        break missingId;
      }
      // Heart rate is the largest section, with ten required inner views checked by
      // IncludeSportHrBinding.bind.
      IncludeSportHrBinding binding_includeHr = IncludeSportHrBinding.bind(includeHr);

      id = R.id.includePace;
      View includePace = ViewBindings.findChildViewById(rootView, id);
      if (includePace == null) {
        break missingId;
      }
      IncludeSportPaceBinding binding_includePace = IncludeSportPaceBinding.bind(includePace);

      id = R.id.includeSpeed;
      View includeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeed == null) {
        break missingId;
      }
      IncludeSportSpeedBinding binding_includeSpeed = IncludeSportSpeedBinding.bind(includeSpeed);

      id = R.id.includeSwimFrequency;
      View includeSwimFrequency = ViewBindings.findChildViewById(rootView, id);
      if (includeSwimFrequency == null) {
        break missingId;
      }
      IncludeSportSwimFrequencyBinding binding_includeSwimFrequency = IncludeSportSwimFrequencyBinding.bind(includeSwimFrequency);

      // The layout's root must be a ScrollView, otherwise this cast throws ClassCastException.
      return new FragmentSportHistoryChartBinding((ScrollView) rootView, binding_includeAltitude, binding_includeFrequency, binding_includeHr, binding_includePace, binding_includeSpeed, binding_includeSwimFrequency);
    }
    // Reports the include found missing. For example, if includeAltitude through includeSpeed
    // exist but includeSwimFrequency does not, the message ends with id/includeSwimFrequency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
