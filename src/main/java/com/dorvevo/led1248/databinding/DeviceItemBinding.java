/*
 * Binds the device_item layout, a RelativeLayout root holding images named for the connect,
 * connecting and disconnect states, MarqueeTextViews for device name and address, and password and
 * signal icons. inflate turns the layout into views and hands the root to bind, which collects the
 * children into final fields through the private constructor. Unlike every other field,
 * deviceLayout is not searched for by ID, so getRoot and deviceLayout return the same object. A
 * missing child makes bind throw rather than return.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.marquee.MarqueeTextView;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView connectSuccessImg;

  @NonNull
  public final ImageView connectingImg;

  @NonNull
  public final MarqueeTextView deviceAddressTv;

  /**
   * Always the same object as rootView; since it has no lookup of its own, it can never be the
   * view named in a missing-view error.
   */
  @NonNull
  public final RelativeLayout deviceLayout;

  @NonNull
  public final MarqueeTextView deviceNameTv;

  @NonNull
  public final ImageView disconnectImg;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView passwordIv;

  @NonNull
  public final ImageView signalIv;

  /**
   * Private; bind supplies every argument after its null checks, passing the root twice, as
   * rootView and as deviceLayout.
   */
  private DeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView connectSuccessImg, @NonNull ImageView connectingImg,
      @NonNull MarqueeTextView deviceAddressTv, @NonNull RelativeLayout deviceLayout,
      @NonNull MarqueeTextView deviceNameTv, @NonNull ImageView disconnectImg,
      @NonNull FrameLayout leftLayout, @NonNull LinearLayout nameLayout,
      @NonNull ImageView passwordIv, @NonNull ImageView signalIv) {
    this.rootView = rootView;
    this.connectSuccessImg = connectSuccessImg;
    this.connectingImg = connectingImg;
    this.deviceAddressTv = deviceAddressTv;
    this.deviceLayout = deviceLayout;
    this.deviceNameTv = deviceNameTv;
    this.disconnectImg = disconnectImg;
    this.leftLayout = leftLayout;
    this.nameLayout = nameLayout;
    this.passwordIv = passwordIv;
    this.signalIv = signalIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, which then needs a non-null
    // parent; bind runs after the attach.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's ID in id for the
    // message after the block.
    missingId: {
      id = R.id.connect_success_img;
      ImageView connectSuccessImg = rootView.findViewById(id);
      if (connectSuccessImg == null) {
        break missingId;
      }

      id = R.id.connecting_img;
      ImageView connectingImg = rootView.findViewById(id);
      if (connectingImg == null) {
        break missingId;
      }

      id = R.id.device_address_tv;
      MarqueeTextView deviceAddressTv = rootView.findViewById(id);
      if (deviceAddressTv == null) {
        break missingId;
      }

      // The root view itself is the device layout
      RelativeLayout deviceLayout = (RelativeLayout) rootView;

      // The root cast above sits between the third and fourth lookups, so a root that is not a
      // RelativeLayout throws ClassCastException after device_address_tv is found and before
      // device_name_tv is searched.
      id = R.id.device_name_tv;
      MarqueeTextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.disconnect_img;
      ImageView disconnectImg = rootView.findViewById(id);
      if (disconnectImg == null) {
        break missingId;
      }

      id = R.id.left_layout;
      FrameLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.password_iv;
      ImageView passwordIv = rootView.findViewById(id);
      if (passwordIv == null) {
        break missingId;
      }

      id = R.id.signal_iv;
      ImageView signalIv = rootView.findViewById(id);
      if (signalIv == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as deviceLayout, so this
      // cast cannot fail once the earlier one passed.
      return new DeviceItemBinding((RelativeLayout) rootView, connectSuccessImg, connectingImg,
          deviceAddressTv, deviceLayout, deviceNameTv, disconnectImg, leftLayout, nameLayout,
          passwordIv, signalIv);
    }
    // Example: a row with every view but signal_iv passes eight lookups and fails the ninth, so id
    // still holds R.id.signal_iv when its name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
