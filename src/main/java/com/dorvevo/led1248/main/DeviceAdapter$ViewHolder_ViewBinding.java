/*
 * Fills the six view fields of a DeviceAdapter.ViewHolder from one row view and clears them again
 * in unbind(). Each lookup is required, so a row layout that lacks one of these ids, or holds a
 * view of another type, fails while the holder is built. It does not fail later, when getView uses
 * the field. A second unbind() throws because the first one sets target to null.
 */
package com.dorvevo.led1248.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class DeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceAdapter.ViewHolder target;

  @UiThread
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
  @CallSuper
  public void unbind() {
    DeviceAdapter.ViewHolder target = this.target;
    // Reading target into a local before clearing the field lets the statements below still reach
    // the holder.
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
