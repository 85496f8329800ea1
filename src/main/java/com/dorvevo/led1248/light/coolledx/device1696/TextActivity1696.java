/*
 * Lets the user type text mixed with emoji tokens, colour and style it, preview it, and then
 * either store it in the list shared with TextFragment1696 or send it to the device. onCreate
 * reads an optional entry index from the intent and copies that entry's mode, rotation, bold flag
 * and auto-colour type into fields, and initView builds the pickers and restores the entry.
 * Committing the input parses it into items held by mTextEmojiAdapter, and each picker change
 * edits those items or the fields, after which showPreview rebuilds a TextEmojiItems from them for
 * the draw view. Saving and sending build the same TextEmojiItems and first check its rendered
 * size against a limit. Send results come back as event-bus events, which are received only
 * between onResume and onPause.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.TipsDialog;
import com.dorvevo.led1248.databinding.Text1696AvtivityBinding;
import com.dorvevo.led1248.light.AutoColorAdapter;
import com.dorvevo.led1248.light.AutoColorAdapter.AutoColorItem;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.TextEmojiAdapter;
import com.dorvevo.led1248.light.TextModeAdapter;
import com.dorvevo.led1248.light.TextUpdateTipDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager.ListTextEmojiItems;
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmojiItem;
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmojiItems;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, checkbox and radio-group listener, so onClick and the two
 * onCheckedChanged overloads dispatch on the view id.
 */
public class TextActivity1696 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = TextActivity1696.class.getSimpleName();

    /**
     * The limit counts in units of 96: saving or sending is refused once the rendered data reaches
     * 318 × 96 = 30528 entries, and because the check uses >=, exactly 30528 is already refused.
     */
    private static final int MAX_TEXT_NUMBER = 318;

    TextEmojiAdapter mTextEmojiAdapter;
    TextColorAdapter mTextColorAdapter;
    TextModeAdapter mTextModeAdapter;
    EmojiAdapter mEmojiAdapter;
    AutoColorAdapter mAutoColorAdapter;
    Text1696AvtivityBinding mBinding;

    /**
     * mode 1 静止
     * <p>
     * mode 2 左移
     * <p>
     * mode 3 右移
     * <p>
     * mode 4 向上
     * <p>
     * mode 5 向下
     * <p>
     * mode 6 下雪
     * <p>
     * mode 7 图片
     * <p>
     * mode 8 镭射
     */
    int mModel = 2;
    /**
     * These defaults apply to a new entry; when an index is given, onCreate overwrites them and
     * mModel from the stored entry.
     */
    boolean isBold = true;
    /**
     * Rotation in degrees is 0, 90, 180 or 270: the button labelled 360 stores 0, and on restore
     * both 0 and 360 check that button.
     */
    int mRotate = 0;
    /**
     * The colour applied to selected text; it stays red until a remembered palette position
     * replaces it in initView.
     */
    int mColorSelected = CoolLED.getInstance().color(R.color.color_ff0000);
    /**
     * -1 means no automatic colouring, while 0 to 6 is the palette position that the first text
     * item starts from in autoSetColor.
     */
    int mAutoColorType = -1;
    /**
     * Position of the edited entry in the shared list, or -1 (the intent default) for a new entry
     * that saving appends.
     */
    int mIndex;
    TextEmojiItems mTextEmojiItems;
    /**
     * Taken from TextFragment1696's static field, so the add or set done on save is what the
     * fragment sees after finish.
     */
    ListTextEmojiItems mListTextEmojiItems;

    private static final String TEXT_EMOJI_INDEX = "TextActivity1696_EMOJI_INDEX";
    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivity1696_TITLE_ID";
    /**
     * Preference key under which the palette position of the last picked colour persists across
     * launches.
     */
    private static final String LAST_COLOR_SELECTED = "TextActivity1696_LAST_COLOR_SELECTED";

    /**
     * -1 means no colour has been picked yet, so no palette item is highlighted.
     */
    int mLastColorIndex = -1;
    int mTitleId;
    /**
     * The last committed, trimmed input text; when it is empty the send button is hidden while
     * editing, and committing the same text again is skipped.
     */
    String mLastConent;

    /**
     * Opens the editor for the existing entry at index in the shared list.
     */
    public static void start(Activity activity, int index, int titleId) {
        Intent intent = new Intent(activity, TextActivity1696.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        intent.putExtra(TEXT_EMOJI_INDEX, index);
        activity.startActivity(intent);
    }

    /**
     * Opens the editor for a new entry: without the index extra, onCreate reads -1.
     */
    public static void start(Activity activity, int titleId) {
        Intent intent = new Intent(activity, TextActivity1696.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the flags that would stop the window from taking focus or showing the soft
        // keyboard, and resizes the layout when the keyboard opens so the input field stays
        // visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = Text1696AvtivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (getIntent() != null) {
            // Views are set up only when a title id is passed, and both start methods pass one.
            if (getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
                mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
                mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
                // The fragment's list must already be filled before this screen starts, because an
                // index is looked up in it directly.
                mListTextEmojiItems = TextFragment1696.mListTextEmojiItems;
                // The stored entry's settings are restored before initView, because initView reads
                // these fields to preset the pickers.
                if (mIndex >= 0) {
                    mTextEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(mIndex);
                    mModel = mTextEmojiItems.mode;
                    mRotate = mTextEmojiItems.rotate;
                    isBold = mTextEmojiItems.isBold;
                    mAutoColorType = mTextEmojiItems.autoColorType;
                }
                initView(mTitleId);
            }
        }

        // Shows the update tips as long as the stored flag is still true, and the flag reads as
        // true when it has never been written.
        if (CoolLED.getInstance().readBoolean("TextUpdateTipDialog_IS_FIRST", true)) {
            TextUpdateTipDialog.showDialog(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event bus is registered only while resumed, so progress and response events from a
        // send are delivered here only in the foreground.
        EventAgent.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventAgent.unregister(this);
        // Hides the keyboard so it does not stay open when the screen is left.
        toggleKeyBoard(false);
    }

    /**
     * 初始化控件
     */
    private void initView(int mTitleId) {
        // The picker listeners use mTextEmojiAdapter, which is created further down, but they only
        // run after initView returns; the font and rotation listeners are attached after their
        // initial setChecked calls so restoring state does not fire them.
        mBinding.titleTv.setTextById(mTitleId);
        // 自动颜色
        LinearLayoutManager mAutoColorManager = new LinearLayoutManager(this);
        mBinding.autoColorRv.setLayoutManager(mAutoColorManager);
        mBinding.autoColorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        mAutoColorManager.setOrientation(RecyclerView.HORIZONTAL);
        mAutoColorAdapter = new AutoColorAdapter();
        // Seven auto-colour types, 0 to 6, one for each of the seven palette colours below, so
        // each type is a starting palette position.
        mAutoColorAdapter.addData(new AutoColorItem(0));
        mAutoColorAdapter.addData(new AutoColorItem(1));
        mAutoColorAdapter.addData(new AutoColorItem(2));
        mAutoColorAdapter.addData(new AutoColorItem(3));
        mAutoColorAdapter.addData(new AutoColorItem(4));
        mAutoColorAdapter.addData(new AutoColorItem(5));
        mAutoColorAdapter.addData(new AutoColorItem(6));
        mBinding.autoColorRv.setAdapter(mAutoColorAdapter);
        mAutoColorAdapter.notifyDataSetChanged();
        mAutoColorAdapter.setOnItemClickListener(new AutoColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, AutoColorItem item) {
                // Colouring needs parsed items, so nothing changes until the input has been
                // committed.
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
        // Highlights the restored auto-colour type; for a new entry the value is -1 and no item is
        // highlighted.
        mAutoColorAdapter.setClickIndex(mAutoColorType);
        // 颜色选择
        mLastColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED, mLastColorIndex);
        LinearLayoutManager mColorManager = new LinearLayoutManager(this);
        mBinding.colorRv.setLayoutManager(mColorManager);
        mBinding.colorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        mColorManager.setOrientation(RecyclerView.HORIZONTAL);
        mTextColorAdapter = new TextColorAdapter();
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff0000)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ff00ff)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_ffff00)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ff00)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_00ffff)));
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(R.color.color_0000ff)));
        // Seven colours; autoSetColor cycles through them by position modulo this count.
        mTextColorAdapter.addData(new TextColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));
        mBinding.colorRv.setAdapter(mTextColorAdapter);
        mTextColorAdapter.notifyDataSetChanged();
        mTextColorAdapter.setOnItemClickListener(new TextColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int lastColorIndex, TextColorAdapter.ColorItem item) {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                // This only warns: the click still records and remembers the colour, but with no
                // text item selected, setChosenTextEmojiItemWithSelectedColor recolours nothing.
                if (isAllunselcected()) {
                    TipsDialog.showDialog(TextActivity1696.this, R.string.please_select_text_first);
                }
                mLastColorIndex = lastColorIndex;
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED, mLastColorIndex);
                mTextColorAdapter.setClickIndex(lastColorIndex);
                mColorSelected = item.color;
                // Converts the colour into the items' colour format and applies it to the selected
                // items, which also clears their selection.
                setChosenTextEmojiItemWithSelectedColor(TextEmojiManager1696.getColorDataWithColor(mColorSelected));
                showPreview();
            }
        });
        // When a remembered position exists, its colour becomes the current one, so a new session
        // starts with the last picked colour rather than red.
        mTextColorAdapter.setClickIndex(mLastColorIndex);
        if (mLastColorIndex >= 0) {
            mColorSelected = mTextColorAdapter.getItem(mLastColorIndex).color;
        }
        // 模式
        LinearLayoutManager mModeManager = new LinearLayoutManager(this);
        mBinding.modeRv.setLayoutManager(mModeManager);
        mBinding.modeRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 20));
        mModeManager.setOrientation(RecyclerView.HORIZONTAL);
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
        // Modes are 1-based and adapter positions 0-based, so the default mode 2 highlights
        // position 1.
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
                // Modes 6 to 8 can still be chosen and previewed; choosing one only adds a notice.
                if (model >= 6) {
                    TipsDialog.showDialog(TextActivity1696.this, R.string.developing_and_wait);
                }
            }
        });
        mTextEmojiAdapter = new TextEmojiAdapter(this);
        mBinding.emojiTextGv.setAdapter(mTextEmojiAdapter);
        mBinding.emojiTextGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped position to the adapter's selection, then unchecks choose-all
                // because the selection was no longer set as a whole.
                mTextEmojiAdapter.setSelectedIndex(position);
                updateChooseAllTvState();
                showPreview();
            }
        });
        mEmojiAdapter = new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> mEmotions = TextEmojiManager1696.getInstance().getEmotions();
        if (mEmotions != null) {
            int size = mEmotions.size();
        }
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(mEmotions);
        mEmojiAdapter.notifyDataSetChanged();
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inserts the tapped emotion into the input field; the text becomes items only
                // when the input is committed.
                TextEmojiManager1696.getInstance().setTextWithEmotion(position, mBinding.inputEt, mEmojiAdapter.getItem(position));
            }
        });

        mBinding.backIv.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        mBinding.tipsImg.setOnClickListener(this);
        // Set before the listener is attached, so restoring the bold flag does not run
        // onCheckedChanged.
        mBinding.fontCb.setChecked(isBold);
        mBinding.fontCb.setOnCheckedChangeListener(this);
        mBinding.chooseCb.setOnCheckedChangeListener(this);
        mBinding.sendTv.setOnClickListener(this);
        mBinding.emojiTextCb.setOnCheckedChangeListener(this);
        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveInputIv.setOnClickListener(this);

        // Presets one rotation button; values other than 0, 90, 180, 270 and 360 leave the group
        // as the layout defines it.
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
        // Attached after presetting, so the restore does not trigger a toast or a preview.
        mBinding.rotateGroup.setOnCheckedChangeListener(this);


        // Only a stored entry that has items is restored; a new entry starts empty, with the send
        // button as the layout sets it.
        if (mTextEmojiItems != null && mTextEmojiItems.textEmojiItems != null && mTextEmojiItems.textEmojiItems.size() > 0) {
            // Copies, so recolouring changes the stored entry only when it is saved.
            mTextEmojiAdapter.addData(mTextEmojiItems.copy().textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();
            // Writes the items back into the input field using the same token pattern as
            // committing, which matches f000 to f159.
            TextEmojiManager1696.setTextViewWithEmojis(mBinding.inputEt, mTextEmojiItems, "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");
            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                    new TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType)
                    , 96, 16);
            // Records the restored text as committed, so committing it unchanged is skipped and
            // the send button stays visible while editing.
            mLastConent = mBinding.inputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(mLastConent)) {
                mBinding.inputEt.setSelection(mLastConent.length());
            }
            mBinding.sendTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours the text items in order through the palette starting at mAutoColorType and wrapping
     * around, while emoji items are skipped and keep their colours. For example, with type 5 and
     * three text items the positions are (5+0)%7=5, (5+1)%7=6 and (5+2)%7=0. Callers run it only
     * with a type of 0 or more: the auto-colour click sets 0 to 6, and the commit path checks for
     * >= 0.
     */
    private void autoSetColor() {
        List list = new ArrayList();
        for (TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                list.add(item);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            TextEmojiItem item = (TextEmojiItem) list.get(i);
            item.colors = TextEmojiManager1696.getColorDataWithColor(mTextColorAdapter.getItem((mAutoColorType + i) % mTextColorAdapter.getCount()).color);
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Gives every selected item these colours, including selected emoji items, and clears its
     * selection, so each colour pick needs a fresh selection.
     */
    private void setChosenTextEmojiItemWithSelectedColor(List<String> colors) {
        for (TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isSelected) {
                item.colors = colors;
                item.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
        updateChooseAllTvState();
    }

    /**
     * Selects text items only; emoji items keep their selection state.
     */
    private void selectAllText() {
        for (TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                item.isSelected = true;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    private void unSelectAllText() {
        for (TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                item.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * True when no text item is selected, which includes a list with no text items at all.
     */
    private boolean isAllunselcected() {
        boolean isAllunselcected = true;
        for (TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText && item.isSelected) {
                isAllunselcected = false;
            }
        }
        return isAllunselcected;
    }

    // Unchecks the "choose all" box without triggering its listener unless the list is empty
    private void updateChooseAllTvState() {
        // Any non-empty list makes at least one of the two flags false, so the box is unchecked
        // whenever items exist.
        boolean allText = true;
        boolean noText = true;
        for (TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (!item.isText) {
                allText = false;
                break;
            }

        }
        for (TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                noText = false;
                break;
            }
        }

        // allText means no emoji items and noText means no text items. Both can hold only for an
        // empty list.
        if (!noText || !allText) {
            // The listener is detached so unchecking does not run unSelectAllText on the items.
            mBinding.chooseCb.setOnCheckedChangeListener(null);
            mBinding.chooseCb.setChecked(false);
            mBinding.chooseCb.setOnCheckedChangeListener(this);
        }
    }

    private void toggleKeyBoard(boolean isOpen) {
        if (isOpen) {
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    private void toggleEmoji(boolean isOpen) {
        mBinding.emojiGv.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing while there are no items; otherwise it stamps the current rotation and bold
     * flag onto each item before drawing, with the same 96 and 16 as initView.
     */
    private void showPreview() {
        if (!mTextEmojiAdapter.isEmpty()) {
            TextEmojiItems mTextEmojis = new TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
            for (TextEmojiItem textData : mTextEmojis.textEmojiItems) {
                textData.rotate = mRotate;
                textData.isBold = isBold;
            }
            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), mTextEmojis, 96, 16);
        }
    }

    /**
     * Used by the back-press dialog and does the same as the save button. If the data is too
     * large, a tip is shown and the editor stays open; otherwise the entry is appended when mIndex
     * < 0 or replaces the one at mIndex, and the screen closes.
     */
    private void save() {
        if (!mTextEmojiAdapter.isEmpty()) {
            TextEmojiItems mTextEmojis = new TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
            for (TextEmojiItem textData : mTextEmojis.textEmojiItems) {
                textData.rotate = mRotate;
                textData.isBold = isBold;
            }
            // Measures the entry by building its display data with the current mode and font, then
            // compares the size with the limit.
            if (Light1696Utils.getTextDataForEmoji(mTextEmojis.textEmojiItems, mTextEmojis.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= MAX_TEXT_NUMBER * 96) {
                TipsDialog.showDialog(TextActivity1696.this, R.string.text_input_max_number_tips);
            } else {
                if (mIndex < 0) {
                    mListTextEmojiItems.textEmojiItemsList.add(mTextEmojis);
                } else {
                    mListTextEmojiItems.textEmojiItemsList.set(mIndex, mTextEmojis);
                }
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!mTextEmojiAdapter.isEmpty()) {
            showTipsDialog(CoolLED.getInstance().string(R.string.ask_donot_save_and_ext), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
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
    public void onClick(View view) {
        switch (view.getId()) {
            // Same handling as the back key.
            case R.id.back_iv:
                if (!mTextEmojiAdapter.isEmpty()) {
                    showTipsDialog(CoolLED.getInstance().string(R.string.ask_donot_save_and_ext), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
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
            case R.id.tips_img:
                TextUpdateTipDialog.showDialog(this);
                break;
            case R.id.save_iv:
                // Unlike back, an empty editor closes here directly without asking.
                if (!mTextEmojiAdapter.isEmpty()) {
                    TextEmojiItems mTextEmojis = new TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
                    for (TextEmojiItem textData : mTextEmojis.textEmojiItems) {
                        textData.rotate = mRotate;
                        textData.isBold = isBold;
                    }
                    if (Light1696Utils.getTextDataForEmoji(mTextEmojis.textEmojiItems, mTextEmojis.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= MAX_TEXT_NUMBER * 96) {
                        TipsDialog.showDialog(TextActivity1696.this, R.string.text_input_max_number_tips);
                    } else {
                        if (mIndex < 0) {
                            mListTextEmojiItems.textEmojiItemsList.add(mTextEmojis);
                        } else {
                            mListTextEmojiItems.textEmojiItemsList.set(mIndex, mTextEmojis);
                        }
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            // Sends the entry without storing it; the loading shown here is updated by
            // ProgressEvent and closed by ResponseEvent.
            case R.id.send_tv:
                if (!mTextEmojiAdapter.isEmpty()) {
                    TextEmojiItems mTextEmojis = new TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
                    for (TextEmojiItem textData : mTextEmojis.textEmojiItems) {
                        textData.rotate = mRotate;
                        textData.isBold = isBold;
                    }
                    if (Light1696Utils.getTextDataForEmoji(mTextEmojis.textEmojiItems, mTextEmojis.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= MAX_TEXT_NUMBER * 96) {
                        TipsDialog.showDialog(TextActivity1696.this, R.string.text_input_max_number_tips);
                    } else {
                        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
                        DeviceManager.getInstance().sendTextData(mTextEmojis);
                    }
                } else {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                }
                break;
            case R.id.input_et:
                // On API 29 and later, tapping switches the field to multi-line and moves the
                // cursor to the end of the existing text.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (mBinding.inputEt.isSingleLine()) {
                        mBinding.inputEt.setSingleLine(false);
                        String content = mBinding.inputEt.getText().toString();
                        if (!TextUtils.isEmpty(content)) {
                            mBinding.inputEt.setSelection(content.length());
                        }
                    }
                }
                mBinding.saveInputIv.setVisibility(View.VISIBLE);

                // If nothing has been committed yet, sending stays hidden until the input is
                // saved.
                if (TextUtils.isEmpty(mLastConent)) {
                    mBinding.sendTv.setVisibility(View.GONE);
                }
                // The listener is removed so unchecking does not run its handler; the next two
                // calls do that work directly.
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
                } else {
                    // Unchanged text is not parsed again, so colours and selections on the
                    // existing items survive, and the save button and keyboard stay as they are.
                    if (!TextUtils.isEmpty(mLastConent) && content.equals(mLastConent)) {
                        return;
                    }
                    // Replaces all items with ones parsed from the text using the same token
                    // pattern as initView, which drops any earlier colours and selections.
                    List<TextEmojiItem> list = TextEmojiManager1696.getInstance().getTextEmojiItems(content, "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");
                    CLog.i(TAG, list.toString());
                    mTextEmojiAdapter.removeAll();
                    mTextEmojiAdapter.addData(list);
                    mTextEmojiAdapter.notifyDataSetChanged();
                    mBinding.saveInputIv.setVisibility(View.GONE);
                    mLastConent = content;
                    mBinding.sendTv.setVisibility(View.VISIBLE);
                    toggleKeyBoard(false);
                    toggleEmoji(false);
                    mBinding.inputEt.setSingleLine(true);
                    // Reapplies auto colouring to the new items; a fixed colour picked earlier is
                    // not reapplied.
                    if (mAutoColorType >= 0) {
                        autoSetColor();
                    }
                    showPreview();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.font_cb:
                // Bold changes only the preview and the saved entry, so it needs committed items
                // first.
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                if (isChecked) {
                    isBold = true;
                } else {
                    isBold = false;
                }
                showPreview();
                break;
            case R.id.emoji_text_cb:
                if (isChecked) {
                    toggleEmoji(true);
                    toggleKeyBoard(false);
                } else {
                    toggleEmoji(false);
                    toggleKeyBoard(true);
                }
                break;
            case R.id.choose_cb:
                // Select-all works on items, so it needs committed input first.
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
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
        // This only warns: the rotation is still stored, and showPreview does nothing while the
        // list is empty.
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
                // The 360 button stores 0, and restoring treats 0 and 360 alike.
                mRotate = 0;
                break;
        }
        showPreview();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent progressEvent) {
        // Shows each progress value as the loading text while a send runs.
        showLoading(progressEvent.progress, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        dismissLoading();
        // Other response values only close the loading dialog, without a toast.
        if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }
}
