/*
 * Holds typed, final references to the views of the template_coolledu_four_activity layout, among
 * them three text drawing views of types Text16DrawViewCoolledu, Text24DrawViewCoolledu and
 * Text32DrawViewCoolledu. Inflating builds the tree from that layout and passes its root to bind.
 * bind needs twelve child views to be present and throws on the first missing one; otherwise it
 * builds the binding through the private constructor. getRoot then returns the outer LinearLayout.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class TemplateCoolleduFourActivityBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twelve public fields are final and non-null once bind returns, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ImageView addIv;

  @NonNull
  public final AppTextView addTv;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final LinearLayout drawViewLayout;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final FrameViewCoolledu frameView;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final Text16DrawViewCoolledu textView16;

  @NonNull
  public final Text24DrawViewCoolledu textView24;

  @NonNull
  public final Text32DrawViewCoolledu textView32;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Only bind calls this, after every lookup has passed.
   */
  private TemplateCoolleduFourActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull AppTextView addTv, @NonNull DrawView drawView,
      @NonNull LinearLayout drawViewLayout, @NonNull ImageView exitBtn,
      @NonNull FrameViewCoolledu frameView, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull Text16DrawViewCoolledu textView16, @NonNull Text24DrawViewCoolledu textView24,
      @NonNull Text32DrawViewCoolledu textView32, @NonNull AppTextView titleTv) {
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

  /**
   * Same as inflating with a null parent and no attach.
   */
  @NonNull
  public static TemplateCoolleduFourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCoolleduFourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it, yet
    // attachToRoot is false, so the root is added only by the branch below.
    View root = inflater.inflate(R.layout.template_coolledu_four_activity, parent, false);
    // attachToParent true with a null parent would fail on addView, so callers must supply a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all twelve IDs; the final cast throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static TemplateCoolleduFourActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first miss, leaving id set to that view's ID for
    // the message after the block; for example, if only text_view_24 is absent, id ends as
    // R.id.text_view_24, and text_view_32 and title_tv are never searched.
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
      LinearLayout drawViewLayout = rootView.findViewById(id);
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

      return new TemplateCoolleduFourActivityBinding((LinearLayout) rootView, addIv, addTv,
          drawView, drawViewLayout, exitBtn, frameView, saveBtn, sendBtn, textView16, textView24,
          textView32, titleTv);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
