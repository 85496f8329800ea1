/*
 * Wraps the text_item_536 layout so callers reach each child view through a typed final field
 * instead of repeated lookups. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind looks up nine child views, checks that each one is present, and builds the single
 * instance; it can also be called on a view tree that already exists. The content field and
 * getRoot both return the root LinearLayout, so the layout's top element must be a LinearLayout.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class TextItem536Binding implements ViewBinding {
  /**
   * This is the root of the inflated row, and the same object is also stored in content, so the
   * two references always point to one view.
   */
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

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tv;

  private TextItem536Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btCopy,
      @NonNull ImageButton btDelete, @NonNull ImageButton btDrag, @NonNull ImageButton btEdit,
      @NonNull ImageButton btToBottom, @NonNull ImageButton btToTop,
      @NonNull LinearLayout content, @NonNull LinearLayout editLayout, @NonNull ImageView icon,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.btDelete = btDelete;
    this.btDrag = btDrag;
    this.btEdit = btEdit;
    this.btToBottom = btToBottom;
    this.btToTop = btToTop;
    this.content = content;
    this.editLayout = editLayout;
    this.icon = icon;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are not applied and the row
   * is left detached until a caller adds it somewhere.
   */
  @NonNull
  public static TextItem536Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItem536Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so parent
    // only supplies layout params here; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.text_item_536, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItem536Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the exception.
    int id;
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

      // The root itself serves as content, so no id is set and no null check applies; a root that
      // is not a LinearLayout fails here with ClassCastException instead of the missing-view
      // exception.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new TextItem536Binding((LinearLayout) rootView, btCopy, btDelete, btDrag, btEdit,
          btToBottom, btToTop, content, editLayout, icon, tv);
    }
    // For example, if btCopy and btDelete are found but btDrag is not, id still holds R.id.btDrag
    // and the message ends with its full name in the form package:id/btDrag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
