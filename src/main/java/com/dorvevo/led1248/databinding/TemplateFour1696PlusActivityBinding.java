/*
 * Binds the template_four_1696_plus_activity layout to typed, final fields so callers reach its
 * views without repeating lookups. Both inflate methods end in bind, and bind can also be called
 * on a view that is already inflated. bind looks up ten child views by ID in a fixed order. It
 * builds the object only when every one of them is found, and otherwise it throws with the first
 * absent ID. The root must be a LinearLayout, because bind casts it.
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
import com.dorvevo.led1248.widget.FrameView;
import com.dorvevo.led1248.widget.Text16DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class TemplateFour1696PlusActivityBinding implements ViewBinding {
  /**
   * The inflated root, handed out only through getRoot.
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
  public final LinearLayout drawViewLayout;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final FrameView frameView;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final Text16DrawView textView;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Private, so instances come from bind, which passes only views it has already checked for null.
   */
  private TemplateFour1696PlusActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull AppTextView addTv, @NonNull DrawView drawView,
      @NonNull LinearLayout drawViewLayout, @NonNull ImageView exitBtn,
      @NonNull FrameView frameView, @NonNull ImageView saveBtn, @NonNull AppButton sendBtn,
      @NonNull Text16DrawView textView, @NonNull AppTextView titleTv) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFour1696PlusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFour1696PlusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when a parent is given. The parent only supplies layout
    // params here, and attaching is left to the explicit addView below, so the root is never added
    // twice.
    View root = inflater.inflate(R.layout.template_four_1696_plus_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is absent the root is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static TemplateFour1696PlusActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the ID that
    // failed. Example: if add_iv and add_tv are found but draw_view is not, id equals
    // R.id.draw_view on exit and the seven lookups after it never run.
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
      FrameView frameView = rootView.findViewById(id);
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

      id = R.id.text_view;
      Text16DrawView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new TemplateFour1696PlusActivityBinding((LinearLayout) rootView, addIv, addTv,
          drawView, drawViewLayout, exitBtn, frameView, saveBtn, sendBtn, textView, titleTv);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, so the message names
    // the view, for example ending in id/draw_view. The failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
