/*
 * Stand-in: the maker's repackaged FlycoTabLayout is not served. This extends the served library
 * (io.github.h07000223:flycoTabLayout, com.flyco.tablayout) with the one member the screens call
 * that it lacks, setArrayId, and setTabData for tab pages hosted inside a fragment.
 */
package com.dorvevo.led1248.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.utils.FragmentChangeManager;

import java.util.ArrayList;

public class SegmentTabLayout extends com.flyco.tablayout.SegmentTabLayout {
    private FragmentChangeManager mChildFragments;

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Tabs whose pages are child fragments of fragment, shown one at a time in containerViewId.
     */
    public void setTabData(String[] titles, Fragment fragment, int containerViewId, ArrayList<Fragment> fragments) {
        mChildFragments = new FragmentChangeManager(fragment.getChildFragmentManager(), containerViewId, fragments);
        setTabData(titles);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (mChildFragments != null) {
            mChildFragments.setFragments(currentTab);
        }
    }
}
