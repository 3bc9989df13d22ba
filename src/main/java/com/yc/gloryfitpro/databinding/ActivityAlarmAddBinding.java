/*
 * Binds the views of the activity_alarm_add layout to typed final fields: inflate creates the view
 * tree and passes it to bind, which looks up each required child by ID and builds the binding. The
 * first missing child stops the lookup and raises a NullPointerException that names that ID, so a
 * returned binding always has every field set.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

/**
 * Holds typed references to the views of the activity_alarm_add layout.
 */
public final class ActivityAlarmAddBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to LinearLayout, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmEditCha;

  @NonNull
  public final ImageView alarmEditGou;

  @NonNull
  public final WheelView wheelView0;

  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  @NonNull
  public final LinearLayout rlAlarmCycle;

  @NonNull
  public final TextView tvAlarmCycle;

  @NonNull
  public final EditText etAlarmClockNote;

  private ActivityAlarmAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alarmEditCha,
      @NonNull ImageView alarmEditGou,
      @NonNull WheelView wheelView0,
      @NonNull WheelView wheelView1,
      @NonNull WheelView wheelView2,
      @NonNull LinearLayout rlAlarmCycle,
      @NonNull TextView tvAlarmCycle,
      @NonNull EditText etAlarmClockNote) {
    this.rootView = rootView;
    this.alarmEditCha = alarmEditCha;
    this.alarmEditGou = alarmEditGou;
    this.wheelView0 = wheelView0;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
    this.rlAlarmCycle = rlAlarmCycle;
    this.tvAlarmCycle = tvAlarmCycle;
    this.etAlarmClockNote = etAlarmClockNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created detached and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so the parent still
    // supplies layout parameters while bind runs on the new root rather than on the parent; parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_alarm_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmAddBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID it just tried,
    // and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.alarm_edit_cha;
      ImageView alarmEditCha = ViewBindings.findChildViewById(rootView, id);
      if (alarmEditCha == null) {
        break missingId;
      }

      id = R.id.alarm_edit_gou;
      ImageView alarmEditGou = ViewBindings.findChildViewById(rootView, id);
      if (alarmEditGou == null) {
        break missingId;
      }

      id = R.id.wheelView0;
      WheelView wheelView0 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView0 == null) {
        break missingId;
      }

      // Example: if wheelView1 is absent, id holds R.id.wheelView1 at the break, and the exception
      // names that resource even though wheelView0 was found.
      id = R.id.wheelView1;
      WheelView wheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wheelView2;
      WheelView wheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView2 == null) {
        break missingId;
      }

      id = R.id.rl_alarm_cycle;
      LinearLayout rlAlarmCycle = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmCycle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_cycle;
      TextView tvAlarmCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCycle == null) {
        break missingId;
      }

      id = R.id.et_alarm_clock_note;
      EditText etAlarmClockNote = ViewBindings.findChildViewById(rootView, id);
      if (etAlarmClockNote == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the unchecked cast requires the root to
      // be a LinearLayout.
      return new ActivityAlarmAddBinding((LinearLayout) rootView, alarmEditCha, alarmEditGou, wheelView0, wheelView1, wheelView2, rlAlarmCycle, tvAlarmCycle, etAlarmClockNote);
    }
    // getResourceName turns the int ID into its resource name for the message, and it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
