/*
 * Binds the activity_home_details layout. bind resolves ten required views by ID, among them an
 * MPAndroidChart LineChart and several TextViews, and keeps them in final fields beside the
 * LinearLayout root. Both inflate overloads end in bind, so a layout missing any of these views
 * cannot yield a binding.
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
import com.github.mikephil.charting.charts.LineChart;
import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the activity_home_details layout, shared by the home details screens. The root is a LinearLayout.
 */
public final class ActivityHomeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDay;

  /**
   * LineChart comes from the MPAndroidChart library. The view at this ID must be that class or a
   * subclass, because the lookup in bind casts without checking.
   */
  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, so every argument has already been checked for null.
   */
  private ActivityHomeDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout llContent, @NonNull LinearLayout llDay, @NonNull LineChart mLineChart, @NonNull TextView tvAction, @NonNull TextView tvDate, @NonNull TextView tvNext, @NonNull TextView tvPrev, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.llContent = llContent;
    this.llDay = llDay;
    this.mLineChart = mLineChart;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is unattached and carries no LayoutParams from
    // its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes LayoutParams here. Attachment is done by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_home_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the first null ends the search. With both tvNext and tvPrev
    // missing, the error names tvNext because it is looked up first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDay;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrev;
      TextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root type is verified only by this cast, which throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityHomeDetailsBinding((LinearLayout) rootView, back, llContent, llDay, mLineChart, tvAction, tvDate, tvNext, tvPrev, tvSummary, tvTitle);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
