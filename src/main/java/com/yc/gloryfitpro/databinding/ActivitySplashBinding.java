/*
 * Binds the splash layout to its two looked-up child views, an ImageView and a TextView. The
 * inflate methods build activity_splash and pass the root to bind. bind returns a binding only
 * when both IDs are found and otherwise throws with the missing ID's resource name.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView llSplashCenterItem;

  @NonNull
  public final TextView tvText;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView llSplashCenterItem, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llSplashCenterItem = llSplashCenterItem;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent; attaching is
    // done afterward by addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llSplashCenterItem;
      ImageView llSplashCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (llSplashCenterItem == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout root to be a
      // RelativeLayout; otherwise a ClassCastException is thrown here.
      return new ActivitySplashBinding((RelativeLayout) rootView, llSplashCenterItem, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
