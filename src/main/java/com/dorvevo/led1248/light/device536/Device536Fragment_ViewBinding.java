/*
 * Fills Device536Fragment's four bound view fields from the inflated layout and sets them back to
 * null on unbind. The fragment's view fields are therefore valid only between binding and unbind.
 */
package com.dorvevo.led1248.light.device536;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppRadioButton;

public class Device536Fragment_ViewBinding implements Unbinder {
  private Device536Fragment target;

  @UiThread
  public Device536Fragment_ViewBinding(Device536Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type, so a layout
    // missing any of these views fails at bind time rather than later.
    target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
    target.mMusicBtn = Utils.findRequiredViewAsType(source, R.id.music_btn, "field 'mMusicBtn'", AppRadioButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device536Fragment target = this.target;
    // The target is dropped before the fields are cleared, so unbind works once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLightBtn = null;
    target.mMusicBtn = null;
    target.mSettingBtn = null;
    target.mMenuGroup = null;
  }
}
