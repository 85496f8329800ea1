/*
 * Binds the coolledud_program_item layout to typed fields so callers reach its child views without
 * doing their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds all fifteen child views by id, throws if any of them is absent, and otherwise
 * hands them with the root to the private constructor. An instance holds only final references, so
 * it stays tied to the one view tree it was bound to, and getRoot returns that tree's top
 * LinearLayout.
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
import com.dorvevo.library.widget.international.AppTextView;

public final class CoolledudProgramItemBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout. It is kept private and
   * exposed only through getRoot, as the ViewBinding interface expects.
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

  @NonNull
  public final AppTextView tv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private CoolledudProgramItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView copyIv, @NonNull ImageView decreaseIv,
      @NonNull ImageView deleteIv, @NonNull ImageView editIv, @NonNull LinearLayout editLayout,
      @NonNull ImageView increaseIv, @NonNull AppTextView indexTv, @NonNull ImageView iv,
      @NonNull LinearLayout numberLayout, @NonNull AppTextView numberTv, @NonNull ImageView sortIv,
      @NonNull ImageView toBottomIv, @NonNull ImageView toTopIv, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.copyIv = copyIv;
    this.decreaseIv = decreaseIv;
    this.deleteIv = deleteIv;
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
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolledudProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not turned into real
    // params for any container. Use the three-argument form when the view will be placed inside
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledudProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it.
    // attachToRoot is fixed to false, so the inflater never adds the view itself and the next step
    // does the attaching. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.coolledud_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws while the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CoolledudProgramItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it still holds the view that was missing. Only
    // the first absent id in this order is reported: if both copy_iv and tv are missing, the
    // message names copy_iv.
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.content_layout;
      // findViewById searches the root itself and all of its descendants depth-first, so a
      // matching id at any depth counts.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = rootView.findViewById(id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.decrease_iv;
      ImageView decreaseIv = rootView.findViewById(id);
      if (decreaseIv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.increase_iv;
      ImageView increaseIv = rootView.findViewById(id);
      if (increaseIv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      AppTextView indexTv = rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppTextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.sort_iv;
      ImageView sortIv = rootView.findViewById(id);
      if (sortIv == null) {
        break missingId;
      }

      id = R.id.to_bottom_iv;
      ImageView toBottomIv = rootView.findViewById(id);
      if (toBottomIv == null) {
        break missingId;
      }

      id = R.id.to_top_iv;
      ImageView toTopIv = rootView.findViewById(id);
      if (toTopIv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all the children have been found.
      return new CoolledudProgramItemBinding((LinearLayout) rootView, contentLayout, copyIv,
          decreaseIv, deleteIv, editIv, editLayout, increaseIv, indexTv, iv, numberLayout, numberTv,
          sortIv, toBottomIv, toTopIv, tv);
    }
    // Reports the resource name, e.g. "com.dorvevo.led1248:id/copy_iv", rather than the raw int, so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
