/*
 * A full-screen editor for one text entry of the shared list held by TextFragment7240. The two
 * start overloads choose the mode: with an index, the entry at that position is loaded and
 * replaced on save; without one, the index reads as -1 and save appends. onCreate reads the
 * extras, takes the list reference and calls initView. initView prefills the text and sets input
 * limits and a watcher that strips characters above U+00FF. Back closes without changes; save
 * writes to the list only when the text is non-empty.
 */
package com.dorvevo.led1248.light.device7240;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.library.widget.international.AppTextView;

public class TextActivity7240 extends BaseActivity {
    private static final String TAG = "TextActivity7240";
    /**
     * Extra keys are built from TAG, so they cannot collide with other activities' extras.
     */
    private static final String TEXT_ACTIVITY_TITLE_ID = TAG + "_TITLE_ID";
    private static final String TEXT_EMOJI_INDEX = TAG + "_EMOJI_INDEX";
    private static final String TEXT_EMOJI_LIST = TAG + "_TEXT_EMOJI_LIST";

    @BindView(R.id.title_tv)
    AppTextView mTitleTv;
    @BindView(R.id.input_et)
    EditText mInputEt;
    int mTitleId;
    /**
     * -1 means add mode. Any value of 0 or more is a position in the shared list to replace.
     */
    int mIndex;
    TextEmojiManager.ListTextItem mListTextItems;
    /**
     * Non-null only in edit mode, where it prefills the input.
     */
    TextEmojiManager.TextItem mTextItem;

    /**
     * Edit mode: index must be a valid position in TextFragment7240.mListTextItem, or the get in
     * onCreate throws.
     */
    public static void start(Activity activity, int index, int titleResId) {
        Intent intent = new Intent(activity, TextActivity7240.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleResId);
        intent.putExtra(TEXT_EMOJI_INDEX, index);

        activity.startActivity(intent);
    }

    /**
     * Add mode: no index extra is written, so onCreate reads the default -1.
     */
    public static void start(Activity activity, int titleResId) {
        Intent intent = new Intent(activity, TextActivity7240.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleResId);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_activity_7240);
        ButterKnife.bind(this);

        Window window = getWindow();
        // Clearing these flags lets the window take focus and talk to the input method, so the
        // keyboard can open for the EditText.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The layout resizes when the keyboard opens, keeping the input and buttons on screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Everything, including the list reference, is set up only when the title extra is
        // present, and both start methods always supply it.
        if (getIntent() != null && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
            mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
            // This holds the same list object, not a copy, so entries added or replaced on save
            // are seen through TextFragment7240.mListTextItem without returning a result.
            mListTextItems = TextFragment7240.mListTextItem;
            if (mIndex >= 0) {
                mTextItem = mListTextItems.textItems.get(mIndex);
            }

            initView(mTitleId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes the keyboard whenever the activity pauses, so it does not stay open over the next
        // screen.
        toggleKeyBoard(false);
    }

    private void initView(int titleResId) {
        mTitleTv.setTextById(titleResId);
        //初始化文本
        if (mTextItem != null) {
            // The prefill is applied before the length filter is installed, so the filter does not
            // trim text that is already there.
            mInputEt.setText(mTextItem.text);
        }
        //限制输入长度
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        // 设置为邮箱地址输入类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            mInputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        //仅限输入英文模式
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Characters above U+00FF are deleted as the text is scanned. For example, typing
                // "aé中" keeps 'a' and 'é' (U+00E9) and drops '中'.
                if(editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        int tmp = editable.charAt(i);
                        if (tmp > '\u00FF') {
                            editable.delete(i, i + 1);
                        }
                    }

                }
            }
        });
    }


    /**
     * 控制键盘
     */
    private void toggleKeyBoard(boolean show) {
        if (show) {
            SoftKeyboardUtils.showKeyboard(mInputEt);
        } else {

            SoftKeyboardUtils.closeKeyboard(mInputEt);
        }
    }


    @OnClick({R.id.back_iv, R.id.save_iv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_iv:

                finish();
                break;
            case R.id.save_iv:
                String text = mInputEt.getText().toString();
                // Empty input shows a prompt and keeps the activity open, so no empty entry
                // reaches the list.
                if (TextUtils.isEmpty(text)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));

                } else {
                    toggleKeyBoard(false);
                    // Example: with three entries, index 1 replaces the second entry and -1
                    // appends a fourth. New entries always carry null as the second argument.
                    if (mIndex < 0) {
                        mListTextItems.textItems.add(new TextEmojiManager.TextItem(text, null));
                    } else {
                        mListTextItems.textItems.set(mIndex, new TextEmojiManager.TextItem(text, null));
                    }
                    finish();
                }
                break;
        }
    }
}
