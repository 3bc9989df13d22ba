/*
 * Gives typed access to a layout holding a back TextView, a WebView and a progress bar. inflate
 * builds the tree and passes its root to bind. bind finds each view by id and either returns a
 * binding with all three set or throws, naming the first missing id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the activity_strava_authentication layout.
 */
public final class ActivityStravaAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final WebView loginWebview;

  @NonNull
  public final ProgressBar webviewProgressBar;

  private ActivityStravaAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull WebView loginWebview, @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.back = back;
    this.loginWebview = loginWebview;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStravaAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStravaAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. Attaching, if asked for,
    // follows as a separate addView call, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_strava_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStravaAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run back, loginWebview, webviewProgressBar. id keeps the last one tried, so the
    // exception names the first view that is absent.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loginWebview;
      WebView loginWebview = ViewBindings.findChildViewById(rootView, id);
      if (loginWebview == null) {
        break missingId;
      }

      id = R.id.webviewProgressBar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type fails here with a
      // ClassCastException, not with the missing-view message.
      return new ActivityStravaAuthenticationBinding((LinearLayout) rootView, back, loginWebview, webviewProgressBar);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
