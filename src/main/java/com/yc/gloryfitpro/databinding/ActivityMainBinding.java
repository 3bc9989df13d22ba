/*
 * Binds the 19 required views of the activity_main layout to final fields so callers use them with
 * their declared types. inflate builds the tree from R.layout.activity_main, adds it to a parent
 * when asked, and then hands it to bind; bind can also take a tree that already exists. bind finds
 * each id in a fixed order, stops at the first missing one and throws with its resource name;
 * otherwise it builds the binding with the root cast to RelativeLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.CustomViewPager;

/**
 * Each instance only holds references. The views stay owned by their tree, and the fields keep
 * pointing at the views found when bind ran.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four bottom groups each get an ImageButton, a LinearLayout and a TextView. Field names copy
   * the ids letter for letter, so bottomImgPersonancenter matches bottom_img_personancenter.
   */
  @NonNull
  public final ImageButton bottomImgHomepage;

  @NonNull
  public final ImageButton bottomImgPersonancenter;

  @NonNull
  public final ImageButton bottomImgSmartplay;

  @NonNull
  public final ImageButton bottomImgWorkout;

  @NonNull
  public final LinearLayout bottomLayoutHomepage;

  @NonNull
  public final LinearLayout bottomLayoutPersonalcenter;

  @NonNull
  public final LinearLayout bottomLayoutSmartplay;

  @NonNull
  public final LinearLayout bottomLayoutWorkout;

  @NonNull
  public final TextView bottomTextHomepage;

  @NonNull
  public final TextView bottomTextPersonalcenter;

  @NonNull
  public final TextView bottomTextSmartplay;

  @NonNull
  public final TextView bottomTextWorkout;

  @NonNull
  public final LinearLayout quitBar;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final View vCloseBack;

  /**
   * Typed as CustomViewPager; the assignment in bind fails with ClassCastException if vp_main
   * belongs to a view of another class.
   */
  @NonNull
  public final CustomViewPager vpMain;

  /**
   * The three yc_quit_bar text views are bound alongside quitBar as separate fields, so each can
   * be reached directly.
   */
  @NonNull
  public final TextView ycQuitBarCancel;

  @NonNull
  public final TextView ycQuitBarQuit;

  @NonNull
  public final TextView ycQuitBarTrunback;

  /**
   * Only bind calls this, after every lookup has succeeded. Arguments are positional, so a new
   * view needs a field, a parameter here and a matching argument in bind.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bottomImgHomepage, @NonNull ImageButton bottomImgPersonancenter,
      @NonNull ImageButton bottomImgSmartplay, @NonNull ImageButton bottomImgWorkout,
      @NonNull LinearLayout bottomLayoutHomepage, @NonNull LinearLayout bottomLayoutPersonalcenter,
      @NonNull LinearLayout bottomLayoutSmartplay, @NonNull LinearLayout bottomLayoutWorkout,
      @NonNull TextView bottomTextHomepage, @NonNull TextView bottomTextPersonalcenter,
      @NonNull TextView bottomTextSmartplay, @NonNull TextView bottomTextWorkout,
      @NonNull LinearLayout quitBar, @NonNull RelativeLayout rlBottomLayout, @NonNull View vCloseBack,
      @NonNull CustomViewPager vpMain, @NonNull TextView ycQuitBarCancel,
      @NonNull TextView ycQuitBarQuit, @NonNull TextView ycQuitBarTrunback) {
    this.rootView = rootView;
    this.bottomImgHomepage = bottomImgHomepage;
    this.bottomImgPersonancenter = bottomImgPersonancenter;
    this.bottomImgSmartplay = bottomImgSmartplay;
    this.bottomImgWorkout = bottomImgWorkout;
    this.bottomLayoutHomepage = bottomLayoutHomepage;
    this.bottomLayoutPersonalcenter = bottomLayoutPersonalcenter;
    this.bottomLayoutSmartplay = bottomLayoutSmartplay;
    this.bottomLayoutWorkout = bottomLayoutWorkout;
    this.bottomTextHomepage = bottomTextHomepage;
    this.bottomTextPersonalcenter = bottomTextPersonalcenter;
    this.bottomTextSmartplay = bottomTextSmartplay;
    this.bottomTextWorkout = bottomTextWorkout;
    this.quitBar = quitBar;
    this.rlBottomLayout = rlBottomLayout;
    this.vCloseBack = vCloseBack;
    this.vpMain = vpMain;
    this.ycQuitBarCancel = ycQuitBarCancel;
    this.ycQuitBarQuit = ycQuitBarQuit;
    this.ycQuitBarTrunback = ycQuitBarTrunback;
  }

  /**
   * Returns RelativeLayout instead of View, so callers get the root's concrete type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from a parent; the caller
    // must place it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root that bind
    // needs; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here and leaves id set to the missing resource. For example, without
    // vp_main in the layout, bind stops right after the vCloseBack lookup and reports vp_main.
    missingId: {
      id = R.id.bottom_img_homepage;
      ImageButton bottomImgHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_img_personancenter;
      ImageButton bottomImgPersonancenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgPersonancenter == null) {
        break missingId;
      }

      id = R.id.bottom_img_smartplay;
      ImageButton bottomImgSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_img_workout;
      ImageButton bottomImgWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgWorkout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_homepage;
      LinearLayout bottomLayoutHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_layout_personalcenter;
      LinearLayout bottomLayoutPersonalcenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutPersonalcenter == null) {
        break missingId;
      }

      id = R.id.bottom_layout_smartplay;
      LinearLayout bottomLayoutSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_layout_workout;
      LinearLayout bottomLayoutWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutWorkout == null) {
        break missingId;
      }

      id = R.id.bottom_text_homepage;
      TextView bottomTextHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_text_personalcenter;
      TextView bottomTextPersonalcenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextPersonalcenter == null) {
        break missingId;
      }

      id = R.id.bottom_text_smartplay;
      TextView bottomTextSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_text_workout;
      TextView bottomTextWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextWorkout == null) {
        break missingId;
      }

      id = R.id.quit_bar;
      LinearLayout quitBar = ViewBindings.findChildViewById(rootView, id);
      if (quitBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      // The id vCloseBack is already in camel case, so the field name matches it unchanged; its
      // View type accepts a view of any class.
      id = R.id.vCloseBack;
      View vCloseBack = ViewBindings.findChildViewById(rootView, id);
      if (vCloseBack == null) {
        break missingId;
      }

      id = R.id.vp_main;
      CustomViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      id = R.id.yc_quit_bar_cancel;
      TextView ycQuitBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (ycQuitBarCancel == null) {
        break missingId;
      }

      id = R.id.yc_quit_bar_quit;
      TextView ycQuitBarQuit = ViewBindings.findChildViewById(rootView, id);
      if (ycQuitBarQuit == null) {
        break missingId;
      }

      id = R.id.yc_quit_bar_trunback;
      TextView ycQuitBarTrunback = ViewBindings.findChildViewById(rootView, id);
      if (ycQuitBarTrunback == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed; the cast throws ClassCastException if the
      // tree's root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomImgHomepage,
          bottomImgPersonancenter, bottomImgSmartplay, bottomImgWorkout, bottomLayoutHomepage,
          bottomLayoutPersonalcenter, bottomLayoutSmartplay, bottomLayoutWorkout, bottomTextHomepage,
          bottomTextPersonalcenter, bottomTextSmartplay, bottomTextWorkout, quitBar, rlBottomLayout,
          vCloseBack, vpMain, ycQuitBarCancel, ycQuitBarQuit, ycQuitBarTrunback);
    }
    // Converts the id into its package:id/entry name, so the exception message names the layout
    // entry, such as one ending in id/vp_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
