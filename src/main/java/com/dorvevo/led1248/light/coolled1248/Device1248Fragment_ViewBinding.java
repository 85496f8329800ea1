/*
 * Binds Device1248Fragment's four menu views from its inflated layout and clears them again on
 * unbind.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device1248Fragment_ViewBinding implements Unbinder {
  private Device1248Fragment target;

  /**
   * Each lookup throws if its id is missing from source or the view is of another type, so a
   * layout lacking any of the four views fails at bind time.
   */
  public Device1248Fragment_ViewBinding(Device1248Fragment target, View source) {
    this.target = target;

    target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
    target.mMusicBtn = Utils.findRequiredViewAsType(source, R.id.music_btn, "field 'mMusicBtn'", AppRadioButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Device1248Fragment target = this.target;
    // unbind can run once; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLightBtn = null;
    target.mMusicBtn = null;
    target.mSettingBtn = null;
    target.mMenuGroup = null;
  }
}
