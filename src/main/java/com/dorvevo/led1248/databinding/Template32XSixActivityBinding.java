/*
 * Wraps the template_32_x_six_activity layout, exposing its root LinearLayout and eighteen child
 * views as final fields. Callers get an instance either from inflate, which builds the tree and
 * forwards it, or from bind applied directly to an existing tree. bind resolves every ID in a
 * fixed order and stops at the first absent view; only when all are found does the private
 * constructor run. The instance holds no state beyond the view references.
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
import com.dorvevo.led1248.widget.Text16DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Template32XSixActivityBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to LinearLayout. Any other root type throws a
   * ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * Also a LinearLayout, but a separate view from the root, found by its own ID. findViewById also
   * checks rootView itself, so if the root carried draw_layout, both fields would hold the same
   * view.
   */
  @NonNull
  public final LinearLayout drawLayout;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ImageView frameChooseIv;

  @NonNull
  public final RelativeLayout frameChooseLayout;

  @NonNull
  public final AppTextView frameInfoTv;

  @NonNull
  public final ImageView frameIv;

  @NonNull
  public final FrameView frameView;

  @NonNull
  public final FrameView frameViewOne;

  @NonNull
  public final FrameView frameViewTwo;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final Text16DrawView textDrawViewOne;

  @NonNull
  public final Text16DrawView textDrawViewTwo;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final AppTextView tvOne;

  @NonNull
  public final AppTextView tvTwo;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each argument.
   */
  private Template32XSixActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull LinearLayout drawLayout, @NonNull DrawView drawView, @NonNull ImageView exitBtn,
      @NonNull ImageView frameChooseIv, @NonNull RelativeLayout frameChooseLayout,
      @NonNull AppTextView frameInfoTv, @NonNull ImageView frameIv, @NonNull FrameView frameView,
      @NonNull FrameView frameViewOne, @NonNull FrameView frameViewTwo, @NonNull ImageView saveBtn,
      @NonNull AppButton sendBtn, @NonNull Text16DrawView textDrawViewOne,
      @NonNull Text16DrawView textDrawViewTwo, @NonNull AppTextView titleTv,
      @NonNull AppTextView tvOne, @NonNull AppTextView tvTwo) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.drawLayout = drawLayout;
    this.drawView = drawView;
    this.exitBtn = exitBtn;
    this.frameChooseIv = frameChooseIv;
    this.frameChooseLayout = frameChooseLayout;
    this.frameInfoTv = frameInfoTv;
    this.frameIv = frameIv;
    this.frameView = frameView;
    this.frameViewOne = frameViewOne;
    this.frameViewTwo = frameViewTwo;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.textDrawViewOne = textDrawViewOne;
    this.textDrawViewTwo = textDrawViewTwo;
    this.titleTv = titleTv;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  /**
   * Returns the root handed to bind. If inflate attached it, the root already has a parent;
   * otherwise the caller must add it before it is shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachment off, so the XML root's layout_ attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static Template32XSixActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams during inflation. Attachment is always done here
   * rather than by LayoutInflater, because attaching there would make inflate return parent and
   * bind would then search the wrong root.
   */
  @NonNull
  public static Template32XSixActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_32_x_six_activity, parent, false);
    // A true flag needs a non-null parent. With null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eighteen IDs from add_iv to tv_two in the order below and exits at the first
   * null. A present view of the wrong class throws a ClassCastException at its cast instead.
   */
  @NonNull
  public static Template32XSixActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    // A break from any null check skips the return and lands on the throw after the block. Falling
    // through cannot happen because the block ends in a return.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = (ImageView) rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      // Example: a layout without draw_layout passes the add_iv check, then breaks here with id
      // set to R.id.draw_layout. The message names draw_layout, and draw_view and all later IDs
      // are not checked.
      id = R.id.draw_layout;
      LinearLayout drawLayout = (LinearLayout) rootView.findViewById(id);
      if (drawLayout == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = (DrawView) rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = (ImageView) rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.frame_choose_iv;
      ImageView frameChooseIv = (ImageView) rootView.findViewById(id);
      if (frameChooseIv == null) {
        break missingId;
      }

      id = R.id.frame_choose_layout;
      RelativeLayout frameChooseLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameChooseLayout == null) {
        break missingId;
      }

      id = R.id.frame_info_tv;
      AppTextView frameInfoTv = (AppTextView) rootView.findViewById(id);
      if (frameInfoTv == null) {
        break missingId;
      }

      id = R.id.frame_iv;
      ImageView frameIv = (ImageView) rootView.findViewById(id);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.frame_view;
      FrameView frameView = (FrameView) rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.frame_view_one;
      FrameView frameViewOne = (FrameView) rootView.findViewById(id);
      if (frameViewOne == null) {
        break missingId;
      }

      id = R.id.frame_view_two;
      FrameView frameViewTwo = (FrameView) rootView.findViewById(id);
      if (frameViewTwo == null) {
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

      id = R.id.text_draw_view_one;
      Text16DrawView textDrawViewOne = (Text16DrawView) rootView.findViewById(id);
      if (textDrawViewOne == null) {
        break missingId;
      }

      id = R.id.text_draw_view_two;
      Text16DrawView textDrawViewTwo = (Text16DrawView) rootView.findViewById(id);
      if (textDrawViewTwo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = (AppTextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_one;
      AppTextView tvOne = (AppTextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      AppTextView tvTwo = (AppTextView) rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast to LinearLayout here is
      // the final check.
      return new Template32XSixActivityBinding((LinearLayout) rootView, addIv, drawLayout, drawView,
          exitBtn, frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameView, frameViewOne,
          frameViewTwo, saveBtn, sendBtn, textDrawViewOne, textDrawViewTwo, titleTv, tvOne, tvTwo);
    }
    // Resolves the numeric ID to its package:id/entry name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind and both inflate overloads from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
