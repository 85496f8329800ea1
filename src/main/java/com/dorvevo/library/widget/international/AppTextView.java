package com.dorvevo.library.widget.international;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可响应语言变化的文本
 */
public class AppTextView extends AppCompatTextView implements LanguageView {

    //android:text=""的字符串的id
    private int textId;
    //android:hint=""的字符串的id
    private int hintId;

    //当设置文本的方式 setTextByArrayAndIndex 时会用到arrResId和arrResIndex
    //当语言发生改变时，会通过这两个来查找新的字符串
    private int arrResId;
    private int arrResIndex;

    public AppTextView(Context context) {
        super(context);
        init(context, null);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AppTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only an attribute stored as "@" plus a decimal resource id yields a tracked id; literal text
     * is not parsed and leaves the id at 0, so it is never reloaded.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            String text = attrs.getAttributeValue(ANDROIDXML, "text");
            if (text != null && text.length() >= 2 && text.startsWith("@")) {
                //提取属性中的string资源的id
                textId = StringUtil.string2int(text.substring(1, text.length()));
            }

            String hint = attrs.getAttributeValue(ANDROIDXML, "hint");
            if (hint != null && hint.length() >= 2 && hint.startsWith("@")) {
                //提取属性中的string资源的id
                hintId = StringUtil.string2int(hint.substring(1, hint.length()));
            }
        }
    }

    @Override
    public void setTextById(final int textId) {
        // The array pair is left as is, but reLoadLanguage still prefers this id because textId is
        // checked first.
        this.textId = textId;
        setText(textId);
    }

    @Override
    public void setTextWithString(final String text) {
        this.textId = 0;
        this.arrResId = 0;
        setText(text);
    }

    @Override
    public void setTextByArrayAndIndex(final int arrId, final int index) {
        this.textId = 0;
        // These are stored before the lookup, so an out-of-range index that throws here makes
        // every later reload throw and be swallowed.
        this.arrResId = arrId;
        this.arrResIndex = index;
        //读取strings.xml中的字符串数组，strings.xml可能有多个版本，每个版本会返回不同的语言的内容
        final String text = getContext().getResources().getStringArray(arrId)[index];
        setText(text);
    }

    @Override
    public void reLoadLanguage() {
        try {
            // A failure in the text branch does not skip the hint reload, which has its own try.
            if (textId > 0) {
                //用id的方式加载，获取到的是对应语言版的内容
                setText(textId);
            } else if (arrResId > 0) {
                //读取strings.xml中的字符串数组，strings.xml可能有多个版本，每个版本会返回不同的语言的内容
                final String text = getContext().getResources().getStringArray(arrResId)[arrResIndex];
                setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (hintId > 0) {
                //用id的方式加载，获取到的是对应语言版的内容
                setHint(hintId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
