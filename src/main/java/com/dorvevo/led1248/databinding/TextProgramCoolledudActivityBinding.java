package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.FrameViewCoolledu;
import com.dorvevo.led1248.widget.Text16DrawViewCoolledu;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * View binding for the text_program_coolledud_activity layout.
 * This class contains references to the views declared in the XML file
 * and binds them to the fields.
 */
public final class TextProgramCoolledudActivityBinding implements ViewBinding {
  /**
   * The root of the view tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Android view: A button widget that displays text along with a state for one of two different options.
   * The two states can be toggled with a touch event: a default state and a checked state.
   * @see CheckBox
   */
  @NonNull
  public final CheckBox boldCb;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView boldIv;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView colorChooseIv;

  /**
   * Android layout: RelativeLayout is a ViewGroup that positions its children relative to each other.
   */
  @NonNull
  public final RelativeLayout colorChooseLayout;

  /**
   * Android view: Displays text.
   * @see AppTextView
   */
  @NonNull
  public final AppTextView colorInfoTv;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView colorIv;

  /**
   * Android view: A view that shows items in a two-dimensional scrolling grid.
   */
  @NonNull
  public final GridView emojiGv;

  /**
   * Android view: A button widget that displays text along with a state for one of two different options.
   * The two states can be toggled with a touch event: a default state and a checked state.
   * @see CheckBox
   */
  @NonNull
  public final CheckBox emojiTextCb;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView exitBtn;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView frameChooseIv;

  /**
   * Android layout: RelativeLayout is a ViewGroup that positions its children relative to each other.
   */
  @NonNull
  public final RelativeLayout frameChooseLayout;

  /**
   * Android view: Displays text.
   * @see AppTextView
   */
  @NonNull
  public final AppTextView frameInfoTv;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView frameIv;

  /**
   * Android view: Custom view
   * 显示屏边框视图
   */
  @NonNull
  public final FrameViewCoolledu frameView;

  /**
   * Android view: Text input field.
   * 用户输入框
   * @see EditText
   */
  @NonNull
  public final EditText inputEt;

  /**
   * Android layout: A layout that arranges other views either vertically in a single column or horizontally in a single row
   */
  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView modeChooseIv;

  /**
   * Android view: Displays text.
   * @see AppTextView
   */
  @NonNull
  public final AppTextView modeInfoTv;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView modeIv;

  /**
   * Android layout: RelativeLayout is a ViewGroup that positions its children relative to each other.
   */
  @NonNull
  public final RelativeLayout modeLayout;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView rotateIv;

  /**
   * A RecyclerView is a container that displays a scrolling list of items.
   * @see RecyclerView
   */
  @NonNull
  public final RecyclerView rotateRv;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView saveBtn;

  /**
   * Android view: Display image resources, e.g. bitmap, vector, animation and so on.
   * @see ImageView
   */
  @NonNull
  public final ImageView saveIv;

  /**
   * Android view: Custom button
   * 发送按钮
   */
  @NonNull
  public final AppButton sendBtn;

  /**
   * Android layout: RelativeLayout is a ViewGroup that positions its children relative to each other.
   */
  @NonNull
  public final RelativeLayout sendLayout;

  /**
   * Android view: A seek bar is an extension of progress bar@ProgressBar that adds a draggable thumb. The user can touch the thumb and drag left or right to set the current progress level or use the arrow keys. Placing focusable widgets to the left or right of a SeekBar is discouraged.
   * @see SeekBar
   */
  @NonNull
  public final SeekBar showSpeedSeekBar;

  /**
   * Android view: Displays text.
   * @see AppTextView
   */
  @NonNull
  public final AppTextView showSpeedTv;

  /**
   * Android view: A seek bar is an extension of progress bar@ProgressBar that adds a draggable thumb. The user can touch the thumb and drag left or right to set the current progress level or use the arrow keys. Placing focusable widgets to the left or right of a SeekBar is discouraged.
   * @see SeekBar
   */
  @NonNull
  public final SeekBar stayTimeSeekBar;

  /**
   * Android view: Displays text.
   * @see AppTextView
   */
  @NonNull
  public final AppTextView stayTimeTv;

  /**
   * Custom text drawing view
   */
  @NonNull
  public final Text16DrawViewCoolledu textDrawView16;

  /**
   * Android layout: A layout that arranges other views either vertically in a single column or horizontally in a single row
   */
  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Android view: Displays text.
   * @see AppTextView
   */
  @NonNull
  public final AppTextView titleTv;

  /**
   * Private so that bind is the only way in. Every argument has already been checked non-null
   * there, so each public field can be used without a null check for as long as the binding lives.
   */
  private TextProgramCoolledudActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox boldCb,
      @NonNull ImageView boldIv, @NonNull ImageView colorChooseIv,
      @NonNull RelativeLayout colorChooseLayout, @NonNull AppTextView colorInfoTv,
      @NonNull ImageView colorIv, @NonNull GridView emojiGv, @NonNull CheckBox emojiTextCb,
      @NonNull ImageView exitBtn, @NonNull ImageView frameChooseIv,
      @NonNull RelativeLayout frameChooseLayout, @NonNull AppTextView frameInfoTv,
      @NonNull ImageView frameIv, @NonNull FrameViewCoolledu frameView, @NonNull EditText inputEt,
      @NonNull LinearLayout inputLayout, @NonNull ImageView modeChooseIv,
      @NonNull AppTextView modeInfoTv, @NonNull ImageView modeIv,
      @NonNull RelativeLayout modeLayout, @NonNull ImageView rotateIv,
      @NonNull RecyclerView rotateRv, @NonNull ImageView saveBtn, @NonNull ImageView saveIv,
      @NonNull AppButton sendBtn, @NonNull RelativeLayout sendLayout,
      @NonNull SeekBar showSpeedSeekBar, @NonNull AppTextView showSpeedTv,
      @NonNull SeekBar stayTimeSeekBar, @NonNull AppTextView stayTimeTv,
      @NonNull Text16DrawViewCoolledu textDrawView16, @NonNull LinearLayout timeLayout,
      @NonNull AppTextView titleTv) {
    this.rootView = rootView;
    this.boldCb = boldCb;
    this.boldIv = boldIv;
    this.colorChooseIv = colorChooseIv;
    this.colorChooseLayout = colorChooseLayout;
    this.colorInfoTv = colorInfoTv;
    this.colorIv = colorIv;
    this.emojiGv = emojiGv;
    this.emojiTextCb = emojiTextCb;
    this.exitBtn = exitBtn;
    this.frameChooseIv = frameChooseIv;
    this.frameChooseLayout = frameChooseLayout;
    this.frameInfoTv = frameInfoTv;
    this.frameIv = frameIv;
    this.frameView = frameView;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
    this.modeChooseIv = modeChooseIv;
    this.modeInfoTv = modeInfoTv;
    this.modeIv = modeIv;
    this.modeLayout = modeLayout;
    this.rotateIv = rotateIv;
    this.rotateRv = rotateRv;
    this.saveBtn = saveBtn;
    this.saveIv = saveIv;
    this.sendBtn = sendBtn;
    this.sendLayout = sendLayout;
    this.showSpeedSeekBar = showSpeedSeekBar;
    this.showSpeedTv = showSpeedTv;
    this.stayTimeSeekBar = stayTimeSeekBar;
    this.stayTimeTv = stayTimeTv;
    this.textDrawView16 = textDrawView16;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout. This is the view an activity
   * passes to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container is available to turn the root's layout attributes
   * into layout parameters. Whoever adds the root later must supply them.
   */
  @NonNull
  public static TextProgramCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is added to by hand below.
   */
  @NonNull
  public static TextProgramCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout root rather
    // than parent, and bind needs that root. A non-null parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.text_program_coolledud_activity, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view is missing, the exception is thrown
      // after the root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout, or the cast at the return throws
   * ClassCastException. findViewById searches rootView and all its descendants. If two views share
   * an id, the first one found is used.
   */
  @NonNull
  public static TextProgramCoolledudActivityBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one exit. Each break jumps past the return to
    // the throw below.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that failed.
      id = R.id.bold_cb;
      // findViewById is generic, so the result is cast to CheckBox on assignment. A view with this
      // id but a different class throws ClassCastException here instead of taking the missing-view
      // path. The same holds for every lookup below.
      CheckBox boldCb = rootView.findViewById(id);
      if (boldCb == null) {
        break missingId;
      }

      id = R.id.bold_iv;
      ImageView boldIv = rootView.findViewById(id);
      if (boldIv == null) {
        break missingId;
      }

      id = R.id.color_choose_iv;
      ImageView colorChooseIv = rootView.findViewById(id);
      if (colorChooseIv == null) {
        break missingId;
      }

      id = R.id.color_choose_layout;
      RelativeLayout colorChooseLayout = rootView.findViewById(id);
      if (colorChooseLayout == null) {
        break missingId;
      }

      id = R.id.color_info_tv;
      AppTextView colorInfoTv = rootView.findViewById(id);
      if (colorInfoTv == null) {
        break missingId;
      }

      id = R.id.color_iv;
      ImageView colorIv = rootView.findViewById(id);
      if (colorIv == null) {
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

      id = R.id.mode_choose_iv;
      ImageView modeChooseIv = rootView.findViewById(id);
      if (modeChooseIv == null) {
        break missingId;
      }

      id = R.id.mode_info_tv;
      AppTextView modeInfoTv = rootView.findViewById(id);
      if (modeInfoTv == null) {
        break missingId;
      }

      id = R.id.mode_iv;
      ImageView modeIv = rootView.findViewById(id);
      if (modeIv == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      RelativeLayout modeLayout = rootView.findViewById(id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.rotate_iv;
      ImageView rotateIv = rootView.findViewById(id);
      if (rotateIv == null) {
        break missingId;
      }

      id = R.id.rotate_rv;
      RecyclerView rotateRv = rootView.findViewById(id);
      if (rotateRv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_iv;
      ImageView saveIv = rootView.findViewById(id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.show_speed_seek_bar;
      SeekBar showSpeedSeekBar = rootView.findViewById(id);
      if (showSpeedSeekBar == null) {
        break missingId;
      }

      id = R.id.show_speed_tv;
      AppTextView showSpeedTv = rootView.findViewById(id);
      if (showSpeedTv == null) {
        break missingId;
      }

      id = R.id.stay_time_seek_bar;
      SeekBar stayTimeSeekBar = rootView.findViewById(id);
      if (stayTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.stay_time_tv;
      AppTextView stayTimeTv = rootView.findViewById(id);
      if (stayTimeTv == null) {
        break missingId;
      }

      id = R.id.text_draw_view_16;
      Text16DrawViewCoolledu textDrawView16 = rootView.findViewById(id);
      if (textDrawView16 == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The argument order must match the
      // constructor's parameter order exactly: many neighbours share a type, such as the
      // ImageViews, so a swap would still compile.
      return new TextProgramCoolledudActivityBinding((LinearLayout) rootView, boldCb, boldIv,
          colorChooseIv, colorChooseLayout, colorInfoTv, colorIv, emojiGv, emojiTextCb, exitBtn,
          frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameView, inputEt, inputLayout,
          modeChooseIv, modeInfoTv, modeIv, modeLayout, rotateIv, rotateRv, saveBtn, saveIv, sendBtn,
          sendLayout, showSpeedSeekBar, showSpeedTv, stayTimeSeekBar, stayTimeTv, textDrawView16,
          timeLayout, titleTv);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the message identifies
    // the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object. Only the first missing
    // view is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
