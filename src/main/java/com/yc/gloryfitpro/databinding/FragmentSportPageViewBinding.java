/*
 * Binds the fragment_sport_page_view layout to nine typed views: one ImageView, four LinearLayouts
 * and four TextViews. inflate creates the tree and passes its root to bind. bind looks up each
 * view by ID in declaration order and builds the object only if every one exists. There are no
 * nested bindings here, so all views are reached directly through this object's public fields.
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
 * Holds typed references to the views of the fragment_sport_page_view layout, one sport page of the sport tab.
 */
public final class FragmentSportPageViewBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final LinearLayout layoutTargetSet;

  @NonNull
  public final LinearLayout llCenterValue;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llNoDev;

  @NonNull
  public final TextView tvUnlinkDevStatus;

  @NonNull
  public final TextView txtHeart;

  @NonNull
  public final TextView txtLatestLabel;

  @NonNull
  public final TextView txtLatestValue;

  /**
   * Stores the nine found views plus the root unchanged. It is private, so instances come only
   * from bind.
   */
  private FragmentSportPageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddDevice, @NonNull LinearLayout layoutTargetSet, @NonNull LinearLayout llCenterValue, @NonNull LinearLayout llHeart, @NonNull LinearLayout llNoDev, @NonNull TextView tvUnlinkDevStatus, @NonNull TextView txtHeart, @NonNull TextView txtLatestLabel, @NonNull TextView txtLatestValue) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.layoutTargetSet = layoutTargetSet;
    this.llCenterValue = llCenterValue;
    this.llHeart = llHeart;
    this.llNoDev = llNoDev;
    this.tvUnlinkDevStatus = tvUnlinkDevStatus;
    this.txtHeart = txtHeart;
    this.txtLatestLabel = txtLatestLabel;
    this.txtLatestValue = txtLatestValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view as this layout's root
    // while still deriving layout params. A true attachToParent needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_sport_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPageViewBinding bind(@NonNull View rootView) {
    // The ID of the lookup in progress, which the exception uses after a break.
    int id;
    // Nine lookups run inside this block, and the first null one breaks straight to the exception.
    missingId: {
      // Order matters for error reporting. Because ivAddDevice is checked first and txtLatestValue
      // last, a layout missing both reports id/ivAddDevice.
      id = R.id.ivAddDevice;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.layoutTargetSet;
      LinearLayout layoutTargetSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetSet == null) {
        break missingId;
      }

      id = R.id.llCenterValue;
      LinearLayout llCenterValue = ViewBindings.findChildViewById(rootView, id);
      if (llCenterValue == null) {
        break missingId;
      }

      id = R.id.llHeart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.llNoDev;
      LinearLayout llNoDev = ViewBindings.findChildViewById(rootView, id);
      if (llNoDev == null) {
        break missingId;
      }

      id = R.id.tvUnlinkDevStatus;
      TextView tvUnlinkDevStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlinkDevStatus == null) {
        break missingId;
      }

      id = R.id.txtHeart;
      TextView txtHeart = ViewBindings.findChildViewById(rootView, id);
      if (txtHeart == null) {
        break missingId;
      }

      id = R.id.txtLatestLabel;
      TextView txtLatestLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestLabel == null) {
        break missingId;
      }

      id = R.id.txtLatestValue;
      TextView txtLatestValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentSportPageViewBinding((LinearLayout) rootView, ivAddDevice, layoutTargetSet, llCenterValue, llHeart, llNoDev, tvUnlinkDevStatus, txtHeart, txtLatestLabel, txtLatestValue);
    }
    // Turns the numeric ID into its package:id/entry name, so the message reads, for example,
    // "Missing required view with ID: …:id/llNoDev".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
