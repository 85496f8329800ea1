/*
 * Binds the views of the program_32128_edit_activity layout, whose root is a RelativeLayout, to
 * final fields. An inflate overload builds the layout and passes its root to bind. bind finds each
 * required view by ID, throws with the name of the first one that is absent, and otherwise hands
 * all of them to the private constructor; getRoot then returns the root that bind was given.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class Program32128EditActivityBinding implements ViewBinding {
  /**
   * Kept for getRoot. bind casts the passed view to RelativeLayout, so a layout with another top
   * element throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Arguments arrive from bind in the listed order. contentLayout and emptyLayout are both
   * LinearLayout, and exitBtn and saveBtn are both ImageView, so swapping either pair would
   * compile and silently bind the wrong view.
   */
  private Program32128EditActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView addTv, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView exitBtn, @NonNull RecyclerView rv,
      @NonNull ImageView saveBtn, @NonNull AppTextView titleTv, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.exitBtn = exitBtn;
    this.rv = rv;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Program32128EditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Program32128EditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching by hand keeps root as the inflated
    // layout rather than the parent, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.program_32128_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Program32128EditActivityBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the lookup that failed. For example, a layout without rv reaches the
    // throw with id equal to R.id.rv, after add_tv through exit_btn were found.
    missingId: {
      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      // exit_btn, rv, save_btn and title_tv are ID names that the other bindings also look up.
      // Each binding searches only below its own root, so the same name in another layout does not
      // clash.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new Program32128EditActivityBinding((RelativeLayout) rootView, addTv, contentLayout,
          emptyLayout, exitBtn, rv, saveBtn, titleTv, topLayout);
    }
    // The message carries the entry's full resource name, of the form package:id/entry, so it
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
