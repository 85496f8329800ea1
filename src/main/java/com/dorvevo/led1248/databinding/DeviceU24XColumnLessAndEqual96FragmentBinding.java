/*
 * Wraps a LinearLayout root and eleven child views of one device fragment layout, including
 * material_btn and music_btn, behind final fields. inflate loads the layout and hands the root to
 * bind. bind looks up each id in a fixed order and builds the instance only when all eleven are
 * found, so the fields can be read without null checks. A missing id aborts with a
 * NullPointerException whose message carries that id's resource name.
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

public final class DeviceU24XColumnLessAndEqual96FragmentBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and reached only through getRoot.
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
   * Private: instances come only from bind, which passes views already checked for null, so this
   * constructor just stores them.
   */
  private DeviceU24XColumnLessAndEqual96FragmentBinding(@NonNull LinearLayout rootView,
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
  public static DeviceU24XColumnLessAndEqual96FragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root has no container layout params and must
    // be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceU24XColumnLessAndEqual96FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns this layout's root. Passing true
    // would make it return the parent, which bind would then wrap.
    View root = inflater.inflate(R.layout.device_u_24_x_column_less_and_equal_96_fragment, parent, false);
    // Manual attaching needs a real parent. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, or at least a LinearLayout whose subtree holds all eleven
   * ids with matching widget types. A view of the wrong class under a known id throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static DeviceU24XColumnLessAndEqual96FragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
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

      // material_btn is checked after edit_ibt and before menu_group. If both material_btn and
      // music_btn are absent, only material_btn is named.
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

      // Reached only when no lookup broke out. The LinearLayout cast is the last step, so a root
      // of another class throws ClassCastException even though all children exist.
      return new DeviceU24XColumnLessAndEqual96FragmentBinding((LinearLayout) rootView, addIbt, cb,
          containerLayout, contentBtn, deviceIbt, editIbt, materialBtn, menuGroup, musicBtn,
          settingBtn, topBarLayout);
    }
    // id is the value assigned just before the failed check, so the message names exactly that
    // view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
