/*
 * Binds the fragment_mine layout: an app bar with a collapsing toolbar, a background image, a
 * nested scroll view and two included sub-layouts, each wrapped in its own binding class. inflate
 * builds the tree detached, adds it to a parent if asked, and hands it to bind. bind looks up each
 * required view by id in a fixed order. For the two included layouts it finds the include's root
 * view and passes it to the matching binding's bind, so their children are bound as well. The
 * first missing view stops the process with a NullPointerException naming its id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yc.gloryfitpro.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a nested binding rather than a view; its getRoot gives the included bottom view, and its
   * fields give that layout's children.
   */
  @NonNull
  public final FragmentMineBottomBinding bottomUi;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentMineTopBinding toolbar1;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FragmentMineBottomBinding bottomUi, @NonNull ImageView ivMineTopBg,
      @NonNull NestedScrollView mNestedScrollView, @NonNull Toolbar toolbar,
      @NonNull FragmentMineTopBinding toolbar1, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomUi = bottomUi;
    this.ivMineTopBg = ivMineTopBg;
    this.mNestedScrollView = mNestedScrollView;
    this.toolbar = toolbar;
    this.toolbar1 = toolbar1;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_ui;
      View bottomUi = ViewBindings.findChildViewById(rootView, id);
      if (bottomUi == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the exception leaves
      // this method before the later ids are checked.
      FragmentMineBottomBinding bindingBottomUi = FragmentMineBottomBinding.bind(bottomUi);

      id = R.id.iv_mine_top_bg;
      ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBg == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // This binding for the top layout is distinct from the Toolbar found under R.id.toolbar just
      // above, although both names start with toolbar.
      FragmentMineTopBinding bindingToolbar1 = FragmentMineTopBinding.bind(toolbar1);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All views and both nested bindings exist here; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentMineBinding((FrameLayout) rootView, appBar, bindingBottomUi, ivMineTopBg,
          mNestedScrollView, toolbar, bindingToolbar1, toolbarLayout);
    }
    // Only missing views of this layout reach this point, since failures inside the nested
    // bindings leave through their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
