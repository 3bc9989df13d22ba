/*
 * Binds the fragment_smartplay_top layout's six views, two ImageViews and four TextViews, to typed
 * fields. inflate creates the tree and passes its root to bind, which looks up each view by ID in
 * declaration order and stops at the first one absent. FragmentSmartplayBinding.bind also calls
 * bind directly on the root of its included top section, so the same checks run when this layout
 * is an include.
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
 * Holds typed references to the views of the fragment_smartplay_top layout.
 */
public final class FragmentSmartplayTopBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnectStatusIcon;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceValue;

  @NonNull
  public final TextView tvMacValue;

  @NonNull
  public final ImageView ivBatteryLevel;

  @NonNull
  public final TextView tvBatteryValue;

  private FragmentSmartplayTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConnectStatusIcon,
      @NonNull TextView tvConnectStatus,
      @NonNull TextView tvDeviceValue,
      @NonNull TextView tvMacValue,
      @NonNull ImageView ivBatteryLevel,
      @NonNull TextView tvBatteryValue) {
    this.rootView = rootView;
    this.ivConnectStatusIcon = ivConnectStatusIcon;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceValue = tvDeviceValue;
    this.tvMacValue = tvMacValue;
    this.ivBatteryLevel = ivBatteryLevel;
    this.tvBatteryValue = tvBatteryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartplayTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartplayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the layout params
    // while the returned view stays this layout's root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_smartplay_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartplayTopBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so at a break it still holds the ID that was not found.
    int id;
    // Each failed lookup leaves this block early, skipping the constructor call and reaching the
    // exception below.
    missingId: {
      id = R.id.iv_connect_status_icon;
      ImageView ivConnectStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_value;
      TextView tvDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceValue == null) {
        break missingId;
      }

      id = R.id.tv_mac_value;
      TextView tvMacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMacValue == null) {
        break missingId;
      }

      id = R.id.iv_battery_level;
      ImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView tvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      // The root element has to be a LinearLayout for this cast to succeed.
      return new FragmentSmartplayTopBinding((LinearLayout) rootView, ivConnectStatusIcon, tvConnectStatus, tvDeviceValue, tvMacValue, ivBatteryLevel, tvBatteryValue);
    }
    // When this runs from FragmentSmartplayBinding, a missing tv_mac_value surfaces here rather
    // than in the outer bind, and the message names id/tv_mac_value, not the include's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
