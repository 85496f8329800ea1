/*
 * Binds the icon_adapter_item_536 layout: an ImageView under id iv, and the RelativeLayout root,
 * offered both through getRoot and as outLayout. There is no DrawView here. bind does one lookup
 * for iv and throws a NullPointerException naming it if the layout lacks it.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class IconAdapterItem536Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout outLayout;

  private IconAdapterItem536Binding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout outLayout) {
    this.rootView = rootView;
    this.iv = iv;
    this.outLayout = outLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconAdapterItem536Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconAdapterItem536Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent after inflation, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.icon_adapter_item_536, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconAdapterItem536Binding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Not a lookup: outLayout is the root itself, the same object getRoot returns. A root that
      // is not a RelativeLayout fails this cast.
      RelativeLayout outLayout = (RelativeLayout) rootView;

      return new IconAdapterItem536Binding((RelativeLayout) rootView, iv, outLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
