/*
 * Binds the views of the animation_a_edit_activity layout to typed final fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds each required id in a fixed order and stops at the first one that is absent.
 * The private constructor sets every field once, and getRoot returns the same LinearLayout that
 * bind received.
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
import com.dorvevo.library.widget.international.AppTextView;

public final class AnimationAEditActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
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
  public final AppTextView speedDecreaseIv;

  @NonNull
  public final SeekBar speedSeekBar;

  /**
   * Private, so instances only come from bind, which passes views it has already checked for null.
   */
  private AnimationAEditActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull AppTextView addTv, @NonNull ImageView backBtn, @NonNull AppTextView cancelTv,
      @NonNull AppTextView doneBtn, @NonNull ImageView editIv, @NonNull RelativeLayout editLayout,
      @NonNull RecyclerView rv, @NonNull AppTextView speedDecreaseIv,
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
    this.speedDecreaseIv = speedDecreaseIv;
    this.speedSeekBar = speedSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationAEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationAEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching stays false here; when
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.animation_a_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationAEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break leaves id on the view that failed; when
    // several views are absent, only the first in this order is named.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = (ImageView) rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_tv;
      AppTextView addTv = (AppTextView) rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      AppTextView cancelTv = (AppTextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppTextView doneBtn = (AppTextView) rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = (ImageView) rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = (RelativeLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.speed_decrease_iv;
      AppTextView speedDecreaseIv = (AppTextView) rootView.findViewById(id);
      if (speedDecreaseIv == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = (SeekBar) rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout root is not a LinearLayout, just as
      // each cast above does when a found view has another class.
      return new AnimationAEditActivityBinding((LinearLayout) rootView, addIv, addTv, backBtn,
          cancelTv, doneBtn, editIv, editLayout, rv, speedDecreaseIv, speedSeekBar);
    }
    // getResourceName turns the numeric id into a readable name for the message, so a missing list
    // ends the message with id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
