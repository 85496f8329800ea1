/*
 * Holds typed references to the views of the program_32128_content_activity layout, so callers use
 * fields instead of repeated lookups. Either inflate overload builds the layout and hands the new
 * tree to bind, or bind is called directly on a root that is already inflated. bind checks that
 * every listed ID is present and then creates the binding through the private constructor, which
 * stores each view in a final field. A missing view or a root that is not a LinearLayout makes
 * bind throw, so any binding that exists has every field set.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.FrameView;
import com.dorvevo.led1248.widget.Text16DrawView;
import com.dorvevo.led1248.widget.Text32DrawView;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Implements ViewBinding, so getRoot can be used wherever a generic binding is expected. The class
 * holds nothing beyond the view references.
 */
public final class Program32128ContentActivityBinding implements ViewBinding {
  /**
   * The inflated top-level view, reached through getRoot. Its LinearLayout type depends on the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from a view that bind
   * found and checked for null, so none is null in a constructed binding.
   */
  @NonNull
  public final CheckBox boldCb;

  @NonNull
  public final ImageView boldIv;

  @NonNull
  public final ImageView colorChooseIv;

  @NonNull
  public final RelativeLayout colorChooseLayout;

  @NonNull
  public final AppTextView colorInfoTv;

  @NonNull
  public final ImageView colorIv;

  @NonNull
  public final GridView emojiGv;

  @NonNull
  public final CheckBox emojiTextCb;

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
  public final FrameView frameView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView modeChooseIv;

  @NonNull
  public final AppTextView modeInfoTv;

  @NonNull
  public final ImageView modeIv;

  @NonNull
  public final RelativeLayout modeLayout;

  @NonNull
  public final ImageView rotateIv;

  @NonNull
  public final RecyclerView rotateRv;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final SeekBar showSpeedSeekBar;

  @NonNull
  public final AppTextView showSpeedTv;

  @NonNull
  public final SeekBar stayTimeSeekBar;

  @NonNull
  public final AppTextView stayTimeTv;

  /**
   * Both text drawing views, the one typed Text32DrawView here and the Text16DrawView below, are
   * required, so the layout must contain both or bind fails.
   */
  @NonNull
  public final Text32DrawView textDrawView;

  @NonNull
  public final Text16DrawView textDrawView16;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Private, so instances come only from bind. Many parameters share a type (eleven ImageView,
   * seven AppTextView), so bind must pass arguments in exactly this order; a swap would still
   * compile and silently bind the wrong view.
   */
  private Program32128ContentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox boldCb, @NonNull ImageView boldIv, @NonNull ImageView colorChooseIv,
      @NonNull RelativeLayout colorChooseLayout, @NonNull AppTextView colorInfoTv,
      @NonNull ImageView colorIv, @NonNull GridView emojiGv, @NonNull CheckBox emojiTextCb,
      @NonNull ImageView exitBtn, @NonNull ImageView frameChooseIv,
      @NonNull RelativeLayout frameChooseLayout, @NonNull AppTextView frameInfoTv,
      @NonNull ImageView frameIv, @NonNull FrameView frameView, @NonNull EditText inputEt,
      @NonNull LinearLayout inputLayout, @NonNull ImageView modeChooseIv,
      @NonNull AppTextView modeInfoTv, @NonNull ImageView modeIv, @NonNull RelativeLayout modeLayout,
      @NonNull ImageView rotateIv, @NonNull RecyclerView rotateRv, @NonNull ImageView saveBtn,
      @NonNull ImageView saveIv, @NonNull SeekBar showSpeedSeekBar, @NonNull AppTextView showSpeedTv,
      @NonNull SeekBar stayTimeSeekBar, @NonNull AppTextView stayTimeTv,
      @NonNull Text32DrawView textDrawView, @NonNull Text16DrawView textDrawView16,
      @NonNull LinearLayout timeLayout, @NonNull AppTextView titleTv) {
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
    this.showSpeedSeekBar = showSpeedSeekBar;
    this.showSpeedTv = showSpeedTv;
    this.stayTimeSeekBar = stayTimeSeekBar;
    this.stayTimeTv = stayTimeTv;
    this.textDrawView = textDrawView;
    this.textDrawView16 = textDrawView16;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received. After an inflate call this is the inflated layout,
    // not the parent.
    return rootView;
  }

  @NonNull
  public static Program32128ContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Program32128ContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent is still used to build layout
    // params, and attaching by hand below keeps root pointing at the inflated layout, because
    // inflate with attachToRoot true returns the parent instead.
    View root = inflater.inflate(R.layout.program_32128_content_activity, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs right after inflation, so a layout that lacks one of these IDs fails here rather
    // than on a later field access.
    return bind(root);
  }

  @NonNull
  public static Program32128ContentActivityBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the ID that failed. Lookups run in field-name order, so if
    // several views are missing only the first is named. For example, if both frame_iv and
    // title_tv are absent, the message names frame_iv.
    missingId: {
      id = R.id.bold_cb;
      // findViewById searches rootView and its descendants. If an ID occurs more than once, the
      // first match found in the tree is bound.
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
      // The lookup result is cast to the declared type on assignment, so an element with this ID
      // of an unrelated class throws ClassCastException instead of taking the null path.
      FrameView frameView = rootView.findViewById(id);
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

      id = R.id.text_draw_view;
      Text32DrawView textDrawView = rootView.findViewById(id);
      if (textDrawView == null) {
        break missingId;
      }

      id = R.id.text_draw_view_16;
      Text16DrawView textDrawView16 = rootView.findViewById(id);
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

      // The cast needs the layout's top element to be a LinearLayout. It is reached only after all
      // 32 lookups succeed, and any other root type throws ClassCastException here.
      return new Program32128ContentActivityBinding((LinearLayout) rootView, boldCb, boldIv,
          colorChooseIv, colorChooseLayout, colorInfoTv, colorIv, emojiGv, emojiTextCb, exitBtn,
          frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameView, inputEt, inputLayout,
          modeChooseIv, modeInfoTv, modeIv, modeLayout, rotateIv, rotateRv, saveBtn, saveIv,
          showSpeedSeekBar, showSpeedTv, stayTimeSeekBar, stayTimeTv, textDrawView, textDrawView16,
          timeLayout, titleTv);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
