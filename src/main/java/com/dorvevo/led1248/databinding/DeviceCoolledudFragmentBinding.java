/*
 * Holds typed references to the views of the device_coolledud_fragment layout so callers can reach
 * them without doing their own lookups. A caller either hands a LayoutInflater to one of the
 * inflate methods, which inflate the layout and pass its root to bind, or calls bind directly on a
 * root it already has. bind resolves every required child by resource ID and gives them to the
 * private constructor, so each public field is set once and never reassigned. A root that lacks
 * any of the IDs makes bind throw instead of returning a partly filled object.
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

public final class DeviceCoolledudFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is a LinearLayout because bind casts the root to
   * that type.
   */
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
  public final AppRadioButton driveBtn;

  @NonNull
  public final ImageButton editIbt;

  @NonNull
  public final AppRadioButton materialBtn;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final AppRadioButton musicBtn;

  @NonNull
  public final AppRadioButton settingBtn;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given with
   * no checks of its own, relying on bind having already rejected every null.
   */
  private DeviceCoolledudFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addIbt,
      @NonNull CheckBox cb, @NonNull FrameLayout containerLayout, @NonNull AppRadioButton contentBtn,
      @NonNull ImageButton deviceIbt, @NonNull AppRadioButton driveBtn, @NonNull ImageButton editIbt,
      @NonNull AppRadioButton materialBtn, @NonNull RadioGroup menuGroup,
      @NonNull AppRadioButton musicBtn, @NonNull AppRadioButton settingBtn,
      @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.addIbt = addIbt;
    this.cb = cb;
    this.containerLayout = containerLayout;
    this.contentBtn = contentBtn;
    this.deviceIbt = deviceIbt;
    this.driveBtn = driveBtn;
    this.editIbt = editIbt;
    this.materialBtn = materialBtn;
    this.menuGroup = menuGroup;
    this.musicBtn = musicBtn;
    this.settingBtn = settingBtn;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCoolledudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCoolledudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below; passing parent still
    // lets the inflater build layout params for the root. attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.device_coolledud_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceCoolledudFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id before calling findViewById, and the first null result breaks out, so
    // later views are not searched. Example: if add_ibt and cb exist but container_layout does
    // not, the third check breaks with id equal to R.id.container_layout.
    missingId: {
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

      id = R.id.drive_btn;
      AppRadioButton driveBtn = rootView.findViewById(id);
      if (driveBtn == null) {
        break missingId;
      }

      id = R.id.edit_ibt;
      ImageButton editIbt = rootView.findViewById(id);
      if (editIbt == null) {
        break missingId;
      }

      id = R.id.material_btn;
      AppRadioButton materialBtn = rootView.findViewById(id);
      if (materialBtn == null) {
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

      // The cast runs only after all twelve lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new DeviceCoolledudFragmentBinding((LinearLayout) rootView, addIbt, cb, containerLayout,
          contentBtn, deviceIbt, driveBtn, editIbt, materialBtn, menuGroup, musicBtn, settingBtn,
          topBarLayout);
    }
    // Reached only through a break. The message carries the full resource name, in the form
    // "com.dorvevo.led1248:id/cb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
