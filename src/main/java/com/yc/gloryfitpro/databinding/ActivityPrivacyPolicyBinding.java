/*
 * Both inflate overloads inflate activity_privacy_policy and pass the tree to bind. bind looks up
 * the back ImageView, the title TextView, the WebView and the ProgressBar in that order and throws
 * on the first one that is absent. getRoot returns the LinearLayout to install as content.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the four views of activity_privacy_policy that the policy and agreement pages read. It is
 * built only when all exist under a LinearLayout root.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgressBar;

  /**
   * Only bind calls this, after confirming each view is present.
   */
  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView tvTitle, @NonNull WebView webview, @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.webview = webview;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its XML layout_ attributes give no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides LayoutParams; the addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the view that was
    // missing.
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progress_bar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other kind of ViewGroup.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, back, tvTitle, webview,
          webviewProgressBar);
    }
    // Turns the failed ID into its resource name, for example one ending in
    // id/webview_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
