/*
 * Holds typed references to the views of the item_device_function1 layout so callers avoid
 * repeated lookups. Either inflate overload produces the layout's root and hands it to bind. bind
 * finds the four required children by id and builds the holder through the private constructor. A
 * missing child ends binding with an exception naming that id, and instances keep only the
 * references they were given.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemDeviceFunction1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clItemDeviceFunction;

  @NonNull
  public final ImageView ivDeviceFunctionIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDeviceFunctionTitle;

  @NonNull
  public final TextView tvDeviceFunctionValue;

  private ItemDeviceFunction1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemDeviceFunction, @NonNull ImageView ivDeviceFunctionIcon,
      @NonNull ImageView ivRight, @NonNull TextView tvDeviceFunctionTitle,
      @NonNull TextView tvDeviceFunctionValue) {
    this.rootView = rootView;
    this.clItemDeviceFunction = clItemDeviceFunction;
    this.ivDeviceFunctionIcon = ivDeviceFunctionIcon;
    this.ivRight = ivRight;
    this.tvDeviceFunctionTitle = tvDeviceFunctionTitle;
    this.tvDeviceFunctionValue = tvDeviceFunctionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFunction1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-supplied layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFunction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never lets the inflater attach, so the result is the
    // layout root rather than the parent. Attaching is done by hand below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_function1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFunction1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clItemDeviceFunction = (ConstraintLayout) rootView;

      id = R.id.iv_device_function_icon;
      ImageView ivDeviceFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceFunctionIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_device_function_title;
      TextView tvDeviceFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_function_value;
      TextView tvDeviceFunctionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionValue == null) {
        break missingId;
      }

      return new ItemDeviceFunction1Binding((ConstraintLayout) rootView, clItemDeviceFunction,
          ivDeviceFunctionIcon, ivRight, tvDeviceFunctionTitle, tvDeviceFunctionValue);
    }
    // id still holds the last id tried, so when iv_right is not found the message ends with a name
    // of the form <package>:id/iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
