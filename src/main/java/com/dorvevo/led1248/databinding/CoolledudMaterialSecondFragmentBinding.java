/*
 * Keeps typed references to the LinearLayout root of coolledud_material_second_fragment and to six
 * required descendants: empty and loading RelativeLayout panels, a reload AppTextView, a
 * RecyclerView, a send AppButton and its RelativeLayout. Both inflate overloads build the tree and
 * hand it to bind. bind finds each descendant by id in a fixed order and constructs the binding
 * only once all six exist. The first view that is missing is reported by resource name in a
 * NullPointerException.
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

public final class CoolledudMaterialSecondFragmentBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CoolledudMaterialSecondFragmentBinding(@NonNull LinearLayout rootView,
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
  public static CoolledudMaterialSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolledudMaterialSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.coolledud_material_second_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolledudMaterialSecondFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reload_tv;
      AppTextView reloadTv = rootView.findViewById(id);
      if (reloadTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      // All six children were found, but the root cast still throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new CoolledudMaterialSecondFragmentBinding((LinearLayout) rootView, emptyLayout,
          loadingView, reloadTv, rv, sendBtn, sendLayout);
    }
    // Reached only via a break. For example, if send_btn is absent, id is R.id.send_btn, so the
    // message names it even though the four earlier views were found and send_layout was never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
