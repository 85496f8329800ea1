/*
 * Wraps the animation_1248_edit_activtiy layout, a LinearLayout root holding image buttons,
 * several AppTextView labels and actions, an edit RelativeLayout, a RecyclerView and a speed
 * SeekBar. It exposes all ten as typed final fields. inflate builds the tree from this layout and
 * passes it to bind, the only route to the private constructor. bind finds each of the ten IDs in
 * declaration order and throws on the first one that is absent, so any returned binding has every
 * field set. Fields are assigned once and never changed, tying the binding to one view tree.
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

public final class Animation1248EditActivtiyBinding implements ViewBinding {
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

  /**
   * Declared as AppTextView, so the view under speed_decrease_iv must be an AppTextView or
   * subclass; findViewById's cast throws ClassCastException for any other type.
   */
  @NonNull
  public final AppTextView speedDecreaseIv;

  /**
   * The speed control is bound as a plain SeekBar, so its progress range and listener come from
   * the layout and the code that uses this binding.
   */
  @NonNull
  public final SeekBar speedSeekBar;

  /**
   * Parameter order matches the lookup order in bind, which passes the ten found views straight
   * through.
   */
  private Animation1248EditActivtiyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull AppTextView addTv, @NonNull ImageView backBtn,
      @NonNull AppTextView cancelTv, @NonNull AppTextView doneBtn, @NonNull ImageView editIv,
      @NonNull RelativeLayout editLayout, @NonNull RecyclerView rv,
      @NonNull AppTextView speedDecreaseIv, @NonNull SeekBar speedSeekBar) {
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
  public static Animation1248EditActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and no attach, leaving the caller to place the
    // root, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Animation1248EditActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.animation_1248_edit_activtiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Animation1248EditActivtiyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the throw below reports the right view; if the first six
    // are present but edit_layout is missing, id is R.id.edit_layout and rv is never searched.
    missingId: {
      id = R.id.add_iv;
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

      id = R.id.speed_decrease_iv;
      AppTextView speedDecreaseIv = rootView.findViewById(id);
      if (speedDecreaseIv == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      // Last lookup; reaching the return below means all ten IDs resolved to views of their
      // declared types.
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown after all ten lookups.
      return new Animation1248EditActivtiyBinding((LinearLayout) rootView, addIv, addTv, backBtn,
          cancelTv, doneBtn, editIv, editLayout, rv, speedDecreaseIv, speedSeekBar);
    }
    // Converts the numeric ID held at the break into package:id/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
