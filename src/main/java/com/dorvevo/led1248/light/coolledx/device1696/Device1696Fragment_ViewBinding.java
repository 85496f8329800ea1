/*
 * Binds and releases the view fields of Device1696Fragment. The constructor looks up the four menu
 * views in the inflated layout and assigns them, and unbind sets them back to null.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device1696Fragment_ViewBinding implements Unbinder {
  private Device1696Fragment target;

  public Device1696Fragment_ViewBinding(Device1696Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up at bind time.
    target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
    target.mMusicBtn = Utils.findRequiredViewAsType(source, R.id.music_btn, "field 'mMusicBtn'", AppRadioButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Device1696Fragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLightBtn = null;
    target.mMusicBtn = null;
    target.mSettingBtn = null;
    target.mMenuGroup = null;
  }
}
