/*
 * Binds the views of the text_edit_fragment layout, whose root must be a LinearLayout, to eleven
 * final fields. Each inflate overload inflates that layout and hands the root to bind, which finds
 * every required ID in a fixed order and either returns a complete instance or throws naming the
 * first ID not found.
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
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class TextEditFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView emojiGv;

  @NonNull
  public final CheckBox emojiTextCb;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final AppTextView sendTv;

  @NonNull
  public final AppRadioButton textColorBtn;

  @NonNull
  public final AppRadioButton textContentBtn;

  @NonNull
  public final AppRadioButton textFrameBtn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the arguments in order; the three AppRadioButton parameters sit side by side, so bind
   * must pass them in exactly this order.
   */
  private TextEditFragmentBinding(@NonNull LinearLayout rootView, @NonNull GridView emojiGv,
      @NonNull CheckBox emojiTextCb, @NonNull EditText inputEt, @NonNull LinearLayout inputLayout,
      @NonNull RadioGroup menuGroup, @NonNull ImageView saveIv, @NonNull AppTextView sendTv,
      @NonNull AppRadioButton textColorBtn, @NonNull AppRadioButton textContentBtn,
      @NonNull AppRadioButton textFrameBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emojiGv = emojiGv;
    this.emojiTextCb = emojiTextCb;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
    this.menuGroup = menuGroup;
    this.saveIv = saveIv;
    this.sendTv = sendTv;
    this.textColorBtn = textColorBtn;
    this.textContentBtn = textContentBtn;
    this.textFrameBtn = textFrameBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is used without a check.
   */
  @NonNull
  public static TextEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while the
    // parent, if given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.text_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw below; success returns from
    // inside.
    missingId: {
      // id is set before each lookup so it names the view that was absent; if both emoji_gv and
      // view_pager are missing, only emoji_gv is reported.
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

      id = R.id.menu_group;
      RadioGroup menuGroup = rootView.findViewById(id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.save_iv;
      ImageView saveIv = rootView.findViewById(id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.send_tv;
      AppTextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.text_color_btn;
      AppRadioButton textColorBtn = rootView.findViewById(id);
      if (textColorBtn == null) {
        break missingId;
      }

      id = R.id.text_content_btn;
      AppRadioButton textContentBtn = rootView.findViewById(id);
      if (textContentBtn == null) {
        break missingId;
      }

      id = R.id.text_frame_btn;
      AppRadioButton textFrameBtn = rootView.findViewById(id);
      if (textFrameBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all eleven views were found; a root that is not a LinearLayout fails this
      // cast.
      return new TextEditFragmentBinding((LinearLayout) rootView, emojiGv, emojiTextCb, inputEt,
          inputLayout, menuGroup, saveIv, sendTv, textColorBtn, textContentBtn, textFrameBtn,
          viewPager);
    }
    // Converts the missing numeric ID to its readable resource name, so the exception message
    // shows the ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
