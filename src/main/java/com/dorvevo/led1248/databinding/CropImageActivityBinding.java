/*
 * Binds the crop_image_activity layout to typed fields. The layout has a LinearLayout root with
 * back, rotate and save buttons, a CropImageView and a send button. The inflate overloads create
 * the tree and then call bind. bind looks up the six children by id, throws on the first one that
 * is absent, and exposes the root both as layoutRoot and through getRoot.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.simplecropview.CropImageView;
import com.dorvevo.library.widget.international.AppButton;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backIv;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageButton rotateLeft;

  @NonNull
  public final ImageButton rotateRight;

  @NonNull
  public final ImageButton saveIv;

  @NonNull
  public final AppButton sendBtn;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private CropImageActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backIv,
      @NonNull CropImageView cropImageView, @NonNull LinearLayout layoutRoot,
      @NonNull ImageButton rotateLeft, @NonNull ImageButton rotateRight,
      @NonNull ImageButton saveIv, @NonNull AppButton sendBtn) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cropImageView = cropImageView;
    this.layoutRoot = layoutRoot;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.saveIv = saveIv;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's XML layout params unresolved, as no container
    // exists to produce them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attachment is done next, on request, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // layoutRoot is the root itself, not a child, so it is the same object that getRoot returns. A
    // root that is not a LinearLayout throws ClassCastException before any lookup.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    // The id of each lookup is stored before it runs, so the exception names the first missing
    // view in this order.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageButton backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      // The implicit cast from the generic findViewById means a view under crop_image_view that is
      // not a CropImageView throws ClassCastException instead of counting as missing.
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.rotate_left;
      ImageButton rotateLeft = rootView.findViewById(id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotate_right;
      ImageButton rotateRight = rootView.findViewById(id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.save_iv;
      ImageButton saveIv = rootView.findViewById(id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast repeats the one made for layoutRoot, so it cannot fail once that cast has
      // succeeded.
      return new CropImageActivityBinding((LinearLayout) rootView, backIv, cropImageView,
          layoutRoot, rotateLeft, rotateRight, saveIv, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
