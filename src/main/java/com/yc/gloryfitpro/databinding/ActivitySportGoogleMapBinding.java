/*
 * Gives typed access to the views of the workout screen layout, so callers reach each view without
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree, or from
 * bind, which takes a tree that already exists. Both paths end in bind, the only caller of the
 * private constructor. bind looks up eighteen views by id in a fixed order and stops at the first
 * one it cannot find, so every field of a returned instance is non-null. The fields are final and
 * set once, so a binding keeps pointing at the same views for its whole life, and a re-inflated
 * layout needs a new binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.ItemSelectorMainView;
import com.yc.gloryfitpro.ui.customview.sport.ItemSelectorView;

/**
 * Holds typed references to the views of the activity_sport_google_map layout, the workout screen.
 */
public final class ActivitySportGoogleMapBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed only through getRoot. bind casts the passed
   * view to RelativeLayout, so a layout whose top element has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding, not a plain view. It is built by LayoutSportOperateBinding.bind on
   * the view found under R.id.include, and the views inside that layout are reached through its
   * fields.
   */
  @NonNull
  public final LayoutSportOperateBinding include;

  @NonNull
  public final ItemSelectorView itemFou;

  /**
   * The only ItemSelectorMainView among the item fields; the other six item slots are
   * ItemSelectorView.
   */
  @NonNull
  public final ItemSelectorMainView itemMainView;

  @NonNull
  public final ItemSelectorView itemMainView2;

  @NonNull
  public final ItemSelectorView itemOne;

  @NonNull
  public final ItemSelectorView itemOne2;

  @NonNull
  public final ItemSelectorView itemThr;

  @NonNull
  public final ItemSelectorView itemTwo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutHideContent;

  @NonNull
  public final LinearLayout layoutHideData;

  @NonNull
  public final LinearLayout llHaveGoal;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final ProgressBar targetProgress;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtFinishProgress;

  @NonNull
  public final TextView txtGoals;

  @NonNull
  public final TextView txtSignal;

  /**
   * Private so that every instance comes out of bind after all eighteen lookups have succeeded. It
   * only stores the references it is given.
   */
  private ActivitySportGoogleMapBinding(@NonNull RelativeLayout rootView, @NonNull LayoutSportOperateBinding include, @NonNull ItemSelectorView itemFou, @NonNull ItemSelectorMainView itemMainView, @NonNull ItemSelectorView itemMainView2, @NonNull ItemSelectorView itemOne, @NonNull ItemSelectorView itemOne2, @NonNull ItemSelectorView itemThr, @NonNull ItemSelectorView itemTwo, @NonNull ImageView ivArrow, @NonNull LinearLayout layoutHideContent, @NonNull LinearLayout layoutHideData, @NonNull LinearLayout llHaveGoal, @NonNull RelativeLayout rlCount, @NonNull ProgressBar targetProgress, @NonNull TextView txtCountDown, @NonNull TextView txtFinishProgress, @NonNull TextView txtGoals, @NonNull TextView txtSignal) {
    this.rootView = rootView;
    this.include = include;
    this.itemFou = itemFou;
    this.itemMainView = itemMainView;
    this.itemMainView2 = itemMainView2;
    this.itemOne = itemOne;
    this.itemOne2 = itemOne2;
    this.itemThr = itemThr;
    this.itemTwo = itemTwo;
    this.ivArrow = ivArrow;
    this.layoutHideContent = layoutHideContent;
    this.layoutHideData = layoutHideData;
    this.llHaveGoal = llHaveGoal;
    this.rlCount = rlCount;
    this.targetProgress = targetProgress;
    this.txtCountDown = txtCountDown;
    this.txtFinishProgress = txtFinishProgress;
    this.txtGoals = txtGoals;
    this.txtSignal = txtSignal;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent to resolve the root's
   * layout parameters against, and it is not attached anywhere.
   */
  @NonNull
  public static ActivitySportGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySportGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent then only supplies
    // layout parameters, and the call returns the inflated root itself, which is what bind needs.
    // Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_sport_google_map, parent, false);
    // Attaching is done by hand after inflation, adding the root as the parent's last child; with
    // a null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView with ViewBindings.findChildViewById and throws if
   * any is absent, so the result never holds a null field.
   */
  @NonNull
  public static ActivitySportGoogleMapBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the id of the view that was
    // not found.
    int id;
    // Labeled block used as a forward jump. A failed lookup breaks out to the error path after the
    // block, while full success returns from inside it.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found. Checks on the
      // views inside it belong to LayoutSportOperateBinding.bind, not to this method.
      LayoutSportOperateBinding binding_include = LayoutSportOperateBinding.bind(include);

      id = R.id.itemFou;
      ItemSelectorView itemFou = ViewBindings.findChildViewById(rootView, id);
      if (itemFou == null) {
        break missingId;
      }

      id = R.id.itemMainView;
      ItemSelectorMainView itemMainView = ViewBindings.findChildViewById(rootView, id);
      if (itemMainView == null) {
        break missingId;
      }

      id = R.id.itemMainView2;
      ItemSelectorView itemMainView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainView2 == null) {
        break missingId;
      }

      id = R.id.itemOne;
      ItemSelectorView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.itemOne2;
      ItemSelectorView itemOne2 = ViewBindings.findChildViewById(rootView, id);
      if (itemOne2 == null) {
        break missingId;
      }

      id = R.id.itemThr;
      ItemSelectorView itemThr = ViewBindings.findChildViewById(rootView, id);
      if (itemThr == null) {
        break missingId;
      }

      id = R.id.itemTwo;
      ItemSelectorView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutHideContent;
      LinearLayout layoutHideContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideContent == null) {
        break missingId;
      }

      id = R.id.layoutHideData;
      LinearLayout layoutHideData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideData == null) {
        break missingId;
      }

      id = R.id.llHaveGoal;
      LinearLayout llHaveGoal = ViewBindings.findChildViewById(rootView, id);
      if (llHaveGoal == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = ViewBindings.findChildViewById(rootView, id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.targetProgress;
      ProgressBar targetProgress = ViewBindings.findChildViewById(rootView, id);
      if (targetProgress == null) {
        break missingId;
      }

      id = R.id.txtCountDown;
      TextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txtFinishProgress;
      TextView txtFinishProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishProgress == null) {
        break missingId;
      }

      id = R.id.txtGoals;
      TextView txtGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtGoals == null) {
        break missingId;
      }

      id = R.id.txtSignal;
      TextView txtSignal = ViewBindings.findChildViewById(rootView, id);
      if (txtSignal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast to RelativeLayout matches the
      // type of the rootView field and of getRoot.
      return new ActivitySportGoogleMapBinding((RelativeLayout) rootView, binding_include, itemFou, itemMainView, itemMainView2, itemOne, itemOne2, itemThr, itemTwo, ivArrow, layoutHideContent, layoutHideData, llHaveGoal, rlCount, targetProgress, txtCountDown, txtFinishProgress, txtGoals, txtSignal);
    }
    // Turns the last id tried into its full resource name. For example, a missing itemFou gives a
    // name of the form package:id/itemFou, so the message names the view by its layout id rather
    // than by a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the missing view's name, so code catching failures
    // from bind sees this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
