/*
 * Gives typed access to the views of the activity_weather layout. inflate builds the tree from
 * that layout and passes the root to bind, and callers with an existing tree call bind directly.
 * bind looks up 26 ids one after another and wraps them in an instance only when every lookup
 * succeeds. Otherwise it throws and names the first absent id. The fields are final and public, so
 * code that reads or updates these views goes through them instead of searching the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.VpSwipeRefreshLayout;

public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts it to LinearLayout, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The declared class of each field, not its prefix, decides what bind expects. This field is a
   * LinearLayout, llWeatherAddress is a ConstraintLayout, and rlWeatherTemperature is a
   * LinearLayout. A layout change must keep the classes shown here.
   */
  @NonNull
  public final LinearLayout clWeatherMessage;

  @NonNull
  public final TextView climate;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView iconWeatherAddress;

  @NonNull
  public final ImageView ivAqi;

  @NonNull
  public final ImageView ivClimate;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivUv;

  @NonNull
  public final ConstraintLayout llWeatherAddress;

  @NonNull
  public final LinearLayout llWeatherParameter;

  @NonNull
  public final LinearLayout llWeatherTemperatureRange;

  @NonNull
  public final LinearLayout llWeatherUpdateTime;

  /**
   * A RecyclerView is required here like any other view. bind throws if this id is absent, even
   * though the list's content is not set in this class.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout rlWeatherTemperature;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView settings;

  /**
   * Declared with the project's own VpSwipeRefreshLayout class. The layout must use that exact
   * class, or a subclass of it, under this id.
   */
  @NonNull
  public final VpSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvWeatherTemperatureHighest;

  @NonNull
  public final TextView tvWeatherTemperatureLowest;

  @NonNull
  public final TextView uv;

  @NonNull
  public final TextView weatherAddress;

  @NonNull
  public final TextView weatherUpdateTime;

  /**
   * Private, so instances come only from bind, after every argument has been checked. Several
   * arguments share a type, such as 11 TextViews and 7 ImageViews, so the order here must match
   * the call in bind exactly. A swap would compile and bind the wrong views.
   */
  private ActivityWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout clWeatherMessage, @NonNull TextView climate, @NonNull TextView humidity,
      @NonNull ImageView iconWeatherAddress, @NonNull ImageView ivAqi,
      @NonNull ImageView ivClimate, @NonNull ImageView ivHumidity, @NonNull ImageView ivUv,
      @NonNull ConstraintLayout llWeatherAddress, @NonNull LinearLayout llWeatherParameter,
      @NonNull LinearLayout llWeatherTemperatureRange,
      @NonNull LinearLayout llWeatherUpdateTime, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout rlWeatherTemperature, @NonNull NestedScrollView scrollView,
      @NonNull ImageView settings, @NonNull VpSwipeRefreshLayout swipeContainer,
      @NonNull TextView temperature, @NonNull RelativeLayout title, @NonNull TextView tvAqi,
      @NonNull TextView tvWeatherTemperatureHighest,
      @NonNull TextView tvWeatherTemperatureLowest, @NonNull TextView uv,
      @NonNull TextView weatherAddress, @NonNull TextView weatherUpdateTime) {
    this.rootView = rootView;
    this.back = back;
    this.clWeatherMessage = clWeatherMessage;
    this.climate = climate;
    this.humidity = humidity;
    this.iconWeatherAddress = iconWeatherAddress;
    this.ivAqi = ivAqi;
    this.ivClimate = ivClimate;
    this.ivHumidity = ivHumidity;
    this.ivUv = ivUv;
    this.llWeatherAddress = llWeatherAddress;
    this.llWeatherParameter = llWeatherParameter;
    this.llWeatherTemperatureRange = llWeatherTemperatureRange;
    this.llWeatherUpdateTime = llWeatherUpdateTime;
    this.mRecyclerView = mRecyclerView;
    this.rlWeatherTemperature = rlWeatherTemperature;
    this.scrollView = scrollView;
    this.settings = settings;
    this.swipeContainer = swipeContainer;
    this.temperature = temperature;
    this.title = title;
    this.tvAqi = tvAqi;
    this.tvWeatherTemperatureHighest = tvWeatherTemperatureHighest;
    this.tvWeatherTemperatureLowest = tvWeatherTemperatureLowest;
    this.uv = uv;
    this.weatherAddress = weatherAddress;
    this.weatherUpdateTime = weatherUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so LayoutInflater ignores the layout_ attributes on
    // the root tag until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs. parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block gives every failed lookup a single exit point. Only a run in which all
    // lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.back;
      // Returns null when no view under rootView carries this id, which triggers the break. A view
      // with this id but an incompatible class throws ClassCastException at the assignment instead
      // of reaching the error message below.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_weather_message;
      LinearLayout clWeatherMessage = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherMessage == null) {
        break missingId;
      }

      id = R.id.climate;
      TextView climate = ViewBindings.findChildViewById(rootView, id);
      if (climate == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.icon_weather_address;
      ImageView iconWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconWeatherAddress == null) {
        break missingId;
      }

      id = R.id.iv_aqi;
      ImageView ivAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivAqi == null) {
        break missingId;
      }

      id = R.id.iv_climate;
      ImageView ivClimate = ViewBindings.findChildViewById(rootView, id);
      if (ivClimate == null) {
        break missingId;
      }

      id = R.id.iv_humidity;
      ImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.iv_uv;
      ImageView ivUv = ViewBindings.findChildViewById(rootView, id);
      if (ivUv == null) {
        break missingId;
      }

      id = R.id.ll_weather_address;
      ConstraintLayout llWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherAddress == null) {
        break missingId;
      }

      id = R.id.ll_weather_parameter;
      LinearLayout llWeatherParameter = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherParameter == null) {
        break missingId;
      }

      id = R.id.ll_weather_temperature_range;
      LinearLayout llWeatherTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherTemperatureRange == null) {
        break missingId;
      }

      id = R.id.ll_weather_update_time;
      LinearLayout llWeatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherUpdateTime == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_weather_temperature;
      LinearLayout rlWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      // This lookup relies on VpSwipeRefreshLayout being a View subclass, as findChildViewById
      // requires.
      VpSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_highest;
      TextView tvWeatherTemperatureHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureHighest == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_lowest;
      TextView tvWeatherTemperatureLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureLowest == null) {
        break missingId;
      }

      id = R.id.uv;
      TextView uv = ViewBindings.findChildViewById(rootView, id);
      if (uv == null) {
        break missingId;
      }

      id = R.id.weather_address;
      TextView weatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (weatherAddress == null) {
        break missingId;
      }

      id = R.id.weather_update_time;
      TextView weatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherUpdateTime == null) {
        break missingId;
      }

      // Runs only when all 26 lookups found a view. The cast assumes rootView is the LinearLayout
      // root of this layout, and a different root class throws ClassCastException.
      return new ActivityWeatherBinding((LinearLayout) rootView, back, clWeatherMessage, climate,
          humidity, iconWeatherAddress, ivAqi, ivClimate, ivHumidity, ivUv, llWeatherAddress,
          llWeatherParameter, llWeatherTemperatureRange, llWeatherUpdateTime, mRecyclerView,
          rlWeatherTemperature, scrollView, settings, swipeContainer, temperature, title, tvAqi,
          tvWeatherTemperatureHighest, tvWeatherTemperatureLowest, uv, weatherAddress,
          weatherUpdateTime);
    }
    // id keeps the value set just before the break. For example, if every view up to tv_aqi is
    // found and tv_aqi is not, getResourceName yields a package:id/tv_aqi name that ends the
    // message. Because the checks run in order, only the first missing id appears, even if later
    // ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a complete binding or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
