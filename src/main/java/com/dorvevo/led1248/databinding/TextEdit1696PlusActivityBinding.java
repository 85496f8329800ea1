/*
 * Gives typed access to the views of the text_edit_1696_plus_activity layout, so an activity can
 * reach its checkboxes, seek bars, text input, emoji grid, rotation list and custom draw and frame
 * views without repeated lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required child by ID in a fixed order and builds an instance through
 * the private constructor only when every lookup succeeds. The first missing ID ends the lookups
 * and is reported as a NullPointerException naming that resource. All fields are final, so an
 * instance keeps the same view references for its whole life.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.FrameView;
import com.dorvevo.led1248.widget.Text16DrawView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * 1696Plus文字编辑页面布局 ViewBinding
 */
public final class TextEdit1696PlusActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout, typed as LinearLayout because bind casts the view it receives;
     * a root of any other type makes bind throw ClassCastException before an instance exists.
     */
    private final LinearLayout rootView;

    /**
     * Each public field is the view that bind found under the matching snake_case ID, for example
     * boldCb from R.id.bold_cb. Because the constructor is private and bind rejects every null
     * lookup, none of these fields is null in a constructed instance.
     */
    public final CheckBox boldCb;
    
    public final ImageView boldIv;
    
    public final ImageView colorChooseIv;
    
    public final RelativeLayout colorChooseLayout;
    
    public final AppTextView colorInfoTv;
    
    public final ImageView colorIv;
    
    public final GridView emojiGv;
    
    public final CheckBox emojiTextCb;
    
    public final ImageView exitBtn;
    
    public final ImageView frameChooseIv;
    
    public final RelativeLayout frameChooseLayout;
    
    public final AppTextView frameInfoTv;
    
    public final ImageView frameIv;
    
    public final FrameView frameView;
    
    public final EditText inputEt;
    
    public final LinearLayout inputLayout;
    
    public final ImageView modeChooseIv;
    
    public final AppTextView modeInfoTv;
    
    public final ImageView modeIv;
    
    public final RelativeLayout modeLayout;
    
    public final ImageView rotateIv;
    
    public final RecyclerView rotateRv;
    
    public final ImageView saveBtn;
    
    public final ImageView saveIv;
    
    public final AppButton sendBtn;
    
    public final RelativeLayout sendLayout;
    
    public final SeekBar showSpeedSeekBar;
    
    public final AppTextView showSpeedTv;
    
    public final SeekBar stayTimeSeekBar;
    
    public final AppTextView stayTimeTv;
    
    public final Text16DrawView textDrawView;
    
    public final LinearLayout timeLayout;
    
    public final AppTextView titleTv;

    /**
     * Called only from bind, after all lookups have succeeded, and stores each argument as given.
     * Many parameters share a type (there are eleven ImageView parameters), so swapping two
     * arguments in the call would still compile but would bind the wrong views. The argument order
     * in bind must follow this parameter list exactly.
     */
    private TextEdit1696PlusActivityBinding(
        LinearLayout rootView,
        CheckBox boldCb,
        ImageView boldIv,
        ImageView colorChooseIv,
        RelativeLayout colorChooseLayout,
        AppTextView colorInfoTv,
        ImageView colorIv,
        GridView emojiGv,
        CheckBox emojiTextCb,
        ImageView exitBtn,
        ImageView frameChooseIv,
        RelativeLayout frameChooseLayout,
        AppTextView frameInfoTv,
        ImageView frameIv,
        FrameView frameView,
        EditText inputEt,
        LinearLayout inputLayout,
        ImageView modeChooseIv,
        AppTextView modeInfoTv,
        ImageView modeIv,
        RelativeLayout modeLayout,
        ImageView rotateIv,
        RecyclerView rotateRv,
        ImageView saveBtn,
        ImageView saveIv,
        AppButton sendBtn,
        RelativeLayout sendLayout,
        SeekBar showSpeedSeekBar,
        AppTextView showSpeedTv,
        SeekBar stayTimeSeekBar,
        AppTextView stayTimeTv,
        Text16DrawView textDrawView,
        LinearLayout timeLayout,
        AppTextView titleTv
    ) {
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
        this.textDrawView = textDrawView;
        this.timeLayout = timeLayout;
        this.titleTv = titleTv;
    }

    /**
     * Returns the same view that was passed to bind, so callers that show this layout and callers
     * that read the fields work on one view tree.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root's layout parameters from the XML are
     * then not resolved against any container.
     */
    public static TextEdit1696PlusActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextEdit1696PlusActivityBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here and the root is added by hand below. As a result
        // this call returns the layout root itself, not the parent, which is what bind needs to
        // search. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.text_edit_1696_plus_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached. If a required view is missing, the exception
        // is thrown while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a view that is already inflated. findViewById searches the
     * given view and all its descendants, so bind fails on a subtree that lacks any of the IDs.
     */
    public static TextEdit1696PlusActivityBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // not found, and the error message below is built from it.
        int id;
        // Labeled block: any failed lookup breaks out to the error code after it. The only normal
        // exit is the return at its end, so code after the block runs only on failure.
        checkIDs: {
        id = R.id.bold_cb;
        // findViewById casts its result to the declared type. If a view exists under this ID but
        // has another type, the result is a ClassCastException rather than the missing-view
        // message.
        CheckBox boldCb = rootView.findViewById(id);
        if (boldCb == null) {
            break checkIDs;
        }

        id = R.id.bold_iv;
        ImageView boldIv = rootView.findViewById(id);
        if (boldIv == null) {
            break checkIDs;
        }

        id = R.id.color_choose_iv;
        ImageView colorChooseIv = rootView.findViewById(id);
        if (colorChooseIv == null) {
            break checkIDs;
        }

        id = R.id.color_choose_layout;
        RelativeLayout colorChooseLayout = rootView.findViewById(id);
        if (colorChooseLayout == null) {
            break checkIDs;
        }

        id = R.id.color_info_tv;
        AppTextView colorInfoTv = rootView.findViewById(id);
        if (colorInfoTv == null) {
            break checkIDs;
        }

        id = R.id.color_iv;
        ImageView colorIv = rootView.findViewById(id);
        if (colorIv == null) {
            break checkIDs;
        }

        id = R.id.emoji_gv;
        // The grid and the lookups around it are all required. If a layout variant left any of
        // them out, every screen using this binding would fail here instead of receiving a null
        // field.
        GridView emojiGv = rootView.findViewById(id);
        if (emojiGv == null) {
            break checkIDs;
        }

        id = R.id.emoji_text_cb;
        CheckBox emojiTextCb = rootView.findViewById(id);
        if (emojiTextCb == null) {
            break checkIDs;
        }

        id = R.id.exit_btn;
        ImageView exitBtn = rootView.findViewById(id);
        if (exitBtn == null) {
            break checkIDs;
        }

        id = R.id.frame_choose_iv;
        ImageView frameChooseIv = rootView.findViewById(id);
        if (frameChooseIv == null) {
            break checkIDs;
        }

        id = R.id.frame_choose_layout;
        RelativeLayout frameChooseLayout = rootView.findViewById(id);
        if (frameChooseLayout == null) {
            break checkIDs;
        }

        id = R.id.frame_info_tv;
        AppTextView frameInfoTv = rootView.findViewById(id);
        if (frameInfoTv == null) {
            break checkIDs;
        }

        id = R.id.frame_iv;
        ImageView frameIv = rootView.findViewById(id);
        if (frameIv == null) {
            break checkIDs;
        }

        id = R.id.frame_view;
        FrameView frameView = rootView.findViewById(id);
        if (frameView == null) {
            break checkIDs;
        }

        id = R.id.input_et;
        EditText inputEt = rootView.findViewById(id);
        if (inputEt == null) {
            break checkIDs;
        }

        id = R.id.input_layout;
        LinearLayout inputLayout = rootView.findViewById(id);
        if (inputLayout == null) {
            break checkIDs;
        }

        id = R.id.mode_choose_iv;
        ImageView modeChooseIv = rootView.findViewById(id);
        if (modeChooseIv == null) {
            break checkIDs;
        }

        id = R.id.mode_info_tv;
        AppTextView modeInfoTv = rootView.findViewById(id);
        if (modeInfoTv == null) {
            break checkIDs;
        }

        id = R.id.mode_iv;
        ImageView modeIv = rootView.findViewById(id);
        if (modeIv == null) {
            break checkIDs;
        }

        id = R.id.mode_layout;
        RelativeLayout modeLayout = rootView.findViewById(id);
        if (modeLayout == null) {
            break checkIDs;
        }

        id = R.id.rotate_iv;
        ImageView rotateIv = rootView.findViewById(id);
        if (rotateIv == null) {
            break checkIDs;
        }

        id = R.id.rotate_rv;
        // Same required-lookup pattern for the RecyclerView. A null result stops the whole bind,
        // so none of the views found earlier are handed back on their own.
        RecyclerView rotateRv = rootView.findViewById(id);
        if (rotateRv == null) {
            break checkIDs;
        }

        id = R.id.save_btn;
        ImageView saveBtn = rootView.findViewById(id);
        if (saveBtn == null) {
            break checkIDs;
        }

        id = R.id.save_iv;
        ImageView saveIv = rootView.findViewById(id);
        if (saveIv == null) {
            break checkIDs;
        }

        id = R.id.send_btn;
        AppButton sendBtn = rootView.findViewById(id);
        if (sendBtn == null) {
            break checkIDs;
        }

        id = R.id.send_layout;
        RelativeLayout sendLayout = rootView.findViewById(id);
        if (sendLayout == null) {
            break checkIDs;
        }

        id = R.id.show_speed_seek_bar;
        SeekBar showSpeedSeekBar = rootView.findViewById(id);
        if (showSpeedSeekBar == null) {
            break checkIDs;
        }

        id = R.id.show_speed_tv;
        AppTextView showSpeedTv = rootView.findViewById(id);
        if (showSpeedTv == null) {
            break checkIDs;
        }

        id = R.id.stay_time_seek_bar;
        SeekBar stayTimeSeekBar = rootView.findViewById(id);
        if (stayTimeSeekBar == null) {
            break checkIDs;
        }

        id = R.id.stay_time_tv;
        AppTextView stayTimeTv = rootView.findViewById(id);
        if (stayTimeTv == null) {
            break checkIDs;
        }

        id = R.id.text_draw_view;
        // Text16DrawView and FrameView are app widgets, yet they are found the same way. The view
        // inflated under each ID must be that exact class or a subclass.
        Text16DrawView textDrawView = rootView.findViewById(id);
        if (textDrawView == null) {
            break checkIDs;
        }

        id = R.id.time_layout;
        LinearLayout timeLayout = rootView.findViewById(id);
        if (timeLayout == null) {
            break checkIDs;
        }

        // Last lookup. Passing it means all thirty-three child views were found, and execution
        // falls through to construction.
        id = R.id.title_tv;
        AppTextView titleTv = rootView.findViewById(id);
        if (titleTv == null) {
            break checkIDs;
        }

        // The cast of rootView is the only check on the root itself: bind checks children for null
        // but assumes the root is a LinearLayout.
        return new TextEdit1696PlusActivityBinding(
            (LinearLayout) rootView,
            boldCb,
            boldIv,
            colorChooseIv,
            colorChooseLayout,
            colorInfoTv,
            colorIv,
            emojiGv,
            emojiTextCb,
            exitBtn,
            frameChooseIv,
            frameChooseLayout,
            frameInfoTv,
            frameIv,
            frameView,
            inputEt,
            inputLayout,
            modeChooseIv,
            modeInfoTv,
            modeIv,
            modeLayout,
            rotateIv,
            rotateRv,
            saveBtn,
            saveIv,
            sendBtn,
            sendLayout,
            showSpeedSeekBar,
            showSpeedTv,
            stayTimeSeekBar,
            stayTimeTv,
            textDrawView,
            timeLayout,
            titleTv
        );
        }
        // getResourceName turns the numeric ID left by the failed lookup into a readable name of
        // the form package:id/entry, so the message points at the missing XML view. It throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
