/*
 * Binds the animation_1632_edit_activity layout to typed fields, so callers reach its eleven child
 * views without looking them up themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds every required child by id and only then calls the private
 * constructor, so an instance exists only once every view has been found. A missing child ends
 * construction with a NullPointerException that names its id, rather than leaving a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Animation1632EditActivityBinding implements ViewBinding {
  /**
   * The top view of the tree: the same object given to bind, cast to LinearLayout, and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppTextView cancelTv;

  @NonNull
  public final AppTextView doneBtn;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppButton saveBtn;

  @NonNull
  public final AppTextView speedDecreaseIv;

  @NonNull
  public final SeekBar speedSeekBar;

  private Animation1632EditActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull AppTextView addTv, @NonNull ImageView backBtn, @NonNull AppTextView cancelTv,
      @NonNull AppTextView doneBtn, @NonNull ImageView editIv, @NonNull RelativeLayout editLayout,
      @NonNull RecyclerView rv, @NonNull AppButton saveBtn, @NonNull AppTextView speedDecreaseIv,
      @NonNull SeekBar speedSeekBar) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addTv = addTv;
    this.backBtn = backBtn;
    this.cancelTv = cancelTv;
    this.doneBtn = doneBtn;
    this.editIv = editIv;
    this.editLayout = editLayout;
    this.rv = rv;
    this.saveBtn = saveBtn;
    this.speedDecreaseIv = speedDecreaseIv;
    this.speedSeekBar = speedSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Animation1632EditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Animation1632EditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always refused here; the next lines attach the root when asked to. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.animation_1632_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Animation1632EditActivityBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // The success path returns inside this labelled block, so the code after it runs only when a
    // lookup breaks out.
    missingId: {
      id = R.id.add_iv;
      // The generic result of findViewById is cast to the declared type, so a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      AppTextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppTextView doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.speed_decrease_iv;
      AppTextView speedDecreaseIv = rootView.findViewById(id);
      if (speedDecreaseIv == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      return new Animation1632EditActivityBinding((LinearLayout) rootView, addIv, addTv, backBtn,
          cancelTv, doneBtn, editIv, editLayout, rv, saveBtn, speedDecreaseIv, speedSeekBar);
    }
    // getResourceName gives the form package:id/entry. For example, if add_iv and add_tv are found
    // but back_btn is not, id still holds R.id.back_btn and the message ends in id/back_btn. If
    // the root is not a LinearLayout, the earlier cast throws ClassCastException before any of
    // this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
