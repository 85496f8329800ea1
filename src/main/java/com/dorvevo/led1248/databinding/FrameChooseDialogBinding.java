/*
 * Binds the frame_choose_dialog layout: a LinearLayout holding cancel and confirm ImageViews, two
 * RecyclerViews for frames and frame types, and a SeekBar and an AppTextView for speed. The two
 * inflate overloads create the tree and delegate to bind. bind resolves the six children by id and
 * builds the binding through the private constructor. An instance exists only when all six views
 * were found.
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

public final class FrameChooseDialogBinding implements ViewBinding {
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

  private FrameChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIv,
      @NonNull ImageView confirmIv, @NonNull RecyclerView frameRv,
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
  public static FrameChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root view layout params derived from parent
    // without adding it; the later addView adds it only when asked.
    View root = inflater.inflate(R.layout.frame_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path while id
    // still holds the id that failed.
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.confirm_iv;
      ImageView confirmIv = rootView.findViewById(id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.frame_rv;
      RecyclerView frameRv = rootView.findViewById(id);
      if (frameRv == null) {
        break missingId;
      }

      id = R.id.frame_type_rv;
      RecyclerView frameTypeRv = rootView.findViewById(id);
      if (frameTypeRv == null) {
        break missingId;
      }

      // Lookups search the whole tree under the root, so these views may sit at any depth inside
      // the dialog layout.
      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      AppTextView speedTv = rootView.findViewById(id);
      if (speedTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so calling bind on a tree with a different root type
      // throws ClassCastException, after all lookups have succeeded.
      return new FrameChooseDialogBinding((LinearLayout) rootView, cancelIv, confirmIv, frameRv,
          frameTypeRv, speedSeekBar, speedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
