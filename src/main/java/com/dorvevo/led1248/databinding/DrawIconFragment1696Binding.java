/*
 * Binds the draw_icon_fragment_1696 layout, whose root must be a RelativeLayout, to six typed
 * fields: AppTextViews for add, cancel and done, the edit_layout and loadingView containers, and
 * the RecyclerView rv. Each inflate overload builds the tree and calls bind, which resolves the
 * views by id in a fixed order and either returns a fully set instance or throws for the first one
 * absent.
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

public final class DrawIconFragment1696Binding implements ViewBinding {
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
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; bind creates instances only after every lookup has returned a view.
   */
  private DrawIconFragment1696Binding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView addTv, @NonNull AppTextView cancelTv, @NonNull AppTextView doneBtn,
      @NonNull RelativeLayout editLayout, @NonNull RelativeLayout loadingView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.cancelTv = cancelTv;
    this.doneBtn = doneBtn;
    this.editLayout = editLayout;
    this.loadingView = loadingView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so its XML layout attributes are not applied until a
   * container adds it.
   */
  @NonNull
  public static DrawIconFragment1696Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawIconFragment1696Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent; parent is used only to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.draw_icon_fragment_1696, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated by other code too, as long as every required id is somewhere in its
   * tree.
   */
  @NonNull
  public static DrawIconFragment1696Binding bind(@NonNull View rootView) {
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

      id = R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // rv is checked last, so it is reported only when the five earlier views are all present.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new DrawIconFragment1696Binding((RelativeLayout) rootView, addTv, cancelTv, doneBtn,
          editLayout, loadingView, rv);
    }
    // Reports the failing id by its resource name, as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
