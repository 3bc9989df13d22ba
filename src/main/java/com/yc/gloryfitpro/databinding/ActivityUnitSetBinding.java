/*
 * Gives typed access to the views of the activity_unit_set layout. Callers either call inflate,
 * which builds the tree from the layout and passes its root to bind, or call bind directly on a
 * tree that already exists. bind looks up each required id under that root. If every view is
 * found, bind hands them all to the private constructor. If any is missing, it throws and names
 * the first id it could not find. The finished object only holds final references and changes
 * nothing after construction.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityUnitSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to LinearLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor, from a view that bind has already
   * checked for null. A caller holding a binding therefore never reads a null view from it.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iv12Hour;

  @NonNull
  public final ImageView iv24Hour;

  @NonNull
  public final ImageView ivCelsius;

  @NonNull
  public final ImageView ivFahrenheit;

  @NonNull
  public final ImageView ivInch;

  @NonNull
  public final ImageView ivKilograms;

  @NonNull
  public final ImageView ivMetric;

  @NonNull
  public final ImageView ivMonday;

  @NonNull
  public final ImageView ivPounds;

  @NonNull
  public final ImageView ivSaturday;

  @NonNull
  public final ImageView ivSunday;

  @NonNull
  public final ImageView ivTimeFormatSystem;

  /**
   * The RelativeLayout fields are required in the same way as the ImageViews. Dropping any of
   * these ids from the layout makes bind throw instead of producing a binding.
   */
  @NonNull
  public final RelativeLayout rl12Hour;

  @NonNull
  public final RelativeLayout rl24Hour;

  @NonNull
  public final RelativeLayout rlCelsius;

  @NonNull
  public final RelativeLayout rlFahrenheit;

  @NonNull
  public final RelativeLayout rlInch;

  @NonNull
  public final RelativeLayout rlKilograms;

  @NonNull
  public final RelativeLayout rlMetric;

  @NonNull
  public final RelativeLayout rlMonday;

  @NonNull
  public final RelativeLayout rlPounds;

  @NonNull
  public final RelativeLayout rlSaturday;

  @NonNull
  public final RelativeLayout rlSunday;

  @NonNull
  public final RelativeLayout rlTimeFormatSystem;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check. Many arguments share a type, so a swapped order in the call from bind would still
   * compile and bind the wrong views.
   */
  private ActivityUnitSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iv12Hour, @NonNull ImageView iv24Hour, @NonNull ImageView ivCelsius,
      @NonNull ImageView ivFahrenheit, @NonNull ImageView ivInch, @NonNull ImageView ivKilograms,
      @NonNull ImageView ivMetric, @NonNull ImageView ivMonday, @NonNull ImageView ivPounds,
      @NonNull ImageView ivSaturday, @NonNull ImageView ivSunday,
      @NonNull ImageView ivTimeFormatSystem, @NonNull RelativeLayout rl12Hour,
      @NonNull RelativeLayout rl24Hour, @NonNull RelativeLayout rlCelsius,
      @NonNull RelativeLayout rlFahrenheit, @NonNull RelativeLayout rlInch,
      @NonNull RelativeLayout rlKilograms, @NonNull RelativeLayout rlMetric,
      @NonNull RelativeLayout rlMonday, @NonNull RelativeLayout rlPounds,
      @NonNull RelativeLayout rlSaturday, @NonNull RelativeLayout rlSunday,
      @NonNull RelativeLayout rlTimeFormatSystem, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.iv12Hour = iv12Hour;
    this.iv24Hour = iv24Hour;
    this.ivCelsius = ivCelsius;
    this.ivFahrenheit = ivFahrenheit;
    this.ivInch = ivInch;
    this.ivKilograms = ivKilograms;
    this.ivMetric = ivMetric;
    this.ivMonday = ivMonday;
    this.ivPounds = ivPounds;
    this.ivSaturday = ivSaturday;
    this.ivSunday = ivSunday;
    this.ivTimeFormatSystem = ivTimeFormatSystem;
    this.rl12Hour = rl12Hour;
    this.rl24Hour = rl24Hour;
    this.rlCelsius = rlCelsius;
    this.rlFahrenheit = rlFahrenheit;
    this.rlInch = rlInch;
    this.rlKilograms = rlKilograms;
    this.rlMetric = rlMetric;
    this.rlMonday = rlMonday;
    this.rlPounds = rlPounds;
    this.rlSaturday = rlSaturday;
    this.rlSunday = rlSunday;
    this.rlTimeFormatSystem = rlTimeFormatSystem;
    this.title = title;
  }

  /**
   * Returns the same view that was passed to bind. With the one-argument inflate, it has no parent
   * until the caller attaches it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater ignores the
   * layout_ attributes on the layout's root tag.
   */
  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the returned view is the layout's own root and not
    // parent. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_unit_set, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Only a full
    // run of lookups reaches the return.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view under rootView has this id, and the break then
      // sends control out of the block. If the layout declares a different class under this id,
      // the assignment throws ClassCastException instead.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_12_hour;
      ImageView iv12Hour = ViewBindings.findChildViewById(rootView, id);
      if (iv12Hour == null) {
        break missingId;
      }

      id = R.id.iv_24_hour;
      ImageView iv24Hour = ViewBindings.findChildViewById(rootView, id);
      if (iv24Hour == null) {
        break missingId;
      }

      id = R.id.iv_celsius;
      ImageView ivCelsius = ViewBindings.findChildViewById(rootView, id);
      if (ivCelsius == null) {
        break missingId;
      }

      id = R.id.iv_fahrenheit;
      ImageView ivFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (ivFahrenheit == null) {
        break missingId;
      }

      id = R.id.iv_inch;
      ImageView ivInch = ViewBindings.findChildViewById(rootView, id);
      if (ivInch == null) {
        break missingId;
      }

      id = R.id.iv_kilograms;
      ImageView ivKilograms = ViewBindings.findChildViewById(rootView, id);
      if (ivKilograms == null) {
        break missingId;
      }

      id = R.id.iv_metric;
      ImageView ivMetric = ViewBindings.findChildViewById(rootView, id);
      if (ivMetric == null) {
        break missingId;
      }

      id = R.id.iv_monday;
      ImageView ivMonday = ViewBindings.findChildViewById(rootView, id);
      if (ivMonday == null) {
        break missingId;
      }

      id = R.id.iv_pounds;
      ImageView ivPounds = ViewBindings.findChildViewById(rootView, id);
      if (ivPounds == null) {
        break missingId;
      }

      id = R.id.iv_saturday;
      ImageView ivSaturday = ViewBindings.findChildViewById(rootView, id);
      if (ivSaturday == null) {
        break missingId;
      }

      id = R.id.iv_sunday;
      ImageView ivSunday = ViewBindings.findChildViewById(rootView, id);
      if (ivSunday == null) {
        break missingId;
      }

      id = R.id.iv_time_format_system;
      ImageView ivTimeFormatSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeFormatSystem == null) {
        break missingId;
      }

      id = R.id.rl_12_hour;
      RelativeLayout rl12Hour = ViewBindings.findChildViewById(rootView, id);
      if (rl12Hour == null) {
        break missingId;
      }

      id = R.id.rl_24_hour;
      RelativeLayout rl24Hour = ViewBindings.findChildViewById(rootView, id);
      if (rl24Hour == null) {
        break missingId;
      }

      id = R.id.rl_celsius;
      RelativeLayout rlCelsius = ViewBindings.findChildViewById(rootView, id);
      if (rlCelsius == null) {
        break missingId;
      }

      id = R.id.rl_fahrenheit;
      RelativeLayout rlFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (rlFahrenheit == null) {
        break missingId;
      }

      id = R.id.rl_inch;
      RelativeLayout rlInch = ViewBindings.findChildViewById(rootView, id);
      if (rlInch == null) {
        break missingId;
      }

      id = R.id.rl_kilograms;
      RelativeLayout rlKilograms = ViewBindings.findChildViewById(rootView, id);
      if (rlKilograms == null) {
        break missingId;
      }

      id = R.id.rl_metric;
      RelativeLayout rlMetric = ViewBindings.findChildViewById(rootView, id);
      if (rlMetric == null) {
        break missingId;
      }

      id = R.id.rl_monday;
      RelativeLayout rlMonday = ViewBindings.findChildViewById(rootView, id);
      if (rlMonday == null) {
        break missingId;
      }

      id = R.id.rl_pounds;
      RelativeLayout rlPounds = ViewBindings.findChildViewById(rootView, id);
      if (rlPounds == null) {
        break missingId;
      }

      id = R.id.rl_saturday;
      RelativeLayout rlSaturday = ViewBindings.findChildViewById(rootView, id);
      if (rlSaturday == null) {
        break missingId;
      }

      id = R.id.rl_sunday;
      RelativeLayout rlSunday = ViewBindings.findChildViewById(rootView, id);
      if (rlSunday == null) {
        break missingId;
      }

      id = R.id.rl_time_format_system;
      RelativeLayout rlTimeFormatSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeFormatSystem == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null views. The cast needs rootView to be
      // the LinearLayout at the top of this layout.
      return new ActivityUnitSetBinding((LinearLayout) rootView, back, iv12Hour, iv24Hour, ivCelsius,
          ivFahrenheit, ivInch, ivKilograms, ivMetric, ivMonday, ivPounds, ivSaturday, ivSunday,
          ivTimeFormatSystem, rl12Hour, rl24Hour, rlCelsius, rlFahrenheit, rlInch, rlKilograms,
          rlMetric, rlMonday, rlPounds, rlSaturday, rlSunday, rlTimeFormatSystem, title);
    }
    // id still holds the last value set before the break. For example, if every lookup up to
    // iv_inch succeeds and iv_inch fails, the message names iv_inch, in the package:id/iv_inch
    // form that getResourceName returns. Lookups run in the order shown, so when several views are
    // missing only the first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
