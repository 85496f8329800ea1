/*
 * Binds the views of the text_edit_coolledud_activity layout to typed, final fields so callers
 * reach them without their own lookups. The inflate overloads inflate the layout and end in bind,
 * or a caller can pass an already inflated root straight to bind. bind looks up each required ID
 * under the root in a fixed order and builds the instance only when all are found; otherwise it
 * throws on the first one missing.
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
import com.dorvevo.led1248.widget.FrameViewCoolledu;
import com.dorvevo.led1248.widget.Text16DrawViewCoolledu;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class TextEditCoolledudActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; each public field below is a view inside this
   * root's tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and never null, because the constructor is reached only from bind
   * after each lookup has found its view.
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
  public final FrameViewCoolledu frameView;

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

  @NonNull
  public final Text16DrawViewCoolledu text16DrawView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Private, so instances come only from bind; it just stores its arguments, whose order must
   * match the call at the end of bind, since many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private TextEditCoolledudActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox boldCb,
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
      @NonNull Text16DrawViewCoolledu text16DrawView, @NonNull LinearLayout timeLayout,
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
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout, for the caller to place
   * on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no LayoutParams from a container, and
   * the caller must add the result to a hierarchy itself.
   */
  @NonNull
  public static TextEditCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, since addView is then
   * called on it directly; a null parent with false behaves like the one-argument overload.
   */
  @NonNull
  public static TextEditCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root rather than the parent,
    // while a non-null parent still lets the inflater build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.text_edit_coolledud_activity, parent, false);
    // Attaching by hand after inflation keeps the layout root as the view handed to bind; it is
    // appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the required IDs. The root itself must be a LinearLayout: it
   * is cast only at the end, so another type fails with a ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static TextEditCoolledudActivityBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, on a break, it still holds the ID that was not found.
    int id;
    // Labeled block as a single failure exit: any null lookup breaks to the code after the block,
    // while full success returns from inside, so that code runs only for a missing view.
    missingId: {
      // Lookups run in alphabetical order of field name and stop at the first miss, so only one ID
      // is reported even when several are absent; with bold_cb present and bold_iv missing, the
      // break leaves id equal to R.id.bold_iv.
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

      // The type is checked only by the generic assignment: a view with this ID but another class
      // throws a ClassCastException rather than taking the missing-ID path.
      id = R.id.text_16_draw_view;
      Text16DrawViewCoolledu text16DrawView = rootView.findViewById(id);
      if (text16DrawView == null) {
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

      // Reached only after all 33 lookups succeeded; the found views are passed in constructor
      // order.
      return new TextEditCoolledudActivityBinding((LinearLayout) rootView, boldCb, boldIv,
          colorChooseIv, colorChooseLayout, colorInfoTv, colorIv, emojiGv, emojiTextCb, exitBtn,
          frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameView, inputEt, inputLayout,
          modeChooseIv, modeInfoTv, modeIv, modeLayout, rotateIv, rotateRv, saveBtn, saveIv, sendBtn,
          sendLayout, showSpeedSeekBar, showSpeedTv, stayTimeSeekBar, stayTimeTv, text16DrawView,
          timeLayout, titleTv);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. The local
    // variable may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // In the bold_iv case the message ends in id/bold_iv; no partly bound instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
