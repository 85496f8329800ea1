/*
 * Stand-in: the maker's repackaged FlycoTabLayout MsgView, the served library's view under the
 * package the layouts name.
 */
package com.dorvevo.led1248.widget.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MsgView extends com.flyco.tablayout.widget.MsgView {
    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
