package com.dorvevo.library.widget.international;

import android.view.View;
import android.view.ViewGroup;

/**
 * 语言切换后刷新界面上的文本
 */
public class ViewUtil {

    /**
     * Walks the view tree and lets every LanguageView reload its text in the current language.
     */
    public static void updateViewLanguage(View view) {
        if (view instanceof LanguageView) {
            ((LanguageView) view).reLoadLanguage();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                updateViewLanguage(group.getChildAt(i));
            }
        }
    }
}
