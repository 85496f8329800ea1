/*
 * Binds the views of one layout resource to typed fields so that a screen can use them without
 * looking each one up again. The inflate methods build the view tree from the
 * text_edit_coolledu_activity layout, can add it to a parent, and then hand the root to bind. bind
 * looks up each required child id in a fixed order and builds the binding only when every lookup
 * succeeds, otherwise it throws. The private constructor only stores what bind found, so each
 * field keeps the view that existed in the tree at bind time. The root of the layout must be a
 * LinearLayout, because bind casts it to that type.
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
 * Holds final references to views inside one inflated tree. Instances can only be made through
 * inflate or bind, because the constructor is private and bind is its only caller.
 */
public final class TextEditCoolleduActivityBinding implements ViewBinding {
    /**
     * The top view of the tree, which getRoot returns. It is kept private, unlike the child
     * fields, and is always the same object that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field is set once by the constructor and never reassigned. The NonNull marks
     * hold because bind throws before construction if any lookup returns null.
     */
    @NonNull
    public final CheckBox boldCb;
    @NonNull
    public final ImageView boldIv;
    @NonNull
    public final LinearLayout boldLayout;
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
    public final LinearLayout frameLayout;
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
    /**
     * All three draw views are required together. bind fails if the layout lacks any one of them,
     * even though a given screen may only show one.
     */
    @NonNull
    public final Text16DrawViewCoolledu text16DrawView;
    @NonNull
    public final Text24DrawViewCoolledu text24DrawView;
    @NonNull
    public final Text32DrawViewCoolledu text32DrawView;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final AppTextView titleTv;

    /**
     * Does no checks of its own and relies on bind to pass non-null views. Parameter order matches
     * the argument list in bind, and many parameters share a type. Swapping two ImageView
     * parameters would still compile but would bind the wrong views.
     */
    private TextEditCoolleduActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox boldCb,
                                            @NonNull ImageView boldIv, @NonNull LinearLayout boldLayout,
                                            @NonNull ImageView colorChooseIv,
                                            @NonNull RelativeLayout colorChooseLayout,
                                            @NonNull AppTextView colorInfoTv, @NonNull ImageView colorIv,
                                            @NonNull GridView emojiGv, @NonNull CheckBox emojiTextCb,
                                            @NonNull ImageView exitBtn, @NonNull ImageView frameChooseIv,
                                            @NonNull RelativeLayout frameChooseLayout,
                                            @NonNull AppTextView frameInfoTv, @NonNull ImageView frameIv,
                                            @NonNull LinearLayout frameLayout, @NonNull FrameViewCoolledu frameView,
                                            @NonNull EditText inputEt, @NonNull LinearLayout inputLayout,
                                            @NonNull ImageView modeChooseIv, @NonNull AppTextView modeInfoTv,
                                            @NonNull ImageView modeIv, @NonNull RelativeLayout modeLayout,
                                            @NonNull ImageView rotateIv, @NonNull RecyclerView rotateRv,
                                            @NonNull ImageView saveBtn, @NonNull ImageView saveIv,
                                            @NonNull AppButton sendBtn, @NonNull RelativeLayout sendLayout,
                                            @NonNull SeekBar showSpeedSeekBar, @NonNull AppTextView showSpeedTv,
                                            @NonNull SeekBar stayTimeSeekBar, @NonNull AppTextView stayTimeTv,
                                            @NonNull Text16DrawViewCoolledu text16DrawView,
                                            @NonNull Text24DrawViewCoolledu text24DrawView,
                                            @NonNull Text32DrawViewCoolledu text32DrawView,
                                            @NonNull LinearLayout timeLayout, @NonNull AppTextView titleTv) {
        // The fields refer to the live views in the tree rather than to copies, so a change made
        // through a field shows up on screen.
        this.rootView = rootView;
        this.boldCb = boldCb;
        this.boldIv = boldIv;
        this.boldLayout = boldLayout;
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
        this.frameLayout = frameLayout;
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
        this.text24DrawView = text24DrawView;
        this.text32DrawView = text32DrawView;
        this.timeLayout = timeLayout;
        this.titleTv = titleTv;
    }

    /**
     * Returns the view that bind received, typed as LinearLayout because bind has already cast it.
     * A caller typically passes this to setContentView or adds it to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. The root's layout parameters from the XML are not
     * resolved against any container, and the caller must place getRoot in the hierarchy itself.
     */
    @NonNull
    public static TextEditCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextEditCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed for attach. LayoutInflater returns the parent rather than the
        // layout root when it attaches, and bind needs the layout root itself. The root is added
        // by hand just below.
        View root = inflater.inflate(R.layout.text_edit_coolledu_activity, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks any required id. In that case the root added to the
        // parent above stays attached.
        return bind(root);
    }

    /**
     * Looks up the required ids in the order of the fields and returns a binding only if all are
     * found. rootView must be the layout root and a LinearLayout, or the cast at construction
     * throws a ClassCastException after every lookup has passed. findViewById searches rootView
     * and its descendants, so the views may sit at any depth.
     */
    @NonNull
    public static TextEditCoolleduActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A break skips the return statement at the end of the block, and control falls to the
        // code that builds the error message. Because id is assigned just before each lookup, it
        // names the view being looked up at the moment the block is left.
        missingId: {
            id = R.id.bold_cb;
            // The generic findViewById casts to the declared type at this assignment. A view that
            // has this id but a different class throws a ClassCastException here, not the
            // missing-view error.
            CheckBox boldCb = rootView.findViewById(id);
            if (boldCb == null) {
                break missingId;
            }

            // Example: if bold_cb is found but bold_iv is not, id holds R.id.bold_iv when the
            // break runs. The exception then names bold_iv, and the later lookups never run.
            id = R.id.bold_iv;
            ImageView boldIv = rootView.findViewById(id);
            if (boldIv == null) {
                break missingId;
            }

            id = R.id.bold_layout;
            LinearLayout boldLayout = rootView.findViewById(id);
            if (boldLayout == null) {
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

            id = R.id.frame_layout;
            LinearLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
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

            // This RecyclerView comes from androidx. A layout element with this id that is not
            // that class fails at this assignment instead of being treated as missing.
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

            // Each text draw view is checked separately, so the error names the exact size whose
            // view is absent.
            id = R.id.text_16_draw_view;
            Text16DrawViewCoolledu text16DrawView = rootView.findViewById(id);
            if (text16DrawView == null) {
                break missingId;
            }

            id = R.id.text_24_draw_view;
            Text24DrawViewCoolledu text24DrawView = rootView.findViewById(id);
            if (text24DrawView == null) {
                break missingId;
            }

            id = R.id.text_32_draw_view;
            Text32DrawViewCoolledu text32DrawView = rootView.findViewById(id);
            if (text32DrawView == null) {
                break missingId;
            }

            id = R.id.time_layout;
            LinearLayout timeLayout = rootView.findViewById(id);
            if (timeLayout == null) {
                break missingId;
            }

            // This is the last lookup. Getting past it means every field value is non-null, which
            // is what allows the constructor to skip its own checks.
            id = R.id.title_tv;
            AppTextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups, so a root of the wrong
            // type is reported as a ClassCastException, not with the missing-view message. The
            // arguments are in constructor parameter order.
            return new TextEditCoolleduActivityBinding((LinearLayout) rootView, boldCb, boldIv, boldLayout,
                    colorChooseIv, colorChooseLayout, colorInfoTv, colorIv, emojiGv, emojiTextCb, exitBtn,
                    frameChooseIv, frameChooseLayout, frameInfoTv, frameIv, frameLayout, frameView, inputEt,
                    inputLayout, modeChooseIv, modeInfoTv, modeIv, modeLayout, rotateIv, rotateRv, saveBtn,
                    saveIv, sendBtn, sendLayout, showSpeedSeekBar, showSpeedTv, stayTimeSeekBar, stayTimeTv,
                    text16DrawView, text24DrawView, text32DrawView, timeLayout, titleTv);
        }
        // The id still holds the value of the lookup that failed, so the message names that view.
        // The name is in "package:type/entry" form, for example "com.dorvevo.led1248:id/bold_cb".
        // Only the first missing view is reported, even if others are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, which keeps the NonNull contract on the return value.
        // Callers such as inflate pass the exception on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
