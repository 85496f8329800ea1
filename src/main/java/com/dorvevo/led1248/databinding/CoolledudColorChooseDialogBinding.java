/*
 * Binds a dialog layout with a LinearLayout root to fifteen typed child references. These mix list
 * containers, a grid, radio buttons and their group, a check box, a seek bar, text, images, and a
 * ColorBarView from the app's widget package. inflate builds the tree from
 * R.layout.coolledud_color_choose_dialog and hands it to bind. bind resolves every child by id and
 * either constructs the binding or throws, naming the first id it could not find. No state exists
 * beyond the final view references.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Any instance has all fifteen fields non-null, since only bind constructs one, and only after
 * every lookup succeeds.
 */
public final class CoolledudColorChooseDialogBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autoColorRv;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final CheckBox chooseCb;

  @NonNull
  public final ColorBarView colorBarView;

  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final AppRadioButton colorfulBtn;

  @NonNull
  public final RecyclerView colorfulRv;

  @NonNull
  public final LinearLayout colorfulSetLayout;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final AppRadioButton customColorBtn;

  @NonNull
  public final LinearLayout customColorLayout;

  @NonNull
  public final GridView emojiTextGv;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final AppTextView speedTv;

  /**
   * Private; the argument order matches the lookup order in bind.
   */
  private CoolledudColorChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoColorRv, @NonNull ImageView cancelIv, @NonNull CheckBox chooseCb,
      @NonNull ColorBarView colorBarView, @NonNull RecyclerView colorRv,
      @NonNull AppRadioButton colorfulBtn, @NonNull RecyclerView colorfulRv,
      @NonNull LinearLayout colorfulSetLayout, @NonNull ImageView confirmIv,
      @NonNull AppRadioButton customColorBtn, @NonNull LinearLayout customColorLayout,
      @NonNull GridView emojiTextGv, @NonNull RadioGroup menuGroup, @NonNull SeekBar speedSeekBar,
      @NonNull AppTextView speedTv) {
    this.rootView = rootView;
    this.autoColorRv = autoColorRv;
    this.cancelIv = cancelIv;
    this.chooseCb = chooseCb;
    this.colorBarView = colorBarView;
    this.colorRv = colorRv;
    this.colorfulBtn = colorfulBtn;
    this.colorfulRv = colorfulRv;
    this.colorfulSetLayout = colorfulSetLayout;
    this.confirmIv = confirmIv;
    this.customColorBtn = customColorBtn;
    this.customColorLayout = customColorLayout;
    this.emojiTextGv = emojiTextGv;
    this.menuGroup = menuGroup;
    this.speedSeekBar = speedSeekBar;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolledudColorChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledudColorChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gets LayoutParams built for that parent while still returning the
    // inflated root, which bind needs as its starting point. True would return the parent instead.
    View root = inflater.inflate(R.layout.coolledud_color_choose_dialog, parent, false);
    // A true flag with a null parent fails here, because addView is called directly on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolledudColorChooseDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Lookups run in the same alphabetical order as the fields, so when several views are absent
    // only the earliest in that order is reported.
    missingId: {
      id = R.id.auto_color_rv;
      RecyclerView autoColorRv = (RecyclerView) rootView.findViewById(id);
      if (autoColorRv == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      ImageView cancelIv = (ImageView) rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.choose_cb;
      CheckBox chooseCb = (CheckBox) rootView.findViewById(id);
      if (chooseCb == null) {
        break missingId;
      }

      id = R.id.color_bar_view;
      // The cast ties bind to ColorBarView's exact class; a view with this id of another class
      // raises ClassCastException, not the missing-view error.
      ColorBarView colorBarView = (ColorBarView) rootView.findViewById(id);
      if (colorBarView == null) {
        break missingId;
      }

      id = R.id.color_rv;
      RecyclerView colorRv = (RecyclerView) rootView.findViewById(id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.colorful_btn;
      AppRadioButton colorfulBtn = (AppRadioButton) rootView.findViewById(id);
      if (colorfulBtn == null) {
        break missingId;
      }

      id = R.id.colorful_rv;
      RecyclerView colorfulRv = (RecyclerView) rootView.findViewById(id);
      if (colorfulRv == null) {
        break missingId;
      }

      id = R.id.colorful_set_layout;
      LinearLayout colorfulSetLayout = (LinearLayout) rootView.findViewById(id);
      if (colorfulSetLayout == null) {
        break missingId;
      }

      id = R.id.confirm_iv;
      ImageView confirmIv = (ImageView) rootView.findViewById(id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.custom_color_btn;
      AppRadioButton customColorBtn = (AppRadioButton) rootView.findViewById(id);
      if (customColorBtn == null) {
        break missingId;
      }

      id = R.id.custom_color_layout;
      LinearLayout customColorLayout = (LinearLayout) rootView.findViewById(id);
      if (customColorLayout == null) {
        break missingId;
      }

      id = R.id.emoji_text_gv;
      GridView emojiTextGv = (GridView) rootView.findViewById(id);
      // For example, if emoji_text_gv were absent, the eleven lookups before it succeed, the break
      // leaves id at R.id.emoji_text_gv, and the three remaining views are never looked up.
      if (emojiTextGv == null) {
        break missingId;
      }

      id = R.id.menu_group;
      RadioGroup menuGroup = (RadioGroup) rootView.findViewById(id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = (SeekBar) rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      AppTextView speedTv = (AppTextView) rootView.findViewById(id);
      if (speedTv == null) {
        break missingId;
      }

      // The root is cast as well, so a root other than LinearLayout fails here even though every
      // child was found.
      return new CoolledudColorChooseDialogBinding((LinearLayout) rootView, autoColorRv, cancelIv,
          chooseCb, colorBarView, colorRv, colorfulBtn, colorfulRv, colorfulSetLayout, confirmIv,
          customColorBtn, customColorLayout, emojiTextGv, menuGroup, speedSeekBar, speedTv);
    }
    // Turns the integer id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
