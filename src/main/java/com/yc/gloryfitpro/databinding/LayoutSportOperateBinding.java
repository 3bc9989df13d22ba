/*
 * Binds the workout control panel to fields: a FrameLayout root holding two
 * LongPressToFinishButton views, four LinearLayout views and three RelativeLayout views, each
 * found by id. Both inflate methods end in bind, which can also be given a view inflated
 * elsewhere. bind looks up the nine children one by one in a fixed order and builds the binding
 * only when all are found, so no field is ever null. The first miss ends the call with an
 * exception naming that id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.LongPressToFinishButton;

/**
 * Holds typed references to the views of the layout_sport_operate layout, the workout controls.
 */
public final class LayoutSportOperateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LongPressToFinishButton customUnLock;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llOper;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LongPressToFinishButton longPress;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlUnlock;

  /**
   * Private: instances are built only by bind, after all nine lookups succeed.
   */
  private LayoutSportOperateBinding(@NonNull FrameLayout rootView, @NonNull LongPressToFinishButton customUnLock, @NonNull LinearLayout llCenter, @NonNull LinearLayout llLeft, @NonNull LinearLayout llOper, @NonNull LinearLayout llRight, @NonNull LongPressToFinishButton longPress, @NonNull RelativeLayout rlLock, @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlUnlock) {
    this.rootView = rootView;
    this.customUnLock = customUnLock;
    this.llCenter = llCenter;
    this.llLeft = llLeft;
    this.llOper = llOper;
    this.llRight = llRight;
    this.longPress = longPress;
    this.rlLock = rlLock;
    this.rlSetting = rlSetting;
    this.rlUnlock = rlUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent so that inflate returns the new FrameLayout itself for
    // bind. The parent still shapes its layout params, and the addView below does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sport_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportOperateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and when several views are missing only the first is
    // reported. For example, with both llLeft and rlLock absent, the message names llLeft.
    missingId: {
      id = R.id.customUnLock;
      LongPressToFinishButton customUnLock = ViewBindings.findChildViewById(rootView, id);
      if (customUnLock == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llOper;
      LinearLayout llOper = ViewBindings.findChildViewById(rootView, id);
      if (llOper == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.longPress;
      LongPressToFinishButton longPress = ViewBindings.findChildViewById(rootView, id);
      if (longPress == null) {
        break missingId;
      }

      id = R.id.rlLock;
      RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rlUnlock;
      RelativeLayout rlUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlock == null) {
        break missingId;
      }

      // This cast means the layout's root must be a FrameLayout, or a ClassCastException is
      // thrown.
      return new LayoutSportOperateBinding((FrameLayout) rootView, customUnLock, llCenter, llLeft, llOper, llRight, longPress, rlLock, rlSetting, rlUnlock);
    }
    // Converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
