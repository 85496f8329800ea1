/*
 * Gives typed access to the views of a list-item layout with a RelativeLayout root, including a
 * number text view. The inflate overloads build animation_edit_item_coolledu and delegate to bind.
 * bind looks up each child by ID in a set order and hands them to the private constructor. Binding
 * an already-inflated view goes straight through bind. A missing child ends bind with an exception
 * instead of a partly filled binding.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public final class AnimationEditItemCoolleduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Set from the root itself in bind, so content and getRoot() always return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView numberTv;

  /**
   * Reachable only through bind, which rules out null arguments before this call.
   */
  private AnimationEditItemCoolleduBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btCopy, @NonNull ImageButton btDelete, @NonNull ImageButton btDrag,
      @NonNull ImageButton btEdit, @NonNull ImageButton btToBottom, @NonNull ImageButton btToTop,
      @NonNull RelativeLayout content, @NonNull DrawView drawView, @NonNull LinearLayout editLayout,
      @NonNull TextView numberTv) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationEditItemCoolleduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationEditItemCoolleduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build matching layout params. Attaching happens in the
    // addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.animation_edit_item_coolledu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationEditItemCoolleduBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btCopy;
      // findViewById covers rootView and its descendants. When several IDs are absent, the
      // earliest one in this sequence determines the error message.
      ImageButton btCopy = rootView.findViewById(id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.btDelete;
      ImageButton btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btDrag;
      ImageButton btDrag = rootView.findViewById(id);
      if (btDrag == null) {
        break missingId;
      }

      id = R.id.btEdit;
      ImageButton btEdit = rootView.findViewById(id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.btToBottom;
      ImageButton btToBottom = rootView.findViewById(id);
      if (btToBottom == null) {
        break missingId;
      }

      id = R.id.btToTop;
      ImageButton btToTop = rootView.findViewById(id);
      if (btToTop == null) {
        break missingId;
      }

      // The root stands in for content without a lookup. The cast fails with ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      // The last check: a layout lacking number_tv still fails here, even though every earlier
      // view was found.
      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      return new AnimationEditItemCoolleduBinding((RelativeLayout) rootView, btCopy, btDelete,
          btDrag, btEdit, btToBottom, btToTop, content, drawView, editLayout, numberTv);
    }
    // Only reached via a break. The numeric ID left in id is turned into its resource name, for
    // example number_tv, to make the NullPointerException readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
