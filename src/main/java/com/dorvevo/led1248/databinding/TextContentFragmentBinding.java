/*
 * Binds the text_content_fragment layout to non-null fields: its ScrollView root, also exposed as
 * colorfulLayout, plus a font checkbox, a mode list, four rotation radio buttons with their group,
 * and two seek bars. inflate creates the tree and passes its root to bind. bind checks nine IDs
 * before calling the private constructor, and otherwise throws with the name of the first missing
 * ID. The colorful_layout ID looked up by TextColorFragmentBinding is not used here; this binding
 * takes the root itself instead.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public final class TextContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView colorfulLayout;

  @NonNull
  public final CheckBox fontCb;

  @NonNull
  public final RecyclerView modeRv;

  @NonNull
  public final AppRadioButton rotate180Rbtn;

  @NonNull
  public final AppRadioButton rotate270Rbtn;

  @NonNull
  public final AppRadioButton rotate360Rbtn;

  @NonNull
  public final AppRadioButton rotate90Rbtn;

  @NonNull
  public final RadioGroup rotateGroup;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final SeekBar staySeekBar;

  /**
   * Receives the root twice, once as rootView and once as colorfulLayout; bind passes the same
   * ScrollView for both.
   */
  private TextContentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView colorfulLayout, @NonNull CheckBox fontCb, @NonNull RecyclerView modeRv,
      @NonNull AppRadioButton rotate180Rbtn, @NonNull AppRadioButton rotate270Rbtn,
      @NonNull AppRadioButton rotate360Rbtn, @NonNull AppRadioButton rotate90Rbtn,
      @NonNull RadioGroup rotateGroup, @NonNull SeekBar speedSeekBar, @NonNull SeekBar staySeekBar) {
    this.rootView = rootView;
    this.colorfulLayout = colorfulLayout;
    this.fontCb = fontCb;
    this.modeRv = modeRv;
    this.rotate180Rbtn = rotate180Rbtn;
    this.rotate270Rbtn = rotate270Rbtn;
    this.rotate360Rbtn = rotate360Rbtn;
    this.rotate90Rbtn = rotate90Rbtn;
    this.rotateGroup = rotateGroup;
    this.speedSeekBar = speedSeekBar;
    this.staySeekBar = staySeekBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView root itself rather than the parent,
    // which bind needs for its casts.
    View root = inflater.inflate(R.layout.text_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextContentFragmentBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the colorful layout.
    ScrollView colorfulLayout = (ScrollView) rootView;

    // The ScrollView cast above runs before the lookups, so a different root type fails with
    // ClassCastException and no ID is checked.
    int id;
    missingId: {
      id = R.id.font_cb;
      CheckBox fontCb = rootView.findViewById(id);
      if (fontCb == null) {
        break missingId;
      }

      id = R.id.mode_rv;
      RecyclerView modeRv = rootView.findViewById(id);
      if (modeRv == null) {
        break missingId;
      }

      // The rotation buttons are looked up in the order 180, 270, 360, 90, which follows field
      // name order rather than angle order; if 270 and 90 were both missing, 270 would be
      // reported.
      id = R.id.rotate_180_rbtn;
      AppRadioButton rotate180Rbtn = rootView.findViewById(id);
      if (rotate180Rbtn == null) {
        break missingId;
      }

      id = R.id.rotate_270_rbtn;
      AppRadioButton rotate270Rbtn = rootView.findViewById(id);
      if (rotate270Rbtn == null) {
        break missingId;
      }

      id = R.id.rotate_360_rbtn;
      AppRadioButton rotate360Rbtn = rootView.findViewById(id);
      if (rotate360Rbtn == null) {
        break missingId;
      }

      id = R.id.rotate_90_rbtn;
      AppRadioButton rotate90Rbtn = rootView.findViewById(id);
      if (rotate90Rbtn == null) {
        break missingId;
      }

      id = R.id.rotate_group;
      RadioGroup rotateGroup = rootView.findViewById(id);
      if (rotateGroup == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.stay_seek_bar;
      SeekBar staySeekBar = rootView.findViewById(id);
      if (staySeekBar == null) {
        break missingId;
      }

      return new TextContentFragmentBinding((ScrollView) rootView, colorfulLayout, fontCb, modeRv,
          rotate180Rbtn, rotate270Rbtn, rotate360Rbtn, rotate90Rbtn, rotateGroup, speedSeekBar,
          staySeekBar);
    }
    // id still holds the failed lookup's ID, since each check assigns it just before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
