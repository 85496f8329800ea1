/*
 * Binds the views of the animation_edit_item_16_x layout to typed fields, so callers can reach
 * them without their own lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves every required child by ID, throws a NullPointerException naming the first
 * one missing, and otherwise returns one immutable instance. The root must be a RelativeLayout,
 * and the content field is that same root object.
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

public final class AnimationEditItem16XBinding implements ViewBinding {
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
   * Filled in bind by casting the root view, not by an ID lookup, so it always equals getRoot().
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
   * Private, so instances exist only through bind, which has already rejected any missing view.
   */
  private AnimationEditItem16XBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btCopy, @NonNull ImageButton btDelete, @NonNull ImageButton btDrag,
      @NonNull ImageButton btEdit, @NonNull ImageButton btToBottom, @NonNull ImageButton btToTop,
      @NonNull RelativeLayout content, @NonNull DrawView drawView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationEditItem16XBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationEditItem16XBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the inflater enough to build layout params while still
    // returning the item root. The view is then added to the parent by hand when requested.
    View root = inflater.inflate(R.layout.animation_edit_item_16_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationEditItem16XBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The checks run in a fixed order, so with several views missing only the earliest is named;
    // for example, btToTop is reported before draw_view.
    missingId: {
      id = R.id.btCopy;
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

      // This is a cast, not a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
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

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      return new AnimationEditItem16XBinding((RelativeLayout) rootView, btCopy, btDelete, btDrag,
          btEdit, btToBottom, btToTop, content, drawView, editLayout, numberTv);
    }
    // id holds the ID of the failed lookup, since every step sets it before searching.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
