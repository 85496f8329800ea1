/*
 * Provides the screen where one text program for an LED panel is composed, previewed, saved and
 * sent. The user types text with emoji and picks color, display mode, rotation, boldness, speed,
 * stay time and frame. onCreate loads an existing combine program from DataCoolledudManager when
 * there is one, copies its parts into the editing fields and wires the controls to those fields.
 * Chooser dialogs and seek bars write back into the same fields, and updatePreView or showPreview
 * re-renders from mTextEmoji32Items. getTextCombineProgram and save rebuild the content, color and
 * frame parts from the fields, keeping custom color and auto color exclusive; sending posts the
 * result through EventAgent, and device replies come back as subscribed events.
 */
package com.dorvevo.led1248.light.coolledud;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.RotateItemBinding;
import com.dorvevo.led1248.databinding.TextProgramCoolledudActivityBinding;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.SaveProgramDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDUD;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for its own clicks and seek bars, for the three chooser dialogs, for the
 * exit notice dialog and for the save dialog, so all edits land in the fields declared below.
 */
public class TextProgramCoolledudActivity extends BaseActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        CoolledudModeChooseDialog.ModeChooseListener,
        CoolledudFrameChooseDialog.FrameChooseListener,
        CoolledudColorChooseDialog.ColorChooseListener,
        NoticeDialog.OnConfirmListener,
        NoticeDialog.OnCancelListener,
        SaveProgramDialog.SaveProgramListener {
    /**
     * Prefix for the intent extra keys below, which keeps them distinct from extras used by other
     * screens.
     */
    private final static String TAB = "TextProgramCoolledudActivity";
    private final static String TEXT_INDEX = TAB + "_TEXT_INDEX";
    private final static String COLUMN = TAB + "_COLUMN";
    private final static String ROW = TAB + "_ROW";
    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so it
     * must be set before any listener runs.
     */
    TextProgramCoolledudActivityBinding mBinding;
    /**
     * True when the text uses per-item custom colors, false for an auto color effect; in edit mode
     * it follows whether the loaded program has a custom color part.
     */
    boolean isCustomColorSet = true;
    /**
     * Auto color effect settings, passed to the color dialog and copied into the auto color part
     * on save or send.
     */
    int mColorfulIndex = 1;
    int mColorfulSpeed = 230;
    /**
     * Current text split into emoji and text items with their colors; showPreview replaces it and
     * updatePreView restyles it in place.
     */
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;
    boolean isBold = true;
    /**
     * Panel size in columns and rows, taken from the start intent and left at 0 when the extras
     * are absent; it sizes both preview views and becomes the showWidth and showHeight of every
     * saved part.
     */
    int mColumn, mRow;
    /**
     * One-based rotation choice (1 to 4) that maps to mRotate in degrees: 1 is 0, 2 is 90, 3 is
     * 180, 4 is 270.
     */
    int mRotateIndex = 1;
    int mRotate = 0;
    /**
     * One-based display mode; the label array is read at mModeIndex - 1, and modes 2 and 3 hide
     * the stay time controls.
     */
    int mModeIndex = 2;
    /**
     * Seek bar position for speed; the stored program speed is this value plus 240, so the default
     * 7 is saved as 247 and shown as ": 8".
     */
    int mShowSpeed = 7;
    int mStayTime = 3;
    /**
     * Frame choice where any value of 0 or below means no frame; positive values index the frame
     * label array at mFrameIndex - 1.
     */
    int mFrameIndex = -1;
    int mFrameType = 1;
    int mFrameSpeed = 230;
    /**
     * Program being edited, or null when adding; its textItem receives the rebuilt parts in
     * getTextCombineProgram and save.
     */
    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;
    DeviceManager.CoolleduTextAutoColorProgramContent mTextAutoColorProgramContent;
    DeviceManager.CoolleduTextCustomColorProgramContent mTextCustomColorProgramContent;
    DeviceManager.CoolleduTextContentProgramContent mTextContentProgramContent;
    DeviceManager.CoolleduFrameProgramContent mFrameItem;
    /**
     * Position passed by the caller; a value of 0 or above makes save replace the result program's
     * combine list, a negative value routes save through saveProgramFinished. It stays 0 when the
     * extra is absent.
     */
    int mIndex;
    RotateAdapter mRotateAdaper;
    EmojiAdapter mEmojiAdapter;

    /**
     * Launches the editor with the program index and panel size stored under the private extra
     * keys that onCreate reads back.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent intent = new Intent(activity, TextProgramCoolledudActivity.class);
        intent.putExtra(TEXT_INDEX, index);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    /**
     * Sets up the window for text input, loads any program being edited into the fields, then
     * wires each control and draws the first preview. Order matters: the fields must be filled
     * before the views are given their initial states, and listeners are attached after those
     * states so they do not fire during setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing these flags lets the window take focus and talk to the input method, and the
        // resize mode lets the layout shrink above the keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = TextProgramCoolledudActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registers for the Progress32Event and ResponseEvent subscribers; onDestroy unregisters.
        EventAgent.register(this);

        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 36);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 12);
        }
        if (getIntent().hasExtra(TEXT_INDEX)) {
            mIndex = getIntent().getIntExtra(TEXT_INDEX, -1);
        }
        // A non-null program with a textItem means edit mode; otherwise the screen starts with the
        // field defaults and the add title.
        mTextCombineProgram = DataCoolledudManager.getInstance().getTextCombineProgram();
        if (mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
            mBinding.titleTv.setTextById(R.string.edit_text);
            mTextAutoColorProgramContent = mTextCombineProgram.textItem.textAutoColorProgramContent;
            mTextCustomColorProgramContent = mTextCombineProgram.textItem.textCustomColorProgramContent;
            if (mTextCustomColorProgramContent != null) {
                mTextEmoji32Items = mTextCustomColorProgramContent.textEmoji32Items;
            }
            mTextContentProgramContent = mTextCombineProgram.textItem.textContentProgramContent;
            mFrameItem = mTextCombineProgram.textItem.frameItem;

            // Custom color and auto color are exclusive, so the presence of the custom color part
            // alone selects the color mode.
            isCustomColorSet = mTextCustomColorProgramContent != null;
            if (mTextAutoColorProgramContent != null) {
                mColorfulIndex = mTextAutoColorProgramContent.autoColorType;
                mColorfulSpeed = mTextAutoColorProgramContent.speed;
            }

            if (mTextContentProgramContent != null) {
                isBold = mTextContentProgramContent.isTextBold;
                mRotate = mTextContentProgramContent.textRotate;
                mModeIndex = mTextContentProgramContent.mode;
                // Undoes the +240 offset applied when saving, turning the stored speed back into a
                // seek bar position; a stored 250 becomes progress 10.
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

        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);

        // Both the text preview and the frame preview are sized to the panel before any data is
        // drawn into them.
        mBinding.textDrawView16.setColumnRow(mColumn, mRow);
        mBinding.frameView.setColumnRow(mColumn, mRow);
        if (isCustomColorSet) {
            mBinding.colorInfoTv.setText(R.string.custom_color);
        } else {
            mBinding.colorInfoTv.setText(R.string.colorful_color);
        }

        // The emoji grid is filled once from TextEmojiManagerCoolLEDUD's emotion list, clearing
        // the adapter first so it holds just that list.
        mEmojiAdapter = new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> emotions = TextEmojiManagerCoolLEDUD.getInstance().getEmotions();
        if (emotions != null) {
            int size = emotions.size();
        }
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();
        // Tapping an emoji shows the confirm icon and hands the tapped position, the input field
        // and the emotion to the emoji manager.
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mBinding.saveIv.setVisibility(View.VISIBLE);
                TextEmojiManagerCoolLEDUD.getInstance().setTextWithEmotion(i, mBinding.inputEt, mEmojiAdapter.getItem(i));
            }
        });
        // The checkbox switches between the emoji grid and the soft keyboard so only one is open
        // at a time; the confirm icon appears only if the input already has non-blank text.
        mBinding.emojiTextCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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

        // Set before the listener is attached so the initial state does not trigger a preview
        // refresh.
        mBinding.boldCb.setChecked(isBold);
        mBinding.boldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isBold = isChecked;
                updatePreView(mFrameIndex);
            }
        });

        // Horizontal list of rotation choices, one item per entry in the rotate_angle array, each
        // holding its one-based position.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.rotateRv.setLayoutManager(manager);
        mBinding.rotateRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRotateAdaper = new RotateAdapter();
        String[] rotate = CoolLED.getInstance().getResources().getStringArray(R.array.rotate_angle);
        for (int ii = 0; ii < rotate.length; ii++) {
            mRotateAdaper.addData(new RotateItem(R.array.rotate_angle, ii + 1));
        }
        mBinding.rotateRv.setAdapter(mRotateAdaper);
        mRotateAdaper.notifyDataSetChanged();
        // Click handler receives the one-based index: it highlights position index - 1, converts
        // the index to degrees and restyles the preview. Indexes outside 1 to 4 leave mRotate
        // unchanged.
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
                updatePreView(mFrameIndex);
            }
        });
        // Reverse mapping from the loaded angle to the highlighted item; an angle other than 0,
        // 90, 180 or 270 keeps the default index 1.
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
        // A non-positive mode leaves the mode label as laid out; otherwise the label is the array
        // entry at mModeIndex - 1.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.coolledu_mode_string, mModeIndex - 1);
        }
        hideShowStayTimeLayout(mModeIndex);

        // Seek bars get their starting values before the listener is attached, so the labels are
        // set by hand here with the same formats onProgressChanged uses.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);

        mBinding.frameChooseLayout.setOnClickListener(this);
        // Same frame rule as onFrameChoose: positive indexes show their label and animate the
        // frame view, anything else shows the no frame text and clears it.
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }

        // With custom colors the saved items already carry colors, so the text is restored into
        // the input and the stored items are only restyled. With auto color the stored content is
        // run through showPreview first, which rebuilds mTextEmoji32Items, so the following
        // restore uses those new items.
        if (isCustomColorSet) {
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                // The pattern marks emoji tokens: an "i" followed by a number from 000 to 119.
                TextEmojiManagerCoolLEDUD.getInstance().setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
            updatePreView(mFrameIndex);
        } else {
            if (mTextContentProgramContent != null) {
                showPreview(mTextContentProgramContent.content);
            }
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                TextEmojiManagerCoolLEDUD.getInstance().setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
        }
        // When text was restored, the send layout is hidden and the cursor is placed after the
        // last character.
        String text = mBinding.inputEt.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.inputEt.setSelection(text.length());
        }
        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        // Gaining focus switches the input to multi-line editing and shows the confirm icon used
        // to apply the text.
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
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            // Caps the text at 150 characters by deleting the character at position 150 until the
            // length is 150. The toast fires once, on the final deletion, when position 150 is the
            // last character; pasting 153 characters deletes three times and toasts on the third.
            @Override
            public void afterTextChanged(Editable editable) {
                // Trim input to at most 150 characters
                if (editable.length() > 150) {
                    for (int i = 150; i < editable.length(); ) {
                        if (i == editable.length() - 1) {
                            CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                        }
                        editable.delete(i, i + 1);
                    }
                }
            }
        });
    }

    /**
     * Unregisters from the event bus so no device events reach a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
    }

    /**
     * Shows send progress on the main thread, using the program number in the message and
     * progressTwo as the progress value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    /**
     * Maps device response codes: 1 fails the send, 2 fails it and reports no connection, 3
     * succeeds, 8 shows a dialog that the device is connected but closed. Whatever the code, the
     * progress dialog is dismissed 1500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        if (event.response == 1) {
            sendFailed();
        } else if (event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            sendSuccess();
        } else if (event.response == 8) {
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }

    /**
     * Builds the combine program from the current fields and input text. With non-blank text, it
     * fills the content part, then either the custom color part or the auto color part while
     * nulling the other, then the frame part or null. It writes the parts into the edited
     * program's textItem, or creates a new program and item when none is being edited. With blank
     * text, no part is rebuilt and whatever parts the fields already hold are wrapped.
     */
    private DeviceManager.CoolleduTextCombineProgram getTextCombineProgram() {
        String content = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.CoolleduTextContentProgramContent();
            }
            mTextContentProgramContent.content = content;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            // Re-applies the +240 offset removed in onCreate, so slider position 7 is stored as
            // 247.
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;
            mTextContentProgramContent.startRow = 0;
            mTextContentProgramContent.startColumn = 0;
            mTextContentProgramContent.showHeight = mRow;
            mTextContentProgramContent.showWidth = mColumn;
            // Text size is fixed at 12 here and in the preview items, matching what updatePreView
            // and showPreview set on each item.
            mTextContentProgramContent.textSize = 12;
            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.CoolleduTextCustomColorProgramContent();
                }
                // The custom color part copies layout and timing from the content part just filled
                // and carries the item list with its colors; it uses the items from the last
                // preview as they stand.
                mTextCustomColorProgramContent.content = content;
                mTextCustomColorProgramContent.textEmoji32Items = mTextEmoji32Items;
                mTextCustomColorProgramContent.mode = mTextContentProgramContent.mode;
                mTextCustomColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextCustomColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextCustomColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextCustomColorProgramContent.showWidth = mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent.stayTime = mTextContentProgramContent.stayTime;
                mTextCustomColorProgramContent.speed = mTextContentProgramContent.speed;
                mTextCustomColorProgramContent.textSize = mTextContentProgramContent.textSize;
                // Dropping the auto color part keeps the two color modes exclusive in what is
                // written below.
                mTextAutoColorProgramContent = null;
            } else {
                if (mTextAutoColorProgramContent == null) {
                    mTextAutoColorProgramContent = new DeviceManager.CoolleduTextAutoColorProgramContent();
                }
                mTextAutoColorProgramContent.autoColorType = mColorfulIndex;
                mTextAutoColorProgramContent.speed = mColorfulSpeed;
                mTextAutoColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextAutoColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextAutoColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextAutoColorProgramContent.showWidth = mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent = null;
            }
            // Only a positive frame index produces a frame part sized to the full panel; otherwise
            // the frame is removed from the program.
            if (mFrameIndex > 0) {
                if (mFrameItem == null) {
                    mFrameItem = new DeviceManager.CoolleduFrameProgramContent();
                }
                mFrameItem.frameType = mFrameIndex;
                mFrameItem.frameShowType = mFrameType;
                mFrameItem.speed = mFrameSpeed;
                mFrameItem.startRow = 0;
                mFrameItem.startColumn = 0;
                mFrameItem.showHeight = mRow;
                mFrameItem.showWidth = mColumn;
            } else {
                mFrameItem = null;
            }
        }
        // In edit mode each textItem part is overwritten, including with null, so a part switched
        // off in this session is also removed from the stored program.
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
        } else {
            // When adding, a fresh program and item are created and only the non-null parts are
            // attached.
            mTextCombineProgram = new DeviceManager.CoolleduTextCombineProgram();
            mTextCombineProgram.textItem = new DeviceManager.CoolleduTextItem();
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
        return mTextCombineProgram;
    }

    /**
     * Same rebuild as getTextCombineProgram, except that blank text shows a notice instead, and in
     * custom color mode showPreview runs first so the saved items match the current text. It then
     * either replaces the result program's combine list and finishes, or passes the content to
     * saveProgramFinished as the title.
     */
    private void save() {
        String content = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.CoolleduTextContentProgramContent();
            }
            mTextContentProgramContent.content = content;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;
            mTextContentProgramContent.startRow = 0;
            mTextContentProgramContent.startColumn = 0;
            mTextContentProgramContent.showHeight = mRow;
            mTextContentProgramContent.showWidth = mColumn;
            mTextContentProgramContent.textSize = 12;
            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.CoolleduTextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = content;
                // showPreview replaces mTextEmoji32Items, so it has to run before the next line
                // stores the items in the custom color part.
                showPreview(content);
                mTextCustomColorProgramContent.textEmoji32Items = mTextEmoji32Items;
                mTextCustomColorProgramContent.mode = mTextContentProgramContent.mode;
                mTextCustomColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextCustomColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextCustomColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextCustomColorProgramContent.showWidth = mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent.stayTime = mTextContentProgramContent.stayTime;
                mTextCustomColorProgramContent.speed = mTextContentProgramContent.speed;
                mTextCustomColorProgramContent.textSize = mTextContentProgramContent.textSize;
                mTextAutoColorProgramContent = null;
            } else {
                if (mTextAutoColorProgramContent == null) {
                    mTextAutoColorProgramContent = new DeviceManager.CoolleduTextAutoColorProgramContent();
                }
                mTextAutoColorProgramContent.autoColorType = mColorfulIndex;
                mTextAutoColorProgramContent.speed = mColorfulSpeed;
                mTextAutoColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextAutoColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextAutoColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextAutoColorProgramContent.showWidth = mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent = null;
            }
            if (mFrameIndex > 0) {
                if (mFrameItem == null) {
                    mFrameItem = new DeviceManager.CoolleduFrameProgramContent();
                }
                mFrameItem.frameType = mFrameIndex;
                mFrameItem.frameShowType = mFrameType;
                mFrameItem.speed = mFrameSpeed;
                mFrameItem.startRow = 0;
                mFrameItem.startColumn = 0;
                mFrameItem.showHeight = mRow;
                mFrameItem.showWidth = mColumn;
            } else {
                mFrameItem = null;
            }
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
            } else {
                mTextCombineProgram = new DeviceManager.CoolleduTextCombineProgram();
                mTextCombineProgram.textItem = new DeviceManager.CoolleduTextItem();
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
            // A non-negative index takes the manager's current program, sets its type to 3,
            // replaces its combine list with this single program and publishes it as the result
            // before closing.
            if (mIndex >= 0) {
                DeviceManager.CoolleduProgram resultProgram = DataCoolledudManager.getInstance().getProgram();
                resultProgram.programType = 3;
                resultProgram.combinePrograms.clear();
                resultProgram.combinePrograms.add(mTextCombineProgram);
                DataCoolledudManager.getInstance().setResultProgram(resultProgram);
                finish();
            } else {
                // Otherwise the trimmed text becomes the title of a new result program.
                saveProgramFinished(mTextCombineProgram.textItem.textContentProgramContent.content);
            }
        } else {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        }
    }

    /**
     * Wraps a freshly rebuilt combine program in a new program of type 3 with the given title,
     * publishes it through DataCoolledudManager and closes the screen. The rebuild runs again
     * here, so it reflects the fields at this moment.
     */
    @Override
    public void saveProgramFinished(String title) {
        DeviceManager.CoolleduProgram resultProgram = new DeviceManager.CoolleduProgram();
        resultProgram.programType = 3;
        resultProgram.combinePrograms = new ArrayList<>();
        resultProgram.combinePrograms.add(getTextCombineProgram());
        resultProgram.title = title;
        DataCoolledudManager.getInstance().setResultProgram(resultProgram);
        finish();
    }

    /**
     * Nothing to restore when the save dialog is canceled; the editor stays open with its state.
     */
    @Override
    public void saveProgramCanceled() {
    }

    /**
     * Back goes through the same check as the exit button.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Called from the exit dialog: discarding closes without saving.
     */
    @Override
    public void onCancelClick(NoticeDialog dialog) {
        finish();
    }

    /**
     * Called from the exit dialog: confirming saves, and save closes the screen once the content
     * is valid.
     */
    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        save();
    }

    /**
     * Asks before leaving only when the preview holds drawn content; an empty preview closes at
     * once.
     */
    private void exit() {
        if (!mBinding.textDrawView16.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    /**
     * Routes each clickable view to its action: chooser dialogs read the current fields and report
     * back through the listener methods, while save, send and the confirm icon act on the input
     * text.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.color_choose_layout:
                CoolledudColorChooseDialog.showDialog(this, isCustomColorSet, mTextEmoji32Items, mColorfulIndex, mColorfulSpeed, this);
                break;
            case R.id.exit_btn:
                exit();
                break;
            case R.id.frame_choose_layout:
                CoolledudFrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            // On Android 10 and later a tap on the single-line input switches it to multi-line and
            // moves the cursor to the end before opening the keyboard.
            case R.id.input_et:
                mBinding.saveIv.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mBinding.inputEt.isSingleLine()) {
                        mBinding.inputEt.setSingleLine(false);
                        String content = mBinding.inputEt.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            mBinding.inputEt.setSelection(content.length());
                        }
                    }
                }
                toggleKeyBoard(true);
                break;
            case R.id.mode_layout:
                CoolledudModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            case R.id.save_btn:
                save();
                break;
            // The confirm icon applies the input. Blank text clears the preview and collapses the
            // editor. Text longer than 150 characters leaves the editor open with a toast, after
            // the send layout is shown. Otherwise the editor collapses and the preview is redrawn
            // from the text.
            case R.id.save_iv:
                String content = mBinding.inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mBinding.sendLayout.setVisibility(View.GONE);
                    mBinding.textDrawView16.clear();
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleKeyBoard(false);
                    break;
                }
                mBinding.sendLayout.setVisibility(View.VISIBLE);
                if (content.length() > 150) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                    break;
                }
                mBinding.saveIv.setVisibility(View.GONE);
                mBinding.inputEt.setSingleLine(true);
                toggleEmoji(false);
                toggleKeyBoard(false);
                showPreview(content);
                break;
            // Sending needs a connected device and drawn preview content. The program is wrapped
            // in a one-element list and posted; when DriveContentActivity.mDriveState is positive
            // the drive state goes along in a different event type. Progress and the result arrive
            // through the onEvent subscribers.
            case R.id.send_btn:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.textDrawView16.isEmpty()) {
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                        program.combinePrograms = new ArrayList<>();
                        program.combinePrograms.add(getTextCombineProgram());
                        programs.add(program);
                        if (DriveContentActivity.mDriveState > 0) {
                            EventAgent.post(new DeviceManager.SetDriveStateCoolleduProgramDataEvent(programs, DriveContentActivity.mDriveState));
                        } else {
                            EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                        }
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }

    }

    /**
     * Rebuilds mTextEmoji32Items from the text and draws it. Emoji tokens are split out with the
     * same pattern used to restore text, and each item gets size 12 and the current rotation and
     * boldness. Colors come either from a seven-color cycle, when the previous item set had an
     * auto color type of 0 or more, or from the previous items by position.
     */
    public void showPreview(final String text) {
        List<TextEmojiManager.TextEmoji32Item> lastItems = new ArrayList<>();
        // A value of -1 means no previous items; with none, no colors are copied and the cycle is
        // not used.
        int autoColorType = -1;
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            autoColorType = mTextEmoji32Items.autoColorType;
            lastItems.addAll(mTextEmoji32Items.textEmojiItems);
        }
        List<TextEmojiManager.TextEmoji32Item> data = TextEmojiManagerCoolLEDUD.getInstance().getTextEmojiItems(text, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
        mTextEmoji32Items = new TextEmojiManager.TextEmoji32Items(data, mModeIndex, isBold, mRotate, autoColorType);
        for (TextEmojiManager.TextEmoji32Item item : mTextEmoji32Items.textEmojiItems) {
            item.textSize = 12;
            item.rotate = mRotate;
            item.isBold = isBold;
        }
        // The cycle is fixed at seven colors, and item i takes entry (i + autoColorType) % 7. With
        // autoColorType 2, item 0 takes the third entry and item 6 takes entry 8 % 7 = 1, the
        // second.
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
            // Position i keeps the previous color at i. If the new text has more items, only the
            // first lastItems.size() items are colored from the old set; with 5 old and 7 new
            // items, items 5 and 6 keep the colors the manager gave them.
            if (mTextEmoji32Items.textEmojiItems.size() > lastItems.size()) {
                for (int i = 0; i < lastItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = lastItems.get(i).color;
                }
            } else {
                for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = lastItems.get(i).color;
                }
            }
        }
        // The preview is drawn with the shared font helper and the panel size, so it matches the
        // panel's resolution.
        mBinding.textDrawView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
    }

    /**
     * Restyles the existing items with the current mode, boldness and rotation and redraws them
     * without re-splitting the text; with no items it does nothing.
     */
    private void updatePreView(int frameIndex) {
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mTextEmoji32Items.mode = mModeIndex;
            mTextEmoji32Items.isBold = isBold;
            mTextEmoji32Items.rotate = mRotate;
            for (TextEmojiManager.TextEmoji32Item item : mTextEmoji32Items.textEmojiItems) {
                item.textSize = 12;
                item.rotate = mRotate;
                item.isBold = isBold;
            }
            mBinding.textDrawView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
        }
    }

    /**
     * Modes 2 and 3 hide the stay time controls; every other mode shows them.
     */
    private void hideShowStayTimeLayout(int modeIndex) {
        if (modeIndex == 2 || modeIndex == 3) {
            mBinding.timeLayout.setVisibility(View.GONE);
        } else {
            mBinding.timeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens or closes the soft keyboard for the input field; open requests go through the input
     * view so it receives the typed text.
     */
    private void toggleKeyBoard(boolean open) {
        if (open) {
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    /**
     * Shows or hides the emoji grid; the checkbox handler pairs it with the keyboard toggle.
     */
    private void toggleEmoji(boolean open) {
        mBinding.emojiGv.setVisibility(open ? View.VISIBLE : View.GONE);
    }


    /**
     * Auto color from the color dialog updates only the label and settings; the preview is not
     * redrawn here, and the new colors are written into the program on save or send.
     */
    @Override
    public void onAutoColorChoose(boolean isCustomColorSet, int colorfulIndex, int colorfulSpeed) {
        mBinding.colorInfoTv.setText(R.string.colorful_color);
        this.isCustomColorSet = isCustomColorSet;
        mColorfulIndex = colorfulIndex;
        mColorfulSpeed = colorfulSpeed;
    }

    /**
     * Custom colors arrive as a complete item list that replaces the current one, then the preview
     * is restyled.
     */
    @Override
    public void onCustomChoose(boolean isCustomColorSet, TextEmojiManager.TextEmoji32Items textEmoji32Items) {
        mBinding.colorInfoTv.setText(R.string.custom_color);
        this.isCustomColorSet = isCustomColorSet;
        mTextEmoji32Items = textEmoji32Items;
        updatePreView(mFrameIndex);
    }

    /**
     * Stores the one-based mode, updates its label, warns for modes 6 and above, then refreshes
     * the preview and the stay time visibility.
     */
    @Override
    public void onModeChoose(int modeIndex) {
        mModeIndex = modeIndex;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.coolledu_mode_string, mModeIndex - 1);
        if (modeIndex >= 6) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.developing_and_wait));
        }
        updatePreView(mFrameIndex);
        hideShowStayTimeLayout(mModeIndex);
    }

    /**
     * Stores the frame settings from the dialog and applies the same positive-index rule as
     * onCreate to the label and frame view before refreshing the text preview.
     */
    @Override
    public void onFrameChoose(int frameIndex, int frameType, int frameSpeed) {
        mFrameIndex = frameIndex;
        mFrameType = frameType;
        mFrameSpeed = frameSpeed;
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, frameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }
        updatePreView(frameIndex);
    }

    /**
     * Updates only the field and label of the moving bar; speed is shown one higher than the
     * progress, and stay time is shown in seconds.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        switch (id) {
            case R.id.show_speed_seek_bar:
                mShowSpeed = progress;
                mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
                break;
            case R.id.stay_time_seek_bar:
                mStayTime = progress;
                mBinding.stayTimeTv.setText(": " + mStayTime + "s");
                break;
        }
    }

    /**
     * Tracking callbacks are not needed because onProgressChanged already stores each value.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * One rotation choice: the string array holding the labels and the one-based position of this
     * choice in it.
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
     * Horizontal list adapter for rotation choices with one highlighted position.
     */
    static class RotateAdapter extends BaseRecyclerAdapter<RotateItem> {

        private OnItemClickListener mOnItemClickListener;
        /**
         * Zero-based highlighted position, or -1 for none; callers pass the one-based item index
         * minus 1.
         */
        private int selectedIndex = -1;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Refreshes the whole list so the old highlight is cleared and the new one drawn.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            RotateItemBinding binding = RotateItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new RotateItemHolder(binding);
        }

        /**
         * Highlights the item at the selected position, labels it from its array at index - 1 and
         * reports its one-based index when tapped. The click listener is set on each bind, so a
         * recycled holder reports the item it currently shows.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final RotateItem item = getItem(i);
            RotateItemHolder holder = (RotateItemHolder) viewHolder;
            if (i == selectedIndex) {
                holder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                holder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            holder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        /**
         * Item count comes from the base adapter's data, which addData fills.
         */
        @Override
        public int getItemCount() {
            return getCount();
        }

        /**
         * Receives the one-based index of the tapped rotation item.
         */
        public interface OnItemClickListener {
            void onItemClick(int index);
        }

        /**
         * Holds the single text view of a rotation item from the inflated binding.
         */
        static class RotateItemHolder extends RecyclerView.ViewHolder {

            AppTextView tv;

            RotateItemHolder(@NonNull RotateItemBinding binding) {
                super(binding.getRoot());
                tv = binding.tv;
            }
        }
    }

}
