/*
 * Binds the views of the layout animation_edit_16_x_activity to typed, final public fields.
 * Callers get an instance only through inflate or bind. inflate builds the view tree and hands its
 * root to bind. bind finds each required child by ID, casts the root to LinearLayout and passes
 * everything to the private constructor. Any absent child makes bind throw rather than return a
 * partly filled object, so every field of a returned instance is non-null, and getRoot gives back
 * the same root that bind received.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Instances never change after construction because every field is final and set once, so a fresh
 * inflation needs a fresh binding.
 */
public final class AnimationEdit16XActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view handed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addIbt;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final AppRadioButton cancelBtn;

  @NonNull
  public final AppRadioButton confirmBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton deleteIbt;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageButton editIbt;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final SeekBar showSpeedSeekBar;

  @NonNull
  public final AppTextView showSpeedTv;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final AppTextView tv;

  /**
   * Private, so bind is the one place instances are made; it stores references without checks
   * because bind has already rejected nulls.
   */
  private AnimationEdit16XActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addIbt, @NonNull AppTextView addTv, @NonNull AppRadioButton cancelBtn,
      @NonNull AppRadioButton confirmBtn, @NonNull LinearLayout contentLayout,
      @NonNull ImageButton deleteIbt, @NonNull DrawView drawView, @NonNull ImageButton editIbt,
      @NonNull LinearLayout editLayout, @NonNull ImageView exitBtn, @NonNull RecyclerView rv,
      @NonNull ImageView saveBtn, @NonNull AppButton sendBtn, @NonNull SeekBar showSpeedSeekBar,
      @NonNull AppTextView showSpeedTv, @NonNull AppTextView titleTv, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.addIbt = addIbt;
    this.addTv = addTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.deleteIbt = deleteIbt;
    this.drawView = drawView;
    this.editIbt = editIbt;
    this.editLayout = editLayout;
    this.exitBtn = exitBtn;
    this.rv = rv;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.showSpeedSeekBar = showSpeedSeekBar;
    this.showSpeedTv = showSpeedTv;
    this.titleTv = titleTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationEdit16XActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes from XML are not turned into LayoutParams until something else adds it to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationEdit16XActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only to build the root's LayoutParams, and
    // the returned view is the layout root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.animation_edit_16_x_activity, parent, false);
    // Passing true with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AnimationEdit16XActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed; the code
    // after the block is reached only then, since success returns from inside.
    missingId: {
      // Lookups run in this fixed order, so if add_tv and rv were both missing, the search stops
      // at add_tv and only add_tv is named.
      id = R.id.add_ibt;
      ImageButton addIbt = rootView.findViewById(id);
      if (addIbt == null) {
        break missingId;
      }

      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AppRadioButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppRadioButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_ibt;
      ImageButton deleteIbt = rootView.findViewById(id);
      if (deleteIbt == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.edit_ibt;
      ImageButton editIbt = rootView.findViewById(id);
      if (editIbt == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if
      // every child was found.
      return new AnimationEdit16XActivityBinding((LinearLayout) rootView, addIbt, addTv, cancelBtn,
          confirmBtn, contentLayout, deleteIbt, drawView, editIbt, editLayout, exitBtn, rv, saveBtn,
          sendBtn, showSpeedSeekBar, showSpeedTv, titleTv, tv);
    }
    // getResourceName turns the integer ID into a full name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
