package com.dorvevo.led1248.light.coolledu;

import static com.dorvevo.led1248.PanelTestSupport.tappable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.PanelTestSupport;

/** Taps on the U and UD pages the shared helpers have no call for; each refuses a view a person can't tap. */
public final class UPages {

    private UPages() {
    }

    /** A long press, as a person presses a row for its menu. */
    public static void longClick(View view) {
        tappable(view).performLongClick();
        PanelTestSupport.idle();
    }

    /** A tap on the row at position of a ListView or GridView (a mode list, the emoji grid). */
    public static void pick(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        tappable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        PanelTestSupport.settle();
    }

    /** A tap on tab i of the strip (tab_layout) over the pager (view_pager); the pager slides to that page. */
    public static void tab(View screen, int i) {
        PanelTestSupport.click(((ViewGroup) ((ViewGroup) screen.findViewById(com.dorvevo.led1248.R.id.tab_layout)).getChildAt(0)).getChildAt(i));
        ViewPager pager = screen.findViewById(com.dorvevo.led1248.R.id.view_pager);
        // the pager slides as it is drawn, and nothing draws here
        PanelTestSupport.waitFor(() -> {
            pager.computeScroll();
            return pager.getCurrentItem() == i && pager.getScrollX() == i * (pager.getWidth() + pager.getPageMargin());
        }, "the page slides in");
        PanelTestSupport.settle();
    }
}
