/*
 * Wraps a layout whose root must be a LinearLayout and gives typed, non-null references to the
 * checkboxes, image views, seek bars, text fields, list views and custom drawing views under it.
 * The inflate methods build the view tree from the layout resource and then hand it to bind. bind
 * looks up every id in a fixed order. It either passes all the results to the private constructor
 * or throws on the first lookup that fails. Once built, an instance holds only final references,
 * so callers read the fields directly.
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
import com.dorvevo.led1248.widget.Text24DrawViewCoolledu;
import com.dorvevo.led1248.widget.Text32DrawViewCoolledu;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate. This ensures every public field below refers to a view that was actually found in the
 * tree.
 */
public final class TextProgramCoolleduActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract returns the same
     * LinearLayout that bind cast from the view it was given.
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
    public final Text16DrawViewCoolledu textDrawView16;

    @NonNull
    public final Text24DrawViewCoolledu textDrawView24;

    @NonNull
    public final Text32DrawViewCoolledu textDrawView32;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final AppTextView titleTv;

    /**
     * Stores each argument unchanged. The argument order must match the call at the end of bind.
     * Many parameters share a type, such as the ImageView and AppTextView slots, so a swap would
     * still compile but wire the wrong view to a field.
     */
    private TextProgramCoolleduActivityBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox boldCb, @NonNull ImageView boldIv, @NonNull ImageView colorChooseIv,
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
            @NonNull Text16DrawViewCoolledu textDrawView16,
            @NonNull Text24DrawViewCoolledu textDrawView24,
            @NonNull Text32DrawViewCoolledu textDrawView32, @NonNull LinearLayout timeLayout,
            @NonNull AppTextView titleTv) {
        // Every assignment happens exactly once here, and the fields are final, so the set of
        // views a binding refers to can never change after bind returns.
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
        this.textDrawView24 = textDrawView24;
        this.textDrawView32 = textDrawView32;
        this.timeLayout = timeLayout;
        this.titleTv = titleTv;
    }

    /**
     * Returns the root handed to bind. For inflate this is the freshly inflated tree, not the
     * parent it may have been added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's own layout attributes get no container to produce
     * layout params, and the root is attached nowhere. The caller must place getRoot() itself.
     */
    @NonNull
    public static TextProgramCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call below throws a NullPointerException.
     */
    @NonNull
    public static TextProgramCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent from
        // the root's layout attributes without attaching it. Attaching then happens at most once,
        // in the step below.
        View root = inflater.inflate(R.layout.text_program_coolledu_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. It searches only from root, so views in
        // parent outside this layout are never picked up.
        return bind(root);
    }

    /**
     * Checks each required id with findViewById on rootView, which can match rootView itself or
     * any descendant. If an id appears more than once in the tree, the first match found is the
     * one used.
     */
    @NonNull
    public static TextProgramCoolleduActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view
        int id;
        // The labeled block lets each failed lookup skip straight to the throw below, with id
        // still holding the id that failed. For example, if bold_cb is found but bold_iv is not,
        // id holds R.id.bold_iv when control leaves the block, and the exception names that entry.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in the sequence is reported. Adding it to the layout may then expose the next
            // one.
            id = R.id.bold_cb;
            // Each assignment casts the found view to the declared type. A view with the right id
            // but the wrong class throws ClassCastException at this point instead of being
            // reported as missing.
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

            // The view under rotate_rv must be an androidx RecyclerView or a subclass. Any other
            // class with this id fails the cast on assignment.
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
            // The 16, 24 and 32 text drawing views are all required. A layout that lacks any one
            // of them fails bind even if the other two are present.
            if (textDrawView16 == null) {
                break missingId;
            }

            id = R.id.text_draw_view_24;
            Text24DrawViewCoolledu textDrawView24 = rootView.findViewById(id);
            if (textDrawView24 == null) {
                break missingId;
            }

            id = R.id.text_draw_view_32;
            Text32DrawViewCoolledu textDrawView32 = rootView.findViewById(id);
            if (textDrawView32 == null) {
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

            // Reached only when every lookup succeeded. The cast requires rootView itself to be a
            // LinearLayout, and any other root type throws ClassCastException here rather than the
            // missing-view exception below.
            return new TextProgramCoolleduActivityBinding((LinearLayout) rootView, boldCb, boldIv,
                    colorChooseIv, colorChooseLayout, colorInfoTv, colorIv, emojiGv, emojiTextCb,
                    exitBtn, frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameView,
                    inputEt, inputLayout, modeChooseIv, modeInfoTv, modeIv, modeLayout, rotateIv,
                    rotateRv, saveBtn, saveIv, sendBtn, sendLayout, showSpeedSeekBar, showSpeedTv,
                    stayTimeSeekBar, stayTimeTv, textDrawView16, textDrawView24, textDrawView32,
                    timeLayout, titleTv);
        }
        // Runs only after the block was left through a break. getResourceName turns the numeric id
        // into its full name in package:type/entry form, so the message names the layout entry
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means bind never returns a binding with a null field, so code using any
        // field can rely on it being present without its own null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
