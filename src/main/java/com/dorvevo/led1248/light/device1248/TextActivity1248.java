/*
 * Lets the user type text mixed with emoji picked from a grid and save it into a shared list of
 * text-emoji entries. It either appends a new entry or replaces the entry at the index it was
 * started with. start puts the title id and optional index into the Intent; onCreate reads them
 * and takes the list object from TextFragment1248.mListTextEmojiItems, so saving here edits that
 * same list. save_input_btn parses the typed text into mTempTextEmojiItems and previews it;
 * save_iv then writes those items and finishes. initView posts MSG_CHECK_RESPONSE, and a
 * main-looper FragmentHandler then fills the emoji grid.
 */
package com.dorvevo.led1248.light.device1248;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.commom.tools.SoftKeyboardUtils;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.emoji.Emotion;
import com.dorvevo.led1248.emoji.TextEmojiManager;
import com.dorvevo.led1248.emoji.TextEmojiManager1248;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class TextActivity1248 extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    private static final String TAG = TextActivity1248.class.getSimpleName();
    @BindView(R.id.title_tv)
    AppTextView mTitleTv;
    @BindView(R.id.input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.emoji_text_cb)
    CheckBox mEmojiTextCb;
    @BindView(R.id.tips_tv)
    AppTextView mTipsTv;
    @BindView(R.id.emoji_text_tv)
    AppTextView mEmojiText;
    @BindView(R.id.emoji_gv)
    GridView mEmojiGv;
    int mTitleId;
    private static final String TEXT_EMOJI_LIST = "TextActivity1248_TEXT_EMOJI_LIST";
    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivity1248_TITLE_ID";
    private static final String TEXT_EMOJI_INDEX = "TextActivity1248_EMOJI_INDEX";
    FragmentHandler mHandler;
    private static final int MSG_CHECK_RESPONSE = 0x3EA;
    EmojiAdapter mEmojiAdapter;
    TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    TextEmojiManager.TextEmojiItems mTextEmojiItems;
    /**
     * Items parsed from the last confirmed input; null until save_input_btn succeeds, and save_iv
     * writes nothing while it is null or empty.
     */
    List<TextEmojiManager.TextEmojiItem> mTempTextEmojiItems;
    /**
     * Index of the entry to replace; -1, the default when the extra is missing, makes save_iv
     * append a new entry.
     */
    int mIndex;

    /**
     * Opens the editor on the existing entry at emojis_index, whose content is preloaded into the
     * input and the preview.
     */
    public static void start(Activity activity, int emojis_index, int textId) {
        Intent intent = new Intent(activity, TextActivity1248.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, textId);
        intent.putExtra(TEXT_EMOJI_INDEX, emojis_index);
        activity.startActivity(intent);
    }

    /**
     * Opens the editor for a new entry: with no index extra, mIndex becomes -1.
     */
    public static void start(Activity activity, int textId) {
        Intent intent = new Intent(activity, TextActivity1248.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, textId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_activity_1248);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Clearing these flags and using adjust-resize lets the EditText take focus and lets the
        // soft keyboard resize the layout instead of covering it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mHandler = new FragmentHandler(this);
        // Without the title extra initView is skipped, so no listeners or adapter are set up and
        // the grid is never loaded.
        if (getIntent() != null && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
            mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
            // The same list object as the static field in TextFragment1248, not a copy; the add
            // and set calls on save change it in place.
            mListTextEmojiItems = TextFragment1248.mListTextEmojiItems;
            if (mIndex >= 0) {
                // mIndex must be a valid index into that list, or get throws
                // IndexOutOfBoundsException.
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
        // Posts the grid load to mHandler, so it runs after onCreate returns rather than inline.
        mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);

        if (mTextEmojiItems != null && mTextEmojiItems.textEmojiItems != null && mTextEmojiItems.textEmojiItems.size() > 0) {
            // The pattern matches "e0" followed by two digits, or "f100" through "f107"; the same
            // pattern is used for display and for parsing on save, so both agree on which
            // substrings TextEmojiManager1248 treats as tokens.
            TextEmojiManager1248.setTextViewWithEmojis(mInputEt, mTextEmojiItems, "e0[0-9]{2}|f10[0-7]");
            TextEmojiManager1248.setTextViewWithEmojis(mEmojiText, mTextEmojiItems, "e0[0-9]{2}|f10[0-7]");
        }
        // Caps the raw input text at 80 characters.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        checkIsInputEmpty();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextEmojiManager1248.getInstance();
        // Inserts the tapped grid item into mInputEt through TextEmojiManager1248, passing the
        // position and the adapter's item at it.
        TextEmojiManager1248.setTextWithEmotion(position, mInputEt, mEmojiAdapter.getItem(position));
    }

    private void toggleKeyBoard(boolean open) {
        if (open) SoftKeyboardUtils.showKeyboard(mInputEt);
        else SoftKeyboardUtils.closeKeyboard(mInputEt);
    }

    private void toggleEmoji(boolean open) {
        mEmojiGv.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据已输入文本是否为空，切换提示与文本的显示
     */
    private void checkIsInputEmpty() {
        if (!TextUtils.isEmpty(mEmojiText.getText().toString().trim())) {
            mTipsTv.setVisibility(View.GONE);
            mEmojiText.setVisibility(View.VISIBLE);
        } else {
            mTipsTv.setVisibility(View.VISIBLE);
            mEmojiText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The checkbox switches between the two input modes: checked shows the grid and hides the
        // keyboard, unchecked does the reverse.
        if (isChecked) {
            toggleEmoji(true);
            toggleKeyBoard(false);
        } else {
            toggleEmoji(false);
            toggleKeyBoard(true);
        }
    }

    @OnClick({R.id.back_iv, R.id.input_et, R.id.save_iv, R.id.save_input_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.input_et:
                // The listener is detached while unchecking so onCheckedChanged does not also fire
                // and toggle the keyboard a second time; it is reattached afterwards.
                mEmojiTextCb.setOnCheckedChangeListener(null);
                mEmojiTextCb.setChecked(false);
                toggleEmoji(false);
                toggleKeyBoard(true);
                mEmojiTextCb.setOnCheckedChangeListener(this);
                break;
            case R.id.save_input_btn:
                String input = mInputEt.getText().toString();
                // Empty input only shows a toast, and mTempTextEmojiItems keeps its previous
                // value.
                if (TextUtils.isEmpty(input)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                } else {
                    // The input is split by the pattern into plain-text and token items, which
                    // replace any earlier parse.
                    mTempTextEmojiItems = TextEmojiManager1248.getInstance().getTextEmojiItems(input, "e0[0-9]{2}|f10[0-7]");
                    CLog.i(TAG, mTempTextEmojiItems.toString());
                    TextEmojiManager1248.setTextViewWithEmojis(mEmojiText, new TextEmojiManager.TextEmojiItems(mTempTextEmojiItems), "e0[0-9]{2}|f10[0-7]");
                    toggleKeyBoard(false);
                    toggleEmoji(false);
                }
                // Runs on both branches so the tip or the preview matches the current preview
                // text.
                checkIsInputEmpty();
                break;
            case R.id.save_iv:
                //表情列表不为空时，添加到列表或替换当前项
                if (mTempTextEmojiItems != null && mTempTextEmojiItems.size() > 0) {
                    // Text that was typed but not confirmed with save_input_btn is not saved,
                    // because only mTempTextEmojiItems is written.
                    if (mIndex < 0)
                        mListTextEmojiItems.textEmojiItemsList.add(new TextEmojiManager.TextEmojiItems(mTempTextEmojiItems));
                    else
                        mListTextEmojiItems.textEmojiItemsList.set(mIndex,new TextEmojiManager.TextEmojiItems(mTempTextEmojiItems));
                }
                // Finishes even when nothing was saved.
                finish();
                break;
        }
    }

    private void processMessage(Message message) {
        // Runs on the main thread from handleMessage; the full emotion list replaces whatever the
        // grid held.
        List<Emotion> List = TextEmojiManager1248.getInstance().getEmotions();
        CLog.i(TAG, List.toString());
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(List);
        mEmojiAdapter.notifyDataSetChanged();
    }


    private static class FragmentHandler extends Handler {
        /**
         * The weak reference keeps a queued message from holding a finished activity; once it is
         * collected, the message is ignored.
         */
        WeakReference<TextActivity1248> mActivity;

        public FragmentHandler(TextActivity1248 intance) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(intance);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            TextActivity1248 activity = mActivity.get();
            if (activity != null)
                activity.processMessage(message);
        }
    }
}
