/*
 * Fills MusicSettingDialog's checkbox and close-view fields from its window's view tree, and nulls
 * them again on unbind. Both lookups are required and throw if the id is missing or the view has
 * another type.
 */
package com.dorvevo.led1248.music;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class MusicSettingDialog_ViewBinding implements Unbinder {
  private MusicSettingDialog target;

  public MusicSettingDialog_ViewBinding(MusicSettingDialog target) {
    // Looks up views in the decor view, so the dialog's window and content view must already
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  public MusicSettingDialog_ViewBinding(MusicSettingDialog target, View source) {
    this.target = target;

    target.musicRhythmCheckbox = Utils.findRequiredViewAsType(source, R.id.music_rhythm_checkbox, "field 'musicRhythmCheckbox'", CheckBox.class);
    target.musicSettingDialogColseBt = Utils.findRequiredViewAsType(source, R.id.music_setting_dialog_colse_bt, "field 'musicSettingDialogColseBt'", AppTextView.class);
  }

  @Override
  public void unbind() {
    MusicSettingDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicRhythmCheckbox = null;
    target.musicSettingDialogColseBt = null;
  }
}
