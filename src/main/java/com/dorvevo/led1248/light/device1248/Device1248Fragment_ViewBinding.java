/*
 * Fills Device1248Fragment's four view fields from the inflated layout, and unbind sets them back
 * to null.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppRadioButton;

public class Device1248Fragment_ViewBinding implements Unbinder {
    private Device1248Fragment target;

    public Device1248Fragment_ViewBinding(Device1248Fragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type, naming the
        // field in the message, so layout changes must keep these ids and types.
        target.mLightBtn = Utils.findRequiredViewAsType(source, R.id.light_btn, "field 'mLightBtn'", AppRadioButton.class);
        target.mMusicBtn = Utils.findRequiredViewAsType(source, R.id.music_btn, "field 'mMusicBtn'", AppRadioButton.class);
        target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'mSettingBtn'", AppRadioButton.class);
        target.mMenuGroup = Utils.findRequiredViewAsType(source, R.id.menu_group, "field 'mMenuGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        Device1248Fragment target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind throws here
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLightBtn = null;
        target.mMusicBtn = null;
        target.mSettingBtn = null;
        target.mMenuGroup = null;
    }
}
