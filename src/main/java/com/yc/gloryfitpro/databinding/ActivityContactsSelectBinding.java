/*
 * Turns the contacts selection layout into a binding object. The inflate overloads build the view
 * tree, and bind resolves eleven required child views by ID into final fields next to the
 * LinearLayout root. Because bind either fills every field or throws, callers can use any field
 * without null checks. The fields include an EditText, a RecyclerView, a SwitchCityLetterListView
 * and several ImageView and TextView pairs.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.SwitchCityLetterListView;

/**
 * Holds typed references to the views of the activity_contacts_select layout.
 */
public final class ActivityContactsSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final LinearLayout llContactCount;

  @NonNull
  public final TextView tvContactCount;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Like every field here, the view at this ID must be assignable to SwitchCityLetterListView,
   * because the lookup in bind casts without checking.
   */
  @NonNull
  public final SwitchCityLetterListView MyLetterListView01;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvSelect;

  /**
   * Receives views that bind has already verified; the argument order must match the constructor
   * call at the end of bind.
   */
  private ActivityContactsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView tvTitle,
      @NonNull EditText etSearchKey,
      @NonNull LinearLayout llContactCount,
      @NonNull TextView tvContactCount,
      @NonNull RecyclerView mRecyclerView,
      @NonNull SwitchCityLetterListView MyLetterListView01,
      @NonNull ImageView imgInput,
      @NonNull TextView tvInput,
      @NonNull ImageView imgSelect,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.etSearchKey = etSearchKey;
    this.llContactCount = llContactCount;
    this.tvContactCount = tvContactCount;
    this.mRecyclerView = mRecyclerView;
    this.MyLetterListView01 = MyLetterListView01;
    this.imgInput = imgInput;
    this.tvInput = tvInput;
    this.imgSelect = imgSelect;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflation only borrows the parent's
    // LayoutParams. Attaching happens on the next line and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contacts_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a jump out of this block it still names the
    // view that was not found.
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

      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.ll_contact_count;
      LinearLayout llContactCount = ViewBindings.findChildViewById(rootView, id);
      if (llContactCount == null) {
        break missingId;
      }

      id = R.id.tv_contact_count;
      TextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCount == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.MyLetterListView01;
      SwitchCityLetterListView MyLetterListView01 = ViewBindings.findChildViewById(rootView, id);
      if (MyLetterListView01 == null) {
        break missingId;
      }

      id = R.id.img_input;
      ImageView imgInput = ViewBindings.findChildViewById(rootView, id);
      if (imgInput == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root's type is checked only here. A layout whose root is not a LinearLayout passes
      // every lookup and then fails this cast with ClassCastException.
      return new ActivityContactsSelectBinding((LinearLayout) rootView, back, tvTitle, etSearchKey, llContactCount, tvContactCount, mRecyclerView, MyLetterListView01, imgInput, tvInput, imgSelect, tvSelect);
    }
    // Reached only through a break. The message carries the resource name: a missing search field,
    // for example, gives a name ending in id/et_search_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
