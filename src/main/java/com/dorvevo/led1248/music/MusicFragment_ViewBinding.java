/*
 * Puts the views of the music layout into MusicFragment's fields and routes clicks on six of them
 * to its one onClick method, then undoes all of it on unbind. Each lookup is required: a missing
 * id or a wrong view type throws IllegalStateException with the quoted field description. The
 * clickable views are also kept in fields of their own so unbind can remove their listeners after
 * the target's fields have been nulled.
 */
package com.dorvevo.led1248.music;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class MusicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MusicFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View menuBtnView;
  private View startBtnView;
  private View prePlayBtnView;
  private View nextPlayBtnView;
  private View musicSettingView;
  private View microPhoneBtnView;

  public MusicFragment_ViewBinding(final MusicFragment target, View source) {
    this.target = target;

    target.mCurrentPlayTv = Utils.findRequiredViewAsType(source, R.id.current_play_tv, "field 'mCurrentPlayTv'", TextView.class);
    target.mPlayProgressBar = Utils.findRequiredViewAsType(source, R.id.play_progress_bar, "field 'mPlayProgressBar'", SeekBar.class);
    target.mTotalPlayTv = Utils.findRequiredViewAsType(source, R.id.total_play_tv, "field 'mTotalPlayTv'", TextView.class);
    // Reused for each clickable view; it is looked up first and cast afterwards, so the error text
    // can name both the field and the onClick method.
    View view;
    view = Utils.findRequiredView(source, R.id.menu_btn, "field 'mMenuBtn' and method 'onClick'");
    target.mMenuBtn = Utils.castView(view, R.id.menu_btn, "field 'mMenuBtn'", ImageButton.class);
    menuBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets on the main
    // thread, then passes the view to the fragment's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'mStartBtn' and method 'onClick'");
    target.mStartBtn = Utils.castView(view, R.id.start_btn, "field 'mStartBtn'", ImageButton.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_play_btn, "field 'mPrePlayBtn' and method 'onClick'");
    target.mPrePlayBtn = Utils.castView(view, R.id.pre_play_btn, "field 'mPrePlayBtn'", ImageButton.class);
    prePlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_play_btn, "field 'mNextPlayBtn' and method 'onClick'");
    target.mNextPlayBtn = Utils.castView(view, R.id.next_play_btn, "field 'mNextPlayBtn'", ImageButton.class);
    nextPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.mCircleImage = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'mCircleImage'", ImageView.class);
    target.mRoundImage = Utils.findRequiredViewAsType(source, R.id.round_image, "field 'mRoundImage'", ImageView.class);
    target.mCircleLayout = Utils.findRequiredViewAsType(source, R.id.circle_layout, "field 'mCircleLayout'", RelativeLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.music_name = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'music_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.music_setting, "field 'music_setting' and method 'onClick'");
    target.music_setting = Utils.castView(view, R.id.music_setting, "field 'music_setting'", ImageButton.class);
    musicSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // micro_phone_btn is bound as an ImageView, not an ImageButton, but gets the same click
    // routing.
    view = Utils.findRequiredView(source, R.id.micro_phone_btn, "field 'microPhoneBtn' and method 'onClick'");
    target.microPhoneBtn = Utils.castView(view, R.id.micro_phone_btn, "field 'microPhoneBtn'", ImageView.class);
    microPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicFragment target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentPlayTv = null;
    target.mPlayProgressBar = null;
    target.mTotalPlayTv = null;
    target.mMenuBtn = null;
    target.mStartBtn = null;
    target.mPrePlayBtn = null;
    target.mNextPlayBtn = null;
    target.mCircleImage = null;
    target.mRoundImage = null;
    target.mCircleLayout = null;
    target.progressLayout = null;
    target.music_name = null;
    target.music_setting = null;
    target.microPhoneBtn = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    prePlayBtnView.setOnClickListener(null);
    prePlayBtnView = null;
    nextPlayBtnView.setOnClickListener(null);
    nextPlayBtnView = null;
    musicSettingView.setOnClickListener(null);
    musicSettingView = null;
    microPhoneBtnView.setOnClickListener(null);
    microPhoneBtnView = null;
  }
}
