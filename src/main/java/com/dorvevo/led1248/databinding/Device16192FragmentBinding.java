/*
 * Inflates the device_16192_fragment layout and keeps its root plus four typed children: a frame
 * container, a radio group and two radio buttons, light and setting. Both inflate overloads hand
 * the new tree to bind. bind resolves each id in turn and either returns a complete binding or
 * throws a NullPointerException carrying the name of the first id not found.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;

public final class Device16192FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppRadioButton lightBtn;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final AppRadioButton settingBtn;

  /**
   * Only bind calls this, and only after confirming that each view is non-null.
   */
  private Device16192FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull AppRadioButton lightBtn,
      @NonNull RadioGroup menuGroup, @NonNull AppRadioButton settingBtn) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.lightBtn = lightBtn;
    this.menuGroup = menuGroup;
    this.settingBtn = settingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Device16192FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Device16192FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view.
    // parent, when present, only shapes the root's layout params until the addView below. That
    // call requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.device_16192_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Device16192FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Checked in the order container, light, menu, setting. The first failure wins: with both
      // menu_group and setting_btn absent, id is left as menu_group.
      id = R.id.container_layout;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.light_btn;
      AppRadioButton lightBtn = rootView.findViewById(id);
      if (lightBtn == null) {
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

      // A top-level view that is not a LinearLayout makes this cast fail with ClassCastException.
      return new Device16192FragmentBinding((LinearLayout) rootView, containerLayout, lightBtn,
          menuGroup, settingBtn);
    }
    // Converts the id left by the block into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
