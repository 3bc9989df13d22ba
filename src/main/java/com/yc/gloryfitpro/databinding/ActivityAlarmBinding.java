/*
 * Inflates or binds the alarm layout and keeps its root plus three required views in final fields.
 * Both inflate overloads end in bind, which looks up each view by ID in a fixed order and either
 * builds the binding or throws with the first ID it could not find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the activity_alarm layout.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivAlarmAdd;

  @NonNull
  public final LinearLayout llAlarmList;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the fields can be
   * null.
   */
  private ActivityAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull ImageView ivAlarmAdd,
      @NonNull LinearLayout llAlarmList) {
    this.rootView = rootView;
    this.back = back;
    this.ivAlarmAdd = ivAlarmAdd;
    this.llAlarmList = llAlarmList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams here; attaching happens on the
    // next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path while id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_alarm_add;
      ImageView ivAlarmAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmAdd == null) {
        break missingId;
      }

      id = R.id.ll_alarm_list;
      LinearLayout llAlarmList = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmList == null) {
        break missingId;
      }

      return new ActivityAlarmBinding((LinearLayout) rootView, back, ivAlarmAdd, llAlarmList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
