/*
 * Edits one text-and-emoji entry of the list held in TextFragment1248.mListTextEmojiItems, or
 * appends a new one. onCreate reads the title id and an optional entry index from the intent and
 * takes that list by reference. initView then fills the input and the preview from the chosen
 * entry and posts a message whose handling loads the emotion grid. The user types or taps emotions
 * into the input, and save_input_iv parses it into mTempTextEmojiItems and shows the preview. Only
 * after that does save_iv write those items back into the shared list, while the checkbox and the
 * input field switch between the emotion grid and the soft keyboard.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.light.EmojiAdapter;
import com.dorvevo.led1248.light.emoji.Emotion;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1248;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class TextActivity1248 extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    private static final String TAG = TextActivity1248.class.getSimpleName();

    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivity1248_TITLE_ID";
    private static final String TEXT_EMOJI_INDEX = "TextActivity1248_EMOJI_INDEX";
    private static final String TEXT_EMOJI_LIST = "TextActivity1248_TEXT_EMOJI_LIST";
    private static final int MSG_CHECK_RESPONSE = 1002;
    /**
     * Cap applied by the LengthFilter on the input; the text watcher warns once the text reaches
     * exactly this length.
     */
    private static final int MAX_TEXT_NUMBER = 123;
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

    /**
     * Bound to the main looper; initView posts one message through it so the grid is filled after
     * onCreate returns.
     */
    FragmentHandler mHandler;
    EmojiAdapter mEmojiAdapter;
    TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    TextEmojiManager.TextEmojiItems mTextEmojiItems;
    /**
     * Items parsed by the last successful save_input_iv; stays null until then, so save_iv changes
     * nothing unless the input was confirmed first.
     */
    List<TextEmojiManager.TextEmojiItem> mTempTextEmojiItems;
    int mTitleId;
    /**
     * Position of the entry being edited, or -1 when the intent carried no index, which makes
     * save_iv append instead of replace.
     */
    int mIndex;

    /**
     * Opens the screen to edit the entry at index in the shared list.
     */
    public static void start(Activity activity, int index, int friendlyNameId) {
        Intent intent = new Intent(activity, TextActivity1248.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, friendlyNameId);
        intent.putExtra(TEXT_EMOJI_INDEX, index);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen to add a new entry; without TEXT_EMOJI_INDEX the activity reads -1 as its
     * index.
     */
    public static void start(Activity activity, int friendlyNameId) {
        Intent intent = new Intent(activity, TextActivity1248.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, friendlyNameId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_1248_avtivity);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Clearing these flags lets the window take focus and work with the input method, and
        // ADJUST_RESIZE shrinks the layout when the keyboard opens so the input stays in view.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mHandler = new FragmentHandler(this);

        // Both start methods put the title extra; if it is missing, initView never runs, so no
        // listeners are attached and the grid stays empty.
        if (getIntent() != null && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
            mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
            // The list object is shared rather than copied, so the add or set done by save_iv is
            // seen through TextFragment1248 as well.
            mListTextEmojiItems = TextFragment1248.mListTextEmojiItems;
            if (mIndex >= 0) {
                mTextEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(mIndex);
            }
            initView(mTitleId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        toggleKeyBoard(false);
    }

    private void initView(int friendlyNameId) {
        mTitleTv.setTextById(friendlyNameId);
        mEmojiTextCb.setOnCheckedChangeListener(TextActivity1248.this);
        mEmojiAdapter = new EmojiAdapter(this);
        mEmojiGv.setAdapter(mEmojiAdapter);
        mEmojiGv.setOnItemClickListener(this);
        // Handled later on the main thread by processMessage, which fills the emoji adapter.
        mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        // Only an existing, non-empty entry is shown; the pattern matches "e0" followed by two
        // digits, such as "e042", or "f100" to "f107".
        if (mTextEmojiItems != null && mTextEmojiItems.textEmojiItems != null
                && mTextEmojiItems.textEmojiItems.size() > 0) {
            TextEmojiManager1248.setTextViewWithEmojis(mInputEt, mTextEmojiItems, "e0[0-9]{2}|f10[0-7]");
            TextEmojiManager1248.setTextViewWithEmojis(mEmojiText, mTextEmojiItems, "e0[0-9]{2}|f10[0-7]");
        }
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_NUMBER)});
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Because of the LengthFilter the length cannot pass 123, so the toast fires on any
            // change that leaves the text at exactly 123 characters.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && s.length() == MAX_TEXT_NUMBER) {
                    CoolLED.toast(getString(R.string.text_input_max_number_tips));
                }
            }
        });
        // Decides between tips and preview from what the preview holds, not from the input.
        checkIsInputEmpty();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The instance returned here is not used; the static call below gets the grid position,
        // the input field and the adapter's item at that position.
        TextEmojiManager1248.getInstance();
        TextEmojiManager1248.setTextWithEmotion(position, mInputEt, mEmojiAdapter.getItem(position));
    }

    private void toggleKeyBoard(boolean isVisible) {
        if (isVisible) {
            SoftKeyboardUtils.showKeyboard(mInputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mInputEt);
        }
    }

    private void toggleEmoji(boolean isVisible) {
        mEmojiGv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void checkIsInputEmpty() {
        // Text that is blank after trimming, such as "   ", counts as empty and shows the tips
        // instead.
        if (!TextUtils.isEmpty(mEmojiText.getText().toString().trim())) {
            mTipsTv.setVisibility(View.GONE);
            mEmojiText.setVisibility(View.VISIBLE);
        } else {
            mTipsTv.setVisibility(View.VISIBLE);
            mEmojiText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Showing the grid and hiding the keyboard go together, so only one of them occupies the
        // lower part of the screen.
        if (isChecked) {
            toggleEmoji(true);
            toggleKeyBoard(false);
        } else {
            toggleEmoji(false);
            toggleKeyBoard(true);
        }
    }

    @OnClick({R.id.back_iv, R.id.save_iv, R.id.save_input_iv, R.id.input_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.input_et:
                mInputEt.setSingleLine(false);
                // The listener is detached so that unchecking the box here does not run
                // onCheckedChanged; it is restored after the grid is hidden and the keyboard
                // shown.
                mEmojiTextCb.setOnCheckedChangeListener(null);
                mEmojiTextCb.setChecked(false);
                toggleEmoji(false);
                toggleKeyBoard(true);
                mEmojiTextCb.setOnCheckedChangeListener(TextActivity1248.this);
                break;
            case R.id.save_input_iv:
                String mInputRespone = mInputEt.getText().toString();
                // On empty input only a toast appears; the previous preview and
                // mTempTextEmojiItems are kept, and checkIsInputEmpty still runs.
                if (TextUtils.isEmpty(mInputRespone)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                } else {
                    // Splits the raw text into items with the same pattern used to display them,
                    // then renders them in the preview.
                    mTempTextEmojiItems = TextEmojiManager1248.getInstance().getTextEmojiItems(mInputRespone, "e0[0-9]{2}|f10[0-7]");
                    CLog.i(TAG, mTempTextEmojiItems.toString());
                    TextEmojiManager1248.setTextViewWithEmojis(mEmojiText, new TextEmojiManager.TextEmojiItems(mTempTextEmojiItems), "e0[0-9]{2}|f10[0-7]");
                    toggleKeyBoard(false);
                    toggleEmoji(false);
                    mInputEt.setSingleLine(true);
                }
                checkIsInputEmpty();
                break;
            case R.id.save_iv:
                // With no confirmed items the screen just closes, leaving the shared list
                // unchanged.
                if (mTempTextEmojiItems != null && mTempTextEmojiItems.size() > 0) {
                    if (mIndex < 0) {
                        mListTextEmojiItems.textEmojiItemsList.add(new TextEmojiManager.TextEmojiItems(mTempTextEmojiItems));
                    } else {
                        mListTextEmojiItems.textEmojiItemsList.set(mIndex, new TextEmojiManager.TextEmojiItems(mTempTextEmojiItems));
                    }

                }
                finish();
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference, so a pending message does not keep a closed
     * activity alive; messages arriving after it is collected are dropped.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<TextActivity1248> mActivity;

        public FragmentHandler(TextActivity1248 fragment) {
            // Runs on the main looper so processMessage can touch views.
            super(Looper.getMainLooper());
            this.mActivity = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextActivity1248 fragment = mActivity.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    /**
     * Treats every message the same way, whatever its what value, replacing the adapter's contents
     * with the emotions from TextEmojiManager1248.
     */
    private void processMessage(Message msg) {

        List<Emotion> emotions = TextEmojiManager1248.getInstance().getEmotions();
        int size = emotions == null ? 0 : emotions.size();
        mEmojiAdapter.removeAll();
        mEmojiAdapter.addData(emotions);
        mEmojiAdapter.notifyDataSetChanged();
    }
}
