/*
 * Binds the pressure settings layout. The inflate overloads produce the view tree, and bind
 * resolves three required views (an ImageView, a LinearLayout and a TextView) into final fields
 * beside the LinearLayout root. Either all three are found or bind throws with the missing ID.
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
 * Holds typed references to the views of the activity_device_pressure_settings layout.
 */
public final class ActivityDevicePressureSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pressureAutoTestSwitch;

  @NonNull
  public final LinearLayout rlTestCircle;

  @NonNull
  public final TextView cycleValue;

  /**
   * Called only from bind, with views that were all found.
   */
  private ActivityDevicePressureSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pressureAutoTestSwitch,
      @NonNull LinearLayout rlTestCircle,
      @NonNull TextView cycleValue) {
    this.rootView = rootView;
    this.pressureAutoTestSwitch = pressureAutoTestSwitch;
    this.rlTestCircle = rlTestCircle;
    this.cycleValue = cycleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePressureSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePressureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the LayoutParams. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_device_pressure_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePressureSettingsBinding bind(@NonNull View rootView) {
    int id;
    // There is no back view in this layout, so the first lookup is the switch. If both it and
    // cycle_value are absent, the error names pressure_auto_test_switch.
    missingId: {
      id = R.id.pressure_auto_test_switch;
      ImageView pressureAutoTestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pressureAutoTestSwitch == null) {
        break missingId;
      }

      id = R.id.rl_test_circle;
      LinearLayout rlTestCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestCircle == null) {
        break missingId;
      }

      id = R.id.cycle_value;
      TextView cycleValue = ViewBindings.findChildViewById(rootView, id);
      if (cycleValue == null) {
        break missingId;
      }

      return new ActivityDevicePressureSettingsBinding((LinearLayout) rootView, pressureAutoTestSwitch, rlTestCircle, cycleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
