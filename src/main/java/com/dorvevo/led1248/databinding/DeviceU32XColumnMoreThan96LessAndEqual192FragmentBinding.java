/*
 * Wraps the device_u_32_x_column_more_than_96_less_and_equal_192_fragment layout in an object that
 * holds its root and ten required child views. The inflate overloads create the tree and delegate
 * to bind. bind resolves each child by id, stops at the first one it cannot find, and otherwise
 * calls the private constructor with all of them. Unlike the less-and-equal-96 binding above, it
 * has no materialBtn field and no lookup for it, so code that switches between the two cannot
 * reach that button here.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public final class DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addIbt;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppRadioButton contentBtn;

  @NonNull
  public final ImageButton deviceIbt;

  @NonNull
  public final ImageButton editIbt;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final AppRadioButton musicBtn;

  @NonNull
  public final AppRadioButton settingBtn;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what lets all fields be final
   * and non-null.
   */
  private DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addIbt, @NonNull CheckBox cb, @NonNull FrameLayout containerLayout,
      @NonNull AppRadioButton contentBtn, @NonNull ImageButton deviceIbt,
      @NonNull ImageButton editIbt, @NonNull RadioGroup menuGroup, @NonNull AppRadioButton musicBtn,
      @NonNull AppRadioButton settingBtn, @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.addIbt = addIbt;
    this.cb = cb;
    this.containerLayout = containerLayout;
    this.contentBtn = contentBtn;
    this.deviceIbt = deviceIbt;
    this.editIbt = editIbt;
    this.menuGroup = menuGroup;
    this.musicBtn = musicBtn;
    this.settingBtn = settingBtn;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received; no new lookup is made.
    return rootView;
  }

  @NonNull
  public static DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the return value stays the inflated root; the caller's flag
    // is applied separately below.
    View root = inflater.inflate(R.layout.device_u_32_x_column_more_than_96_less_and_equal_192_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in declaration order, so if both cb and menu_group are absent, only cb is named
    // in the error.
    missingId: {
      id = R.id.add_ibt;
      // findViewById is generic, and assigning its result to ImageButton inserts a cast. A view
      // with this id but another class throws ClassCastException instead of breaking.
      ImageButton addIbt = rootView.findViewById(id);
      if (addIbt == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.content_btn;
      AppRadioButton contentBtn = rootView.findViewById(id);
      if (contentBtn == null) {
        break missingId;
      }

      id = R.id.device_ibt;
      ImageButton deviceIbt = rootView.findViewById(id);
      if (deviceIbt == null) {
        break missingId;
      }

      id = R.id.edit_ibt;
      ImageButton editIbt = rootView.findViewById(id);
      if (editIbt == null) {
        break missingId;
      }

      id = R.id.menu_group;
      RadioGroup menuGroup = rootView.findViewById(id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.music_btn;
      AppRadioButton musicBtn = rootView.findViewById(id);
      if (musicBtn == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      AppRadioButton settingBtn = rootView.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      return new DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding((LinearLayout) rootView,
          addIbt, cb, containerLayout, contentBtn, deviceIbt, editIbt, menuGroup, musicBtn,
          settingBtn, topBarLayout);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure surfaces as a NullPointerException carrying the resource name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
