/*
 * Lets the user type text mixed with emoji codes, turn it into a list of text and emoji items,
 * color the text items, and save the list into the shared collection held in
 * TextFragment1632.mListTextEmojiItems. The start methods put a title id, and optionally an index,
 * into the intent. onCreate reads them and, when the index is not negative, takes the existing
 * entry at that index before initView builds the views. Saving the input parses it with the
 * pattern "f0[0-9]{2}|f10[0-7]", which matches "f000" to "f099" and "f100" to "f107", and replaces
 * the adapter contents. Color taps recolor the selected items, and save_iv appends a new entry or
 * replaces the one at the index. The colors and selection flags of the loaded entry's items are
 * recorded at start and written back onto those items when the user leaves without saving.
 */
package com.dorvevo.led1248.light.device1632;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.commom.recyclerview.OnItemClickListener;
import com.dorvevo.infrastructure.commom.tools.SoftKeyboardUtils;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.TipsDialog;
import com.dorvevo.led1248.emoji.Emotion;
import com.dorvevo.led1248.emoji.TextEmojiManager;
import com.dorvevo.led1248.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.ColorAdapter;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextEmojiAdapter;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: com.dorvevo.led1248.light.device1632.TextActivity1632.java
 * @Description: 文字
 */
public class TextActivity1632 extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    private static final String TAG = TextActivity1632.class.getSimpleName();

    /**
     * Intent extra keys. Setup in onCreate runs only when the title extra is present.
     */
    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivityX_TITLE_ID";
    private static final String TEXT_EMOJI_INDEX = "TextActivityX_EMOJI_INDEX";
    private static final String TEXT_EMOJI_LIST = "TextActivityX_TEXT_EMOJI_LIST";
    /**
     * Value used for the message that fills the emoji grid. FragmentHandler does not look at
     * msg.what.
     */
    private static final int MSG_CHECK_RESPONSE = 1002;
    @BindView(R.id.title_tv)
    AppTextView mTitleTv;
    @BindView(R.id.emoji_text_cb)
    CheckBox mEmojiTextCb;
    @BindView(R.id.emoji_gv)
    GridView mEmojiGv;
    @BindView(R.id.color_choose_rv)
    RecyclerView mColorChooseRv;
    @BindView(R.id.emoji_text_gv)
    GridView mEmojiTextGv;
    @BindView(R.id.emoji_text_tv)
    AppTextView mEmojiTextTv;
    @BindView(R.id.tips_tv)
    AppTextView mTipsTv;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.un_select_all_tv)
    AppTextView mUnSelectAllTv;
    @BindView(R.id.all_select_tv)
    AppTextView mAllSelectTv;
    @BindView(R.id.choose_edit_layout)
    LinearLayout mChooseEditLayout;
    @BindView(R.id.color_edit_layout)
    LinearLayout mColorEditLayout;

    /**
     * Starts at the same color as palette entry 0, which initView highlights with
     * setClickIndex(0).
     */
    int mColorSelected = CoolLED.getInstance().color(com.dorvevo.led1248.R.color.color_ff0000);
    int mTitleId;
    TextEmojiAdapter mTextEmojiAdapter;
    EmojiAdapter mEmojiAdapter;
    ColorAdapter mColorAdapter;
    FragmentHandler mHandler;
    /**
     * -1 (the default when the two-argument start is used) means a new entry that save_iv appends.
     * Zero or more means the shared entry at that index is edited and later replaced.
     */
    int mIndex;
    /**
     * The same list object as TextFragment1632.mListTextEmojiItems, so save_iv changes that shared
     * list directly.
     */
    TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    TextEmojiManager.TextEmojiItems mTextEmojiItems;
    /**
     * Parallel to mOriginalSelected: entry i holds the colors list of item i in the loaded entry.
     * Both lists stay empty when creating a new entry.
     */
    List<List<String>> mOriginalColors = new ArrayList<>();
    List<Boolean> mOriginalSelected = new ArrayList<>();

    public static void start(Activity activity, int index, int titleId) {
        Intent intent = new Intent(activity, TextActivity1632.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        intent.putExtra(TEXT_EMOJI_INDEX, index);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int titleId) {
        Intent intent = new Intent(activity, TextActivity1632.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_avtivity_1632);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mHandler = new FragmentHandler(this);
        if (getIntent() != null && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
            // Falls back to -1 when the index extra is absent, so no existing entry is loaded.
            mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
            mListTextEmojiItems = TextFragment1632.mListTextEmojiItems;
            if (mIndex >= 0) {
                // mIndex must be a valid index in the shared list, or get throws.
                mTextEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(mIndex);
            }
            initView(mTitleId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        toggleKeyBoard(false);
    }

    private void initView(int titleId) {
        mTitleTv.setTextById(titleId);
        mEmojiTextCb.setOnCheckedChangeListener(this);
        mEmojiAdapter = new EmojiAdapter(this);
        mEmojiGv.setAdapter(mEmojiAdapter);
        mEmojiGv.setOnItemClickListener(this);
        // The emoji grid is filled when this message is handled on the main looper, after onCreate
        // has returned.
        mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mColorChooseRv.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mColorAdapter = new ColorAdapter();

        // Seven palette colors. Their order matters to autoSetColor, which hands them out in turn.
        mColorAdapter.addData(new ColorAdapter.ColorItem(CoolLED.getInstance().color(com.dorvevo.led1248.R.color.color_ff0000)));
        mColorAdapter.addData(new ColorAdapter.ColorItem(CoolLED.getInstance().color(com.dorvevo.led1248.R.color.color_ff00ff)));
        mColorAdapter.addData(new ColorAdapter.ColorItem(CoolLED.getInstance().color(com.dorvevo.led1248.R.color.color_ffff00)));
        mColorAdapter.addData(new ColorAdapter.ColorItem(CoolLED.getInstance().color(com.dorvevo.led1248.R.color.color_00ff00)));
        mColorAdapter.addData(new ColorAdapter.ColorItem(CoolLED.getInstance().color(com.dorvevo.led1248.R.color.color_00ffff)));
        mColorAdapter.addData(new ColorAdapter.ColorItem(CoolLED.getInstance().color(com.dorvevo.led1248.R.color.color_0000ff)));
        mColorAdapter.addData(new ColorAdapter.ColorItem(CoolLED.getInstance().color(android.R.color.white)));

        mColorChooseRv.setAdapter(mColorAdapter);
        mColorAdapter.notifyDataSetChanged();
        mColorAdapter.setOnItemClickListener(new OnItemClickListener<ColorAdapter.ColorItem>() {
            @Override
            public void onItemClick(int position, ColorAdapter.ColorItem data, View view) {
                mColorAdapter.setClickIndex(position);
                mColorSelected = data.color;
                // Converts the tapped color into device color data and gives it to every selected
                // item, then clears their selection.
                setChosenTextEmojiItemWithSelectedColor(TextEmojiManager1632.getColorDataWithColor(mColorSelected));
            }
        });
        mColorAdapter.setClickIndex(0);
        mTextEmojiAdapter = new TextEmojiAdapter(this);
        mEmojiTextGv.setAdapter(mTextEmojiAdapter);
        mEmojiTextGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTextEmojiAdapter.setSelectedIndex(position);
            }
        });

        // Only an existing entry with at least one item is shown and recorded for restore.
        if (mTextEmojiItems != null && mTextEmojiItems.textEmojiItems != null && mTextEmojiItems.textEmojiItems.size() > 0) {
            mTextEmojiAdapter.addData(mTextEmojiItems.textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();
            for (TextEmojiManager.TextEmojiItem item : mTextEmojiItems.textEmojiItems) {
                mOriginalColors.add(item.colors);
                mOriginalSelected.add(item.isSelected);
            }
            // Fills the input box with the entry's content, using the same emoji pattern that
            // parsing uses.
            TextEmojiManager1632.setTextViewWithEmojis(mInputEt, mTextEmojiItems, "f0[0-9]{2}|f10[0-7]");
        }
        // Limits the typed input to 80 characters.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        // With no items, only the tip is shown and the edit panels stay hidden.
        checkIsInputEmpty();
    }

    /**
     * 自动配色
     */
    private void autoSetColor() {
        // Only text items are collected, so emoji items keep their colors and the palette is
        // cycled over text items alone.
        List<TextEmojiManager.TextEmojiItem> textEmojiItems = new ArrayList<>();
        for (TextEmojiManager.TextEmojiItem item : mTextEmojiAdapter.getDataSet()) {
            if (item.isText) {
                textEmojiItems.add(item);
            }
        }
        for (int i = 0; i < textEmojiItems.size(); i++) {
            TextEmojiManager.TextEmojiItem textEmojiItem = textEmojiItems.get(i);
            // The palette wraps by modulo. With 9 text items and 7 colors, items 0 to 6 get colors
            // 0 to 6, and items 7 and 8 get colors 0 and 1 (7 % 7 = 0, 8 % 7 = 1).
            textEmojiItem.colors = TextEmojiManager1632.getColorDataWithColor(mColorAdapter.getData(i % mColorAdapter.getCount()).color);
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    private void restoreOriginalItems() {
        // Loops over the recorded count and writes back onto the loaded entry's items by index.
        // When creating a new entry, nothing was recorded and nothing changes.
        for (int i = 0; i < mOriginalColors.size(); i++) {
            TextEmojiManager.TextEmojiItem item = mTextEmojiItems.textEmojiItems.get(i);
            item.colors = mOriginalColors.get(i);
            item.isSelected = mOriginalSelected.get(i);
        }
    }

    @Override
    public void onBackPressed() {
        restoreOriginalItems();
        super.onBackPressed();
    }

    /**
     * Every selected item gets the same colors list and is then deselected. This is why the toggle
     * switches back to showing "select all".
     */
    private void setChosenTextEmojiItemWithSelectedColor(List<String> colors) {
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (textEmojiItem.isSelected) {
                textEmojiItem.colors = colors;
                textEmojiItem.isSelected = false;
            }
        }
        mAllSelectTv.setVisibility(View.VISIBLE);
        mUnSelectAllTv.setVisibility(View.GONE);
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * 只选中文字
     */
    private void selectAllText() {
        // Only text items are selected. Emoji items are left as they are.
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (textEmojiItem.isText) {
                textEmojiItem.isSelected = true;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * 取消选中文字
     */
    private void unSelectAllText() {
        for (TextEmojiManager.TextEmojiItem textEmojiItem : mTextEmojiAdapter.getDataSet()) {
            if (textEmojiItem.isText) {
                textEmojiItem.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextEmojiManager1632.getInstance();
        // Inserts the emoji at the tapped grid position into the input box.
        TextEmojiManager1632.setTextWithEmotion(position, mInputEt, mEmojiAdapter.getItem(position));
    }

    /**
     * 键盘
     */
    private void toggleKeyBoard(boolean show) {
        if (show) {
            SoftKeyboardUtils.showKeyboard(mInputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mInputEt);
        }
    }

    /**
     * 表情
     *
     * @param show
     */
    private void toggleEmoji(boolean show) {
        mEmojiGv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 检查是否输入为空
     */
    private void checkIsInputEmpty() {
        // With an empty list, the tip is shown and the selection, color and item panels are
        // hidden. Otherwise the panels are shown and the preview text is hidden.
        if (mTextEmojiAdapter.isEmpty()) {
            mTipsTv.setVisibility(View.VISIBLE);
            mChooseEditLayout.setVisibility(View.GONE);
            mColorEditLayout.setVisibility(View.GONE);
            mEmojiTextGv.setVisibility(View.GONE);
            mEmojiTextTv.setVisibility(View.GONE);
        } else {
            mTipsTv.setVisibility(View.GONE);
            mChooseEditLayout.setVisibility(View.VISIBLE);
            mColorEditLayout.setVisibility(View.VISIBLE);
            mEmojiTextGv.setVisibility(View.VISIBLE);
            mEmojiTextTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box shows the emoji grid and hides the keyboard. Unchecking does the
        // reverse.
        if (isChecked) {
            toggleEmoji(true);
            toggleKeyBoard(false);
        } else {
            toggleEmoji(false);
            toggleKeyBoard(true);
        }
    }

    @OnClick({R.id.back_iv, R.id.edit_tv, R.id.save_iv, R.id.input_et, R.id.save_input_btn, R.id.tips_img, R.id.un_select_all_tv, R.id.all_select_tv, R.id.auto_color_img, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Leaves without saving. The loaded items get their recorded colors and selection
                // back first.
                restoreOriginalItems();
                finish();
                break;
            case R.id.edit_tv:
                //编辑
                mTipsTv.setVisibility(View.GONE);
                // Each tap on edit toggles the input area, while the editing panels are always
                // shown.
                if (mInputLayout.getVisibility() == View.VISIBLE) {
                    mInputLayout.setVisibility(View.GONE);
                } else {
                    mInputLayout.setVisibility(View.VISIBLE);
                }
                mChooseEditLayout.setVisibility(View.VISIBLE);
                mColorEditLayout.setVisibility(View.VISIBLE);
                mEmojiTextGv.setVisibility(View.VISIBLE);
                mEmojiTextTv.setVisibility(View.GONE);
                toggleEmoji(false);
                toggleKeyBoard(false);
                break;
            case R.id.save_iv:
                // An empty item list leaves the shared list unchanged. Otherwise a new
                // TextEmojiItems built from the adapter's current items is appended when mIndex <
                // 0, or replaces the entry at mIndex.
                if (!mTextEmojiAdapter.isEmpty()) {
                    if (mIndex < 0) {
                        mListTextEmojiItems.textEmojiItemsList.add(new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet()));
                    } else {
                        mListTextEmojiItems.textEmojiItemsList.set(mIndex, new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet()));
                    }
                }
                finish();
                break;
            case R.id.input_et:
                //输入框
                mEmojiTextCb.setOnCheckedChangeListener(null);
                mEmojiTextCb.setChecked(false);
                toggleEmoji(false);
                toggleKeyBoard(true);
                mEmojiTextCb.setOnCheckedChangeListener(this);
                break;
            case R.id.save_input_btn:
                //保存
                String input = mInputEt.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                } else {
                    // The same pattern is used when filling the input box and when showing the
                    // preview.
                    List<TextEmojiManager.TextEmojiItem> textEmojiItems = TextEmojiManager1632.getInstance().getTextEmojiItems(input, "f0[0-9]{2}|f10[0-7]");
                    CLog.i(TAG, textEmojiItems.toString());
                    // Replaces every existing item, which discards any colors chosen before.
                    mTextEmojiAdapter.removeAll();
                    mTextEmojiAdapter.addData(textEmojiItems);
                    mTextEmojiAdapter.notifyDataSetChanged();
                    toggleKeyBoard(false);
                    toggleEmoji(false);
                }
                // Runs in both branches, so the panels match whether or not the list now has
                // items.
                checkIsInputEmpty();
                break;
            case R.id.tips_img:
                TipsDialog.showDialog(this, R.string.add_emoji_color_text_tips);
                break;
            case R.id.un_select_all_tv:
                mAllSelectTv.setVisibility(View.VISIBLE);
                mUnSelectAllTv.setVisibility(View.GONE);
                unSelectAllText();
                break;
            case R.id.all_select_tv:
                mAllSelectTv.setVisibility(View.GONE);
                mUnSelectAllTv.setVisibility(View.VISIBLE);
                selectAllText();
                break;
            case R.id.auto_color_img:
                autoSetColor();
                break;
            case R.id.confirm_tv:
                //确认选择信息
                mInputLayout.setVisibility(View.VISIBLE);
                mTipsTv.setVisibility(View.GONE);
                mChooseEditLayout.setVisibility(View.VISIBLE);
                mColorEditLayout.setVisibility(View.GONE);
                mEmojiTextGv.setVisibility(View.GONE);
                mEmojiTextTv.setVisibility(View.VISIBLE);
                // Renders the current items as colored text with inline emojis in the preview
                // view.
                TextEmojiManager1632.setTextViewWithColorTextAndEmojis(mEmojiTextTv, mTextEmojiAdapter.getDataSet(), "f0[0-9]{2}|f10[0-7]");
                break;
            default:
                break;
        }
    }

    private void processMessage(Message message) {
        // Loads the emotions on the main thread and replaces the grid's contents, so a repeated
        // message does not duplicate entries.
        List<Emotion> emotions = TextEmojiManager1632.getInstance().getEmotions();
        CLog.i(TAG, emotions.toString());
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the activity only through a WeakReference on the main looper. If the activity has been
     * garbage-collected, a queued message does nothing.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<TextActivity1632> mActivity;

        public FragmentHandler(TextActivity1632 activity) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<TextActivity1632>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextActivity1632 activity = mActivity.get();
            if (activity != null) {
                activity.processMessage(msg);
            }
        }
    }
}
