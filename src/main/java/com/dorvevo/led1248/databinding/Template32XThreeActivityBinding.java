/*
 * Binds the template_32_x_three_activity layout. The inflate overloads build the tree and pass its
 * root to bind, which resolves the root LinearLayout and ten child views in a fixed order before
 * calling the private constructor. The resulting object only holds references into that tree and
 * keeps no other state.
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
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.FrameView;
import com.dorvevo.led1248.widget.Text32DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Template32XThreeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final RelativeLayout drawViewLayout;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final FrameView frameView;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final Text32DrawView textView;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Private, so bind is the only caller, and each view it receives has already been checked for
   * null.
   */
  private Template32XThreeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull AppTextView addTv, @NonNull DrawView drawView,
      @NonNull RelativeLayout drawViewLayout, @NonNull ImageView exitBtn,
      @NonNull FrameView frameView, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull Text32DrawView textView, @NonNull AppTextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addTv = addTv;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.exitBtn = exitBtn;
    this.frameView = frameView;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.textView = textView;
    this.titleTv = titleTv;
  }

  /**
   * Gives back the LinearLayout root that bind received. Whether it is attached to a parent
   * depends on how inflate was called.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes are not applied as
   * LayoutParams.
   */
  @NonNull
  public static Template32XThreeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template32XThreeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so the returned view is the layout root, not parent. bind needs
    // that root for its LinearLayout cast.
    View root = inflater.inflate(R.layout.template_32_x_three_activity, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten IDs from add_iv to title_tv in order and reports only the first missing one.
   * For example, if only send_btn is absent, the eight earlier lookups succeed, id becomes
   * R.id.send_btn, and text_view and title_tv are never looked up.
   */
  @NonNull
  public static Template32XThreeActivityBinding bind(@NonNull View rootView) {
    // Survives the labeled block, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = (ImageView) rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_tv;
      AppTextView addTv = (AppTextView) rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = (DrawView) rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.draw_view_layout;
      RelativeLayout drawViewLayout = (RelativeLayout) rootView.findViewById(id);
      if (drawViewLayout == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = (ImageView) rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.frame_view;
      FrameView frameView = (FrameView) rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = (ImageView) rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = (AppButton) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.text_view;
      Text32DrawView textView = (Text32DrawView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = (AppTextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The root's LinearLayout cast is the last
      // point of failure.
      return new Template32XThreeActivityBinding((LinearLayout) rootView, addIv, addTv, drawView,
          drawViewLayout, exitBtn, frameView, saveBtn, sendBtn, textView, titleTv);
    }
    // Converts the numeric ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
