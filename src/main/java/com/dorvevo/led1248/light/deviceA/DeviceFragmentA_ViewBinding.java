/*
 * Connects DeviceFragmentA to its layout. The constructor finds the four menu views in the
 * inflated source by id, checks their types, and stores them into the fragment's fields; unbind
 * later clears those same fields.
 */
package com.dorvevo.led1248.light.deviceA;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppRadioButton;

public class DeviceFragmentA_ViewBinding implements Unbinder {
  private DeviceFragmentA target;

  @UiThread
  public DeviceFragmentA_ViewBinding(DeviceFragmentA target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not an AppRadioButton, so the
    // layout and the field types must agree.
    target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
    target.mMusicBtn = Utils.findRequiredViewAsType(source, R.id.music_btn, "field 'mMusicBtn'", AppRadioButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFragmentA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind fails at the check above.
    this.target = null;

    target.mLightBtn = null;
    target.mMusicBtn = null;
    target.mSettingBtn = null;
    target.mMenuGroup = null;
  }
}
