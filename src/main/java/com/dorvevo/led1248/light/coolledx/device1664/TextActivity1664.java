/*
 * Lets the user compose or edit one text-and-emoji entry for the 1664 display, preview it, and
 * then either store it in the fragment's shared list or send it to the device. Typed input is
 * parsed into TextEmojiItem objects held by mTextEmojiAdapter, which is the single working data
 * set. The colour, auto-colour, mode, bold and rotation controls change those items or the
 * activity fields, then call showPreview to redraw textDrawView. Saving wraps the data set with
 * the current mode, bold, rotation and auto-colour type, and either appends it or replaces entry
 * mIndex in TextFragment1664.mListTextEmojiItems before finishing. Sending hands the same wrapper
 * to DeviceManager, whose progress and response events arrive through the event bus only while the
 * activity is resumed.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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
import com.dorvevo.led1248.databinding.Text1664AvtivityBinding;
import com.dorvevo.led1248.light.AutoColorAdapter;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextColorAdapter;
import com.dorvevo.led1248.light.TextEmojiAdapter;
import com.dorvevo.led1248.light.TextModeAdapter;
import com.dorvevo.led1248.light.TextUpdateTipDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity itself is the listener for button clicks, checkboxes and the rotation group, so
 * each onClick or onCheckedChanged switches on the view id or checked id.
 */
public class TextActivity1664 extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    private static final int MAX_TEXT_NUMBER = 318;
    /**
     * Intent extra keys. The title extra also gates initView in onCreate, while a missing index
     * extra reads as -1, meaning a new entry.
     */
    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivity1664_TITLE_ID";
    private static final String TEXT_EMOJI_INDEX = "TextActivity1664_EMOJI_INDEX";
    private static final String TAG = "TextActivity1664";

    Text1664AvtivityBinding mBinding;
    TextModeAdapter mTextModeAdapter;
    TextEmojiAdapter mTextEmojiAdapter;
    TextColorAdapter mTextColorAdapter;
    EmojiAdapter mEmojiAdapter;
    AutoColorAdapter mAutoColorAdapter;
    /**
     * Preference key under which the last tapped palette position is stored; initView reads it
     * back so the same swatch is highlighted next time.
     */
    private static final String LAST_COLOR_SELECTED = "TextActivity1664_LAST_COLOR_SELECTED";
    /**
     * Mode value, one-based to match the ModelItem values 0x01 to 0x08. The default 2 selects the
     * second item, left move in the list below; it is overwritten from the stored entry when
     * editing.
     */
    int mModel = 2;
    boolean isBold = true;
    /**
     * Rotation in degrees. 0 and 360 both mean horizontal, and the radio handler only ever stores
     * 0, 90, 180 or 270.
     */
    int mRotate = 0;
    /**
     * Position of the edited entry in the shared list, or -1 for a new one; the save paths use it
     * to choose between add and set.
     */
    int mIndex;
    int mTitleId;
    /**
     * Colour of the last tapped swatch, initially red, and set from the persisted palette position
     * in initView.
     */
    int mColorSelected = CoolLED.getInstance().color(R.color.color_ff0000);
    /**
     * The entry being edited (null for a new one) and the list it lives in. The list comes from
     * TextFragment1664's static field, so saving mutates the fragment's list in place.
     */
    TextEmojiManager.TextEmojiItems mTextEmojiItems;
    TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    /**
     * Trimmed input text last parsed into the adapter. It is used to skip re-parsing unchanged
     * text and to decide whether the send button may stay visible.
     */
    String mLastConent;

    /**
     * Index of the auto-colour scheme, or -1 for none; autoSetColor also uses it as the starting
     * palette position.
     */
    int mAutoColorType = -1;
    /**
     * Last palette position tapped, persisted under LAST_COLOR_SELECTED; -1 means none yet.
     */
    int mLastColorIndex = -1;

    /**
     * Opens the editor for the existing entry at index in TextFragment1664's list. The index must
     * be valid in that list, because onCreate fetches it directly.
     */
    public static void start(Activity act, int index, int titleId) {
        Intent intent = new Intent(act, TextActivity1664.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        intent.putExtra(TEXT_EMOJI_INDEX, index);
        act.startActivity(intent);
    }

    /**
     * Opens the editor for a new entry: without the index extra, mIndex reads -1 and saving
     * appends.
     */
    public static void start(Activity act, int titleId) {
        Intent intent = new Intent(act, TextActivity1664.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        act.startActivity(intent);
    }

    /**
     * Mode, rotation, bold and auto-colour type are restored from the stored entry before
     * initView, because initView uses these fields for the initial state of the mode list, bold
     * box, rotation buttons and auto-colour highlight.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing these flags lets the window take focus and the input method; ADJUST_RESIZE
        // resizes the window when the keyboard opens.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mBinding = Text1664AvtivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        if (getIntent() != null && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
            mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
            // TextFragment1664 must have set this static list before the activity starts; both
            // save paths write into it.
            mListTextEmojiItems = TextFragment1664.mListTextEmojiItems;
            if (mIndex >= 0) {
                mTextEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(mIndex);
                mModel = mTextEmojiItems.mode;
                mRotate = mTextEmojiItems.rotate;
                isBold = mTextEmojiItems.isBold;
                mAutoColorType = mTextEmojiItems.autoColorType;
            }
            initView(mTitleId);
        }

        // With default true, the update tip appears whenever the stored flag is absent or still
        // true.
        boolean first = CoolLED.getInstance().readBoolean("TextUpdateTipDialog_IS_FIRST", true);
        if (first) {
            //通知更新提示
            TextUpdateTipDialog.showDialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so device events are handled only
        // while the activity is in front; onPause also hides the keyboard.
        EventAgent.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventAgent.unregister(this);
        toggleKeyBoard(false);
    }

    /**
     * Builds four horizontal lists and two grids, wires their listeners and restores rotation.
     * When an existing entry is being edited, it also loads a copy of that entry's items, fills
     * the input field and draws the preview. The auto-colour, colour and mode listeners return
     * early with a toast while the adapter is empty, so none of them applies before text has been
     * parsed.
     */
    private void initView(int titleId) {
        mBinding.titleTv.setTextById(titleId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.autoColorRv.setLayoutManager(layoutManager);
        mBinding.autoColorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAutoColorAdapter = new AutoColorAdapter();
        // Seven auto-colour types, 0 to 6, matching the seven palette colours below, since
        // autoSetColor uses the type as a palette start position.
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
            public void onItemClick(int position, AutoColorAdapter.AutoColorItem item) {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }

                // The type is stored before autoSetColor, which reads it as the palette start; for
                // example, type 3 gives the first text item palette entry 3.
                mAutoColorType = item.type;
                mAutoColorAdapter.setClickIndex(position);

                autoSetColor();

                showPreview();
            }
        });
        // Highlights the restored auto-colour type; for a new entry this passes -1.
        mAutoColorAdapter.setClickIndex(mAutoColorType);

        // Reads the persisted palette position, falling back to the current -1.
        mLastColorIndex = CoolLED.getInstance().readInt(LAST_COLOR_SELECTED, mLastColorIndex);
        layoutManager = new LinearLayoutManager(this);
        mBinding.colorRv.setLayoutManager(layoutManager);
        mBinding.colorRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 16));
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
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
            public void onItemClick(int position, TextColorAdapter.ColorItem item) {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }
                // A colour lands only on selected items, because
                // setChosenTextEmojiItemWithSelectedColor recolours nothing else. When nothing is
                // selected the tip appears, but the palette choice is still stored and
                // highlighted.
                if (isAllUnSelected()) {
                    TipsDialog.showDialog(TextActivity1664.this, R.string.please_select_text_first);
                }

                //保存色彩到配置
                mLastColorIndex = position;
                CoolLED.getInstance().savePreference(LAST_COLOR_SELECTED, mLastColorIndex);

                mTextColorAdapter.setClickIndex(position);
                mColorSelected = item.color;
                // Converts the swatch colour to the list form stored on items, applies it to every
                // selected item and clears their selection. mAutoColorType is left unchanged, so
                // parsing new input later reruns autoSetColor over these colours.
                setChosenTextEmojiItemWithSelectedColor(TextEmojiManager1664.getColorDataWithColor(mColorSelected));
                showPreview();
            }
        });
        mTextColorAdapter.setClickIndex(mLastColorIndex);
        // The stored position must fall within the seven swatches, since getItem is called with it
        // directly whenever it is not negative.
        if (mLastColorIndex >= 0) {
            mColorSelected = mTextColorAdapter.getItem(mLastColorIndex).color;
        }

        layoutManager = new LinearLayoutManager(this);
        mBinding.modeRv.setLayoutManager(layoutManager);
        mBinding.modeRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 20));
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Items carry the values 0x01 to 0x08 in list order, so a mode's zero-based list index is
        // its value minus one; for example, mModel 2 highlights index 1.
        mTextModeAdapter = new TextModeAdapter();
        //静止，左移，右移，上移，下移，雪花
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0X01, R.drawable.ic_mode_static_selected, R.drawable.ic_mode_static_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0X02, R.drawable.ic_mode_left_selected, R.drawable.ic_mode_left_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0X03, R.drawable.ic_mode_right_selected, R.drawable.ic_mode_right_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0X04, R.drawable.ic_mode_up_selected, R.drawable.ic_mode_up_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0X05, R.drawable.ic_mode_down_selected, R.drawable.ic_mode_down_default));
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0X06, R.drawable.ic_mode_snow_selected, R.drawable.ic_mode_snow_default));     //下雪
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0X07, R.drawable.ic_mode_picture_selected, R.drawable.ic_mode_picture_default));//图案
        mTextModeAdapter.addData(new TextModeAdapter.ModelItem(0X08, R.drawable.ic_mode_laser_selected, R.drawable.ic_mode_laser_default));//镭射

        mBinding.modeRv.setAdapter(mTextModeAdapter);
        mTextModeAdapter.setSelectedIndex(mModel - 1);
        mTextModeAdapter.setOnItemClickListener(new TextModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }

                // The position given here is used as the one-based mode value: it is stored in
                // mModel unchanged and reduced by one for the highlight.
                mTextModeAdapter.setSelectedIndex(position - 1);
                mModel = position;
                showPreview();

                // Modes 6 and above (snow, picture and laser in list order) show a tip, yet the
                // mode stays selected and previewed.
                if (position >= 6) {
                    TipsDialog.showDialog(TextActivity1664.this, R.string.developing_and_wait);
                }
            }
        });

        // The adapter holds the parsed items. Tapping one marks it through setSelectedIndex, then
        // the select-all box is unchecked and the preview redrawn.
        mTextEmojiAdapter = new TextEmojiAdapter(this);
        mBinding.emojiTextGv.setAdapter(mTextEmojiAdapter);
        mBinding.emojiTextGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTextEmojiAdapter.setSelectedIndex(position);
                updateChooseAllTvState();
                showPreview();
            }
        });

        mEmojiAdapter = new EmojiAdapter(this);
        mBinding.emojiGv.setAdapter(mEmojiAdapter);

        List<Emotion> list = TextEmojiManager1664.getInstance().getEmotions();
        if (list != null) {
            list.size();
        }
        // The grid is refilled from TextEmojiManager1664's emotion list. Tapping an emoji inserts
        // it into inputEt through setTextWithEmotion; it reaches the adapter only when
        // save_input_iv parses the text.
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(list);
        mEmojiAdapter.notifyDataSetChanged();
        mBinding.emojiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextEmojiManager1664.getInstance().setTextWithEmotion(position, mBinding.inputEt, mEmojiAdapter.getItem(position));
            }
        });

        mBinding.backIv.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        mBinding.tipsImg.setOnClickListener(this);
        // The bold box is set before its listener is attached, so restoring isBold triggers
        // neither a preview nor a toast.
        mBinding.fontCb.setChecked(isBold);
        mBinding.fontCb.setOnCheckedChangeListener(this);
        mBinding.chooseCb.setOnCheckedChangeListener(this);
        mBinding.sendTv.setOnClickListener(this);
        mBinding.emojiTextCb.setOnCheckedChangeListener(this);
        mBinding.inputEt.setOnClickListener(this);
        mBinding.saveInputIv.setOnClickListener(this);

        //恢复旋转角度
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
        } else if (mRotate == 360 || mRotate == 0) { //0或360表示水平
            mBinding.rotate90Rbtn.setChecked(false);
            mBinding.rotate180Rbtn.setChecked(false);
            mBinding.rotate270Rbtn.setChecked(false);
            mBinding.rotate360Rbtn.setChecked(true);
        }
        // The listener is attached after the buttons are restored, so restoring does not run the
        // rotation handler. Rotation values other than 0, 90, 180, 270 and 360 leave all four
        // buttons as the layout set them.
        mBinding.rotateGroup.setOnCheckedChangeListener(this);

        // Runs only for an existing, non-empty entry; a new entry starts with an empty adapter.
        if (mTextEmojiItems != null && mTextEmojiItems.textEmojiItems != null && mTextEmojiItems.textEmojiItems.size() > 0) {
            // Copies, so recolouring changes the stored entry only when it is saved.
            mTextEmojiAdapter.addData(mTextEmojiItems.copy().textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();

            // The pattern matches tokens f000 through f159. save_input_iv parses typed text with
            // the same pattern, so the two must change together.
            TextEmojiManager1664.setTextViewWithEmojis(mBinding.inputEt, mTextEmojiItems, "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");

            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType), 64, 16);
            // Recording the restored text in mLastConent lets save_input_iv skip re-parsing when
            // the text is unchanged, and keeps send visible when the field is tapped.
            mLastConent = mBinding.inputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(mLastConent)) {
                mBinding.inputEt.setSelection(mLastConent.length());
            }

            mBinding.sendTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recolours text items only; emoji keep their own colours. mAutoColorType must be 0 or more
     * here, which holds because callers invoke this only after setting a type or when it is
     * non-negative.
     */
    private void autoSetColor() {
        List<TextEmojiManager.TextEmojiItem> items = new ArrayList<>();
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                items.add(item);
            }
        }

        // The i-th text item gets palette entry (mAutoColorType + i) mod 7. For example, type 5
        // with four text items gives entries 5, 6, 0 and 1.
        for (int i = 0; i < items.size(); i++) {
            TextEmojiManager.TextEmojiItem item = items.get(i);
            // 从所选的自动配色序号开始依次循环取色
            item.colors = TextEmojiManager1664.getColorDataWithColor(mTextColorAdapter.getItem((mAutoColorType + i) % mTextColorAdapter.getCount()).color);
        }

        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Every selected item receives the same colors list reference and is deselected, then the
     * select-all box is unchecked. With nothing selected, only the redraw and the checkbox update
     * happen.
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
     * Emoji items are never selected, so colouring through selection affects text only.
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
     * Returns true for an empty list or one holding only emoji, as well as when no text item is
     * selected.
     */
    private boolean isAllUnSelected() {
        boolean allUnSelected = true;

        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText && item.isSelected) {
                allUnSelected = false;
            }
        }

        return allUnSelected;
    }

    private void updateChooseAllTvState() {
        boolean allText = true;
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (!item.isText) {
                allText = false;
                break;
            }
        }

        // The condition below holds for every non-empty list. If any item is not text, allText is
        // false; otherwise every item is text and hasText is true. The box is left alone only for
        // an empty list.
        boolean hasText = false;
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                hasText = true;
                break;
            }
        }

        // 列表不为空时取消全选
        if (!allText || hasText) {
            // The listener is detached around setChecked, so this programmatic uncheck does not
            // call unSelectAllText and clear the selection a tap just made.
            mBinding.chooseCb.setOnCheckedChangeListener(null);
            mBinding.chooseCb.setChecked(false);
            mBinding.chooseCb.setOnCheckedChangeListener(this);
        }
    }

    private void toggleKeyBoard(boolean isShow) {
        if (isShow) {
            SoftKeyboardUtils.showKeyboard(mBinding.inputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mBinding.inputEt);
        }
    }

    private void toggleEmoji(boolean show) {
        if (show) {
            mBinding.emojiGv.setVisibility(View.VISIBLE);
        } else {
            mBinding.emojiGv.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the adapter is empty, so the last drawn preview stays. The current
     * rotation and bold are written onto each item before drawing, so items parsed earlier carry
     * settings changed later.
     */
    private void showPreview() {
        if (!mTextEmojiAdapter.isEmpty()) {
            TextEmojiManager.TextEmojiItems textEmojiItems = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
            for (TextEmojiManager.TextEmojiItem item : textEmojiItems.textEmojiItems) {
                item.rotate = mRotate;
                item.isBold = isBold;
            }

            mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmojiItems, 64, 16);
        }
    }

    /**
     * Reached from the back dialog's save choice, and repeats the save_iv steps. It builds the
     * wrapper, rejects it when the 1664 data list reaches 30528 entries, then replaces entry
     * mIndex or appends, and finishes. With an empty adapter it does nothing and the activity
     * stays open.
     */
    private void save() {
        if (!mTextEmojiAdapter.isEmpty()) {
            TextEmojiManager.TextEmojiItems textEmojiItems = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
            for (TextEmojiManager.TextEmojiItem item : textEmojiItems.textEmojiItems) {
                item.rotate = mRotate;
                item.isBold = isBold;
            }

            //获取发送到1664的显示数据
            if (Light1664Utils.getTextDataForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 30528) {
                TipsDialog.showDialog(this, R.string.text_input_max_number_tips);
                return;
            }

            // The list is the fragment's static one, so the change is visible there without
            // returning any result.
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
        if (!mTextEmojiAdapter.isEmpty()) {
            // With items present, the user is asked before leaving. The first listener finishes
            // without saving; the second saves, which can fail the size check and keep the
            // activity open. An empty editor closes at once.
            showTipsDialog(CoolLED.getInstance().string(R.string.ask_donot_save_and_ext),
                    new DialogInterface.OnClickListener() {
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
                // Same choice as in onBackPressed.
                if (!mTextEmojiAdapter.isEmpty()) {
                    showTipsDialog(CoolLED.getInstance().string(R.string.ask_donot_save_and_ext),
                            new DialogInterface.OnClickListener() {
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
                //通知更新提示
                TextUpdateTipDialog.showDialog(this);
                break;
            // Tapping the field enters edit mode. On Android 10 and above, a single-line field
            // becomes multi-line with the caret at the end. The input save button appears, and
            // send is hidden only when nothing has been parsed yet.
            case R.id.input_et:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mBinding.inputEt.isSingleLine()) {
                        mBinding.inputEt.setSingleLine(false);
                        String edit = mBinding.inputEt.getText().toString();
                        if (!TextUtils.isEmpty(edit)) {
                            mBinding.inputEt.setSelection(edit.length());
                        }
                    }
                }
                mBinding.saveInputIv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mLastConent)) {
                    mBinding.sendTv.setVisibility(View.GONE);
                }

                // The emoji box is unchecked with its listener detached, so its handler does not
                // also toggle views; the grid is hidden and the keyboard shown directly instead.
                mBinding.emojiTextCb.setOnCheckedChangeListener(null);
                mBinding.emojiTextCb.setChecked(false);
                toggleEmoji(false);
                toggleKeyBoard(true);
                mBinding.emojiTextCb.setOnCheckedChangeListener(this);
                break;
            case R.id.save_input_iv:
                // The trimmed text is compared with mLastConent. Unchanged text returns at once,
                // leaving the keyboard and the input save button as they are.
                String content = mBinding.inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                    return;
                }

                if (!TextUtils.isEmpty(mLastConent) && content.equals(mLastConent)) {
                    return;
                }

                // Parsing replaces the whole adapter, so earlier per-item colours and selections
                // are lost. An auto-colour type, if set, is reapplied below; otherwise items keep
                // whatever colours the parser gives them.
                List<TextEmojiManager.TextEmojiItem> list = TextEmojiManager1664.getInstance().getTextEmojiItems(content, "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");
                CLog.i(TAG, list.toString());
                mTextEmojiAdapter.removeAll();
                mTextEmojiAdapter.addData(list);
                mTextEmojiAdapter.notifyDataSetChanged();
                mLastConent = content;

                mBinding.saveInputIv.setVisibility(View.GONE);
                mBinding.sendTv.setVisibility(View.VISIBLE);

                toggleKeyBoard(false);
                toggleEmoji(false);
                // Returns to single-line after parsing, so the next tap on the field expands it
                // again on Android 10 and above.
                mBinding.inputEt.setSingleLine(true);

                if (mAutoColorType >= 0) {
                    autoSetColor();
                }
                showPreview();
                break;
            case R.id.save_iv:
                if (!mTextEmojiAdapter.isEmpty()) {
                    // Same steps as save(), except that an empty editor still finishes here. The
                    // size check uses break, so an oversized entry keeps the activity open with
                    // the tip shown.
                    TextEmojiManager.TextEmojiItems textEmojiItems = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
                    for (TextEmojiManager.TextEmojiItem item : textEmojiItems.textEmojiItems) {
                        item.rotate = mRotate;
                        item.isBold = isBold;
                    }

                    //获取发送到1664的显示数据
                    if (Light1664Utils.getTextDataForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 30528) {
                        TipsDialog.showDialog(this, R.string.text_input_max_number_tips);
                        break;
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
            case R.id.send_tv:
                if (!mTextEmojiAdapter.isEmpty()) {
                    // Sends without storing the entry. The wrapper passes the same size check,
                    // then DeviceManager.sendTextData receives it while a loading view is shown;
                    // progress and the outcome come back as the events handled below.
                    TextEmojiManager.TextEmojiItems textEmojiItems = new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet(), mModel, isBold, mRotate, mAutoColorType);
                    for (TextEmojiManager.TextEmojiItem item : textEmojiItems.textEmojiItems) {
                        item.rotate = mRotate;
                        item.isBold = isBold;
                    }

                    //获取发送到1664的显示数据
                    if (Light1664Utils.getTextDataForEmoji(textEmojiItems.textEmojiItems, textEmojiItems.mode, FontUtils.getInstance(CoolLED.getInstance())).data.size() >= 30528) {
                        TipsDialog.showDialog(this, R.string.text_input_max_number_tips);
                        break;
                    }

                    showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
                    DeviceManager.getInstance().sendTextData(textEmojiItems);
                } else {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // The empty-input toast is only advisory: isBold still changes, and showPreview draws
            // nothing while the adapter is empty.
            case R.id.font_cb: {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                }
                if (isChecked) {
                    isBold = true;
                } else {
                    isBold = false;
                }
                showPreview();
            }
            break;
            // Checking selects every text item and unchecking clears them. updateChooseAllTvState
            // later unchecks this box with the listener detached, so that path does not land here.
            case R.id.choose_cb: {
                if (mTextEmojiAdapter.isEmpty()) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                }

                if (isChecked) {
                    selectAllText();
                } else {
                    unSelectAllText();
                }
            }
            break;
            // The emoji grid and the keyboard are shown alternately, never both.
            case R.id.emoji_text_cb: {
                if (isChecked) {
                    toggleEmoji(true);
                    toggleKeyBoard(false);
                } else {
                    toggleEmoji(false);
                    toggleKeyBoard(true);
                }
            }
            break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (mTextEmojiAdapter.isEmpty()) {
            CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
        }

        //0或360表示水平
        switch (checkedId) {
            // The 360 button stores 0, which initView also treats as horizontal. The toast on
            // empty input is advisory, and the rotation is still stored.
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
                mRotate = 0;
                break;
        }

        showPreview();
    }

    /**
     * Progress updates reuse the loading view, passing the event's progress as its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent event) {
        showLoading(event.progress, false, true);
    }

    /**
     * Any response closes the loading view. Only timeout, not-connected and success show a toast;
     * any other response value just closes the view.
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
