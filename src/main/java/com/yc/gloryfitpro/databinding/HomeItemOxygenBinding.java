/*
 * Binds the home_item_oxygen layout. inflate builds the tree from the layout resource, and bind
 * collects twelve views into final fields, one of which is the ConstraintLayout root itself under
 * a second name. Views are fetched in a fixed order, and the first missing one aborts the whole
 * bind with a NullPointerException naming its id, so a constructed binding never holds a null
 * field. getRoot and llOxygenItem return the same object.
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
import com.yc.gloryfitpro.ui.customview.home.DayMainOxygenPanelBar;

public final class HomeItemOxygenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDataRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iconOxygen;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final LinearLayout llOxygenDate;

  @NonNull
  public final LinearLayout llOxygenIndex;

  /**
   * Not looked up by id: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llOxygenItem;

  @NonNull
  public final DayMainOxygenPanelBar mOxygenPanelChar;

  @NonNull
  public final TextView oxygenTime;

  @NonNull
  public final TextView oxygenUnit;

  @NonNull
  public final TextView tvOxygen;

  @NonNull
  public final TextView tvOxygenItem;

  /**
   * Only bind calls this, after all eleven id lookups succeeded.
   */
  private HomeItemOxygenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView iconOxygen, @NonNull ImageView ivNoDataImage,
      @NonNull LinearLayout llOxygenDate, @NonNull LinearLayout llOxygenIndex,
      @NonNull ConstraintLayout llOxygenItem, @NonNull DayMainOxygenPanelBar mOxygenPanelChar,
      @NonNull TextView oxygenTime, @NonNull TextView oxygenUnit, @NonNull TextView tvOxygen,
      @NonNull TextView tvOxygenItem) {
    this.rootView = rootView;
    this.clNoDataRoot = clNoDataRoot;
    this.clRoot = clRoot;
    this.iconOxygen = iconOxygen;
    this.ivNoDataImage = ivNoDataImage;
    this.llOxygenDate = llOxygenDate;
    this.llOxygenIndex = llOxygenIndex;
    this.llOxygenItem = llOxygenItem;
    this.mOxygenPanelChar = mOxygenPanelChar;
    this.oxygenTime = oxygenTime;
    this.oxygenUnit = oxygenUnit;
    this.tvOxygen = tvOxygen;
    this.tvOxygenItem = tvOxygenItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent with attachToRoot false lets parent supply layout params while the
    // call still returns the layout's own root. With true it would return parent, and bind would
    // search the wrong view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOxygenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling to the throw below
    // with id still set to the view that was not found.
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

      id = R.id.icon_oxygen;
      ImageView iconOxygen = ViewBindings.findChildViewById(rootView, id);
      if (iconOxygen == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.ll_oxygen_date;
      LinearLayout llOxygenDate = ViewBindings.findChildViewById(rootView, id);
      if (llOxygenDate == null) {
        break missingId;
      }

      id = R.id.ll_oxygen_index;
      LinearLayout llOxygenIndex = ViewBindings.findChildViewById(rootView, id);
      if (llOxygenIndex == null) {
        break missingId;
      }

      // No lookup and no change to id here, since this view is the root. The cast throws
      // ClassCastException if the root is another layout type, before any later lookup runs.
      ConstraintLayout llOxygenItem = (ConstraintLayout) rootView;

      id = R.id.mOxygenPanelChar;
      DayMainOxygenPanelBar mOxygenPanelChar = ViewBindings.findChildViewById(rootView, id);
      if (mOxygenPanelChar == null) {
        break missingId;
      }

      id = R.id.oxygen_time;
      TextView oxygenTime = ViewBindings.findChildViewById(rootView, id);
      if (oxygenTime == null) {
        break missingId;
      }

      id = R.id.oxygen_unit;
      TextView oxygenUnit = ViewBindings.findChildViewById(rootView, id);
      if (oxygenUnit == null) {
        break missingId;
      }

      id = R.id.tv_oxygen;
      TextView tvOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygen == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_item;
      TextView tvOxygenItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenItem == null) {
        break missingId;
      }

      return new HomeItemOxygenBinding((ConstraintLayout) rootView, clNoDataRoot, clRoot, iconOxygen,
          ivNoDataImage, llOxygenDate, llOxygenIndex, llOxygenItem, mOxygenPanelChar, oxygenTime,
          oxygenUnit, tvOxygen, tvOxygenItem);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    // For example, a layout lacking oxygen_unit fails here after the oxygen_time lookup succeeded,
    // and the message names oxygen_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
