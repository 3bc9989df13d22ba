/*
 * Holds typed references to the views of the item_dial_type layout: three RoundedImageView and
 * TextView pairs numbered 1 to 3, a LinearLayout and a title TextView. Both inflate overloads
 * funnel the inflated root into bind. bind looks up all eight children by id in a fixed order and
 * passes them to the private constructor. The root is cast to ConstraintLayout only once every
 * lookup succeeds.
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

public final class ItemDialTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBiaoPan1;

  @NonNull
  public final RoundedImageView ivBiaoPan2;

  @NonNull
  public final RoundedImageView ivBiaoPan3;

  @NonNull
  public final LinearLayout llShowMoreDial;

  @NonNull
  public final TextView tvBiaoPan1;

  @NonNull
  public final TextView tvBiaoPan2;

  @NonNull
  public final TextView tvBiaoPan3;

  @NonNull
  public final TextView tvShowTitleType;

  private ItemDialTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBiaoPan1, @NonNull RoundedImageView ivBiaoPan2,
      @NonNull RoundedImageView ivBiaoPan3, @NonNull LinearLayout llShowMoreDial,
      @NonNull TextView tvBiaoPan1, @NonNull TextView tvBiaoPan2, @NonNull TextView tvBiaoPan3,
      @NonNull TextView tvShowTitleType) {
    this.rootView = rootView;
    this.ivBiaoPan1 = ivBiaoPan1;
    this.ivBiaoPan2 = ivBiaoPan2;
    this.ivBiaoPan3 = ivBiaoPan3;
    this.llShowMoreDial = llShowMoreDial;
    this.tvBiaoPan1 = tvBiaoPan1;
    this.tvBiaoPan2 = tvBiaoPan2;
    this.tvBiaoPan3 = tvBiaoPan3;
    this.tvShowTitleType = tvShowTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is always the layout root
    // that bind expects. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dial_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Labelled block: any failed lookup breaks out here with id left at that view's id, skipping
    // the return and reaching the exception below.
    missingId: {
      // Lookups run in field order, so with several views missing the exception names the first in
      // this sequence; for example, ivBiaoPan2 is reported before tvShowTitleType.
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

      id = R.id.tvBiaoPan1;
      TextView tvBiaoPan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoPan1 == null) {
        break missingId;
      }

      id = R.id.tvBiaoPan2;
      TextView tvBiaoPan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoPan2 == null) {
        break missingId;
      }

      id = R.id.tvBiaoPan3;
      TextView tvBiaoPan3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoPan3 == null) {
        break missingId;
      }

      id = R.id.tv_show_title_type;
      TextView tvShowTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitleType == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups succeed. A root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new ItemDialTypeBinding((ConstraintLayout) rootView, ivBiaoPan1, ivBiaoPan2, ivBiaoPan3,
          llShowMoreDial, tvBiaoPan1, tvBiaoPan2, tvBiaoPan3, tvShowTitleType);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message reads
    // like <package>:id/ll_show_more_dial rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
