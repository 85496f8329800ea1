/*
 * Binds the text_1248_avtivity layout to typed, final fields for ten child views: image views, a
 * grid, a check box, an edit text, a nested LinearLayout, an AppButton and several AppTextViews.
 * The inflate methods lead to bind, which can also take a view that is already inflated. bind
 * finds each child by ID in a fixed order and builds the object only if all are found. Otherwise
 * it throws with the first absent ID. The root must be a LinearLayout.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class Text1248AvtivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final GridView emojiGv;

  @NonNull
  public final CheckBox emojiTextCb;

  @NonNull
  public final AppTextView emojiTextTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Holds an AppButton, not an ImageView, because bind looks it up as that type.
   */
  @NonNull
  public final AppButton saveInputIv;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final AppTextView tipsTv;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Private, so the only instances are those bind creates after confirming every view exists.
   */
  private Text1248AvtivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull GridView emojiGv, @NonNull CheckBox emojiTextCb, @NonNull AppTextView emojiTextTv,
      @NonNull EditText inputEt, @NonNull LinearLayout inputLayout, @NonNull AppButton saveInputIv,
      @NonNull ImageView saveIv, @NonNull AppTextView tipsTv, @NonNull AppTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emojiGv = emojiGv;
    this.emojiTextCb = emojiTextCb;
    this.emojiTextTv = emojiTextTv;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
    this.saveInputIv = saveInputIv;
    this.saveIv = saveIv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Text1248AvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Text1248AvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. The addView below
    // handles attaching, so the root cannot be added twice.
    View root = inflater.inflate(R.layout.text_1248_avtivity, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // Attaching precedes bind, so if a view is missing the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static Text1248AvtivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each ID is stored before its lookup, so the break leaves id set to the one that failed.
    // Example: if back_iv, emoji_gv and emoji_text_cb are found but emoji_text_tv is not, id is
    // R.id.emoji_text_tv and the last six lookups never run.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emoji_gv;
      GridView emojiGv = rootView.findViewById(id);
      if (emojiGv == null) {
        break missingId;
      }

      id = R.id.emoji_text_cb;
      CheckBox emojiTextCb = rootView.findViewById(id);
      if (emojiTextCb == null) {
        break missingId;
      }

      id = R.id.emoji_text_tv;
      AppTextView emojiTextTv = rootView.findViewById(id);
      if (emojiTextTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.save_input_iv;
      AppButton saveInputIv = rootView.findViewById(id);
      if (saveInputIv == null) {
        break missingId;
      }

      id = R.id.save_iv;
      ImageView saveIv = rootView.findViewById(id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppTextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new Text1248AvtivityBinding((LinearLayout) rootView, backIv, emojiGv, emojiTextCb,
          emojiTextTv, inputEt, inputLayout, saveInputIv, saveIv, tipsTv, titleTv);
    }
    // getResourceName supplies the package:id/entry form of the failed ID for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
