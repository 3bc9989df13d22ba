/*
 * Binds the home_item_physiological layout to ten public final view fields. The inflate overloads
 * turn the layout resource into a tree and pass its root to bind, which fetches nine children by
 * id in a fixed order and reuses the root ConstraintLayout as llPhysiologicalItem. The first id
 * with no matching view ends bind with a NullPointerException. No instance is built with a null
 * field, so callers get either a full binding or an exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class HomeItemPhysiologicalBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; llPhysiologicalItem points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDataRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iconPhysiological;

  @NonNull
  public final LinearLayout llPhysiologicalDate;

  @NonNull
  public final LinearLayout llPhysiologicalIndex;

  @NonNull
  public final ConstraintLayout llPhysiologicalItem;

  @NonNull
  public final RecyclerView physioRecyclerview;

  @NonNull
  public final TextView physiologicalTime;

  @NonNull
  public final TextView tvPhysiological;

  @NonNull
  public final TextView tvPhysiologicalItem;

  /**
   * Reachable only from bind, which has already rejected any null view.
   */
  private HomeItemPhysiologicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView iconPhysiological, @NonNull LinearLayout llPhysiologicalDate,
      @NonNull LinearLayout llPhysiologicalIndex, @NonNull ConstraintLayout llPhysiologicalItem,
      @NonNull RecyclerView physioRecyclerview, @NonNull TextView physiologicalTime,
      @NonNull TextView tvPhysiological, @NonNull TextView tvPhysiologicalItem) {
    this.rootView = rootView;
    this.clNoDataRoot = clNoDataRoot;
    this.clRoot = clRoot;
    this.iconPhysiological = iconPhysiological;
    this.llPhysiologicalDate = llPhysiologicalDate;
    this.llPhysiologicalIndex = llPhysiologicalIndex;
    this.llPhysiologicalItem = llPhysiologicalItem;
    this.physioRecyclerview = physioRecyclerview;
    this.physiologicalTime = physiologicalTime;
    this.tvPhysiological = tvPhysiological;
    this.tvPhysiologicalItem = tvPhysiologicalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPhysiologicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, nothing is attached and the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPhysiologicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root, which bind must
    // receive. Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_physiological, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPhysiologicalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Each failed check breaks here to the throw after the block, leaving id on the lookup that
    // failed.
    missingId: {
      id = R.id.cl_no_data_root;
      ConstraintLayout clNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataRoot == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.icon_physiological;
      ImageView iconPhysiological = ViewBindings.findChildViewById(rootView, id);
      if (iconPhysiological == null) {
        break missingId;
      }

      id = R.id.ll_physiological_date;
      LinearLayout llPhysiologicalDate = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalDate == null) {
        break missingId;
      }

      id = R.id.ll_physiological_index;
      LinearLayout llPhysiologicalIndex = ViewBindings.findChildViewById(rootView, id);
      if (llPhysiologicalIndex == null) {
        break missingId;
      }

      // The root itself, so no id is needed. The cast fails with ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      ConstraintLayout llPhysiologicalItem = (ConstraintLayout) rootView;

      id = R.id.physio_recyclerview;
      RecyclerView physioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (physioRecyclerview == null) {
        break missingId;
      }

      id = R.id.physiological_time;
      TextView physiologicalTime = ViewBindings.findChildViewById(rootView, id);
      if (physiologicalTime == null) {
        break missingId;
      }

      id = R.id.tv_physiological;
      TextView tvPhysiological = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiological == null) {
        break missingId;
      }

      id = R.id.tv_physiological_item;
      TextView tvPhysiologicalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysiologicalItem == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views.
      return new HomeItemPhysiologicalBinding((ConstraintLayout) rootView, clNoDataRoot, clRoot,
          iconPhysiological, llPhysiologicalDate, llPhysiologicalIndex, llPhysiologicalItem,
          physioRecyclerview, physiologicalTime, tvPhysiological, tvPhysiologicalItem);
    }
    // For instance, if physio_recyclerview is absent, the three lookups after it never run and the
    // message names physio_recyclerview via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
