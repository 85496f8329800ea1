/*
 * Binds the views of the coolledu_frame_choose_dialog layout so callers can reach them as fields
 * instead of repeated lookups. inflate builds the view tree from that layout and can attach it to
 * a parent. It then passes the root to bind, which finds six child views by ID and stores them in
 * final fields beside the LinearLayout root that getRoot returns. The constructor is private, so a
 * binding exists only after every required view has been found.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class CoolleduFrameChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final RecyclerView frameRv;

  @NonNull
  public final RecyclerView frameTypeRv;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final AppTextView speedTv;

  private CoolleduFrameChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelIv, @NonNull ImageView confirmIv, @NonNull RecyclerView frameRv,
      @NonNull RecyclerView frameTypeRv, @NonNull SeekBar speedSeekBar,
      @NonNull AppTextView speedTv) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.confirmIv = confirmIv;
    this.frameRv = frameRv;
    this.frameTypeRv = frameTypeRv;
    this.speedSeekBar = speedSeekBar;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolleduFrameChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduFrameChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get layout parameters suited to it, but false stops the
    // inflater from attaching it. Attaching happens in the separate step below, so a non-null
    // parent is required whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coolledu_frame_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduFrameChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and leaves this labelled block as soon as a view is
    // null. As a result, id always holds the first missing ID in this order, and the block returns
    // only when all six views are found.
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = (ImageView) rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.confirm_iv;
      ImageView confirmIv = (ImageView) rootView.findViewById(id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.frame_rv;
      RecyclerView frameRv = (RecyclerView) rootView.findViewById(id);
      if (frameRv == null) {
        break missingId;
      }

      id = R.id.frame_type_rv;
      RecyclerView frameTypeRv = (RecyclerView) rootView.findViewById(id);
      if (frameTypeRv == null) {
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

      // The root is cast to LinearLayout here, so a layout whose root has another type fails with
      // ClassCastException even when every child was found.
      return new CoolleduFrameChooseDialogBinding((LinearLayout) rootView, cancelIv, confirmIv,
          frameRv, frameTypeRv, speedSeekBar, speedTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a layout
    // without speed_tv fails with a message ending in id/speed_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
