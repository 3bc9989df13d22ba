/*
 * Binds the fragment_smartplay layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind finds each required child by ID and builds the object through the private
 * constructor. Two of the fields are bindings themselves: bind passes the found include roots to
 * FragmentSmartplayTopBinding.bind and DeviceItemDialBinding.bind, so top-section views are
 * reached as includeFragmentSmartplayTop.tvConnectStatus and so on. Every field is set once in the
 * constructor, and callers read the public fields after inflate or bind returns.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Holds typed references to the views of the fragment_smartplay layout.
 */
public final class FragmentSmartplayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than the
   * plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBind;

  /**
   * Sub-binding for the included top section, built from the include's root view rather than
   * looked up view by view in this class.
   */
  @NonNull
  public final FragmentSmartplayTopBinding includeFragmentSmartplayTop;

  @NonNull
  public final DeviceItemDialBinding includeDeviceItemDial;

  @NonNull
  public final TextView rlBtBluetoothNotConnect;

  @NonNull
  public final TextView rlNotificationPermission;

  @NonNull
  public final LinearLayout llMotionSensingGame;

  @NonNull
  public final RecyclerView rvDeviceFunction;

  private FragmentSmartplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBind,
      @NonNull FragmentSmartplayTopBinding includeFragmentSmartplayTop,
      @NonNull DeviceItemDialBinding includeDeviceItemDial,
      @NonNull TextView rlBtBluetoothNotConnect,
      @NonNull TextView rlNotificationPermission,
      @NonNull LinearLayout llMotionSensingGame,
      @NonNull RecyclerView rvDeviceFunction) {
    this.rootView = rootView;
    this.layoutBind = layoutBind;
    this.includeFragmentSmartplayTop = includeFragmentSmartplayTop;
    this.includeDeviceItemDial = includeDeviceItemDial;
    this.rlBtBluetoothNotConnect = rlBtBluetoothNotConnect;
    this.rlNotificationPermission = rlNotificationPermission;
    this.llMotionSensingGame = llMotionSensingGame;
    this.rvDeviceFunction = rvDeviceFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so the inflater can still derive layout params
    // from it while returning the layout's own root. Attaching is done separately below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_smartplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartplayBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first
    // missing view, and the message below reports that view.
    int id;
    // Every null lookup breaks out of this labeled block, and only when all seven views are found
    // does the return inside it run.
    missingId: {
      id = R.id.layout_bind;
      LinearLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutBind == null) {
        break missingId;
      }

      id = R.id.include_fragment_smartplay_top;
      View includeFragmentSmartplayTopView = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentSmartplayTopView == null) {
        break missingId;
      }
      // The nested bind checks its own six children in turn and throws its own missing-view
      // exception, naming the inner ID, if one is absent.
      FragmentSmartplayTopBinding includeFragmentSmartplayTop = FragmentSmartplayTopBinding.bind(includeFragmentSmartplayTopView);

      id = R.id.include_device_item_dial;
      View includeDeviceItemDialView = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceItemDialView == null) {
        break missingId;
      }
      DeviceItemDialBinding includeDeviceItemDial = DeviceItemDialBinding.bind(includeDeviceItemDialView);

      id = R.id.rl_bt_bluetooth_not_connect;
      TextView rlBtBluetoothNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlBtBluetoothNotConnect == null) {
        break missingId;
      }

      id = R.id.rl_notification_permission;
      TextView rlNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationPermission == null) {
        break missingId;
      }

      id = R.id.llMotionSensingGame;
      LinearLayout llMotionSensingGame = ViewBindings.findChildViewById(rootView, id);
      if (llMotionSensingGame == null) {
        break missingId;
      }

      id = R.id.rv_device_function;
      RecyclerView rvDeviceFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceFunction == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new FragmentSmartplayBinding((LinearLayout) rootView, layoutBind, includeFragmentSmartplayTop, includeDeviceItemDial, rlBtBluetoothNotConnect, rlNotificationPermission, llMotionSensingGame, rvDeviceFunction);
    }
    // getResourceName gives the full package:id/entry name. For example, if every earlier view
    // exists but rv_device_function is absent, the message ends with id/rv_device_function.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
