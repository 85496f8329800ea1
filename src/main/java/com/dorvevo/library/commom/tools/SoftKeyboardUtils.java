/*
 * Shows and hides the soft keyboard for a given view through InputMethodManager.
 */
package com.dorvevo.library.commom.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {

    private static InputMethodManager manager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        // showSoftInput works on the focused view, so focus is requested first.
        view.requestFocus();
        manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(View view) {
        // Hiding goes through the view's window token, so the view must be attached to a window.
        manager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void closeInput(View view) {
        closeKeyboard(view);
    }
}
