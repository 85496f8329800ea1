/*
 * Binds the help_activity layout: a LinearLayout root with an ImageButton exit_btn, an AppTextView
 * feed_back_tv and a ListView lv. inflate builds the layout and sends its root to bind. bind
 * resolves the three ids in order and throws on the first one missing, so a returned instance
 * never has a null field.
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
import com.dorvevo.library.widget.international.AppTextView;

public final class HelpActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final AppTextView feedBackTv;

  @NonNull
  public final ListView lv;

  private HelpActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton exitBtn,
      @NonNull AppTextView feedBackTv, @NonNull ListView lv) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.feedBackTv = feedBackTv;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the help layout root itself, which bind needs; any
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.help_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order of exit_btn, feed_back_tv, then lv decides which id is reported when
      // several are missing.
      id = R.id.exit_btn;
      ImageButton exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.feed_back_tv;
      // The lookup must find an AppTextView; the required type comes from the declared variable
      // type.
      AppTextView feedBackTv = rootView.findViewById(id);
      if (feedBackTv == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all three
      // views are found.
      return new HelpActivityBinding((LinearLayout) rootView, exitBtn, feedBackTv, lv);
    }
    // id holds the id of the first failed lookup; it is resolved to a resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
