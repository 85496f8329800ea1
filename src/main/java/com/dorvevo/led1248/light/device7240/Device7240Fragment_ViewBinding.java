/*
 * Binds the fragment's three view fields by id from the inflated view and clears them again on
 * unbind. A view missing from the layout makes the constructor throw, with the quoted field name
 * in the message.
 */
package com.dorvevo.led1248.light.device7240;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device7240Fragment_ViewBinding implements Unbinder {
  private Device7240Fragment target;

  public Device7240Fragment_ViewBinding(Device7240Fragment target, View source) {
    this.target = target;

    target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Device7240Fragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLightBtn = null;
    target.mSettingBtn = null;
    target.mMenuGroup = null;
  }
}
