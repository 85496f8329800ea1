/*
 * Binds the animation_1696_edit_activity layout to typed fields for its eleven required child
 * views. The inflate methods create the tree, attach it only on request, and then defer to bind.
 * bind resolves the children one by one and constructs the object only once all of them are
 * non-null. The first missing id is turned into a NullPointerException that carries the resource
 * name.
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

public final class Animation1696EditActivityBinding implements ViewBinding {
  /**
   * The inflated or supplied root, exposed through getRoot; bind requires it to be a LinearLayout.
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

  /**
   * Private so that bind's checks always come first; the constructor copies the references
   * unchecked.
   */
  private Animation1696EditActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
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
  public static Animation1696EditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Animation1696EditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, because the parent is only used for
    // the root's layout params. Attaching happens just below, where a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.animation_1696_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Animation1696EditActivityBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // A single labelled block serves as the shared failure exit: every null check breaks to the
    // line after it, while success returns inside.
    missingId: {
      id = R.id.add_iv;
      // findViewById checks the root and its descendants. The result is cast to ImageView, so a
      // wrong widget type under add_iv raises ClassCastException rather than a missing-view error.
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

      return new Animation1696EditActivityBinding((LinearLayout) rootView, addIv, addTv, backBtn,
          cancelTv, doneBtn, editIv, editLayout, rv, saveBtn, speedDecreaseIv, speedSeekBar);
    }
    // For example, if every lookup up to save_btn succeeds and speed_decrease_iv fails, id holds
    // R.id.speed_decrease_iv and the thrown message ends in id/speed_decrease_iv. Only that first
    // gap is named, even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
