/*
 * Binds the fragment_sport layout to typed fields. Either inflate overload builds the view tree
 * and passes its root to bind, which finds six required children by id, and getRoot hands back the
 * RelativeLayout at the top. Every instance comes out of bind, so each field is a non-null view
 * that is set once. A layout missing any of the six ids makes bind throw rather than return a
 * partial binding.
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
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.HomeEnTabLayout;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final ViewPager mViewPage;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RelativeLayout rlSportTopP;

  @NonNull
  public final HomeEnTabLayout tabCode;

  @NonNull
  public final ImageView txtAdd;

  /**
   * Private, so instances exist only after bind has checked each view for null.
   */
  private FragmentSportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMineTopBg,
      @NonNull ViewPager mViewPage, @NonNull TextView personName,
      @NonNull RelativeLayout rlSportTopP, @NonNull HomeEnTabLayout tabCode,
      @NonNull ImageView txtAdd) {
    this.rootView = rootView;
    this.ivMineTopBg = ivMineTopBg;
    this.mViewPage = mViewPage;
    this.personName = personName;
    this.rlSportTopP = rlSportTopP;
    this.tabCode = tabCode;
    this.txtAdd = txtAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would then return parent
    // rather than the layout's root, and bind needs that root. Attaching by hand afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_mine_top_bg;
      ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBg == null) {
        break missingId;
      }

      id = R.id.mViewPage;
      ViewPager mViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mViewPage == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rl_sport_top_p;
      RelativeLayout rlSportTopP = ViewBindings.findChildViewById(rootView, id);
      if (rlSportTopP == null) {
        break missingId;
      }

      id = R.id.tab_code;
      HomeEnTabLayout tabCode = ViewBindings.findChildViewById(rootView, id);
      if (tabCode == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      ImageView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentSportBinding((RelativeLayout) rootView, ivMineTopBg, mViewPage, personName,
          rlSportTopP, tabCode, txtAdd);
    }
    // Reached only through a break, with id still holding the failed lookup. If tab_code and
    // txtAdd were both absent, the message names tab_code, because checking stops at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
