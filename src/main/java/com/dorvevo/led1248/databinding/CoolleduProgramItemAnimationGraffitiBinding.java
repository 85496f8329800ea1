/*
 * Binds the coolledu_program_item_animation_graffiti layout, which has the most views of these
 * bindings: fifteen children found by ID plus a LinearLayout root. inflate builds the tree from
 * that layout, optionally attaches it to a parent, and hands the root to bind. bind looks up each
 * child in a fixed order, and any absence aborts with an exception naming that ID. Otherwise the
 * views are stored in final fields for callers, together with the root returned by getRoot.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppTextView;

public final class CoolleduProgramItemAnimationGraffitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final ImageView decreaseIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView increaseIv;

  @NonNull
  public final AppTextView indexTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final AppTextView numberTv;

  @NonNull
  public final ImageView sortIv;

  @NonNull
  public final ImageView toBottomIv;

  @NonNull
  public final ImageView toTopIv;

  /**
   * The parameters follow the same order as the lookups and the call in bind. Because several
   * parameters share the ImageView type, swapping two of them here or in that call would still
   * compile but assign the wrong views.
   */
  private CoolleduProgramItemAnimationGraffitiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView copyIv,
      @NonNull ImageView decreaseIv, @NonNull ImageView deleteIv, @NonNull DrawView drawView,
      @NonNull ImageView editIv, @NonNull LinearLayout editLayout, @NonNull ImageView increaseIv,
      @NonNull AppTextView indexTv, @NonNull ImageView iv, @NonNull LinearLayout numberLayout,
      @NonNull AppTextView numberTv, @NonNull ImageView sortIv, @NonNull ImageView toBottomIv,
      @NonNull ImageView toTopIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.copyIv = copyIv;
    this.decreaseIv = decreaseIv;
    this.deleteIv = deleteIv;
    this.drawView = drawView;
    this.editIv = editIv;
    this.editLayout = editLayout;
    this.increaseIv = increaseIv;
    this.indexTv = indexTv;
    this.iv = iv;
    this.numberLayout = numberLayout;
    this.numberTv = numberTv;
    this.sortIv = sortIv;
    this.toBottomIv = toBottomIv;
    this.toTopIv = toTopIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolleduProgramItemAnimationGraffitiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduProgramItemAnimationGraffitiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from the parent without being attached; addView below
    // attaches it only when asked. A null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.coolledu_program_item_animation_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduProgramItemAnimationGraffitiBinding bind(@NonNull View rootView) {
    int id;
    // There are fifteen lookups, and each stores its ID in id before searching. The first null
    // breaks out of this block, so only that one view is reported. For example, if number_tv is
    // missing, the eleven lookups before it succeed, id becomes R.id.number_tv, and sort_iv
    // through to_top_iv are never searched.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = (ImageView) rootView.findViewById(id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.decrease_iv;
      ImageView decreaseIv = (ImageView) rootView.findViewById(id);
      if (decreaseIv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = (ImageView) rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      // The view found under draw_view is cast to DrawView, so the layout must declare that custom
      // class there, or the cast throws ClassCastException.
      id = R.id.draw_view;
      DrawView drawView = (DrawView) rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = (ImageView) rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.increase_iv;
      ImageView increaseIv = (ImageView) rootView.findViewById(id);
      if (increaseIv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      AppTextView indexTv = (AppTextView) rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      // findViewById returns the first match of a depth-first search of the root's subtree. If iv
      // appears more than once in the tree, only that first match is bound.
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = (LinearLayout) rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppTextView numberTv = (AppTextView) rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.sort_iv;
      ImageView sortIv = (ImageView) rootView.findViewById(id);
      if (sortIv == null) {
        break missingId;
      }

      id = R.id.to_bottom_iv;
      ImageView toBottomIv = (ImageView) rootView.findViewById(id);
      if (toBottomIv == null) {
        break missingId;
      }

      id = R.id.to_top_iv;
      ImageView toTopIv = (ImageView) rootView.findViewById(id);
      if (toTopIv == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen children were found. A layout whose root is
      // not a LinearLayout therefore fails here with ClassCastException rather than with the
      // missing-ID message.
      return new CoolleduProgramItemAnimationGraffitiBinding((LinearLayout) rootView, contentLayout,
          copyIv, decreaseIv, deleteIv, drawView, editIv, editLayout, increaseIv, indexTv, iv,
          numberLayout, numberTv, sortIv, toBottomIv, toTopIv);
    }
    // The ID left by the break becomes a package:type/name string, for example one ending in
    // id/to_top_iv when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
