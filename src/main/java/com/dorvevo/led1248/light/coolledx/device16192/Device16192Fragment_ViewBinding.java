/*
 * Binds Device16192Fragment's two radio buttons and its radio group by id when constructed, and
 * nulls those fields again in unbind; each lookup fails if the id is missing from the source view
 * or belongs to another view type.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device16192Fragment_ViewBinding implements Unbinder {
  private Device16192Fragment target;

  public Device16192Fragment_ViewBinding(Device16192Fragment target, View source) {
    this.target = target;

    target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Device16192Fragment target = this.target;
    // A second unbind is rejected because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLightBtn = null;
    target.mSettingBtn = null;
    target.mMenuGroup = null;
  }
}
