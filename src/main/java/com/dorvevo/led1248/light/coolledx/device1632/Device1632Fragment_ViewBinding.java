/*
 * Connects the four menu views of Device1632Fragment. The constructor looks each one up by id in
 * the inflated view and assigns it to the matching field, and unbind sets those fields back to
 * null and drops the fragment.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device1632Fragment_ViewBinding implements Unbinder {
  private Device1632Fragment target;

  public Device1632Fragment_ViewBinding(Device1632Fragment target, View source) {
    this.target = target;

    // Throws if no view with the id exists or it is not of the given type; the quoted text names
    // the field in that error.
    target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
    target.mMusicBtn = Utils.findRequiredViewAsType(source, R.id.music_btn, "field 'mMusicBtn'", AppRadioButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Device1632Fragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLightBtn = null;
    target.mMusicBtn = null;
    target.mSettingBtn = null;
    target.mMenuGroup = null;
  }
}
