package com.dorvevo.led1248.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;

import java.util.ArrayList;
import java.util.List;

/** Taps the page tests make beyond PanelTestSupport's, each refusing a view a person can't see or tap. */
public final class Taps {
    private Taps() {
    }

    /** Taps tab i of a tab strip (SlidingTabLayout, SegmentTabLayout); the pager it drives slides to that page. */
    public static void tab(View strip, int i) {
        PanelTestSupport.click(((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(i));
        List<ViewPager> pagers = new ArrayList<>();
        pagers(strip.getRootView(), pagers);
        // a pager slides as it is drawn, and nothing draws here
        PanelTestSupport.waitFor(() -> {
            boolean still = true;
            for (ViewPager p : pagers) {
                p.computeScroll();
                still &= p.getScrollX() == p.getCurrentItem() * (p.getWidth() + p.getPageMargin());
            }
            return still;
        }, "the page slides in");
        PanelTestSupport.settle();
    }

    private static void pagers(View v, List<ViewPager> out) {
        if (v instanceof ViewPager) out.add((ViewPager) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pagers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the item at position of a list or grid (a ListView, GridView). */
    public static void item(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        PanelTestSupport.tappable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        PanelTestSupport.settle();
    }

    /** A long press on the item at position of a list. */
    public static void itemLongPress(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        PanelTestSupport.tappable(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        PanelTestSupport.idle();
    }

    /** A finger down at the first point (x, y in px of the view), along the next ones and up at the last. */
    public static void drag(View v, float... xy) {
        PanelTestSupport.tappable(v);
        long t = android.os.SystemClock.uptimeMillis();
        int n = xy.length / 2;
        for (int i = 0; i <= n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int p = Math.min(i, n - 1) * 2;
            MotionEvent event = MotionEvent.obtain(t, t + 10L * i, action, xy[p], xy[p + 1], 0);
            v.dispatchTouchEvent(event);
            event.recycle();
        }
        PanelTestSupport.idle();
    }

    /** A long press on the view. */
    public static void longPress(View v) {
        PanelTestSupport.tappable(v).performLongClick();
        PanelTestSupport.idle();
    }

    /** Opens the device list in the drawer as the page's menu button does; the drawer slides as it is drawn. */
    public static void openDrawer(android.app.Activity activity) {
        ((com.dorvevo.led1248.main.MainActivity) activity).switchDeviceFragment();
        settleDrawer(activity);
    }

    /** Lets the drawer slide to its end (it slides as it is drawn, and nothing draws here). */
    public static void settleDrawer(android.app.Activity activity) {
        View drawer = activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 20; i++) {
            PanelTestSupport.idleFor(100);
            drawer.computeScroll();
        }
    }

    /** The page's bottom tabs, music and settings (those it has), each show controls a person can tap; back to the light tab. */
    public static void bottomTabsTappable(View page) {
        for (int tab : new int[] {R.id.music_btn, R.id.setting_btn, R.id.light_btn}) {
            if (page.findViewById(tab) == null) continue;   // a page without that tab
            PanelTestSupport.click(page.findViewById(tab));
            PanelTestSupport.settle();
            PanelTestSupport.controlsTappable(page);
        }
    }
}
