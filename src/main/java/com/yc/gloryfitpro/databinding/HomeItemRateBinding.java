/*
 * Binds the home_item_rate layout, whose children include a LineChart from the MPAndroidChart
 * library, to eleven public final fields. inflate produces the view tree and calls bind, which
 * looks up ten views by id in order and aliases the root ConstraintLayout as llRateItem. bind
 * constructs the binding only when every lookup found a view. A missing id ends in a
 * NullPointerException naming that id, so a live instance never carries a null field.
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

import com.github.mikephil.charting.charts.LineChart;
import com.yc.gloryfitpro.R;

public final class HomeItemRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDataRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final LinearLayout llRateDate;

  @NonNull
  public final LinearLayout llRateIndex;

  /**
   * Set to the root view rather than found by id, so it and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout llRateItem;

  @NonNull
  public final LineChart mRateLineChar;

  @NonNull
  public final TextView rateTime;

  @NonNull
  public final TextView tvRateItem;

  @NonNull
  public final TextView tvRateTitle;

  /**
   * Private; callers get instances only through bind or inflate.
   */
  private HomeItemRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView imgRate, @NonNull ImageView ivNoDataImage,
      @NonNull LinearLayout llRateDate, @NonNull LinearLayout llRateIndex,
      @NonNull ConstraintLayout llRateItem, @NonNull LineChart mRateLineChar,
      @NonNull TextView rateTime, @NonNull TextView tvRateItem, @NonNull TextView tvRateTitle) {
    this.rootView = rootView;
    this.clNoDataRoot = clNoDataRoot;
    this.clRoot = clRoot;
    this.imgRate = imgRate;
    this.ivNoDataImage = ivNoDataImage;
    this.llRateDate = llRateDate;
    this.llRateIndex = llRateIndex;
    this.llRateItem = llRateItem;
    this.mRateLineChar = mRateLineChar;
    this.rateTime = rateTime;
    this.tvRateItem = tvRateItem;
    this.tvRateTitle = tvRateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind needs, while parent, if
    // given, still sets its layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any null result breaks out of this block to the throw, so the return inside is reached only
    // when all ten views were found.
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

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.ll_rate_date;
      LinearLayout llRateDate = ViewBindings.findChildViewById(rootView, id);
      if (llRateDate == null) {
        break missingId;
      }

      id = R.id.ll_rate_index;
      LinearLayout llRateIndex = ViewBindings.findChildViewById(rootView, id);
      if (llRateIndex == null) {
        break missingId;
      }

      // Needs no lookup since it is the root. id keeps R.id.ll_rate_index, which has already been
      // found, and the cast throws ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout llRateItem = (ConstraintLayout) rootView;

      id = R.id.mRateLineChar;
      LineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.rate_time;
      TextView rateTime = ViewBindings.findChildViewById(rootView, id);
      if (rateTime == null) {
        break missingId;
      }

      id = R.id.tv_rate_item;
      TextView tvRateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRateItem == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      return new HomeItemRateBinding((ConstraintLayout) rootView, clNoDataRoot, clRoot, imgRate,
          ivNoDataImage, llRateDate, llRateIndex, llRateItem, mRateLineChar, rateTime, tvRateItem,
          tvRateTitle);
    }
    // Example: a layout without rate_time gets here after the seven lookups before it succeed, and
    // the message names rate_time, resolved to a readable name by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
