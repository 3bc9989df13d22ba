/*
 * Binds the activity_device_rate_setting layout. The inflate overloads build the view tree, and
 * bind resolves ten required views by ID into final fields beside the LinearLayout root. The
 * fields fall into three ImageView switches, four LinearLayout rows and three TextView values, and
 * bind either fills all of them or throws with the first missing ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the activity_device_rate_setting layout.
 */
public final class ActivityDeviceRateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rate24HourSwitch;

  /**
   * Shares the ID cycle_value with the pressure settings binding. IDs are app-wide constants but
   * each lookup is scoped to its own root, so the two layouts do not clash.
   */
  @NonNull
  public final TextView cycleValue;

  @NonNull
  public final ImageView highestRateSwitch;

  @NonNull
  public final ImageView lowestRateSwitch;

  @NonNull
  public final LinearLayout rlHighestRate;

  @NonNull
  public final LinearLayout rlLowestRate;

  @NonNull
  public final LinearLayout rlSetHighestRate;

  @NonNull
  public final LinearLayout rlSetLowestRate;

  @NonNull
  public final TextView highestRateValue;

  @NonNull
  public final TextView lowestRateValue;

  /**
   * The parameter order mirrors the lookup order in bind, which is the only caller.
   */
  private ActivityDeviceRateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rate24HourSwitch,
      @NonNull TextView cycleValue,
      @NonNull ImageView highestRateSwitch,
      @NonNull ImageView lowestRateSwitch,
      @NonNull LinearLayout rlHighestRate,
      @NonNull LinearLayout rlLowestRate,
      @NonNull LinearLayout rlSetHighestRate,
      @NonNull LinearLayout rlSetLowestRate,
      @NonNull TextView highestRateValue,
      @NonNull TextView lowestRateValue) {
    this.rootView = rootView;
    this.rate24HourSwitch = rate24HourSwitch;
    this.cycleValue = cycleValue;
    this.highestRateSwitch = highestRateSwitch;
    this.lowestRateSwitch = lowestRateSwitch;
    this.rlHighestRate = rlHighestRate;
    this.rlLowestRate = rlLowestRate;
    this.rlSetHighestRate = rlSetHighestRate;
    this.rlSetLowestRate = rlSetLowestRate;
    this.highestRateValue = highestRateValue;
    this.lowestRateValue = lowestRateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only provides LayoutParams; the manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_rate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRateSettingBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order and stop at the first null. For example, a layout lacking
    // both rl_set_lowest_rate and lowest_rate_value reports rl_set_lowest_rate, the eighth lookup,
    // and never reaches the tenth.
    missingId: {
      id = R.id.rate_24_hour_switch;
      ImageView rate24HourSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rate24HourSwitch == null) {
        break missingId;
      }

      id = R.id.cycle_value;
      TextView cycleValue = ViewBindings.findChildViewById(rootView, id);
      if (cycleValue == null) {
        break missingId;
      }

      id = R.id.highest_rate_switch;
      ImageView highestRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (highestRateSwitch == null) {
        break missingId;
      }

      id = R.id.lowest_rate_switch;
      ImageView lowestRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lowestRateSwitch == null) {
        break missingId;
      }

      id = R.id.rl_highest_rate;
      LinearLayout rlHighestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlHighestRate == null) {
        break missingId;
      }

      id = R.id.rl_lowest_rate;
      LinearLayout rlLowestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlLowestRate == null) {
        break missingId;
      }

      id = R.id.rl_set_highest_rate;
      LinearLayout rlSetHighestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlSetHighestRate == null) {
        break missingId;
      }

      id = R.id.rl_set_lowest_rate;
      LinearLayout rlSetLowestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlSetLowestRate == null) {
        break missingId;
      }

      id = R.id.highest_rate_value;
      TextView highestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (highestRateValue == null) {
        break missingId;
      }

      id = R.id.lowest_rate_value;
      TextView lowestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (lowestRateValue == null) {
        break missingId;
      }

      // Only the children were matched by ID; the root's own type is checked by this cast, which
      // throws ClassCastException for any other ViewGroup.
      return new ActivityDeviceRateSettingBinding((LinearLayout) rootView, rate24HourSwitch, cycleValue, highestRateSwitch, lowestRateSwitch, rlHighestRate, rlLowestRate, rlSetHighestRate, rlSetLowestRate, highestRateValue, lowestRateValue);
    }
    // Converts the failing numeric ID to its resource name, so the exception text ends in
    // something like id/highest_rate_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
