/*
 * Gives typed, final access to the views of the template_coolledu_six_activity layout: the same
 * set as the five template plus a drawLayout LinearLayout. Inflating builds the tree from that
 * layout and hands the root to bind. bind finds eighteen required child views by ID and throws a
 * NullPointerException naming the first missing one. Otherwise it passes them, with the root, to
 * the private constructor. Nothing is reassigned afterwards, and getRoot returns the outer
 * LinearLayout.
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
import com.dorvevo.led1248.widget.FrameViewCoolledu;
import com.dorvevo.led1248.widget.Text16DrawViewCoolledu;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class TemplateCoolleduSixActivityBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and has passed a non-null check in bind, so code holding a binding
   * can use them without null checks.
   */
  @NonNull
  public final ImageView addIv;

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
  public final FrameViewCoolledu frameView;

  @NonNull
  public final FrameViewCoolledu frameViewOne;

  @NonNull
  public final FrameViewCoolledu frameViewTwo;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final Text16DrawViewCoolledu textDrawViewOne;

  @NonNull
  public final Text16DrawViewCoolledu textDrawViewTwo;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final AppTextView tvOne;

  @NonNull
  public final AppTextView tvTwo;

  /**
   * Private so construction always goes through bind and its checks; it only stores the
   * references.
   */
  private TemplateCoolleduSixActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull LinearLayout drawLayout, @NonNull DrawView drawView,
      @NonNull ImageView exitBtn, @NonNull ImageView frameChooseIv,
      @NonNull RelativeLayout frameChooseLayout, @NonNull AppTextView frameInfoTv,
      @NonNull ImageView frameIv, @NonNull FrameViewCoolledu frameView,
      @NonNull FrameViewCoolledu frameViewOne, @NonNull FrameViewCoolledu frameViewTwo,
      @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull Text16DrawViewCoolledu textDrawViewOne,
      @NonNull Text16DrawViewCoolledu textDrawViewTwo, @NonNull AppTextView titleTv,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * here.
   */
  @NonNull
  public static TemplateCoolleduSixActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCoolleduSixActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout params; attachToRoot is false, so bind below
    // sees the inflated root itself rather than the parent the inflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.template_coolledu_six_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout at the top of this layout; findViewById searches it and its
   * descendants, and the cast at the end throws ClassCastException for any other root type.
   */
  @NonNull
  public static TemplateCoolleduSixActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early skips the return, and id, declared outside it, still holds
    // the ID that was not found; for example, with draw_layout missing, the check after add_iv
    // breaks with id equal to R.id.draw_layout, and no later view is searched.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.draw_layout;
      LinearLayout drawLayout = rootView.findViewById(id);
      if (drawLayout == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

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
      FrameViewCoolledu frameView = rootView.findViewById(id);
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

      // Reached only when all eighteen lookups succeeded.
      return new TemplateCoolleduSixActivityBinding((LinearLayout) rootView, addIv, drawLayout,
          drawView, exitBtn, frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameView,
          frameViewOne, frameViewTwo, saveBtn, sendBtn, textDrawViewOne, textDrawViewTwo,
          titleTv, tvOne, tvTwo);
    }
    // The numeric ID is converted to its resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so a missing view
    // fails here at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
