/*
 * Binds mic_local_1696_plus_fragment, exposing its RelativeLayout root, a Banner and a CheckBox.
 * Both inflate overloads hand the inflated root to bind, which looks up banner and then cb, and
 * creates the object only if both exist; a miss throws a NullPointerException carrying the id
 * name.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.banner.Banner;

public final class MicLocal1696PlusFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox cb;

  private MicLocal1696PlusFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull CheckBox cb) {
    this.rootView = rootView;
    this.banner = banner;
    this.cb = cb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicLocal1696PlusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attach false; the caller must place the returned
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicLocal1696PlusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mic_local_1696_plus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicLocal1696PlusFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the report: if both views are absent, the message names banner, since its
    // check runs first.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      return new MicLocal1696PlusFragmentBinding((RelativeLayout) rootView, banner, cb);
    }
    // Only a break reaches this line, so id holds either R.id.banner or R.id.cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
