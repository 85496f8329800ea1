/*
 * Holds typed references to the fifteen child views of the drive_content_item_animation_graffiti
 * layout and to its LinearLayout root. Both inflate overloads build that layout and hand the root
 * to bind, which resolves every child by id and stops at the first one absent. Only a complete set
 * reaches the private constructor, so callers can read the public final fields without null checks
 * and get the root from getRoot.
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

public final class DriveContentItemAnimationGraffitiBinding implements ViewBinding {
  /**
   * Root of the layout, stored privately; bind gets it by casting its argument, so a root that is
   * not a LinearLayout raises ClassCastException.
   */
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

  /**
   * Typed as DrawView, so bind casts the draw_view lookup to that class and the layout must hold a
   * DrawView under that id.
   */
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
   * Private, so bind is the only path to an instance, and it calls this only after each of the
   * fifteen views has been found.
   */
  private DriveContentItemAnimationGraffitiBinding(@NonNull LinearLayout rootView,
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

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; the root then gets
   * no layout parameters from a container.
   */
  @NonNull
  public static DriveContentItemAnimationGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToParent false, so a non-null parent only supplies layout
   * parameters. When attachToParent is true, addView adds the root afterwards, and that call needs
   * parent to be non-null.
   */
  @NonNull
  public static DriveContentItemAnimationGraffitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drive_content_item_animation_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a child is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Lookups follow a fixed order from content_layout to to_top_iv. findViewById also matches the
   * root itself, and every result is cast to its field's class. A view of a different class under
   * a listed id therefore gives ClassCastException, not the missing-view message.
   */
  @NonNull
  public static DriveContentItemAnimationGraffitiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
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

      // Reached only when none of the fifteen lookups returned null.
      return new DriveContentItemAnimationGraffitiBinding((LinearLayout) rootView, contentLayout,
          copyIv, decreaseIv, deleteIv, drawView, editIv, editLayout, increaseIv, indexTv, iv,
          numberLayout, numberTv, sortIv, toBottomIv, toTopIv);
    }
    // Reports one id only. If draw_view and sort_iv were both absent, the break at draw_view,
    // fifth in order, leaves id at that value. The message names draw_view, and the later absence
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
