/*
 * Looks up each row view by id in the inflated row and stores it in the matching field of a
 * DeviceAdapter.ViewHolder. ButterKnife's findRequiredViewAsType raises an error if a view is
 * absent or has another type, so the row layout must contain all six ids. unbind later nulls those
 * fields so the holder stops referring to the row's views.
 */
package com.dorvevo.led1248.devcie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class DeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private DeviceAdapter.ViewHolder target;

  public DeviceAdapter$ViewHolder_ViewBinding(DeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.connectingImg = Utils.findRequiredViewAsType(source, R.id.connecting_img, "field 'connectingImg'", ImageView.class);
    target.connectSuccessImg = Utils.findRequiredViewAsType(source, R.id.connect_success_img, "field 'connectSuccessImg'", ImageView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.deviceAddressTv = Utils.findRequiredViewAsType(source, R.id.device_address_tv, "field 'deviceAddressTv'", TextView.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", LinearLayout.class);
    target.disconnectImg = Utils.findRequiredViewAsType(source, R.id.disconnect_img, "field 'disconnectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectingImg = null;
    target.connectSuccessImg = null;
    target.deviceNameTv = null;
    target.deviceAddressTv = null;
    target.deviceLayout = null;
    target.disconnectImg = null;
  }
}
