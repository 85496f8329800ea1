/*
 * Stand-in for the swipe-menu library's row layout (not served by the registries): a plain
 * FrameLayout whose menu is never opened, so closing it does nothing. Only the members the app calls.
 */
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeHorizontalMenuLayout extends FrameLayout {

    public SwipeHorizontalMenuLayout(Context context) {
        super(context);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void smoothCloseMenu() {
    }
}
