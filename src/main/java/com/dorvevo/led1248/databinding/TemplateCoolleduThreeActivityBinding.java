/*
 * Holds typed references to the twelve id-bearing views of the template_coolledu_three_activity
 * layout, plus its LinearLayout root. Callers either inflate the layout, optionally attaching it
 * to a parent, or pass an already-inflated tree to bind. Both paths end in bind, which looks up
 * every view by id and builds the holder only when all of them are found. The private constructor
 * is called only from bind, with non-null values, so each instance refers to one complete view
 * tree and its final fields never change.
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
import com.dorvevo.led1248.widget.Text24DrawViewCoolledu;
import com.dorvevo.led1248.widget.Text32DrawViewCoolledu;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class TemplateCoolleduThreeActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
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
  public final FrameViewCoolledu frameView;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  /**
   * The three text fields each have their own widget class. A layout that puts a different view
   * type under one of these ids fails with ClassCastException at the assignment in bind, not with
   * the missing-view exception.
   */
  @NonNull
  public final Text16DrawViewCoolledu textView16;

  @NonNull
  public final Text24DrawViewCoolledu textView24;

  @NonNull
  public final Text32DrawViewCoolledu textView32;

  @NonNull
  public final AppTextView titleTv;

  private TemplateCoolleduThreeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull AppTextView addTv, @NonNull DrawView drawView,
      @NonNull RelativeLayout drawViewLayout, @NonNull ImageView exitBtn,
      @NonNull FrameViewCoolledu frameView, @NonNull ImageView saveBtn,
      @NonNull AppButton sendBtn, @NonNull Text16DrawViewCoolledu textView16,
      @NonNull Text24DrawViewCoolledu textView24, @NonNull Text32DrawViewCoolledu textView32,
      @NonNull AppTextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addTv = addTv;
    this.drawView = drawView;
    this.drawViewLayout = drawViewLayout;
    this.exitBtn = exitBtn;
    this.frameView = frameView;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.textView16 = textView16;
    this.textView24 = textView24;
    this.textView32 = textView32;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCoolleduThreeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller then
    // places getRoot() into a container or sets it as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCoolleduThreeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from parent, and it returns the inflated root itself. Inflating with attachToRoot true
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.template_coolledu_three_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCoolleduThreeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block is a single exit for every lookup: a null result breaks to the error path
    // after the block, and full success returns from inside it. For example, if add_iv is found
    // but add_tv is absent, id still holds R.id.add_tv when the break runs. Lookups run in this
    // fixed order, so when several views are missing, only the first in the sequence is reported.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_tv;
      AppTextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.draw_view_layout;
      RelativeLayout drawViewLayout = rootView.findViewById(id);
      if (drawViewLayout == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.frame_view;
      FrameViewCoolledu frameView = rootView.findViewById(id);
      if (frameView == null) {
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

      id = R.id.text_view_16;
      Text16DrawViewCoolledu textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.text_view_24;
      Text24DrawViewCoolledu textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.text_view_32;
      Text32DrawViewCoolledu textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even though all lookups succeeded.
      return new TemplateCoolleduThreeActivityBinding((LinearLayout) rootView, addIv, addTv,
          drawView, drawViewLayout, exitBtn, frameView, saveBtn, sendBtn, textView16, textView24,
          textView32, titleTv);
    }
    // Reached only through a break, so id is the lookup that returned null; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
