/*
 * Binds the views of the light_fragment_1632 layout to typed fields so callers can reach each
 * control without looking it up again. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up eighteen views by id in a fixed order and builds the binding only when
 * every one is found. A missing view stops the lookup at that id and raises an exception that
 * names it. The fields are final and set once in the private constructor, so a binding refers to
 * the views of the tree it was bound from.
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

/**
 * Holds one reference per required view; instances come only from bind, so no half-filled binding
 * can exist.
 */
public final class LightFragment1632Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTv;

  @NonNull
  public final ImageView brightDecreaseIv;

  @NonNull
  public final ImageView brightIncreaseIv;

  @NonNull
  public final RelativeLayout brightLayout;

  @NonNull
  public final SeekBar brightSeekBar;

  @NonNull
  public final ImageView editTv;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final RelativeLayout modeLayout;

  @NonNull
  public final ImageView modeLeftIv;

  @NonNull
  public final ImageView modeRightIv;

  @NonNull
  public final AppTextView modeTv;

  @NonNull
  public final ImageView speedDecreaseIv;

  @NonNull
  public final ImageView speedIncreaseIv;

  @NonNull
  public final RelativeLayout speedLayout;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final CheckBox switchCb;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that bind, after checking every lookup, is the only way to construct the binding;
   * it just stores the references.
   */
  private LightFragment1632Binding(@NonNull LinearLayout rootView, @NonNull ImageView addTv,
      @NonNull ImageView brightDecreaseIv, @NonNull ImageView brightIncreaseIv,
      @NonNull RelativeLayout brightLayout, @NonNull SeekBar brightSeekBar,
      @NonNull ImageView editTv, @NonNull ImageButton menuBtn, @NonNull RelativeLayout modeLayout,
      @NonNull ImageView modeLeftIv, @NonNull ImageView modeRightIv, @NonNull AppTextView modeTv,
      @NonNull ImageView speedDecreaseIv, @NonNull ImageView speedIncreaseIv,
      @NonNull RelativeLayout speedLayout, @NonNull SeekBar speedSeekBar,
      @NonNull CheckBox switchCb, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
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

  /**
   * Returns the same root view that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LightFragment1632Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightFragment1632Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and the returned
    // view is the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.light_fragment_1632, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eighteen required ids one at a time in declaration order and fails on the first
   * missing one, so later ids are not looked up at all.
   */
  @NonNull
  public static LightFragment1632Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each break leaves the labeled block and skips the return, landing on the exception code
    // below; the block only completes by returning.
    missingId: {
      // Example: if add_tv is found but bright_decrease_iv is not, id holds bright_decrease_iv at
      // the break and the message names that id.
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
      // findViewById is generic, so a view with this id but of another type fails here with
      // ClassCastException instead of the missing-view exception.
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

      // Reached only when all eighteen lookups succeeded; the cast requires the root itself to be
      // a LinearLayout, otherwise ClassCastException.
      return new LightFragment1632Binding((LinearLayout) rootView, addTv, brightDecreaseIv,
          brightIncreaseIv, brightLayout, brightSeekBar, editTv, menuBtn, modeLayout, modeLeftIv,
          modeRightIv, modeTv, speedDecreaseIv, speedIncreaseIv, speedLayout, speedSeekBar, switchCb,
          tabLayout, viewPager);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, never a null binding, for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
