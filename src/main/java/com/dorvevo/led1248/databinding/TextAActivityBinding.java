/*
 * Gives typed access to the twenty views of the text_a_activity layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing view tree to bind; both paths end in bind. bind looks up every view by ID and only
 * then calls the private constructor. A binding that exists therefore holds each view as a
 * non-null final field, and a layout lacking any of them fails at bind time rather than later,
 * when a field is used.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class TextAActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and reached through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView allSelectTv;

  @NonNull
  public final ImageButton autoColorImg;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout chooseEditLayout;

  @NonNull
  public final ColorBarView colorBarView;

  @NonNull
  public final LinearLayout colorEditLayout;

  @NonNull
  public final AppTextView confirmTv;

  @NonNull
  public final AppTextView editTv;

  @NonNull
  public final GridView emojiGv;

  @NonNull
  public final CheckBox emojiTextCb;

  @NonNull
  public final GridView emojiTextGv;

  @NonNull
  public final AppTextView emojiTextTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final AppButton saveInputIv;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final AppTextView tipsTv;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final AppTextView unSelectAllTv;

  /**
   * Private so that instances come only from bind, after every argument has been checked against
   * null; it just stores the references.
   */
  private TextAActivityBinding(@NonNull LinearLayout rootView, @NonNull AppTextView allSelectTv,
      @NonNull ImageButton autoColorImg, @NonNull ImageView backIv,
      @NonNull LinearLayout chooseEditLayout, @NonNull ColorBarView colorBarView,
      @NonNull LinearLayout colorEditLayout, @NonNull AppTextView confirmTv,
      @NonNull AppTextView editTv, @NonNull GridView emojiGv, @NonNull CheckBox emojiTextCb,
      @NonNull GridView emojiTextGv, @NonNull AppTextView emojiTextTv, @NonNull EditText inputEt,
      @NonNull LinearLayout inputLayout, @NonNull AppButton saveInputIv, @NonNull ImageView saveIv,
      @NonNull ImageView tipsImg, @NonNull AppTextView tipsTv, @NonNull AppTextView titleTv,
      @NonNull AppTextView unSelectAllTv) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.autoColorImg = autoColorImg;
    this.backIv = backIv;
    this.chooseEditLayout = chooseEditLayout;
    this.colorBarView = colorBarView;
    this.colorEditLayout = colorEditLayout;
    this.confirmTv = confirmTv;
    this.editTv = editTv;
    this.emojiGv = emojiGv;
    this.emojiTextCb = emojiTextCb;
    this.emojiTextGv = emojiTextGv;
    this.emojiTextTv = emojiTextTv;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
    this.saveInputIv = saveInputIv;
    this.saveIv = saveIv;
    this.tipsImg = tipsImg;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.unSelectAllTv = unSelectAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes do not take effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attachToRoot is always false
    // here and attaching is done by addView below, so inflate returns the layout root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.text_a_activity, parent, false);
    // A true flag dereferences parent, so callers passing true must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to the ID that
    // failed, which the code after the block turns into the error message. Checks run in field
    // order, so only the first missing view is reported; if both tips_tv and title_tv were absent,
    // the message would name tips_tv.
    missingId: {
      id = R.id.all_select_tv;
      // findViewById searches rootView and its descendants, so an ID repeated inside the layout
      // binds whichever occurrence the search reaches first.
      AppTextView allSelectTv = rootView.findViewById(id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.auto_color_img;
      ImageButton autoColorImg = rootView.findViewById(id);
      if (autoColorImg == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.choose_edit_layout;
      LinearLayout chooseEditLayout = rootView.findViewById(id);
      if (chooseEditLayout == null) {
        break missingId;
      }

      id = R.id.color_bar_view;
      ColorBarView colorBarView = rootView.findViewById(id);
      if (colorBarView == null) {
        break missingId;
      }

      id = R.id.color_edit_layout;
      LinearLayout colorEditLayout = rootView.findViewById(id);
      if (colorEditLayout == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppTextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      AppTextView editTv = rootView.findViewById(id);
      if (editTv == null) {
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

      id = R.id.emoji_text_gv;
      GridView emojiTextGv = rootView.findViewById(id);
      if (emojiTextGv == null) {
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

      id = R.id.tips_img;
      ImageView tipsImg = rootView.findViewById(id);
      if (tipsImg == null) {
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

      id = R.id.un_select_all_tv;
      AppTextView unSelectAllTv = rootView.findViewById(id);
      if (unSelectAllTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout, which is a separate error from the missing-view one.
      return new TextAActivityBinding((LinearLayout) rootView, allSelectTv, autoColorImg, backIv,
          chooseEditLayout, colorBarView, colorEditLayout, confirmTv, editTv, emojiGv, emojiTextCb,
          emojiTextGv, emojiTextTv, inputEt, inputLayout, saveInputIv, saveIv, tipsImg, tipsTv,
          titleTv, unSelectAllTv);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so a missing
    // back_iv yields a message ending in id/back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can exist; the exception is unchecked, so
    // callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
