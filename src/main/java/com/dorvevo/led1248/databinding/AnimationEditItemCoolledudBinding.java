/*
 * Gives typed access to the views of a list-item layout whose root is a LinearLayout, including a
 * number text view. The inflate overloads inflate animation_edit_item_coolledud and then call
 * bind. bind verifies each required child by ID before constructing the binding. A view inflated
 * by other means can be passed to bind directly. The first child not found makes bind throw, so no
 * instance ever holds a null view.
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

public final class AnimationEditItemCoolledudBinding implements ViewBinding {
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
   * Not a lookup: bind stores the root here, so this field and getRoot() are the same
   * LinearLayout.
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
   * Private so that construction always goes through bind's null checks.
   */
  private AnimationEditItemCoolledudBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btCopy, @NonNull ImageButton btDelete, @NonNull ImageButton btDrag,
      @NonNull ImageButton btEdit, @NonNull ImageButton btToBottom, @NonNull ImageButton btToTop,
      @NonNull LinearLayout content, @NonNull DrawView drawView, @NonNull LinearLayout editLayout,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationEditItemCoolledudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params do not come from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationEditItemCoolledudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce fitting layout params. Attaching is
    // left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.animation_edit_item_coolledud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationEditItemCoolledudBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btCopy;
      // Each lookup searches rootView and everything beneath it. The fixed order means the first
      // missing ID in the list is the one reported.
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

      // The root doubles as content. The cast throws ClassCastException if the inflated root is
      // not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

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

      // Only reached once all five lookups have succeeded, so every field is set to a real view.
      return new AnimationEditItemCoolledudBinding((LinearLayout) rootView, btCopy, btDelete, btDrag,
          btEdit, btToBottom, btToTop, content, drawView, editLayout, numberTv);
    }
    // Reached only by a break. The stored ID is turned into its resource name, so a missing
    // edit_layout appears by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
