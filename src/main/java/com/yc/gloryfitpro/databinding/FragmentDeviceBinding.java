/*
 * Binds the fragment_device layout: a FrameLayout root holding an unbind LinearLayout and an
 * included layout whose views are reached through a nested FragmentSmartplayBinding. bind finds
 * layout_unbind first, then the included root, and only then binds the nested layout, so the whole
 * tree is bound in one call.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the fragment_device layout.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutUnbind;

  /**
   * A nested binding, not a view; its root is the view found under
   * R.id.include_fragment_smartplay.
   */
  @NonNull
  public final FragmentSmartplayBinding includeFragmentSmartplay;

  private FragmentDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutUnbind,
      @NonNull FragmentSmartplayBinding includeFragmentSmartplay) {
    this.rootView = rootView;
    this.layoutUnbind = layoutUnbind;
    this.includeFragmentSmartplay = includeFragmentSmartplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_unbind;
      LinearLayout layoutUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnbind == null) {
        break missingId;
      }

      id = R.id.include_fragment_smartplay;
      // Looked up as a plain View because it is the root of an included layout; its concrete type
      // is left to the nested binding.
      View includeFragmentSmartplayView = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentSmartplayView == null) {
        break missingId;
      }
      // Runs only after the include root was found, so FragmentSmartplayBinding.bind always gets a
      // non-null view.
      FragmentSmartplayBinding includeFragmentSmartplay = FragmentSmartplayBinding.bind(includeFragmentSmartplayView);

      // The cast to FrameLayout matches the root field. A root of another type fails here with a
      // ClassCastException.
      return new FragmentDeviceBinding((FrameLayout) rootView, layoutUnbind, includeFragmentSmartplay);
    }
    // Names the id that failed, for example the include's id when only layout_unbind was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
