/*
 * Binds a dialog layout with a LinearLayout root to six typed children: two image views, two
 * RecyclerViews, a SeekBar and a text view. inflate builds the tree from
 * R.layout.coolledud_frame_choose_dialog and passes it to bind. bind looks each child up by id in
 * field order, and returns a complete instance or throws for the first id it cannot find.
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

/**
 * All six child fields are non-null in any instance, because the private constructor is reached
 * only after bind's lookups pass.
 */
public final class CoolledudFrameChooseDialogBinding implements ViewBinding {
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

  private CoolledudFrameChooseDialogBinding(@NonNull LinearLayout rootView,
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
  public static CoolledudFrameChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledudFrameChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false builds matching LayoutParams yet returns the inflated root for
    // bind.
    View root = inflater.inflate(R.layout.coolledud_frame_choose_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolledudFrameChooseDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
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
      // If frame_rv were missing, the two image lookups pass, the break leaves id at
      // R.id.frame_rv, and the message names frame_rv.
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

      // The root cast means a root of another class fails here with ClassCastException.
      return new CoolledudFrameChooseDialogBinding((LinearLayout) rootView, cancelIv, confirmIv,
          frameRv, frameTypeRv, speedSeekBar, speedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
