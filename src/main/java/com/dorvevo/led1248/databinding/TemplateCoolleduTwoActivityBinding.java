/*
 * Holds typed references to the fifteen id-bearing views of the template_coolledu_two_activity
 * layout, plus its LinearLayout root. Both inflate overloads funnel into bind, which finds each
 * view by id in a fixed order and builds the holder only when every lookup succeeds. A single
 * missing id ends the lookup with a NullPointerException naming that id, so a caller never
 * receives a partly filled binding. The fields are final and set once by the private constructor,
 * so the holder keeps pointing at the same tree for its whole life.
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
import com.dorvevo.led1248.widget.FrameView;
import com.dorvevo.led1248.widget.FrameViewCoolledu;
import com.dorvevo.led1248.widget.Text16DrawViewCoolledu;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class TemplateCoolleduTwoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Typed as FrameView, while frameViewOne and frameViewTwo are FrameViewCoolledu. If the
   * frame_view element in the layout is not a FrameView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameView frameView;

  @NonNull
  public final FrameViewCoolledu frameViewOne;

  @NonNull
  public final FrameViewCoolledu frameViewTwo;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  /**
   * textDrawViewOne and textDrawViewTwo share one class and differ only by id, so swapping
   * text_draw_view_one and text_draw_view_two in the layout would silently swap these fields.
   */
  @NonNull
  public final Text16DrawViewCoolledu textDrawViewOne;

  @NonNull
  public final Text16DrawViewCoolledu textDrawViewTwo;

  @NonNull
  public final AppTextView titleTv;

  /**
   * tvOne and tvTwo likewise share a type and are told apart only by their ids.
   */
  @NonNull
  public final AppTextView tvOne;

  @NonNull
  public final AppTextView tvTwo;

  private TemplateCoolleduTwoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitBtn, @NonNull ImageView frameChooseIv,
      @NonNull RelativeLayout frameChooseLayout, @NonNull AppTextView frameInfoTv,
      @NonNull ImageView frameIv, @NonNull FrameView frameView,
      @NonNull FrameViewCoolledu frameViewOne, @NonNull FrameViewCoolledu frameViewTwo,
      @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull Text16DrawViewCoolledu textDrawViewOne,
      @NonNull Text16DrawViewCoolledu textDrawViewTwo, @NonNull AppTextView titleTv,
      @NonNull AppTextView tvOne, @NonNull AppTextView tvTwo) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCoolleduTwoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params, and the caller
    // decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCoolleduTwoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not parent, while still using
    // parent to build its layout params. The root is then attached explicitly below.
    View root = inflater.inflate(R.layout.template_coolledu_two_activity, parent, false);
    // When attachToParent is true, parent must be non-null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCoolleduTwoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id still set to the view just searched. For example, if
    // exit_btn through frame_iv are found but frame_view is absent, the message names frame_view.
    // Because the order is fixed, only the first of several missing ids is reported.
    missingId: {
      id = R.id.exit_btn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.frame_choose_iv;
      ImageView frameChooseIv = rootView.findViewById(id);
      if (frameChooseIv == null) {
        break missingId;
      }

      id = R.id.frame_choose_layout;
      RelativeLayout frameChooseLayout = rootView.findViewById(id);
      if (frameChooseLayout == null) {
        break missingId;
      }

      id = R.id.frame_info_tv;
      AppTextView frameInfoTv = rootView.findViewById(id);
      if (frameInfoTv == null) {
        break missingId;
      }

      id = R.id.frame_iv;
      ImageView frameIv = rootView.findViewById(id);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.frame_view;
      FrameView frameView = rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.frame_view_one;
      FrameViewCoolledu frameViewOne = rootView.findViewById(id);
      if (frameViewOne == null) {
        break missingId;
      }

      id = R.id.frame_view_two;
      FrameViewCoolledu frameViewTwo = rootView.findViewById(id);
      if (frameViewTwo == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.text_draw_view_one;
      Text16DrawViewCoolledu textDrawViewOne = rootView.findViewById(id);
      if (textDrawViewOne == null) {
        break missingId;
      }

      id = R.id.text_draw_view_two;
      Text16DrawViewCoolledu textDrawViewTwo = rootView.findViewById(id);
      if (textDrawViewTwo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_one;
      AppTextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      AppTextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast still requires the layout's top element to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new TemplateCoolleduTwoActivityBinding((LinearLayout) rootView, exitBtn,
          frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameView, frameViewOne,
          frameViewTwo, saveBtn, sendBtn, textDrawViewOne, textDrawViewTwo, titleTv, tvOne, tvTwo);
    }
    // Runs only after a break; getResourceName converts the recorded id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
