/*
 * Edits the text item of a combined LED program for template types THREE and FOUR. onCreate takes
 * the current TextCombineProgram from TemplateThreeDataManager or TemplateFourDataManager, copies
 * its text, color, rotation, mode, speed and frame settings into the activity's fields, and seeds
 * the widgets from them. Widget changes and the color, mode and frame dialogs update those fields
 * and redraw textDrawView and frameView. save() and getTextCombineProgram() turn the fields back
 * into text, color and frame parts placed in an area mColumn - mRow wide; save() stores the result
 * in the data manager and closes, while the send button wraps it in a Program and posts a
 * ProgramDataEvent. Send progress and device responses come back on the main thread through
 * EventAgent, which is registered in onCreate and unregistered in onDestroy.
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
import com.dorvevo.led1248.databinding.TextEdit1696PlusActivityBinding;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.ColorChooseDialog;
import com.dorvevo.led1248.light.coolledm.FrameChooseDialog;
import com.dorvevo.led1248.light.coolledm.ModeChooseDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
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
 * The activity is itself the listener for clicks, both seek bars and the mode, frame, color and
 * notice dialogs. Each dialog therefore reports its choice straight into the fields below, and
 * those fields are the single source that save() and getTextCombineProgram() read.
 */
public class TextEdit1696PlusActivity extends BaseActivity implements View.OnClickListener, ModeChooseDialog.ModeChooseListener, FrameChooseDialog.FrameChooseListener, SeekBar.OnSeekBarChangeListener, ColorChooseDialog.ColorChooseListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    private static final String TAB = "TextEdit1696PlusActivity";
    /**
     * Intent extra keys written by the start methods. Each carries the class name as a prefix.
     */
    private static final String TEMPLATE_TEXT_INDEX = "TextEdit1696PlusActivity_TEMPLATE_TEXT_INDEX";
    private static final String TEMPLATE_TYPE = "TextEdit1696PlusActivity_TEMPLATE_TYPE";
    private static final String COLUMN = "TextEdit1696PlusActivity_COLUMN";
    private static final String ROW = "TextEdit1696PlusActivity_ROW";
    TextEdit1696PlusActivityBinding mBinding;
    int mTemplateTextIndex = -1;
    int mTemplateType;
    /**
     * Panel size from the Intent. The text view, the frame view and every layout width use mColumn
     * - mRow, so with 112 columns and 16 rows the editable area is 96 wide and 16 high.
     */
    int mColumn;
    int mRow;
    /**
     * Parts of the text item being edited. After save() exactly one of the auto color and custom
     * color parts is kept, chosen by isCustomColorSet, and the frame part exists only when
     * mFrameIndex is above 0.
     */
    DeviceManager.TextAutoColorProgramContent mTextAutoColorProgramContent;
    DeviceManager.TextContentProgramContent mTextContentProgramContent;
    DeviceManager.TextCustomColorProgramContent mTextCustomColorProgramContent;
    DeviceManager.FrameProgramContent mFrameItem;
    /**
     * Per-character items (text and emoji codes with their colors) that drive the preview.
     * showPreview rebuilds them from text, onCustomChoose replaces them with the dialog's items,
     * and save() copies them into the custom color part.
     */
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;
    /**
     * Null until onCreate finds one in the template's data manager or getTextCombineProgram or
     * save() creates a new one.
     */
    DeviceManager.TextCombineProgram mTextCombineProgram;
    EmojiAdapter mEmojiAdapter;
    //彩色或自定义色彩
    boolean isCustomColorSet = true;
    /**
     * Color-cycle type and speed used only when isCustomColorSet is false. onCreate overwrites
     * them from an existing auto color part and onAutoColorChoose from the color dialog.
     */
    int mColorfulIndex = 1;
    int mColorfulSpeed = 230;

    //加粗和旋转角度
    boolean isBold = true;
    /**
     * mRotateIndex is the 1-based rotation button (1 to 4) and mRotate the matching angle in
     * degrees: 1 gives 0, 2 gives 90, 3 gives 180 and 4 gives 270.
     */
    int mRotateIndex = 1;
    int mRotate = 0;
    RotateAdapter mRotateAdaper;
    //模式及速度、停留时间
    int mModeIndex = 2;
    /**
     * Seek bar progress for show speed. The program stores mShowSpeed + 240, so the default 7 is
     * saved as 247 and labelled ": 8" on screen.
     */
    int mShowSpeed = 7;
    /**
     * Stay time in seconds. Its controls are hidden for mode indexes 2 and 3.
     */
    int mStayTime = 3;
    //是否有边框及类型和速度
    int mFrameIndex = -1;
    /**
     * mFrameIndex of 0 or less means no frame. Above 0 it is a 1-based index into
     * R.array.frame_32_type_string, and it also switches the text to the 14-row layout.
     */
    int mFrameType = 1;
    int mFrameSpeed = 230;

    /**
     * Opens the editor for a template type and panel size. Only TYPE_THREE and TYPE_FOUR load an
     * existing program and size the views.
     */
    public static void start(Activity activity, int templateType,int column,int row) {
        Intent intent = new Intent(activity, TextEdit1696PlusActivity.class);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    /**
     * Same as the other overload, with the template text index added to the Intent.
     */
    public static void start(Activity activity, int templateType, int templateTextIndex,int column,int row) {
        Intent intent = new Intent(activity, TextEdit1696PlusActivity.class);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        intent.putExtra(TEMPLATE_TEXT_INDEX, templateTextIndex);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    /**
     * Setup runs in a fixed order. First the program is loaded and its parts are copied into
     * fields. Then the fields are pushed into the widgets. Then the preview and the input text are
     * rebuilt. Only after that are the focus listener and the length-limit watcher attached, so
     * restoring saved text does not run them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing these flags lets the window take focus and talk to the soft keyboard, and
        // ADJUST_RESIZE shrinks the layout while the keyboard is open.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = TextEdit1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Must be registered before any send so that Progress32Event and ResponseEvent reach the
        // onEvent methods. onDestroy unregisters.
        EventAgent.register(this);

        // Each size and type extra is read only when present. Without it the field keeps its
        // initial 0.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }
        // Only these two template types have a data manager here. For any other type
        // mTextCombineProgram stays null and the screen opens as a new text.
        if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
            mTextCombineProgram = TemplateThreeDataManager.getInstance().getTextCombineProgram();
        } else if(mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
            mTextCombineProgram = TemplateFourDataManager.getInstance().getTextCombineProgram();
        }

        // An existing text item switches the title to edit mode and seeds the fields from its
        // parts. A missing part leaves that group of fields at its defaults.
        if (mTextCombineProgram != null && mTextCombineProgram.textItem != null) {
            mBinding.titleTv.setTextById(R.string.edit_text);
            mTextAutoColorProgramContent = mTextCombineProgram.textItem.textAutoColorProgramContent;
            mTextCustomColorProgramContent = mTextCombineProgram.textItem.textCustomColorProgramContent;
            if (mTextCustomColorProgramContent != null) {
                mTextEmoji32Items = mTextCustomColorProgramContent.textEmoji32Items;
            }
            mTextContentProgramContent = mTextCombineProgram.textItem.textContentProgramContent;
            mFrameItem = mTextCombineProgram.textItem.frameItem;
            // The color mode follows which part exists. A custom color part means custom;
            // otherwise it is colorful, even when the auto color part is also missing.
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
                // The stored speed carries the 240 offset that getTextCombineProgram and save()
                // add, so a stored 247 becomes progress 7.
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

        // Both views get width mColumn - mRow and height mRow. For example, 112 columns and 16
        // rows give a 96 by 16 area. Other template types leave the views unsized.
        if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
            mBinding.textDrawView.setColumnRow(mColumn - mRow,mRow);
            mBinding.frameView.setColumnRow(mColumn - mRow,mRow);
        } else if(mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
            mBinding.textDrawView.setColumnRow(mColumn - mRow,mRow);
            mBinding.frameView.setColumnRow(mColumn - mRow,mRow);
        }

        if (isCustomColorSet) {
            mBinding.colorInfoTv.setText(R.string.custom_color);
        } else {
            mBinding.colorInfoTv.setText(R.string.colorful_color);
        }
        //emoji
        mEmojiAdapter = new EmojiAdapter(this);
        // The adapter is cleared before the TextEmojiManager32128 emotions are added, so the grid
        // holds only that set.
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> emotions = TextEmojiManager32128.getInstance().getEmotions();
        if (emotions != null && emotions.size() > 0) {
        }
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();

        // A tapped emoji is handed with its position and the input field to TextEmojiManager32128.
        // The save icon is shown so the changed text can be committed to the preview.
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBinding.saveIv.setVisibility(View.VISIBLE);
                TextEmojiManager32128.getInstance().setTextWithEmotion(position, mBinding.inputEt, mEmojiAdapter.getItem(position));
            }
        });
        // Checking the box swaps the keyboard for the emoji grid, and unchecking swaps back. The
        // save icon appears only when the input holds non-blank text.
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

        //颜色
        mBinding.colorChooseLayout.setOnClickListener(this);
        //加粗
        mBinding.boldCb.setChecked(isBold);
        // A bold change restyles and redraws the existing preview items without rebuilding them
        // from the input text.
        mBinding.boldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBold = isChecked;
                updatePreView(mFrameIndex);
            }
        });
        //旋转
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The orientation is set on the manager after it is attached to the view but before the
        // adapter is set, so the rotation buttons lay out horizontally.
        mBinding.rotateRv.setLayoutManager(manager);
        mBinding.rotateRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        //水平移动
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRotateAdaper = new RotateAdapter();
        // Only the number of entries in R.array.rotate_angle is used here. Each button stores its
        // 1-based position, and the adapter later reads label position - 1 from the same array.
        String[] angles = CoolLED.getInstance().getResources().getStringArray(R.array.rotate_angle);
        for (int i = 0; i < angles.length; i++) {
            mRotateAdaper.addData(new RotateItem(R.array.rotate_angle, (i + 1)));
        }
        mBinding.rotateRv.setAdapter(mRotateAdaper);
        mRotateAdaper.notifyDataSetChanged();
        // The callback receives the 1-based index, while the adapter highlight is 0-based, hence
        // index - 1. An index outside 1 to 4 still moves the highlight but leaves mRotate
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
        // Maps the loaded angle back to its button. An angle other than 0, 90, 180 or 270 leaves
        // mRotateIndex at its default 1 while mRotate keeps the loaded value.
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
        // mModeIndex is 1-based into R.array.mode_32_string. A value of 0 or less leaves the label
        // as laid out.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        hideShowStayTimeLayout(mModeIndex);

        //速度和时间
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        // Both progress values are set before the seek bar listener is attached, so
        // onProgressChanged does not run for them; the labels are written directly below instead.
        mBinding.stayTimeSeekBar.setProgress(mStayTime);

        // Show speed is labelled one higher than the progress, so progress 0 reads ": 1".
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");

        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);
        //边框
        mBinding.frameChooseLayout.setOnClickListener(this);
        // The frame label and frameView are drawn from the loaded frame settings, or cleared when
        // there is no frame.
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }
        //展示预览
        //连表情显示
        if (isCustomColorSet) {
            // In custom color mode the stored items, with their own colors, are written back into
            // inputEt and then redrawn. updatePreView does nothing when there are no items.
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
            updatePreView(mFrameIndex);
        } else {
            // In colorful mode showPreview first runs on the stored plain content, which rebuilds
            // mTextEmoji32Items. The input field is then filled from those rebuilt items.
            if (mTextContentProgramContent != null) {
                showPreview(mTextContentProgramContent.content);
            }
            if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
                TextEmojiManager32128.setTextViewWithEmojis(mBinding.inputEt, mTextEmoji32Items, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
        }
        // When restored text is present the send layout is hidden and the cursor is placed after
        // the last character.
        String content = mBinding.inputEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.inputEt.setSelection(content.length());
        }

        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        // Gaining focus switches the field to multi-line editing and shows the save icon that
        // commits the text.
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

            @Override
            public void afterTextChanged(Editable editable) {
                int maxLength = 150;
                // Caps the input at 150 characters, the same limit the save icon checks.
                // Characters from index 150 on are deleted one at a time, with a toast when the
                // loop reaches the last index. Deleting from the Editable here calls
                // afterTextChanged again, so the check reruns on the shortened text.
                if (editable.length() > maxLength) {
                    for (int i = maxLength; i < editable.length(); i++) {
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
     * Unregisters from EventAgent, matching the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
    }

    /**
     * Runs on the main thread for each progress step of a send. It passes the program number text
     * and progressTwo to the base activity's sending display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber),event.progressTwo);
    }

    /**
     * Maps each device response to failure, success or a notice dialog. For every response,
     * including ones not listed, the progress dialog is dismissed 1500 ms later through a post on
     * the root view.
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
        } else if(event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED){
            NoticeDialog.showDialog(this,R.string.device_connected_but_closed,false,true);
        }
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }

    /**
     * 文字内容
     */
    private DeviceManager.TextCombineProgram getTextCombineProgram() {
        // Builds the program to send from the current fields and returns it without storing it in
        // the data manager. If the input is blank, every part update is skipped and the program
        // carries whatever parts it already held.
        String content = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.TextContentProgramContent();
            }
            mTextContentProgramContent.content = content;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            //速度和停留时间
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            // Without a frame the text fills rows 0 to 15 at size 16. With a frame it starts at
            // row 1 with height 14, rows 1 to 14, inside the 16-row frame set below. TYPE_THREE
            // starts at column 16 and TYPE_FOUR at column 0; other types keep the earlier start
            // values.
            if (mFrameIndex <= 0) {
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 16;
                } else if(mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                }
                mTextContentProgramContent.showHeight = 16;
                mTextContentProgramContent.showWidth = mColumn - mRow;
                //无边框
                mTextContentProgramContent.textSize = 16;
            } else {
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 1;
                    mTextContentProgramContent.startColumn = 16;
                } else if(mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    mTextContentProgramContent.startRow = 1;
                    mTextContentProgramContent.startColumn = 0;
                }
                mTextContentProgramContent.showHeight = 14;
                mTextContentProgramContent.showWidth = mColumn - mRow;
                //有边框
                mTextContentProgramContent.textSize = 14;
            }

            // 根据 是否为 自定义颜色 设置要展示的 参数
            if (isCustomColorSet) {
                // In custom color mode the text placement and the current items are copied into
                // the custom color part, and the auto color part is dropped so only one color part
                // is sent.
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.TextCustomColorProgramContent();
                }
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

                mTextAutoColorProgramContent = null;
            } else {
                // In colorful mode only the auto color part is kept. It carries the cycle type and
                // speed plus the same placement as the text part.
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

            // The frame part always covers the full 16 rows from row 0 at the template's start
            // column. With no frame the part is removed.
            if (mFrameIndex > 0) {
                if (mFrameItem == null) {
                    mFrameItem = new DeviceManager.FrameProgramContent();
                }
                mFrameItem.frameType = mFrameIndex;
                mFrameItem.frameShowType = mFrameType;
                mFrameItem.speed = mFrameSpeed;
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 16;
                } else if(mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 0;
                }
                mFrameItem.showHeight = 16;
                mFrameItem.showWidth = mColumn - mRow;
            } else {
                mFrameItem = null;
            }

        }
        // For an existing program every part is overwritten, including with null, so parts removed
        // above also leave the program. For a new program only the non-null parts are attached.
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
            // The new program becomes mTextCombineProgram, so a later send or save updates this
            // same object.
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
     * Assembles the program the same way as getTextCombineProgram. Blank input stops with a notice
     * and nothing is built. Otherwise the result is stored in the template's data manager and the
     * activity finishes.
     */
    private void save() {
        String content = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (mTextContentProgramContent == null) {
                mTextContentProgramContent = new DeviceManager.TextContentProgramContent();
            }
            mTextContentProgramContent.content = content;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            //速度和停留时间
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime = mStayTime;

            if (mFrameIndex <= 0) {
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 16;
                } else if(mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                }
                mTextContentProgramContent.showHeight = 16;
                mTextContentProgramContent.showWidth = mColumn - mRow;
                //无边框
                mTextContentProgramContent.textSize = 16;
            } else {
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    mTextContentProgramContent.startRow = 1;
                    mTextContentProgramContent.startColumn = 16;
                } else if(mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    mTextContentProgramContent.startRow = 1;
                    mTextContentProgramContent.startColumn = 0;
                }
                mTextContentProgramContent.showHeight = 14;
                mTextContentProgramContent.showWidth = mColumn - mRow;
                //有边框
                mTextContentProgramContent.textSize = 14;
            }

            // 根据 是否为 自定义颜色 设置要展示的 参数
            if (isCustomColorSet) {
                if (mTextCustomColorProgramContent == null) {
                    mTextCustomColorProgramContent = new DeviceManager.TextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content = content;
                // showPreview rebuilds mTextEmoji32Items from the saved text before the next line
                // stores them, so the saved items match the saved content. It also redraws the
                // preview.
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

                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 16;
                } else if(mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    mFrameItem.startRow = 0;
                    mFrameItem.startColumn = 0;
                }
                mFrameItem.showHeight = 16;
                mFrameItem.showWidth = mColumn - mRow;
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
            // Only TYPE_THREE and TYPE_FOUR have a data manager to store into. The activity
            // finishes after this check for any type.
            if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                TemplateThreeDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
            } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                TemplateFourDataManager.getInstance().setTextCombineProgram(mTextCombineProgram);
            }
            finish();
        } else {
            // Blank input keeps the activity open and shows a notice.
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        }
    }

    /**
     * Routes the back button through exit(), so a non-empty preview asks before leaving.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Cancel in the dialog opened by exit() leaves without saving.
     */
    @Override
    public void onCancelClick(NoticeDialog noticeDialog) {
        finish();
    }

    /**
     * Confirm in the exit dialog runs save(), which finishes only when the input is not blank.
     */
    @Override
    public void onConfirmClick(NoticeDialog noticeDialog) {
        save();
    }

    /**
     * Asks before leaving only when the preview has content. An empty preview closes at once.
     */
    private void exit() {
        if (!mBinding.textDrawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                exit();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                // Sending needs a connected device and a non-empty preview. The progress dialog
                // stays up until onEvent(ResponseEvent) dismisses it.
                DeviceManager deviceManager = DeviceManager.getInstance();
                if (deviceManager.isDeviceConnectedSuccess()) {
                    if (!mBinding.textDrawView.isEmpty()) {
                        // 显示进度条
                        showProgressDialog(null, null, false, false);

                        //这里要先生成一个 Program
                        List<DeviceManager.Program> programs = new ArrayList<>();
                        // One Program holding a single combine program built from the current
                        // fields, sent as a one-item list.
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        program.combinePrograms.add(getTextCombineProgram());
                        programs.add(program);
                        //发送数据
                        EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            // On Android 10 (Q) and above, a single-line field is switched to multi-line here and
            // the cursor moved to the end before the keyboard opens.
            case R.id.input_et:
                mBinding.saveIv.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mBinding.inputEt.isSingleLine()) {
                    mBinding.inputEt.setSingleLine(false);
                    String text = mBinding.inputEt.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        mBinding.inputEt.setSelection(text.length());
                    }
                }
                toggleKeyBoard(true);
                break;
            // Blank text resets the preview, hides the send layout and returns the field to one
            // line. Text over 150 characters is rejected with a toast and the field stays in edit
            // mode. Anything shorter collapses the field to one line, closes the emoji grid and
            // the keyboard, and redraws the preview.
            case R.id.save_iv:
                String name = mBinding.inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    mBinding.sendLayout.setVisibility(View.GONE);
                    mBinding.textDrawView.setVisibility(View.VISIBLE);
                    mBinding.textDrawView.clear();
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleKeyBoard(false);
                } else {
                    mBinding.sendLayout.setVisibility(View.VISIBLE);
                    if (name.length() > 150) {
                        CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                        return;
                    }
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleEmoji(false);
                    toggleKeyBoard(false);
                    showPreview(name);
                }
                break;
            case R.id.color_choose_layout:
                // Passes the current color mode, items and colorful settings. The choice comes
                // back in onAutoColorChoose or onCustomChoose.
                ColorChooseDialog.showDialog(this, isCustomColorSet, mTextEmoji32Items, mColorfulIndex, mColorfulSpeed,  this);
                break;
            case R.id.mode_layout:
                // The chosen mode comes back in onModeChoose.
                ModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            case R.id.frame_choose_layout:
                // The chosen frame, display type and speed come back in onFrameChoose.
                FrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds mTextEmoji32Items from the given text and carries colors over from the previous
     * items before drawing. Whether to cycle colors is taken from the previous items'
     * autoColorType: 0 or above uses a fixed palette, and -1, also used when there were no
     * previous items, copies the old colors by position.
     */
    public void showPreview(String name) {
        int autoColorType = -1;
        List<TextEmojiManager.TextEmoji32Item> autoItems = new ArrayList<>();
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            autoColorType = mTextEmoji32Items.autoColorType;
            autoItems.addAll(mTextEmoji32Items.textEmojiItems);
        }
        // The pattern marks emoji codes from i000 to i119 inside the text; the rest becomes plain
        // character items.
        List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(name, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
        // The new items take the current mode, bold and rotation. The previous list survives only
        // in autoItems, for its colors.
        mTextEmoji32Items = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, mModeIndex, isBold, mRotate, autoColorType);
        for (TextEmojiManager.TextEmoji32Item item : mTextEmoji32Items.textEmojiItems) {
            if (mFrameIndex <= 0) {
                //无边框
                item.textSize = 16;
            } else {
                //有边框
                item.textSize = 14;
            }
            item.rotate = mRotate;
            item.isBold = isBold;
        }
        if (autoColorType >= 0) {
            //彩色
            TextColorAdapter colorAdapter = new TextColorAdapter();
            // Item i gets palette entry (i + autoColorType) % 7. With autoColorType 2, item 0 gets
            // the third entry, and item 5 wraps to (5 + 2) % 7 = 0, the first.
            colorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
            colorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
            colorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
            colorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
            colorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
            colorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
            colorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
            for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                mTextEmoji32Items.textEmojiItems.get(i).color = colorAdapter.getItem((i + autoColorType) % colorAdapter.getCount()).color;
            }
        } else {
            //自定义颜色
            if (mTextEmoji32Items.textEmojiItems.size() > autoItems.size()) {
                for (int i = 0; i < autoItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = autoItems.get(i).color;
                }
            } else {
                for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = autoItems.get(i).color;
                }
            }
        }
        mBinding.textDrawView.setVisibility(View.VISIBLE);
        // The drawing area is mColumn - mRow wide and mRow high, the same size given to the views
        // in onCreate.
        mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
    }

    /**
     * Applies mode, bold, rotation and the frame-dependent text size to the existing items, then
     * redraws. It does not reread the input text and does nothing when there are no items. The
     * frame index is a parameter so onFrameChoose can pass the new value before storing it.
     */
    private void updatePreView(int frameIndex) {
        if (mTextEmoji32Items != null && mTextEmoji32Items.textEmojiItems != null && mTextEmoji32Items.textEmojiItems.size() > 0) {
            mTextEmoji32Items.mode = mModeIndex;
            //先判断 是否加粗
            mTextEmoji32Items.isBold = isBold;
            //旋转
            mTextEmoji32Items.rotate = mRotate;
            for (TextEmojiManager.TextEmoji32Item item : mTextEmoji32Items.textEmojiItems) {
                if (frameIndex <= 0) {
                    //无边框
                    item.textSize = 16;
                } else {
                    //有边框
                    item.textSize = 14;
                }
                item.rotate = mRotate;
                item.isBold = isBold;
            }
            mBinding.textDrawView.setVisibility(View.VISIBLE);
            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items,mColumn - mRow,mRow);
        }
    }

    private void hideShowStayTimeLayout(int modeIndex) {
        // Modes 2 and 3 hide the stay time controls. Any other value, including 0, shows them.
        if (modeIndex == 2 || modeIndex == 3) {
            mBinding.timeLayout.setVisibility(View.GONE);
        } else {
            mBinding.timeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void toggleKeyBoard(boolean show) {
        if (show) {
            // Both calls act on the input field, so the keyboard opens and closes for that view.
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    private void toggleEmoji(boolean show) {
        // GONE rather than INVISIBLE, so the hidden grid takes no space.
        mBinding.emojiGv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the colorful label and stores the flag, cycle type and speed from the dialog. Unlike
     * onCustomChoose, it does not redraw the preview.
     */
    @Override
    public void onAutoColorChoose(boolean isCustomColorSet, int colorIndex, int colorSpeed) {
        mBinding.colorInfoTv.setText(R.string.colorful_color);
        this.isCustomColorSet = isCustomColorSet;
        this.mColorfulIndex = colorIndex;
        this.mColorfulSpeed = colorSpeed;
    }

    /**
     * Takes the dialog's items, with their colors, as the new preview items and redraws them with
     * the current layout settings.
     */
    @Override
    public void onCustomChoose(boolean isCustomColorSet, TextEmojiManager.TextEmoji32Items customItems) {
        mBinding.colorInfoTv.setText(R.string.custom_color);
        this.isCustomColorSet = isCustomColorSet;
        this.mTextEmoji32Items = customItems;
        updatePreView(mFrameIndex);
    }

    /**
     * The index is 1-based into R.array.mode_32_string. Indexes 6 and above show a notice toast
     * but are still stored and used.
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

    @Override
    public void onFrameChoose(int index, int frameType, int speed) {
        // The preview is redrawn with the new index before the fields change, which is why
        // updatePreView takes the index as a parameter. The label and frameView then follow the
        // same rule as in onCreate.
        updatePreView(index);
        mFrameIndex = index;
        mFrameType = frameType;
        mFrameSpeed = speed;
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }
    }

    /**
     * Runs for user drags and for any progress change made after the listeners are attached. The
     * show speed label is progress + 1, and the stay time label is in seconds.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.show_speed_seek_bar) {
            mShowSpeed = progress;
            //显示速度
            mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        } else if (id == R.id.stay_time_seek_bar) {
            mStayTime = progress;
            mBinding.stayTimeTv.setText(": " + mStayTime + "s");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * One rotation button: the string array holding the labels and the button's 1-based position
     * in that array.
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
     * Single-selection list of rotation buttons. selectedIndex is 0-based with -1 meaning none,
     * while clicks report the item's 1-based index.
     */
    static class RotateAdapter extends BaseRecyclerAdapter<RotateItem> {
        static class RotateItemHolder extends RecyclerView.ViewHolder {
            AppTextView tv;

            RotateItemHolder(RotateItemBinding holderView) {
                super(holderView.getRoot());
                tv = holderView.tv;
            }
        }

        private int selectedIndex = -1;
        private OnItemClickListener mOnItemClickListener;

        public interface OnItemClickListener {
            void onItemClick(int index);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * Redraws every row so the old highlight is cleared and the new one is drawn.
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

        /**
         * A new click listener is set on each bind and captures that row's item, so the callback
         * gets the right 1-based index even when holders are reused. The label is entry index - 1
         * of the item's array.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RotateItem item = getItem(position);
            RotateItemHolder rotateItemHolder = (RotateItemHolder) holder;
            if (position == selectedIndex) {
                rotateItemHolder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                rotateItemHolder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            rotateItemHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            rotateItemHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the base adapter's data list, filled by addData.
            return getCount();
        }
    }

}
