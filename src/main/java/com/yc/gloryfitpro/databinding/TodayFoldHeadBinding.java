/*
 * Holds typed references to the views of the today_fold_head layout: three SportsRingView rings, a
 * nested RelativeLayout, and the step, distance and calorie text views with their unit and
 * description labels. inflate builds the layout and passes its root to bind. bind resolves eleven
 * children by id plus the root itself, then hands all twelve to the private constructor. The first
 * child not found stops binding with an exception naming its id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.SportsRingView;

public final class TodayFoldHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SportsRingView circleMainCal;

  @NonNull
  public final SportsRingView circleMainDistance;

  @NonNull
  public final SportsRingView circleMainSports;

  /**
   * Filled from the root view itself, not from a child lookup, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout llTodayFold;

  @NonNull
  public final RelativeLayout spaLayout;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesDesc;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceDesc;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvSteps;

  private TodayFoldHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull SportsRingView circleMainCal, @NonNull SportsRingView circleMainDistance,
      @NonNull SportsRingView circleMainSports, @NonNull RelativeLayout llTodayFold,
      @NonNull RelativeLayout spaLayout, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesDesc, @NonNull TextView tvCaloriesUnit,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceDesc,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.circleMainCal = circleMainCal;
    this.circleMainDistance = circleMainDistance;
    this.circleMainSports = circleMainSports;
    this.llTodayFold = llTodayFold;
    this.spaLayout = spaLayout;
    this.tvCalories = tvCalories;
    this.tvCaloriesDesc = tvCaloriesDesc;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceDesc = tvDistanceDesc;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayFoldHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayFoldHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root that bind
    // needs. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.today_fold_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayFoldHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup first stores its id so that a break leaves id naming the view that was
      // missing.
      id = R.id.circle_main_cal;
      SportsRingView circleMainCal = ViewBindings.findChildViewById(rootView, id);
      if (circleMainCal == null) {
        break missingId;
      }

      id = R.id.circle_main_distance;
      SportsRingView circleMainDistance = ViewBindings.findChildViewById(rootView, id);
      if (circleMainDistance == null) {
        break missingId;
      }

      id = R.id.circle_main_sports;
      SportsRingView circleMainSports = ViewBindings.findChildViewById(rootView, id);
      if (circleMainSports == null) {
        break missingId;
      }

      // Unlike the lookups around it, this cannot break. The cast runs only after the three rings
      // are found, so a non-RelativeLayout root with a missing ring reports the ring; otherwise it
      // throws ClassCastException here.
      RelativeLayout llTodayFold = (RelativeLayout) rootView;

      id = R.id.spa_layout;
      // spaLayout is a RelativeLayout found among the root's descendants, distinct from the root
      // held in llTodayFold.
      RelativeLayout spaLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaLayout == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_desc;
      TextView tvCaloriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesDesc == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_desc;
      TextView tvDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llTodayFold, so both fields refer
      // to one view.
      return new TodayFoldHeadBinding((RelativeLayout) rootView, circleMainCal, circleMainDistance,
          circleMainSports, llTodayFold, spaLayout, tvCalories, tvCaloriesDesc, tvCaloriesUnit,
          tvDistance, tvDistanceDesc, tvDistanceUnit, tvSteps);
    }
    // Reached only through a break. For example, if only tv_steps is missing, all ten earlier
    // lookups succeed and the message names <package>:id/tv_steps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
