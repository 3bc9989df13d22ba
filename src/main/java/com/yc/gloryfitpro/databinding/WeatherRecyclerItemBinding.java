/*
 * Holds typed references to the views of the weather_recycler_item layout: a plain View, an
 * ImageView and two TextViews under a LinearLayout root. inflate passes the inflated root to bind.
 * bind looks up the four children in order and builds the holder, or throws naming the first id it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class WeatherRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class at that id.
   */
  @NonNull
  public final View itemVView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvTmpMaxMin;

  private WeatherRecyclerItemBinding(@NonNull LinearLayout rootView, @NonNull View itemVView,
      @NonNull ImageView ivWeather, @NonNull TextView tvCalendar, @NonNull TextView tvTmpMaxMin) {
    this.rootView = rootView;
    this.itemVView = itemVView;
    this.ivWeather = ivWeather;
    this.tvCalendar = tvCalendar;
    this.tvTmpMaxMin = tvTmpMaxMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is the layout root for bind. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break from any failed lookup skips the return and falls through to the exception, with id
    // set to the view that was missing.
    missingId: {
      id = R.id.itemV_view;
      View itemVView = ViewBindings.findChildViewById(rootView, id);
      if (itemVView == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_tmp_max_min;
      TextView tvTmpMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTmpMaxMin == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all four lookups pass. Any other root type ends in
      // ClassCastException.
      return new WeatherRecyclerItemBinding((LinearLayout) rootView, itemVView, ivWeather,
          tvCalendar, tvTmpMaxMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
