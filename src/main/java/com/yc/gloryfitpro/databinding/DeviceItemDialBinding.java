/*
 * Binds the device_item_dial layout, which holds three rounded dial images, a show-more row and
 * two text views, to typed fields. inflate creates the view tree without attaching it, adds it to
 * a parent if asked, and passes it to bind; bind can also be called on an existing tree. The root
 * itself fills clDeviceDial, and the six other views are looked up in order. The first one missing
 * is reported by resource name in a NullPointerException.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yc.gloryfitpro.R;

public final class DeviceItemDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, because bind passes the root view for both fields.
   */
  @NonNull
  public final ConstraintLayout clDeviceDial;

  @NonNull
  public final RoundedImageView ivBiaoPan1;

  @NonNull
  public final RoundedImageView ivBiaoPan2;

  @NonNull
  public final RoundedImageView ivBiaoPan3;

  @NonNull
  public final LinearLayout llShowMoreDial;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvShowTitleType;

  private DeviceItemDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceDial, @NonNull RoundedImageView ivBiaoPan1,
      @NonNull RoundedImageView ivBiaoPan2, @NonNull RoundedImageView ivBiaoPan3,
      @NonNull LinearLayout llShowMoreDial, @NonNull TextView textView,
      @NonNull TextView tvShowTitleType) {
    this.rootView = rootView;
    this.clDeviceDial = clDeviceDial;
    this.ivBiaoPan1 = ivBiaoPan1;
    this.ivBiaoPan2 = ivBiaoPan2;
    this.ivBiaoPan3 = ivBiaoPan3;
    this.llShowMoreDial = llShowMoreDial;
    this.textView = textView;
    this.tvShowTitleType = tvShowTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.device_item_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemDialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than searched for, so this step never breaks out; a root that is
      // not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // exception.
      ConstraintLayout clDeviceDial = (ConstraintLayout) rootView;

      id = R.id.ivBiaoPan1;
      RoundedImageView ivBiaoPan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan1 == null) {
        break missingId;
      }

      id = R.id.ivBiaoPan2;
      RoundedImageView ivBiaoPan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan2 == null) {
        break missingId;
      }

      id = R.id.ivBiaoPan3;
      RoundedImageView ivBiaoPan3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan3 == null) {
        break missingId;
      }

      id = R.id.ll_show_more_dial;
      LinearLayout llShowMoreDial = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreDial == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_show_title_type;
      TextView tvShowTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitleType == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root is passed twice, once as the private root
      // and once as clDeviceDial.
      return new DeviceItemDialBinding((ConstraintLayout) rootView, clDeviceDial, ivBiaoPan1,
          ivBiaoPan2, ivBiaoPan3, llShowMoreDial, textView, tvShowTitleType);
    }
    // Runs only after a break, with id naming the first view that was missing, for example
    // R.id.ivBiaoPan2 if the second dial image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
