/*
 * Finds the four menu views of a Device1632Fragment layout and stores them in the fragment's
 * fields, failing at once if one is missing. unbind nulls those fields and may run only once.
 */
package com.dorvevo.led1248.light.device1632;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppRadioButton;

public class Device1632Fragment_ViewBinding implements Unbinder {
  private Device1632Fragment target;

  @UiThread
  public Device1632Fragment_ViewBinding(Device1632Fragment target, View source) {
    this.target = target;

    // The description string is used only in the exception thrown when the id is missing or the
    // view has another type.
    target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
    target.mMusicBtn = Utils.findRequiredViewAsType(source, R.id.music_btn, "field 'mMusicBtn'", AppRadioButton.class);
    target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
    target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1632Fragment target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLightBtn = null;
    target.mMusicBtn = null;
    target.mSettingBtn = null;
    target.mMenuGroup = null;
  }
}
