/*
 * Binds the 19 views of the animation_coolledu_activity layout to typed final fields, among them a
 * DrawView, a RecyclerView, a SeekBar and several image buttons. The two inflate overloads create
 * the tree and pass it to bind. bind looks up each id in order, casts it to the declared type and
 * returns a new binding only when all 19 are found. A missing view ends the lookup at once with a
 * NullPointerException, so a binding that exists never holds a null field. The fields are final,
 * but the views they point to can still be changed.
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

public final class AnimationCoolleduActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, so it is the outermost LinearLayout
   * of the layout.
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
  public final ImageButton importIbt;

  @NonNull
  public final RecyclerView rv;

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
  public final AppTextView titleTv;

  @NonNull
  public final AppTextView tv;

  /**
   * Private and only reached from bind; the argument order must match the call at the end of bind,
   * since several parameters share a type and a swap would still compile.
   */
  private AnimationCoolleduActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addIbt, @NonNull AppTextView addTv, @NonNull AppRadioButton cancelBtn,
      @NonNull AppRadioButton confirmBtn, @NonNull LinearLayout contentLayout,
      @NonNull ImageButton deleteIbt, @NonNull DrawView drawView, @NonNull ImageButton editIbt,
      @NonNull LinearLayout editLayout, @NonNull ImageView exitBtn,
      @NonNull ImageButton importIbt, @NonNull RecyclerView rv, @NonNull ImageView saveBtn,
      @NonNull AppButton sendBtn, @NonNull ImageView shareBtn,
      @NonNull SeekBar showSpeedSeekBar, @NonNull AppTextView showSpeedTv,
      @NonNull AppTextView titleTv, @NonNull AppTextView tv) {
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
    this.importIbt = importIbt;
    this.rv = rv;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.shareBtn = shareBtn;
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
  public static AnimationCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call; attaching, if asked for, happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.animation_coolledu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationCoolleduActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; the block
    // can only be left that way by a break, since its normal end is a return.
    missingId: {
      id = R.id.add_ibt;
      ImageButton addIbt = (ImageButton) rootView.findViewById(id);
      if (addIbt == null) {
        break missingId;
      }

      id = R.id.add_tv;
      AppTextView addTv = (AppTextView) rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      // cancelBtn and confirmBtn are cast to AppRadioButton, so the layout must declare that class
      // or a subclass of it for these ids.
      AppRadioButton cancelBtn = (AppRadioButton) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppRadioButton confirmBtn = (AppRadioButton) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_ibt;
      ImageButton deleteIbt = (ImageButton) rootView.findViewById(id);
      if (deleteIbt == null) {
        break missingId;
      }

      id = R.id.draw_view;
      // The view with id draw_view must be a DrawView; any other class makes this cast throw a
      // ClassCastException before the null check runs.
      DrawView drawView = (DrawView) rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.edit_ibt;
      ImageButton editIbt = (ImageButton) rootView.findViewById(id);
      if (editIbt == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = (ImageView) rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.import_ibt;
      ImageButton importIbt = (ImageButton) rootView.findViewById(id);
      if (importIbt == null) {
        break missingId;
      }

      // The RecyclerView is handed over as found; this binding sets no adapter or layout manager
      // on it.
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = (ImageView) rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = (AppButton) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = (ImageView) rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.show_speed_seek_bar;
      SeekBar showSpeedSeekBar = (SeekBar) rootView.findViewById(id);
      if (showSpeedSeekBar == null) {
        break missingId;
      }

      id = R.id.show_speed_tv;
      AppTextView showSpeedTv = (AppTextView) rootView.findViewById(id);
      if (showSpeedTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = (AppTextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppTextView tv = (AppTextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed; the root cast fails with a ClassCastException if
      // the layout root is not a LinearLayout.
      return new AnimationCoolleduActivityBinding((LinearLayout) rootView, addIbt, addTv,
          cancelBtn, confirmBtn, contentLayout, deleteIbt, drawView, editIbt, editLayout, exitBtn,
          importIbt, rv, saveBtn, sendBtn, shareBtn, showSpeedSeekBar, showSpeedTv, titleTv, tv);
    }
    // id still holds the lookup that failed. getResourceName gives the "package:type/entry" form,
    // for example "com.dorvevo.led1248:id/send_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind declares no exception and the inflate
    // overloads pass it straight to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
