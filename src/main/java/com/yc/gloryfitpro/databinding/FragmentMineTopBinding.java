/*
 * Binds the head of the Mine tab: a RelativeLayout root with an ImageView, a nested RelativeLayout
 * and four TextViews. bind finds the six views by id and throws on the first absent one, giving
 * its resource name. Otherwise it calls the private constructor, which only stores them. The
 * fields are final, so one binding always refers to one inflated tree.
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

import com.yc.gloryfitpro.R;

/**
 * Holds the views of the fragment_mine_top layout, the head of the Mine tab (included as toolbar1).
 */
public final class FragmentMineTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast fixes its type, so a root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView personHead;

  @NonNull
  public final TextView personId;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RelativeLayout rlPersonHead;

  @NonNull
  public final TextView vTopLeft;

  @NonNull
  public final TextView vTopRight;

  /**
   * Four of the six child parameters are TextView, so a swapped argument would go unnoticed at
   * build time; keep bind's call in this order.
   */
  private FragmentMineTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView personHead,
      @NonNull TextView personId,
      @NonNull TextView personName,
      @NonNull RelativeLayout rlPersonHead,
      @NonNull TextView vTopLeft,
      @NonNull TextView vTopRight) {
    this.rootView = rootView;
    this.personHead = personHead;
    this.personId = personId;
    this.personName = personName;
    this.rlPersonHead = rlPersonHead;
    this.vTopLeft = vTopLeft;
    this.vTopRight = vTopRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run person_head, person_id, person_name, rl_person_head, vTopLeft, vTopRight. If
    // person_name is missing, id stops at R.id.person_name and the last three are not looked up.
    missingId: {
      id = R.id.person_head;
      ImageView personHead = ViewBindings.findChildViewById(rootView, id);
      if (personHead == null) {
        break missingId;
      }

      id = R.id.person_id;
      TextView personId = ViewBindings.findChildViewById(rootView, id);
      if (personId == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rl_person_head;
      RelativeLayout rlPersonHead = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonHead == null) {
        break missingId;
      }

      id = R.id.vTopLeft;
      TextView vTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (vTopLeft == null) {
        break missingId;
      }

      id = R.id.vTopRight;
      TextView vTopRight = ViewBindings.findChildViewById(rootView, id);
      if (vTopRight == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view; the root is cast to RelativeLayout to
      // match the rootView field.
      return new FragmentMineTopBinding((RelativeLayout) rootView, personHead, personId, personName, rlPersonHead, vTopLeft, vTopRight);
    }
    // Uses the id left from the failed lookup to build the message, so the exception names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
