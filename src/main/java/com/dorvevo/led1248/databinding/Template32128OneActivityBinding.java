/*
 * Binds the template_32128_one_activity layout and exposes seven child views as final fields next
 * to the LinearLayout root: exit and save ImageViews, a send AppButton, a FrameView, a
 * Text32DrawView and two AppTextViews. Both inflate overloads end in bind, so they share one
 * validation path. bind looks the children up in a fixed order and either builds the binding or
 * throws. A returned binding therefore holds no null view.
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
import com.dorvevo.led1248.widget.FrameView;
import com.dorvevo.led1248.widget.Text32DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Template32128OneActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final FrameView frameView;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final Text32DrawView textDrawView;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final AppTextView tv;

  private Template32128OneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitBtn, @NonNull FrameView frameView, @NonNull ImageView saveBtn,
      @NonNull AppButton sendBtn, @NonNull Text32DrawView textDrawView,
      @NonNull AppTextView titleTv, @NonNull AppTextView tv) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.frameView = frameView;
    this.saveBtn = saveBtn;
    this.sendBtn = sendBtn;
    this.textDrawView = textDrawView;
    this.titleTv = titleTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, so the caller gets the root of the
    // inflated tree rather than any child.
    return rootView;
  }

  @NonNull
  public static Template32128OneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template32128OneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. With true the inflater
    // would return parent, and the LinearLayout cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.template_32128_one_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template32128OneActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.exit_btn;
      // findViewById also matches rootView itself and searches its descendants depth-first, so if
      // an id occurs twice, the first match is the one bound.
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.frame_view;
      FrameView frameView = rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      // Example: exit_btn and frame_view are present but save_btn is absent. Then id is
      // R.id.save_btn at the break, the message names save_btn, and send_btn and the views after
      // it are never searched.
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

      id = R.id.text_draw_view;
      Text32DrawView textDrawView = rootView.findViewById(id);
      if (textDrawView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // No constructor call happens until all seven lookups succeed, so a partial binding can
      // never be created.
      return new Template32128OneActivityBinding((LinearLayout) rootView, exitBtn, frameView,
          saveBtn, sendBtn, textDrawView, titleTv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
