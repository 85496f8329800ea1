/*
 * Binds an item layout whose root is a LinearLayout to typed references for fifteen child views,
 * so callers use fields instead of repeating findViewById. Either inflate overload builds the view
 * tree from R.layout.coolledu_program_item and passes it to bind. bind looks up every child by id
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * The instance holds no other state, and its fields are fixed at construction.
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

/**
 * Instances exist only once every field has been found, so callers may use any field without a
 * null check.
 */
public final class CoolleduProgramItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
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
   * Private, so the only way to get an instance is through bind after all its lookups succeed.
   */
  private CoolleduProgramItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView copyIv,
      @NonNull ImageView decreaseIv, @NonNull ImageView deleteIv, @NonNull ImageView editIv,
      @NonNull LinearLayout editLayout, @NonNull ImageView increaseIv,
      @NonNull AppTextView indexTv, @NonNull ImageView iv, @NonNull LinearLayout numberLayout,
      @NonNull AppTextView numberTv, @NonNull ImageView sortIv, @NonNull ImageView toBottomIv,
      @NonNull ImageView toTopIv, @NonNull AppTextView tv) {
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

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static CoolleduProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent while still
    // returning the inflated root. With true it would return the parent, which bind would then
    // treat as the root.
    View root = inflater.inflate(R.layout.coolledu_program_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduProgramItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Any break skips the return below, so the single throw after the block serves all fifteen
    // lookups, and id still holds the one that failed.
    missingId: {
      id = R.id.content_layout;
      // findViewById checks the root itself and then its descendants. A view with this id but
      // another class fails the cast with ClassCastException rather than the missing-view error.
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

      id = R.id.tv;
      AppTextView tv = (AppTextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new CoolleduProgramItemBinding((LinearLayout) rootView, contentLayout, copyIv,
          decreaseIv, deleteIv, editIv, editLayout, increaseIv, indexTv, iv, numberLayout,
          numberTv, sortIv, toBottomIv, toTopIv, tv);
    }
    // getResourceName yields the full package:type/entry name, so if copy_iv were absent the
    // message would end in id/copy_iv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
