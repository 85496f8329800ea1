/*
 * Binds the template_32_x_four_activity layout. inflate creates the tree and passes it to bind,
 * which resolves the root LinearLayout and eleven child views and then constructs the instance.
 * The object holds only those references, so separate inflations of this layout each get their own
 * binding and share no state.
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

public final class Template32XFourActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final AppTextView addTv;

  /**
   * Typed as plain View, so any widget carrying divider_view is accepted.
   */
  @NonNull
  public final View dividerView;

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
   * Private. bind is its sole caller and passes only references it has already checked for null.
   */
  private Template32XFourActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull AppTextView addTv, @NonNull View dividerView, @NonNull DrawView drawView,
      @NonNull RelativeLayout drawViewLayout, @NonNull ImageView exitBtn,
      @NonNull FrameView frameView, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull Text32DrawView textView, @NonNull AppTextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addTv = addTv;
    this.dividerView = dividerView;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.exitBtn = exitBtn;
    this.frameView = frameView;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.textView = textView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment, so the root's layout
   * attributes get no LayoutParams from a container.
   */
  @NonNull
  public static Template32XFourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template32XFourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root, which
    // bind casts to LinearLayout. With true it would return parent instead.
    View root = inflater.inflate(R.layout.template_32_x_four_activity, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven IDs from add_iv to title_tv in this order and reports only the first absent
   * one. For example, if both draw_view and save_btn are missing, the message names draw_view,
   * because the break there skips every later lookup.
   */
  @NonNull
  public static Template32XFourActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that was not
    // found.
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

      // This is the one lookup without a cast, so only absence can make it fail. Every other found
      // view can still throw a ClassCastException if its class differs.
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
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

      // Reached only after every lookup succeeded. The root's LinearLayout cast is the last step
      // that can throw.
      return new Template32XFourActivityBinding((LinearLayout) rootView, addIv, addTv, dividerView,
          drawView, drawViewLayout, exitBtn, frameView, saveBtn, sendBtn, textView, titleTv);
    }
    // Converts the numeric ID to its package:id/entry name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
