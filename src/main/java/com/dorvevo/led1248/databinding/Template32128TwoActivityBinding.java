/*
 * Binds the template_32128_two_activity layout and exposes fifteen child views as final fields
 * next to the LinearLayout root: three FrameViews, two Text16DrawViews, four ImageViews, four
 * AppTextViews, a RelativeLayout and a send AppButton. inflate builds the tree and hands its root
 * to bind. bind resolves every id before constructing anything, so a binding exists only when all
 * fifteen views were found. Any absent view aborts with a NullPointerException naming that id.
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
import com.dorvevo.led1248.widget.Text16DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Template32128TwoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ImageView frameChooseIv;

  /**
   * Typed as RelativeLayout, so the frame_choose_layout element must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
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

  private Template32128TwoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitBtn, @NonNull ImageView frameChooseIv,
      @NonNull RelativeLayout frameChooseLayout, @NonNull AppTextView frameInfoTv,
      @NonNull ImageView frameIv, @NonNull FrameView frameView, @NonNull FrameView frameViewOne,
      @NonNull FrameView frameViewTwo, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull Text16DrawView textDrawViewOne, @NonNull Text16DrawView textDrawViewTwo,
      @NonNull AppTextView titleTv, @NonNull AppTextView tvOne, @NonNull AppTextView tvTwo) {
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
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static Template32128TwoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template32128TwoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. Passing parent
    // still lets the root's layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.template_32128_two_activity, parent, false);
    if (attachToParent) {
      // addView appends root as parent's last child. Since bind runs afterwards, a missing view
      // still throws, and root is left attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template32128TwoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names. When several views are absent, the
      // one earliest in that order is the one reported.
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

      // Example: frame_view_one is absent but all earlier ids resolve. The break leaves id equal
      // to R.id.frame_view_one, and frame_view_two through tv_two are never searched.
      id = R.id.frame_view;
      FrameView frameView = rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.frame_view_one;
      FrameView frameViewOne = rootView.findViewById(id);
      if (frameViewOne == null) {
        break missingId;
      }

      id = R.id.frame_view_two;
      FrameView frameViewTwo = rootView.findViewById(id);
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
      Text16DrawView textDrawViewOne = rootView.findViewById(id);
      if (textDrawViewOne == null) {
        break missingId;
      }

      id = R.id.text_draw_view_two;
      Text16DrawView textDrawViewTwo = rootView.findViewById(id);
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

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here even though every child was found.
      return new Template32128TwoActivityBinding((LinearLayout) rootView, exitBtn, frameChooseIv,
          frameChooseLayout, frameInfoTv, frameIv, frameView, frameViewOne, frameViewTwo, saveBtn,
          sendBtn, textDrawViewOne, textDrawViewTwo, titleTv, tvOne, tvTwo);
    }
    // Only an id that failed a lookup reaches here; getResourceName turns it into the readable
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
