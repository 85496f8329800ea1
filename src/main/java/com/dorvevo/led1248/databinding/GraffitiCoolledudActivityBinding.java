/*
 * Binds the graffiti_coolledud_activity layout to an object holding its root LinearLayout and the
 * same seventeen required child views, by id and type, as the graffiti_coolledu_activity binding.
 * Both inflate overloads build the tree and end in bind. bind looks up each id in a fixed order,
 * then either passes every view to the private constructor or throws a NullPointerException naming
 * the first id not found. All fields are final and assigned once, so a finished instance never
 * holds a null view and never swaps the views it refers to.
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

public final class GraffitiCoolledudActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it already typed as a LinearLayout.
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
  public final ImageView shareBtn;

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
   * Private, so instances come only from bind, which calls this once every argument is known to be
   * non-null.
   */
  private GraffitiCoolledudActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DrawView drawView, @NonNull ImageButton editIbt, @NonNull ImageView exitBtn,
      @NonNull ImageButton importIbt, @NonNull ImageView modeChooseIv,
      @NonNull AppTextView modeInfoTv, @NonNull ImageView modeIv,
      @NonNull RelativeLayout modeLayout, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull ImageView shareBtn, @NonNull SeekBar showSpeedSeekBar,
      @NonNull AppTextView showSpeedTv, @NonNull SeekBar stayTimeSeekBar,
      @NonNull AppTextView stayTimeTv, @NonNull AppTextView titleTv, @NonNull AppTextView tv) {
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
    this.shareBtn = shareBtn;
    this.showSpeedSeekBar = showSpeedSeekBar;
    this.showSpeedTv = showSpeedTv;
    this.stayTimeSeekBar = stayTimeSeekBar;
    this.stayTimeTv = stayTimeTv;
    this.titleTv = titleTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraffitiCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached, and its layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return the parent rather than the new root that bind
    // needs. So false is always passed, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.graffiti_coolledud_activity, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraffitiCoolledudActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.draw_view;
      // findViewById searches rootView and its descendants, and the ids are tried in this order. A
      // layout lacking both exit_btn and share_btn reports exit_btn, the third id checked, before
      // share_btn, the eleventh.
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

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.show_speed_seek_bar;
      // findViewById is generic, so a view with this id that is not a SeekBar throws
      // ClassCastException on assignment rather than leading to the missing-id error.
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
      // This is the final check. Only when all seventeen lookups return a view does control reach
      // the constructor.
      AppTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout,
      // even if every id was found under it.
      return new GraffitiCoolledudActivityBinding((LinearLayout) rootView, drawView, editIbt,
          exitBtn, importIbt, modeChooseIv, modeInfoTv, modeIv, modeLayout, saveBtn, sendBtn,
          shareBtn, showSpeedSeekBar, showSpeedTv, stayTimeSeekBar, stayTimeTv, titleTv, tv);
    }
    // id holds the id whose lookup failed. getResourceName returns the full package:type/entry
    // name, so a missing show_speed_seek_bar gives a message ending in id/show_speed_seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
