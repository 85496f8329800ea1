/*
 * Lets the user write or edit one text program for an LED matrix template, preview it, and then
 * either store it in the template or send it to the connected device. onCreate reads the template
 * type, slot and panel size from the intent and loads any stored program. It then restores the
 * mode, speed, rotation, bold, color and frame settings into the widgets. Dialog callbacks and
 * widget listeners change those fields and redraw the preview through showPreview or
 * updatePreView. save and getTextCombineProgram turn the fields into a CoolleduTextCombineProgram
 * whose regions depend on type, rows, slot and frame.
 */
package com.dorvevo.led1248.light.coolledu;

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
import com.dorvevo.led1248.databinding.TextEditCoolleduActivityBinding;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDU;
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
 * The activity is itself the listener for the mode, frame and color dialogs, both seek bars, the
 * notice dialog's confirm and cancel buttons, and its own views. Each callback only copies the
 * chosen values into the fields below and refreshes labels or the preview. Nothing is written into
 * a program object until save or getTextCombineProgram runs, so leaving the screen without either
 * call discards every change made here.
 */
public class TextEditCoolleduActivity extends BaseActivity implements View.OnClickListener, CoolleduModeChooseDialog.ModeChooseListener, CoolleduFrameChooseDialog.FrameChooseListener, SeekBar.OnSeekBarChangeListener, CoolleduColorChooseDialog.ColorChooseListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    /**
     * Prefix for the intent extra keys below, so they cannot clash with extras put under plain
     * names by other screens launching the same intent.
     */
    private static final String TAB = "TextEditCoolleduActivity";
    private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";
    private static final String TEMPLATE_CONTENT_INDEX = TAB + "_TEMPLATE_CONTENT_INDEX";
    private static final String COLUMN = TAB + "_COLUMN";
    private static final String ROW = TAB + "_ROW";
    TextEditCoolleduActivityBinding mBinding;
    /**
     * Panel width and height in pixels, taken from the intent. When an extra is absent the field
     * keeps 0, and every width formula below such as mColumn - mRow then works from 0.
     */
    int mColumn;
    int mRow;
    /**
     * One of the TemplateCoolleduActivity.TemplateItem type constants. It decides which data
     * manager holds the program, which preview view is shown and how the display regions are
     * computed.
     */
    int mTemplateType;
    /**
     * Slot inside a two-slot template, 1 or 2, read only for TYPE_TWO, TYPE_FIVE and TYPE_SIX. The
     * four-argument start leaves it at 0, which matches no slot branch, so that overload fits the
     * single-slot types.
     */
    int mTemplateContentIndex;
    /**
     * Exactly one of the custom-color and auto-color parts is kept non-null once a program is
     * built, as chosen by isCustomColorSet. The content part always carries text, mode, rotation,
     * bold, speed and stay time.
     */
    DeviceManager.CoolleduTextCustomColorProgramContent mTextCustomColorProgramContent;
    DeviceManager.CoolleduTextAutoColorProgramContent mTextAutoColorProgramContent;
    DeviceManager.CoolleduTextContentProgramContent mTextContentProgramContent;
    /**
     * Border part of the program. It stays null whenever no frame is chosen (mFrameIndex <= 0).
     */
    DeviceManager.CoolleduFrameProgramContent mFrameItem;
    /**
     * True selects per-character custom colors and false selects the auto-color effect. It is
     * reset from the loaded program in onCreate and changed by the color dialog callbacks.
     */
    boolean isCustomColorSet = true;
    /**
     * Tokenized text with per-item color, size, rotation and bold. It is the data drawn in the
     * preview and stored in the custom-color part.
     */
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;
    EmojiAdapter mEmojiAdapter;
    /**
     * Auto-color effect type and speed, passed to the color dialog and written into the auto-color
     * part only when isCustomColorSet is false.
     */
    int mColorfulIndex = 1;
    int mColorfulSpeed = 230;
    boolean isBold = true;
    /**
     * Rotation is tracked twice: mRotateIndex is the one-based position in the rotate list and
     * mRotate is the angle in degrees. Index 1 maps to 0, 2 to 90, 3 to 180 and 4 to 270.
     */
    int mRotateIndex = 1;
    int mRotate = 0;
    /**
     * One-based display mode. Position mModeIndex - 1 in R.array.mode_32_string is its label, and
     * modes 2 and 3 hide the stay-time row.
     */
    int mModeIndex = 2;
    /**
     * Seek bar progress for the display speed. The stored program speed is this value plus 240,
     * and the label shows it plus 1, so the default 7 is stored as 247 and shown as ": 8".
     */
    int mShowSpeed = 7;
    /**
     * Stay time in whole seconds, taken straight from the stay-time seek bar and shown with an "s"
     * suffix.
     */
    int mStayTime = 3;
    /**
     * Chosen frame, where -1 or 0 means none. A positive value both adds a frame part and shrinks
     * the text band in several layouts, for example from 16 rows to 14.
     */
    int mFrameIndex = -1;
    int mFrameType = 1;
    int mFrameSpeed = 230;
    /**
     * The program being edited. In edit mode it comes from a template data manager; otherwise it
     * is created on the first build. save passes it back to the data manager.
     */
    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;

    /**
     * Opens the editor for one slot of a two-slot template. templateContentIndex must be 1 or 2
     * for TYPE_TWO, TYPE_FIVE and TYPE_SIX, or no region or slot is set.
     */
    public static void start(Activity activity, int templateType, int templateContentIndex, int column, int row) {
        Intent intent = new Intent(activity, TextEditCoolleduActivity.class);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        intent.putExtra(TEMPLATE_CONTENT_INDEX, templateContentIndex);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    /**
     * Opens the editor without a slot index, for templates that keep a single text program such as
     * TYPE_THREE and TYPE_FOUR.
     */
    public static void start(Activity activity, int templateType, int column, int row) {
        Intent intent = new Intent(activity, TextEditCoolleduActivity.class);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window flags that block the input method and sets resize mode. This lets the
        // soft keyboard open for the text field and shrink the layout instead of covering it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = TextEditCoolleduActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registers for the device progress and response events handled below. onDestroy
        // unregisters it, so events stop reaching a finished activity.
        EventAgent.register(this);
        if(getIntent().hasExtra(COLUMN)){
            mColumn = getIntent().getIntExtra(COLUMN,36);
        }
        if(getIntent().hasExtra(ROW)){
            mRow = getIntent().getIntExtra(ROW,12);
        }

        if(getIntent().hasExtra(TEMPLATE_TYPE)){
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE,-1);
        }

        if(getIntent().hasExtra(TEMPLATE_CONTENT_INDEX)){
            mTemplateContentIndex = getIntent().getIntExtra(TEMPLATE_CONTENT_INDEX,-1);
        }

        // Picks the stored program for this template and slot. TYPE_THREE and TYPE_FOUR share one
        // ThreeFour slot, and TYPE_FIVE and TYPE_SIX share the FiveSix manager's two slots. Any
        // other type or slot leaves mTextCombineProgram null, which selects add mode below.
        if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
            if(mTemplateContentIndex == 1){
                mTextCombineProgram = TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne();
            }else if(mTemplateContentIndex == 2){
                mTextCombineProgram = TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo();
            }
        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
            mTextCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
        }  else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
            mTextCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
        } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
            if(mTemplateContentIndex == 1){
                mTextCombineProgram = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne();
            }else if(mTemplateContentIndex == 2){
                mTextCombineProgram = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo();
            }
        }  else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
            if(mTemplateContentIndex == 1){
                mTextCombineProgram = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne();
            }else if(mTemplateContentIndex == 2){
                mTextCombineProgram = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo();
            }
        }

        // A stored program with a text item switches the title to "edit" and copies its settings
        // into the fields. Otherwise the field defaults stay and the title reads "add".
        if (mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
            mBinding.titleTv.setTextById(R.string.edit_text);
            mTextAutoColorProgramContent = mTextCombineProgram.textItem.textAutoColorProgramContent;
            mTextCustomColorProgramContent = mTextCombineProgram.textItem.textCustomColorProgramContent;
            if (mTextCustomColorProgramContent != null) {
                mTextEmoji32Items = mTextCustomColorProgramContent.textEmoji32Items;
            }
            mTextContentProgramContent = mTextCombineProgram.textItem.textContentProgramContent;
            mFrameItem = mTextCombineProgram.textItem.frameItem;
            // Custom color is assumed exactly when the stored text item has a custom-color part. A
            // program that has only an auto-color part starts in colorful mode.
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
                // Reverses the +240 offset applied on build. For example, a stored speed of 245
                // becomes progress 5.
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

        // Each type shows one of the 16-, 24- or 32-row preview views and sizes it. TYPE_TWO uses
        // the full mColumn by mRow band. TYPE_THREE and TYPE_FOUR use mColumn - mRow columns.
        // TYPE_FIVE and TYPE_SIX use half-height bands of that width.
        if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
            mBinding.text16DrawView.setVisibility(View.VISIBLE);
            mBinding.text32DrawView.setVisibility(View.GONE);
            mBinding.text24DrawView.setVisibility(View.GONE);
            mBinding.text16DrawView.setColumnRow(mColumn,mRow);
            mBinding.frameView.setColumnRow(mColumn,mRow);
            mBinding.frameLayout.setVisibility(View.GONE);
            // TYPE_TWO, TYPE_FIVE and TYPE_SIX hide the frame and bold controls. For these types
            // mFrameIndex and isBold keep whatever the loaded program or the defaults gave them.
            mBinding.boldLayout.setVisibility(View.GONE);
        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
            // The view is picked from DeviceManager.DEVICE_ROW here, while showPreview and
            // updatePreView pick it from mRow. The two must agree for the drawn view to be the
            // visible one.
            if(DeviceManager.DEVICE_ROW == 16){
                mBinding.text16DrawView.setVisibility(View.VISIBLE);
                mBinding.text32DrawView.setVisibility(View.GONE);
                mBinding.text24DrawView.setVisibility(View.GONE);
                mBinding.text16DrawView.setColumnRow(mColumn - mRow, mRow);
            }else if(DeviceManager.DEVICE_ROW == 32){
                mBinding.text16DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setVisibility(View.VISIBLE);
                mBinding.text24DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setColumnRow(mColumn - mRow, mRow);
            }else if(DeviceManager.DEVICE_ROW == 24){
                mBinding.text16DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setVisibility(View.GONE);
                mBinding.text24DrawView.setVisibility(View.VISIBLE);
                mBinding.text24DrawView.setColumnRow(mColumn - mRow, mRow);
            }

            mBinding.frameView.setColumnRow(mColumn - mRow,mRow);
        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
            if(DeviceManager.DEVICE_ROW == 16){
                mBinding.text16DrawView.setVisibility(View.VISIBLE);
                mBinding.text32DrawView.setVisibility(View.GONE);
                mBinding.text24DrawView.setVisibility(View.GONE);
                mBinding.text16DrawView.setColumnRow(mColumn - mRow, mRow);
            }else if(DeviceManager.DEVICE_ROW == 32){
                mBinding.text16DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setVisibility(View.VISIBLE);
                mBinding.text24DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setColumnRow(mColumn - mRow, mRow);
            }else if(DeviceManager.DEVICE_ROW == 24){
                mBinding.text16DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setVisibility(View.GONE);
                mBinding.text24DrawView.setVisibility(View.VISIBLE);
                mBinding.text24DrawView.setColumnRow(mColumn - mRow, mRow);
            }

            mBinding.frameView.setColumnRow(mColumn - mRow,mRow);
        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
            mBinding.text24DrawView.setVisibility(View.GONE);
            mBinding.text16DrawView.setVisibility(View.VISIBLE);
            mBinding.text32DrawView.setVisibility(View.GONE);
            // A half-height band: with mRow 32 the preview is 16 rows tall, and with mRow 24 it is
            // 12.
            mBinding.text16DrawView.setColumnRow(mColumn - mRow,mRow/2);
            mBinding.frameView.setColumnRow(mColumn - mRow,mRow/2);
            mBinding.frameLayout.setVisibility(View.GONE);
            mBinding.boldLayout.setVisibility(View.GONE);
        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
            mBinding.text24DrawView.setVisibility(View.GONE);
            mBinding.text16DrawView.setVisibility(View.VISIBLE);
            mBinding.text32DrawView.setVisibility(View.GONE);
            mBinding.text16DrawView.setColumnRow(mColumn - mRow,mRow/2);
            mBinding.frameView.setColumnRow(mColumn - mRow,mRow/2);
            mBinding.frameLayout.setVisibility(View.GONE);
            mBinding.boldLayout.setVisibility(View.GONE);
        }

        // Only the label is set here. The dialog opened from colorChooseLayout receives
        // isCustomColorSet to show the current choice.
        if (isCustomColorSet) {
            mBinding.colorInfoTv.setText(R.string.custom_color);
        } else {
            mBinding.colorInfoTv.setText(R.string.colorful_color);
        }

        // Fills the emoji grid with the emotions from TextEmojiManagerCoolLEDU. Clearing the
        // adapter before addData keeps the grid from holding duplicates.
        mEmojiAdapter = new EmojiAdapter(TextEditCoolleduActivity.this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> list = TextEmojiManagerCoolLEDU.getInstance().getEmotions();
        if (list != null) {
            list.size();
        }
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(list);
        mEmojiAdapter.notifyDataSetChanged();

        // Tapping an emoji inserts it into the input via setTextWithEmotion and shows the commit
        // button (saveIv), so the new text can be previewed.
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mBinding.saveIv.setVisibility(View.VISIBLE);
                TextEmojiManagerCoolLEDU.getInstance();
                TextEmojiManagerCoolLEDU.setTextWithEmotion(i, mBinding.inputEt, mEmojiAdapter.getItem(i));
            }
        });

        // The emoji checkbox swaps the emoji grid and the soft keyboard: checked shows emojis and
        // hides the keyboard, unchecked does the reverse. The commit button appears only when the
        // trimmed input is non-empty.
        mBinding.emojiTextCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

        // The checkbox is set before its listener is attached, so restoring the stored value does
        // not trigger updatePreView.
        mBinding.boldCb.setChecked(isBold);
        mBinding.boldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isBold) {
                TextEditCoolleduActivity.this.isBold = isBold;
                updatePreView();
            }
        });

        // Horizontal list of rotation choices, one RotateItem for each entry of
        // R.array.rotate_angle. Each item's index is one-based to match mRotateIndex.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rotateRv.setLayoutManager(layoutManager);
        mBinding.rotateRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRotateAdaper = new RotateAdapter();
        String[] stringArray = CoolLED.getInstance().getResources().getStringArray(R.array.rotate_angle);
        for (int i = 0; i < stringArray.length; i++) {
            mRotateAdaper.addData(new RotateItem(R.array.rotate_angle, i + 1));
        }
        mBinding.rotateRv.setAdapter(mRotateAdaper);
        mRotateAdaper.notifyDataSetChanged();

        // Converts the one-based clicked index to the zero-based adapter selection and to degrees,
        // then redraws. Indices above 4 leave mRotate as it was.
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

        // Derives the list position from a loaded angle. An angle outside 0, 90, 180 and 270 keeps
        // the default index 1.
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
        // A mode of 0 or below gets no label because there is no array position for it.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        hideShowStayTimeLayout(mModeIndex);

        // Progress values are set before the listeners are attached, so restoring them does not
        // fire onProgressChanged. The labels are filled by hand instead.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");

        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);

        mBinding.frameChooseLayout.setOnClickListener(this);
        // A positive frame index shows its label from R.array.coolledu_frame_type_string at
        // position mFrameIndex - 1 and animates it in frameView. Otherwise the label says "no
        // frame" and frameView is cleared.
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }

        // Custom color: the stored tokens already carry colors, so they refill the input and
        // updatePreView redraws them in place without re-tokenizing.
        if(isCustomColorSet){
            if(mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0){
                TextEmojiManagerCoolLEDU.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
            updatePreView();
        }else {
            // Auto color: no token list exists yet, so showPreview must first build
            // mTextEmoji32Items from the stored text. Only then can the input be filled from it,
            // which is why the order of these two steps matters.
            if (mTextContentProgramContent != null) {
                showPreview(mTextContentProgramContent.content);
            }

            if(mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0){
                TextEmojiManagerCoolLEDU.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
        }

        // When text was restored, the send row is hidden and the cursor moves to the end of the
        // text, ready for more input.
        String text = mBinding.inputEt.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.inputEt.setSelection(text.length());
        }
        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);

        // Gaining focus switches the field to multi-line editing and shows the commit button.
        // Committing through saveIv switches it back to a single line.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trim the input to at most 150 characters
                if (editable.length() > 150) {
                    for (int i = 150; i < editable.length(); i++) {
                        if (i == editable.length() - 1) {
                            CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                        }
                        editable.delete(i, i + 1);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventAgent.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event progressEvent) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, progressEvent.programNumber), progressEvent.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        if (responseEvent.response == 1) {
            sendFailed();
        } else if (responseEvent.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (responseEvent.response == 3) {
            sendSuccess();
        } else if (responseEvent.response == 8) {
            NoticeDialog.showDialog(TextEditCoolleduActivity.this, R.string.device_connected_but_closed, false, true);
        }

        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }

    /**
     * Builds the program for sending from the current fields and input text, in the same way save
     * does. It neither stores the result nor refreshes the preview. It writes into
     * mTextCombineProgram and the part fields, so in edit mode the object obtained from the
     * template manager is updated too.
     */
    private DeviceManager.CoolleduTextCombineProgram getTextCombineProgram() {
        String text = mBinding.inputEt.getText().toString().trim();
        // With blank input no part is rebuilt. The existing parts, possibly null, are just
        // attached below.
        if (!TextUtils.isEmpty(text)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.CoolleduTextContentProgramContent();
            }

            mTextContentProgramContent.content = text;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            // Stored speed is the seek bar progress plus 240, the inverse of the conversion in
            // onCreate.
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            // Frameless regions use the whole band. Each branch sets the start row and column,
            // band size and font size. A row count or slot that no branch lists leaves those
            // fields as they were.
            if (mFrameIndex <= 0) {
                // TYPE_TWO stacks two full-width bands, each mRow tall. Slot 1 starts at row 0 and
                // slot 2 at row mRow, for example rows 16 to 31 when mRow is 16.
                if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                    if(mRow == 16){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 16;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 16;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 16;
                        }
                    }else if(mRow == 12){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                    // TYPE_THREE keeps the leftmost mRow columns for something else and puts the
                    // text to their right. For example, with 96 by 32 the text starts at column 32
                    // and is 64 wide and 32 tall.
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = mRow;
                    mTextContentProgramContent.showHeight = mRow;
                    mTextContentProgramContent.showWidth = mColumn - mRow;
                    mTextContentProgramContent.textSize = mRow;
                } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                    // TYPE_FOUR uses the same width as TYPE_THREE but starts at column 0, so the
                    // mRow-wide block it leaves free is on the right.
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = mRow;
                    mTextContentProgramContent.showWidth = mColumn - mRow;
                    mTextContentProgramContent.textSize = mRow;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                    // TYPE_FIVE splits the area to the right of the first mRow columns into two
                    // half-height bands. With 32 rows the slots are 16 tall starting at rows 0 and
                    // 16; with 24 rows they are 12 tall starting at rows 0 and 12.
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 16;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 16;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 16;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }

                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                    // TYPE_SIX has the same half-height bands as TYPE_FIVE but anchored at column
                    // 0.
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 16;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 16;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 16;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }

                }
            }else {
                // With a frame, 16-row bands lose one pixel at the top and bottom. The text starts
                // one row lower and is 14 tall, so slot 2 of TYPE_TWO starts at 16 + 1 = 17.
                // 12-row bands keep their full size.
                if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                    if(mRow == 16){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 1;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 14;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 17;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 14;
                        }
                    }else if(mRow == 12){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                    // TYPE_THREE and TYPE_FOUR inset the text only when mRow is 16. At 32 or 24
                    // rows the frame and the text share the whole band.
                    if(mRow == 16){
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.startColumn = mRow;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = 14;
                    }else if(mRow == 32){
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = mRow;
                        mTextContentProgramContent.showHeight = mRow;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = mRow;
                    }else if(mRow == 24){
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = mRow;
                        mTextContentProgramContent.showHeight = mRow;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = mRow;
                    }
                } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                    if(mRow == 16){
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = 14;
                    }else if(mRow == 32){
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = mRow;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = mRow;
                    }else if(mRow == 24){
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = mRow;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = mRow;
                    }
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                    // TYPE_FIVE and TYPE_SIX at 32 rows use 16-row slots, so a frame makes them 14
                    // tall starting at row 1 or 17. At 24 rows the 12-row slots are unchanged.
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 1;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 14;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 17;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 14;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }

                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 1;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 14;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 17;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 14;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }

                }
            }

            // The color part is copied from the content part's region, mode, timing and size, so
            // it must be filled after the region branches above. The unused color part is nulled
            // so the text item never carries both.
            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.CoolleduTextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = text;
                // The token list comes from the last preview build. This method does not call
                // showPreview, so the colors are those last drawn on screen.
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
                // The auto-color part stores only the effect type and speed plus the shared
                // region. Mode, speed and stay time stay in the content part.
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

            // The frame always covers the whole slot band, not the inset text area. For TYPE_TWO
            // at 16 rows, slot 2 has its frame starting at row 16 and the text at row 17.
            if (mFrameIndex > 0) {
                if (mFrameItem == null) {
                    mFrameItem = new DeviceManager.CoolleduFrameProgramContent();
                }
                mFrameItem.frameType = mFrameIndex;
                mFrameItem.frameShowType = mFrameType;
                mFrameItem.speed = mFrameSpeed;

                if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                    if(mRow == 16){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = 0;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 16;
                            mFrameItem.startColumn = 0;
                        }
                    }else if(mRow == 12){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = 0;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 12;
                            mFrameItem.startColumn = 0;
                        }
                    }
                    // TYPE_TWO frames take the slot's full height and the panel's full width.
                    mFrameItem.showHeight = mRow;
                    mFrameItem.showWidth = mColumn;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = mRow;
                    mFrameItem.showHeight = mRow;
                    mFrameItem.showWidth = mColumn - mRow;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 0;
                    mFrameItem.showHeight = mRow;
                    mFrameItem.showWidth = mColumn - mRow;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = mRow;
                            mFrameItem.showHeight = 16;
                            mFrameItem.showWidth = mColumn - mRow;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 16;
                            mFrameItem.startColumn = mRow;
                            mFrameItem.showHeight = 16;
                            mFrameItem.showWidth = mColumn - mRow;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = mRow;
                            mFrameItem.showHeight = 12;
                            mFrameItem.showWidth = mColumn - mRow;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 12;
                            mFrameItem.startColumn = mRow;
                            mFrameItem.showHeight = 12;
                            mFrameItem.showWidth = mColumn - mRow;
                        }
                    }

                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = 0;
                            mFrameItem.showHeight = 16;
                            mFrameItem.showWidth = mColumn - mRow;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 16;
                            mFrameItem.startColumn = 0;
                            mFrameItem.showHeight = 16;
                            mFrameItem.showWidth = mColumn - mRow;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = 0;
                            mFrameItem.showHeight = 12;
                            mFrameItem.showWidth = mColumn - mRow;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 12;
                            mFrameItem.startColumn = 0;
                            mFrameItem.showHeight = 12;
                            mFrameItem.showWidth = mColumn - mRow;
                        }
                    }

                }
            } else {
                // Without a frame the part is dropped, so a frame removed in the dialog does not
                // survive into the built program.
                mFrameItem = null;
            }
        }

        // Existing program: each slot on the text item is overwritten, including with null, so the
        // item mirrors the current fields exactly.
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
            // No program yet: a new combine program and text item are created, and only the
            // non-null parts are attached.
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
     * Same build as getTextCombineProgram, followed by handing the program to the template's data
     * manager and closing the screen. Blank input does nothing but show a notice asking for
     * content.
     */
    private void save() {
        String text = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.CoolleduTextContentProgramContent();
            }

            mTextContentProgramContent.content = text;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            if (mFrameIndex <= 0) {
                if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                    if(mRow == 16){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 16;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 16;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 16;
                        }
                    }else if(mRow == 12){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = mRow;
                    mTextContentProgramContent.showHeight = mRow;
                    mTextContentProgramContent.showWidth = mColumn - mRow;
                    mTextContentProgramContent.textSize = mRow;
                } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = mRow;
                    mTextContentProgramContent.showWidth = mColumn - mRow;
                    mTextContentProgramContent.textSize = mRow;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 16;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 16;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 16;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }

                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 16;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 16;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 16;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 16;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }

                }
            }else {
                if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                    if(mRow == 16){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 1;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 14;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 17;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 14;
                        }
                    }else if(mRow == 12){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                    if(mRow == 16){
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.startColumn = mRow;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = 14;
                    }else if(mRow == 32){
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = mRow;
                        mTextContentProgramContent.showHeight = mRow;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = mRow;
                    }else if(mRow == 24){
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = mRow;
                        mTextContentProgramContent.showHeight = mRow;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = mRow;
                    }
                } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                    if(mRow == 16){
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = 14;
                    }else if(mRow == 32){
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = mRow;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = mRow;
                    }else if(mRow == 24){
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = mRow;
                        mTextContentProgramContent.showWidth = mColumn - mRow;
                        mTextContentProgramContent.textSize = mRow;
                    }
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 1;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 14;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 17;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 14;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = mRow;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }

                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 1;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 14;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 17;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 14;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 14;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mTextContentProgramContent.startRow = 0;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }else if(mTemplateContentIndex == 2){
                            mTextContentProgramContent.startRow = 12;
                            mTextContentProgramContent.startColumn = 0;
                            mTextContentProgramContent.showHeight = 12;
                            mTextContentProgramContent.showWidth = mColumn - mRow;
                            mTextContentProgramContent.textSize = 12;
                        }
                    }

                }
            }

            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.CoolleduTextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = text;
                // Re-tokenizes the trimmed text into mTextEmoji32Items before it is stored on the
                // next line. This keeps the saved token list in step with the saved text even if
                // the user never committed the edit through saveIv.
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

                if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                    if(mRow == 16){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = 0;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 16;
                            mFrameItem.startColumn = 0;
                        }
                    }else if(mRow == 12){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = 0;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 12;
                            mFrameItem.startColumn = 0;
                        }
                    }
                    mFrameItem.showHeight = mRow;
                    mFrameItem.showWidth = mColumn;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = mRow;
                    mFrameItem.showHeight = mRow;
                    mFrameItem.showWidth = mColumn - mRow;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 0;
                    mFrameItem.showHeight = mRow;
                    mFrameItem.showWidth = mColumn - mRow;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = mRow;
                            mFrameItem.showHeight = 16;
                            mFrameItem.showWidth = mColumn - mRow;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 16;
                            mFrameItem.startColumn = mRow;
                            mFrameItem.showHeight = 16;
                            mFrameItem.showWidth = mColumn - mRow;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = mRow;
                            mFrameItem.showHeight = 12;
                            mFrameItem.showWidth = mColumn - mRow;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 12;
                            mFrameItem.startColumn = mRow;
                            mFrameItem.showHeight = 12;
                            mFrameItem.showWidth = mColumn - mRow;
                        }
                    }

                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                    if(mRow == 32){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = 0;
                            mFrameItem.showHeight = 16;
                            mFrameItem.showWidth = mColumn - mRow;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 16;
                            mFrameItem.startColumn = 0;
                            mFrameItem.showHeight = 16;
                            mFrameItem.showWidth = mColumn - mRow;
                        }
                    }else if(mRow == 24){
                        if(mTemplateContentIndex == 1){
                            mFrameItem.startRow = 0;
                            mFrameItem.startColumn = 0;
                            mFrameItem.showHeight = 12;
                            mFrameItem.showWidth = mColumn - mRow;
                        }else if(mTemplateContentIndex == 2){
                            mFrameItem.startRow = 12;
                            mFrameItem.startColumn = 0;
                            mFrameItem.showHeight = 12;
                            mFrameItem.showWidth = mColumn - mRow;
                        }
                    }

                }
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

            // Hands the program back to the manager it was loaded from. Slot-based types also
            // record the slot in locationIndex, 1 or 2. TYPE_THREE and TYPE_FOUR share the single
            // ThreeFour setter, and TYPE_ONE stores nothing here.
            if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_ONE){

            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                if(mTemplateContentIndex == 1){
                    if(mTextCombineProgram != null){
                        mTextCombineProgram.locationIndex = 1;
                    }
                    TemplateCoolleduTwoDataManager.getInstance().setTextCombineProgramOne(mTextCombineProgram);
                }else if(mTemplateContentIndex == 2){
                    if(mTextCombineProgram != null){
                        mTextCombineProgram.locationIndex = 2;
                    }
                    TemplateCoolleduTwoDataManager.getInstance().setTextCombineProgramTwo(mTextCombineProgram);
                }
            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                TemplateCoolleduThreeFourDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
            }  else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                TemplateCoolleduThreeFourDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
            } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                if(mTemplateContentIndex == 1){
                    if(mTextCombineProgram != null){
                        mTextCombineProgram.locationIndex = 1;
                    }
                    TemplateCoolleduFiveSixDataManager.getInstance().setTextCombineProgramOne(mTextCombineProgram);
                }else if(mTemplateContentIndex == 2){
                    if(mTextCombineProgram != null){
                        mTextCombineProgram.locationIndex = 2;
                    }
                    TemplateCoolleduFiveSixDataManager.getInstance().setTextCombineProgramTwo(mTextCombineProgram);
                }
            }  else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                if(mTemplateContentIndex == 1){
                    if(mTextCombineProgram != null){
                        mTextCombineProgram.locationIndex = 1;
                    }
                    TemplateCoolleduFiveSixDataManager.getInstance().setTextCombineProgramOne(mTextCombineProgram);
                }else if(mTemplateContentIndex == 2){
                    if(mTextCombineProgram != null){
                        mTextCombineProgram.locationIndex = 2;
                    }
                    TemplateCoolleduFiveSixDataManager.getInstance().setTextCombineProgramTwo(mTextCombineProgram);
                }
            }
            // The program reaches its manager before the screen closes.
            finish();
        } else {
            // Shown when the trimmed input is empty; the screen stays open.
            NoticeDialog.showDialog(TextEditCoolleduActivity.this, R.string.please_add_program_content, false, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same unsaved-content check as the exit button.
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog noticeDialog) {
        // Cancelling the "leave without saving" notice discards the edits and closes the screen.
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog noticeDialog) {
        // Confirming the notice runs save. With blank input save shows its own notice and the
        // screen stays open.
        save();
    }

    /**
     * An empty preview in all three views means there is nothing to lose, so the screen closes at
     * once. Otherwise the activity is passed to NoticeDialog as both its confirm and cancel
     * listener.
     */
    private void exit() {
        if (mBinding.text16DrawView.isEmpty() && mBinding.text32DrawView.isEmpty() && mBinding.text24DrawView.isEmpty()) {
            finish();
        } else {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks for every view that had this activity set as its click listener in
        // onCreate.
        switch (view.getId()) {
            case R.id.color_choose_layout: {
                // The color dialog gets the current mode, token list and auto-color settings. Its
                // result comes back through onAutoColorChoose or onCustomChoose.
                CoolleduColorChooseDialog.showDialog(this, isCustomColorSet, mTextEmoji32Items, mColorfulIndex, mColorfulSpeed, this);
            }
            break;
            case R.id.frame_choose_layout: {
                // The chosen frame comes back through onFrameChoose.
                CoolleduFrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
            }
            break;
            case R.id.input_et:
                mBinding.saveIv.setVisibility(View.VISIBLE);
                // From API 29, a tap on a field left single-line by a commit reopens multi-line
                // editing and moves the cursor to the end. On older versions only the keyboard is
                // shown.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 29) {
                    if (mBinding.inputEt.isSingleLine()) {
                        mBinding.inputEt.setSingleLine(false);
                        String textStr = mBinding.inputEt.getText().toString();
                        if (!TextUtils.isEmpty(textStr)) {
                            mBinding.inputEt.setSelection(textStr.length());
                        }
                    }
                }
                toggleKeyBoard(true);
                break;
            case R.id.exit_btn:
                exit();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.mode_layout: {
                CoolleduModeChooseDialog.showDialog(TextEditCoolleduActivity.this, mModeIndex, TextEditCoolleduActivity.this);
                break;
            }

            case R.id.save_iv: {
                // Commits the edit. Non-empty text shows the send row; text over 150 characters
                // only shows a toast and stays in edit mode. Otherwise the field collapses to one
                // line, the emoji grid and keyboard close, and showPreview draws the text. Blank
                // text clears all three previews.
                String text = mBinding.inputEt.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    mBinding.sendLayout.setVisibility(View.VISIBLE);
                    if (text.length() > 150) {
                        CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                    } else {
                        mBinding.saveIv.setVisibility(View.GONE);
                        mBinding.inputEt.setSingleLine(true);
                        toggleEmoji(false);
                        toggleKeyBoard(false);
                        showPreview(text);
                    }
                } else {
                    mBinding.sendLayout.setVisibility(View.GONE);
                    mBinding.text16DrawView.clear();
                    mBinding.text32DrawView.clear();
                    mBinding.text24DrawView.clear();
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleKeyBoard(false);
                }
            }
            break;
            case R.id.send_btn: {
                // Sending needs a connected device and a non-empty preview. The built program is
                // wrapped as the only combine program of one CoolleduProgram and posted as a
                // CoolleduProgramDataEvent.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (mBinding.text16DrawView.isEmpty() && mBinding.text32DrawView.isEmpty() && mBinding.text24DrawView.isEmpty()) {
                        NoticeDialog.showDialog(TextEditCoolleduActivity.this, R.string.please_add_program_content, false, true);
                    } else {
                        // The progress dialog stays open until a ResponseEvent handler dismisses
                        // it, with progress updates shown through the Progress32Event handler in
                        // between.
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                        DeviceManager.CoolleduProgram combineProgram = new DeviceManager.CoolleduProgram();
                        combineProgram.combinePrograms = new ArrayList<>();
                        combineProgram.combinePrograms.add(getTextCombineProgram());
                        programs.add(combineProgram);
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Rebuilds mTextEmoji32Items from text and draws it. Colors carry over from the previous token
     * list. If the previous list had an auto color type of 0 or more, colors cycle through a fixed
     * palette instead; otherwise they are copied by position from the old tokens.
     */
    public void showPreview(String text) {
        List<TextEmojiManager.TextEmoji32Item> lastTextEmojiItems = new ArrayList<>();
        int lastAutoColorType = -1;
        // Remembers the previous tokens and their auto color type before the field is replaced. A
        // missing or empty list leaves -1 and an empty copy.
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            lastAutoColorType = mTextEmoji32Items.autoColorType;
            lastTextEmojiItems.addAll(mTextEmoji32Items.textEmojiItems);
        }
        // Tokens matching i000 to i119 are split out as separate items by the given pattern. The
        // same pattern is used when refilling the input in onCreate.
        List<TextEmojiManager.TextEmoji32Item> list = TextEmojiManagerCoolLEDU.getInstance().getTextEmojiItems(text, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
        mTextEmoji32Items = new TextEmojiManager.TextEmoji32Items(list, mModeIndex, isBold, mRotate, lastAutoColorType);
        for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmoji32Items.textEmojiItems) {
            // Font size for each item follows the band height, with frame-inset 16-row bands
            // dropping to 14. This table must match the textSize values chosen in save and
            // getTextCombineProgram.
            if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_ONE){
                textEmoji32Item.textSize = 32;
            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                if(mRow == 16){
                    if(mFrameIndex <= 0){
                        textEmoji32Item.textSize = 16;
                    }else {
                        textEmoji32Item.textSize = 14;
                    }
                }else if(mRow == 12){
                    if(mFrameIndex <= 0){
                        textEmoji32Item.textSize = 12;
                    }else {
                        textEmoji32Item.textSize = 12;
                    }
                }
            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                if(mRow == 16){
                    if(mFrameIndex <= 0){
                        textEmoji32Item.textSize = 16;
                    }else {
                        textEmoji32Item.textSize = 14;
                    }
                }else if(mRow == 32){
                    textEmoji32Item.textSize = 32;
                }else if(mRow == 24){
                    textEmoji32Item.textSize = 24;
                }
            } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                if(mRow == 16){
                    if(mFrameIndex <= 0){
                        textEmoji32Item.textSize = 16;
                    }else {
                        textEmoji32Item.textSize = 14;
                    }
                }else if(mRow == 32){
                    textEmoji32Item.textSize = 32;
                }else if(mRow == 24){
                    textEmoji32Item.textSize = 24;
                }
            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                if(mRow == 32){
                    if(mFrameIndex <= 0){
                        textEmoji32Item.textSize = 16;
                    }else {
                        textEmoji32Item.textSize = 14;
                    }
                }else if(mRow == 24){
                    if(mFrameIndex <= 0){
                        textEmoji32Item.textSize = 12;
                    }else {
                        textEmoji32Item.textSize = 12;
                    }
                }

            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                if(mRow == 32){
                    if(mFrameIndex <= 0){
                        textEmoji32Item.textSize = 16;
                    }else {
                        textEmoji32Item.textSize = 14;
                    }
                }else if(mRow == 24){
                    if(mFrameIndex <= 0){
                        textEmoji32Item.textSize = 12;
                    }else {
                        textEmoji32Item.textSize = 12;
                    }
                }

            }

            textEmoji32Item.rotate = mRotate;
            textEmoji32Item.isBold = isBold;
        }

        // Palette cycling: seven colors are added, and item i takes entry (i + lastAutoColorType)
        // modulo the adapter's count. With type 2, item 0 gets the third entry and item 5 wraps to
        // the first.
        if (lastAutoColorType >= 0) {
            TextColorAdapter textColorAdapter = new TextColorAdapter();
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
            for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                int colorIndex = (i + lastAutoColorType) % textColorAdapter.getCount();
                mTextEmoji32Items.textEmojiItems.get(i).color = textColorAdapter.getItem(colorIndex).color;
            }
        } else {
            // Position copy: with more new items than old ones, only the first old-count items get
            // old colors and the rest keep what getTextEmojiItems gave them. Otherwise every new
            // item takes the color at its position.
            if (mTextEmoji32Items.textEmojiItems.size() > lastTextEmojiItems.size()) {
                for (int i = 0; i < lastTextEmojiItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = lastTextEmojiItems.get(i).color;
                }
            } else {
                for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = lastTextEmojiItems.get(i).color;
                }
            }
        }

        // Draws into the view that the onCreate branch for this type made visible, using the same
        // width and height formulas.
        if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_ONE){

        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
            mBinding.text16DrawView.setVisibility(View.VISIBLE);
            mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn,mRow);
        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
            if(mRow == 16){
                mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
            }else if(mRow == 32){
                mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
            }else if(mRow == 24){
                mBinding.text24DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
            }
        } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
            if(mRow == 16){
                mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
            }else if(mRow == 32){
                mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
            }else if(mRow == 24){
                mBinding.text24DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
            }
        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
            // TYPE_FIVE and TYPE_SIX draw a half-height band, for example 16 rows when mRow is 32.
            mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow/2);
        }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
            mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow/2);
        }
    }

    /**
     * Reapplies mode, bold, rotation and band-dependent font size to the existing tokens in place
     * and redraws them. It does not re-read the input, so it fits settings changes but not text
     * edits. With no tokens it does nothing.
     */
    private void updatePreView() {
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mTextEmoji32Items.mode = mModeIndex;
            mTextEmoji32Items.isBold = isBold;
            mTextEmoji32Items.rotate = mRotate;
            for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmoji32Items.textEmojiItems) {
                if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_ONE){
                    textEmoji32Item.textSize = 32;
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                    if(mRow == 16){
                        if(mFrameIndex <= 0){
                            textEmoji32Item.textSize = 16;
                        }else {
                            textEmoji32Item.textSize = 14;
                        }
                    }else if(mRow == 12){
                        if(mFrameIndex <= 0){
                            textEmoji32Item.textSize = 12;
                        }else {
                            textEmoji32Item.textSize = 12;
                        }
                    }
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                    if(mRow == 16){
                        if(mFrameIndex <= 0){
                            textEmoji32Item.textSize = 16;
                        }else {
                            textEmoji32Item.textSize = 14;
                        }
                    }else if(mRow == 32){
                        textEmoji32Item.textSize = 32;
                    }else if(mRow == 24){
                        textEmoji32Item.textSize = 24;
                    }
                } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                    if(mRow == 16){
                        if(mFrameIndex <= 0){
                            textEmoji32Item.textSize = 16;
                        }else {
                            textEmoji32Item.textSize = 14;
                        }
                    }else if(mRow == 32){
                        textEmoji32Item.textSize = 32;
                    }else if(mRow == 24){
                        textEmoji32Item.textSize = 24;
                    }
                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                    if(mRow == 32){
                        if(mFrameIndex <= 0){
                            textEmoji32Item.textSize = 16;
                        }else {
                            textEmoji32Item.textSize = 14;
                        }
                    }else if(mRow == 24){
                        if(mFrameIndex <= 0){
                            textEmoji32Item.textSize = 12;
                        }else {
                            textEmoji32Item.textSize = 12;
                        }
                    }

                }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                    if(mRow == 32){
                        if(mFrameIndex <= 0){
                            textEmoji32Item.textSize = 16;
                        }else {
                            textEmoji32Item.textSize = 14;
                        }
                    }else if(mRow == 24){
                        if(mFrameIndex <= 0){
                            textEmoji32Item.textSize = 12;
                        }else {
                            textEmoji32Item.textSize = 12;
                        }
                    }

                }
                textEmoji32Item.rotate = mRotate;
                textEmoji32Item.isBold = isBold;
            }

            // Draws with the same type-to-view mapping as showPreview.
            if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_ONE){

            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO){
                mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn,mRow);
            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){
                if(mRow == 16){
                    mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
                }else if(mRow == 32){
                    mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
                }else if(mRow == 24){
                    mBinding.text24DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
                }
            } else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                if(mRow == 16){
                    mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
                }else if(mRow == 32){
                    mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
                }else if(mRow == 24){
                    mBinding.text24DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
                }
            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow/2);
            }else if(mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow/2);
            }
        }
    }

    /**
     * Modes 2 and 3 hide the stay-time row; every other mode shows it. The stay time value is
     * still stored either way.
     */
    private void hideShowStayTimeLayout(int modeIndex) {
        if (modeIndex == 2 || modeIndex == 3) {
            mBinding.timeLayout.setVisibility(View.GONE);
        } else {
            mBinding.timeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens or closes the soft keyboard for the input field.
     */
    private void toggleKeyBoard(boolean isShow) {
        if (isShow) {
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE so the hidden grid takes no layout space.
     */
    private void toggleEmoji(boolean isShow) {
        mBinding.emojiGv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the label to colorful and takes the flag from isConfirm, along with the effect type and
     * speed. No redraw happens here; the values take effect when the program is next built.
     */
    @Override
    public void onAutoColorChoose(boolean isConfirm, int autoColorType, int speed) {
        mBinding.colorInfoTv.setText(R.string.colorful_color);
        isCustomColorSet = isConfirm;
        mColorfulIndex = autoColorType;
        mColorfulSpeed = speed;
    }

    @Override
    public void onCustomChoose(boolean isConfirm, TextEmojiManager.TextEmoji32Items textEmoji32Items) {
        mBinding.colorInfoTv.setText(R.string.custom_color);
        isCustomColorSet = isConfirm;
        mTextEmoji32Items = textEmoji32Items;
        updatePreView();
    }

    /**
     * Horizontal list of rotation choices that highlights one zero-based position. Clicks report
     * the item's one-based index to the listener, which must convert it back with index - 1 before
     * calling setSelectedIndex.
     */
    static class RotateAdapter extends BaseRecyclerAdapter<RotateItem> {

        /**
         * -1 means no item is highlighted, until the activity sets the selection in onCreate.
         */
        private int selectedIndex = -1;
        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Rebinds every row so the old highlight is removed and the new one drawn.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RotateItemBinding binding = RotateItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new RotateItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            RotateItem item = getItem(i);
            RotateItemHolder itemHolder = (RotateItemHolder) holder;
            // Only the selected row gets the selection background. The other rows are set to
            // transparent explicitly, because reused holders may still show an old highlight.
            if (i == selectedIndex) {
                itemHolder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                itemHolder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            // The label is read from the item's string array at index - 1, which is why RotateItem
            // indices start at 1.
            itemHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            itemHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The listener is read at click time, so one set after binding is still
                        // used.
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count equals the number of items added through addData.
            return getCount();
        }

        public interface OnItemClickListener {
            void onItemClick(int index);
        }

        static class RotateItemHolder extends RecyclerView.ViewHolder {

            AppTextView tv;

            RotateItemHolder(RotateItemBinding binding) {
                super(binding.getRoot());
                tv = binding.tv;
            }
        }
    }

    /**
     * One rotation choice: a string-array resource and a one-based position in it.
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
     * Rotation list adapter, created in onCreate. Its selection mirrors mRotateIndex - 1.
     */
    RotateAdapter mRotateAdaper;

    @Override
    public void onFrameChoose(int frameIndex, int frameType, int frameSpeed) {
        mFrameIndex = frameIndex;
        mFrameType = frameType;
        mFrameSpeed = frameSpeed;
        if (mFrameIndex > 0) {
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex - 1);
        } else {
            mBinding.frameView.clear();
            mBinding.frameInfoTv.setText(R.string.no_frame);
        }
        updatePreView();
    }

    @Override
    public void onModeChoose(int mode) {
        mModeIndex = mode;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        // Modes 6 and above are still accepted and stored. They only add a notice toast.
        if (mode >= 6) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.developing_and_wait));
        }
        updatePreView();
        hideShowStayTimeLayout(mModeIndex);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        switch (seekBar.getId()) {
            case R.id.show_speed_seek_bar:
                // Raw progress is kept here; the +240 offset is added only when building the
                // program.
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
}
