/*
 * Composes a message of text and emojis, draws it as a 32 by 16 preview, and then either stores it
 * in the entry list shared with TextFragment1632 or sends it through DeviceManager. start() opens
 * the screen with a title and, optionally, an entry index. onCreate copies that entry's mode,
 * rotation, bold flag and auto-colour type into fields, and initView builds the colour,
 * auto-colour, mode, item and emoji grids. Typed input becomes items only when save_input_iv is
 * tapped; later colour, mode, bold and rotation changes edit those items or fields and redraw
 * through showPreview. Send results come back as event-bus events, which are received only while
 * the screen is resumed.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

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
import com.dorvevo.led1248.databinding.Text1632AvtivityBinding;
import com.dorvevo.led1248.light.AutoColorAdapter;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.TextEmojiAdapter;
import com.dorvevo.led1248.light.TextModeAdapter;
import com.dorvevo.led1248.light.TextUpdateTipDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextActivity1632 extends BaseActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "TextActivity1632";
    /**
     * Intent extra key for the title string resource id; onCreate builds the view only when this
     * extra is present.
     */
    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivity1632_TITLE_ID";
    /**
     * Intent extra key for the position of the entry being edited in the shared list; when it is
     * absent the default of -1 makes the screen create a new entry.
     */
    private static final String TEXT_EMOJI_INDEX = "TextActivity1632_EMOJI_INDEX";
    private static final int MAX_TEXT_NUMBER = 105;
    /**
     * Preference key that keeps the last tapped palette index across launches, so the palette
     * highlight and mColorSelected are restored on the next open.
     */
    private static final String LAST_COLOR_SELECTED = "TextActivity1632_LAST_COLOR_SELECTED";
    Text1632AvtivityBinding mBinding;
    TextEmojiAdapter mTextEmojiAdapter;
    EmojiAdapter mEmojiAdapter;
    TextModeAdapter mTextModeAdapter;
    TextColorAdapter mTextColorAdapter;
    AutoColorAdapter mAutoColorAdapter;
    int mTitleId;
    /**
     * Index into the shared list of the entry being edited, or -1 for a new entry; save then
     * chooses set() or add() from this value.
     */
    int mIndex;
    /**
     * The shared list comes from the static field of TextFragment1632, so save writes into the
     * fragment's own list and does not pass a result back.
     */
    TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    TextEmojiManager.TextEmojiItems mTextEmojiItems;
    /**
     * Mode code from 1 to 8, matching the ModelItem codes; the mode grid's selected position is
     * always mMode minus 1, so the default 2 highlights the second cell.
     */
    int mModel = 2;
    boolean isBold = true;
    /**
     * Rotation in degrees: 0, 90, 180 or 270; the 360 button stores 0.
     */
    int mRotate = 0;
    /**
     * Trimmed input text last turned into items, or null before the first commit.
     */
    String mLastConent;
    /**
     * Default text colour; it is replaced by the palette entry at mLastColorIndex when a saved
     * index of 0 or more is read.
     */
    int mColorSelected = CoolLED.getInstance().color(R.color.color_ff0000);
    /**
     * Auto-colour palette offset from 0 to 6, or -1 when no auto-colour is chosen; it is stored
     * with the entry and is only applied through autoSetColor.
     */
    int mAutoColorType = -1;
    int mLastColorIndex = -1;

    /**
     * Opens the editor for an existing entry at index; the caller must have filled
     * TextFragment1632.mListTextEmojiItems, because onCreate reads the entry from it.
     */
    public static void start(Activity context, int index, int title) {
        Intent intent = new Intent(context, TextActivity1632.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, title);
        intent.putExtra(TEXT_EMOJI_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * Opens the editor for a new entry: no index extra is set, so mIndex becomes -1 and saving
     * appends to the shared list.
     */
    public static void start(Activity context,int title) {

        Intent intent = new Intent(context, TextActivity1632.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing these two window flags lets the window take input-method focus, so the soft
        // keyboard can be shown for inputEt.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // 设置输入法显示模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBinding = Text1632AvtivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Without the title extra no adapters are created; later taps would then reach null
        // adapter fields.
        if ((getIntent() != null) && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
            mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
            mListTextEmojiItems = TextFragment1632.mListTextEmojiItems;
            // When editing, the entry's stored settings replace the field defaults before
            // initView, because initView uses them to preselect the mode, rotation, bold box and
            // auto-colour cell.
            if (mIndex >= 0) {
                mTextEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(mIndex);
                mModel = mTextEmojiItems.mode;
                mRotate = mTextEmojiItems.rotate;
                isBold = mTextEmojiItems.isBold;
                mAutoColorType = mTextEmojiItems.autoColorType;
            }
            initView(mTitleId);
        }

        // The update tip dialog opens on each launch while this preference is true; the default of
        // true shows it when nothing has been stored yet.
        boolean isFirst = CoolLED.getInstance().readBoolean("TextUpdateTipDialog_IS_FIRST", true);
        if (isFirst) {
            TextUpdateTipDialog.showDialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering only between onResume and onPause means progress and result events that
        // arrive while the screen is in the background are not delivered here.
        EventAgent.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventAgent.unregister(this);
        // Hides the keyboard so it does not stay open over the next screen.
        toggleKeyBoard(false);
    }

    private void initView(int mTitleId) {
        mBinding.titleTv.setTextById(mTitleId);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mBinding.autoColorRv.setLayoutManager(linearLayoutManager1);
        // The palettes and mode row are horizontal lists; the decoration sets the spacing between
        // cells.
        mBinding.autoColorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAutoColorAdapter = new AutoColorAdapter();
        // Seven auto-colour choices, types 0 to 6, one for each possible starting offset into the
        // seven-colour palette used by autoSetColor.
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
            public void onItemClick(int type, AutoColorAdapter.AutoColorItem item) {
                // Colours can only be applied to parsed items, so taps before the first text
                // commit only show a prompt.
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                // The auto-colour type also selects the highlighted cell; once chosen, each later
                // text commit recolours its items with autoSetColor.
                mAutoColorType = item.type;
                mAutoColorAdapter.setClickIndex(type);
                autoSetColor();
                showPreview();
            }
        });
        // Highlights the entry's stored auto-colour type; for a new entry this is -1.
        mAutoColorAdapter.setClickIndex(mAutoColorType);

        // Restores the palette index from the last session, or keeps -1 when none was saved.
        mLastColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED, mLastColorIndex);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.colorRv.setLayoutManager(linearLayoutManager);
        mBinding.colorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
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
                // The prompt is shown, but the handler goes on; with nothing selected,
                // setChosenTextEmojiItemWithSelectedColor changes no items and only the remembered
                // colour index is updated.
                if (isAllUnSelected()) {
                    TipsDialog.showDialog(TextActivity1632.this, R.string.please_select_text_first);
                }
                mLastColorIndex = index;
                // The index is stored before the colour is applied, so the same palette cell is
                // highlighted on the next launch even when no item changes.
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED, mLastColorIndex);
                mTextColorAdapter.setClickIndex(index);
                mColorSelected = item.color;
                // Converts the palette colour to the per-item colour data and gives it to every
                // selected item, which also clears those selections.
                TextActivity1632.this.setChosenTextEmojiItemWithSelectedColor(TextEmojiManager1632.getColorDataWithColor(mColorSelected));
                showPreview();
            }
        });
        mTextColorAdapter.setClickIndex(mLastColorIndex);
        if (mLastColorIndex >= 0) {
            // The remembered index must be a valid position among the seven colours just added; -1
            // leaves the red default unchanged.
            mColorSelected = mTextColorAdapter.getItem(mLastColorIndex).color;
        }

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        mBinding.modeRv.setLayoutManager(linearLayoutManager2);
        mBinding.modeRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 20));
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTextModeAdapter = new TextModeAdapter();
        // Mode codes 0x01 to 0x08 are the values stored in mModel and passed with the text data;
        // each item has selected and default icons.
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0x01, R.drawable.ic_mode_static_selected, R.drawable.ic_mode_static_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0x02, R.drawable.ic_mode_left_selected, R.drawable.ic_mode_left_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0x03, R.drawable.ic_mode_right_selected, R.drawable.ic_mode_right_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0x04, R.drawable.ic_mode_up_selected, R.drawable.ic_mode_up_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0x05, R.drawable.ic_mode_down_selected, R.drawable.ic_mode_down_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0x06, R.drawable.ic_mode_snow_selected, R.drawable.ic_mode_snow_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0x07, R.drawable.ic_mode_picture_selected, R.drawable.ic_mode_picture_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0x08, R.drawable.ic_mode_laser_selected, R.drawable.ic_mode_laser_default));
        mBinding.modeRv.setAdapter(mTextModeAdapter);

        // Mode codes start at 1 and grid positions at 0, so code 2 highlights position 1.
        mTextModeAdapter.setSelectedIndex(mModel - 1);

        mTextModeAdapter.setOnItemClickListener(new TextModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                // The value passed to the listener is used as the mode code: position 3 highlights
                // grid position 2 and stores mModel 3.
                mTextModeAdapter.setSelectedIndex(position - 1);

                mModel = position;

                showPreview();
                // Codes 6 to 8 are still stored and previewed, but the user also gets a notice
                // dialog.
                if (position >= 0x06) {
                    TipsDialog.showDialog(TextActivity1632.this, R.string.developing_and_wait);
                }
            }
        });

        mTextEmojiAdapter = new TextEmojiAdapter(this);
        mBinding.emojiTextGv.setAdapter(mTextEmojiAdapter);
        mBinding.emojiTextGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a parsed item changes its selection in the adapter; the colour palette
                // then recolours the selected items.
                mTextEmojiAdapter.setSelectedIndex(position);
                updateChooseAllTvState();
                showPreview();
            }
        });

        mEmojiAdapter = new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);
        List<Emotion> emotions = TextEmojiManager1632.getInstance().getEmotions();
        int emojiCount = 0;
        if (emotions != null) {
            emojiCount = emotions.size();
        }
        mEmojiAdapter.removeAll();
        // The emoji grid is filled from the manager's emotion list; each tap inserts the chosen
        // emotion into inputEt, and the text is parsed into items on the next save_input_iv tap.
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();

        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextEmojiManager1632.getInstance();
                TextEmojiManager1632.setTextWithEmotion(position,
                        mBinding.inputEt, mEmojiAdapter.getItem(position));
            }
        });

        mBinding.backIv.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        mBinding.tipsImg.setOnClickListener(this);
        // The bold box is set before its listener is attached, so restoring the value does not
        // show a prompt or redraw the preview.
        mBinding.fontCb.setChecked(isBold);
        mBinding.fontCb.setOnCheckedChangeListener(this);
        mBinding.chooseCb.setOnCheckedChangeListener(this);
        mBinding.sendTv.setOnClickListener(this);
        mBinding.emojiTextCb.setOnCheckedChangeListener(this);
        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveInputIv.setOnClickListener(this);

        // Exactly one rotation button is checked for 0, 90, 180, 270 or 360; any other stored
        // value leaves all four unchecked.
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

        // The group listener is attached only after the initial check, so restoring the rotation
        // does not trigger the prompt or the preview path.
        mBinding.rotateGroup.setOnCheckedChangeListener(this);

        if ((mTextEmojiItems != null)
                && (mTextEmojiItems.textEmojiItems != null)
                && (mTextEmojiItems.textEmojiItems.size() > 0)) {
            // Copies, so recolouring changes the stored entry only when it is saved.
            mTextEmojiAdapter.addData(mTextEmojiItems.copy().textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();
            // Rebuilds the editable text from the stored items; the pattern matches emoji tokens
            // from f000 to f159, the same pattern used when parsing input in save_input_iv.
            TextEmojiManager1632.setTextViewWithEmojis(mBinding.inputEt, mTextEmojiItems,
                    "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");
            // Draws the loaded entry at once, using the settings already copied from it in
            // onCreate.
            mBinding.textDrawView.setTextData(
                    FontUtils.getInstance(CoolLED.getInstance()),
                    new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType),
                    32, 16);
            // mLastConent holds the last committed text; save_input_iv ignores an unchanged input.
            mLastConent = mBinding.inputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(mLastConent)) {
                // Puts the cursor after the restored text so typing continues at the end.
                mBinding.inputEt.setSelection(mLastConent.length());
            }
            // A loaded entry can be sent at once without committing the input again.
            mBinding.sendTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives text items colours in turn from the palette, starting at offset mAutoColorType, and
     * skips emoji items. For example, with type 2 and seven colours, the first four text items get
     * palette entries 2, 3, 4 and 5, and the sixth wraps to entry 0. The type must be 0 or more,
     * because Java's remainder of a negative sum would give a negative palette index; both callers
     * set or check the type first.
     */
    private void autoSetColor() {
        List<TextEmojiManager.TextEmojiItem> textEmojiItems = new ArrayList<>();
        // Only text items are collected, so emoji items between them do not use up a colour and
        // keep their own look.
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                textEmojiItems.add(item);
            }
        }
        for (int i = 0; i < textEmojiItems.size(); i++) {
            TextEmojiManager.TextEmojiItem item = textEmojiItems.get(i);
            item.colors = TextEmojiManager1632.getColorDataWithColor(
                    mTextColorAdapter.getItem((i + mAutoColorType) % mTextColorAdapter.getCount()).color);
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Applies one colour to every selected item and deselects it, so the next colour tap affects
     * only items chosen again.
     */
    private void setChosenTextEmojiItemWithSelectedColor(List<String> colorRgbData) {
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (textEmojiItem.isSelected) {
                textEmojiItem.colors = colorRgbData;
                textEmojiItem.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
        updateChooseAllTvState();
    }

    /**
     * Selects only text items; emoji items keep their state, and the colour palette never
     * recolours them unless they were selected on their own.
     */
    private void selectAllText() {
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (textEmojiItem.isText) {
                textEmojiItem.isSelected = true;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    private void unSelectAllText() {
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (textEmojiItem.isText) {
                textEmojiItem.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when no text item is selected, and also when the list is empty or contains only
     * emojis.
     */
    private boolean isAllUnSelected() {
        boolean isAllUnSelected = true;
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (textEmojiItem.isText && textEmojiItem.isSelected) {
                isAllUnSelected = false;
            }
        }
        return isAllUnSelected;
    }

    /**
     * allTextSelected stays true only when every item is text, and allTextUnSelected stays true
     * only when no item is text; both are true only for an empty list. So the choose box is
     * unchecked whenever the list has at least one item.
     */
    private void updateChooseAllTvState() {
        boolean allTextSelected = true;
        boolean allTextUnSelected = true;
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (!textEmojiItem.isText) {
                allTextSelected = false;
                break;
            }
        }
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (textEmojiItem.isText) {
                allTextUnSelected = false;
                break;
            }
        }
        if (!(allTextSelected && allTextUnSelected)) {
            // The listener is removed while unchecking, so the uncheck does not run
            // unSelectAllText and clear the selection just made or changed.
            mBinding.chooseCb.setOnCheckedChangeListener(null);
            mBinding.chooseCb.setChecked(false);
            mBinding.chooseCb.setOnCheckedChangeListener(this);
        }
    }

    private void toggleKeyBoard(boolean open) {
        if (open) {
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    private void toggleEmoji(boolean open) {
        mBinding.emojiGv.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the current rotation and bold flag onto each item and redraws the 32 by 16 preview.
     * With an empty list nothing is redrawn, so the last preview stays on screen.
     */
    private void showPreview() {
        if (!mTextEmojiAdapter.isEmpty()) {
            TextEmojiManager.TextEmojiItems textEmojiItems = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
            for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems.textEmojiItems) {
                textEmojiItem.rotate = mRotate;
                textEmojiItem.isBold = isBold;
            }
            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                    textEmojiItems, 32, 16);
        }
    }

    /**
     * Saves from the back dialog. The same steps as the save_iv branch of onClick build the entry,
     * reject oversized data and write into the shared list; an empty list does nothing here, so
     * the dialog path closes nothing.
     */
    private void save() {
        if (!mTextEmojiAdapter.isEmpty()) {
            TextEmojiManager.TextEmojiItems textEmojiItems = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
            for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems.textEmojiItems) {
                textEmojiItem.rotate = mRotate;
                textEmojiItem.isBold = isBold;
            }
            // Renders the items in the chosen mode and compares the size of the resulting data
            // with the limit 0x2760 (10080); at or above the limit the activity stays open with a
            // tip, and the list is not changed.
            if (Light1632Utils.getTextDataForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 0x2760) {
                TipsDialog.showDialog(TextActivity1632.this, R.string.text_input_max_number_tips);
                return;
            }
            // A new entry is appended to the shared list, and an edited one replaces its old slot,
            // so list order is kept.
            if (mIndex < 0) {
                mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
            } else {
                mListTextEmojiItems.textEmojiItemsList.set(mIndex, textEmojiItems);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With parsed items present, leaving asks for confirmation; the first listener discards
        // and finishes, and the second saves, which can still keep the screen open when the data
        // is too large.
        if (!mTextEmojiAdapter.isEmpty()) {
            String msg = CoolLED.getInstance().string(R.string.ask_donot_save_and_ext);
            showTipsDialog(msg, new DialogInterface.OnClickListener() {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                if (!mTextEmojiAdapter.isEmpty()) {
                    String msg = CoolLED.getInstance().string(R.string.ask_donot_save_and_ext);
                    showTipsDialog(msg, new DialogInterface.OnClickListener() {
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
            // editText点击
            case R.id.input_et:
                // From Android Q onward, the collapsed single-line field is switched to multi-line
                // for editing, and the cursor is moved to the end.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mBinding.inputEt.isSingleLine()) {
                        mBinding.inputEt.setSingleLine(false);
                        String string = mBinding.inputEt.getText().toString();
                        if (!TextUtils.isEmpty(string)) {
                            mBinding.inputEt.setSelection(string.length());
                        }
                    }
                }
                mBinding.saveInputIv.setVisibility(View.VISIBLE);
                // Before any text has been committed there is nothing to send, so the send button
                // is hidden while typing.
                if (TextUtils.isEmpty(mLastConent)) {
                    mBinding.sendTv.setVisibility(View.GONE);
                }
                // The emoji toggle listener is removed while unchecking it, so its handler does
                // not run a second time; the grid is then hidden and the keyboard shown here.
                mBinding.emojiTextCb.setOnCheckedChangeListener(null);
                mBinding.emojiTextCb.setChecked(false);
                toggleEmoji(false);
                toggleKeyBoard(true);
                mBinding.emojiTextCb.setOnCheckedChangeListener(this);
                break;
            // 保存按键
            case R.id.save_input_iv:
                final String inputString = mBinding.inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(inputString)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                // A trimmed input equal to the last committed text is ignored, so the current items
                // keep their colours. Any other input rebuilds the list from scratch and drops
                // per-item colours.
                if (!TextUtils.isEmpty(mLastConent)) {
                    if (inputString.equals(mLastConent)) {
                        return;
                    }
                }
                // Splits the input into text and emoji items using the same f000 to f159 token
                // pattern used when restoring an entry.
                List<TextEmojiManager.TextEmojiItem> textEmojiItems = TextEmojiManager1632.getInstance().getTextEmojiItems(inputString,
                        "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");
                CLog.i(TAG, textEmojiItems.toString());
                mTextEmojiAdapter.removeAll();
                mTextEmojiAdapter.addData(textEmojiItems);
                mTextEmojiAdapter.notifyDataSetChanged();
                mLastConent = inputString;
                mBinding.saveInputIv.setVisibility(View.GONE);
                mBinding.sendTv.setVisibility(View.VISIBLE);
                toggleKeyBoard(false);
                toggleEmoji(false);
                mBinding.inputEt.setSingleLine(true);
                // A chosen auto-colour is applied again to the new items; otherwise they keep the
                // colours given by the parser.
                if (mAutoColorType >= 0) {
                    autoSetColor();
                }
                showPreview();
                break;
            // 保存动作
            case R.id.save_iv:
                // Same steps as save(), except that an empty list still closes the screen.
                if (!mTextEmojiAdapter.isEmpty()) {
                    TextEmojiManager.TextEmojiItems textEmojiItems1 = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
                    for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems1.textEmojiItems) {
                        textEmojiItem.rotate = mRotate;
                        textEmojiItem.isBold = isBold;
                    }
                    if (Light1632Utils.getTextDataForEmoji(textEmojiItems1.textEmojiItems, textEmojiItems1.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 0x2760) {
                        TipsDialog.showDialog(TextActivity1632.this, R.string.text_input_max_number_tips);
                        return;
                    }
                    if (mIndex < 0) {
                        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems1);
                    } else {
                        mListTextEmojiItems.textEmojiItemsList.set(mIndex, textEmojiItems1);
                    }
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.send_tv:
                // Sends only after the same size check as saving; the loading indicator stays
                // until DeviceManager posts a ResponseEvent.
                if (!mTextEmojiAdapter.isEmpty()) {
                    TextEmojiManager.TextEmojiItems textEmojiItems1 = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
                    for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems1.textEmojiItems) {
                        textEmojiItem.rotate = mRotate;
                        textEmojiItem.isBold = isBold;
                    }
                    if (Light1632Utils.getTextDataForEmoji(textEmojiItems1.textEmojiItems, textEmojiItems1.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 0x2760) {
                        TipsDialog.showDialog(TextActivity1632.this, R.string.text_input_max_number_tips);
                        return;
                    }
                    showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
                    DeviceManager.getInstance().sendTextData(textEmojiItems1);
                } else {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                }
                break;
            // TIP view 按键
            case R.id.tips_img:
                TextUpdateTipDialog.showDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.font_cb) {
            // With an empty list the bold flag still changes and is used later; showPreview then
            // draws nothing.
            if (mTextEmojiAdapter.isEmpty()) {
                CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
            }
            if (isChecked) {
                isBold = true;
            } else {
                isBold = false;
            }
            showPreview();
        } else if (id == R.id.choose_cb) {
            if (mTextEmojiAdapter.isEmpty()) {
                CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
            }
            // Checking selects every text item and unchecking clears them; updateChooseAllTvState
            // later unchecks the box without running this branch.
            if (isChecked) {
                selectAllText();
            } else {
                unSelectAllText();
            }
        } else if (id == R.id.emoji_text_cb) {
            // The emoji grid and the keyboard are shown one at a time: opening one closes the
            // other.
            if (isChecked) {
                toggleEmoji(true);
                toggleKeyBoard(false);
            } else {
                toggleEmoji(false);
                toggleKeyBoard(true);
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The rotation is stored even when the list is empty, so it applies to text committed
        // later.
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
                // The 360 button is stored as 0, the same value initView treats as 360.
                mRotate = 0;
                break;
            default:
                break;
        }
        showPreview();
    }

    /**
     * Runs on the main thread and updates the loading indicator with the progress text from the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent event) {
        showLoading(event.progress, false, true);
    }

    /**
     * Closes the loading indicator for every response; only timeout, not-connected and success
     * also show a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }
}
