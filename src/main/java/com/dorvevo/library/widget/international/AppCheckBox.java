/*
 * Gives a check box a label and hint that can be reloaded in the current language. The attributes
 * read at construction and the three setters fill a small record of the label's source, a string
 * id or an array id with an index, and reLoadLanguage rebuilds the label and hint from that
 * record.
 */
package com.dorvevo.library.widget.international;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 可响应语言变化的 CheckBox
 */
public class AppCheckBox extends AppCompatCheckBox implements LanguageView {

    //android:text=""的字符串的id
    private int textId;
    //android:hint=""的字符串的id
    private int hintId;

    //当设置文本的方式 setTextByArrayAndIndex 时会用到arrResId和arrResIndex
    //当语言发生改变时，会通过这两个来查找新的字符串
    private int arrResId;
    private int arrResIndex;

    /**
     * The one-argument constructor passes null, so init does nothing and the label starts
     * untracked.
     */
    public AppCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public AppCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AppCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            String text = attrs.getAttributeValue(ANDROIDXML, "text");
            // Only the part after "@" is parsed; if it is not a plain decimal int, string2int
            // falls back to 0 and the label is not tracked.
            if (text != null && text.length() >= 2 && text.startsWith("@")) {
                //引用字符串资源时，text的属性的格式会是类似@2333254的样式
                //提取属性中的string资源的id
                textId = StringUtil.string2int(text.substring(1, text.length()));
            }

            String hint = attrs.getAttributeValue(ANDROIDXML, "hint");
            if (hint != null && hint.length() >= 2 && hint.startsWith("@")) {
                //引用字符串资源时，hint的属性的格式会是类似@2333254的样式
                //提取属性中的string资源的id
                hintId = StringUtil.string2int(hint.substring(1, hint.length()));
            }
        }
    }

    @Override
    public void setTextById(final int textId) {
        // Any earlier array source stays stored but is not used while textId is above zero, since
        // reLoadLanguage checks textId first.
        this.textId = textId;
        setText(textId);
    }

    /** 使用文本设置文字时，不响应语言变化 */
    @Override
    public void setTextWithString(final String text) {
        // With both ids reset, reLoadLanguage skips the label entirely; hintId is kept.
        this.textId = 0;
        this.arrResId = 0;
        setText(text);
    }

    /** 使用字符串数组的方式设置文本，切换语言时按数组id和下标重新读取*/
    @Override
    public void setTextByArrayAndIndex(final int arrId, final int index) {
        // textId must be cleared here, or reLoadLanguage would keep restoring the id text instead
        // of the array entry.
        this.textId = 0;
        this.arrResId = arrId;
        this.arrResIndex = index;
        final String text = getContext().getResources().getStringArray(arrId)[index];
        setText(text);
    }

    /** 重新设置语言*/
    @Override
    public void reLoadLanguage() {
        // Errors such as a missing array or an index beyond its length are only printed; the label
        // keeps its old value and, when the text step throws, the hint is not refreshed.
        try {
            if (textId > 0) {
                //用id的方式加载，获取到的是对应语言版的内容
                setText(textId);
            } else if (arrResId > 0) {
                //arrId所对应的String数组，在不同的语言版本中内容也不一样
                final String text = getContext().getResources().getStringArray(arrResId)[arrResIndex];
                setText(text);
            }
            if (hintId > 0) {
                setHint(hintId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
