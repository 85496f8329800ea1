/*
 * Gives typed access to the views of the animation_item_1664 layout. It binds six ImageButtons, a
 * DrawView, an inner LinearLayout named editLayout, and an ImageView. The LinearLayout root is
 * exposed both through getRoot and as content. inflate turns the layout resource into a view tree
 * and passes its root to bind. bind either fills every final field or throws a
 * NullPointerException naming the first view it fails to find.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

/**
 * Only bind can build an instance, and only after every required view has been found, so no public
 * field is ever null.
 */
public final class AnimationItem1664Binding implements ViewBinding {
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
   * Holds the same object as the root, filled by a cast in bind and not by a search.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView iv;

  private AnimationItem1664Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btCopy,
      @NonNull ImageButton btDelete, @NonNull ImageButton btDrag, @NonNull ImageButton btEdit,
      @NonNull ImageButton btToBottom, @NonNull ImageButton btToTop,
      @NonNull LinearLayout content, @NonNull DrawView drawView, @NonNull LinearLayout editLayout,
      @NonNull ImageView iv) {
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
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationItem1664Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationItem1664Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent here but attaching afterwards gives the root layout params for that
    // parent; attachToParent set to true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.animation_item_1664, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationItem1664Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so leaving the block by break keeps the id of the first
    // missing view in the order btCopy, btDelete, btDrag, btEdit, btToBottom, btToTop, draw_view,
    // edit_layout, iv; with btDrag and iv both absent, only btDrag is reported.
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

      // content is the root cast to LinearLayout with no lookup; if the layout's root is another
      // type, ClassCastException is thrown here before the draw_view lookup.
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

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so getRoot and content give the same view.
      return new AnimationItem1664Binding((LinearLayout) rootView, btCopy, btDelete, btDrag, btEdit,
          btToBottom, btToTop, content, drawView, editLayout, iv);
    }
    // Converts the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
