/*
 * Lets the user add or edit one text program, with optional frame and emojis, on an LED panel
 * whose column and row counts come from the launching Intent. onCreate picks the stored
 * TextCombineProgram from Template32128OneDataManager or Template32128TwoDataManager by template
 * type and content index. It copies that program's fields into the activity's plain fields, and
 * the controls and the color, mode and frame dialogs then change only those fields. updatePreView
 * or showPreview redraws textDrawView (type one) or textDrawView16 (type two) from the shared
 * mTextEmoji32Items. save() rebuilds the content objects with a position and size that depend on
 * template type, content index and frame, stores the result back in the same manager slot, and
 * then finishes.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Program32128ContentActivityBinding;
import com.dorvevo.led1248.databinding.RotateItemBinding;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.ColorChooseDialog;
import com.dorvevo.led1248.light.coolledm.FrameChooseDialog;
import com.dorvevo.led1248.light.coolledm.ModeChooseDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.device32x.Template32128Activity.TemplateItem;
import com.dorvevo.led1248.light.device.DeviceManager.FrameProgramContent;
import com.dorvevo.led1248.light.device.DeviceManager.TextAutoColorProgramContent;
import com.dorvevo.led1248.light.device.DeviceManager.TextCombineProgram;
import com.dorvevo.led1248.light.device.DeviceManager.TextContentProgramContent;
import com.dorvevo.led1248.light.device.DeviceManager.TextCustomColorProgramContent;
import com.dorvevo.led1248.light.device.DeviceManager.TextItem;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmoji32Items;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.List;

public class Program32128ContentActivity extends BaseActivity implements View.OnClickListener,
        ModeChooseDialog.ModeChooseListener,
        FrameChooseDialog.FrameChooseListener,
        SeekBar.OnSeekBarChangeListener,
        ColorChooseDialog.ColorChooseListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    /**
     * Prefix for the Intent extra keys below, so each key carries this class's name.
     */
    private static final String TAB = "Program32128ContentActivity";

    private static final String COLUMN = TAB + "_COLUMN";
    private static final String ROW = TAB + "_ROW";
    private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";
    private static final String TEMPLATE_CONTENT_INDEX = TAB + "_TEMPLATE_CONTENT_INDEX";

    /**
     * View binding; every view access in this class goes through it, so it must be set in onCreate
     * before any listener can run.
     */
    Program32128ContentActivityBinding mBinding;
    /**
     * Chooses the data manager slot, the draw view (textDrawView for TYPE_ONE, textDrawView16 for
     * TYPE_TWO) and the text size rules used throughout.
     */
    int mTemplateType;
    /**
     * Only 1 or 2 pick a slot in the type-two manager; the three-argument start() never sets it,
     * so it stays 0 there.
     */
    int mTemplateContentIndex;

    /**
     * True when the text uses per-item colors held in mTextEmoji32Items, false when it uses an
     * auto color type; save() keeps only the matching content object.
     */
    boolean isCustomColorSet = true;

    /**
     * Working list of parsed text items with their colors, size, rotation and boldness; the color
     * dialog, both preview methods and save() all read or replace it.
     */
    TextEmoji32Items mTextEmoji32Items;

    /**
     * Auto color type and speed, written into TextAutoColorProgramContent only when
     * isCustomColorSet is false.
     */
    int mColorfulIndex = 1;
    int mColorfulSpeed = 230;

    /**
     * Boldness and rotation applied to every text item on each preview and on save.
     */
    boolean isBold = true;
    /**
     * One-based rotate choice: 1, 2, 3 and 4 map to mRotate 0, 90, 180 and 270 degrees, and
     * RotateAdapter's selection is this value minus one.
     */
    int mRotateIndex = 1;
    int mRotate = 0;

    /**
     * One-based display mode; modes 2 and 3 hide the stay time row, and the default 2 starts with
     * it hidden.
     */
    int mModeIndex = 2;
    /**
     * Raw seek bar progress; the label shows it plus one, and the stored speed is it plus 240.
     */
    int mShowSpeed = 15;
    /**
     * Stay time seek bar progress, shown with an "s" suffix and stored unchanged.
     */
    int mStayTime = 3;

    /**
     * One-based frame type, where 0 or below means no frame; -1 is the starting value, so a new
     * program starts frameless.
     */
    int mFrameIndex = -1;
    int mFrameType = 1;
    int mFrameSpeed = 230;

    /**
     * Grid adapter for the emotion picker, filled from TextEmojiManager32128.
     */
    EmojiAdapter mEmojiAdapter;

    RotateAdapter mRotateAdaper;

    /**
     * Content objects of the program being edited; each may be null, and save() recreates or
     * clears them before putting them back into mTextCombineProgram.
     */
    TextAutoColorProgramContent mTextAutoColorProgramContent;
    TextContentProgramContent mTextContentProgramContent;
    TextCustomColorProgramContent mTextCustomColorProgramContent;
    FrameProgramContent mFrameItem;
    /**
     * Program loaded from the data manager in onCreate; null means a new program, and save() may
     * replace it or set it back to null.
     */
    TextCombineProgram mTextCombineProgram;

    /**
     * Panel size from the Intent extras; both stay 0 if the extras are missing, because the
     * defaults passed to getIntExtra are reached only after hasExtra succeeds.
     */
    int mColumn;
    int mRow;

    /**
     * Opens the editor for a given slot of a two-slot template, passing template type, slot index
     * and panel size.
     */
    public static void start(Activity activity, int templateType, int templateContentIndex, int column, int row) {
        Intent intent = new Intent(activity, Program32128ContentActivity.class);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        intent.putExtra(TEMPLATE_CONTENT_INDEX, templateContentIndex);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    /**
     * Opens the editor without a content index, so mTemplateContentIndex stays 0; this only lines
     * up with the TYPE_ONE path, which ignores the index when loading.
     */
    public static void start(Activity activity, int templateType, int column, int row) {
        Intent intent = new Intent(activity, Program32128ContentActivity.class);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    /**
     * Loads the program for the chosen template slot, copies its settings into fields, then wires
     * every control; the preview is drawn at the end, once the fields the draw calls read have
     * been set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing these flags lets the window take focus and work with the input method, which
        // the text field and the keyboard toggles need.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Resizes the layout when the keyboard opens so the input field and save icon stay on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mBinding = Program32128ContentActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Each value is read only when its extra exists, so a missing one keeps the field's
        // starting value rather than the getIntExtra default.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 128);
        }

        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 32);
        }

        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, TemplateItem.TYPE_ONE);
        }

        if (getIntent().hasExtra(TEMPLATE_CONTENT_INDEX)) {
            mTemplateContentIndex = getIntent().getIntExtra(TEMPLATE_CONTENT_INDEX, 1);
        }

        // TYPE_ONE has a single program; TYPE_TWO has two, chosen by content index 1 or 2. Any
        // other combination leaves mTextCombineProgram null, so the screen opens as "add text".
        if (mTemplateType == TemplateItem.TYPE_ONE) {
            mTextCombineProgram = Template32128OneDataManager.getInstance().getTextCombineProgram();
        } else if (mTemplateType == TemplateItem.TYPE_TWO) {
            if (mTemplateContentIndex == 1) {
                mTextCombineProgram = Template32128TwoDataManager.getInstance().getTextCombineProgramOne();
            } else if (mTemplateContentIndex == 2) {
                mTextCombineProgram = Template32128TwoDataManager.getInstance().getTextCombineProgramTwo();
            }
        }

        // An existing program with a text item sets the title to edit mode and fills all fields
        // from that item; otherwise the field defaults stay in place.
        if (mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
            mBinding.titleTv.setTextById(R.string.edit_text);
            mTextAutoColorProgramContent = mTextCombineProgram.textItem.textAutoColorProgramContent;
            mTextCustomColorProgramContent = mTextCombineProgram.textItem.textCustomColorProgramContent;
            if (mTextCustomColorProgramContent != null) {
                mTextEmoji32Items = mTextCustomColorProgramContent.textEmoji32Items;
            }

            mTextContentProgramContent = mTextCombineProgram.textItem.textContentProgramContent;
            mFrameItem = mTextCombineProgram.textItem.frameItem;

            // The color style is taken from whether custom color content is present, so a program
            // holding only auto color content opens in colorful mode.
            isCustomColorSet = mTextCustomColorProgramContent != null;
            if (mTextAutoColorProgramContent != null) {
                mColorfulIndex = mTextAutoColorProgramContent.autoColorType;
                mColorfulSpeed = mTextAutoColorProgramContent.speed;
            }

            if (mTextContentProgramContent != null) {
                isBold = mTextContentProgramContent.isTextBold;
                mRotate = mTextContentProgramContent.textRotate;
                mModeIndex = mTextContentProgramContent.mode;

                // Undoes the +240 offset applied in save(): a stored speed of 255 gives progress
                // 15 and a label of 16.
                mShowSpeed = mTextContentProgramContent.speed - 240;
                mStayTime = mTextContentProgramContent.stayTime;
            }

            if (mFrameItem != null) {
                mFrameIndex = mFrameItem.frameType;
                mFrameType = mFrameItem.frameShowType;
                mFrameSpeed = mFrameItem.speed;
            }
        } else {
            mBinding.titleTv.setTextById(R.string.add_text);
        }

        // Exit and save both go to onClick, which asks before leaving (exit) or writes and
        // finishes (save).
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);

        // Only the draw view for the current template type gets the panel size; the frame view
        // gets it in both cases.
        if (mTemplateType == TemplateItem.TYPE_ONE) {
            mBinding.textDrawView.setColumnRow(mColumn, mRow);

            mBinding.frameView.setColumnRow(mColumn, mRow);
        } else if (mTemplateType == TemplateItem.TYPE_TWO) {
            mBinding.textDrawView16.setColumnRow(mColumn, mRow);

            mBinding.frameView.setColumnRow(mColumn, mRow);
        }

        if (isCustomColorSet) {
            mBinding.colorInfoTv.setText(R.string.custom_color);
        } else {
            mBinding.colorInfoTv.setText(R.string.colorful_color);
        }

        // Fills the emotion grid from scratch; removeAll runs first so the adapter never holds a
        // second copy.
        mEmojiAdapter = new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);

        List<Emotion> emotions = TextEmojiManager32128.getInstance().getEmotions();

        if (emotions != null) {
            int size = emotions.size();
        }

        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();
        // Selecting an emotion shows the save icon and passes the grid position, the input field
        // and the chosen Emotion to TextEmojiManager32128.setTextWithEmotion.
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBinding.saveIv.setVisibility(View.VISIBLE);
                TextEmojiManager32128.getInstance().setTextWithEmotion(position, mBinding.inputEt, mEmojiAdapter.getItem(position));
            }
        });

        // The checkbox switches between the emotion grid and the soft keyboard so only one covers
        // the screen at a time.
        mBinding.emojiTextCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The save icon is shown only when there is non-blank text to confirm.
                if (!TextUtils.isEmpty(mBinding.inputEt.getText().toString().trim())) {
                    mBinding.saveIv.setVisibility(View.VISIBLE);
                }

                if (isChecked) {
                    toggleEmoji(true);
                    toggleKeyBoard(false);
                } else {
                    toggleEmoji(false);
                    toggleKeyBoard(true);
                }
            }
        });

        mBinding.colorChooseLayout.setOnClickListener(this);

        // The checkbox is set before its listener is attached, so the initial state does not
        // trigger a redraw.
        mBinding.boldCb.setChecked(isBold);
        mBinding.boldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBold = isChecked;

                updatePreView();
            }
        });

        // Horizontal list of rotation choices, one per entry in the rotate_angle string array,
        // each holding a one-based index into that array.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        mBinding.rotateRv.setLayoutManager(linearLayout);
        mBinding.rotateRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        linearLayout.setOrientation(RecyclerView.HORIZONTAL);

        mRotateAdaper = new RotateAdapter();
        String[] angles = CoolLED.getInstance().getResources().getStringArray(R.array.rotate_angle);

        for (int i = 0; i < angles.length; i++) {
            mRotateAdaper.addData(new RotateItem(R.array.rotate_angle, i + 1));
        }

        mBinding.rotateRv.setAdapter(mRotateAdaper);
        mRotateAdaper.notifyDataSetChanged();
        // A tap converts the one-based index into degrees, moves the highlight to the zero-based
        // position and redraws the text with the new rotation.
        mRotateAdaper.setOnItemClickListener(new RotateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                mRotateAdaper.setSelectedIndex(index - 1);
                mRotateIndex = index;

                if (mRotateIndex == 1) {
                    mRotate = 0;
                } else if (mRotateIndex == 2) {
                    mRotate = 90;
                } else if (mRotateIndex == 3) {
                    mRotate = 180;
                } else if (mRotateIndex == 4) {
                    mRotate = 270;
                }

                updatePreView();
            }
        });

        // Turns the loaded angle back into a one-based index for the highlight; any angle other
        // than 0, 90, 180 or 270 keeps mRotateIndex at its starting value of 1.
        if (mRotate == 0) {
            mRotateIndex = 1;
        } else if (mRotate == 90) {
            mRotateIndex = 2;
        } else if (mRotate == 180) {
            mRotateIndex = 3;
        } else if (mRotate == 270) {
            mRotateIndex = 4;
        }

        mRotateAdaper.setSelectedIndex(mRotateIndex - 1);

        mBinding.modeLayout.setOnClickListener(this);

        // Mode names are looked up at mModeIndex minus one; a non-positive mode leaves the label
        // unchanged.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }

        hideShowStayTimeLayout(mModeIndex);
        // Seek bars and labels get their values before the listeners are attached, so loading does
        // not run onProgressChanged.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");

        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);

        mBinding.frameChooseLayout.setOnClickListener(this);

        // A frame shows its name from frame_32_type_string at mFrameIndex minus one and is drawn
        // in the frame view; otherwise the view is cleared and the "no frame" text is shown.
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameView.clear();
            mBinding.frameInfoTv.setText(R.string.no_frame);
        }

        // Custom color content already holds colored items, so the field is filled from them and
        // redrawn as they are. Colorful content first rebuilds the items from the stored text
        // through showPreview, then fills the field from the rebuilt items.
        if (isCustomColorSet) {
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                // Tokens matching the pattern are i000 through i099 (i0 plus two digits), i100
                // through i109 and i110 through i119; the same pattern is used in showPreview.
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }

            updatePreView();
        } else {
            if (mTextContentProgramContent != null) {
                showPreview(mTextContentProgramContent.content);
            }

            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
        }

        // Places the cursor after any loaded text.
        String s = mBinding.inputEt.getText().toString();

        if (!TextUtils.isEmpty(s)) {
            mBinding.inputEt.setSelection(s.length());
        }

        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);

        // On focus the field becomes multi-line and the save icon appears, which is the state the
        // save_iv click undoes.
        mBinding.inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.inputEt.setSingleLine(false);
                    mBinding.saveIv.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Text over 150 characters is cut by deleting characters from index 150 onward, and
            // the toast is shown when the loop reaches the last index; the save_iv click checks
            // the same 150 limit.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 150) {
                    for (int i = 150; i < s.length(); i++) {
                        if (i == s.length() - 1) {
                            CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                        }

                        s.delete(i, i + 1);
                    }
                }
            }
        });
    }

    /**
     * Builds the program from the current fields, stores it in the matching data manager slot and
     * closes the screen. Blank text clears all text content, so the result holds only a frame or
     * is null.
     */
    private void save() {
        String s = mBinding.inputEt.getText().toString().trim();

        // Text is trimmed before this check, so text made only of spaces counts as empty and
        // clears the text content.
        if (!TextUtils.isEmpty(s)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new TextContentProgramContent();
            }

            // The shared content object holds text, mode, rotation, boldness, timing and the text
            // box; the custom or auto color object copies its box from here.
            mTextContentProgramContent.content = s;

            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            // Adds back the offset removed in onCreate: progress 15 is stored as speed 255.
            mTextContentProgramContent.speed =  mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            // TYPE_ONE text fills the whole panel from (0, 0) with size 32.
            if (mTemplateType == TemplateItem.TYPE_ONE) {
                mTextContentProgramContent.startColumn = 0;
                mTextContentProgramContent.startRow = 0;
                mTextContentProgramContent.showHeight = mRow;
                mTextContentProgramContent.showWidth = mColumn;
                mTextContentProgramContent.textSize = 32;
            } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                // Slot 1 is the top band of 16 rows. With a frame, the text moves to row 1 and
                // shrinks to 14 rows and size 14, so rows 1 through 14 hold text and rows 0 and 15
                // of that band do not.
                if (mTemplateContentIndex == 1) {
                    if (mFrameIndex <= 0) {
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn;
                        mTextContentProgramContent.textSize = 16;
                    } else {
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn;
                        mTextContentProgramContent.textSize = 14;
                    }
                } else if (mTemplateContentIndex == 2) {

                    // Slot 2 is the band starting at row 16: rows 16 through 31 without a frame,
                    // or rows 17 through 30 at size 14 with one.
                    if (mFrameIndex <= 0) {
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.startRow = 16;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn;
                        mTextContentProgramContent.textSize = 16;
                    } else {
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.startRow = 17;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn;
                        mTextContentProgramContent.textSize = 14;
                    }
                }
            }

            // Exactly one color object is kept: custom keeps per-item colors and clears the auto
            // object, colorful keeps the auto type and clears the custom one.
            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new TextCustomColorProgramContent();
                }

                mTextCustomColorProgramContent.content = s;
                // Rebuilds mTextEmoji32Items from the saved text, keeping colors by position, so
                // the line below stores items that match the text.
                showPreview(s);
                mTextCustomColorProgramContent.textEmoji32Items = mTextEmoji32Items;
                mTextCustomColorProgramContent.mode = mTextContentProgramContent.mode;
                mTextCustomColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextCustomColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextCustomColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextCustomColorProgramContent.showWidth = mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent.stayTime = mTextContentProgramContent.stayTime;
                mTextCustomColorProgramContent.speed = mTextContentProgramContent.speed;

                // For TYPE_TWO the size depends only on whether a frame is set, 16 or 14, which
                // agrees with the per-slot text box sizes above.
                if (mTemplateType == TemplateItem.TYPE_ONE) {
                    mTextCustomColorProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                    if (mFrameIndex <= 0) {
                        mTextCustomColorProgramContent.textSize = 16;
                    } else {
                        mTextCustomColorProgramContent.textSize = 14;
                    }
                }

                mTextAutoColorProgramContent = null;
            } else {
                // The auto color object gets the same text box as the shared content object, so
                // both describe the same area.
                if (mTextAutoColorProgramContent == null) {
                    mTextAutoColorProgramContent = new TextAutoColorProgramContent();
                }

                mTextAutoColorProgramContent.autoColorType = mColorfulIndex;
                mTextAutoColorProgramContent.speed = mColorfulSpeed;

                mTextAutoColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextAutoColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextAutoColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextAutoColorProgramContent.showWidth = mTextContentProgramContent.showWidth;

                mTextCustomColorProgramContent = null;
            }
        } else {
            // Blank text drops every content object and the program; a chosen frame still creates
            // a new program holding only the frame further down.
            mTextContentProgramContent = null;
            mTextCustomColorProgramContent = null;
            mTextAutoColorProgramContent = null;
            mTextCombineProgram = null;
        }

        // The frame always covers the whole panel height and width; its start row is 0 for slot 1
        // and 16 for slot 2, and any other index leaves the start values unchanged.
        if (mFrameIndex > 0) {
            if (mFrameItem == null) {
                mFrameItem = new FrameProgramContent();
            }

            mFrameItem.frameType = mFrameIndex;
            mFrameItem.frameShowType = mFrameType;
            mFrameItem.speed = mFrameSpeed;

            if (mTemplateContentIndex == 1) {
                mFrameItem.startRow = 0;
                mFrameItem.startColumn = 0;
            } else if (mTemplateContentIndex == 2) {
                mFrameItem.startRow = 16;
                mFrameItem.startColumn = 0;
            }

            mFrameItem.showHeight = mRow;
            mFrameItem.showWidth = mColumn;
        } else {
            mFrameItem = null;
        }

        // An existing program has each of its four parts replaced by the current object or null.
        // Without one, blank text and no frame give null; otherwise a new program is built from
        // whichever parts are not null.
        if (mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
            if (mTextAutoColorProgramContent != null) {
                mTextCombineProgram.textItem.textAutoColorProgramContent = mTextAutoColorProgramContent;
            } else {
                mTextCombineProgram.textItem.textAutoColorProgramContent = null;
            }

            if (mTextCustomColorProgramContent != null) {
                mTextCombineProgram.textItem.textCustomColorProgramContent = mTextCustomColorProgramContent;
            } else {
                mTextCombineProgram.textItem.textCustomColorProgramContent = null;
            }

            if (mTextContentProgramContent != null) {
                mTextCombineProgram.textItem.textContentProgramContent = mTextContentProgramContent;
            } else {
                mTextCombineProgram.textItem.textContentProgramContent = null;
            }

            if (mFrameItem != null) {
                mTextCombineProgram.textItem.frameItem = mFrameItem;
            } else {
                mTextCombineProgram.textItem.frameItem = null;
            }
        } else if (TextUtils.isEmpty(s) && mFrameIndex <= 0) {
            mTextCombineProgram = null;
        } else {
            mTextCombineProgram = new TextCombineProgram();
            mTextCombineProgram.textItem = new TextItem();

            if (mTextAutoColorProgramContent != null) {
                mTextCombineProgram.textItem.textAutoColorProgramContent = mTextAutoColorProgramContent;
            }

            if (mTextCustomColorProgramContent != null) {
                mTextCombineProgram.textItem.textCustomColorProgramContent = mTextCustomColorProgramContent;
            }

            if (mTextContentProgramContent != null) {
                mTextCombineProgram.textItem.textContentProgramContent = mTextContentProgramContent;
            }

            if (mFrameItem != null) {
                mTextCombineProgram.textItem.frameItem = mFrameItem;
            }
        }

        // The result is written back to the slot it was loaded from; a null clears that slot.
        // Type-two programs also record their slot as locationIndex 1 or 2.
        if (mTemplateType == TemplateItem.TYPE_ONE) {
            Template32128OneDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
        } else if (mTemplateType == TemplateItem.TYPE_TWO) {
            if (mTemplateContentIndex == 1) {
                if (mTextCombineProgram != null) {
                    mTextCombineProgram.locationIndex = 1;
                }

                Template32128TwoDataManager.getInstance().setTextCombineProgramOne(mTextCombineProgram);
            } else if (mTemplateContentIndex == 2) {
                if (mTextCombineProgram != null) {
                    mTextCombineProgram.locationIndex = 2;
                }

                Template32128TwoDataManager.getInstance().setTextCombineProgramTwo(mTextCombineProgram);
            }
        }

        // Finishes even when nothing matched the template type or index.
        finish();
    }

    /**
     * Back goes through the same confirmation as the exit button.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * NoticeDialog callbacks: cancel leaves without saving, confirm saves, and save() itself
     * finishes the screen.
     */
    @Override
    public void onCancelClick(NoticeDialog dialog) {
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        save();
    }

    /**
     * A non-empty preview for the current template type brings up the confirmation dialog, and an
     * empty one closes at once; for any other template type nothing happens.
     */
    private void exit() {
        if (mTemplateType == TemplateItem.TYPE_ONE) {
            if (!mBinding.textDrawView.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
            } else {
                finish();
            }
        } else if (mTemplateType == TemplateItem.TYPE_TWO) {
            if (!mBinding.textDrawView16.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
            } else {
                finish();
            }
        }
    }

    /**
     * Handles the buttons, the save icon, the input field and the three dialog openers by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                exit();
                break;
            case R.id.save_btn:
                save();
                break;
            // Blank text clears the preview and ends editing. Over 150 characters only shows a
            // toast. Otherwise editing ends and the preview is rebuilt from the text.
            case R.id.save_iv:
                String s = mBinding.inputEt.getText().toString().trim();

                if (TextUtils.isEmpty(s)) {
                    if (mTemplateType == TemplateItem.TYPE_ONE) {
                        mBinding.textDrawView.setVisibility(View.VISIBLE);
                        mBinding.textDrawView16.setVisibility(View.GONE);
                        mBinding.textDrawView.clear();
                    } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                        mBinding.textDrawView.setVisibility(View.GONE);
                        mBinding.textDrawView16.setVisibility(View.VISIBLE);
                        mBinding.textDrawView16.clear();
                    }

                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleKeyBoard(false);
                } else if (s.length() > 150) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                } else {
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleEmoji(false);
                    toggleKeyBoard(false);
                    showPreview(s);
                }
                break;
            // On API 29 and later a single-line field is made multi-line again and the cursor
            // moved to the end before the keyboard is shown.
            case R.id.input_et:
                mBinding.saveIv.setVisibility(View.VISIBLE);

                if((Build.VERSION.SDK_INT >= 29) && mBinding.inputEt.isSingleLine()) {
                    mBinding.inputEt.setSingleLine(false);
                    String s1 = mBinding.inputEt.getText().toString();

                    if (!TextUtils.isEmpty(s1)) {
                        mBinding.inputEt.setSelection(s1.length());
                    }
                }
                toggleKeyBoard(true);
                break;
            // Each dialog gets the current values and reports back through onAutoColorChoose or
            // onCustomChoose, onModeChoose or onFrameChoose.
            case R.id.color_choose_layout:
                ColorChooseDialog.showDialog(this, isCustomColorSet, mTextEmoji32Items, mColorfulIndex, mColorfulSpeed, this);
                break;
            case R.id.mode_layout:
                ModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            case R.id.frame_choose_layout:
                FrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds mTextEmoji32Items from a string, applying the current mode, boldness, rotation and
     * template text size, then colors the items and draws them in the draw view for the template
     * type.
     */
    public void showPreview(String s) {
        // Copies the previous items before they are replaced, so their colors can be carried over
        // by position.
        List<TextEmojiManager.TextEmoji32Item> oldTextEmoji32Items = new ArrayList<>();
        // Stays -1 unless earlier non-empty items exist; then it takes their auto color type.
        int autoColorType = -1;
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            autoColorType = mTextEmoji32Items.autoColorType;
            oldTextEmoji32Items.addAll(mTextEmoji32Items.textEmojiItems);
        }

        // Splits the text into items using the same token pattern as onCreate.
        List<TextEmojiManager.TextEmoji32Item> textEmojiItems = TextEmojiManager32128.getInstance().getTextEmojiItems(s, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
        mTextEmoji32Items = new TextEmoji32Items(textEmojiItems, mModeIndex, isBold, mRotate, autoColorType);

        // Per-item size follows the same rules as save(): 32 for TYPE_ONE, and 16 or 14 for
        // TYPE_TWO depending on the frame.
        for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmoji32Items.textEmojiItems) {
            if (mTemplateType == TemplateItem.TYPE_ONE) {
                textEmoji32Item.textSize = 32;
            } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                if (mFrameIndex <= 0) {
                    textEmoji32Item.textSize = 16;
                } else {
                    textEmoji32Item.textSize = 14;
                }
            }

            textEmoji32Item.rotate = mRotate;
            textEmoji32Item.isBold = isBold;
        }

        // Colors cycle through a seven-entry palette from an offset: with autoColorType 2, item 0
        // gets color_ffff00 and item 5 wraps to (5 + 2) % 7 = 0, color_ff0000.
        if (autoColorType >= 0) {
            TextColorAdapter textColorAdapter = new TextColorAdapter();

            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));

            for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                mTextEmoji32Items.textEmojiItems.get(i).color = textColorAdapter.getItem((i + autoColorType) % textColorAdapter.getCount()).color;
            }
        } else {
                // Without an auto type, colors are copied by position, but only as far as both
                // lists reach; items beyond the old count keep the colors getTextEmojiItems gave
                // them.
                if (mTextEmoji32Items.textEmojiItems.size() > oldTextEmoji32Items.size()) {
                    for (int i = 0; i < oldTextEmoji32Items.size(); i++) {
                        mTextEmoji32Items.textEmojiItems.get(i).color = oldTextEmoji32Items.get(i).color;
                    }
                } else {
                    for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                        mTextEmoji32Items.textEmojiItems.get(i).color = oldTextEmoji32Items.get(i).color;
                    }
                }
        }

        if (mTemplateType == TemplateItem.TYPE_ONE) {
            mBinding.textDrawView.setVisibility(View.VISIBLE);
            mBinding.textDrawView16.setVisibility(View.GONE);
            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
        } else if (mTemplateType == TemplateItem.TYPE_TWO) {
            mBinding.textDrawView.setVisibility(View.GONE);
            mBinding.textDrawView16.setVisibility(View.VISIBLE);
            mBinding.textDrawView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
        }
    }

    /**
     * Applies the current mode, boldness, rotation and text size to the existing items and redraws
     * them without parsing the text again; it does nothing while there are no items.
     */
    private void updatePreView() {
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mTextEmoji32Items.mode = mModeIndex;
            mTextEmoji32Items.isBold = isBold;
            mTextEmoji32Items.rotate = mRotate;

            for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmoji32Items.textEmojiItems) {
                if (mTemplateType == TemplateItem.TYPE_ONE) {
                    textEmoji32Item.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                    if (mFrameIndex <= 0) {
                        textEmoji32Item.textSize = 16;
                    } else {
                        textEmoji32Item.textSize = 14;
                    }
                }

                textEmoji32Item.rotate = mRotate;
                textEmoji32Item.isBold = isBold;
            }

            if (mTemplateType == TemplateItem.TYPE_ONE) {
                mBinding.textDrawView.setVisibility(View.VISIBLE);
                mBinding.textDrawView16.setVisibility(View.GONE);
                mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                mBinding.textDrawView.setVisibility(View.GONE);
                mBinding.textDrawView16.setVisibility(View.VISIBLE);
                mBinding.textDrawView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            }
        }
    }

    /**
     * Modes 2 and 3 hide the stay time row; every other mode shows it.
     */
    private void hideShowStayTimeLayout(int index) {
        if (index == 2 || index == 3) {
            mBinding.timeLayout.setVisibility(View.GONE);
            return;
        }

        mBinding.timeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the soft keyboard for the input field through SoftKeyboardUtils.
     */
    private void toggleKeyBoard(boolean isShow) {
        if (isShow) {
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    private void toggleEmoji(boolean isShow) {
        mBinding.emojiGv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Records the colorful choice for save(); the preview is not redrawn here.
     */
    @Override
    public void onAutoColorChoose(boolean isCustomColorSet, int autoColorType, int speed) {
        mBinding.colorInfoTv.setText(R.string.colorful_color);

        this.isCustomColorSet = isCustomColorSet;
        mColorfulIndex = autoColorType;
        mColorfulSpeed = speed;
    }

    /**
     * Takes the dialog's colored items as the new working list and redraws them with the current
     * settings.
     */
    @Override
    public void onCustomChoose(boolean isCustomColorSet, TextEmojiManager.TextEmoji32Items textEmoji32Items) {
        mBinding.colorInfoTv.setText(R.string.custom_color);

        this.isCustomColorSet = isCustomColorSet;
        mTextEmoji32Items = textEmoji32Items;

        updatePreView();
    }

    /**
     * Updates the mode label from the one-based index; modes 6 and above also show a toast, and
     * the stay time row is shown or hidden for the new mode.
     */
    @Override
    public void onModeChoose(int index) {
        mModeIndex = index;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);

        if (index >= 6) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.developing_and_wait));
        }

        updatePreView();
        hideShowStayTimeLayout(mModeIndex);
    }

    /**
     * A frame choice changes the TYPE_TWO text size between 16 and 14, so the text is redrawn
     * after the frame view is updated.
     */
    @Override
    public void onFrameChoose(int type, int showType, int speed) {
        mFrameIndex = type;
        mFrameType = showType;
        mFrameSpeed = speed;

        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }

        updatePreView();
    }

    /**
     * Both seek bars report here; values change only the fields and labels, and they are used only
     * when save() runs.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.show_speed_seek_bar:
                mShowSpeed = progress;
                mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
                break;
            case R.id.stay_time_seek_bar:
                mStayTime = progress;
                mBinding.stayTimeTv.setText(": " + mStayTime + "s");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * One rotation choice: the string array holding its label and its one-based index into that
     * array.
     */
    public static class RotateItem {
        int arrayId;
        int index;

        public RotateItem(int arrayId, int index) {
            this.arrayId = arrayId;
            this.index = index;
        }
    }

    /**
     * Horizontal list of rotation labels with one highlighted entry; clicks report the item's
     * one-based index to the listener.
     */
    static class RotateAdapter extends BaseRecyclerAdapter<RotateItem> {
        private OnItemClickListener mOnItemClickListener;
        /**
         * Zero-based position of the highlighted item; -1 highlights none.
         */
        private int selectedIndex = -1;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * 设置选中标志
         */
        public void setSelectedIndex(int index) {
            this.selectedIndex = index;

            // Rebinds every row so the old highlight is removed and the new one drawn.
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RotateItemHolder(RotateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Draws the highlight background on the selected position, a transparent background on all
         * others, and the label at the item's index minus one.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RotateItem item = getItem(position);
            RotateItemHolder itemHolder = (RotateItemHolder) holder;

            if (position == selectedIndex) {
                itemHolder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                itemHolder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }

            itemHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index  - 1);

            // The click reports the one-based index, not the adapter position; the activity
            // subtracts one again when it sets the highlight.
            itemHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        /**
         * The item count comes from the base adapter's stored data.
         */
        @Override
        public int getItemCount() {
            return getCount();
        }

        public interface OnItemClickListener {
            void onItemClick(int index);
        }


        /**
         * Holds the label view from the inflated row binding.
         */
        static class RotateItemHolder extends RecyclerView.ViewHolder {
            AppTextView tv;

            RotateItemHolder(RotateItemBinding binding) {
                super(binding.getRoot());

                this.tv = binding.tv;
            }
        }
    }
}
