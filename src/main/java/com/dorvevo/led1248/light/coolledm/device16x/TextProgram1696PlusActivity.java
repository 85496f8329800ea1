/*
 * Lets the user compose a text program for a 1696-plus LED panel, with a live pixel preview. The
 * program holds typed text with emoji tokens, a color scheme, bold, rotation, display mode, speed,
 * stay time and an optional frame. onCreate seeds every setting from the combine program held by
 * Data1696PlusManager when one exists, or else from field defaults, and then wires the views. The
 * dialog, chip and seek-bar callbacks write back into the same fields and refresh the preview.
 * Saving or sending turns those fields into DeviceManager content objects through
 * getTextCombineProgram or save. The result is either handed back to Data1696PlusManager before
 * the screen finishes, or posted on the event bus while the screen waits for progress and response
 * events.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.led1248.databinding.RotateItemBinding;
import com.dorvevo.led1248.databinding.TextProgram1696PlusActivityBinding;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.ColorChooseDialog;
import com.dorvevo.led1248.light.coolledm.FrameChooseDialog;
import com.dorvevo.led1248.light.coolledm.ModeChooseDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.SaveProgramDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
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
 * Acts as its own listener for clicks, seek bars and every chooser dialog, so all user edits
 * converge on the instance fields below; those fields are what gets read when content objects are
 * built.
 */
public class TextProgram1696PlusActivity extends BaseActivity implements View.OnClickListener, ModeChooseDialog.ModeChooseListener, FrameChooseDialog.FrameChooseListener, SeekBar.OnSeekBarChangeListener, ColorChooseDialog.ColorChooseListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener, SaveProgramDialog.SaveProgramListener {

    TextProgram1696PlusActivityBinding mBinding;

    /**
     * True means per-character colors from the color dialog (TextCustomColorProgramContent). False
     * means an automatic colorful scheme described by mColorfulIndex and mColorfulSpeed. onCreate
     * derives it from whether the loaded text item carries custom-color content.
     */
    boolean isCustomColorSet = true;
    int mColorfulIndex = 1;
    int mColorfulSpeed = 230;

    boolean isBold = true;
    /**
     * One-based position in the rotate chip list, 1 to 4, kept in step with mRotate: 1 maps to 0,
     * 2 to 90, 3 to 180 and 4 to 270 degrees.
     */
    int mRotateIndex = 1;
    int mRotate = 0; //0, 90, 180, 270

    /**
     * One-based mode number. The mode label reads mode_32_string at mModeIndex - 1, and modes 2
     * and 3 hide the stay-time row.
     */
    int mModeIndex = 2;
    /**
     * Raw seek-bar progress. The label shows it plus one and the stored speed is it plus 240, so
     * progress 7 is shown as 8 and stored as 247. onCreate subtracts 240 when loading.
     */
    int mShowSpeed = 7;
    /**
     * Stay time in seconds, equal to the stay-time seek-bar progress.
     */
    int mStayTime = 3;

    /**
     * Values of 0 or below mean no frame: the text then uses a 16-row band and no
     * FrameProgramContent is built. Positive values index frame_32_type_string at mFrameIndex - 1.
     */
    int mFrameIndex = -1;
    int mFrameType = 1;
    int mFrameSpeed = 230;

    private static final String TAB = "TextProgram1696PlusActivity";
    /**
     * Intent extra keys, prefixed with the class tag so they do not clash with other screens'
     * extras.
     */
    private static final String TEXT_INDEX = TAB + "_TEXT_INDEX";
    private static final String COLUMN = TAB + "_COLUMN";
    private static final String ROW = TAB + "_ROW";

    /**
     * Per-character items (text or emoji, color, size, rotation, bold) that drive the preview and
     * become the custom-color payload. showPreview rebuilds this from the input text, while
     * updatePreView only restyles it in place.
     */
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;

    RotateAdapter mRotateAdaper;
    EmojiAdapter mEmojiAdapter;

    /**
     * Panel size in pixels, taken from the launching intent; both stay 0 when the extras are
     * absent.
     */
    int mColumn;
    int mRow;
    /**
     * Slot index passed by the caller. save takes the replace-in-place path for any value of 0 or
     * more and the save-as-new path otherwise. It stays 0 when the extra is absent.
     */
    int mIndex;

    /**
     * Working content objects. They start as the loaded text item's parts or null, are created on
     * demand when building, and are set to null when their branch is not selected, so only one
     * color payload survives.
     */
    DeviceManager.TextCombineProgram mTextCombineProgram;
    DeviceManager.TextAutoColorProgramContent mTextAutoColorProgramContent;
    DeviceManager.TextCustomColorProgramContent mTextCustomColorProgramContent;
    DeviceManager.TextContentProgramContent mTextContentProgramContent;
    DeviceManager.FrameProgramContent mFrameItem;

    /**
     * Launches the editor with the slot index and panel size. The combine program to edit, if any,
     * is not passed here; onCreate reads it from Data1696PlusManager.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent i = new Intent(activity, TextProgram1696PlusActivity.class);
        i.putExtra(TEXT_INDEX, index);
        i.putExtra(COLUMN, column);
        i.putExtra(ROW, row);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing these flags lets the window take focus and use the IME. Adjust-resize shrinks
        // the layout above the soft keyboard so the input field stays visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = TextProgram1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers receive send
        // progress and device responses only while this screen exists.
        EventAgent.register(this);

        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }

        if (getIntent().hasExtra(TEXT_INDEX)) {
            mIndex = getIntent().getIntExtra(TEXT_INDEX, -1);
        }

        // A non-null program with a text item means edit mode. Every setting field is overwritten
        // from it before the views are wired, so the widgets below show the loaded values.
        mTextCombineProgram = Data1696PlusManager.getInstance().getTextCombineProgram();
        if (mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
            mBinding.titleTv.setTextById(R.string.edit_text);

            DeviceManager.TextItem textItem = mTextCombineProgram.textItem;
            mTextAutoColorProgramContent = textItem.textAutoColorProgramContent;
            mTextCustomColorProgramContent = textItem.textCustomColorProgramContent;
            if (mTextCustomColorProgramContent != null) {
                mTextEmoji32Items = mTextCustomColorProgramContent.textEmoji32Items;
            }
            mTextContentProgramContent = textItem.textContentProgramContent;
            mFrameItem = textItem.frameItem;

            // The color mode is decided by which color payload exists. A text item with neither
            // payload ends up in colorful mode with the default index and speed.
            if (mTextCustomColorProgramContent != null) {
                isCustomColorSet = true;
            } else {
                isCustomColorSet = false;
            }

            if (mTextAutoColorProgramContent != null) {
                mColorfulIndex = mTextAutoColorProgramContent.autoColorType;
                mColorfulSpeed = mTextAutoColorProgramContent.speed;
            }

            if (mTextContentProgramContent != null) {
                isBold = mTextContentProgramContent.isTextBold;
                mRotate = mTextContentProgramContent.textRotate;
                mModeIndex = mTextContentProgramContent.mode;
                // Reverses the +240 applied when building, so a stored 247 becomes progress 7.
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

        // Both views need the panel size before any text or frame is drawn into them.
        mBinding.textDrawView.setColumnRow(mColumn, mRow);
        mBinding.frameView.setColumnRow(mColumn, mRow);

        if (isCustomColorSet) {
            mBinding.colorInfoTv.setText(R.string.custom_color);
        } else {
            mBinding.colorInfoTv.setText(R.string.colorful_color);
        }

        mEmojiAdapter = new EmojiAdapter(TextProgram1696PlusActivity.this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);

        List<Emotion> emotions = TextEmojiManager32128.getInstance().getEmotions();
        if (emotions != null) {
            emotions.size();
        }
        // Clears the emoji grid and then refills it from TextEmojiManager32128's list.
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inserting an emoji changes the text, so the confirm icon is shown to let the
                // user re-render the preview.
                mBinding.saveIv.setVisibility(View.VISIBLE);
                TextEmojiManager32128.getInstance().setTextWithEmotion(position, mBinding.inputEt, mEmojiAdapter.getItem(position));
            }
        });

        // Switches between the emoji grid and the soft keyboard, so only one input panel shows at
        // a time. The confirm icon appears only when there is text to confirm.
        mBinding.emojiTextCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String text = mBinding.inputEt.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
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

        //color
        mBinding.colorChooseLayout.setOnClickListener(this);

        //bold
        mBinding.boldCb.setChecked(isBold);
        // Bold applies at once to the existing preview items without rebuilding them from the
        // text.
        mBinding.boldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBold = isChecked;
                updatePreView(mFrameIndex);
            }
        });

        //rotate
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.rotateRv.setLayoutManager(manager);
        mBinding.rotateRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRotateAdaper = new RotateAdapter();
        // Adds one chip per entry of rotate_angle, with one-based indices; the click handler below
        // maps indices 1 to 4 to degrees.
        String[] modeStrings = CoolLED.getInstance().getResources().getStringArray(R.array.rotate_angle);
        for (int i = 0; i < modeStrings.length; i++) {
            mRotateAdaper.addData(new RotateItem(R.array.rotate_angle, i+1));
        }
        mBinding.rotateRv.setAdapter(mRotateAdaper);
        mRotateAdaper.notifyDataSetChanged();
        mRotateAdaper.setOnItemClickListener(new RotateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The adapter's selection is zero-based while item indices are one-based, hence
                // index - 1.
                mRotateAdaper.setSelectedIndex(index - 1);
                mRotateIndex = index;

                // An index outside 1 to 4 leaves mRotate unchanged, so the preview keeps its
                // previous angle.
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

        // Reverse mapping, so the chip for a loaded angle is highlighted. Any other angle keeps
        // mRotateIndex at its default of 1.
        if (mRotate == 0){
            mRotateIndex = 1;
        } else if (mRotate == 90){
            mRotateIndex = 2;
        } else if (mRotate == 180) {
            mRotateIndex = 3;
        } else if (mRotate == 270) {
            mRotateIndex = 4;
        }
        mRotateAdaper.setSelectedIndex(mRotateIndex - 1);

        //modechoose
        mBinding.modeLayout.setOnClickListener(this);
        // Skipped for a mode of 0 or below, which would otherwise give a negative array index.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        // With the default mode 2, the stay-time row starts hidden.
        hideShowStayTimeLayout(mModeIndex);

        //speed
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        // The label is offset by one, so progress 0 reads as speed 1.
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");

        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);

        //frame
        mBinding.frameChooseLayout.setOnClickListener(this);

        // Restores the label and animation for a loaded frame; frame index 1 maps to the first
        // entry of frame_32_type_string.
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }


        // In custom mode, stored items with entries are restored into the input field with their
        // colors. They are then restyled for the current frame, rotation and bold, with their
        // colors unchanged.
        if (isCustomColorSet) {
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                //let emoji in input edittext has  color
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }

            updatePreView(mFrameIndex);
        } else {
            // In colorful mode the preview is rebuilt first from the stored plain text.
            // showPreview replaces mTextEmoji32Items, so the input field below is filled from the
            // rebuilt, recolored items. The pattern picks out emoji tokens such as i042 or i115.
            if (mTextContentProgramContent != null) {
                showPreview(mTextContentProgramContent.content);
            }
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                //let emoji in input edittext has  color
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
        }


        // Runs after the emoji restore, so in edit mode it sees the restored text. The cursor is
        // moved to the end so typing continues there.
        String content =  mBinding.inputEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.inputEt.setSelection(content.length());
        }

        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);

        // Gaining focus switches the field to multi-line editing and shows the confirm icon, as a
        // tap on the field does.
        mBinding.inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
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

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same 150-character limit that the confirm icon checks. Text at or below
                // the limit is left untouched, and the over-limit toast is raised from inside the
                // deletion loop.
                int maxfilerlength = 150;
                int length = s.length();
                if (length > maxfilerlength) {
                    int i = maxfilerlength;
                    while (i < s.length()) {
                        if (i == s.length() - 1) {
                            CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                        }
                        s.delete(i, i + 1);
                        i++;
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
    }

    /**
     * Shows sending progress for the program number carried in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.Progress32Event event) {
        String tips = CoolLED.getInstance().getString(R.string.progress_program, event.programNumber);
        sending(tips, event.progressTwo);
    }

    /**
     * Maps device responses to failure, success or a closed-device notice. Whatever the response,
     * the progress dialog is dismissed 1.5 seconds later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.ResponseEvent event) {
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            sendFailed();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            sendSuccess();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED) {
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
     * Builds the combine program from the current fields without previewing or finishing. With
     * non-empty text, it refreshes the text content, keeps exactly one color payload, and builds
     * or drops the frame. With empty text it skips all that and only attaches whatever content
     * objects already exist. Send and saveProgramFinished both use it.
     */
    private DeviceManager.TextCombineProgram getTextCombineProgram() {
        String text = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {

            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.TextContentProgramContent();
            }
            mTextContentProgramContent.content = text;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            // For example, progress 7 is stored as 247.
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            // Without a frame, the text fills a 16-row band from row 0 at size 16. With a frame,
            // it starts at row 1 in a 14-row band at size 14, inside the frame, which covers the
            // full mRow by mColumn area.
            if (mFrameIndex <= 0) {
                mTextContentProgramContent.startRow = 0;
                mTextContentProgramContent.startColumn = 0;
                mTextContentProgramContent.showHeight = 16;
                mTextContentProgramContent.showWidth = mColumn;
                mTextContentProgramContent.textSize = 16;
            } else {
                mTextContentProgramContent.startRow = 1;
                mTextContentProgramContent.startColumn = 0;
                mTextContentProgramContent.showHeight = 14;
                mTextContentProgramContent.showWidth = mColumn;
                mTextContentProgramContent.textSize = 14;
            }


            // The color payloads exclude each other: building one sets the other to null, so the
            // combine program never carries both.
            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.TextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = text;
                mTextCustomColorProgramContent.textEmoji32Items = mTextEmoji32Items;
                // Custom content copies position, size and timing from the text content, so both
                // describe the same area.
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
                    mTextAutoColorProgramContent = new DeviceManager.TextAutoColorProgramContent();
                }
                mTextAutoColorProgramContent.autoColorType = mColorfulIndex;
                mTextAutoColorProgramContent.speed = mColorfulSpeed;
                mTextAutoColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextAutoColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextAutoColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextAutoColorProgramContent.showWidth = mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent = null;
            }

            // A frame always starts at 0,0 and spans the whole panel.
            if (mFrameIndex > 0) {
                if (mFrameItem == null) {
                    mFrameItem = new DeviceManager.FrameProgramContent();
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

        //add to mTextCombineProgram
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
            mTextCombineProgram = new DeviceManager.TextCombineProgram();
            mTextCombineProgram.textItem = new DeviceManager.TextItem();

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
     * Runs the same building steps as getTextCombineProgram, but it requires non-empty text,
     * re-renders the preview in custom mode, and closes the screen. A caller index of 0 or more
     * replaces the combine programs of Data1696PlusManager's current program with this one, as
     * type 3. Otherwise the text itself becomes the title through saveProgramFinished. Empty text
     * only shows the add-content notice.
     */
    private void save() {
        String text = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {

            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.TextContentProgramContent();
            }
            mTextContentProgramContent.content = text;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            if (mFrameIndex <= 0) {
                mTextContentProgramContent.startRow = 0;
                mTextContentProgramContent.startColumn = 0;
                mTextContentProgramContent.showHeight = 16;
                mTextContentProgramContent.showWidth = mColumn;
                mTextContentProgramContent.textSize = 16;
            } else {
                mTextContentProgramContent.startRow = 1;
                mTextContentProgramContent.startColumn = 0;
                mTextContentProgramContent.showHeight = 14;
                mTextContentProgramContent.showWidth = mColumn;
                mTextContentProgramContent.textSize = 14;
            }


            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.TextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = text;
                // showPreview rebuilds mTextEmoji32Items from the text, so the next line stores
                // the rebuilt items rather than the earlier ones.
                showPreview(text);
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
                    mTextAutoColorProgramContent = new DeviceManager.TextAutoColorProgramContent();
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
                    mFrameItem = new DeviceManager.FrameProgramContent();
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

            //add to mTextCombineProgram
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
                mTextCombineProgram = new DeviceManager.TextCombineProgram();
                mTextCombineProgram.textItem = new DeviceManager.TextItem();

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


            // Both save paths mark the program as type 3 before publishing it to
            // Data1696PlusManager.
            if (mIndex >= 0) {
                DeviceManager.Program program = Data1696PlusManager.getInstance().getProgram();
                program.programType = 3;
                program.combinePrograms.clear();
                program.combinePrograms.add(mTextCombineProgram);
                Data1696PlusManager.getInstance().setResultProgram(program);
                finish();
            } else {
                // This path builds the combine program a second time through
                // getTextCombineProgram, which recomputes the same fields from unchanged state.
                saveProgramFinished(mTextCombineProgram.textItem.textContentProgramContent.content);
            }
        } else {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        }
    }

    @Override
    public void saveProgramCanceled() {

    }

    /**
     * Wraps the text item in a new one-item Program of type 3 with the given title, publishes it
     * through Data1696PlusManager and closes the screen.
     */
    @Override
    public void saveProgramFinished(String title) {
        DeviceManager.Program program = new DeviceManager.Program();
        program.programType = 3;
        program.combinePrograms = new ArrayList<>();
        program.combinePrograms.add(getTextCombineProgram());
        program.title = title;
        Data1696PlusManager.getInstance().setResultProgram(program);
        finish();
    }

    /**
     * Back goes through the same unsaved-content check as the exit button.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Declining to save in the exit prompt discards the edits and closes the screen.
     */
    @Override
    public void onCancelClick(NoticeDialog dialog) {
        finish();
    }

    /**
     * Accepting runs save, which shows the add-content notice instead of closing if the input is
     * empty.
     */
    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        save();
    }

    /**
     * The preview, not the input text, decides whether there is anything to lose; an empty preview
     * closes the screen at once.
     */
    private void exit(){
        if (!mBinding.textDrawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_btn:
                exit();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                // Sending needs a connected device and a non-empty preview. The program goes into
                // a one-element list that is posted as a ProgramDataEvent. The progress dialog
                // stays up until a ResponseEvent schedules its dismissal.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.textDrawView.isEmpty()) {
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> programList = new ArrayList<>();
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        program.combinePrograms.add(getTextCombineProgram());

                        programList.add(program);
                        EventAgent.post(new DeviceManager.ProgramDataEvent(programList));
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }

                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            // Confirms the edit. Empty text clears and hides the preview state. Text over 150
            // characters only shows a toast and stays in editing. Otherwise the field collapses to
            // one line, both input panels close and the preview is rebuilt from the text.
            case R.id.save_iv://save, 编辑完成
                String text = mBinding.inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    mBinding.sendLayout.setVisibility(View.GONE);
                    mBinding.textDrawView.setVisibility(View.VISIBLE);
                    mBinding.textDrawView.clear();
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleKeyBoard(false);
                } else {
                    mBinding.sendLayout.setVisibility(View.VISIBLE);
                    int maxfilerlength = 150;
                    if (text.length() > maxfilerlength) {
                        CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                    } else {
                        mBinding.saveIv.setVisibility(View.GONE);
                        mBinding.inputEt.setSingleLine(true);
                        toggleEmoji(false);
                        toggleKeyBoard(false);
                        showPreview(text);
                    }
                }
                break;
            case R.id.input_et:
                mBinding.saveIv.setVisibility(View.VISIBLE);
                // From Android 10 (Q), a tap on a single-line field switches it to multi-line and
                // moves the cursor to the end before the keyboard opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && mBinding.inputEt.isSingleLine()) {
                    mBinding.inputEt.setSingleLine(false);
                    String content =  mBinding.inputEt.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        mBinding.inputEt.setSelection(content.length());
                    }
                }
                toggleKeyBoard(true);
                break;
            case R.id.color_choose_layout:
                // The color dialog gets the current items so custom colors can be edited per
                // character. Its result comes back in onAutoColorChoose or onCustomChoose.
                ColorChooseDialog.showDialog(this, isCustomColorSet, mTextEmoji32Items, mColorfulIndex, mColorfulSpeed, TextProgram1696PlusActivity.this);
                break;
            case R.id.mode_layout:
                ModeChooseDialog.showDialog(this, mModeIndex, TextProgram1696PlusActivity.this);
                break;
            case R.id.frame_choose_layout:
                FrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the per-character items from text while keeping the previous color scheme. The
     * previous autoColorType and items are captured first, because the list is replaced. Size and
     * style come from the current frame, rotation and bold.
     */
    public void showPreview(String text) {
        List<TextEmojiManager.TextEmoji32Item> existedList = new ArrayList<>();
        // -1 means no colorful scheme. It also stays -1 when there were no previous items.
        int autoColorType = -1;
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            autoColorType = mTextEmoji32Items.autoColorType;
            existedList.addAll(mTextEmoji32Items.textEmojiItems);
        }

        List<TextEmojiManager.TextEmoji32Item> list = TextEmojiManager32128.getInstance().getTextEmojiItems(text, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
        mTextEmoji32Items =  new TextEmojiManager.TextEmoji32Items(list, mModeIndex, isBold, mRotate, autoColorType);

        for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmoji32Items.textEmojiItems) {
            if (mFrameIndex <= 0) {
                textEmoji32Item.textSize = 16;
            } else {
                textEmoji32Item.textSize = 14;
            }

            textEmoji32Item.rotate = mRotate;
            textEmoji32Item.isBold = isBold;
        }

        // Colorful mode cycles seven colors by position: item i gets color (i + autoColorType) %
        // 7. With autoColorType 2, item 0 gets color_ffff00, and item 5 gets (5 + 2) % 7 = 0,
        // which is color_ff0000.
        if (autoColorType >= 0) {

            TextColorAdapter textColorAdapter = new TextColorAdapter();
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
            for (int index = 0; index < mTextEmoji32Items.textEmojiItems.size(); index++) {
                mTextEmoji32Items.textEmojiItems.get(index).color = textColorAdapter.getItem((index + autoColorType) % textColorAdapter.getCount()).color;
            }
        } else {
            // Custom mode carries colors over by position: the first min(new, old) items take the
            // old colors. Extra new items keep whatever color getTextEmojiItems gave them. Old
            // item 3's color goes to new item 3 even if the characters changed.
            if (mTextEmoji32Items.textEmojiItems.size() > existedList.size()) {
                for (int index = 0; index < existedList.size(); index++) {
                    mTextEmoji32Items.textEmojiItems.get(index).color = existedList.get(index).color;
                }
            } else {
                for (int index = 0; index < mTextEmoji32Items.textEmojiItems.size(); index++) {
                    mTextEmoji32Items.textEmojiItems.get(index).color = existedList.get(index).color;
                }
            }
        }


        mBinding.textDrawView.setVisibility(View.VISIBLE);
        mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
    }

    /**
     * Restyles the existing items in place for mode, bold, rotation and the given frame index,
     * then redraws them. It does nothing when there are no items and never re-reads the input
     * text.
     */
    private void updatePreView(int frameIndex) {
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mTextEmoji32Items.mode = mModeIndex;
            mTextEmoji32Items.isBold = isBold;
            mTextEmoji32Items.rotate = mRotate;

            for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmoji32Items.textEmojiItems) {
                if (frameIndex <= 0) {
                    textEmoji32Item.textSize = 16;
                } else {
                    textEmoji32Item.textSize = 14;
                }

                textEmoji32Item.rotate = mRotate;
                textEmoji32Item.isBold = isBold;
            }
            mBinding.textDrawView.setVisibility(View.VISIBLE);
            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
        }
    }

    /**
     * Modes 2 and 3 hide the stay-time row; every other mode shows it.
     */
    private void hideShowStayTimeLayout(int modeIndex) {
        if(modeIndex == 2 || modeIndex == 3) {
            mBinding.timeLayout.setVisibility(View.GONE);
        } else {
            mBinding.timeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void toggleKeyBoard(boolean show) {
        if (show) {
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    private void toggleEmoji(boolean show) {
        mBinding.emojiGv.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    /**
     * Records only the colorful choice and its label. The preview is not redrawn here, so the
     * items keep their colors until showPreview runs.
     */
    @Override
    public void onAutoColorChoose(boolean isCustomColorSet, int colorfulIndex, int colorfulSpeed) {
        mBinding.colorInfoTv.setText(R.string.colorful_color);

        this.isCustomColorSet = isCustomColorSet;
        this.mColorfulIndex = colorfulIndex;
        this.mColorfulSpeed = colorfulSpeed;
    }

    /**
     * Takes the dialog's per-character items as the new source and redraws them with the current
     * style.
     */
    @Override
    public void onCustomChoose(boolean isCustomColorSet, TextEmojiManager.TextEmoji32Items textEmoji32Items) {
        mBinding.colorInfoTv.setText(R.string.custom_color);

        this.isCustomColorSet = isCustomColorSet;
        this.mTextEmoji32Items = textEmoji32Items;

        updatePreView(mFrameIndex);
    }

    /**
     * Modes 6 and above are still stored and applied; they only add a notice.
     */
    @Override
    public void onModeChoose(int modeIndex) {
        mModeIndex = modeIndex;

        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        if (modeIndex >= 6) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.developing_and_wait));
        }

        updatePreView(mFrameIndex);

        hideShowStayTimeLayout(mModeIndex);

    }

    /**
     * updatePreView gets the new frame index before the fields change, so the text size switches
     * between 16 and 14 straight away.
     */
    @Override
    public void onFrameChoose(int frameIndex, int frameType, int frameSpeed) {
        updatePreView(frameIndex);

        mFrameIndex = frameIndex;
        mFrameType = frameType;
        mFrameSpeed = frameSpeed;

        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, frameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }

    }

    /**
     * Only tracks the values and labels; speed and stay time do not redraw the preview. The
     * listeners are attached after onCreate sets the initial progress, so that setup does not pass
     * through here.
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
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * One rotate chip: a string-array id and a one-based index into that array.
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
     * Horizontal chip list with single selection. selectedIndex is zero-based and -1 highlights
     * nothing, while clicks report the one-based item index.
     */
    static class RotateAdapter extends BaseRecyclerAdapter<RotateItem> {
        private OnItemClickListener mOnItemClickListener;

        private int selectedIndex = -1;

        public void setOnItemClickListener (OnItemClickListener l) {
            mOnItemClickListener = l;
        }

        public interface OnItemClickListener {
            void onItemClick(int index);
        }

        /**
         * Refreshes every row so the old highlight is cleared along with the new one being drawn.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RotateItemBinding binding = RotateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RotateItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RotateItem item = getItem(position);
            RotateItemHolder rotateItemHolder = (RotateItemHolder) holder;
            // The selected chip gets the selection background and the others are set to
            // transparent; both branches are needed because holders are reused.
            if (position == selectedIndex) {
                rotateItemHolder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                rotateItemHolder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            rotateItemHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            rotateItemHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        /**
         * The count comes from BaseRecyclerAdapter's getCount, which reflects the items added in
         * onCreate.
         */
        @Override
        public int getItemCount() {
            return getCount();
        }

        static class RotateItemHolder extends RecyclerView.ViewHolder {
            AppTextView tv;
            RotateItemHolder(RotateItemBinding binding) {
                super(binding.getRoot());
                this.tv = binding.tv;
            }
        }
    }

}
