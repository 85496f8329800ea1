/*
 * Provides typed fields for the micro_phone layout: a RelativeLayout root and four views, backBtn,
 * microPhoneSwitch, topLayout and visualizerView. inflate builds the view tree and delegates to
 * bind, which resolves the four ids in declaration order. It either returns a filled instance or
 * throws, naming the first id that found nothing.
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
import com.dorvevo.led1248.music.record.visualizer.VisualizerView;
import com.dorvevo.library.widget.international.AppCheckBox;

public final class MicroPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCheckBox microPhoneSwitch;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final VisualizerView visualizerView;

  /**
   * Reachable only from bind, so each field is non-null for the life of the instance.
   */
  private MicroPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull AppCheckBox microPhoneSwitch, @NonNull RelativeLayout topLayout,
      @NonNull VisualizerView visualizerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.microPhoneSwitch = microPhoneSwitch;
    this.topLayout = topLayout;
    this.visualizerView = visualizerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attachment under this method's
    // control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.micro_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so after a break id is the one that failed; for
    // example, a missing visualizerView leaves id as R.id.visualizerView after the other three
    // resolve.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.micro_phone_switch;
      AppCheckBox microPhoneSwitch = rootView.findViewById(id);
      if (microPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.visualizerView;
      VisualizerView visualizerView = rootView.findViewById(id);
      if (visualizerView == null) {
        break missingId;
      }

      return new MicroPhoneBinding((RelativeLayout) rootView, backBtn, microPhoneSwitch, topLayout,
          visualizerView);
    }
    // getResourceName converts the int id into its resource name, which concat appends to the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
