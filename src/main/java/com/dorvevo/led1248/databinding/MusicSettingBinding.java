/*
 * Gives typed access to the music_setting layout: a CheckBox and an AppTextView inside a
 * LinearLayout root. bind checks music_rhythm_checkbox first, then music_setting_dialog_colse_bt,
 * and builds an instance only when both are found. inflate simply produces the root and hands it
 * to bind.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class MusicSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox musicRhythmCheckbox;

  /**
   * Named as it stands in the layout ID; the constructor stores whatever bind found under
   * music_setting_dialog_colse_bt.
   */
  @NonNull
  public final AppTextView musicSettingDialogColseBt;

  private MusicSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox musicRhythmCheckbox,
      @NonNull AppTextView musicSettingDialogColseBt) {
    this.rootView = rootView;
    this.musicRhythmCheckbox = musicRhythmCheckbox;
    this.musicSettingDialogColseBt = musicSettingDialogColseBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the layout root itself, which is the
    // view bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.music_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.music_rhythm_checkbox;
      CheckBox musicRhythmCheckbox = rootView.findViewById(id);
      if (musicRhythmCheckbox == null) {
        break missingId;
      }

      id = R.id.music_setting_dialog_colse_bt;
      AppTextView musicSettingDialogColseBt = rootView.findViewById(id);
      if (musicSettingDialogColseBt == null) {
        break missingId;
      }

      return new MusicSettingBinding((LinearLayout) rootView, musicRhythmCheckbox,
          musicSettingDialogColseBt);
    }
    // Reached only through a break, with id naming the lookup that returned null. getResourceName
    // supplies the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
