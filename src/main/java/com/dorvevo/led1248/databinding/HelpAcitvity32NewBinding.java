/*
 * Binds the help_acitvity_32_new layout: a LinearLayout root containing an ImageButton exit_btn
 * and a ListView lv. inflate builds the layout and hands its root to bind. bind finds both views
 * in order and throws on the first one missing, so a returned instance always has both fields set.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class HelpAcitvity32NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final ListView lv;

  private HelpAcitvity32NewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton exitBtn,
      @NonNull ListView lv) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAcitvity32NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAcitvity32NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects; parent is
    // attached to only when attachToParent is true.
    View root = inflater.inflate(R.layout.help_acitvity_32_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAcitvity32NewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // exit_btn is checked before lv, so if both are absent, the error names exit_btn.
      id = R.id.exit_btn;
      ImageButton exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both views
      // were found.
      return new HelpAcitvity32NewBinding((LinearLayout) rootView, exitBtn, lv);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
