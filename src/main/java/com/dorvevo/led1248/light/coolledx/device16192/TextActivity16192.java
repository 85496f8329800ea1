/*
 * Lets the user type text mixed with emotion codes, split it into items held by a
 * TextEmojiAdapter, recolour, rotate, bold and pick a display mode for them, then either store the
 * result in the list shared with TextFragment16192 or send it through DeviceManager. The caller
 * passes a title id and optionally a list index: with an index the existing entry is loaded and
 * later replaced, without one the result is appended. UI choices live in fields (mModel, mRotate,
 * isBold, mAutoColorType), and each preview, save or send builds a fresh TextEmojiItems from the
 * adapter's data set plus those fields. Send progress and results arrive as EventBus events,
 * received only between onResume and onPause.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.TipsDialog;
import com.dorvevo.led1248.databinding.Text16192AvtivityBinding;
import com.dorvevo.led1248.light.AutoColorAdapter;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.TextEmojiAdapter;
import com.dorvevo.led1248.light.TextModeAdapter;
import com.dorvevo.led1248.light.TextUpdateTipDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager16192;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light16192Utils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextActivity16192 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = TextActivity16192.class.getSimpleName();
    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivity16192_TITLE_ID";
    private static final String TEXT_EMOJI_INDEX = "TextActivity16192_EMOJI_INDEX";
    /**
     * Preference key for the palette position last tapped, so the colour choice carries over to
     * the next time this screen opens.
     */
    private static final String LAST_COLOR_SELECTED = "TextActivity16192_LAST_COLOR_SELECTED";
    private static final int MAX_TEXT_NUMBER = 318;
    int mTitleId;
    /**
     * The values match the numbers given to TextModeAdapter.ModelItem, and mModel - 1 is the
     * adapter position that shows as selected.
     */
    int mModel = 2;//1,静止 2,向左 3,向右 4,向上 5,向下 6,雪花 7.图片 8.镭射
    boolean isBold = true;
    /**
     * Rotation in degrees: 0, 90, 180 or 270. The fourth radio button writes 0, and a loaded 360
     * is shown on that same button.
     */
    int mRotate = 0;
    /**
     * Starts as red and is replaced in initView by the saved palette entry when one exists.
     */
    int mColorSelected = CoolLED.getInstance().color(R.color.color_ff0000);
    /**
     * -1 means no automatic colour scheme is in use. Otherwise it is the palette offset that
     * autoSetColor starts from.
     */
    int mAutoColorType = -1;
    int mLastColorIndex = -1;
    /**
     * Position of the edited entry in the shared list, or -1 for a new entry, which is then
     * appended on save.
     */
    int mIndex;
    /**
     * Trimmed input text that was last split into items. An identical re-submit is skipped, and an
     * empty value hides the send button while typing.
     */
    String mLastConent;
    TextEmojiAdapter mTextEmojiAdapter;
    AutoColorAdapter mAutoColorAdapter;
    TextColorAdapter mTextColorAdapter;
    TextModeAdapter mTextModeAdapter;
    EmojiAdapter mEmojiAdapter;
    TextEmojiManager.TextEmojiItems mTextEmojiItems;
    /**
     * Same object as TextFragment16192's static list, so save() changes that list directly before
     * finishing.
     */
    TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    Text16192AvtivityBinding mBinding;

    /**
     * Opens the editor on an existing entry: emojiIndex picks the item in TextFragment16192's list
     * that is loaded and later replaced.
     */
    public static void start(Activity activity, int emojiIndex, int titleId) {
        Intent intent = new Intent(activity, TextActivity16192.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        intent.putExtra(TEXT_EMOJI_INDEX, emojiIndex);
        activity.startActivity(intent);
    }

    /**
     * Opens the editor for a new entry. The emoji index extra is absent, so onCreate reads -1 and
     * save appends.
     */
    public static void start(Activity activity, int titleId) {
        Intent intent = new Intent(activity, TextActivity16192.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the flags that keep the window from taking focus and from showing the input
        // method, so the keyboard can open over inputEt. Adjust-resize makes the layout shrink
        // around the keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = Text16192AvtivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Both start methods put the title extra, so this branch is the normal path. initView runs
        // only inside it.
        if (getIntent() != null && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
            mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
            mListTextEmojiItems = TextFragment16192.mListTextEmojiItems;
            // Mode, rotation, bold and colour scheme are copied from the stored entry before
            // initView, because initView uses these fields to set the initial selections.
            if (mIndex >= 0) {
                this.mTextEmojiItems = this.mListTextEmojiItems.textEmojiItemsList.get(mIndex);
                this.mModel = this.mTextEmojiItems.mode;
                this.mRotate = this.mTextEmojiItems.rotate;
                this.isBold = this.mTextEmojiItems.isBold;
                this.mAutoColorType = this.mTextEmojiItems.autoColorType;
            }
            initView(mTitleId);
        }
        // The update tip dialog appears while this preference reads true. It defaults to true when
        // the preference was never written.
        if (CoolLED.getInstance().readBoolean("TextUpdateTipDialog_IS_FIRST", true)) {
            TextUpdateTipDialog.showDialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while visible, so progress and response events from DeviceManager update
        // this screen's loading dialog.
        EventAgent.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventAgent.unregister(this);
        // Hides the keyboard so it does not stay open over the next screen.
        toggleKeyBoard(false);
    }

    private void initView(final int titleId) {
        mBinding.titleTv.setTextById(titleId);

        LinearLayoutManager autoColorRvLayoutManager = new LinearLayoutManager(this);
        mBinding.autoColorRv.setLayoutManager(autoColorRvLayoutManager);
        mBinding.autoColorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        autoColorRvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAutoColorAdapter = new AutoColorAdapter();
        // Seven automatic colour schemes, types 0 to 6. The type doubles as the starting palette
        // offset used in autoSetColor.
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(0));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(1));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(2));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(3));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(4));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(5));
        mAutoColorAdapter.addData(new AutoColorAdapter.AutoColorItem(6));
        mBinding.autoColorRv.setAdapter(mAutoColorAdapter);
        mAutoColorAdapter.notifyDataSetChanged();
        mAutoColorAdapter.setOnItemClickListener(new AutoColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, AutoColorAdapter.AutoColorItem item) {
                // Colour, mode and scheme pickers do nothing until the input has been split into
                // items with save_input_iv.
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                mAutoColorType = item.type;
                mAutoColorAdapter.setClickIndex(index);
                autoSetColor();
                showPreview();
            }
        });
        // Shows the scheme of a loaded entry. For a new entry this is -1.
        mAutoColorAdapter.setClickIndex(mAutoColorType);

        // Restores the last tapped palette position, keeping -1 when it was never saved.
        this.mLastColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED, this.mLastColorIndex);
        LinearLayoutManager colorRvLayoutManager = new LinearLayoutManager(this);
        mBinding.colorRv.setLayoutManager(colorRvLayoutManager);
        mBinding.colorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        colorRvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTextColorAdapter = new TextColorAdapter();
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
        mBinding.colorRv.setAdapter(mTextColorAdapter);
        mTextColorAdapter.notifyDataSetChanged();
        mTextColorAdapter.setOnItemClickListener(new TextColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, TextColorAdapter.ColorItem item) {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                // The tip does not stop the handler: the palette choice is still stored, but with
                // no selected item, setChosenTextEmojiItemWithSelectedColor changes no colours.
                if (isAllUnSelected()) {
                    TipsDialog.showDialog(TextActivity16192.this, R.string.please_select_text_first);
                }
                mLastColorIndex = index;
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED, mLastColorIndex);
                mTextColorAdapter.setClickIndex(index);
                mColorSelected = item.color;
                setChosenTextEmojiItemWithSelectedColor(TextEmojiManager16192.getColorDataWithColor(mColorSelected));
                showPreview();
            }
        });
        mTextColorAdapter.setClickIndex(mLastColorIndex);

        // The colour follows the restored palette position. For example, a saved 2 maps to the
        // third entry, color_ffff00.
        if (mLastColorIndex >= 0) {
            mColorSelected = mTextColorAdapter.getItem(mLastColorIndex).color;
        }

        LinearLayoutManager modeRvLayoutManager = new LinearLayoutManager(this);
        mBinding.modeRv.setLayoutManager(modeRvLayoutManager);
        mBinding.modeRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 20));
        modeRvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTextModeAdapter = new TextModeAdapter();
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(1, R.drawable.ic_mode_static_selected, R.drawable.ic_mode_static_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(2, R.drawable.ic_mode_left_selected, R.drawable.ic_mode_left_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(3, R.drawable.ic_mode_right_selected, R.drawable.ic_mode_right_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(4, R.drawable.ic_mode_up_selected, R.drawable.ic_mode_up_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(5, R.drawable.ic_mode_down_selected, R.drawable.ic_mode_down_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(6, R.drawable.ic_mode_snow_selected, R.drawable.ic_mode_snow_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(7, R.drawable.ic_mode_picture_selected, R.drawable.ic_mode_picture_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(8, R.drawable.ic_mode_laser_selected, R.drawable.ic_mode_laser_default));
        mBinding.modeRv.setAdapter(mTextModeAdapter);
        // ModelItem numbers start at 1, so mode 2 (left) selects position 1.
        mTextModeAdapter.setSelectedIndex(mModel - 1);
        mTextModeAdapter.setOnItemClickListener(new TextModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int model) {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                mTextModeAdapter.setSelectedIndex(model - 1);
                mModel = model;
                showPreview();
                // Modes 6 to 8 still become the current mode and are previewed; only a tip is
                // added.
                if (model >= 6) {
                    TipsDialog.showDialog(TextActivity16192.this, R.string.developing_and_wait);
                }
            }
        });

        mTextEmojiAdapter = new TextEmojiAdapter(this);
        mBinding.emojiTextGv.setAdapter(mTextEmojiAdapter);
        mBinding.emojiTextGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // After the adapter updates its selection, the choose-all box is cleared and the
                // preview redrawn.
                mTextEmojiAdapter.setSelectedIndex(index);
                updateChooseAllTvState();
                showPreview();
            }
        });

        mEmojiAdapter = new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> emotions = TextEmojiManager16192.getInstance().getEmotions();
        int emotionCount = 0;
        if (emotions != null) {
            emotionCount = emotions.size();
        }
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();

        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                TextEmojiManager16192.getInstance();
                // Hands the tapped emotion and its position to TextEmojiManager16192, which writes
                // into inputEt. The items are not rebuilt until save_input_iv is pressed.
                TextEmojiManager16192.setTextWithEmotion(index, mBinding.inputEt, mEmojiAdapter.getItem(index));
            }
        });
        mBinding.backIv.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        mBinding.tipsImg.setOnClickListener(this);
        // The checked state is set before the listener is attached, so restoring the bold flag
        // fires no toast or preview.
        mBinding.fontCb.setChecked(isBold);
        mBinding.fontCb.setOnCheckedChangeListener(this);
        mBinding.chooseCb.setOnCheckedChangeListener(this);
        mBinding.sendTv.setOnClickListener(this);
        mBinding.emojiTextCb.setOnCheckedChangeListener(this);
        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveInputIv.setOnClickListener(this);

        // The radio buttons are set before rotateGroup gets its listener at the end of this block,
        // so restoring the rotation does not trigger onCheckedChanged.
        if (mRotate == 90) {
            mBinding.rotate90Rbtn.setChecked(true);
            mBinding.rotate180Rbtn.setChecked(false);
            mBinding.rotate270Rbtn.setChecked(false);
            mBinding.rotate360Rbtn.setChecked(false);
        } else if (mRotate == 180) {
            mBinding.rotate90Rbtn.setChecked(false);
            mBinding.rotate180Rbtn.setChecked(true);
            mBinding.rotate270Rbtn.setChecked(false);
            mBinding.rotate360Rbtn.setChecked(false);
        } else if (mRotate == 270) {
            mBinding.rotate90Rbtn.setChecked(false);
            mBinding.rotate180Rbtn.setChecked(false);
            mBinding.rotate270Rbtn.setChecked(true);
            mBinding.rotate360Rbtn.setChecked(false);
        } else if (mRotate == 360 || mRotate == 0) {
            mBinding.rotate90Rbtn.setChecked(false);
            mBinding.rotate180Rbtn.setChecked(false);
            mBinding.rotate270Rbtn.setChecked(false);
            mBinding.rotate360Rbtn.setChecked(true);
        }
        mBinding.rotateGroup.setOnCheckedChangeListener(this);

        // The preview grid uses DEVICE_COLUMN columns and 16 rows. Each setTextData call in this
        // class passes the same pair.
        mBinding.textDrawView.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);

        if (mTextEmojiItems != null && mTextEmojiItems.textEmojiItems != null && mTextEmojiItems.textEmojiItems.size() > 0) {
            // Copies, so recolouring changes the stored entry only when it is saved.
            mTextEmojiAdapter.addData(mTextEmojiItems.copy().textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();
            // The pattern matches emotion codes f000 to f159. It must equal the pattern used to
            // split input in onClick, or loaded text would not rebuild the same items.
            TextEmojiManager16192.setTextViewWithEmojis(mBinding.inputEt, mTextEmojiItems, "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");
            // The first preview is drawn from the loaded items with the mode, bold, rotation and
            // scheme read in onCreate.
            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType), DeviceManager.DEVICE_COLUMN, 16);
            // Records the loaded text, so pressing save_input_iv without editing keeps the loaded
            // colours instead of re-splitting.
            mLastConent = mBinding.inputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(mLastConent)) {
                mBinding.inputEt.setSelection(mLastConent.length());
            }
            mBinding.sendTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours only text items, counting them separately from emojis. With mAutoColorType 2 and
     * seven palette colours, text items 0 to 4 get palette positions 2 to 6 and item 5 wraps to (2
     * + 5) % 7 = 0. Emoji items keep their colours.
     */
    private void autoSetColor() {
        List<TextEmojiManager.TextEmojiItem> list = new ArrayList<>();
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                list.add(item);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            TextEmojiManager.TextEmojiItem item = list.get(i);
            item.colors = TextEmojiManager16192.getColorDataWithColor(mTextColorAdapter.getItem((mAutoColorType + i) % mTextColorAdapter.getCount()).color);
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the colour data to every selected item and then clears its selection, so each new
     * colour needs a fresh selection. The choose-all box is reset to match.
     */
    private void setChosenTextEmojiItemWithSelectedColor(List<String> colors) {
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isSelected) {
                item.colors = colors;
                item.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
        updateChooseAllTvState();
    }

    /**
     * Only text items can be selected for recolouring; emoji items are left unchanged.
     */
    private void selectAllText() {
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                item.isSelected = true;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    private void unSelectAllText() {
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                item.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Also returns true when the list is empty or holds only emojis, because only selected text
     * items count.
     */
    private boolean isAllUnSelected() {
        boolean isAllUnSelected = true;
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText && item.isSelected) {
                isAllUnSelected = false;
            }
        }
        return isAllUnSelected;
    }

    /**
     * Together, the two loops make isDataSetEmpty false as soon as the list holds any item. The
     * box is therefore cleared whenever the list is not empty.
     */
    private void updateChooseAllTvState() {
        boolean isDataSetEmpty = true;
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                isDataSetEmpty = false;
                break;
            }
        }
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (!item.isText) {
                isDataSetEmpty = false;
                break;
            }
        }

        if (!isDataSetEmpty) {
            // The listener is detached while unchecking, so unSelectAllText does not run and the
            // selection just made by tapping stays.
            mBinding.chooseCb.setOnCheckedChangeListener(null);
            mBinding.chooseCb.setChecked(false);
            mBinding.chooseCb.setOnCheckedChangeListener(this);
        }
    }

    private void toggleKeyBoard(boolean on) {
        if (on) {
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    private void toggleEmoji(boolean on) {
        mBinding.emojiGv.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws nothing when the adapter is empty. Otherwise it stamps the current rotation and bold
     * flag onto each item of the built object before drawing.
     */
    private void showPreview() {
        if (!mTextEmojiAdapter.isEmpty()) {
            final TextEmojiManager.TextEmojiItems items = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
            for (TextEmojiManager.TextEmojiItem textEmojiItem : items.textEmojiItems) {
                textEmojiItem.rotate = mRotate;
                textEmojiItem.isBold = isBold;
            }
            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, DeviceManager.DEVICE_COLUMN, 16);
        }
    }

    /**
     * Called from the back dialog. After the same stamping as showPreview, it rejects content
     * whose converted data from Light16192Utils reaches 30528 entries: a tip is shown and the
     * screen stays open. Otherwise it appends or replaces at mIndex and closes.
     */
    private void save() {
        if (!mTextEmojiAdapter.isEmpty()) {
            final TextEmojiManager.TextEmojiItems items = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
            for (TextEmojiManager.TextEmojiItem textEmojiItem : items.textEmojiItems) {
                textEmojiItem.rotate = mRotate;
                textEmojiItem.isBold = isBold;
            }

            if (Light16192Utils.getTextDataForEmoji(items.textEmojiItems, items.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 30528) {
                TipsDialog.showDialog(TextActivity16192.this, R.string.text_input_max_number_tips);
                return;
            }

            // A new entry (mIndex -1) is appended. An existing one is replaced in place, so its
            // position in the list is kept.
            if (mIndex < 0) {
                mListTextEmojiItems.textEmojiItemsList.add(items);
            } else {
                mListTextEmojiItems.textEmojiItemsList.set(mIndex, items);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With content present, one listener leaves without saving and the other calls save().
        // With no items, the screen closes at once.
        if (!mTextEmojiAdapter.isEmpty()) {
            showTipsDialog(CoolLED.getInstance().string(R.string.ask_donot_save_and_ext), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TextActivity16192.this.finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    save();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same exit handling as onBackPressed.
            case R.id.back_iv:
                if (!mTextEmojiAdapter.isEmpty()) {
                    showTipsDialog(CoolLED.getInstance().string(R.string.ask_donot_save_and_ext), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TextActivity16192.this.finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            save();
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.input_et:
                // On Android Q and later, a single-line field is switched to multi-line for
                // editing, with the cursor moved to the end. save_input_iv sets single-line again
                // after splitting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mBinding.inputEt.isSingleLine()) {
                    mBinding.inputEt.setSingleLine(false);
                    String content = mBinding.inputEt.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        mBinding.inputEt.setSelection(content.length());
                    }
                }
                mBinding.saveInputIv.setVisibility(View.VISIBLE);
                // The send button is hidden while typing only if no text has been split yet, since
                // there is nothing to send.
                if (TextUtils.isEmpty(mLastConent)) {
                    mBinding.sendTv.setVisibility(View.GONE);
                }
                // The emoji box is unchecked with its listener detached, so onCheckedChanged does
                // not toggle the keyboard as well. The keyboard is then opened once.
                mBinding.emojiTextCb.setOnCheckedChangeListener(null);
                mBinding.emojiTextCb.setChecked(false);
                toggleEmoji(false);
                toggleKeyBoard(true);
                mBinding.emojiTextCb.setOnCheckedChangeListener(this);
                break;
            case R.id.save_input_iv:
                String content = mBinding.inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                // Unchanged text is not re-split, which keeps the colours and selection already
                // set on the items.
                if (!TextUtils.isEmpty(mLastConent) && content.equals(mLastConent)) {
                    return;
                }
                // The same emotion-code pattern used when loading. The result replaces all items,
                // so earlier manual colours are lost, and only an active auto scheme is reapplied
                // below.
                List<TextEmojiManager.TextEmojiItem> textEmojiItemsAll = TextEmojiManager16192.getInstance().getTextEmojiItems(content, "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");
                CLog.i(TAG, textEmojiItemsAll.toString());
                mTextEmojiAdapter.removeAll();
                mTextEmojiAdapter.addData(textEmojiItemsAll);
                mTextEmojiAdapter.notifyDataSetChanged();
                mLastConent = content;
                mBinding.saveInputIv.setVisibility(View.GONE);
                mBinding.sendTv.setVisibility(View.VISIBLE);
                toggleKeyBoard(false);
                toggleEmoji(false);
                mBinding.inputEt.setSingleLine(true);
                if (mAutoColorType >= 0) {
                    autoSetColor();
                }
                showPreview();
                break;
            case R.id.save_iv:
                // Matches save(), except that an empty list simply closes the screen without
                // storing anything.
                if (!mTextEmojiAdapter.isEmpty()) {
                    final TextEmojiManager.TextEmojiItems textEmojiItems = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
                    for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems.textEmojiItems) {
                        textEmojiItem.rotate = mRotate;
                        textEmojiItem.isBold = isBold;
                    }
                    if (Light16192Utils.getTextDataForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 30528) {
                        TipsDialog.showDialog(TextActivity16192.this, R.string.text_input_max_number_tips);
                        return;
                    }
                    if (mIndex < 0) {
                        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
                    } else {
                        mListTextEmojiItems.textEmojiItemsList.set(mIndex, textEmojiItems);
                    }
                    finish();
                } else {
                    finish();
                }
                break;
            // After the same size check as save, the data goes to DeviceManager. The loading
            // dialog then waits for ProgressEvent updates and is closed by a ResponseEvent.
            // Nothing is stored in the shared list.
            case R.id.send_tv:
                if (!mTextEmojiAdapter.isEmpty()) {
                    final TextEmojiManager.TextEmojiItems textEmojiItems = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
                    for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems.textEmojiItems) {
                        textEmojiItem.rotate = mRotate;
                        textEmojiItem.isBold = isBold;
                    }

                    if (Light16192Utils.getTextDataForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 30528) {
                        TipsDialog.showDialog(TextActivity16192.this, R.string.text_input_max_number_tips);
                        return;
                    }

                    showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
                    DeviceManager.getInstance().sendTextData(textEmojiItems);
                } else {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                }
                break;
            case R.id.tips_img:
                TextUpdateTipDialog.showDialog(this);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // The emoji panel and the keyboard are kept mutually exclusive: showing one hides the
            // other.
            case R.id.emoji_text_cb:
                if (isChecked) {
                    toggleEmoji(true);
                    toggleKeyBoard(false);
                } else {
                    toggleEmoji(false);
                    toggleKeyBoard(true);
                }
                break;
            case R.id.font_cb:
                // The toast does not stop the change: isBold is still updated, and showPreview
                // draws nothing while the list is empty.
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                }
                if (isChecked) {
                    isBold = true;
                } else {
                    isBold = false;
                }
                showPreview();
                break;
            case R.id.choose_cb:
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                }
                // Checking selects every text item for the next colour pick; unchecking clears
                // them.
                if (isChecked) {
                    selectAllText();
                } else {
                    unSelectAllText();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // As with bold, the toast only informs: the rotation is still recorded and applies once
        // items exist.
        if (mTextEmojiAdapter.isEmpty()) {
            CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
        }
        switch (checkedId) {
            case R.id.rotate_90_rbtn:
                mRotate = 90;
                break;
            case R.id.rotate_180_rbtn:
                mRotate = 180;
                break;
            case R.id.rotate_270_rbtn:
                mRotate = 270;
                break;
            case R.id.rotate_360_rbtn:
                // The fourth button stores 0, not 360; initView maps both values back to this
                // button.
                mRotate = 0;
                break;
        }
        showPreview();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent event) {
        // Each progress report replaces the loading dialog's message with the reported progress.
        showLoading(event.progress, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any response closes the loading dialog. Only the three codes handled below add a toast.
        dismissLoading();
        switch (event.response) {
            case DeviceManager.ResponseEvent.DEVICE_OVERTIME: {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            }
            break;
            case DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED: {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }
            break;
            case DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS: {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
            break;
        }
    }
}
