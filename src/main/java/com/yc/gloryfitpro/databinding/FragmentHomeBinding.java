/*
 * Binds the home tab layout, whose views include a refresh layout with a custom header, a nested
 * scroll view, a recycler view, weather views and an included head layout. bind looks up ten
 * descendants in a fixed order and stops at the first missing id. It then takes clHomeRoot
 * straight from the passed root rather than from a lookup. A returned binding has every field set,
 * and clHomeRoot and getRoot() refer to the same object.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.smart.ClassicsMainHeader;

/**
 * Holds typed references to the fragment_home layout (the home tab). The root, clHomeRoot, is a LinearLayout; topUi binds the included today_fold_head.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView butHomeIconSwitch;

  @NonNull
  public final ClassicsMainHeader cclhMainCircle;

  /**
   * Assigned in bind from the root itself, not found among its children, so it is never a separate
   * child view.
   */
  @NonNull
  public final LinearLayout clHomeRoot;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final TextView ivChatGpt;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlMainLayout;

  /**
   * Nested binding of the included head layout; the views inside it are reached through topUi's
   * fields.
   */
  @NonNull
  public final TodayFoldHeadBinding topUi;

  @NonNull
  public final TextView tvWeatherTemperature;

  /**
   * clHomeRoot and rootView both receive the root here, so the two fields alias one view.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView butHomeIconSwitch, @NonNull ClassicsMainHeader cclhMainCircle, @NonNull LinearLayout clHomeRoot, @NonNull ImageView iconWeather, @NonNull TextView ivChatGpt, @NonNull LinearLayout llWeather, @NonNull NestedScrollView mNestedScrollView, @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout srlMainLayout, @NonNull TodayFoldHeadBinding topUi, @NonNull TextView tvWeatherTemperature) {
    this.rootView = rootView;
    this.butHomeIconSwitch = butHomeIconSwitch;
    this.cclhMainCircle = cclhMainCircle;
    this.clHomeRoot = clHomeRoot;
    this.iconWeather = iconWeather;
    this.ivChatGpt = ivChatGpt;
    this.llWeather = llWeather;
    this.mNestedScrollView = mNestedScrollView;
    this.mRecyclerView = mRecyclerView;
    this.srlMainLayout = srlMainLayout;
    this.topUi = topUi;
    this.tvWeatherTemperature = tvWeatherTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws at the first absent id, so a returned binding never has a null field. Lookups search
   * below rootView, which is why the root's own field is handled separately near the end.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the error path after the block can name the view that
    // was not found.
    missingId: {
      id = R.id.but_home_icon_switch;
      TextView butHomeIconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (butHomeIconSwitch == null) {
        break missingId;
      }

      id = R.id.cclh_main_circle;
      ClassicsMainHeader cclhMainCircle = ViewBindings.findChildViewById(rootView, id);
      if (cclhMainCircle == null) {
        break missingId;
      }

      id = R.id.iconWeather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.ivChatGpt;
      TextView ivChatGpt = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGpt == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_main_layout;
      SmartRefreshLayout srlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlMainLayout == null) {
        break missingId;
      }

      id = R.id.top_ui;
      // Kept as a plain View because it is the include's root; TodayFoldHeadBinding.bind below
      // works with it as the root of that layout.
      View topUiView = ViewBindings.findChildViewById(rootView, id);
      if (topUiView == null) {
        break missingId;
      }
      // Bound as soon as its root is found, before tvWeatherTemperature is looked up, so this
      // nested bind runs even when a later lookup fails.
      TodayFoldHeadBinding topUi = TodayFoldHeadBinding.bind(topUiView);

      id = R.id.tvWeatherTemperature;
      TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      // findChildViewById looks below rootView and would not return the root, so the field for the
      // root's own id comes from this cast.
      LinearLayout clHomeRoot = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as clHomeRoot.
      return new FragmentHomeBinding((LinearLayout) rootView, butHomeIconSwitch, cclhMainCircle, clHomeRoot, iconWeather, ivChatGpt, llWeather, mNestedScrollView, mRecyclerView, srlMainLayout, topUi, tvWeatherTemperature);
    }
    // Converts the failed id to its resource name, such as package:id/top_ui when the include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
