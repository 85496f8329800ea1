/*
 * Binds the coolledu_material_second_fragment layout. It resolves the same six child IDs and types
 * as the choose-second-fragment binding, but inflates a different layout resource. inflate creates
 * the tree and can attach it, then bind finds each child under the LinearLayout root and stores it
 * in a final field. Callers get a binding only when every required view is present.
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

public final class CoolleduMaterialSecondFragmentBinding implements ViewBinding {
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

  private CoolleduMaterialSecondFragmentBinding(@NonNull LinearLayout rootView,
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
  public static CoolleduMaterialSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolleduMaterialSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout parameters but left unattached; addView
    // below attaches it. A non-null parent is therefore needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coolledu_material_second_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolleduMaterialSecondFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so a break leaves id pointing at the view that
    // was missing. For example, with reload_tv absent, empty_layout and loadingView are found, id
    // becomes R.id.reload_tv, and the remaining three lookups never run.
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = (RelativeLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The ID is the camelCase loadingView rather than a snake_case name, and the layout must use
      // that exact spelling.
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

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all six
      // children were found.
      return new CoolleduMaterialSecondFragmentBinding((LinearLayout) rootView, emptyLayout,
          loadingView, reloadTv, rv, sendBtn, sendLayout);
    }
    // getResourceName turns the numeric ID recorded at the break into a readable package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
