/*
 * Edits one entry of coloured text mixed with emoji codes, stored in the list shared through
 * TextFragmentA.mListTextEmojiItems. The user types or picks emojis into the input field, and
 * save-input parses the text into items. Text items are selected and then recoloured from the
 * colour bar or from the preset cycle. Confirm renders a preview, and save writes the items back
 * to the shared list: at the given index when one was passed, otherwise as a new entry. The emoji
 * grid is filled by a main-looper handler message sent from initView. Each parse and render call
 * marks emoji codes with the pattern "g0[0-9]{2}|g10[0-7]".
 */
package com.dorvevo.led1248.light.coolleda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.TipsDialog;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.TextEmojiAdapter;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TextActivityA extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {

    private static final String TAG = TextActivityA.class.getSimpleName();
    /**
     * Position in the shared list that save overwrites, or -1 when no index extra was passed,
     * which makes save append instead.
     */
    int mIndex;
    int mTitleId;
    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivity_A_TITLE_ID";
    private static final String TEXT_EMOJI_INDEX = "TextActivity_A_EMOJI_INDEX";
    private static final String TEXT_EMOJI_LIST = "TextActivity_A_TEXT_EMOJI_LIST";

    /**
     * Opens the editor on the existing entry at index.
     */
    public static void start(Activity activity, int index, int titleId) {
        Intent intent = new Intent(activity, TextActivityA.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        intent.putExtra(TEXT_EMOJI_INDEX, index);
        activity.startActivity(intent);
    }

    /**
     * Opens an empty editor; with no index extra, mIndex reads as -1 and save appends.
     */
    public static void start(Activity activity, int titleId) {
        Intent intent = new Intent(activity, TextActivityA.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        activity.startActivity(intent);
    }


    @BindView(R.id.tips_tv)
    AppTextView mTipsTv;

    @BindView(R.id.color_bar_view)
    ColorBarView mColorBarView;

    @BindView(R.id.choose_edit_layout)
    LinearLayout mChooseEditLayout;
    @BindView(R.id.all_select_tv)
    AppTextView mAllSelectTv;
    @BindView(R.id.un_select_all_tv)
    AppTextView mUnSelectAllTv;

    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.input_layout)
    LinearLayout mInputLayout;

    @BindView(R.id.emoji_text_cb)
    CheckBox mEmojiTextCb;
    @BindView(R.id.title_tv)
    AppTextView mTitleTv;

    @BindView(R.id.color_edit_layout)
    LinearLayout mColorEditLayout;
    @BindView(R.id.emoji_gv)
    GridView mEmojiGv;
    @BindView(R.id.emoji_text_tv)
    AppTextView mEmojiTextTv;
    @BindView(R.id.emoji_text_gv)
    GridView mEmojiTextGv;

    /**
     * Despite its name, this handler holds the activity.
     */
    FragmentHandler mHandler;


    TextEmojiAdapter mTextEmojiAdapter;
    EmojiAdapter mEmojiAdapter;
    /**
     * Taken from TextFragmentA's static field, so the save case mutates the list TextFragmentA
     * reads, with no result intent.
     */
    TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    TextEmojiManager.TextEmojiItems mTextEmojiItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_a_activity);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Clearing these flags lets the window take focus and receive soft-keyboard input;
        // adjust-resize shrinks the layout above the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mHandler = new FragmentHandler(this);
        // initView runs only when the title extra is present, and the click and checkbox handlers
        // below use the adapters it creates.
        if (getIntent() != null && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
            mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
            mListTextEmojiItems = TextFragmentA.mListTextEmojiItems;
            // A negative index means a new entry, so mTextEmojiItems stays null and the editor
            // starts empty.
            if (mIndex >= 0) {
                mTextEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(mIndex);
            }
            initView(mTitleId);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity leaves the foreground.
        toggleKeyBoard(false);
    }

    private void initView(int titleId) {
        mTitleTv.setTextById(titleId);
        mEmojiTextCb.setOnCheckedChangeListener(this);
        mEmojiAdapter = new EmojiAdapter(this);
        mEmojiGv.setAdapter(mEmojiAdapter);
        mEmojiGv.setOnItemClickListener(this);
        // Filling the emoji grid is queued on the main looper, so it runs after onCreate returns.
        mHandler.sendEmptyMessage(msg_emoji_loaded);
        mTextEmojiAdapter = new TextEmojiAdapter(this);
        mEmojiTextGv.setAdapter(mTextEmojiAdapter);
        mEmojiTextGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The colour bar later recolours only items whose isSelected flag is set.
                mTextEmojiAdapter.setSelectedIndex(position);
            }
        });
        mColorBarView.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                // colorData holds the channels as decimal strings; for example, #00FFD2 gives "0",
                // "255", "210".
                mColorSelected = color;
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                List<String> colorData = new ArrayList<>();
                colorData.add(String.valueOf(r));
                colorData.add(String.valueOf(g));
                colorData.add(String.valueOf(b));
                setChosenTextEmojiItemWithSelectedColor(colorData);
            }
        });
        mColorBarView.setCurrentColor(Color.parseColor("#00FFD2"));
        // Items are prefilled only when editing an entry that has at least one item.
        if (mTextEmojiItems != null && mTextEmojiItems.textEmojiItems != null && mTextEmojiItems.textEmojiItems.size() > 0) {
            // Copies, so recolouring changes the stored entry only when it is saved.
            mTextEmojiAdapter.addData(mTextEmojiItems.copy().textEmojiItems);
            mTextEmojiAdapter.notifyDataSetChanged();
            // Writes the stored entry back into the input field, turning codes that match the
            // pattern into emoji images.
            TextEmojiManagerA.setTextViewWithEmojis(mInputEt, mTextEmojiItems, "g0[0-9]{2}|g10[0-7]");
        }
        // Caps the input at 80 characters.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        // Chooses which panels show based on whether the adapter holds any items.
        checkIsInputEmpty();
    }

    int mColorSelected;


    /**
     * Preset colours that autoSetColor hands out in this order.
     */
    List<Integer> mColors = new ArrayList<Integer>() {{
        add(CoolLED.getInstance().color(android.R.color.white));
        add(CoolLED.getInstance().color(R.color.color_00ffff));
        add(CoolLED.getInstance().color(R.color.color_0000ff));
        add(CoolLED.getInstance().color(R.color.color_00ff00));
        add(CoolLED.getInstance().color(R.color.color_ffff00));
        add(CoolLED.getInstance().color(R.color.color_ff00ff));
        add(CoolLED.getInstance().color(R.color.color_ff0000));
    }};

    /**
     * Gives the text items the preset colors in turn, starting over after the last one.
     */
    private void autoSetColor() {
        List<TextEmojiManager.TextEmojiItem> needUpateDataSet = new ArrayList<>();
        final List<TextEmojiManager.TextEmojiItem> dataSet = mTextEmojiAdapter.getDataSet();
        for (TextEmojiManager.TextEmojiItem item : dataSet) {
            if (item.isText) {
                needUpateDataSet.add(item);
            }
        }
        // The counter i counts only text items, so emoji items do not advance the cycle. With
        // seven presets, the eighth text item (i = 7, 7 % 7 = 0) gets white again.
        for (int i = 0; i < needUpateDataSet.size(); i++) {
            needUpateDataSet.get(i).colors = TextEmojiManagerA.getColorDataWithColor(mColors.get(i % mColors.size()));
            // color is recomputed from the new colors list so the two fields stay consistent.
            needUpateDataSet.get(i).color = TextEmojiManagerA.getColorWithColorData(needUpateDataSet.get(i).colors);
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    private void setChosenTextEmojiItemWithSelectedColor(List<String> colorData) {
        // With no items there is nothing to recolour, and the select buttons are left unchanged.
        if (mTextEmojiAdapter.isEmpty()) {
            return;
        }
        List<TextEmojiManager.TextEmojiItem> dataSet = mTextEmojiAdapter.getDataSet();
        for (TextEmojiManager.TextEmojiItem item : dataSet) {
            if (item.isSelected) {
                item.colors = colorData;
                // Selection is cleared once colour is applied, so the next colour pick does not
                // touch these items again.
                item.isSelected = false;
                item.color = TextEmojiManagerA.getColorWithColorData(colorData);
            }
        }
        // After the selection has been cleared, the buttons go back to offering select-all.
        mAllSelectTv.setVisibility(View.VISIBLE);
        mUnSelectAllTv.setVisibility(View.GONE);
        mTextEmojiAdapter.notifyDataSetChanged();
    }


    private void selectAllText() {
        final List<TextEmojiManager.TextEmojiItem> dataSet = mTextEmojiAdapter.getDataSet();
        for (TextEmojiManager.TextEmojiItem item : dataSet) {
            // Only text items can be selected; emoji items are skipped, so they never take a
            // colour.
            if (item.isText) {
                item.isSelected = true;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }

    private void unSelectAllText() {
        final List<TextEmojiManager.TextEmojiItem> dataSet = mTextEmojiAdapter.getDataSet();
        for (TextEmojiManager.TextEmojiItem item : dataSet) {
            if (item.isText) {
                item.isSelected = false;
            }
        }
        mTextEmojiAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextEmojiManagerA.getInstance();
        // Inserts the tapped emoji into the input field by its grid position.
        TextEmojiManagerA.setTextWithEmotion(position, mInputEt, mEmojiAdapter.getItem(position));
    }

    private void toggleKeyBoard(boolean isOpen) {
        if (isOpen) {
            SoftKeyboardUtils.showKeyboard(mInputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mInputEt);
        }
    }

    private void toggleEmoji(boolean isShow) {
        mEmojiGv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    private void checkIsInputEmpty() {
        // An empty adapter shows only the tips text. Otherwise the editing panels and item grid
        // show, and the preview text stays hidden until confirm.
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
        // Checking shows the emoji grid and hides the keyboard; unchecking does the reverse, so
        // only one input method shows at a time.
        if (isChecked) {
            toggleEmoji(true);
            toggleKeyBoard(false);
        } else {
            toggleEmoji(false);
            toggleKeyBoard(true);
        }
    }

    @OnClick({R.id.back_iv, R.id.confirm_tv, R.id.auto_color_img, R.id.un_select_all_tv, R.id.save_iv, R.id.save_input_iv, R.id.edit_tv, R.id.input_et, R.id.tips_img, R.id.all_select_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_iv:
                // With no items, nothing is saved but the screen still closes.
                if (!mTextEmojiAdapter.isEmpty()) {
                    if (mIndex < 0) {
                        // A new entry is appended, while an existing one is replaced at its own
                        // index; both wrap the adapter's current list.
                        mListTextEmojiItems.textEmojiItemsList.add(new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet()));
                    } else {
                        mListTextEmojiItems.textEmojiItemsList.set(mIndex, new TextEmojiManager.TextEmojiItems(mTextEmojiAdapter.getDataSet()));
                    }
                }
                finish();
                break;
            case R.id.edit_tv:
                mTipsTv.setVisibility(View.GONE);
                // Edit toggles the input panel and always brings back the editing panels.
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
            case R.id.input_et:
                // The listener is detached while unchecking so onCheckedChanged does not also
                // toggle the grid and keyboard; it is reattached afterwards.
                mEmojiTextCb.setOnCheckedChangeListener(null);
                mEmojiTextCb.setChecked(false);
                toggleEmoji(false);
                toggleKeyBoard(true);
                mEmojiTextCb.setOnCheckedChangeListener(this);
                break;
            case R.id.save_input_iv:
                final String inputText = mInputEt.getText().toString();
                // Empty input only shows a toast and keeps the current items.
                if (TextUtils.isEmpty(inputText)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                } else {
                    // Splits the input into items, where matches of the pattern become emoji
                    // items; the adapter's previous items, and any colours set on them, are
                    // replaced.
                    List<TextEmojiManager.TextEmojiItem> textEmojiItems = TextEmojiManagerA.getInstance().getTextEmojiItems(inputText, "g0[0-9]{2}|g10[0-7]");
                    CLog.i(TAG, textEmojiItems.toString());
                    mTextEmojiAdapter.removeAll();
                    mTextEmojiAdapter.addData(textEmojiItems);
                    mTextEmojiAdapter.notifyDataSetChanged();
                    toggleKeyBoard(false);
                    toggleEmoji(false);
                }
                // Runs on both branches so the panels match whether the adapter ends up empty.
                checkIsInputEmpty();
                break;
            case R.id.tips_img:
                TipsDialog.showDialog(this, R.string.add_emoji_color_text_tips);
                break;
            case R.id.auto_color_img:
                autoSetColor();
                break;
            case R.id.all_select_tv:
                // Exactly one of the select-all and unselect-all buttons is visible at a time.
                mAllSelectTv.setVisibility(View.GONE);
                mUnSelectAllTv.setVisibility(View.VISIBLE);
                selectAllText();
                break;
            case R.id.un_select_all_tv:
                mAllSelectTv.setVisibility(View.VISIBLE);
                mUnSelectAllTv.setVisibility(View.GONE);
                unSelectAllText();
                break;
            case R.id.confirm_tv:
                // The preview hides the colour tools and item grid and renders the adapter items,
                // with their colours and emojis, into mEmojiTextTv.
                mInputLayout.setVisibility(View.VISIBLE);
                mTipsTv.setVisibility(View.GONE);
                mChooseEditLayout.setVisibility(View.VISIBLE);
                mColorEditLayout.setVisibility(View.GONE);
                mEmojiTextGv.setVisibility(View.GONE);
                mEmojiTextTv.setVisibility(View.VISIBLE);
                TextEmojiManagerA.setTextViewWithColorTextAndEmojis(mEmojiTextTv, mTextEmojiAdapter.getDataSet(), "g0[0-9]{2}|g10[0-7]");
                break;
            default:
                break;
        }
    }


    /**
     * Static with a weak reference, so a queued message does not keep a finished activity in
     * memory; once it is collected, messages are ignored.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<TextActivityA> mActivity;

        public FragmentHandler(TextActivityA activity) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final TextActivityA activity = mActivity.get();
            if (activity != null) {
                activity.processMessage(msg);
            }
        }
    }

    /**
     * The only message this activity sends; processMessage does not check msg.what.
     */
    private static final int msg_emoji_loaded = 1002;

    private void processMessage(Message msg) {
        // Runs on the main thread and replaces the emoji grid's contents with the manager's
        // emotions.
        List<Emotion> emotions = TextEmojiManagerA.getInstance().getEmotions();
        CLog.i(TAG, emotions.toString());
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();
    }
}
