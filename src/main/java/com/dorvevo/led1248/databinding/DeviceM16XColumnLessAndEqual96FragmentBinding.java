/*
 * Binds the device_m_16_x_column_less_and_equal_96_fragment layout to typed fields: image buttons,
 * a container FrameLayout, a top bar RelativeLayout, menuGroup and four AppRadioButtons. Compared
 * with the coolledud binding it has no driveBtn, and its other eleven children match that binding
 * by ID and type. The inflate overloads inflate the layout and hand the root to bind, which can
 * also be called on an existing root. bind looks up each child by ID, passes them to the private
 * constructor and throws, naming the first ID it could not find, if any is absent.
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

public final class DeviceM16XColumnLessAndEqual96FragmentBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind casts the root to LinearLayout before storing it.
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
   * Only bind calls this, after every argument has passed its null check; the constructor itself
   * checks nothing.
   */
  private DeviceM16XColumnLessAndEqual96FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addIbt, @NonNull CheckBox cb, @NonNull FrameLayout containerLayout,
      @NonNull AppRadioButton contentBtn, @NonNull ImageButton deviceIbt,
      @NonNull ImageButton editIbt, @NonNull AppRadioButton materialBtn,
      @NonNull RadioGroup menuGroup, @NonNull AppRadioButton musicBtn,
      @NonNull AppRadioButton settingBtn, @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.addIbt = addIbt;
    this.cb = cb;
    this.containerLayout = containerLayout;
    this.contentBtn = contentBtn;
    this.deviceIbt = deviceIbt;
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
  public static DeviceM16XColumnLessAndEqual96FragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceM16XColumnLessAndEqual96FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params here, and the
    // manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_m_16_x_column_less_and_equal_96_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a failed bind still leaves it attached.
    return bind(root);
  }

  @NonNull
  public static DeviceM16XColumnLessAndEqual96FragmentBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it still names the view that was not
    // found.
    int id;
    // Lookups run in field order and the first null breaks out. Example: if material_btn is
    // absent, the six lookups before it succeed and the seventh breaks with id equal to
    // R.id.material_btn.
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

      // The cast runs only after all eleven lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new DeviceM16XColumnLessAndEqual96FragmentBinding((LinearLayout) rootView, addIbt, cb,
          containerLayout, contentBtn, deviceIbt, editIbt, materialBtn, menuGroup, musicBtn,
          settingBtn, topBarLayout);
    }
    // Reached only through a break; getResourceName turns the ID left in id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
