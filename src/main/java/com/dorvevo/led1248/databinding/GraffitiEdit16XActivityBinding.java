/*
 * Gives typed access to the views of the graffiti_edit_16_x_activity layout. The inflate overloads
 * create the view tree and pass its root to bind. bind fetches fourteen required views by ID in a
 * set order. Construction happens only after all are found, and the first absent ID raises a
 * NullPointerException naming that ID, so no field of a built binding is null.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class GraffitiEdit16XActivityBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind. A root of any other class throws a ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView exitBtn;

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
   * Private. bind is the sole caller and passes only views it has already checked for null.
   */
  private GraffitiEdit16XActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DrawView drawView, @NonNull ImageView exitBtn, @NonNull ImageView modeChooseIv,
      @NonNull AppTextView modeInfoTv, @NonNull ImageView modeIv,
      @NonNull RelativeLayout modeLayout, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull SeekBar showSpeedSeekBar, @NonNull AppTextView showSpeedTv,
      @NonNull SeekBar stayTimeSeekBar, @NonNull AppTextView stayTimeTv,
      @NonNull AppTextView titleTv, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.exitBtn = exitBtn;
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
   * Returns the root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither gives a parent nor attaches the root.
   */
  @NonNull
  public static GraffitiEdit16XActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraffitiEdit16XActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, when given, only shapes the root's layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.graffiti_edit_16_x_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * Each lookup covers rootView and everything under it. A view of the wrong class under a
   * matching ID causes a ClassCastException at the assignment rather than the missing-view error.
   */
  @NonNull
  public static GraffitiEdit16XActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it is the first ID that was not found.
    int id;
    // A failed check breaks out here, skipping the return and reaching the exception.
    missingId: {
      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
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

      // Checked last, so if an earlier view is also absent, the error names that earlier view
      // instead.
      id = R.id.tv;
      AppTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new GraffitiEdit16XActivityBinding((LinearLayout) rootView, drawView, exitBtn,
          modeChooseIv, modeInfoTv, modeIv, modeLayout, saveBtn, sendBtn, showSpeedSeekBar,
          showSpeedTv, stayTimeSeekBar, stayTimeTv, titleTv, tv);
    }
    // Maps the failed ID to its resource name, for example one ending in id/stay_time_tv, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
