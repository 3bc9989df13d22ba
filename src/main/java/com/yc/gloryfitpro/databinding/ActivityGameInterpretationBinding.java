/*
 * Binds the activity_game_interpretation layout. The inflate overloads build the tree, and bind
 * resolves five required views (a back ImageView, two TextViews, a second ImageView and a Button)
 * into final fields beside the LinearLayout root. bind returns a binding only when all five exist.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the activity_game_interpretation layout.
 */
public final class ActivityGameInterpretationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView nivGameImage;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final Button butStart;

  /**
   * Called only from bind, after all five lookups succeeded.
   */
  private ActivityGameInterpretationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView tvTitle,
      @NonNull ImageView nivGameImage,
      @NonNull TextView tvGameDescription,
      @NonNull Button butStart) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.nivGameImage = nivGameImage;
    this.tvGameDescription = tvGameDescription;
    this.butStart = butStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes produce no
    // LayoutParams; the caller installs the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes LayoutParams; when attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameInterpretationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order back, tv_title, niv_game_image, tv_game_description, butStart, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.niv_game_image;
      ImageView nivGameImage = ViewBindings.findChildViewById(rootView, id);
      if (nivGameImage == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      TextView tvGameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.butStart;
      Button butStart = ViewBindings.findChildViewById(rootView, id);
      if (butStart == null) {
        break missingId;
      }

      return new ActivityGameInterpretationBinding((LinearLayout) rootView, back, tvTitle, nivGameImage, tvGameDescription, butStart);
    }
    // Maps the failed ID to its resource name for the message, for example one ending in
    // id/butStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
