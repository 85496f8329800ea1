/*
 * Binds the 18 views of the light_fragment_1248 layout, rooted at a LinearLayout, to public final
 * fields. inflate turns the resource into a view tree and passes its root to bind. bind resolves
 * every id beneath that root, and calls the private constructor only if all 18 are found;
 * otherwise it throws NullPointerException naming the first missing id. Callers can also call bind
 * on a tree inflated by other means. The binding holds no other state, and its final references
 * never change once built.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.library.widget.international.AppTextView;

public final class LightFragment1248Binding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the ViewBinding return type
   * from View to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView addTv;

  public final ImageView brightDecreaseIv;

  public final ImageView brightIncreaseIv;

  public final RelativeLayout brightLayout;

  public final SeekBar brightSeekBar;

  public final ImageView editTv;

  public final ImageButton menuBtn;

  public final RelativeLayout modeLayout;

  public final ImageView modeLeftIv;

  public final ImageView modeRightIv;

  public final AppTextView modeTv;

  public final ImageView speedDecreaseIv;

  public final ImageView speedIncreaseIv;

  public final RelativeLayout speedLayout;

  public final SeekBar speedSeekBar;

  public final CheckBox switchCb;

  public final SlidingTabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, after each of its 18 lookups has returned a non-null view,
   * so no field of a built binding is null.
   */
  private LightFragment1248Binding(LinearLayout rootView, ImageView addTv,
      ImageView brightDecreaseIv, ImageView brightIncreaseIv, RelativeLayout brightLayout,
      SeekBar brightSeekBar, ImageView editTv, ImageButton menuBtn, RelativeLayout modeLayout,
      ImageView modeLeftIv, ImageView modeRightIv, AppTextView modeTv, ImageView speedDecreaseIv,
      ImageView speedIncreaseIv, RelativeLayout speedLayout, SeekBar speedSeekBar,
      CheckBox switchCb, SlidingTabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.brightDecreaseIv = brightDecreaseIv;
    this.brightIncreaseIv = brightIncreaseIv;
    this.brightLayout = brightLayout;
    this.brightSeekBar = brightSeekBar;
    this.editTv = editTv;
    this.menuBtn = menuBtn;
    this.modeLayout = modeLayout;
    this.modeLeftIv = modeLeftIv;
    this.modeRightIv = modeRightIv;
    this.modeTv = modeTv;
    this.speedDecreaseIv = speedDecreaseIv;
    this.speedIncreaseIv = speedIncreaseIv;
    this.speedLayout = speedLayout;
    this.speedSeekBar = speedSeekBar;
    this.switchCb = switchCb;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightFragment1248Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the layout's root are not converted to layout
    // params; the caller sets them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightFragment1248Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root instead of the parent; parent, if
    // non-null, only provides layout params here.
    View root = inflater.inflate(R.layout.light_fragment_1248, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView. The view
      // is attached before bind runs, so a missing id still leaves the root added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightFragment1248Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name and a break skips the rest, so if both mode_tv
    // and tab_layout are absent, the error names mode_tv.
    missingId: {
      // findViewById checks rootView itself and then its descendants and returns the first view
      // carrying the id, so with a duplicated id only one of those views is bound.
      id = R.id.add_tv;
      ImageView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.bright_decrease_iv;
      ImageView brightDecreaseIv = rootView.findViewById(id);
      if (brightDecreaseIv == null) {
        break missingId;
      }

      id = R.id.bright_increase_iv;
      ImageView brightIncreaseIv = rootView.findViewById(id);
      if (brightIncreaseIv == null) {
        break missingId;
      }

      id = R.id.bright_layout;
      RelativeLayout brightLayout = rootView.findViewById(id);
      if (brightLayout == null) {
        break missingId;
      }

      id = R.id.bright_seek_bar;
      SeekBar brightSeekBar = rootView.findViewById(id);
      if (brightSeekBar == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      ImageView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuBtn = rootView.findViewById(id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      RelativeLayout modeLayout = rootView.findViewById(id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mode_left_iv;
      ImageView modeLeftIv = rootView.findViewById(id);
      if (modeLeftIv == null) {
        break missingId;
      }

      id = R.id.mode_right_iv;
      ImageView modeRightIv = rootView.findViewById(id);
      if (modeRightIv == null) {
        break missingId;
      }

      id = R.id.mode_tv;
      AppTextView modeTv = rootView.findViewById(id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.speed_decrease_iv;
      ImageView speedDecreaseIv = rootView.findViewById(id);
      if (speedDecreaseIv == null) {
        break missingId;
      }

      id = R.id.speed_increase_iv;
      ImageView speedIncreaseIv = rootView.findViewById(id);
      if (speedIncreaseIv == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      RelativeLayout speedLayout = rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.switch_cb;
      CheckBox switchCb = rootView.findViewById(id);
      if (switchCb == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here rather than NullPointerException.
      return new LightFragment1248Binding((LinearLayout) rootView, addTv, brightDecreaseIv,
          brightIncreaseIv, brightLayout, brightSeekBar, editTv, menuBtn, modeLayout, modeLeftIv,
          modeRightIv, modeTv, speedDecreaseIv, speedIncreaseIv, speedLayout, speedSeekBar, switchCb,
          tabLayout, viewPager);
    }
    // Reached only through a break, so id is the one that failed. getResourceName gives a
    // package:id/name string, for example one ending in id/view_pager when only the pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
