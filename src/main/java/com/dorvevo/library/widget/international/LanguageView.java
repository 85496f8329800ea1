/*
 * Declares what the App widgets share: three ways to set text, each deciding what reLoadLanguage
 * can later restore, plus the reload itself.
 */
package com.dorvevo.library.widget.international;

public interface LanguageView {
    //        xml中attribute用到的namespace需要这个
    String ANDROIDXML = "http://schemas.android.com/apk/res/android";

    //    用资源id的方式设置文字
    void setTextById(final int textId);

    //    用文本的方式设置文字时，不会响应语言变化
    void setTextWithString(final String text);

    //    用字符串数组的方式设置文字
    void setTextByArrayAndIndex(final int arrId, final int index);

    //    切换语言时的操作
    void reLoadLanguage();
}
