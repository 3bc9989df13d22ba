/*
 * Binds the home_item_sleep layout to eleven public final fields, one of them a
 * DaySleepPanelBarMainCywee view. The inflate overloads build the view tree and hand its root to
 * bind, which fetches ten children by id in a fixed order and reuses the root ConstraintLayout as
 * llSleepItem. Construction happens only after every lookup returned a view. The first missing id
 * instead raises a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.DaySleepPanelBarMainCywee;

public final class HomeItemSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDataRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgSleep;

  @NonNull
  public final ImageView ivNoDataImage;

  /**
   * Same object as the root returned by getRoot; bind assigns it without an id lookup.
   */
  @NonNull
  public final ConstraintLayout llSleepItem;

  @NonNull
  public final LinearLayout llSleepTime;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepHour;

  @NonNull
  public final TextView tvSleepMinute;

  @NonNull
  public final DaySleepPanelBarMainCywee ycSleepPanelBar;

  /**
   * Private: every instance is built by bind from views already checked for null.
   */
  private HomeItemSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView imgSleep, @NonNull ImageView ivNoDataImage,
      @NonNull ConstraintLayout llSleepItem, @NonNull LinearLayout llSleepTime,
      @NonNull TextView textViewDate, @NonNull TextView tvSleep, @NonNull TextView tvSleepHour,
      @NonNull TextView tvSleepMinute,
      @NonNull DaySleepPanelBarMainCywee ycSleepPanelBar) {
    this.rootView = rootView;
    this.clNoDataRoot = clNoDataRoot;
    this.clRoot = clRoot;
    this.imgSleep = imgSleep;
    this.ivNoDataImage = ivNoDataImage;
    this.llSleepItem = llSleepItem;
    this.llSleepTime = llSleepTime;
    this.textViewDate = textViewDate;
    this.tvSleep = tvSleep;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepMinute = tvSleepMinute;
    this.ycSleepPanelBar = ycSleepPanelBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is this layout's root, not
    // parent, which is what bind expects. When attachToParent is true the root is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSleepBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A failed check breaks to the throw after this block; the return at its end is reached only
    // when all ten lookups found a view.
    missingId: {
      id = R.id.cl_no_data_root;
      ConstraintLayout clNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataRoot == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_sleep;
      ImageView imgSleep = ViewBindings.findChildViewById(rootView, id);
      if (imgSleep == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      // The root stands in for this field, so id is left unchanged. The cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      ConstraintLayout llSleepItem = (ConstraintLayout) rootView;

      id = R.id.ll_sleep_time;
      LinearLayout llSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llSleepTime == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour;
      TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_minute;
      TextView tvSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMinute == null) {
        break missingId;
      }

      id = R.id.yc_sleep_panel_bar;
      DaySleepPanelBarMainCywee ycSleepPanelBar = ViewBindings.findChildViewById(rootView, id);
      if (ycSleepPanelBar == null) {
        break missingId;
      }

      // Both the first argument and llSleepItem are the same root view cast to ConstraintLayout.
      return new HomeItemSleepBinding((ConstraintLayout) rootView, clNoDataRoot, clRoot, imgSleep,
          ivNoDataImage, llSleepItem, llSleepTime, textViewDate, tvSleep, tvSleepHour,
          tvSleepMinute, ycSleepPanelBar);
    }
    // Example: if tv_sleep_hour and yc_sleep_panel_bar were both absent, checking stops at
    // tv_sleep_hour, and only that name, from getResourceName, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
