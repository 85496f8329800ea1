/*
 * Binds the progress dialog layout: a RelativeLayout root with two AppTextViews, an ImageView and
 * four LinearLayouts. inflate creates the tree and calls bind, which resolves all seven views by
 * id in declared order and throws NullPointerException naming the first one not found. The
 * returned object holds only references and sets no visibility or text itself; that is left to
 * whoever holds the public fields.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView programTv;

  @NonNull
  public final AppTextView progressTv;

  @NonNull
  public final LinearLayout sendFailedLayout;

  @NonNull
  public final LinearLayout sendSuccessLayout;

  @NonNull
  public final ImageView sendingIv;

  @NonNull
  public final LinearLayout sendingLayout;

  @NonNull
  public final LinearLayout startSendLayout;

  /**
   * Receives views that bind has already found; the constructor itself checks nothing.
   */
  private ProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView programTv, @NonNull AppTextView progressTv,
      @NonNull LinearLayout sendFailedLayout, @NonNull LinearLayout sendSuccessLayout,
      @NonNull ImageView sendingIv, @NonNull LinearLayout sendingLayout,
      @NonNull LinearLayout startSendLayout) {
    this.rootView = rootView;
    this.programTv = programTv;
    this.progressTv = progressTv;
    this.sendFailedLayout = sendFailedLayout;
    this.sendSuccessLayout = sendSuccessLayout;
    this.sendingIv = sendingIv;
    this.sendingLayout = sendingLayout;
    this.startSendLayout = startSendLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the layout's own root
    // view, which bind needs. If attachToParent is true with a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Seven lookups run in field order from program_tv to start_send_layout, and each break skips
    // the rest. A layout missing both sending_iv and sending_layout therefore reports only
    // sending_iv.
    missingId: {
      id = R.id.program_tv;
      AppTextView programTv = rootView.findViewById(id);
      if (programTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      AppTextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.send_failed_layout;
      LinearLayout sendFailedLayout = rootView.findViewById(id);
      if (sendFailedLayout == null) {
        break missingId;
      }

      id = R.id.send_success_layout;
      LinearLayout sendSuccessLayout = rootView.findViewById(id);
      if (sendSuccessLayout == null) {
        break missingId;
      }

      id = R.id.sending_iv;
      ImageView sendingIv = rootView.findViewById(id);
      if (sendingIv == null) {
        break missingId;
      }

      id = R.id.sending_layout;
      LinearLayout sendingLayout = rootView.findViewById(id);
      if (sendingLayout == null) {
        break missingId;
      }

      id = R.id.start_send_layout;
      LinearLayout startSendLayout = rootView.findViewById(id);
      if (startSendLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after all seven
      // views were found.
      return new ProgressDialogBinding((RelativeLayout) rootView, programTv, progressTv,
          sendFailedLayout, sendSuccessLayout, sendingIv, sendingLayout, startSendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
