/*
 * Edits or adds one text entry in a shared item list, then hands the changed list back through
 * TextListener. onCreate binds the views, sets up the window and calls initView. initView loads
 * the entry at index (index -1 means a new entry) and sets input limits by
 * MainActivity.mDeviceType. In the colored mode, a TextWatcher keeps mColors, one color triple per
 * character, in step with every edit and repaints the text from it; the RadioGroup picks the
 * triple for newly typed characters. Confirm writes the trimmed text and mColors into the list,
 * calls the listener and dismisses.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.SoftKeyboardUtils;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.library.widget.international.AppEditText;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TextDialog extends Dialog implements DialogInterface.OnDismissListener {

    private static final String TAG = TextDialog.class.getSimpleName();
    @BindView(R.id.input_tv)
    AppEditText inputTv;
    @BindView(R.id.confirm_tv)
    AppTextView confirmTv;
    @BindView(R.id.cancel_tv)
    AppTextView cancelTv;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;
    @BindView(R.id.color_group)
    RadioGroup colorGroup;

    /**
     * Position of the edited entry in mListTextItem.textItems; a negative value makes confirm
     * append a new entry instead of overwriting.
     */
    private int index;
    private BleService.TextItem mTextItem;
    private BleService.ListTextItem mListTextItem;
    private WeakReference<Activity> mAtyReference;
    private TextListener mListener;
    /**
     * One color entry per character of the input. The TextWatcher below keeps it index-aligned
     * with the text. It is replaced by a copy of the stored list when an existing item has colors.
     */
    private List<List<String>> mColors = new ArrayList<>();
    /**
     * Triple given to newly inserted characters; it starts as red and is switched by the color
     * RadioGroup. mColors holds references to these shared static lists, so the lists themselves
     * must never be mutated.
     */
    private List<String> mCurrentListColors = red;//当前默认颜色
    //背景为黑色
    public static final List<String> black = new ArrayList<String>() {
        {
            // Each color is three entries, "00" or "01", in red, green, blue order, as getColor's
            // mapping shows: 01,00,00 maps to ff0000.
            add("00");
            add("00");
            add("00");
        }
    };

    //红色
    public static final List<String> red = new ArrayList<String>() {
        {
            add("01");
            add("00");
            add("00");
        }
    };
    //紫色
    public static final List<String> purple = new ArrayList<String>() {
        {
            add("01");
            add("00");
            add("01");
        }
    };
    //黄色
    public static final List<String> yellow = new ArrayList<String>() {
        {
            add("01");
            add("01");
            add("00");
        }
    };
    //绿色
    public static final List<String> green = new ArrayList<String>() {
        {
            add("00");
            add("01");
            add("00");
        }
    };
    //蓝色
    public static final List<String> blue = new ArrayList<String>() {
        {
            add("00");
            add("00");
            add("01");
        }
    };
    //青色
    public static final List<String> cyan = new ArrayList<String>() {
        {
            add("00");
            add("01");
            add("01");
        }
    };
    //白色
    public static final List<String> white = new ArrayList<String>() {
        {
            add("01");
            add("01");
            add("01");
        }
    };

    /**
     * Applies only the dialog style; initView reads mListTextItem and index, so the four-argument
     * constructor must fill them before the dialog is shown.
     */
    public TextDialog(Context context) {
        super(context, R.style.dialog_soft_input);
    }

    /**
     * Builds and shows the dialog; on confirm, the listener receives the same listTextItem object,
     * modified in place.
     */
    public static void showDialog(Activity activity, BleService.ListTextItem listTextItem, int index, TextListener listener) {
        TextDialog dialog = new TextDialog(activity, listTextItem, index, listener);
        dialog.show();
    }

    public TextDialog(Activity activity, BleService.ListTextItem listTextItem, int index, TextListener listener) {
        this(activity);
        mAtyReference = new WeakReference<>(activity);
        mListTextItem = listTextItem;
        this.index = index;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_dialog);
        // Binding must follow setContentView so the views exist, and initView below needs the
        // bound fields.
        ButterKnife.bind(this);
        initWindowParams();
        setCancelable(true);
        // The back key cancels, but a touch outside the dialog does not.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
        initView();
    }

    private void initView() {
        // Loads an existing entry only for a non-negative index on a non-empty list; for -1 the
        // field starts blank and mColors empty.
        if (index >= 0 && mListTextItem.textItems.size() > 0) {
            inputTv.setText(mListTextItem.textItems.get(index).text);

            BleService.TextItem textItem = mListTextItem.textItems.get(index);
            // An item without colors leaves mColors empty here; colored mode fills it to the text length.
            if (textItem.colors != null && textItem.colors.size() > 0) {
                // Copies the outer list so that edits before confirm leave the stored entry's list
                // untouched.
                mColors = new ArrayList<>(textItem.colors);
                // Paints the loaded text with its stored colors right away.
                setTextWithColor(inputTv, mColors);
            }
        }

        // Type 3 allows 80 characters; the palette and color tracking are on only when
        // COOL_LED_DEVICE_TYPE is 1, otherwise the palette is hidden.
        if (MainActivity.mDeviceType == 3) {
            inputTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
            if (BleService.COOL_LED_DEVICE_TYPE == 0) {
                scrollView.setVisibility(View.GONE);
            } else if (BleService.COOL_LED_DEVICE_TYPE == 1) {
                scrollView.setVisibility(View.VISIBLE);
                // Pads mColors to the text length with the current color so the watcher's index
                // arithmetic starts aligned. For example, a loaded "abc" with no stored colors
                // gets three red triples.
                for (int i = mColors.size(); i < inputTv.length(); i++) {
                    mColors.add(mCurrentListColors);
                }
                inputTv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        CLog.d(TAG, "beforeTextChanged: s = " + s + ", start = " + start + ", count = " + count + ", after = " + after);
                        // Pure deletion drops the removed characters' colors. Backspacing the
                        // third character of "abc" gives start 2 and count 1, so index 2 is
                        // removed.
                        if (after == 0) {
                            mColors.subList(start, start + count).clear();
                        } else if (count == 0) {
                            List<List<String>> lists = new ArrayList<>();
                            for (int i = 0; i < after; i++) {
                                lists.add(mCurrentListColors);
                            }
                            if (TextUtils.isEmpty(s) || start == s.length()) {
                                mColors.addAll(lists);
                            } else {
                                mColors.addAll(start, lists);
                            }
                        } else if (after != 0 && count != 0) {
                            // A longer replacement adds colors after the replaced range; e.g.
                            // start 5, count 2, after 3 inserts at index 7. A shorter one drops
                            // the entries past start + after within the replaced range.
                            if (after > count) {
                                List<List<String>> lists = new ArrayList<>();
                                for (int i = count; i < after; i++) {
                                    lists.add(mCurrentListColors);
                                }
                                mColors.addAll(start + count, lists);
                            } else if (count > after) {
                                mColors.subList(start + after, start + count).clear();
                            }
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        CLog.i(TAG, "onTextChanged: s = " + s + ", start = " + start + ", before = " + before + ", count = " + count);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // setTextColor replaces the whole text, which moves the cursor, so the
                        // selection end is saved here and restored afterwards.
                        int selectionEnd = inputTv.getSelectionEnd();
                        // The watcher is detached during the repaint, because setText would
                        // otherwise call afterTextChanged again without end.
                        inputTv.removeTextChangedListener(this);
                        setTextColor(inputTv, mColors);
                        inputTv.addTextChangedListener(this);
                        inputTv.setSelection(selectionEnd);
                    }
                });

                // Only characters typed afterwards take the new color; existing characters keep
                // theirs.
                colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.one_btn:
                                mCurrentListColors = red;
                                break;
                            case R.id.two_btn:
                                mCurrentListColors = purple;
                                break;
                            case R.id.three_btn:
                                mCurrentListColors = yellow;
                                break;
                            case R.id.four_btn:
                                mCurrentListColors = green;
                                break;
                            case R.id.five_btn:
                                mCurrentListColors = cyan;
                                break;
                            case R.id.six_btn:
                                mCurrentListColors = blue;
                                break;
                            case R.id.seven_btn:
                                mCurrentListColors = white;
                                break;
                            case R.id.eight_btn:
                                mCurrentListColors = black;
                                break;
                        }
                    }
                });

            }


        } else if (MainActivity.mDeviceType == 2 || MainActivity.mDeviceType == 4) {
            // Types 2 and 4 hide the palette and allow 32 characters. They use the email-address
            // keyboard variation with a Done action, plus a watcher that deletes characters above
            // 0xFF.
            scrollView.setVisibility(View.GONE);
            inputTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            inputTv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            inputTv.setImeOptions(EditorInfo.IME_ACTION_DONE);

            inputTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        for (int i = 0; i < s.length(); i++) {
                            // Deleting from the Editable inside afterTextChanged notifies this
                            // watcher again with the shortened text.
                            if (s.charAt(i) > 255) {
                                //不支持中文等0xFF以上的字符
                                s.delete(i, i + 1);
                            }
                        }
                    }
                }
            });
        } else if (MainActivity.mDeviceType == 1) {
            // Type 1 has a plain 80-character limit, with no palette and no color tracking.
            scrollView.setVisibility(View.GONE);
            inputTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        }
    }


    /**
     * Clearing these flags lets the window take focus and the input method so the EditText can
     * raise the keyboard. The keyboard starts hidden, and the window resizes for it. The dialog
     * spans full width, wraps its height and sits centered on a transparent background.
     */
    private void initWindowParams() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                SoftKeyboardUtils.closeInput(inputTv);
                dismiss();
                break;
            case R.id.confirm_tv:
                // The text is trimmed, so whitespace-only input counts as empty: it shows a toast
                // and keeps the dialog open.
                String content = inputTv.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_input));
                } else {
                    // An existing entry is overwritten in place. Otherwise a new TextItem is
                    // appended with mColors, which stays empty outside the colored mode.
                    if (index >= 0 && mListTextItem != null && mListTextItem.textItems.size() > 0) {
                        mListTextItem.textItems.get(index).text = content;
                        mListTextItem.textItems.get(index).colors = mColors;
                    } else {
                        mListTextItem.textItems.add(new BleService.TextItem(content, mColors));
                    }
                    if (BleService.COOL_LED_DEVICE_TYPE == 0) {
                    } else if (BleService.COOL_LED_DEVICE_TYPE == 1) {
                    }

                    // The argument is the very list given to the dialog, already changed.
                    if (mListener != null) {
                        mListener.onTextComplete(mListTextItem);
                    }
                    dismiss();
                }
                // Closes the keyboard whether or not the input was accepted.
                SoftKeyboardUtils.closeInput(inputTv);
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Implemented by the caller to refresh its view once an entry is confirmed.
     */
    public interface TextListener {
        void onTextComplete(BleService.ListTextItem listTextItem);
    }

    /**
     * Gives character i the color of colorsList entry i, one ForegroundColorSpan each, then
     * replaces the view's text. colorsList must not be longer than the text, because setSpan
     * rejects ranges past its end; a shorter list leaves the rest in the default color. For the
     * last entry, the end lists.size() equals i + 1, so every span covers one character.
     */
    public static void setTextWithColor(TextView textView, List<List<String>> colorsList) {
        List<Integer> lists = new ArrayList<>();
        for (List<String> colors : colorsList) {
            lists.add(getColor(colors));
        }

        SpannableString spannable = new SpannableString(textView.getText().toString());
        for (int i = 0; i < lists.size(); i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(lists.get(i));
            if (i < lists.size() - 1) {
                spannable.setSpan(span, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(span, i, lists.size(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }

    /**
     * Same span logic as setTextWithColor, but typed for EditText; the colored-mode watcher calls
     * it after every edit.
     */
    public static void setTextColor(EditText editText, List<List<String>> colorsList) {

        List<Integer> lists = new ArrayList<>();
        for (List<String> colors : colorsList) {
            lists.add(getColor(colors));
        }

        SpannableString spannable = new SpannableString(editText.getText().toString());
        for (int i = 0; i < lists.size(); i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(lists.get(i));
            if (i < lists.size() - 1) {
                spannable.setSpan(span, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(span, i, lists.size(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        editText.setText(spannable);
    }

    /**
     * Matches by content equality, so a deserialized list holding the same strings still finds its
     * color. An unknown triple returns 0, which as an ARGB value is fully transparent.
     */
    public static int getColor(List<String> colors) {
        if (colors.equals(black)) {
            return CoolLED.getInstance().color(android.R.color.black);
        } else if (colors.equals(red)) {
            return CoolLED.getInstance().color(R.color.color_ff0000);
        } else if (colors.equals(purple)) {
            return CoolLED.getInstance().color(R.color.color_ff00ff);
        } else if (colors.equals(yellow)) {
            return CoolLED.getInstance().color(R.color.color_ffff00);
        } else if (colors.equals(green)) {
            return CoolLED.getInstance().color(R.color.color_00ff00);
        } else if (colors.equals(blue)) {
            return CoolLED.getInstance().color(R.color.color_0000ff);
        } else if (colors.equals(cyan)) {
            return CoolLED.getInstance().color(R.color.color_00ffff);
        } else if (colors.equals(white)) {
            return CoolLED.getInstance().color(android.R.color.white);
        } else if (colors.equals(black)) {
            return CoolLED.getInstance().color(android.R.color.black);
        }
        return 0;
    }

}
