/*
 * Binds the lower section of the Mine tab: one ImageView, nine RelativeLayout rows and four
 * TextViews under a LinearLayout root. inflate and bind lead to one private constructor. bind
 * checks the fourteen ids in the order the fields are declared and throws at the first miss,
 * naming it. Because many parameters share a type, the argument order in bind's return is the only
 * thing tying each view to its field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the views of the fragment_mine_bottom layout, the rows of the Mine tab (included as bottom_ui).
 */
public final class FragmentMineBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast to LinearLayout sets its type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView here. bind looks it up first, so a layout lacking it fails before any row
   * is checked.
   */
  @NonNull
  public final ImageView ivHasNewVersionApk;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHelpCenter;

  @NonNull
  public final RelativeLayout rlPermissions;

  @NonNull
  public final RelativeLayout rlPhysiological;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlThirdPartyProgram;

  @NonNull
  public final RelativeLayout rlTrainingPlan;

  @NonNull
  public final RelativeLayout rlUnitSettings;

  @NonNull
  public final RelativeLayout rlWeekly;

  @NonNull
  public final TextView tvMineSportCalValue;

  @NonNull
  public final TextView tvMineSportDurationValue;

  @NonNull
  public final TextView tvMineSportTimesValue;

  @NonNull
  public final TextView tvToSetSportGoal;

  /**
   * Nine parameters share RelativeLayout and four share TextView, so two swapped arguments would
   * go unnoticed at build time. The call in bind must follow this order exactly.
   */
  private FragmentMineBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHasNewVersionApk,
      @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlHelpCenter,
      @NonNull RelativeLayout rlPermissions,
      @NonNull RelativeLayout rlPhysiological,
      @NonNull RelativeLayout rlSettings,
      @NonNull RelativeLayout rlThirdPartyProgram,
      @NonNull RelativeLayout rlTrainingPlan,
      @NonNull RelativeLayout rlUnitSettings,
      @NonNull RelativeLayout rlWeekly,
      @NonNull TextView tvMineSportCalValue,
      @NonNull TextView tvMineSportDurationValue,
      @NonNull TextView tvMineSportTimesValue,
      @NonNull TextView tvToSetSportGoal) {
    this.rootView = rootView;
    this.ivHasNewVersionApk = ivHasNewVersionApk;
    this.rlFeedback = rlFeedback;
    this.rlHelpCenter = rlHelpCenter;
    this.rlPermissions = rlPermissions;
    this.rlPhysiological = rlPhysiological;
    this.rlSettings = rlSettings;
    this.rlThirdPartyProgram = rlThirdPartyProgram;
    this.rlTrainingPlan = rlTrainingPlan;
    this.rlUnitSettings = rlUnitSettings;
    this.rlWeekly = rlWeekly;
    this.tvMineSportCalValue = tvMineSportCalValue;
    this.tvMineSportDurationValue = tvMineSportDurationValue;
    this.tvMineSportTimesValue = tvMineSportTimesValue;
    this.tvToSetSportGoal = tvToSetSportGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root is returned and handed to bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_mine_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any absent id makes this method throw instead of returning, so it never returns a binding with
   * a null field.
   */
  @NonNull
  public static FragmentMineBottomBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen lookups, the message after the block tells which one failed. If rl_weekly is
    // absent, for instance, id holds R.id.rl_weekly and the four TextView lookups after it never
    // run.
    missingId: {
      id = R.id.iv_has_new_version_apk;
      ImageView ivHasNewVersionApk = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewVersionApk == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_help_center;
      RelativeLayout rlHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpCenter == null) {
        break missingId;
      }

      id = R.id.rl_permissions;
      RelativeLayout rlPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissions == null) {
        break missingId;
      }

      id = R.id.rl_physiological;
      RelativeLayout rlPhysiological = ViewBindings.findChildViewById(rootView, id);
      if (rlPhysiological == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_third_party_program;
      RelativeLayout rlThirdPartyProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdPartyProgram == null) {
        break missingId;
      }

      id = R.id.rl_training_plan;
      RelativeLayout rlTrainingPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainingPlan == null) {
        break missingId;
      }

      id = R.id.rl_unit_settings;
      RelativeLayout rlUnitSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlUnitSettings == null) {
        break missingId;
      }

      id = R.id.rl_weekly;
      RelativeLayout rlWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rlWeekly == null) {
        break missingId;
      }

      // The last four lookups are TextViews. A view found under one of these ids but of another
      // type would throw a ClassCastException at this assignment rather than reaching the
      // missing-view message.
      id = R.id.tv_mine_sport_cal_value;
      TextView tvMineSportCalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportCalValue == null) {
        break missingId;
      }

      id = R.id.tv_mine_sport_duration_value;
      TextView tvMineSportDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_mine_sport_times_value;
      TextView tvMineSportTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSportTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_to_set_sport_goal;
      TextView tvToSetSportGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvToSetSportGoal == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the argument order repeats the constructor's
      // parameter order.
      return new FragmentMineBottomBinding((LinearLayout) rootView, ivHasNewVersionApk, rlFeedback, rlHelpCenter, rlPermissions, rlPhysiological, rlSettings, rlThirdPartyProgram, rlTrainingPlan, rlUnitSettings, rlWeekly, tvMineSportCalValue, tvMineSportDurationValue, tvMineSportTimesValue, tvToSetSportGoal);
    }
    // Resolves the int id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
