/*
 * Binds the dialog_music layout and exposes a text view and a list under a LinearLayout root.
 * inflate creates the tree, and bind requires both children to be present before it constructs the
 * holder.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class DialogMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView numberTv;

  @NonNull
  public final ListView rv;

  private DialogMusicBinding(@NonNull LinearLayout rootView, @NonNull AppTextView numberTv,
      @NonNull ListView rv) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so the returned View is always this layout's root.
    View root = inflater.inflate(R.layout.dialog_music, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // number_tv is checked before rv, so if both are absent the error names number_tv.
    missingId: {
      id = R.id.number_tv;
      AppTextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.rv;
      ListView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the cast still requires a LinearLayout root.
      return new DialogMusicBinding((LinearLayout) rootView, numberTv, rv);
    }
    // id here is whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
