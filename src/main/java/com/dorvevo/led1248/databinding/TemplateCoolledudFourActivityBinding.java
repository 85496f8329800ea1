/*
 * Holds typed references to the ten id-bearing views of the template_coolledud_four_activity
 * layout, plus its LinearLayout root. Inflation, with or without a parent, always ends in bind,
 * which resolves every view by id in a fixed order. The holder is built only when every id is
 * found, so its fields are all set; otherwise a NullPointerException names the first missing id.
 * The field set matches the binding for template_coolledud_three_activity, but this class is tied
 * to its own layout resource.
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

public final class TemplateCoolledudFourActivityBinding implements ViewBinding {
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
   * Typed as Text16DrawViewCoolledu. A text_view element of another class makes bind throw
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final Text16DrawViewCoolledu textView;

  @NonNull
  public final AppTextView titleTv;

  private TemplateCoolledudFourActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull AppTextView addTv, @NonNull DrawView drawView,
      @NonNull RelativeLayout drawViewLayout, @NonNull ImageView exitBtn,
      @NonNull FrameViewCoolledu frameView, @NonNull ImageView saveBtn,
      @NonNull AppButton sendBtn, @NonNull Text16DrawViewCoolledu textView,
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
    this.textView = textView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCoolledudFourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCoolledudFourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still sizes the root's layout params from parent and
    // returns the root itself, which bind needs as the search base.
    View root = inflater.inflate(R.layout.template_coolledud_four_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCoolledudFourActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A null from any lookup jumps past the return to the error path, leaving id on the view just
    // searched. For example, if add_iv through draw_view_layout exist but exit_btn does not, the
    // message names exit_btn. Later lookups are never attempted.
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

      id = R.id.text_view;
      Text16DrawViewCoolledu textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's top element to
      // be a LinearLayout.
      return new TemplateCoolledudFourActivityBinding((LinearLayout) rootView, addIv, addTv,
          drawView, drawViewLayout, exitBtn, frameView, saveBtn, sendBtn, textView, titleTv);
    }
    // id here is always the first lookup that came back null, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
