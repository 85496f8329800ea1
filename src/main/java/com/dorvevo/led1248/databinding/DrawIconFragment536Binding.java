/*
 * Binds the draw_icon_fragment_536 layout, whose root must be a RelativeLayout, to five typed
 * fields: the add, cancel and done AppTextViews, the edit_layout container, and the RecyclerView
 * rv. The inflate overloads build the tree and hand its root to bind, which creates the instance
 * only if all five lookups by id succeed.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class DrawIconFragment536Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final AppTextView cancelTv;

  @NonNull
  public final AppTextView doneBtn;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this, after it has checked each view for null.
   */
  private DrawIconFragment536Binding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView addTv, @NonNull AppTextView cancelTv, @NonNull AppTextView doneBtn,
      @NonNull RelativeLayout editLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.cancelTv = cancelTv;
    this.doneBtn = doneBtn;
    this.editLayout = editLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static DrawIconFragment536Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawIconFragment536Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.draw_icon_fragment_536, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order add_tv, cancel_tv, done_btn, edit_layout, rv; for example, if
   * done_btn and rv are both missing, done_btn is the one reported.
   */
  @NonNull
  public static DrawIconFragment536Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      AppTextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.done_btn;
      AppTextView doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, but only
      // after all five views are found.
      return new DrawIconFragment536Binding((RelativeLayout) rootView, addTv, cancelTv, doneBtn,
          editLayout, rv);
    }
    // The message carries the id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
