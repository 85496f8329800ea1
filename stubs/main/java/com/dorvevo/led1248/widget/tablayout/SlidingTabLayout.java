/*
 * Stand-in: the maker's repackaged FlycoTabLayout is not served. This extends the served library
 * (io.github.h07000223:flycoTabLayout, com.flyco.tablayout) with the one member the screens call
 * that it lacks, setArrayId.
 */
package com.dorvevo.led1248.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {
    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The string array the tab titles come from; tabs already shown take its texts again (as after
     * a language change).
     */
    public void setArrayId(int arrayId) {
        String[] titles = getResources().getStringArray(arrayId);
        for (int i = 0; i < getTabCount() && i < titles.length; i++) {
            getTitleView(i).setText(titles[i]);
        }
    }
}
