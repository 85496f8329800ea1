/*
 * An Android screen that edits the text item of a template program and then either stores it or
 * sends it to the connected LED device. onCreate reads the template type and panel size from the
 * intent. For template types three and four it loads the shared combine program and copies its
 * text, colour, rotation, mode and frame settings into plain fields. The chooser dialogs, seek
 * bars and rotate list then change those fields. showPreview and updatePreView redraw the text
 * preview from the fields, while save and getTextCombineProgram fold them back into program
 * objects. save stores the result in the shared data manager and closes the screen;
 * getTextCombineProgram feeds a send event whose replies arrive as EventBus events between
 * registration in onCreate and unregistration in onDestroy.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.RotateItemBinding;
import com.dorvevo.led1248.databinding.TextEditCoolledudActivityBinding;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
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
 * The activity is the listener for its own mode, frame and colour chooser dialogs, its seek bars
 * and its notice dialog. Each callback therefore writes straight into the editor fields below, and
 * those fields are the single source for preview, save and send.
 */
public class TextEditCoolledudActivity extends BaseActivity
        implements View.OnClickListener, CoolledudModeChooseDialog.ModeChooseListener
        , CoolledudFrameChooseDialog.FrameChooseListener, SeekBar.OnSeekBarChangeListener
        , CoolledudColorChooseDialog.ColorChooseListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    /**
     * The intent keys are prefixed with the simple class name, for example
     * "TextEditCoolledudActivity_COLUMN". Both start overloads write these keys and onCreate reads
     * them back.
     */
    private static final String TAB = TextEditCoolledudActivity.class.getSimpleName();
    private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";
    private static final String TEMPLATE_CONTENT_INDEX = TAB + "_TEMPLATE_CONTENT_INDEX";
    private static final String COLUMN = TAB + "_COLUMN";
    private static final String ROW = TAB + "_ROW";

    /**
     * True means the text carries per-character colours in the custom colour content; false means
     * it uses the auto colour content instead. save and getTextCombineProgram keep exactly one of
     * the two contents non-null according to this flag.
     */
    boolean isCustomColorSet = true;
    /**
     * The auto colour type and speed are handed to the colour dialog and written into the auto
     * colour content when the flag above is false.
     */
    int mColorfulIndex = 1;
    int mColorfulSpeed = 230;

    boolean isBold = true;
    /**
     * mRotateIndex is the 1-based position in the rotate list. Values 1 to 4 pair with mRotate
     * values of 0, 90, 180 and 270 degrees.
     */
    int mRotateIndex = 1;
    int mRotate = 0;
    /**
     * The mode is a 1-based index into mode_32_string. The default of 2 also hides the stay-time
     * row, as hideShowStayTimeLayout does for modes 2 and 3.
     */
    int mModeIndex = 2;
    /**
     * Holds the raw seek bar progress. The program stores this value plus 240 and the label shows
     * it plus 1, so the default 7 is saved as 247 and displayed as ": 8".
     */
    int mShowSpeed = 7;
    /**
     * Stay time in seconds, shown with an "s" suffix.
     */
    int mStayTime = 3;

    /**
     * A value of 0 or below means no frame. A positive value is a 1-based index into
     * coolledu_frame_type_string, and the default -1 starts with no frame.
     */
    int mFrameIndex = -1;
    int mFrameType = 1;
    int mFrameSpeed = 230;

    /**
     * Holds the characters and emoji parsed from the input, each with its own colour. It is shared
     * by the preview and the custom colour content, and it is rebuilt by showPreview or replaced
     * by the custom colour dialog.
     */
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;
    TextEditCoolledudActivityBinding mBinding;

    EmojiAdapter mEmojiAdapter;
    RotateAdapter mRotateAdaper;

    /**
     * Panel size taken from the intent. The preview is drawn mColumn - mRow wide; for example, 48
     * columns and 12 rows give a 36-column preview.
     */
    int mColumn;
    int mRow;

    int mTemplateType;
    int mTemplateContentIndex;

    /**
     * These are the program parts loaded from the template in edit mode. save and
     * getTextCombineProgram fill or create them, and they null out whichever parts the current
     * settings exclude.
     */
    DeviceManager.CoolleduTextAutoColorProgramContent mTextAutoColorProgramContent;
    DeviceManager.CoolleduTextCustomColorProgramContent mTextCustomColorProgramContent;
    DeviceManager.CoolleduTextContentProgramContent mTextContentProgramContent;
    DeviceManager.CoolleduFrameProgramContent mFrameItem;
    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;

    /**
     * Opens the editor and also passes a template content index alongside the type and panel size.
     */
    public static void start(Activity activity, int TEMPLATE_TYPE, int TEMPLATE_CONTENT_INDEX, int COLUMN, int ROW){
        Intent intent = new Intent(activity, TextEditCoolledudActivity.class);
        intent.putExtra(TextEditCoolledudActivity.TEMPLATE_TYPE, TEMPLATE_TYPE);
        intent.putExtra(TextEditCoolledudActivity.TEMPLATE_CONTENT_INDEX, TEMPLATE_CONTENT_INDEX);
        intent.putExtra(TextEditCoolledudActivity.COLUMN,  COLUMN);
        intent.putExtra(TextEditCoolledudActivity.ROW,  ROW);
        activity.startActivity(intent);
    }

    /**
     * Opens the editor without a content index, so mTemplateContentIndex keeps its default of 0.
     */
    public static void start(Activity activity, int TEMPLATE_TYPE, int COLUMN, int ROW){
        Intent intent = new Intent(activity, TextEditCoolledudActivity.class);
        intent.putExtra(TextEditCoolledudActivity.TEMPLATE_TYPE, TEMPLATE_TYPE);
        intent.putExtra(TextEditCoolledudActivity.COLUMN,  COLUMN);
        intent.putExtra(TextEditCoolledudActivity.ROW,  ROW);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing these two window flags lets the window take focus and talk to the soft
        // keyboard. ADJUST_RESIZE then shrinks the layout when the keyboard opens instead of
        // covering the input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = TextEditCoolledudActivityBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());
        // Registration here pairs with unregistration in onDestroy, so the onEvent handlers
        // receive device progress and response events only while the screen exists.
        EventAgent.register(this);

        // The hasExtra guards mean a missing extra leaves the field at 0 rather than at the
        // default given to getIntExtra. Callers therefore need to pass both COLUMN and ROW.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 36);
        }

        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 12);
        }

        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }

        if (getIntent().hasExtra(TEMPLATE_CONTENT_INDEX)) {
            mTemplateContentIndex = getIntent().getIntExtra(TEMPLATE_CONTENT_INDEX, -1);
        }

        // Template types three and four read the same shared combine program. Any other type
        // leaves mTextCombineProgram null, so the screen opens in add mode with the field
        // defaults.
        if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE){
            mTextCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
        }else if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
            mTextCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
        }

        // A loaded program with a text item puts the screen in edit mode. Every setting below is
        // overwritten only from the parts that are present, and absent parts keep the field
        // defaults.
        if (mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
            mBinding.titleTv.setTextById(R.string.edit_text);

            mTextAutoColorProgramContent = mTextCombineProgram.textItem.textAutoColorProgramContent;
            mTextCustomColorProgramContent = mTextCombineProgram.textItem.textCustomColorProgramContent;
            if (mTextCustomColorProgramContent != null) {
                mTextEmoji32Items = mTextCustomColorProgramContent.textEmoji32Items;
            }

            mTextContentProgramContent = mTextCombineProgram.textItem.textContentProgramContent;
            mFrameItem = mTextCombineProgram.textItem.frameItem;

            // The colour mode is inferred from which content exists rather than stored separately.
            isCustomColorSet = mTextCustomColorProgramContent != null;

            if (mTextAutoColorProgramContent != null) {
                mColorfulIndex = mTextAutoColorProgramContent.autoColorType;
                mColorfulSpeed = mTextAutoColorProgramContent.speed;
            }

            if (mTextContentProgramContent != null) {
                isBold = mTextContentProgramContent.isTextBold;
                mRotate = mTextContentProgramContent.textRotate;
                mModeIndex = mTextContentProgramContent.mode;
                // Reverses the +240 offset applied when saving, so a stored speed of 247 becomes
                // seek bar progress 7.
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

        // The text preview and the frame overlay use the same grid: mColumn - mRow columns wide
        // and 12 rows high.
        mBinding.text16DrawView.setColumnRow(mColumn - mRow, 12);

        mBinding.frameView.setColumnRow(mColumn - mRow, 12);

        if (isCustomColorSet) {
            mBinding.colorInfoTv.setText(R.string.custom_color);
        } else {
            mBinding.colorInfoTv.setText(R.string.colorful_color);
        }

        mEmojiAdapter = new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> emotions = TextEmojiManagerCoolLEDUD.getInstance().getEmotions();
        if (emotions != null) {
            emotions.size();
        }
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();
        // Tapping an emoji inserts the matching emotion into the input through
        // TextEmojiManagerCoolLEDUD. It also shows the save icon so the user can confirm the edit.
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBinding.saveIv.setVisibility(View.VISIBLE);
                TextEmojiManagerCoolLEDUD.getInstance();
                TextEmojiManagerCoolLEDUD.setTextWithEmotion(position, mBinding.inputEt, mEmojiAdapter.getItem(position));
            }
        });
        // The emoji grid and the keyboard alternate: checking the box shows the grid and closes
        // the keyboard, and unchecking reverses this. The save icon appears only when there is
        // non-blank text to confirm.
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

        mBinding.boldCb.setChecked(isBold);
        // Bold takes effect at once through updatePreView, which restyles the existing items
        // without re-reading the input.
        mBinding.boldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBold = isChecked;
                updatePreView();
            }
        });

        // A horizontal list of rotation choices, with spacing added by GridSpaceItemDecoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rotateRv.setLayoutManager(linearLayoutManager);
        mBinding.rotateRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRotateAdaper = new RotateAdapter();
        String[] stringArray = CoolLED.getInstance().getResources().getStringArray(R.array.rotate_angle);
        // Adds one item per entry of the rotate_angle array. Each item's index is 1-based, so the
        // first entry is index 1.
        for (int i = 0, len = stringArray.length; i < len; i++) {
            mRotateAdaper.addData(new RotateItem(R.array.rotate_angle, i + 1));
        }

        mBinding.rotateRv.setAdapter(mRotateAdaper);
        mRotateAdaper.notifyDataSetChanged();
        // The click receives the 1-based item index, while the adapter selection is 0-based, hence
        // index - 1. Indexes 1 to 4 map to 0, 90, 180 and 270 degrees; any other index leaves
        // mRotate unchanged.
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
        // Maps the loaded rotation back to a list position. An angle outside 0, 90, 180 and 270
        // leaves mRotateIndex at its default of 1.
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
        // The guard skips the label for indexes of 0 or below, which would otherwise look up array
        // position -1.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        hideShowStayTimeLayout(mModeIndex);

        // The speed label shows progress + 1, so seek bar progress 0 reads ": 1".
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);

        mBinding.frameChooseLayout.setOnClickListener(this);
        // A positive frame index both labels the choice and draws the frame overlay. Otherwise the
        // "no frame" text is shown and the overlay is cleared.
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }

        // In custom colour mode, the input is rebuilt from the saved emoji items and the preview
        // is redrawn from those same items. The pattern matches emoji tokens written as "i"
        // followed by three digits from 000 to 119.
        if (isCustomColorSet) {
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                String regEx_img = "i0[0-9]{2}|i10[0-9]|i11[0-9]";
                TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items
                        , regEx_img);
            }
            updatePreView();
        } else {
            // In auto colour mode, showPreview runs first so that it creates mTextEmoji32Items
            // from the stored plain content. The input is then filled from those freshly parsed
            // items.
            if (mTextContentProgramContent != null) {
                showPreview(mTextContentProgramContent.content);
            }
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                String regEx_img = "i0[0-9]{2}|i10[0-9]|i11[0-9]";
                TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items
                        , regEx_img);
            }
        }

        // With text already present, the send area is hidden and the caret is placed after the
        // last character.
        String input = mBinding.inputEt.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.inputEt.setSelection(input.length());
        }

        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        // Gaining focus switches the input to multi-line editing and shows the save icon used to
        // confirm the text.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any change made to s inside afterTextChanged calls this watcher again, so each
            // delete below re-enters this method.
            @Override
            public void afterTextChanged(Editable s) {
                // input is limited to 150 characters
                if (s.length() > 150) {
                    int selectEnd = 150;
                    while (selectEnd < s.length()) {
                        if (selectEnd == s.length() - 1) {
                            CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                        }
                        s.delete(selectEnd, selectEnd + 1);
                        selectEnd++;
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
     * Each program progress event updates the progress dialog with a label built from the program
     * number and the progress value from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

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
            //设备无响应，重启设备
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // The progress dialog closes 1.5 seconds after every response, including unhandled codes.
        // Posting the closing step on the root view runs it on the main thread.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }

    /**
     * Builds the program that the send button transmits, using the same assembly as save. Unlike
     * save, it does not re-parse the input into emoji items, store anything in the data manager,
     * or close the screen. It returns the combine program held in the field.
     */
    private DeviceManager.CoolleduTextCombineProgram getTextCombineProgram(){
        // Only non-blank input rebuilds the parts. With blank input, whatever parts were already
        // loaded pass through to the combine step unchanged.
        String input = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            if(mTextContentProgramContent == null){
                mTextContentProgramContent = new DeviceManager.CoolleduTextContentProgramContent();
            }
            mTextContentProgramContent.content = input;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            // Re-applies the 240 offset to the seek bar value, so progress 7 is stored as 247.
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;
            // Template type three places the text from column 12, and type four places it from
            // column 0; both use a width of mColumn - 12 and a height of 12. With 48 columns, type
            // three covers columns 12 to 47 and type four covers columns 0 to 35. Other types keep
            // whatever placement the content already had.
            if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                mTextContentProgramContent.startRow = 0;
                mTextContentProgramContent.startColumn = 12;
                mTextContentProgramContent.showHeight = 12;
                mTextContentProgramContent.showWidth = mColumn - 12;
                mTextContentProgramContent.textSize = 12;
            }else if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
                mTextContentProgramContent.startRow = 0;
                mTextContentProgramContent.startColumn = 0;
                mTextContentProgramContent.showHeight = 12;
                mTextContentProgramContent.showWidth = mColumn - 12;
                mTextContentProgramContent.textSize = 12;
            }
            // Exactly one colour content survives. The chosen one copies its placement from the
            // text content so every part covers the same area, and the other is set to null.
            if (isCustomColorSet) {
                if(mTextCustomColorProgramContent == null){
                    mTextCustomColorProgramContent = new DeviceManager.CoolleduTextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = input;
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
                if(mTextAutoColorProgramContent == null){
                    mTextAutoColorProgramContent = new DeviceManager.CoolleduTextAutoColorProgramContent();
                }
                mTextAutoColorProgramContent.autoColorType = mColorfulIndex;
                mTextAutoColorProgramContent.speed = mColorfulSpeed;
                mTextAutoColorProgramContent.startRow =  mTextContentProgramContent.startRow;
                mTextAutoColorProgramContent.startColumn =  mTextContentProgramContent.startColumn;
                mTextAutoColorProgramContent.showHeight =  mTextContentProgramContent.showHeight;
                mTextAutoColorProgramContent.showWidth =  mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent = null;
            }
            // A frame part exists only for a positive frame index and uses the same placement
            // rules as the text. With no frame chosen, the frame part is removed.
            if(mFrameIndex > 0){
                if(mFrameItem == null){
                    mFrameItem = new DeviceManager.CoolleduFrameProgramContent();
                }
                mFrameItem.frameType = mFrameIndex;
                mFrameItem.frameShowType = mFrameType;
                mFrameItem.speed = mFrameSpeed;
                if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 12;
                    mFrameItem.showHeight = 12;
                    mFrameItem.showWidth = mColumn - 12;
                }else if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 0;
                    mFrameItem.showHeight = 12;
                    mFrameItem.showWidth = mColumn - 12;
                }
            }else{
                mFrameItem = null;
            }
        }

        // An existing text item is updated in place, with each part set to its current field
        // value, including null.
        if(mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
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
            if(mTextContentProgramContent != null){
                mTextCombineProgram.textItem.textContentProgramContent = mTextContentProgramContent;
            }else{
                mTextCombineProgram.textItem.textContentProgramContent = null;
            }
            if(mFrameItem != null){
                mTextCombineProgram.textItem.frameItem = mFrameItem;
            }else{
                mTextCombineProgram.textItem.frameItem = null;
            }
        }else{
            // A new program is stored in the field, so later calls take the update branch above
            // instead of creating another one.
            mTextCombineProgram = new DeviceManager.CoolleduTextCombineProgram();
            mTextCombineProgram.textItem = new DeviceManager.CoolleduTextItem();
            if(mTextAutoColorProgramContent != null){
                mTextCombineProgram.textItem.textAutoColorProgramContent = mTextAutoColorProgramContent;
            }
            if(mTextCustomColorProgramContent != null){
                mTextCombineProgram.textItem.textCustomColorProgramContent = mTextCustomColorProgramContent;
            }
            if(mTextContentProgramContent != null){
                mTextCombineProgram.textItem.textContentProgramContent = mTextContentProgramContent;
            }
            if(mFrameItem != null){
                mTextCombineProgram.textItem.frameItem = mFrameItem;
            }
        }
        return mTextCombineProgram;
    }

    /**
     * Assembles the program like getTextCombineProgram, then stores it for template types three
     * and four and closes the screen. Blank input only shows a notice and keeps the screen open.
     */
    private void save(){
        String input = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            if(mTextContentProgramContent == null){
                mTextContentProgramContent = new DeviceManager.CoolleduTextContentProgramContent();
            }
            mTextContentProgramContent.content = input;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;
            // Placement is the same with or without a frame. textSize is 12 in every branch.
            // getTextCombineProgram() always uses 12.
            if(mFrameIndex <= 0) {
                if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 12;
                    mTextContentProgramContent.showHeight = 12;
                    mTextContentProgramContent.showWidth = mColumn - 12;
                    mTextContentProgramContent.textSize = 12;
                }else if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = 12;
                    mTextContentProgramContent.showWidth = mColumn - 12;
                    mTextContentProgramContent.textSize = 12;
                }
            }else{
                if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 12;
                    mTextContentProgramContent.showHeight = 12;
                    mTextContentProgramContent.showWidth = mColumn - 12;
                    mTextContentProgramContent.textSize = 12;
                }else if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = 12;
                    mTextContentProgramContent.showWidth = mColumn - 12;
                    mTextContentProgramContent.textSize = 12;
                }
            }

            // showPreview(input) runs before the items are copied, so the custom content receives
            // items parsed from the current input, with colours carried over, rather than stale
            // ones.
            if (isCustomColorSet) {
                if(mTextCustomColorProgramContent == null){
                    mTextCustomColorProgramContent = new DeviceManager.CoolleduTextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = input;
                showPreview(input);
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
                if(mTextAutoColorProgramContent == null){
                    mTextAutoColorProgramContent = new DeviceManager.CoolleduTextAutoColorProgramContent();
                }
                mTextAutoColorProgramContent.autoColorType = mColorfulIndex;
                mTextAutoColorProgramContent.speed = mColorfulSpeed;
                mTextAutoColorProgramContent.startRow =  mTextContentProgramContent.startRow;
                mTextAutoColorProgramContent.startColumn =  mTextContentProgramContent.startColumn;
                mTextAutoColorProgramContent.showHeight =  mTextContentProgramContent.showHeight;
                mTextAutoColorProgramContent.showWidth =  mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent = null;
            }
            if(mFrameIndex > 0){
                if(mFrameItem == null){
                    mFrameItem = new DeviceManager.CoolleduFrameProgramContent();
                }
                mFrameItem.frameType = mFrameIndex;
                mFrameItem.frameShowType = mFrameType;
                mFrameItem.speed = mFrameSpeed;
                if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 12;
                    mFrameItem.showHeight = 12;
                    mFrameItem.showWidth = mColumn - 12;
                }else if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 0;
                    mFrameItem.showHeight = 12;
                    mFrameItem.showWidth = mColumn - 12;
                }
            }else{
                mFrameItem = null;
            }

            if(mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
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
                if(mTextContentProgramContent != null){
                    mTextCombineProgram.textItem.textContentProgramContent = mTextContentProgramContent;
                }else{
                    mTextCombineProgram.textItem.textContentProgramContent = null;
                }
                if(mFrameItem != null){
                    mTextCombineProgram.textItem.frameItem = mFrameItem;
                }else{
                    mTextCombineProgram.textItem.frameItem = null;
                }
            }else{
                mTextCombineProgram = new DeviceManager.CoolleduTextCombineProgram();
                mTextCombineProgram.textItem = new DeviceManager.CoolleduTextItem();
                if(mTextAutoColorProgramContent != null){
                    mTextCombineProgram.textItem.textAutoColorProgramContent = mTextAutoColorProgramContent;
                }
                if(mTextCustomColorProgramContent != null){
                    mTextCombineProgram.textItem.textCustomColorProgramContent = mTextCustomColorProgramContent;
                }
                if(mTextContentProgramContent != null){
                    mTextCombineProgram.textItem.textContentProgramContent = mTextContentProgramContent;
                }
                if(mFrameItem != null){
                    mTextCombineProgram.textItem.frameItem = mFrameItem;
                }
            }

            // Only template types three and four write back to the shared data manager, but the
            // screen closes for every type.
            if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE){
                TemplateCoolledudThreeFourDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
            }else if(mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
                TemplateCoolledudThreeFourDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
            }
            finish();

        } else {
            // A blank input keeps the user on the screen with a prompt to add content.
            NoticeDialog.showDialog(this
                    , R.string.please_add_program_content, false, true);
        }
    }

    /**
     * The back key goes through the same unsaved-content check as the exit button.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * These two callbacks come from the dialog opened by exit: cancel discards the changes and
     * closes, while confirm tries to save.
     */
    @Override
    public void onCancelClick(NoticeDialog dialog) {
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        // save closes the screen only when the input is not blank; otherwise it shows its own
        // notice.
        save();
    }

    private void exit() {
        // A non-empty preview is treated as unsaved work and triggers a save-or-discard prompt; an
        // empty preview closes the screen directly.
        if (!mBinding.text16DrawView.isEmpty()) {
            NoticeDialog.showDialog(this
                    , R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.color_choose_layout:
                CoolledudColorChooseDialog.showDialog(this, isCustomColorSet, mTextEmoji32Items, mColorfulIndex, mColorfulSpeed, this);
                break;

            case R.id.exit_btn:
                exit();
                break;

            case R.id.frame_choose_layout:
                CoolledudFrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;

            case R.id.input_et:
                mBinding.saveIv.setVisibility(View.VISIBLE);
                // On Android Q and later, a single-line input is switched back to multi-line
                // editing when tapped, with the caret moved to the end of any text.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mBinding.inputEt.isSingleLine()){
                    mBinding.inputEt.setSingleLine(false);
                    String input = mBinding.inputEt.getText().toString();
                    if (!TextUtils.isEmpty(input)) {
                        mBinding.inputEt.setSelection(input.length());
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

            case R.id.save_iv:
                // The save icon confirms the typed text. Blank input collapses the editor and
                // clears the preview. Text of up to 150 characters collapses the editor and
                // redraws the preview through showPreview.
                String input = mBinding.inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    mBinding.sendLayout.setVisibility(View.GONE);
                    mBinding.text16DrawView.clear();
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleKeyBoard(false);
                } else {
                    mBinding.sendLayout.setVisibility(View.VISIBLE);
                    // Over 150 characters, the send area is shown but the editor stays open and
                    // the preview is not redrawn.
                    if (input.length() > 150) {
                        CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                    } else {
                        mBinding.saveIv.setVisibility(View.GONE);
                        mBinding.inputEt.setSingleLine(true);
                        toggleEmoji(false);
                        toggleKeyBoard(false);
                        showPreview(input);
                    }
                }
                break;

            case R.id.send_btn:
                // Sending requires a connected device and a non-empty preview. The progress dialog
                // opened here is closed by the ResponseEvent handler.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (mBinding.text16DrawView.isEmpty()) {
                        NoticeDialog.showDialog(this
                                , R.string.please_add_program_content, false, true);
                    } else {
                        showProgressDialog(null, null, false, false);
                        // The device event takes a list of programs. Here it holds one program
                        // containing one combine program built from the current settings.
                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                        DeviceManager.CoolleduProgram coolleduProgram = new DeviceManager.CoolleduProgram();
                        coolleduProgram.combinePrograms = new ArrayList<>();


                        DeviceManager.CoolleduTextCombineProgram combineProgram = getTextCombineProgram();
                        coolleduProgram.combinePrograms.add(combineProgram);
                        programs.add(coolleduProgram);

                        // A positive drive state selects the event variant that carries that
                        // state; otherwise the plain program data event is posted.
                        if(DriveContentActivity.mDriveState > 0){
                            EventAgent.post(new DeviceManager.SetDriveStateCoolleduProgramDataEvent(programs, DriveContentActivity.mDriveState));
                        }else{
                            EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                        }
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;

        }
    }

    /**
     * Re-parses input into emoji items, styles and colours them, and draws the preview.
     * mTextEmoji32Items is replaced, so later saves and sends use these new items.
     */
    public void showPreview(String input) {
        List<TextEmojiManager.TextEmoji32Item> lastItems = new ArrayList<>();
        // Stays -1 when there were no earlier items; otherwise it takes the previous items' auto
        // colour type and keeps a copy of those items for colouring.
        int autoColorType = -1;
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            autoColorType = mTextEmoji32Items.autoColorType;
            lastItems.addAll(mTextEmoji32Items.textEmojiItems);
        }

        List<TextEmojiManager.TextEmoji32Item> textEmojiItems = TextEmojiManagerCoolLEDUD.getInstance().getTextEmojiItems(input
                , "i0[0-9]{2}|i10[0-9]|i11[0-9]");

        // Each item takes size 12 and the current rotation and bold setting, so its style matches
        // the container.
        mTextEmoji32Items = new TextEmojiManager.TextEmoji32Items(textEmojiItems, mModeIndex, isBold, mRotate, autoColorType);
        for(TextEmojiManager.TextEmoji32Item item : mTextEmoji32Items.textEmojiItems){
            item.textSize = 12;
            item.rotate = mRotate;
            item.isBold = isBold;
        }

        // A non-negative type cycles a seven-colour palette, offset by the type. For example, with
        // type 2, item 0 gets palette colour 2, item 4 gets colour 6, and item 5 wraps to (5 + 2)
        // % 7 = 0.
        if (autoColorType >= 0) {
            TextColorAdapter adapter = new TextColorAdapter();
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));

            for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                int index = (i + autoColorType) % adapter.getCount();
                mTextEmoji32Items.textEmojiItems.get(i).color = adapter.getItem(index).color;
            }
        } else {
            // keep the colors of the previous items
            if(mTextEmoji32Items.textEmojiItems.size() > lastItems.size()){
                // The new text is longer, so only the first lastItems.size() items copy earlier
                // colours. For example, with 5 new and 3 old items, positions 0 to 2 take the old
                // colours and positions 3 and 4 keep the parser's colours.
                for(int i = 0; i < lastItems.size(); i++){
                    mTextEmoji32Items.textEmojiItems.get(i).color = lastItems.get(i).color;
                }
            }else{
                // The new text is not longer, so every new item copies the colour at the same
                // position in the old list.
                for(int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++){
                    mTextEmoji32Items.textEmojiItems.get(i).color = lastItems.get(i).color;
                }
            }
        }

        // The preview is drawn mColumn - mRow columns wide and mRow rows high, using the shared
        // font instance.
        mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, mRow);
    }

    /**
     * Restyles the existing items with the current mode, bold and rotation, then redraws. It does
     * not re-read the input, and it does nothing when there are no items.
     */
    private void updatePreView() {
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mTextEmoji32Items.mode = mModeIndex;
            mTextEmoji32Items.isBold = isBold;
            mTextEmoji32Items.rotate = mRotate;
            for(TextEmojiManager.TextEmoji32Item item : mTextEmoji32Items.textEmojiItems){
                item.textSize = 12;
                item.rotate = mRotate;
                item.isBold = isBold;
            }

            mBinding.text16DrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn - mRow, mRow);
        }
    }

    /**
     * Modes 2 and 3 hide the stay-time controls; every other mode shows them.
     */
    private void hideShowStayTimeLayout(int mode) {
        if (mode == 2 || mode == 3) {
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

    @Override
    public void onAutoColorChoose(boolean isCustomColorSet, int colorfulIndex, int colorfulSpeed) {
        mBinding.colorInfoTv.setText(R.string.colorful_color);

        this.isCustomColorSet = isCustomColorSet;

        this.mColorfulIndex = colorfulIndex;
        this.mColorfulSpeed = colorfulSpeed;
    }

    @Override
    public void onCustomChoose(boolean isCustomColorSet, TextEmojiManager.TextEmoji32Items textEmoji32Items) {
        mBinding.colorInfoTv.setText(R.string.custom_color);

        this.isCustomColorSet = isCustomColorSet;

        this.mTextEmoji32Items = textEmoji32Items;
        updatePreView();
    }

    @Override
    public void onModeChoose(int modeIndex) {
        mModeIndex = modeIndex;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        if (modeIndex >= 6) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.developing_and_wait));
        }
        updatePreView();

        hideShowStayTimeLayout(mModeIndex);
    }

    @Override
    public void onFrameChoose(int frameIndex, int frameType, int frameSpeed) {
        this.mFrameIndex = frameIndex;
        this.mFrameType = frameType;
        this.mFrameSpeed = frameSpeed;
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

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * A rotation choice is a string array resource plus a 1-based position in that array.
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
     * The list adapter for rotation choices. It highlights the item at the 0-based selected
     * position and reports clicks with the item's 1-based index.
     */
    static class RotateAdapter extends BaseRecyclerAdapter<RotateItem> {
        private OnItemClickListener mOnItemClickListener;
        private int selectedIndex = -1;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * Redraws the whole list so the old highlight is removed and the new one drawn. The
         * initial value of -1 matches no row.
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
            RotateItemHolder itemHolder = (RotateItemHolder) holder;
            // Only the row whose position equals selectedIndex gets the selected background; every
            // other row is set transparent so reused views lose an old highlight.
            if (position == selectedIndex) {
                itemHolder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                itemHolder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            // The label reads entry index - 1 of the array, because item indexes start at 1.
            itemHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            itemHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the 1-based index, which the activity maps to degrees and turns
                        // back into a 0-based selection.
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the number of items held by BaseRecyclerAdapter.
            return getCount();
        }

        static class RotateItemHolder extends RecyclerView.ViewHolder {
            AppTextView tv;

            RotateItemHolder(RotateItemBinding binding) {
                super(binding.getRoot());
                tv = binding.tv;
            }
        }

        public interface OnItemClickListener {
            void onItemClick(int index);
        }
    }
}
