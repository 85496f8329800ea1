/*
 * Binds the text_item_1632 layout. inflate builds the tree and passes its root to bind, which
 * looks up nine required children by id in a fixed order. bind wraps them and the root in an
 * immutable holder whose public final fields callers read. The first id it cannot find ends
 * binding with a NullPointerException naming that id.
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

public final class TextItem1632Binding implements ViewBinding {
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
   * Identical to getRoot(): bind casts the root rather than searching for it, so this field is
   * never the reason binding fails.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tv;

  /**
   * Private, so only bind creates instances, and only after all nine lookups succeed.
   */
  private TextItem1632Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btCopy,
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

  @NonNull
  public static TextItem1632Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItem1632Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done below and requires a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.text_item_1632, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItem1632Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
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

      // No lookup happens here, so id stays at R.id.btToTop until edit_layout's lookup replaces
      // it. If the root is not a LinearLayout, this cast throws ClassCastException.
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

      // Reached only when every lookup succeeded; the cast matches the one already done for
      // content, so it cannot fail.
      return new TextItem1632Binding((LinearLayout) rootView, btCopy, btDelete, btDrag, btEdit,
          btToBottom, btToTop, content, editLayout, icon, tv);
    }
    // For example, if btEdit is missing, btCopy through btDrag were found, id holds R.id.btEdit,
    // and the message ends in id/btEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
