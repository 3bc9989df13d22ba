/*
 * Binds the date_time_dialog layout to typed fields, so callers reach its two buttons, two wheel
 * views, title and date text without repeated view lookups. An instance comes either from inflate,
 * which builds the view tree and passes it to bind, or from bind on a tree the caller already
 * holds. bind looks up the nine required children in a fixed order and builds the object only when
 * all are found. Otherwise it throws, naming the first id that was missing.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

public final class DateTimeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; bind casts
   * the tree's root to RelativeLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llWheelViewLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final WheelView wheel1;

  @NonNull
  public final WheelView wheel2;

  private DateTimeDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull Button cancel, @NonNull Button confirm, @NonNull LinearLayout ll,
      @NonNull LinearLayout llWheelViewLayout, @NonNull TextView title,
      @NonNull TextView tvDateTime, @NonNull WheelView wheel1, @NonNull WheelView wheel2) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.confirm = confirm;
    this.ll = ll;
    this.llWheelViewLayout = llWheelViewLayout;
    this.title = title;
    this.tvDateTime = tvDateTime;
    this.wheel1 = wheel1;
    this.wheel2 = wheel2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the inflater can use the parent
    // when creating the root's layout params while adding is done by the next step; when
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.date_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the view that was not found, so the code
    // after the block runs only on failure; success returns from inside the block.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_WheelView_layout;
      LinearLayout llWheelViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWheelViewLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.wheel1;
      WheelView wheel1 = ViewBindings.findChildViewById(rootView, id);
      if (wheel1 == null) {
        break missingId;
      }

      id = R.id.wheel2;
      WheelView wheel2 = ViewBindings.findChildViewById(rootView, id);
      if (wheel2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new DateTimeDialogBinding((RelativeLayout) rootView, bottomLine, cancel, confirm, ll,
          llWheelViewLayout, title, tvDateTime, wheel1, wheel2);
    }
    // getResourceName turns the numeric id into its resource name, so a missing wheel2 is reported
    // by the name of R.id.wheel2 rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
