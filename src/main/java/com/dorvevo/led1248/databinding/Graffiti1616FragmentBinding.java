/*
 * Binds the graffiti_1616_fragment layout, which has the same five required children as the 1212
 * binding under a LinearLayout root: add text, loading view, rv list, send button and send layout.
 * Both inflate overloads go through bind, which resolves each child by id and returns a binding
 * only when none is missing.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Graffiti1616FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final IRecyclerView rv;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final RelativeLayout sendLayout;

  private Graffiti1616FragmentBinding(@NonNull LinearLayout rootView, @NonNull AppTextView addTv,
      @NonNull RelativeLayout loadingView, @NonNull IRecyclerView rv, @NonNull AppButton sendBtn,
      @NonNull RelativeLayout sendLayout) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.loadingView = loadingView;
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
  public static Graffiti1616FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Graffiti1616FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs;
    // when attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.graffiti_1616_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Graffiti1616FragmentBinding bind(@NonNull View rootView) {
    int id;
    // If send_btn is the first id not found, the lookups for add_tv, loadingView and rv have
    // already succeeded, and id holds R.id.send_btn when the block is left.
    missingId: {
      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      IRecyclerView rv = rootView.findViewById(id);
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

      // The root is cast to LinearLayout; the constructor is private, so this is the only place a
      // binding is created.
      return new Graffiti1616FragmentBinding((LinearLayout) rootView, addTv, loadingView, rv,
          sendBtn, sendLayout);
    }
    // A missing view surfaces as a NullPointerException carrying the id's resource name, rather
    // than as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
