/*
 * Screen for adding or editing one text entry in the list shared through
 * TextFragment536.mListTextItem. Starting it with an index edits the entry at that position;
 * starting it without one leaves the index at -1, so saving appends a new entry. Input is limited
 * to 32 characters, and characters whose code is above 255 are deleted as they are typed. Saving
 * empty text only shows a prompt; otherwise the shared list is changed in place and the activity
 * finishes, so the caller sees the result through that list and not through a result intent.
 */
package com.dorvevo.led1248.light.coolled536;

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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.library.widget.international.AppTextView;

public class TextActivity536 extends BaseActivity {
    private static final String TAG = "TextActivity536";

    private static final String TEXT_ACTIVITY_TITLE_ID = "TextActivity536_TITLE_ID";
    private static final String TEXT_EMOJI_INDEX = "TextActivity536_EMOJI_INDEX";
    private static final String TEXT_EMOJI_LIST = "TextActivity536_TEXT_EMOJI_LIST";
    /**
     * Limit enforced by the LengthFilter and shown in the toast when the text reaches it.
     */
    private static final int MAX_TEXT_NUMBER = 32;

    @BindView(R.id.title_tv)
    AppTextView mTitleTv;
    @BindView(R.id.input_et)
    EditText mInputEt;

    /**
     * Entry being edited, loaded into the field on open; stays null when adding.
     */
    TextEmojiManager.TextItem mTextItem;
    int mTitleId;
    /**
     * Position in mListTextItems.textItems, or -1 when no index extra was passed, which makes save
     * append.
     */
    int mIndex;
    /**
     * Refers to the same object as TextFragment536.mListTextItem, so changes made here are seen
     * there after finish.
     */
    TextEmojiManager.ListTextItem mListTextItems;

    /**
     * Opens the editor on an existing entry; index must be valid in the shared list when onCreate
     * runs, since it is used directly with get.
     */
    public static void start(Activity mActivity, int index, int titleId) {
        Intent intent = new Intent(mActivity, TextActivity536.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        intent.putExtra(TEXT_EMOJI_INDEX, index);
        mActivity.startActivity(intent);
    }
    /**
     * Opens the editor to add a new entry; with no index extra, mIndex becomes -1 in onCreate.
     */
    public static void start(Activity mActivity, int titleId) {
        Intent intent = new Intent(mActivity, TextActivity536.class);
        intent.putExtra(TEXT_ACTIVITY_TITLE_ID, titleId);
        mActivity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_536_activity);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Clears the flags that would stop the window taking focus or working with the input
        // method, so the soft keyboard can serve the EditText; ADJUST_RESIZE shrinks the layout
        // instead of letting the keyboard cover it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The rest of setup, including initView, runs only when a title extra is present.
        if(getIntent() != null && getIntent().hasExtra(TEXT_ACTIVITY_TITLE_ID)) {
            mTitleId = getIntent().getIntExtra(TEXT_ACTIVITY_TITLE_ID, -1);
                mIndex = getIntent().getIntExtra(TEXT_EMOJI_INDEX, -1);
                // The list is read from the static field at creation time, so TextFragment536 must
                // have set it before this activity starts.
                mListTextItems = TextFragment536.mListTextItem;
                if(mIndex >= 0) {
                    mTextItem = mListTextItems.textItems.get(mIndex);
                }
                initView(mTitleId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, which also covers the
        // finish after back or save.
        toggleKeyBoard(false);
    }

    private void initView( int titleId) {
        mTitleTv.setTextById(titleId);
        if(mTextItem != null) {
            mInputEt.setText(mTextItem.text);
        }

        // The LengthFilter applies to later edits, so typed input can reach 32 characters but not
        // go beyond.
        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_TEXT_NUMBER)};
        mInputEt.setFilters(filters);
        if(Build.VERSION.SDK_INT >= 3) {                 //输入类型
            mInputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        if(Build.VERSION.SDK_INT >= 3) {               //虚拟键盘按钮
            mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns when an edit leaves exactly 32 characters, for example after typing the
                // 32nd.
                if(s.length() > 0 && s.length() == MAX_TEXT_NUMBER) {
                    CoolLED.toast(getString(R.string.text_input_max_number_tips, MAX_TEXT_NUMBER));
                }

                if (s.length() > 0) {
                    // Removes characters with codes above 255; because s is changed inside
                    // afterTextChanged, the watcher runs again on the shortened text.
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) > 255) {
                            s.delete(i,i + 1);
                        }
                    }
                }
            }
        });
    }

    private void toggleKeyBoard(boolean isShow) {
        if(isShow) {
            SoftKeyboardUtils.showKeyboard(mInputEt);
        } else {
            SoftKeyboardUtils.closeKeyboard(mInputEt);
        }
    }


    /**
     * Back discards the input. Save rejects empty text with a prompt; otherwise it hides the
     * keyboard, puts a new TextItem built with a null second argument either in place of the entry
     * at mIndex or at the end of the list, and finishes.
     */
    @OnClick({R.id.back_iv, R.id.save_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_iv:
                String text = mInputEt.getText().toString();
                if(TextUtils.isEmpty(text)) {
                    CoolLED.toast(CoolLED.getInstance().string(R.string.please_input));
                } else {
                    toggleKeyBoard(false);
                    // With mIndex at -1 the entry is appended: a list of 3 gets the new item at
                    // index 3.
                    if(mIndex < 0) {               //添加
                        mListTextItems.textItems.add(new TextEmojiManager.TextItem(text, null));
                    } else {                    //编辑
                        mListTextItems.textItems.set(mIndex, new TextEmojiManager.TextItem(text, null));
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
