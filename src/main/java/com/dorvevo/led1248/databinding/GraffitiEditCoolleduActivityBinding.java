/*
 * Holds typed references to the views of the graffiti_edit_coolledu_activity layout, whose root
 * must be a LinearLayout. A caller gets an instance in one of two ways: through inflate, which
 * builds the layout and hands its root to bind, or by calling bind directly on a view tree already
 * built from that layout. bind looks up sixteen child ids in a fixed order and stops at the first
 * one that is absent, so a returned instance never holds a null field. All fields are final and
 * set only by the private constructor, so each instance is a fixed snapshot of the views found
 * when bind ran.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class GraffitiEditCoolleduActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
   * can use layout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageButton editIbt;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ImageButton importIbt;

  @NonNull
  public final ImageView modeChooseIv;

  @NonNull
  public final AppTextView modeInfoTv;

  @NonNull
  public final ImageView modeIv;

  @NonNull
  public final RelativeLayout modeLayout;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final SeekBar showSpeedSeekBar;

  @NonNull
  public final AppTextView showSpeedTv;

  @NonNull
  public final SeekBar stayTimeSeekBar;

  @NonNull
  public final AppTextView stayTimeTv;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final AppTextView tv;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null before calling this.
   */
  private GraffitiEditCoolleduActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DrawView drawView, @NonNull ImageButton editIbt, @NonNull ImageView exitBtn,
      @NonNull ImageButton importIbt, @NonNull ImageView modeChooseIv,
      @NonNull AppTextView modeInfoTv, @NonNull ImageView modeIv,
      @NonNull RelativeLayout modeLayout, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull SeekBar showSpeedSeekBar, @NonNull AppTextView showSpeedTv,
      @NonNull SeekBar stayTimeSeekBar, @NonNull AppTextView stayTimeTv,
      @NonNull AppTextView titleTv, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.editIbt = editIbt;
    this.exitBtn = exitBtn;
    this.importIbt = importIbt;
    this.modeChooseIv = modeChooseIv;
    this.modeInfoTv = modeInfoTv;
    this.modeIv = modeIv;
    this.modeLayout = modeLayout;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.showSpeedSeekBar = showSpeedSeekBar;
    this.showSpeedTv = showSpeedTv;
    this.stayTimeSeekBar = stayTimeSeekBar;
    this.stayTimeTv = stayTimeTv;
    this.titleTv = titleTv;
    this.tv = tv;
  }

  /**
   * Returns the same view that was passed to bind, so showing this root shows exactly the tree the
   * public fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and stays unattached, so the
   * caller must place it somewhere.
   */
  @NonNull
  public static GraffitiEditCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiEditCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so LayoutInflater returns the layout's own root rather than
    // the parent. Passing parent still lets the root's layout attributes produce matching
    // LayoutParams, and attaching is done by hand below so that bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.graffiti_edit_coolledu_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiEditCoolleduActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id of that missing
    // view for the message after the block.
    int id;
    // Every break in this labeled block skips the return and falls through to the throw, giving
    // one shared failure path. Lookups run in the order written, so if both draw_view and tv are
    // absent, the error names draw_view.
    missingId: {
      id = R.id.draw_view;
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.edit_ibt;
      ImageButton editIbt = rootView.findViewById(id);
      if (editIbt == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.import_ibt;
      ImageButton importIbt = rootView.findViewById(id);
      if (importIbt == null) {
        break missingId;
      }

      id = R.id.mode_choose_iv;
      ImageView modeChooseIv = rootView.findViewById(id);
      if (modeChooseIv == null) {
        break missingId;
      }

      id = R.id.mode_info_tv;
      AppTextView modeInfoTv = rootView.findViewById(id);
      if (modeInfoTv == null) {
        break missingId;
      }

      id = R.id.mode_iv;
      ImageView modeIv = rootView.findViewById(id);
      if (modeIv == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      RelativeLayout modeLayout = rootView.findViewById(id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.show_speed_seek_bar;
      SeekBar showSpeedSeekBar = rootView.findViewById(id);
      if (showSpeedSeekBar == null) {
        break missingId;
      }

      id = R.id.show_speed_tv;
      AppTextView showSpeedTv = rootView.findViewById(id);
      if (showSpeedTv == null) {
        break missingId;
      }

      id = R.id.stay_time_seek_bar;
      SeekBar stayTimeSeekBar = rootView.findViewById(id);
      if (stayTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.stay_time_tv;
      AppTextView stayTimeTv = rootView.findViewById(id);
      if (stayTimeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type fails with
      // ClassCastException even when all sixteen ids are found.
      return new GraffitiEditCoolleduActivityBinding((LinearLayout) rootView, drawView, editIbt,
          exitBtn, importIbt, modeChooseIv, modeInfoTv, modeIv, modeLayout, saveBtn, sendBtn,
          showSpeedSeekBar, showSpeedTv, stayTimeSeekBar, stayTimeTv, titleTv, tv);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
