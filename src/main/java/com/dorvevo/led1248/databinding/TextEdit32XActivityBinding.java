/*
 * Gives typed access to every view in the text_edit_32_x_activity layout, so screen code reads
 * fields instead of repeating findViewById calls. The static inflate methods expand the layout and
 * pass its root to bind. bind looks up each of the 34 child views by ID and throws with the name
 * of the first one it cannot find. Only after every lookup succeeds does bind call the private
 * constructor, so a returned instance never holds a null view field. The root is cast to
 * LinearLayout, so the layout's top element must be one.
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
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Immutable holder: all fields are final, set once from arguments that bind has already checked,
 * and there are no setters.
 */
public final class TextEdit32XActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root after binding.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * A project widget type, so the XML element with this ID must be this exact class or a subclass,
   * or the assignment in bind fails.
   */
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
  public final AppButton sendBtn;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final SeekBar showSpeedSeekBar;

  @NonNull
  public final AppTextView showSpeedTv;

  @NonNull
  public final SeekBar stayTimeSeekBar;

  @NonNull
  public final AppTextView stayTimeTv;

  /**
   * Like text32DrawView, typed to a project widget class, so the layout must declare the matching
   * custom view for bind to succeed.
   */
  @NonNull
  public final Text16DrawView text16DrawView;

  @NonNull
  public final Text32DrawView text32DrawView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Private, and called only from bind after all 34 lookups have passed, which is why it runs no
   * null checks of its own.
   */
  private TextEdit32XActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox boldCb,
      @NonNull ImageView boldIv, @NonNull ImageView colorChooseIv,
      @NonNull RelativeLayout colorChooseLayout, @NonNull AppTextView colorInfoTv,
      @NonNull ImageView colorIv, @NonNull GridView emojiGv, @NonNull CheckBox emojiTextCb,
      @NonNull ImageView exitBtn, @NonNull ImageView frameChooseIv,
      @NonNull RelativeLayout frameChooseLayout, @NonNull AppTextView frameInfoTv,
      @NonNull ImageView frameIv, @NonNull FrameView frameView, @NonNull EditText inputEt,
      @NonNull LinearLayout inputLayout, @NonNull ImageView modeChooseIv,
      @NonNull AppTextView modeInfoTv, @NonNull ImageView modeIv,
      @NonNull RelativeLayout modeLayout, @NonNull ImageView rotateIv, @NonNull RecyclerView rotateRv,
      @NonNull ImageView saveBtn, @NonNull ImageView saveIv, @NonNull AppButton sendBtn,
      @NonNull RelativeLayout sendLayout, @NonNull SeekBar showSpeedSeekBar,
      @NonNull AppTextView showSpeedTv, @NonNull SeekBar stayTimeSeekBar,
      @NonNull AppTextView stayTimeTv, @NonNull Text16DrawView text16DrawView,
      @NonNull Text32DrawView text32DrawView, @NonNull LinearLayout timeLayout,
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
    this.text16DrawView = text16DrawView;
    this.text32DrawView = text32DrawView;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, which is safe only because bind
   * casts the root to that type before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container whose LayoutParams it could build from the
   * root's layout_* attributes, so those are ignored until the view is added somewhere.
   */
  @NonNull
  public static TextEdit32XActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEdit32XActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: with true, LayoutInflater returns the parent
    // rather than the layout's root. bind would then search the parent and cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.text_edit_32_x_activity, parent, false);
    // The parent is @Nullable, but when attachToParent is true a null parent throws
    // NullPointerException at addView. Attaching happens before bind, so a failed bind leaves the
    // view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the subtree under root, so any views the parent already holds cannot
    // satisfy a lookup.
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout. findViewById searches rootView and all its
   * descendants and returns the first match, so a duplicate ID elsewhere in the tree could bind
   * the wrong view. A root that is not a LinearLayout passes every lookup, then throws
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static TextEdit32XActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // A labeled block lets any failed lookup leave with a single break while id still holds the
    // failing resource ID. Code after the block runs only on failure, because the success path
    // returns from inside it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both bold_cb and
      // title_tv are absent, only bold_cb is reported, and fixing it uncovers title_tv on the next
      // run.
      id = R.id.bold_cb;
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
        // The view must be a RecyclerView, the AndroidX type imported here, and not a class that
        // merely shares the name.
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

      id = R.id.text_16_draw_view;
      Text16DrawView text16DrawView = rootView.findViewById(id);
      if (text16DrawView == null) {
        break missingId;
      }

      id = R.id.text_32_draw_view;
      Text32DrawView text32DrawView = rootView.findViewById(id);
      if (text32DrawView == null) {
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

      // Reached only after all 34 views are non-null. The cast is unchecked until runtime, so a
      // layout whose top element is another ViewGroup fails here with ClassCastException, not with
      // the missing-view exception below.
      return new TextEdit32XActivityBinding((LinearLayout) rootView, boldCb, boldIv, colorChooseIv,
          colorChooseLayout, colorInfoTv, colorIv, emojiGv, emojiTextCb, exitBtn, frameChooseIv,
          frameChooseLayout, frameInfoTv, frameIv, frameView, inputEt, inputLayout, modeChooseIv,
          modeInfoTv, modeIv, modeLayout, rotateIv, rotateRv, saveBtn, saveIv, sendBtn, sendLayout,
          showSpeedSeekBar, showSpeedTv, stayTimeSeekBar, stayTimeTv, text16DrawView,
          text32DrawView, timeLayout, titleTv);
    }
    // getResourceName turns the integer ID into its full name, package:id/entry, so a missing
    // title_tv shows up as its package name followed by :id/title_tv. This makes the failing XML
    // element easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null or a partial binding. This keeps every public field
    // @NonNull-true, so callers need no per-view null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
