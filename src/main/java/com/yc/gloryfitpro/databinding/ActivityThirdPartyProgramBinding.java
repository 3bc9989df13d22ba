/*
 * Binds the layout of a screen listing linked external services: a back ImageView and five
 * RelativeLayout rows, each found by its own id. Calls flow from inflate to bind to the private
 * constructor. bind checks the six ids in declaration order, and the first miss aborts with an
 * exception naming it, so a partly filled binding is never returned.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the views of the activity_third_party_program layout: the back button and one row per linked service.
 */
public final class ActivityThirdPartyProgramBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the passed view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlHealthConnect;

  @NonNull
  public final RelativeLayout rlStrava;

  @NonNull
  public final RelativeLayout rlTmallGenie;

  @NonNull
  public final RelativeLayout wechatInterface;

  /**
   * Five parameters share the RelativeLayout type, so a swapped argument in the call from bind
   * would still compile and bind rows to the wrong fields. Keep the argument order in bind's
   * return in step with this list.
   */
  private ActivityThirdPartyProgramBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull RelativeLayout rlAlipay,
      @NonNull RelativeLayout rlHealthConnect,
      @NonNull RelativeLayout rlStrava,
      @NonNull RelativeLayout rlTmallGenie,
      @NonNull RelativeLayout wechatInterface) {
    this.rootView = rootView;
    this.back = back;
    this.rlAlipay = rlAlipay;
    this.rlHealthConnect = rlHealthConnect;
    this.rlStrava = rlStrava;
    this.rlTmallGenie = rlTmallGenie;
    this.wechatInterface = wechatInterface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that inflate returns the layout root rather than the
    // parent. The optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_third_party_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If rl_health_connect is missing, for example, control leaves the
    // block with id equal to R.id.rl_health_connect, the message names that view, and the later
    // ids are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_health_connect;
      RelativeLayout rlHealthConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthConnect == null) {
        break missingId;
      }

      id = R.id.rl_strava;
      RelativeLayout rlStrava = ViewBindings.findChildViewById(rootView, id);
      if (rlStrava == null) {
        break missingId;
      }

      id = R.id.rl_tmall_genie;
      RelativeLayout rlTmallGenie = ViewBindings.findChildViewById(rootView, id);
      if (rlTmallGenie == null) {
        break missingId;
      }

      id = R.id.wechat_interface;
      RelativeLayout wechatInterface = ViewBindings.findChildViewById(rootView, id);
      if (wechatInterface == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters one for one.
      return new ActivityThirdPartyProgramBinding((LinearLayout) rootView, back, rlAlipay, rlHealthConnect, rlStrava, rlTmallGenie, wechatInterface);
    }
    // Resolves the failed int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
