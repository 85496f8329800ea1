/*
 * Edits one text program for an LED panel whose layout is set by a template. The user types text
 * and emoji codes, then picks the colour, rotation, bold, mode, speed, stay time and frame, and
 * sees a pixel preview. onCreate reads the template type, content index and panel column/row
 * counts from the launching Intent. It loads any stored TextCombineProgram for that template and
 * copies its parts into the activity's fields. Dialog, check-box and seek-bar callbacks change
 * those fields and redraw the preview through showPreview or updatePreView. save() and
 * getTextCombineProgram() rebuild the program from the fields; save() stores it by template type
 * and finishes, while the send button posts it on the EventBus and handles the device's replies in
 * the onEvent subscribers.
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
import com.dorvevo.led1248.databinding.RotateItemBinding;
import com.dorvevo.led1248.databinding.TextEdit32XActivityBinding;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.ColorChooseDialog;
import com.dorvevo.led1248.light.coolledm.FrameChooseDialog;
import com.dorvevo.led1248.light.coolledm.ModeChooseDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.device32x.Template32128Activity.TemplateItem;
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
 * Acts as its own listener for clicks, seek bars and every chooser dialog, so each dialog's result
 * lands in one of the callbacks further down and changes the shared fields those callbacks read.
 */
public class TextEdit32XActivity extends BaseActivity implements View.OnClickListener, ModeChooseDialog.ModeChooseListener, FrameChooseDialog.FrameChooseListener, SeekBar.OnSeekBarChangeListener, ColorChooseDialog.ColorChooseListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    TextEdit32XActivityBinding mBinding;
    /**
     * Intent extra keys used only by the two start methods and onCreate; both sides must use the
     * same constants or onCreate falls back to field defaults.
     */
    private final static String TEMPLATE_TYPE = "TextEdit32XActivity_TEMPLATE_TYPE";
    private final static String TEMPLATE_CONTENT_INDEX = "TextEdit32XActivity_TEMPLATE_CONTENT_INDEX";
    private final static String COLUMN = "TextEdit32XActivity_COLUMN";
    private final static String ROW = "TextEdit32XActivity_ROW";
    private final static String TAB = "TextEdit32XActivity";
    /**
     * Chooses which colour part the program carries: true builds a TextCustomColorProgramContent
     * with per-character colours, false builds a TextAutoColorProgramContent. onCreate overwrites
     * it from the stored program, so the true default only applies to a template with no stored
     * text item.
     */
    boolean isCustomColorSet = true;
    /**
     * Auto-colour type and speed handed to the colour dialog and written into the auto-colour
     * part; they only change through onAutoColorChoose or a stored auto-colour part.
     */
    int mColorfulIndex = 1;
    int mColorfulSpeed = 230;
    boolean isBold = true;

    /**
     * mRotateIndex is the 1-based position in the rotate list and mRotate the matching angle; the
     * pairs are 1/0, 2/90, 3/180 and 4/270, and both click and load code keep them in step.
     */
    int mRotateIndex = 1;
    int mRotate = 0;

    /**
     * 1-based index into R.array.mode_32_string; modes 2 and 3 hide the stay-time row in
     * hideShowStayTimeLayout.
     */
    int mModeIndex = 2;
    /**
     * Raw seek-bar progress; the stored program speed is this plus 240, and the label shows it
     * plus 1, so progress 7 is stored as 247 and displayed as 8.
     */
    int mShowSpeed = 7;
    int mStayTime = 3;

    /**
     * A value of 0 or less means no frame; a positive value is a 1-based index into
     * R.array.frame_32_type_string. It also decides the text height and row offset in the
     * half-height templates.
     */
    int mFrameIndex = -1;
    int mFrameType = 1;
    int mFrameSpeed = 230;
    /**
     * Panel size from the Intent; mColumn - mRow is the preview width for types three to six, and
     * mColumn - 32 is the width written into the program regions.
     */
    int mColumn, mRow;
    int mTemplateType;
    EmojiAdapter mEmojiAdapter;
    /**
     * Program being edited: taken from a template data manager for types three to six, or built
     * anew in getTextCombineProgram/save when none is loaded or it has no text item.
     */
    DeviceManager.TextCombineProgram mTextCombineProgram;
    /**
     * After a rebuild, at most one of these two colour parts is non-null, because each colour
     * branch clears the other.
     */
    DeviceManager.TextAutoColorProgramContent mTextAutoColorProgramContent;
    DeviceManager.TextCustomColorProgramContent mTextCustomColorProgramContent;
    /**
     * Per-character items (text, colour, size, rotation) that drive both preview views and hold
     * the custom colours; showPreview replaces it and updatePreView changes it in place.
     */
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;
    DeviceManager.TextContentProgramContent mTextContentProgramContent;
    DeviceManager.FrameProgramContent mFrameItem;
    RotateAdapter mRotateAdaper;
    /**
     * 1 or 2 selects the top or bottom half for types five and six and sets locationIndex for type
     * two; when launched through the three-argument start it stays 0, which matches neither half.
     */
    int mTemplateContentIndex;

    /**
     * Launch for a template with two text slots; templateContentIndex picks which slot is edited.
     */
    public static void start(Activity activity, int templateType, int templateContentIndex, int column,int row) {
        Intent mainIntent = new Intent(activity, TextEdit32XActivity.class);
        mainIntent.putExtra(TEMPLATE_TYPE, templateType);
        mainIntent.putExtra(TEMPLATE_CONTENT_INDEX, templateContentIndex);
        mainIntent.putExtra(COLUMN, column);
        mainIntent.putExtra(ROW, row);
        activity.startActivity(mainIntent);
    }

    /**
     * Launch without a content index, so mTemplateContentIndex stays 0: types five and six then
     * load no program and get no region geometry.
     */
    public static void start(Activity activity, int templateType, int column,int row) {
        Intent mainIntent = new Intent(activity, TextEdit32XActivity.class);
        mainIntent.putExtra(TEMPLATE_TYPE, templateType);
        mainIntent.putExtra(COLUMN, column);
        mainIntent.putExtra(ROW, row);
        activity.startActivity(mainIntent);
    }

    /**
     * Sets up the window, reads the launch extras, seeds the fields from any stored program, and
     * only then builds the UI. This order lets each widget start in the loaded state before its
     * listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing these two flags lets the window take focus and talk to the input method so the
        // EditText can raise the soft keyboard; ADJUST_RESIZE shrinks the layout instead of
        // covering it when the keyboard opens.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = TextEdit32XActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration is paired with unregister in onDestroy; without it the two @Subscribe
        // methods receive no progress or response events.
        EventAgent.register(this);

        // Each extra is read only when present, so a missing key leaves the field at its Java
        // default of 0 and the getIntExtra fallbacks never apply.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }

        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }

        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }

        if (getIntent().hasExtra(TEMPLATE_CONTENT_INDEX)) {
            mTemplateContentIndex = getIntent().getIntExtra(TEMPLATE_CONTENT_INDEX, -1);
        }

        // Types three and four share the single program in Template32XThreeFourDataManager; types
        // five and six pick program one or two from Template32XFiveSixDataManager by content
        // index, so both halves of one screen are edited separately.
        if (mTemplateType == TemplateItem.TYPE_ONE || mTemplateType == TemplateItem.TYPE_TWO) {
            // Types one and two start without a stored program
        } else if (mTemplateType == TemplateItem.TYPE_THREE) {
            mTextCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();
        } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
            mTextCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();
        } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
            if (mTemplateContentIndex == 1) {
                mTextCombineProgram = Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne();
            } else if (mTemplateContentIndex == 2) {
                mTextCombineProgram = Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo();
            }
        } else if (mTemplateType == TemplateItem.TYPE_SIX) {
            if (mTemplateContentIndex == 1) {
                mTextCombineProgram = Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne();
            } else if (mTemplateContentIndex == 2) {
                mTextCombineProgram = Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo();
            }
        }

        // A loaded program with a text item switches the title to edit mode and copies every
        // stored part into the fields; otherwise the field defaults stand and the title reads add.
        if (mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
            mBinding.titleTv.setTextById(R.string.edit_text);
            mTextAutoColorProgramContent = mTextCombineProgram.textItem.textAutoColorProgramContent;
            mTextCustomColorProgramContent = mTextCombineProgram.textItem.textCustomColorProgramContent;
            if (mTextCustomColorProgramContent != null) {
                mTextEmoji32Items = mTextCustomColorProgramContent.textEmoji32Items;
            }
            mTextContentProgramContent = mTextCombineProgram.textItem.textContentProgramContent;
            mFrameItem = mTextCombineProgram.textItem.frameItem;

            // The colour mode comes from whether a custom part exists; a program with neither
            // colour part therefore opens in colourful mode.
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
                // Undoes the +240 offset applied when saving, turning the stored speed back into
                // seek-bar progress: 247 becomes 7.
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


        // Types one and two show the 32-row view at its own size; types three and four also use it
        // but narrowed to mColumn - mRow columns, and types five and six use the 16-row view. With
        // mColumn 128 and mRow 32 the narrowed views are 96 columns wide; the frame view is sized
        // the same way so the border lines up with the text.
        if (mTemplateType == TemplateItem.TYPE_ONE) {
            mBinding.text16DrawView.setVisibility(View.GONE);
            mBinding.text32DrawView.setVisibility(View.VISIBLE);
        } else if (mTemplateType == TemplateItem.TYPE_TWO) {
            mBinding.text16DrawView.setVisibility(View.GONE);
            mBinding.text32DrawView.setVisibility(View.VISIBLE);
        } else if (mTemplateType == TemplateItem.TYPE_THREE) {
            mBinding.text16DrawView.setVisibility(View.GONE);
            mBinding.text32DrawView.setVisibility(View.VISIBLE);
            mBinding.frameView.setColumnRow(mColumn - mRow, 32);
            mBinding.text32DrawView.setColumnRow(mColumn - mRow, 32);
        } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
            mBinding.text16DrawView.setVisibility(View.GONE);
            mBinding.text32DrawView.setVisibility(View.VISIBLE);
            mBinding.frameView.setColumnRow(mColumn - mRow, 32);
            mBinding.text32DrawView.setColumnRow(mColumn - mRow, 32);
        } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
            mBinding.text16DrawView.setVisibility(View.VISIBLE);
            mBinding.text32DrawView.setVisibility(View.GONE);
            mBinding.frameView.setColumnRow(mColumn - mRow, 16);
            mBinding.text16DrawView.setColumnRow(mColumn - mRow, 16);
        } else if (mTemplateType == TemplateItem.TYPE_SIX) {
            mBinding.text16DrawView.setVisibility(View.VISIBLE);
            mBinding.text32DrawView.setVisibility(View.GONE);
            mBinding.frameView.setColumnRow(mColumn - mRow, 16);
            mBinding.text16DrawView.setColumnRow(mColumn - mRow, 16);
        }

        // Label only; the colour data itself is picked from isCustomColorSet later in
        // getTextCombineProgram and save.
        if (isCustomColorSet) {
            mBinding.colorInfoTv.setText(R.string.custom_color);
        } else {
            mBinding.colorInfoTv.setText(R.string.colorful_color);
        }

        mEmojiAdapter = new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> emotions = TextEmojiManager32128.getInstance().getEmotions();
        if (emotions != null) {
            emotions.size();
        }
        // Clearing before adding means the grid shows exactly the list from TextEmojiManager32128
        // and nothing carried over from earlier.
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();

        // Hands the tapped emotion and its grid position to TextEmojiManager32128, which writes it
        // into the input field; the save icon is shown so the new text can be confirmed.
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBinding.saveIv.setVisibility(View.VISIBLE);
                TextEmojiManager32128.getInstance().setTextWithEmotion(position, mBinding.inputEt, mEmojiAdapter.getItem(position));
            }
        });

        // The emoji grid and the soft keyboard are shown one at a time: checking opens the grid
        // and closes the keyboard, unchecking does the reverse. The save icon appears only when
        // there is already trimmed text to confirm.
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

        mBinding.colorChooseLayout.setOnClickListener(this);

        // Set before the listener is attached, so restoring the loaded bold flag does not trigger
        // a preview redraw during setup.
        mBinding.boldCb.setChecked(isBold);
        mBinding.boldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBold = isChecked;
                updatePreView();
            }
        });

        //setRotateUI
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal rotate picker; one RotateItem per entry in R.array.rotate_angle, numbered
        // from 1 so the adapter can look up the label at index - 1.
        mBinding.rotateRv.setLayoutManager(layoutManager);
        mBinding.rotateRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRotateAdaper = new RotateAdapter();
        String[] rotateStrings = CoolLED.getInstance().getResources().getStringArray(R.array.rotate_angle);
        for (int i = 0; i < rotateStrings.length; i++) {
            mRotateAdaper.addData(new RotateItem(R.array.rotate_angle, i + 1));
        }
        mBinding.rotateRv.setAdapter(mRotateAdaper);
        mRotateAdaper.notifyDataSetChanged();
        // The adapter reports a 1-based index and highlights by 0-based position, hence index - 1.
        // Indexes 1 to 4 map to 0, 90, 180 and 270 degrees; any higher index keeps the previous
        // angle.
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
        // Reverse of the click mapping, so a loaded angle highlights its entry; an angle outside
        // the four values leaves mRotateIndex at its default of 1.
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

        //setModeUI
        mBinding.modeLayout.setOnClickListener(this);
        // The guard keeps the array lookup at index - 1 from going negative when no mode is set.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        hideShowStayTimeLayout(mModeIndex);

        //setSpeedUI
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        // Progress is set before the listener is attached, so restoring values does not pass
        // through onProgressChanged. The speed label adds 1, so progress 0 reads ": 1".
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);


        //setFrameUI
        mBinding.frameChooseLayout.setOnClickListener(this);
        // A positive frame index draws that frame in the frame view and names it from the array at
        // index - 1; zero or less clears the view and shows the no-frame label.
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }

        // Restores the input text from the per-character items using a pattern that matches "i"
        // followed by 000 to 119. In custom mode the stored items are used as they are and only
        // redrawn. In colourful mode showPreview first rebuilds the items from the stored text,
        // and those rebuilt items then fill the input field.
        if (isCustomColorSet) {
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                String emojiPatternString = "i0[0-9]{2}|i10[0-9]|i11[0-9]";
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, emojiPatternString);
            }
            updatePreView();
        } else {
            if (mTextContentProgramContent != null) {
                showPreview(mTextContentProgramContent.content);
            }

            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                String emojiPatternString = "i0[0-9]{2}|i10[0-9]|i11[0-9]";
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, emojiPatternString);
            }
        }

        // With text restored, the send row is hidden and the cursor goes to the end so typing
        // continues after the existing content.
        String text = mBinding.inputEt.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.inputEt.setSelection(text.length());
        }
        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        // Gaining focus switches to multi-line editing and offers the save icon; save_iv later
        // sets single-line again.
        mBinding.inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.inputEt.setSingleLine(false);
                    mBinding.saveIv.setVisibility(View.VISIBLE);
                }
            }
        });

        // Input cap also checked when save_iv confirms the text; both use 150 characters.
        int maxNumber = 150;
        mBinding.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // When the text grows past 150 characters, characters are deleted from index 150
            // onward one at a time and the over-limit toast shows. Editing the Editable inside
            // afterTextChanged makes Android call this watcher again for that change.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > maxNumber) {
                    for (int i = maxNumber; i < s.length(); i++) {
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
     * Unregisters so events posted after the activity is gone are not delivered to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
    }


    /**
     * Delivered on the main thread because it updates the progress dialog; passes the formatted
     * program label and event.progressTwo to the base class's sending method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    /**
     * Maps the device reply to the UI: timeout and not-connected both report failure, and
     * not-connected also shows a toast. Success calls sendSuccess, and a closed device opens a
     * notice. Every reply, including any other code, dismisses the progress dialog 1500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {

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
     * Rebuilds the program from the current fields for sending, without storing it in a data
     * manager or finishing. With empty trimmed input no part is rebuilt, and whatever parts the
     * fields already hold are attached and returned.
     */
    private DeviceManager.TextCombineProgram getTextCombineProgram() {
        String in = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(in)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.TextContentProgramContent();
            }
            // Trimmed text, mode, rotation, bold, speed (progress + 240) and stay time are written
            // on every call, so the content part always reflects the latest UI state.
            mTextContentProgramContent.content = in;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            // Sets the region on the panel. Without a frame, types three and four take a 32-row
            // band mColumn - 32 wide, starting at column 32 and column 0 respectively. Five
            // (column 32) and six (column 0) take rows 0–15 for slot 1 and rows 16–31 for slot 2.
            // With mColumn 128 every width is 96. Types one and two get no geometry here.
            if (mFrameIndex <= 0) {
                if (mTemplateType == TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 32;
                    mTextContentProgramContent.showHeight = 32;
                    mTextContentProgramContent.showWidth = mColumn - 32;
                    mTextContentProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = 32;
                    mTextContentProgramContent.showWidth = mColumn - 32;
                    mTextContentProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                    if (mTemplateContentIndex == 1) {
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = 32;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 16;
                    } else if (mTemplateContentIndex == 2) {
                        mTextContentProgramContent.startRow = 16;
                        mTextContentProgramContent.startColumn = 32;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 16;
                    }
                } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                    if (mTemplateContentIndex == 1) {
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 16;
                    } else if (mTemplateContentIndex == 2) {
                        mTextContentProgramContent.startRow = 16;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 16;
                    }
                }
            } else {
                // With a frame, the 32-row types keep the same region. The half-height slots
                // shrink to 14 rows starting one row lower (1 or 17), which leaves the first and
                // last row of the 16-row band for the frame; text size drops to 14 to match.
                if (mTemplateType == TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 32;
                    mTextContentProgramContent.showHeight = 32;
                    mTextContentProgramContent.showWidth = mColumn - 32;
                    mTextContentProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = 32;
                    mTextContentProgramContent.showWidth = mColumn - 32;
                    mTextContentProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                    if (mTemplateContentIndex == 1) {
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.startColumn = 32;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 14;
                    } else if (mTemplateContentIndex == 2) {
                        mTextContentProgramContent.startRow = 17;
                        mTextContentProgramContent.startColumn = 32;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 14;
                    }
                } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                    if (mTemplateContentIndex == 1) {
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 14;
                    } else if (mTemplateContentIndex == 2) {
                        mTextContentProgramContent.startRow = 17;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 14;
                    }
                }
            }

            // Exactly one colour part survives. Custom copies the text, items and geometry from
            // the content part and drops the auto part; colourful sets the effect type and speed
            // plus geometry and drops the custom part.
            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.TextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = in;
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

            // The frame always covers the full band (16 rows in the half-height templates) even
            // when the text inside was shrunk to 14 rows. Without a frame the field is cleared so
            // no stale frame is attached.
            if (mFrameIndex > 0) {
                if (mFrameItem == null) {
                    mFrameItem = new DeviceManager.FrameProgramContent();
                }
                mFrameItem.frameType = mFrameIndex;
                mFrameItem.frameShowType = mFrameType;
                mFrameItem.speed = mFrameSpeed;

                if (mTemplateType == TemplateItem.TYPE_THREE) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 32;
                    mFrameItem.showHeight = 32;
                    mFrameItem.showWidth = mColumn - 32;
                } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 0;
                    mFrameItem.showHeight = 32;
                    mFrameItem.showWidth = mColumn - 32;
                } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                    if (mTemplateContentIndex == 1) {
                        mFrameItem.startRow = 0;
                        mFrameItem.startColumn = 32;
                        mFrameItem.showHeight = 16;
                        mFrameItem.showWidth = mColumn - 32;
                    } else if (mTemplateContentIndex == 2) {
                        mFrameItem.startRow = 16;
                        mFrameItem.startColumn = 32;
                        mFrameItem.showHeight = 16;
                        mFrameItem.showWidth = mColumn - 32;
                    }
                } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                    if (mTemplateContentIndex == 1) {
                        mFrameItem.startRow = 0;
                        mFrameItem.startColumn = 0;
                        mFrameItem.showHeight = 16;
                        mFrameItem.showWidth = mColumn - 32;
                    } else if (mTemplateContentIndex == 2) {
                        mFrameItem.startRow = 16;
                        mFrameItem.startColumn = 0;
                        mFrameItem.showHeight = 16;
                        mFrameItem.showWidth = mColumn - 32;
                    }
                }
            } else {
                mFrameItem = null;
            }
        }

        // For an existing program each slot of its text item is set to the matching field, null
        // included, so parts switched off in the UI are removed from it.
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
            // No usable loaded program, so a new one is built and only the non-null parts are
            // attached.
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
     * Same rebuild as getTextCombineProgram, then stores the result by template type and closes
     * the screen. Empty trimmed input shows a notice and keeps the editor open with nothing
     * stored.
     */
    private void save() {
        String in = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(in)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.TextContentProgramContent();
            }
            mTextContentProgramContent.content = in;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            // Same +240 offset as the send path; onCreate subtracts it again when the program is
            // reopened.
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            // Region choice identical to getTextCombineProgram: full 32-row band for types three
            // and four, one 16-row half for five and six, shrunk to 14 rows with a one-row offset
            // when a frame is set.
            if (mFrameIndex <= 0) {
                if (mTemplateType == TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 32;
                    mTextContentProgramContent.showHeight = 32;
                    mTextContentProgramContent.showWidth = mColumn - 32;
                    mTextContentProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = 32;
                    mTextContentProgramContent.showWidth = mColumn - 32;
                    mTextContentProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                    if (mTemplateContentIndex == 1) {
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = 32;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 16;
                    } else if (mTemplateContentIndex == 2) {
                        mTextContentProgramContent.startRow = 16;
                        mTextContentProgramContent.startColumn = 32;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 16;
                    }
                } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                    if (mTemplateContentIndex == 1) {
                        mTextContentProgramContent.startRow = 0;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 16;
                    } else if (mTemplateContentIndex == 2) {
                        mTextContentProgramContent.startRow = 16;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 16;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 16;
                    }
                }
            } else {
                if (mTemplateType == TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 32;
                    mTextContentProgramContent.showHeight = 32;
                    mTextContentProgramContent.showWidth = mColumn - 32;
                    mTextContentProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = 32;
                    mTextContentProgramContent.showWidth = mColumn - 32;
                    mTextContentProgramContent.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                    if (mTemplateContentIndex == 1) {
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.startColumn = 32;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 14;
                    } else if (mTemplateContentIndex == 2) {
                        mTextContentProgramContent.startRow = 17;
                        mTextContentProgramContent.startColumn = 32;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 14;
                    }
                } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                    if (mTemplateContentIndex == 1) {
                        mTextContentProgramContent.startRow = 1;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 14;
                    } else if (mTemplateContentIndex == 2) {
                        mTextContentProgramContent.startRow = 17;
                        mTextContentProgramContent.startColumn = 0;
                        mTextContentProgramContent.showHeight = 14;
                        mTextContentProgramContent.showWidth = mColumn - 32;
                        mTextContentProgramContent.textSize = 14;
                    }
                }
            }

            // Custom colour path: text, items and geometry copied from the content part, auto part
            // discarded.
            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.TextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = in;
                // Runs before the items are assigned on the next line, so the saved custom part
                // carries items rebuilt from the final text, with old colours carried over by
                // position, rather than items from an earlier edit.
                showPreview(in);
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

            // Frame region follows the unshrunk band; no frame clears the field so the stored
            // program drops it.
            if (mFrameIndex > 0) {
                if (mFrameItem == null) {
                    mFrameItem = new DeviceManager.FrameProgramContent();
                }
                mFrameItem.frameType = mFrameIndex;
                mFrameItem.frameShowType = mFrameType;
                mFrameItem.speed = mFrameSpeed;

                if (mTemplateType == TemplateItem.TYPE_THREE) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 32;
                    mFrameItem.showHeight = 32;
                    mFrameItem.showWidth = mColumn - 32;
                } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 0;
                    mFrameItem.showHeight = 32;
                    mFrameItem.showWidth = mColumn - 32;
                } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                    if (mTemplateContentIndex == 1) {
                        mFrameItem.startRow = 0;
                        mFrameItem.startColumn = 32;
                        mFrameItem.showHeight = 16;
                        mFrameItem.showWidth = mColumn - 32;
                    } else if (mTemplateContentIndex == 2) {
                        mFrameItem.startRow = 16;
                        mFrameItem.startColumn = 32;
                        mFrameItem.showHeight = 16;
                        mFrameItem.showWidth = mColumn - 32;
                    }
                } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                    if (mTemplateContentIndex == 1) {
                        mFrameItem.startRow = 0;
                        mFrameItem.startColumn = 0;
                        mFrameItem.showHeight = 16;
                        mFrameItem.showWidth = mColumn - 32;
                    } else if (mTemplateContentIndex == 2) {
                        mFrameItem.startRow = 16;
                        mFrameItem.startColumn = 0;
                        mFrameItem.showHeight = 16;
                        mFrameItem.showWidth = mColumn - 32;
                    }
                }
            } else {
                mFrameItem = null;
            }

            // Writes every part back into the loaded program, nulls included, or builds a new
            // program from the non-null parts.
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
            // Decides where the result goes. Type two only records its slot in locationIndex.
            // Types three and four overwrite the shared single program. Types five and six set
            // locationIndex and store into slot one or two, which onCreate reads back on the next
            // edit of that half.
            if (mTemplateType == TemplateItem.TYPE_ONE) {
                // Type one keeps no stored program
            } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                if (mTemplateContentIndex == 1) {
                    if (mTextCombineProgram != null) {
                        mTextCombineProgram.locationIndex = 1;
                    }
                } else if (mTemplateContentIndex == 2) {
                    if (mTextCombineProgram != null) {
                        mTextCombineProgram.locationIndex = 2;
                    }
                }
            } else if (mTemplateType == TemplateItem.TYPE_THREE) {
                Template32XThreeFourDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
            } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                Template32XThreeFourDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
            } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                if (mTemplateContentIndex == 1) {
                    if (mTextCombineProgram != null) {
                        mTextCombineProgram.locationIndex = 1;
                    }
                    Template32XFiveSixDataManager.getInstance().setTextCombineProgramOne(mTextCombineProgram);
                } else if (mTemplateContentIndex == 2) {
                    if (mTextCombineProgram != null) {
                        mTextCombineProgram.locationIndex = 2;
                    }
                    Template32XFiveSixDataManager.getInstance().setTextCombineProgramTwo(mTextCombineProgram);
                }
            } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                if (mTemplateContentIndex == 1) {
                    if (mTextCombineProgram != null) {
                        mTextCombineProgram.locationIndex = 1;
                    }
                    Template32XFiveSixDataManager.getInstance().setTextCombineProgramOne(mTextCombineProgram);
                } else if (mTemplateContentIndex == 2) {
                    if (mTextCombineProgram != null) {
                        mTextCombineProgram.locationIndex = 2;
                    }
                    Template32XFiveSixDataManager.getInstance().setTextCombineProgramTwo(mTextCombineProgram);
                }
            }
            // Closes only after a non-empty save; the caller is expected to read the stored
            // program from the data manager.
            finish();
        } else {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        }
    }

    /**
     * Back goes through exit so unsaved preview content triggers the confirmation dialog instead
     * of closing straight away.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Cancel on the exit dialog leaves without saving.
     */
    @Override
    public void onCancelClick(NoticeDialog dialog) {
        finish();
    }

    /**
     * Confirm on the exit dialog saves, which also finishes unless the input is empty.
     */
    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        save();
    }

    /**
     * Whether there is anything to lose is judged by the preview views, not the input text: typed
     * text that was never previewed counts as empty and the screen closes at once.
     */
    private void exit() {
        if (mBinding.text16DrawView.isEmpty() && mBinding.text32DrawView.isEmpty()) {
            finish();
        } else {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        }
    }

    /**
     * Dispatches clicks by view id; every chooser dialog reports back through the listener
     * callbacks below rather than returning a value here.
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
            case R.id.color_choose_layout:
                // The dialog receives the current colour mode, per-character items and auto
                // settings, and reports through onAutoColorChoose or onCustomChoose.
                ColorChooseDialog.showDialog(this, isCustomColorSet, mTextEmoji32Items, mColorfulIndex, mColorfulSpeed, this);
                break;
            case R.id.frame_choose_layout:
                FrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            case R.id.mode_layout:
                ModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            // On API 29 and later a single-line field is switched to multi-line and the cursor
            // moved to the end before the keyboard opens. The save icon is shown so the edit can
            // be confirmed.
            case R.id.input_et:
                mBinding.saveIv.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mBinding.inputEt.isSingleLine()) {
                        mBinding.inputEt.setSingleLine(false);
                        String in = mBinding.inputEt.getText().toString();
                        if (!TextUtils.isEmpty(in)) {
                            mBinding.inputEt.setSelection(in.length());
                        }
                    }
                }
                toggleKeyBoard(true);
                break;
            // Confirms the typed text. Empty input collapses the editor and restores the preview
            // view for the template type (type two only makes the 32-row view visible). Non-empty
            // input shows the send row; text over 150 characters only toasts and stays in edit
            // mode, otherwise editing closes and the preview is rebuilt from the text.
            case R.id.save_iv:
                String in = mBinding.inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(in)) {
                    mBinding.sendLayout.setVisibility(View.GONE);
                    if (mTemplateType == TemplateItem.TYPE_ONE) {
                        mBinding.text32DrawView.setVisibility(View.VISIBLE);
                        mBinding.text16DrawView.setVisibility(View.GONE);
                    } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                        mBinding.text32DrawView.setVisibility(View.VISIBLE);
                    } else if (mTemplateType == TemplateItem.TYPE_THREE) {
                        mBinding.text32DrawView.setVisibility(View.VISIBLE);
                        mBinding.text16DrawView.setVisibility(View.GONE);
                    } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                        mBinding.text32DrawView.setVisibility(View.VISIBLE);
                        mBinding.text16DrawView.setVisibility(View.GONE);
                    } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                        mBinding.text32DrawView.setVisibility(View.GONE);
                        mBinding.text16DrawView.setVisibility(View.VISIBLE);
                    } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                        mBinding.text32DrawView.setVisibility(View.GONE);
                        mBinding.text16DrawView.setVisibility(View.VISIBLE);
                    }
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleKeyBoard(false);
                } else {
                    mBinding.sendLayout.setVisibility(View.VISIBLE);
                    if (in.length() > 150) {
                        CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                    } else {
                        mBinding.saveIv.setVisibility(View.GONE);
                        mBinding.inputEt.setSingleLine(true);
                        toggleEmoji(false);
                        toggleKeyBoard(false);
                        showPreview(in);
                    }
                }
                break;
            // Needs a connected device and a non-empty preview. The rebuilt program goes into one
            // Program's combinePrograms, inside a one-element list posted as ProgramDataEvent. The
            // progress dialog opened here is closed by the ResponseEvent handler.
            case R.id.send_btn:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (mBinding.text16DrawView.isEmpty() && mBinding.text32DrawView.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    } else {
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> sendPrograms = new ArrayList<>();
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.TextCombineProgram textCombineProgram = getTextCombineProgram();
                        program.combinePrograms.add(textCombineProgram);
                        sendPrograms.add(program);
                        EventAgent.post(new DeviceManager.ProgramDataEvent(sendPrograms));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    /**
     * Rebuilds the per-character items from the text and keeps the previous colouring where it
     * can. An old auto-colour type of 0 or more recolours from a fixed palette; otherwise old
     * colours are copied by position. It then sets size, rotation and bold, and draws into the
     * view matching the template.
     */
    public void showPreview(String in) {
        //获取旧的颜色数据
        List<TextEmojiManager.TextEmoji32Item> oldItems = new ArrayList<>();
        // Stays -1 when there were no previous items, which sends the colour step to the
        // copy-by-position branch with an empty old list.
        int oldAutoColorType = -1;
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            oldAutoColorType = mTextEmoji32Items.autoColorType;
            List<TextEmojiManager.TextEmoji32Item> itemList = mTextEmoji32Items.textEmojiItems;
            oldItems.addAll(itemList);
        }
        // Splits the text into items, treating tokens that match "i" followed by 000 to 119 as
        // single emoji entries.
        List<TextEmojiManager.TextEmoji32Item> items = TextEmojiManager32128.getInstance().getTextEmojiItems(in, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
        mTextEmoji32Items = new TextEmojiManager.TextEmoji32Items(items, mModeIndex, isBold, mRotate, oldAutoColorType);

        // Text size follows the template: 32 for types one, three and four; 16 for two, five and
        // six, or 14 when a frame is set so the text fits inside it.
        for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmoji32Items.textEmojiItems) {
            if (mTemplateType == TemplateItem.TYPE_ONE) {
                textEmoji32Item.textSize = 32;
            } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                if (mFrameIndex <= 0) {
                    textEmoji32Item.textSize = 16;
                } else {
                    textEmoji32Item.textSize = 14;
                }
            } else if (mTemplateType == TemplateItem.TYPE_THREE) {
                textEmoji32Item.textSize = 32;
            } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                textEmoji32Item.textSize = 32;
            } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                if (mFrameIndex <= 0) {
                    textEmoji32Item.textSize = 16;
                } else {
                    textEmoji32Item.textSize = 14;
                }
            } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                if (mFrameIndex <= 0) {
                    textEmoji32Item.textSize = 16;
                } else {
                    textEmoji32Item.textSize = 14;
                }
            }

            textEmoji32Item.rotate = mRotate;
            textEmoji32Item.isBold = isBold;
        }

        // Cycles a seven-colour palette, giving item i the entry (i + oldAutoColorType) % 7. With
        // type 2, item 6 gets entry 8 % 7 = 1, the color_ff00ff resource; items 0 and 5 get
        // entries 2 and 0.
        if (oldAutoColorType >= 0) {
            TextColorAdapter textColorAdapter = new TextColorAdapter();
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
            textColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));

            for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                mTextEmoji32Items.textEmojiItems.get(i).color = textColorAdapter.getItem((i + oldAutoColorType) % textColorAdapter.getCount()).color;
            }
        } else {
            // Copies colours index by index over the shorter of the two lists. With 3 old items
            // and 5 new ones, items 0–2 take the old colours and items 3–4 keep what
            // getTextEmojiItems gave them.
            if (mTextEmoji32Items.textEmojiItems.size() > oldItems.size()) {
                for (int i = 0; i < oldItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = oldItems.get(i).color;
                }
            } else {
                for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = oldItems.get(i).color;
                }
            }
        }

        // Draw size matches the views' setup in onCreate: full mColumn × mRow for types one and
        // two, mColumn - mRow columns for three and four, and a 16-row view of that width for five
        // and six. Type two does not touch the 16-row view's visibility.
        if (mTemplateType == TemplateItem.TYPE_ONE) {
            mBinding.text32DrawView.setVisibility(View.VISIBLE);
            mBinding.text16DrawView.setVisibility(View.GONE);
            mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
        } else if (mTemplateType == TemplateItem.TYPE_TWO) {
            mBinding.text32DrawView.setVisibility(View.VISIBLE);
            mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
        } else if (mTemplateType == TemplateItem.TYPE_THREE) {
            mBinding.text32DrawView.setVisibility(View.VISIBLE);
            mBinding.text16DrawView.setVisibility(View.GONE);
            mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, mRow);
        } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
            mBinding.text32DrawView.setVisibility(View.VISIBLE);
            mBinding.text16DrawView.setVisibility(View.GONE);
            mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, mRow);
        } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
            mBinding.text32DrawView.setVisibility(View.GONE);
            mBinding.text16DrawView.setVisibility(View.VISIBLE);
            mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, 16);
        } else if (mTemplateType == TemplateItem.TYPE_SIX) {
            mBinding.text32DrawView.setVisibility(View.GONE);
            mBinding.text16DrawView.setVisibility(View.VISIBLE);
            mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, 16);
        }
    }

    /**
     * Applies the current mode, bold, rotation and text size to the existing items and redraws,
     * without re-reading the input text. With no items it does nothing, so choices made before any
     * text is confirmed only live in the fields until showPreview runs.
     */
    private void updatePreView() {
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mTextEmoji32Items.mode = mModeIndex;
            mTextEmoji32Items.isBold = isBold;
            mTextEmoji32Items.rotate = mRotate;

            // Sizes are recomputed here as well so a frame change between 16- and 14-row text is
            // reflected without rebuilding the items.
            for (TextEmojiManager.TextEmoji32Item textEmoji32Item : mTextEmoji32Items.textEmojiItems) {
                if (mTemplateType == TemplateItem.TYPE_ONE) {
                    textEmoji32Item.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                    if (mFrameIndex <= 0) {
                        textEmoji32Item.textSize = 16;
                    } else {
                        textEmoji32Item.textSize = 14;
                    }
                } else if (mTemplateType == TemplateItem.TYPE_THREE) {
                    textEmoji32Item.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                    textEmoji32Item.textSize = 32;
                } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                    if (mFrameIndex <= 0) {
                        textEmoji32Item.textSize = 16;
                    } else {
                        textEmoji32Item.textSize = 14;
                    }
                } else if (mTemplateType == TemplateItem.TYPE_SIX) {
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
                mBinding.text32DrawView.setVisibility(View.VISIBLE);
                mBinding.text16DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            } else if (mTemplateType == TemplateItem.TYPE_TWO) {
                mBinding.text32DrawView.setVisibility(View.VISIBLE);
                mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            } else if (mTemplateType == TemplateItem.TYPE_THREE) {
                mBinding.text32DrawView.setVisibility(View.VISIBLE);
                mBinding.text16DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, mRow);
            } else if (mTemplateType == TemplateItem.TYPE_FOUR) {
                mBinding.text32DrawView.setVisibility(View.VISIBLE);
                mBinding.text16DrawView.setVisibility(View.GONE);
                mBinding.text32DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, mRow);
            } else if (mTemplateType == TemplateItem.TYPE_FIVE) {
                mBinding.text32DrawView.setVisibility(View.GONE);
                mBinding.text16DrawView.setVisibility(View.VISIBLE);
                mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, 16);
            } else if (mTemplateType == TemplateItem.TYPE_SIX) {
                mBinding.text32DrawView.setVisibility(View.GONE);
                mBinding.text16DrawView.setVisibility(View.VISIBLE);
                mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, 16);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name; modes 2 and 3 hide the stay-time row and
     * every other mode shows it.
     */
    private void hideShowStayTimeLayout(int mModeIndex) {
        if (mModeIndex == 2 || mModeIndex == 3) {
            mBinding.timeLayout.setVisibility(View.GONE);
        } else {
            mBinding.timeLayout.setVisibility(View.VISIBLE);
        }
    }


    //键盘显示隐藏
    private void toggleKeyBoard(boolean isShow) {
        // Both directions act on the input field, which the keyboard helper uses as its focus
        // target.
        if (isShow) {
            /* 弹出键盘 */
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            /* 隐藏键盘 */
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden grid frees its space for the keyboard or the
     * preview.
     */
    private void toggleEmoji(boolean isShow) {
        mBinding.emojiGv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the auto-colour choice and label but does not redraw, so the preview keeps its
     * current colours until showPreview runs again.
     */
    @Override
    public void onAutoColorChoose(boolean isCustomColorSet, int colorfulIndex, int colorfulSpeed) {
        mBinding.colorInfoTv.setText(R.string.colorful_color);
        this.isCustomColorSet = isCustomColorSet;
        this.mColorfulIndex = colorfulIndex;
        this.mColorfulSpeed = colorfulSpeed;
    }

    /**
     * Replaces the items with the dialog's recoloured ones and redraws; these items are what save
     * copies into the custom colour part.
     */
    @Override
    public void onCustomChoose(boolean isCustomColorSet, TextEmojiManager.TextEmoji32Items textEmoji32Items) {
        mBinding.colorInfoTv.setText(R.string.custom_color);
        this.isCustomColorSet = isCustomColorSet;
        this.mTextEmoji32Items = textEmoji32Items;
        updatePreView();
    }

    /**
     * Updates the label from the array at modeIndex - 1 and the stay-time row. Indexes of 6 and
     * above are accepted but trigger a notice toast.
     */
    @Override
    public void onModeChoose(int modeIndex) {
        this.mModeIndex = modeIndex;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        if (modeIndex >= 6) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.developing_and_wait));
        }
        updatePreView();
        hideShowStayTimeLayout(mModeIndex);
    }

    /**
     * A positive index draws and names that frame; anything else clears it. updatePreView follows
     * because the frame state changes text size in the half-height templates.
     */
    @Override
    public void onFrameChoose(int index, int type, int speed) {
        this.mFrameIndex = index;
        this.mFrameType = type;
        this.mFrameSpeed = speed;

        if (index > 0) {
            mBinding.frameView.updateFrame(index, type, speed);
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, index - 1);
        } else {
            mBinding.frameView.clear();
            mBinding.frameInfoTv.setText(R.string.no_frame);
        }
        updatePreView();
    }


    /**
     * Updates only the fields and labels; these values reach the program at save or send time,
     * with speed offset by 240, and do not redraw the preview.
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
     * Rotate picker adapter. selectedIndex is a 0-based position with -1 meaning none, while the
     * items and click callback use 1-based indexes.
     */
    static class RotateAdapter extends BaseRecyclerAdapter<RotateItem> {
        private int selectedIndex = -1;

        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        private OnItemClickListener mOnItemClickListener;

        /**
         * Rebinds the whole list so the previously highlighted entry loses its background and the
         * new one gains it.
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
            RotateItemBinding rotateItemBinding = RotateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RotateItemHolder(rotateItemBinding);
        }

        /**
         * Highlights the entry at selectedIndex, labels it from its array at index - 1, and sets a
         * click listener on each bind that reports the item's 1-based index.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
            RotateItem item = getItem(position);
            RotateItemHolder holder = (RotateItemHolder) holders;
            if (position == selectedIndex) {
                holder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                holder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            holder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        /**
         * Delegates to the base adapter's item store that addData fills.
         */
        @Override
        public int getItemCount() {
            return getCount();
        }

        /**
         * Holds the label view from the inflated rotate item binding.
         */
        static class RotateItemHolder extends RecyclerView.ViewHolder {
            AppTextView tv;

            RotateItemHolder(RotateItemBinding rotateItemBinding) {
                super(rotateItemBinding.getRoot());
                tv = rotateItemBinding.tv;
            }
        }

        /**
         * Receives the 1-based index of the tapped entry.
         */
        public interface OnItemClickListener {
            void onItemClick(int index);
        }
    }

    /**
     * Points one picker entry at a string-array resource and its 1-based position in it.
     */
    public static class RotateItem {
        int arrayId;
        int index;

        public RotateItem(int arrayId, int index) {
            this.arrayId = arrayId;
            this.index = index;
        }
    }

}
