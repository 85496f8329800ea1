/*
 * Binds the views of one animation_coolledu_item row, a DrawView, a TextView and six image buttons
 * among them, to final fields. inflate creates the row, and bind looks up each required id. bind
 * stops at the first absent id with a NullPointerException that names it. The content field is the
 * root itself rather than a looked-up child, so content and getRoot return the same LinearLayout.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public final class AnimationCoolleduItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btCopy;

  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final ImageButton btDrag;

  @NonNull
  public final ImageButton btEdit;

  @NonNull
  public final ImageButton btToBottom;

  @NonNull
  public final ImageButton btToTop;

  /**
   * Not a child: bind sets it to the root view, so changes made through it apply to the whole row.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView numberTv;

  /**
   * The argument order must match the call in bind; the six ImageButton parameters share a type,
   * so a swap would compile and bind the wrong buttons.
   */
  private AnimationCoolleduItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btCopy,
      @NonNull ImageButton btDelete, @NonNull ImageButton btDrag, @NonNull ImageButton btEdit,
      @NonNull ImageButton btToBottom, @NonNull ImageButton btToTop,
      @NonNull LinearLayout content, @NonNull DrawView drawView,
      @NonNull LinearLayout editLayout, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.btDelete = btDelete;
    this.btDrag = btDrag;
    this.btEdit = btEdit;
    this.btToBottom = btToBottom;
    this.btToTop = btToTop;
    this.content = content;
    this.drawView = drawView;
    this.editLayout = editLayout;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationCoolleduItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationCoolleduItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the row takes layout params from it, while attaching happens only
    // through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.animation_coolledu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationCoolleduItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each search, it names the failed view after a break.
    missingId: {
      id = R.id.btCopy;
      ImageButton btCopy = (ImageButton) rootView.findViewById(id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.btDelete;
      ImageButton btDelete = (ImageButton) rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btDrag;
      ImageButton btDrag = (ImageButton) rootView.findViewById(id);
      if (btDrag == null) {
        break missingId;
      }

      id = R.id.btEdit;
      ImageButton btEdit = (ImageButton) rootView.findViewById(id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.btToBottom;
      ImageButton btToBottom = (ImageButton) rootView.findViewById(id);
      if (btToBottom == null) {
        break missingId;
      }

      id = R.id.btToTop;
      ImageButton btToTop = (ImageButton) rootView.findViewById(id);
      if (btToTop == null) {
        break missingId;
      }

      // No lookup and no null check here, so this step can never break. If the root is not a
      // LinearLayout, this cast throws a ClassCastException before draw_view is even searched,
      // whatever else is missing.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.draw_view;
      DrawView drawView = (DrawView) rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.number_tv;
      // numberTv is cast to the plain TextView type, so any TextView subclass in the layout
      // satisfies it.
      TextView numberTv = (TextView) rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail once the content step has passed, because both
      // casts use the same view.
      return new AnimationCoolleduItemBinding((LinearLayout) rootView, btCopy, btDelete, btDrag,
          btEdit, btToBottom, btToTop, content, drawView, editLayout, numberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
