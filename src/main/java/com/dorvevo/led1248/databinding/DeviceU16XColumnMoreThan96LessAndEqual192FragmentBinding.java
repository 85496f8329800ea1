/*
 * Holds the root LinearLayout of one device fragment layout and nine child views found in it by
 * id, exposing them as final fields. Both inflate methods end in bind. bind finds every view
 * before the private constructor runs, so an instance exists only when all nine are present;
 * otherwise a NullPointerException names the first missing id.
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

public final class DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding implements ViewBinding {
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
  public final AppRadioButton settingBtn;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addIbt, @NonNull CheckBox cb, @NonNull FrameLayout containerLayout,
      @NonNull AppRadioButton contentBtn, @NonNull ImageButton deviceIbt,
      @NonNull ImageButton editIbt, @NonNull RadioGroup menuGroup,
      @NonNull AppRadioButton settingBtn, @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.addIbt = addIbt;
    this.cb = cb;
    this.containerLayout = containerLayout;
    this.contentBtn = contentBtn;
    this.deviceIbt = deviceIbt;
    this.editIbt = editIbt;
    this.menuGroup = menuGroup;
    this.settingBtn = settingBtn;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from any container, so
    // the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by hand below. That way the inflater returns
    // the layout's own root rather than the parent, and bind receives the right view, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.device_u_16_x_column_more_than_96_less_and_equal_192_fragment, parent, false);
    // When attachToParent is true and parent is null, this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding bind(
      @NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both cb and menu_group are
      // absent, the search stops at cb and only cb is named.
      id = R.id.add_ibt;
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

      // Reached only after all nine lookups succeed. The LinearLayout cast comes last, so a root
      // of another class throws ClassCastException here even when every child exists.
      return new DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding((LinearLayout) rootView,
          addIbt, cb, containerLayout, contentBtn, deviceIbt, editIbt, menuGroup, settingBtn,
          topBarLayout);
    }
    // id still holds the value set just before the failed check, and getResourceName turns it into
    // its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
