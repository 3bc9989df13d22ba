/*
 * Binds the activity_sos_call layout to typed references for seven child views, one of them a
 * SwipeRecyclerView. The inflate methods build the layout and hand its root to bind. bind finds
 * the seven views by ID in a fixed order and builds the binding only if all are present; otherwise
 * it throws an exception naming the first missing ID.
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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yc.gloryfitpro.R;

/**
 * Instances come only from bind through the private constructor, so all seven public fields are
 * non-null; getRoot exposes the root as a RelativeLayout.
 */
public final class ActivitySosCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivSosCallAdd;

  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGoSettingSos;

  @NonNull
  public final TextView tvSosNoContact;

  /**
   * Despite its prefix, this field is an ImageView. bind looks it up under tv_sos_no_Imageview,
   * with a capital I, which must match the layout's ID exactly.
   */
  @NonNull
  public final ImageView tvSosNoImageview;

  private ActivitySosCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivSosCallAdd, @NonNull SwipeRecyclerView mRecyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvGoSettingSos,
      @NonNull TextView tvSosNoContact, @NonNull ImageView tvSosNoImageview) {
    this.rootView = rootView;
    this.back = back;
    this.ivSosCallAdd = ivSosCallAdd;
    this.mRecyclerView = mRecyclerView;
    this.rlTitle = rlTitle;
    this.tvGoSettingSos = tvGoSettingSos;
    this.tvSosNoContact = tvSosNoContact;
    this.tvSosNoImageview = tvSosNoImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root, and
    // attaches it by hand only if asked. parent must be non-null when attachToParent is true,
    // since addView is called on it without a check.
    View root = inflater.inflate(R.layout.activity_sos_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosCallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place. For example, a missing
    // mRecyclerView leaves id as R.id.mRecyclerView for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_sos_call_add;
      ImageView ivSosCallAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSosCallAdd == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      SwipeRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_setting_sos;
      TextView tvGoSettingSos = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSettingSos == null) {
        break missingId;
      }

      id = R.id.tv_sos_no_contact;
      TextView tvSosNoContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSosNoContact == null) {
        break missingId;
      }

      id = R.id.tv_sos_no_Imageview;
      ImageView tvSosNoImageview = ViewBindings.findChildViewById(rootView, id);
      if (tvSosNoImageview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivitySosCallBinding((RelativeLayout) rootView, back, ivSosCallAdd, mRecyclerView,
          rlTitle, tvGoSettingSos, tvSosNoContact, tvSosNoImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
