/*
 * Edits one text program: the user types text with inline emotions, then picks the colour kind,
 * display mode, rotation, bold, show speed, stay time and an optional frame, and sees the result
 * in a preview sized to the panel height (16, 24 or 32) and width passed to start. All settings
 * live in fields. When an existing program is being edited, onCreate seeds them from the program
 * held by DataCoolleduManager, and the dialogs, seek bars, checkboxes and rotation list then
 * change them and redraw through updatePreView or showPreview. Saving and sending both fold the
 * fields into the content, colour and frame parts of a CoolleduTextCombineProgram. Save hands the
 * program back through DataCoolleduManager.setResultProgram and finishes. Send posts it on the
 * event bus and follows the device through the Progress32Event and ResponseEvent callbacks, which
 * are registered in onCreate and dropped in onDestroy.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.RotateItemBinding;
import com.dorvevo.led1248.databinding.TextProgramCoolleduActivityBinding;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.SaveProgramDialog;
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
 * Implements the listener interfaces of its own dialogs, seek bars and click sources, so their
 * callbacks write straight into this activity's fields instead of going through separate listener
 * objects.
 */
public class TextProgramCoolleduActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CoolleduModeChooseDialog.ModeChooseListener, CoolleduFrameChooseDialog.FrameChooseListener, CoolleduColorChooseDialog.ColorChooseListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener, SaveProgramDialog.SaveProgramListener {
    private static final String TAB="TextProgramCoolleduActivity";
    /**
     * One-based display mode, with 2 as the default for a new text. It is labelled with entry
     * mModeIndex-1 of coolledu_mode_string, and modes 2 and 3 hide the stay-time controls.
     */
    int mModeIndex=2;

    /**
     * Row model for the rotation list: the string-array resource the label comes from and a
     * one-based position in it. The label uses entry index-1, while a click reports index itself.
     */
    public static class RotateItem{
        int arrayId;
        int index;
        public RotateItem(int arrayId,int index){
            this.arrayId=arrayId;
            this.index=index;
        }
    }

    /**
     * Adapter for the horizontal rotation list. It highlights one zero-based adapter position and
     * reports the one-based index of the tapped item to its listener.
     */
    static class RotateAdapter extends BaseRecyclerAdapter<RotateItem> {
        /**
         * Zero-based position to highlight. Because positions start at 0, the initial -1
         * highlights no row until setSelectedIndex is called.
         */
        private int selectedIndex=-1;
        private OnItemClickListener mOnItemClickListener;
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with attachToParent false because the RecyclerView attaches
            // holder views itself.
            RotateItemBinding binding=RotateItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new RotateItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RotateItem item=getItem(position);
            RotateItemHolder holder1=(RotateItemHolder)holder;
            // Unselected rows are reset to transparent explicitly, because a recycled holder can
            // still carry the highlight from an earlier bind.
            if(position==selectedIndex){
                holder1.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            }else{
                holder1.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            // RotateItem.index is one-based, so index-1 picks the array entry: index 1 shows entry
            // 0 of the array.
            holder1.tv.setTextByArrayAndIndex(item.arrayId,item.index-1);
            // A fresh click listener is made on each bind and captures this row's item, so a
            // recycled holder reports its current item and not the one it showed earlier.
            holder1.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return getCount();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.mOnItemClickListener=onItemClickListener;
        }

        /**
         * Rebinds the whole list, so both the previously highlighted row and the new one are
         * redrawn.
         */
        public void setSelectedIndex(int index){
            this.selectedIndex=index;
            notifyDataSetChanged();
        }

        public int getSelectedIndex(){
            return selectedIndex;
        }

        /**
         * Receives the one-based RotateItem.index, not the adapter position.
         */
        public interface OnItemClickListener{
            void onItemClick(int index);
        }
        static class RotateItemHolder extends RecyclerView.ViewHolder {
            AppTextView tv;
            RotateItemHolder(@NonNull RotateItemBinding binding) {
                super(binding.getRoot());
                tv=binding.tv;
            }
        }
    }
    /**
     * Intent extra keys, written by start and read back in onCreate.
     */
    private static final String TEXT_INDEX="TextProgramCoolLEDUActivity_TEXT_INDEX";
    private static final String COLUMN="TextProgramCoolLEDUActivity_COLUMN";
    private static final String ROW="TextProgramCoolLEDUActivity_ROW";
    /**
     * True when text colours come from the per-character colours in mTextEmoji32Items; false when
     * an automatic colour pattern (mColorfulIndex, mColorfulSpeed) is used. On save or send this
     * decides which of the two colour contents is built.
     */
    boolean isCustomColorSet=true;
    TextProgramCoolleduActivityBinding mBinding;
    /**
     * Program being edited, taken from DataCoolleduManager in onCreate. When it is null or has no
     * textItem, the screen treats the text as new, and getTextCombineProgram or save creates the
     * program.
     */
    DeviceManager.CoolleduTextCombineProgram mTextCombineProgram;
    /**
     * Parts of the program's textItem. After a rebuild only one of the two colour contents is
     * kept, and the frame part is dropped when no frame is chosen.
     */
    DeviceManager.CoolleduTextAutoColorProgramContent mTextAutoColorProgramContent;
    DeviceManager.CoolleduTextCustomColorProgramContent mTextCustomColorProgramContent;
    DeviceManager.CoolleduTextContentProgramContent mTextContentProgramContent;
    DeviceManager.CoolleduFrameProgramContent mFrameItem;
    /**
     * Per-character items for the current text, each carrying size, rotation, bold flag and
     * colour. The preview views draw from these items, and the custom-colour content stores them.
     */
    TextEmojiManager.TextEmoji32Items mTextEmoji32Items;
    /**
     * Panel width and height from the start intent; both stay 0 if the extras are missing. Only
     * heights 16, 24 and 32 get a preview view and a text size.
     */
    int mColumn;
    int mRow;
    /**
     * Automatic colour type and speed. They are written into the program only when
     * isCustomColorSet is false.
     */
    int mColorfulIndex=1;
    int mColorfulSpeed=230;
    boolean isBold=true;
    /**
     * One-based rotation choice (1 to 4), kept in step with mRotate in degrees: 1 maps to 0, 2 to
     * 90, 3 to 180 and 4 to 270.
     */
    int mRotateIndex=1;
    int mRotate=0;
    /**
     * Show-speed seek-bar progress. The program stores it plus 240 and the label shows it plus 1,
     * so progress 7 is stored as 247 and labelled ": 8".
     */
    int mShowSpeed=7;
    /**
     * Stay time in seconds, taken straight from its seek bar.
     */
    int mStayTime=3;
    /**
     * Chosen frame, one-based. Any value of 0 or below means no frame, and on 16-row panels it
     * also changes the text area and text size.
     */
    int mFrameIndex=-1;
    int mFrameType=1;
    int mFrameSpeed=230;
    /**
     * Position passed as TEXT_INDEX. With 0 or more, save replaces the shared program's combine
     * list; below 0, save builds a new program through saveProgramFinished. It stays 0 when the
     * extra is absent.
     */
    int mIndex;
    EmojiAdapter mEmojiAdapter;
    RotateAdapter mRotateAdaper;

    /**
     * Opens the editor for a panel of column by row. The index decides how save returns its result
     * (see mIndex).
     */
    public static void start(Activity activity,int index,int column,int row){
        Intent intent=new Intent(activity,TextProgramCoolleduActivity.class);
        intent.putExtra(TEXT_INDEX,index);
        intent.putExtra(COLUMN,column);
        intent.putExtra(ROW,row);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing both window flags lets the window take input focus and talk to the input
        // method, so the edit box can raise the soft keyboard. Adjust-resize keeps the layout
        // above the keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding=TextProgramCoolleduActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered before anything can be sent, so progress and response events reach this
        // screen. It is undone in onDestroy.
        EventAgent.register(this);
        // Each read is guarded by hasExtra, so the defaults given to getIntExtra (96 and -1) never
        // apply. A missing extra leaves the field default, which is 0.
        if(getIntent().hasExtra(COLUMN)){
            mColumn=getIntent().getIntExtra(COLUMN, 96);
        }
        if(getIntent().hasExtra(ROW)){
            mRow=getIntent().getIntExtra(ROW, 96);
        }
        if(getIntent().hasExtra(TEXT_INDEX)){
            mIndex=getIntent().getIntExtra(TEXT_INDEX,-1);
        }
        // Editing path: each stored part and its settings are copied into the fields so the
        // controls below start from them. A new text keeps the field defaults and the add_text
        // title.
        mTextCombineProgram=DataCoolleduManager.getInstance().getTextCombineProgram();
        if(mTextCombineProgram!=null&&mTextCombineProgram.textItem!=null){
            mBinding.titleTv.setTextById(R.string.edit_text);
            mTextAutoColorProgramContent=mTextCombineProgram.textItem.textAutoColorProgramContent;
            mTextCustomColorProgramContent=mTextCombineProgram.textItem.textCustomColorProgramContent;
            if(mTextCustomColorProgramContent!=null){
                mTextEmoji32Items=mTextCustomColorProgramContent.textEmoji32Items;
            }
            mTextContentProgramContent=mTextCombineProgram.textItem.textContentProgramContent;
            mFrameItem=mTextCombineProgram.textItem.frameItem;
            // The colour kind follows which colour content was stored: if custom content is
            // present, custom colours are used; otherwise the automatic pattern is.
            if(mTextCustomColorProgramContent!=null){
                isCustomColorSet=true;
            }else{
                isCustomColorSet=false;
            }
            if(mTextAutoColorProgramContent!=null){
                mColorfulIndex=mTextAutoColorProgramContent.autoColorType;
                mColorfulSpeed=mTextAutoColorProgramContent.speed;
            }

            if(mTextContentProgramContent!=null){
                isBold=mTextContentProgramContent.isTextBold;
                mRotate=mTextContentProgramContent.textRotate;
                mModeIndex=mTextContentProgramContent.mode;
                // The stored speed carries a 240 offset (added in getTextCombineProgram and save),
                // which is removed here to get the seek-bar progress: 247 becomes 7.
                mShowSpeed=mTextContentProgramContent.speed-240;
                mStayTime=mTextContentProgramContent.stayTime;
            }
            if(mFrameItem!=null){
                mFrameIndex=mFrameItem.frameType;
                mFrameType=mFrameItem.frameShowType;
                mFrameSpeed=mFrameItem.speed;
            }
        }else{
            mBinding.titleTv.setTextById(R.string.add_text);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        // One of the three preview views is shown and sized for heights 16, 32 and 24. Any other
        // height leaves them as laid out, without setColumnRow.
        if(mRow==16){
            mBinding.textDrawView16.setVisibility(View.VISIBLE);
            mBinding.textDrawView32.setVisibility(View.GONE);
            mBinding.textDrawView24.setVisibility(View.GONE);
            mBinding.textDrawView16.setColumnRow(mColumn,mRow);
        }else if(mRow==32){
            mBinding.textDrawView16.setVisibility(View.GONE);
            mBinding.textDrawView32.setVisibility(View.VISIBLE);
            mBinding.textDrawView24.setVisibility(View.GONE);
            mBinding.textDrawView32.setColumnRow(mColumn,mRow);
        }else if(mRow==24){
            mBinding.textDrawView16.setVisibility(View.GONE);
            mBinding.textDrawView32.setVisibility(View.GONE);
            mBinding.textDrawView24.setVisibility(View.VISIBLE);
            mBinding.textDrawView24.setColumnRow(mColumn,mRow);
        }
        // The frame view is always given the panel size, whether or not a frame is chosen.
        mBinding.frameView.setColumnRow(mColumn,mRow);
        if(isCustomColorSet){
            mBinding.colorInfoTv.setText(R.string.custom_color);
        }else{
            mBinding.colorInfoTv.setText(R.string.colorful_color);
        }
        mEmojiAdapter=new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> emotions=TextEmojiManagerCoolLEDU.getInstance().getEmotions();
        int number=emotions==null?0:emotions.size();
        // The adapter is cleared before filling, so it holds only the list from
        // TextEmojiManagerCoolLEDU.
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();

        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBinding.saveIv.setVisibility(View.VISIBLE);
                // Tapping an emoji marks the text as pending by showing the save icon, then hands
                // the position and the emotion to TextEmojiManagerCoolLEDU to put into the edit
                // box.
                TextEmojiManagerCoolLEDU.getInstance().setTextWithEmotion(position,mBinding.inputEt,mEmojiAdapter.getItem(position));
            }
        });
        mBinding.emojiTextCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the save icon depends on the box holding non-blank text; the emoji and
                // keyboard switch below happens either way.
                if(!TextUtils.isEmpty(mBinding.inputEt.getText().toString().trim())){
                    mBinding.saveIv.setVisibility(View.VISIBLE);
                }
                // Checked shows the emoji grid and hides the keyboard; unchecked does the reverse,
                // so the two never compete for the same space.
                if(isChecked){
                    toggleEmoji(true);
                    toggleKeyBoard(false);
                }else{
                    toggleEmoji(false);
                    toggleKeyBoard(true);
                }
            }
        });
        mBinding.colorChooseLayout.setOnClickListener(this);
        mBinding.boldCb.setChecked(isBold);
        // Bold is applied to the preview at once, but it reaches the program only when the program
        // is rebuilt on save or send.
        mBinding.boldCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isBold=isChecked;
                updatePreView(mFrameIndex);
            }
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mBinding.rotateRv.setLayoutManager(linearLayoutManager);
        // The decoration is added before the orientation is set to horizontal; both only take
        // effect once the list lays out.
        mBinding.rotateRv.addItemDecoration(new GridSpaceItemDecoration(8,0,22));
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRotateAdaper=new RotateAdapter();
        String[] rotateStrings= CoolLED.getInstance().getResources().getStringArray(R.array.rotate_angle);
        // One item per entry of rotate_angle, with one-based indexes 1..n matching mRotateIndex.
        for(int i=0;i<rotateStrings.length;i++){
            mRotateAdaper.addData(new RotateItem(R.array.rotate_angle,i+1));
        }
        mBinding.rotateRv.setAdapter(mRotateAdaper);
        mRotateAdaper.notifyDataSetChanged();
        mRotateAdaper.setOnItemClickListener(new RotateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Maps the tapped one-based index to degrees and redraws. An index above 4 is
                // recorded in mRotateIndex but keeps the previous degrees.
                mRotateAdaper.setSelectedIndex(index-1);
                mRotateIndex=index;
                if(mRotateIndex==1){
                    mRotate=0;
                }else if(mRotateIndex==2){
                    mRotate=90;
                }else if(mRotateIndex==3){
                    mRotate=180;
                }else if(mRotateIndex==4){
                    mRotate=270;
                }
                updatePreView(mFrameIndex);
            }
        });
        // Reverse mapping for a stored rotation. A value other than 0, 90, 180 or 270 leaves
        // mRotateIndex at its default of 1.
        if(mRotate==0){
            mRotateIndex=1;
        }else if(mRotate==90){
            mRotateIndex=2;
        }else if(mRotate==180){
            mRotateIndex=3;
        }else if(mRotate==270){
            mRotateIndex=4;
        }
        // The highlight uses the zero-based position, so rotation 90 (index 2) highlights position
        // 1.
        mRotateAdaper.setSelectedIndex(mRotateIndex-1);
        mBinding.modeLayout.setOnClickListener(this);
        // With a mode of 0 or below, the mode label keeps its layout text.
        if(mModeIndex>0){
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.coolledu_mode_string,mModeIndex-1);
        }
        hideShowStayTimeLayout(mModeIndex);
        // The seek bars are set before their listener is attached, so these programmatic changes
        // do not reach onProgressChanged. The labels are therefore written by hand here, in the
        // same format that onProgressChanged uses.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        mBinding.showSpeedTv.setText(": "+(mShowSpeed+1));
        mBinding.stayTimeTv.setText(": "+mStayTime+"s");
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);
        mBinding.frameChooseLayout.setOnClickListener(this);
        // Frame 3 is labelled with entry 2 of coolledu_frame_type_string and drawn with its show
        // type and speed; no frame shows no_frame and clears the frame view.
        if(mFrameIndex>0){
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string,mFrameIndex-1);
            mBinding.frameView.updateFrame(mFrameIndex,mFrameType,mFrameSpeed);
        }else{
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }
        // With custom colours, the stored items fill the edit box and are drawn as they are. With
        // automatic colours, showPreview first rebuilds the items from the stored content. That
        // call also sets mTextEmoji32Items, so the check after it can fill the edit box.
        if(isCustomColorSet){
            if(mTextEmoji32Items!=null&&mTextEmoji32Items.textEmojiItems!=null&&mTextEmoji32Items.textEmojiItems.size()>0){
                // The pattern used here and in showPreview matches "i" followed by 000 to 099, 100
                // to 109, or 110 to 119.
                TextEmojiManagerCoolLEDU.setTextViewWithEmojis(mBinding.inputEt,mTextEmoji32Items,"i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
            updatePreView(mFrameIndex);
        }else{
            if(mTextContentProgramContent!=null){
                showPreview(mTextContentProgramContent.content);
            }

            if(mTextEmoji32Items!=null&&mTextEmoji32Items.textEmojiItems!=null&&mTextEmoji32Items.textEmojiItems.size()>0){
                TextEmojiManagerCoolLEDU.setTextViewWithEmojis(mBinding.inputEt,mTextEmoji32Items,"i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }
        }
        // Restored text puts the cursor at its end. The send layout is hidden here and shown again
        // once the save icon accepts non-blank text.
        String saveContent=mBinding.inputEt.getText().toString();
        if(!TextUtils.isEmpty(saveContent)){
            mBinding.sendLayout.setVisibility(View.GONE);
            mBinding.inputEt.setSelection(saveContent.length());
        }
        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        // Gaining focus switches the box to multi-line editing and shows the save icon; the save
        // icon switches it back to a single line.
        mBinding.inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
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
                // Only text longer than 150 characters enters the deletion loop. The loop deletes
                // characters starting at position 150 and shows the over-limit toast when the
                // index reaches the last character.
                if(s.length()>150){
                    int index=150;
                    while(index<s.length()){
                        if(index==s.length()-1){
                            CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                        }
                        s.delete(index,index+1);
                        index++;
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the event-bus registration made in onCreate, so the finished activity no longer
        // receives device events.
        super.onDestroy();
        EventAgent.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.Progress32Event event) {
        // Runs on the main thread while sending and passes the event's program number and second
        // progress value to the shared sending display.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.ResponseEvent response) {
        if (response.response == 1) {
            sendFailed();
        } else if (response.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (response.response == 3) {
            sendSuccess();
        } else if(response.response== 8){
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
     * Folds the editor's fields into mTextCombineProgram and returns it; used when sending and
     * from saveProgramFinished. With blank text nothing is rebuilt, and whatever parts the fields
     * already hold are attached unchanged.
     */
    private DeviceManager.CoolleduTextCombineProgram getTextCombineProgram() {
        String text = mBinding.inputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            if(mTextContentProgramContent==null) {
                mTextContentProgramContent = new DeviceManager.CoolleduTextContentProgramContent();
            }
            mTextContentProgramContent.content = text;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            // The stored speed is the progress plus 240, which onCreate undoes when editing.
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime=mStayTime;
            // Without a frame, the text fills the panel and the text size equals the height. With
            // a frame on a 16-row panel, the text uses 14 rows starting at row 1, so 1 + 14 + 1 =
            // 16 leaves the top and bottom rows for the frame. Heights 24 and 32 keep the full
            // area either way.
            if(mFrameIndex<=0) {
                mTextContentProgramContent.startRow = 0;
                mTextContentProgramContent.startColumn = 0;
                mTextContentProgramContent.showHeight = mRow;
                mTextContentProgramContent.showWidth = mColumn;
                if (mRow == 16) {
                    mTextContentProgramContent.textSize = 16;
                } else if (mRow == 32) {
                    mTextContentProgramContent.textSize = 32;
                }else if(mRow==24){
                    mTextContentProgramContent.textSize=24;
                }
            }else{
                if(mRow==16){
                    mTextContentProgramContent.startRow = 1;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = 14;
                    mTextContentProgramContent.showWidth = mColumn;
                    mTextContentProgramContent.textSize=14;
                } else if (mRow == 32) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = mRow;
                    mTextContentProgramContent.showWidth = mColumn;
                    mTextContentProgramContent.textSize = 32;
                }else if(mRow==24){
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = mRow;
                    mTextContentProgramContent.showWidth = mColumn;
                    mTextContentProgramContent.textSize=24;
                }
            }
            // Only one colour content is kept. The custom branch copies geometry, mode, timing,
            // text size and the per-character items from the text content, then drops the
            // automatic content. The automatic branch copies only the geometry and drops the
            // custom content.
            if(isCustomColorSet){
                if(mTextCustomColorProgramContent==null){
                    mTextCustomColorProgramContent=new DeviceManager.CoolleduTextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content=text;
                mTextCustomColorProgramContent.textEmoji32Items=mTextEmoji32Items;
                mTextCustomColorProgramContent.mode=mTextContentProgramContent.mode;
                mTextCustomColorProgramContent.startColumn=mTextContentProgramContent.startColumn;
                mTextCustomColorProgramContent.startRow=mTextContentProgramContent.startRow;
                mTextCustomColorProgramContent.showHeight=mTextContentProgramContent.showHeight;
                mTextCustomColorProgramContent.showWidth=mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent.stayTime=mTextContentProgramContent.stayTime;
                mTextCustomColorProgramContent.speed=mTextContentProgramContent.speed;
                mTextCustomColorProgramContent.textSize=mTextContentProgramContent.textSize;
                mTextAutoColorProgramContent=null;
            }else{
                if(mTextAutoColorProgramContent==null) {
                    mTextAutoColorProgramContent = new DeviceManager.CoolleduTextAutoColorProgramContent();
                }
                mTextAutoColorProgramContent.autoColorType=mColorfulIndex;
                mTextAutoColorProgramContent.speed=mColorfulSpeed;
                mTextAutoColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextAutoColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextAutoColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextAutoColorProgramContent.showWidth = mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent=null;
            }
            //increase frame
            if(mFrameIndex>0){
                // A chosen frame always spans the whole panel from row 0, column 0, even when the
                // text area is smaller. With no frame, mFrameItem is cleared so the frame is
                // removed from the program below.
                if(mFrameItem==null) {
                    mFrameItem=new DeviceManager.CoolleduFrameProgramContent();
                }
                mFrameItem.frameType=mFrameIndex;
                mFrameItem.frameShowType=mFrameType;
                mFrameItem.speed=mFrameSpeed;
                mFrameItem.startRow=0;
                mFrameItem.startColumn=0;
                mFrameItem.showHeight=mRow;
                mFrameItem.showWidth=mColumn;
            }else{
                mFrameItem=null;
            }
        }
        // For an edited program, each textItem part is overwritten, and null is written where the
        // field is null so that a dropped colour or frame part is removed. For a new text, a fresh
        // program is built and only the non-null parts are attached.
        if(mTextCombineProgram!=null&&mTextCombineProgram.textItem!=null){
            if(mTextAutoColorProgramContent!=null){
                mTextCombineProgram.textItem.textAutoColorProgramContent=mTextAutoColorProgramContent;
            }else{
                mTextCombineProgram.textItem.textAutoColorProgramContent=null;
            }
            if(mTextCustomColorProgramContent!=null){
                mTextCombineProgram.textItem.textCustomColorProgramContent=mTextCustomColorProgramContent;
            }else{
                mTextCombineProgram.textItem.textCustomColorProgramContent=null;
            }
            if(mTextContentProgramContent!=null){
                mTextCombineProgram.textItem.textContentProgramContent=mTextContentProgramContent;
            }else{
                mTextCombineProgram.textItem.textContentProgramContent=null;
            }

            if(mFrameItem!=null){
                mTextCombineProgram.textItem.frameItem=mFrameItem;
            }else{
                mTextCombineProgram.textItem.frameItem=null;
            }
        }else{
            mTextCombineProgram =new DeviceManager.CoolleduTextCombineProgram();
            mTextCombineProgram.textItem=new DeviceManager.CoolleduTextItem();
            if(mTextAutoColorProgramContent!=null){
                mTextCombineProgram.textItem.textAutoColorProgramContent=mTextAutoColorProgramContent;
            }
            if(mTextCustomColorProgramContent!=null){
                mTextCombineProgram.textItem.textCustomColorProgramContent=mTextCustomColorProgramContent;
            }
            if(mTextContentProgramContent!=null){
                mTextCombineProgram.textItem.textContentProgramContent=mTextContentProgramContent;
            }

            if(mFrameItem!=null){
                mTextCombineProgram.textItem.frameItem=mFrameItem;
            }
        }
        return mTextCombineProgram;
    }
    /**
     * Builds the parts the same way as getTextCombineProgram, but blank text stops here with a
     * prompt. Afterwards the result is returned in one of the two ways chosen by mIndex.
     */
    private void save() {
        String text = mBinding.inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            NoticeDialog.showDialog(this,R.string.please_add_program_content,false,true);
            return;
        } else {
            if(mTextContentProgramContent==null) {
                mTextContentProgramContent = new DeviceManager.CoolleduTextContentProgramContent();
            }
            mTextContentProgramContent.content = text;
            mTextContentProgramContent.mode = mModeIndex;
            mTextContentProgramContent.textRotate = mRotate;
            mTextContentProgramContent.isTextBold = isBold;
            mTextContentProgramContent.speed = mShowSpeed + 240;
            mTextContentProgramContent.stayTime=mStayTime;
            if(mFrameIndex<=0) {
                mTextContentProgramContent.startRow = 0;
                mTextContentProgramContent.startColumn = 0;
                mTextContentProgramContent.showHeight = mRow;
                mTextContentProgramContent.showWidth = mColumn;
                if (mRow == 16) {
                    mTextContentProgramContent.textSize = 16;
                } else if (mRow == 32) {
                    mTextContentProgramContent.textSize = 32;
                }else if(mRow==24){
                    mTextContentProgramContent.textSize=24;
                }
            }else{
                if(mRow==16){
                    mTextContentProgramContent.startRow = 1;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = 14;
                    mTextContentProgramContent.showWidth = mColumn;
                    mTextContentProgramContent.textSize=14;
                } else if (mRow == 32) {
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = mRow;
                    mTextContentProgramContent.showWidth = mColumn;
                    mTextContentProgramContent.textSize = 32;
                }else if(mRow==24){
                    mTextContentProgramContent.startRow = 0;
                    mTextContentProgramContent.startColumn = 0;
                    mTextContentProgramContent.showHeight = mRow;
                    mTextContentProgramContent.showWidth = mColumn;
                    mTextContentProgramContent.textSize=24;
                }
            }
            if(isCustomColorSet){
                if(mTextCustomColorProgramContent==null){
                    mTextCustomColorProgramContent=new DeviceManager.CoolleduTextCustomColorProgramContent();
                }
                mTextCustomColorProgramContent.content=text;
                mTextCustomColorProgramContent.textEmoji32Items=mTextEmoji32Items;
                mTextCustomColorProgramContent.mode=mTextContentProgramContent.mode;
                mTextCustomColorProgramContent.startColumn=mTextContentProgramContent.startColumn;
                mTextCustomColorProgramContent.startRow=mTextContentProgramContent.startRow;
                mTextCustomColorProgramContent.showHeight=mTextContentProgramContent.showHeight;
                mTextCustomColorProgramContent.showWidth=mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent.stayTime=mTextContentProgramContent.stayTime;
                mTextCustomColorProgramContent.speed=mTextContentProgramContent.speed;
                mTextCustomColorProgramContent.textSize=mTextContentProgramContent.textSize;
                mTextAutoColorProgramContent=null;
            }else{
                if(mTextAutoColorProgramContent==null) {
                    mTextAutoColorProgramContent = new DeviceManager.CoolleduTextAutoColorProgramContent();
                }
                mTextAutoColorProgramContent.autoColorType=mColorfulIndex;
                mTextAutoColorProgramContent.speed=mColorfulSpeed;
                mTextAutoColorProgramContent.startRow = mTextContentProgramContent.startRow;
                mTextAutoColorProgramContent.startColumn = mTextContentProgramContent.startColumn;
                mTextAutoColorProgramContent.showHeight = mTextContentProgramContent.showHeight;
                mTextAutoColorProgramContent.showWidth = mTextContentProgramContent.showWidth;
                mTextCustomColorProgramContent=null;
            }
            //increase frame
            if(mFrameIndex>0){
                if(mFrameItem==null) {
                    mFrameItem=new DeviceManager.CoolleduFrameProgramContent();
                }
                mFrameItem.frameType=mFrameIndex;
                mFrameItem.frameShowType=mFrameType;
                mFrameItem.speed=mFrameSpeed;
                mFrameItem.startRow=0;
                mFrameItem.startColumn=0;
                mFrameItem.showHeight=mRow;
                mFrameItem.showWidth=mColumn;
            }else{
                mFrameItem=null;
            }
        }
        if(mTextCombineProgram!=null&&mTextCombineProgram.textItem!=null){
            if(mTextAutoColorProgramContent!=null){
                mTextCombineProgram.textItem.textAutoColorProgramContent=mTextAutoColorProgramContent;
            }else{
                mTextCombineProgram.textItem.textAutoColorProgramContent=null;
            }
            if(mTextCustomColorProgramContent!=null){
                mTextCombineProgram.textItem.textCustomColorProgramContent=mTextCustomColorProgramContent;
            }else{
                mTextCombineProgram.textItem.textCustomColorProgramContent=null;
            }
            if(mTextContentProgramContent!=null){
                mTextCombineProgram.textItem.textContentProgramContent=mTextContentProgramContent;
            }else{
                mTextCombineProgram.textItem.textContentProgramContent=null;
            }

            if(mFrameItem!=null){
                mTextCombineProgram.textItem.frameItem=mFrameItem;
            }else{
                mTextCombineProgram.textItem.frameItem=null;
            }
        }else{
            mTextCombineProgram =new DeviceManager.CoolleduTextCombineProgram();
            mTextCombineProgram.textItem=new DeviceManager.CoolleduTextItem();
            if(mTextAutoColorProgramContent!=null){
                mTextCombineProgram.textItem.textAutoColorProgramContent=mTextAutoColorProgramContent;
            }
            if(mTextCustomColorProgramContent!=null){
                mTextCombineProgram.textItem.textCustomColorProgramContent=mTextCustomColorProgramContent;
            }
            if(mTextContentProgramContent!=null){
                mTextCombineProgram.textItem.textContentProgramContent=mTextContentProgramContent;
            }

            if(mFrameItem!=null){
                mTextCombineProgram.textItem.frameItem=mFrameItem;
            }
        }
        if(mIndex>=0){
            // With mIndex of 0 or more, the program already held by DataCoolleduManager is reused:
            // it is given type 3, this text becomes its only combine program, and it is handed
            // back as the result.
            DeviceManager.CoolleduProgram coolleduProgram=DataCoolleduManager.getInstance().getProgram();
            coolleduProgram.programType=3;
            coolleduProgram.combinePrograms.clear();
            coolleduProgram.combinePrograms.add(mTextCombineProgram);
            DataCoolleduManager.getInstance().setResultProgram(coolleduProgram);
            finish();
        }else{
            // Otherwise the text content itself becomes the program title, and saveProgramFinished
            // rebuilds the combine program from the same fields.
            saveProgramFinished(mTextCombineProgram.textItem.textContentProgramContent.content);
        }
    }

    @Override
    public void saveProgramFinished(String name) {
        DeviceManager.CoolleduProgram coolleduProgram=new DeviceManager.CoolleduProgram();
        coolleduProgram.programType=3;
        coolleduProgram.combinePrograms=new ArrayList<>();
        coolleduProgram.combinePrograms.add(getTextCombineProgram());
        coolleduProgram.title=name;
        DataCoolleduManager.getInstance().setResultProgram(coolleduProgram);
        finish();
    }

    @Override
    public void saveProgramCanceled() {

    }

    @Override
    public void onBackPressed() {
        // Back goes through the same unsaved-content check as the exit button.
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        // Cancel in the exit notice leaves without saving.
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        // Confirm in the exit notice saves. Save can still stop with a prompt if the text is
        // blank, and the screen then stays open.
        save();
    }

    private void exit() {
        // Emptiness is read from the three preview views rather than from the edit box. When all
        // three are empty the screen closes at once; otherwise the user is asked whether to leave
        // without saving.
        if (mBinding.textDrawView16.isEmpty()&&mBinding.textDrawView32.isEmpty()&&mBinding.textDrawView24.isEmpty()) {
            finish();
        } else {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext,false, this, this);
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
                // Sending needs a connected device and a non-empty preview. It shows a progress
                // dialog, wraps one combine program in a one-item list and posts
                // CoolleduProgramDataEvent; the outcome arrives in onEvent(ResponseEvent).
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (mBinding.textDrawView16.isEmpty()&&mBinding.textDrawView32.isEmpty()&&mBinding.textDrawView24.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content,false,true);
                        return;
                    }

                    showProgressDialog(null, null, false, false);
                    List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                    DeviceManager.CoolleduProgram program=new DeviceManager.CoolleduProgram();
                    program.combinePrograms=new ArrayList<>();
                    program.combinePrograms.add(getTextCombineProgram());
                    programs.add(program);
                    EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                }else{
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            case R.id.color_choose_layout:
                // Each dialog gets the current settings and reports back through onAutoColorChoose
                // or onCustomChoose, onFrameChoose, or onModeChoose.
                CoolleduColorChooseDialog.showDialog(this,isCustomColorSet,mTextEmoji32Items,mColorfulIndex,mColorfulSpeed,this);
                break;
            case R.id.frame_choose_layout:
                CoolleduFrameChooseDialog.showDialog(this,mFrameIndex,mFrameType,mFrameSpeed,this);
                break;
            case R.id.mode_layout:
                CoolleduModeChooseDialog.showDialog(this,mModeIndex,this);
                break;
            case R.id.input_et:
                mBinding.saveIv.setVisibility(View.VISIBLE);
                // On Android 10 (API Q) and later, a single-line box is first switched to
                // multi-line with the cursor moved to the end of the text. Earlier versions only
                // open the keyboard.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    if(mBinding.inputEt.isSingleLine()){
                        mBinding.inputEt.setSingleLine(false);
                        String content=mBinding.inputEt.getText().toString();
                        if(!TextUtils.isEmpty(content)){
                            mBinding.inputEt.setSelection(content.length());
                        }
                    }
                    toggleKeyBoard(true);
                }else{
                    toggleKeyBoard(true);
                }
                break;
            case R.id.save_iv:
                // With blank text, the save icon clears the preview for the current height and
                // collapses the editor. Non-blank text over 150 characters is refused with a toast
                // and the editor stays open. Otherwise the keyboard and emoji grid close and the
                // text is drawn through showPreview.
                String saveContent=mBinding.inputEt.getText().toString().trim();
                if(TextUtils.isEmpty(saveContent)){
                    mBinding.sendLayout.setVisibility(View.GONE);
                    if(mRow==16){
                        //取消字符串的显示
                        mBinding.textDrawView16.clear();
                    }else if(mRow==32){
                        //取消字符串的显示
                        mBinding.textDrawView32.clear();
                    }else if(mRow==24){
                        mBinding.textDrawView24.clear();
                    }
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleKeyBoard(false);
                }else{
                    mBinding.sendLayout.setVisibility(View.VISIBLE);
                    if(saveContent.length()>150){
                        CoolLED.toast(CoolLED.getInstance().string(R.string.input_over_max_number));
                        return;
                    }
                    mBinding.saveIv.setVisibility(View.GONE);
                    mBinding.inputEt.setSingleLine(true);
                    toggleEmoji(false);
                    toggleKeyBoard(false);
                    showPreview(saveContent);
                }
                break;
        }
    }

    /**
     * Rebuilds mTextEmoji32Items from the given text, applies size, rotation and bold from the
     * fields, colours the items, and draws them in the view for the current height. Heights other
     * than 16, 24 and 32 draw nothing.
     */
    public void showPreview(String saveContent) {
        // previous items, kept to carry their colours over to the new text
        List<TextEmojiManager.TextEmoji32Item> items=new ArrayList<>();
        int autoColorIndex=-1;
        if(mTextEmoji32Items!=null&&mTextEmoji32Items.textEmojiItems!=null&&mTextEmoji32Items.textEmojiItems.size()>0){
            items.addAll(mTextEmoji32Items.textEmojiItems);
            autoColorIndex=mTextEmoji32Items.autoColorType;
        }
        // The text is parsed by TextEmojiManagerCoolLEDU with the same pattern used to restore the
        // edit box. The old autoColorIndex is carried into the new set.
        List<TextEmojiManager.TextEmoji32Item> textEmojiItems= TextEmojiManagerCoolLEDU.getInstance().getTextEmojiItems(saveContent,"i0[0-9]{2}|i10[0-9]|i11[0-9]");
        mTextEmoji32Items=new TextEmojiManager.TextEmoji32Items(textEmojiItems,mModeIndex,isBold,mRotate,autoColorIndex);
       for(TextEmojiManager.TextEmoji32Item item:mTextEmoji32Items.textEmojiItems){
           // Same text-size rule as in the program: the size equals the height, except 14 on a
           // 16-row panel with a frame.
           if(mFrameIndex<=0){
               if(mRow==16){
                   item.textSize=16;
               }else if(mRow==32){
                   item.textSize=32;
               }else if(mRow==24){
                 item.textSize=24;
               }
           }else{
               if(mRow==16){
                   item.textSize=14;
               }else if(mRow==32){
                   item.textSize=32;
               }else if(mRow==24){
                   item.textSize=24;
               }
           }
           item.rotate=mRotate;
           item.isBold=isBold;
       }

        // With an automatic colour type, item i takes entry (i + autoColorIndex) mod 7 of the
        // seven-colour list. With autoColorIndex 2, items 0, 1 and 2 get color_ffff00,
        // color_00ff00 and color_00ffff, and item 5 wraps to entry 0, color_ff0000.
        if(autoColorIndex>=0){
            TextColorAdapter adapter=new TextColorAdapter();
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
            adapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
            for (int i=0;i<mTextEmoji32Items.textEmojiItems.size();i++){
                mTextEmoji32Items.textEmojiItems.get(i).color=adapter.getItem((i+autoColorIndex)%adapter.getCount()).color;
            }
        }else {
            // Otherwise colours are copied position by position over the shorter of the two lists.
            // With 3 old items and 5 new ones, only items 0 to 2 get the old colours and items 3
            // and 4 stay as parsed; with no old items, nothing is copied.
            if (mTextEmoji32Items.textEmojiItems.size() > items.size()) {
                for (int i = 0; i < items.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = items.get(i).color;
                }
            } else {
                for (int i = 0; i < mTextEmoji32Items.textEmojiItems.size(); i++) {
                    mTextEmoji32Items.textEmojiItems.get(i).color = items.get(i).color;
                }
            }
        }
            if(mRow==16) {
                //使用视图显示的方式
                mBinding.textDrawView16.setVisibility(View.VISIBLE);
                mBinding.textDrawView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            }else if(mRow==32) {
                //使用视图显示的方式
                mBinding.textDrawView32.setVisibility(View.VISIBLE);
                mBinding.textDrawView32.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            }else if(mRow==24) {
                //使用视图显示的方式
                mBinding.textDrawView24.setVisibility(View.VISIBLE);
                mBinding.textDrawView24.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            }
    }

    /**
     * Re-applies the current mode, bold, rotation and frame-dependent text size to the existing
     * items and redraws them. With no items it does nothing, so new text is first drawn by
     * showPreview.
     */
    private void updatePreView(int frameIndex) {
        if(mTextEmoji32Items!=null&&mTextEmoji32Items.textEmojiItems!=null&&mTextEmoji32Items.textEmojiItems.size()>0){
            mTextEmoji32Items.mode=mModeIndex;
            mTextEmoji32Items.isBold=isBold;
            mTextEmoji32Items.rotate=mRotate;
            for(TextEmojiManager.TextEmoji32Item item:mTextEmoji32Items.textEmojiItems){
                if(mFrameIndex<=0){
                    if(mRow==16){
                        item.textSize=16;
                    }else if(mRow==32){
                        item.textSize=32;
                    }else if(mRow==24){
                        item.textSize=24;
                    }
                }else{
                    if(mRow==16){
                        item.textSize=14;
                    }else if(mRow==32){
                        item.textSize=32;
                    }else if(mRow==24){
                        item.textSize=24;
                    }
                }
                item.rotate = mRotate;
                item.isBold = isBold;
            }
            if(mRow==16) {
                //使用视图显示的方式
                mBinding.textDrawView16.setVisibility(View.VISIBLE);
                mBinding.textDrawView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            }else if(mRow==32) {
                //使用视图显示的方式
                mBinding.textDrawView32.setVisibility(View.VISIBLE);
                mBinding.textDrawView32.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            }else if(mRow==24) {
                //使用视图显示的方式
                mBinding.textDrawView24.setVisibility(View.VISIBLE);
                mBinding.textDrawView24.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmoji32Items, mColumn, mRow);
            }
        }
    }

    private void hideShowStayTimeLayout(int modeIndex){
        // Modes 2 and 3 hide the stay-time controls; every other mode shows them.
        if(modeIndex==2||modeIndex==3){
            mBinding.timeLayout.setVisibility(View.GONE);
        }else{
            mBinding.timeLayout.setVisibility(View.VISIBLE);
        }
    }
    private void toggleKeyBoard(boolean show){
        if(show){
            // Both keyboard calls target the edit box, so the box is the view the keyboard opens
            // for or closes from.
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        }else{
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }
    private void toggleEmoji(boolean show) {
        // The emoji grid is collapsed with GONE, so the layout reclaims its space while it is
        // hidden.
        mBinding.emojiGv.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    public void onAutoColorChoose(boolean isCustom,int index,int colorfulSpeed) {
        // Records the automatic colour choice and switches the label without redrawing the
        // preview. The choice reaches the device through the automatic colour content built on
        // save or send.
        mBinding.colorInfoTv.setText(R.string.colorful_color);
        isCustomColorSet=isCustom;
        mColorfulIndex=index;
        mColorfulSpeed=colorfulSpeed;
    }

    @Override
    public void onCustomChoose(boolean isCustom,TextEmojiManager.TextEmoji32Items items) {
        // Takes the dialog's items as the new per-character colours and redraws the preview with
        // them.
        mBinding.colorInfoTv.setText(R.string.custom_color);
        isCustomColorSet=isCustom;
        mTextEmoji32Items=items;
        updatePreView(mFrameIndex);
    }

    @Override
    public void onModeChoose(int modeIndex) {
        // Modes 6 and above are accepted but show the developing_and_wait notice. The preview and
        // the stay-time visibility follow the new mode either way.
        mModeIndex=modeIndex;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.coolledu_mode_string,mModeIndex-1);
        if(mModeIndex>=6){
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.developing_and_wait));
        }
        updatePreView(mFrameIndex);
        hideShowStayTimeLayout(mModeIndex);
    }

    @Override
    public void onFrameChoose(int frameIndex,int frameType,int frameSpeed) {
        // Stores the frame choice, updates the label and frame view, and redraws, so a 16-row
        // preview switches between text sizes 16 and 14.
        mFrameIndex=frameIndex;
        mFrameType=frameType;
        mFrameSpeed=frameSpeed;
        if(mFrameIndex>0){
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string,mFrameIndex-1);
            mBinding.frameView.updateFrame(mFrameIndex,mFrameType,mFrameSpeed);
        }else{
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }
        updatePreView(frameIndex);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both bars update their field and label live. fromUser is not checked, so any
        // programmatic setProgress made after the listener is attached has the same effect as a
        // drag.
        switch (seekBar.getId()){
            case R.id.show_speed_seek_bar:
                mShowSpeed=progress;
                mBinding.showSpeedTv.setText(": "+(mShowSpeed+1));
                break;
            case R.id.stay_time_seek_bar:
                mStayTime=progress;
                mBinding.stayTimeTv.setText(": "+mStayTime+"s");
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
