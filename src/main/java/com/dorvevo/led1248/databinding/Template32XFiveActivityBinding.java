/*
 * Resolves the template_32_x_five_activity layout into one object holding its root LinearLayout
 * and seventeen child views in final public fields, so callers reach them without repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind checks every
 * required ID in a fixed order and then calls the private constructor. bind can also wrap a tree
 * inflated elsewhere. The instance keeps nothing but these references, and all of them point into
 * the tree returned by getRoot.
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

public final class Template32XFiveActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view bind received, cast to LinearLayout, so a layout
   * whose root is any other type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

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
   * Private, so bind is the only route to an instance, and each argument has passed a null check
   * before this runs.
   */
  private Template32XFiveActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull DrawView drawView, @NonNull ImageView exitBtn, @NonNull ImageView frameChooseIv,
      @NonNull RelativeLayout frameChooseLayout, @NonNull AppTextView frameInfoTv,
      @NonNull ImageView frameIv, @NonNull FrameView frameView, @NonNull FrameView frameViewOne,
      @NonNull FrameView frameViewTwo, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull Text16DrawView textDrawViewOne, @NonNull Text16DrawView textDrawViewTwo,
      @NonNull AppTextView titleTv, @NonNull AppTextView tvOne, @NonNull AppTextView tvTwo) {
    this.rootView = rootView;
    this.addIv = addIv;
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
   * Returns the root given to bind. If inflate attached it, the view is already inside the parent;
   * otherwise the caller must place it, for example with setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment. The layout_ attributes on the XML root therefore get no
   * LayoutParams from a container, and the caller places the returned root itself.
   */
  @NonNull
  public static Template32XFiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout attributes yield matching
   * LayoutParams. Attachment is forced off there and done by hand below, so bind always receives
   * the layout's own root rather than the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static Template32XFiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_32_x_five_activity, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, because parent is
    // not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required ID, in the order below, and stops at
   * the first lookup that returns null. A view that is present but of another class fails its cast
   * with a ClassCastException and never reaches the missing-ID path.
   */
  @NonNull
  public static Template32XFiveActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be named in the exception.
    int id;
    // Each break missingId jumps past the return to the throw below. The block cannot end any
    // other way, because its last statement returns.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = (ImageView) rootView.findViewById(id);
      if (addIv == null) {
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

      // Example: if the layout lacks frame_view_one, the lookups from add_iv through frame_view
      // succeed, id becomes R.id.frame_view_one, and the break makes the message name
      // frame_view_one. Views later in the order are never looked up.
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

      // Reached only when all seventeen lookups returned non-null. The root's LinearLayout cast is
      // the last check that can fail.
      return new Template32XFiveActivityBinding((LinearLayout) rootView, addIv, drawView, exitBtn,
          frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameView, frameViewOne,
          frameViewTwo, saveBtn, sendBtn, textDrawViewOne, textDrawViewTwo, titleTv, tvOne, tvTwo);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull results of bind and of both inflate
    // overloads true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
