/*
 * Binds a text_fragment_1632 layout, resolving three AppTextView controls, an edit RelativeLayout
 * and a RecyclerView beneath a RelativeLayout root. The inflate overloads create the tree and
 * delegate to bind, which can also wrap an existing view. Lookups run in a fixed sequence, and the
 * first missing ID aborts binding with a NullPointerException naming it. A returned binding
 * therefore has every field set.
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

public final class TextFragment1632Binding implements ViewBinding {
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

  private TextFragment1632Binding(@NonNull RelativeLayout rootView, @NonNull AppTextView addTv,
      @NonNull AppTextView cancelTv, @NonNull AppTextView doneBtn,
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

  @NonNull
  public static TextFragment1632Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFragment1632Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false while inflating so the parent only contributes layout params. The view
    // joins the parent through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.text_fragment_1632, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFragment1632Binding bind(@NonNull View rootView) {
    // Holds the ID of the first lookup that returned null, and is written only on that path.
    int id;
    // The labeled block funnels all five failure cases into one error path. If rv alone is
    // missing, four lookups succeed, id becomes R.id.rv, and control leaves the block.
    missingId: {
      AppTextView addTv = rootView.findViewById(R.id.add_tv);
      if (addTv == null) {
        id = R.id.add_tv;
        break missingId;
      }

      AppTextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        id = R.id.cancel_tv;
        break missingId;
      }

      AppTextView doneBtn = rootView.findViewById(R.id.done_btn);
      if (doneBtn == null) {
        id = R.id.done_btn;
        break missingId;
      }

      RelativeLayout editLayout = rootView.findViewById(R.id.edit_layout);
      if (editLayout == null) {
        id = R.id.edit_layout;
        break missingId;
      }

      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new TextFragment1632Binding((RelativeLayout) rootView, addTv, cancelTv, doneBtn,
          editLayout, rv);
    }
    // Only a break reaches this point, because a full set of views returns earlier. A second
    // missing view would go unreported until the first is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
