/*
 * Binds the text_frame_fragment layout. inflate builds the tree, then bind collects three required
 * children by id, plus the root, into an immutable holder. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class TextFrameFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the same object as the root: bind takes it by casting rather than by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ScrollView colorfulLayout;

  @NonNull
  public final RecyclerView frameModeRv;

  @NonNull
  public final RecyclerView frameTypeRv;

  @NonNull
  public final SeekBar speedSeekBar;

  /**
   * Private, so only bind creates instances, once every lookup has succeeded.
   */
  private TextFrameFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView colorfulLayout, @NonNull RecyclerView frameModeRv,
      @NonNull RecyclerView frameTypeRv, @NonNull SeekBar speedSeekBar) {
    this.rootView = rootView;
    this.colorfulLayout = colorfulLayout;
    this.frameModeRv = frameModeRv;
    this.frameTypeRv = frameTypeRv;
    this.speedSeekBar = speedSeekBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFrameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFrameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the attach on the next line needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_frame_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFrameFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // There is no lookup here, so id is not set yet; the first findViewById below assigns it
      // before any break can read it.
      ScrollView colorfulLayout = (ScrollView) rootView;

      id = R.id.frame_mode_rv;
      RecyclerView frameModeRv = rootView.findViewById(id);
      if (frameModeRv == null) {
        break missingId;
      }

      id = R.id.frame_type_rv;
      RecyclerView frameTypeRv = rootView.findViewById(id);
      if (frameTypeRv == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      // A root of another type would already have failed at the colorfulLayout cast, so this
      // second cast cannot fail.
      return new TextFrameFragmentBinding((ScrollView) rootView, colorfulLayout, frameModeRv,
          frameTypeRv, speedSeekBar);
    }
    // For example, if frame_type_rv is absent, frame_mode_rv was found, id holds
    // R.id.frame_type_rv, and the message ends in id/frame_type_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
