/*
 * Binds the coolledu_material_choose_second_fragment layout. inflate builds the tree from that
 * layout, attaches it to a parent only on request, and passes the root to bind. bind resolves six
 * child views by ID (three RelativeLayout containers, reloadTv, rv and sendBtn) into final fields
 * beside the LinearLayout root. Each binding holds views from exactly one inflated tree, and
 * getRoot returns that tree's root.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class CoolleduMaterialChooseSecondFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final AppTextView reloadTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final RelativeLayout sendLayout;

  private CoolleduMaterialChooseSecondFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout loadingView,
      @NonNull AppTextView reloadTv, @NonNull RecyclerView rv, @NonNull AppButton sendBtn,
      @NonNull RelativeLayout sendLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingView = loadingView;
    this.reloadTv = reloadTv;
    this.rv = rv;
    this.sendBtn = sendBtn;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolleduMaterialChooseSecondFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduMaterialChooseSecondFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while saying false gives the root layout parameters from that parent
    // without attaching it. The explicit addView below then attaches it, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.coolledu_material_choose_second_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduMaterialChooseSecondFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are checked in a fixed order, and the first null wins. For example, if send_btn
    // is absent, the four earlier lookups succeed, id becomes R.id.send_btn, and the check breaks
    // out, so the message names send_btn and send_layout is never looked up.
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = (RelativeLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // This ID is written loadingView in camelCase, unlike the snake_case IDs around it, so the
      // layout must declare exactly that name.
      id = R.id.loadingView;
      RelativeLayout loadingView = (RelativeLayout) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reload_tv;
      AppTextView reloadTv = (AppTextView) rootView.findViewById(id);
      if (reloadTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = (AppButton) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = (RelativeLayout) rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type fails here with ClassCastException.
      return new CoolleduMaterialChooseSecondFragmentBinding((LinearLayout) rootView, emptyLayout,
          loadingView, reloadTv, rv, sendBtn, sendLayout);
    }
    // The failing ID is turned into its resource name, for example a name ending in
    // id/send_layout, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
