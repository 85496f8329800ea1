package com.dorvevo.led1248.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorvevo.library.commom.cache.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The grid rules the editors rest on: a touch reaches the listener as the cell index (row-major),
 * tap toggles, drag paints, the eraser clears, move mode only pans, scale steps, frames loop, and
 * the data survives a Parcel and the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawViewTest {
    private DrawView view;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        view = new DrawView(RuntimeEnvironment.getApplication());
        view.setColumnRow(4, 3);
        view.setData(blank(12));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 400, 300);
        view.setOnItemClickListener(new DrawView.ItemClickListener() {
            public void onItemClick(int p) { calls.add("click " + p); }
            public void onItemClear(int p) { calls.add("clear " + p); }
            public void onItemMove(int p) { calls.add("move " + p); }
            public void onScale(float s) { calls.add("scale " + Math.round(s * 100)); }
        });
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static List<DrawView.DrawItem> blank(int n) {
        List<DrawView.DrawItem> items = new ArrayList<>();
        for (int i = 0; i < n; i++) items.add(new DrawView.DrawItem("false"));
        return items;
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchesReachTheListenerAsCellIndexes() {
        assertEquals(300, view.getMeasuredHeight());   // square cells: 400 / 4 columns = 100 px
        touch(MotionEvent.ACTION_DOWN, 150, 150);      // column 1, row 1
        touch(MotionEvent.ACTION_MOVE, 160, 140);      // same cell: reported once
        touch(MotionEvent.ACTION_MOVE, 250, 150);
        touch(MotionEvent.ACTION_MOVE, 350, 250);
        touch(MotionEvent.ACTION_UP, 350, 250);
        view.setClearFlag(true);
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_UP, 50, 50);
        view.setClearFlag(false);
        view.setMoveFlag(true);
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 80, 50);
        touch(MotionEvent.ACTION_UP, 80, 50);
        view.setScale(0.1f);                           // ignored while moving
        view.setMoveFlag(false);
        view.setScale(0.1f);
        view.setScale(-0.3f);
        assertEquals(Arrays.asList("click 5", "move 6", "move 11", "clear 0", "scale 110", "scale 80"), calls);
    }

    @Test
    public void framesLoopAndClearEmpties() {
        List<DrawView.DrawItem> first = blank(12);
        List<DrawView.DrawItem> second = blank(12);
        view.setListData(Arrays.asList(first, second), 200);
        assertSame(first, view.getData());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertSame(second, view.getData());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertSame(first, view.getData());
        view.clear();
        assertTrue(view.isEmpty());
    }

    @Test
    public void drawingsSurviveParcelAndCache() {
        DrawView.DrawItem lit = new DrawView.DrawItem("true", new ArrayList<>(Arrays.asList("01", "00", "00")));
        lit.color = 0xffff0000;
        List<DrawView.DrawItem> items = blank(2);
        items.set(1, lit);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new DrawView.AnimationData(items), 0);
        parcel.setDataPosition(0);
        DrawView.AnimationData back = parcel.readParcelable(DrawView.AnimationData.class.getClassLoader());
        parcel.recycle();
        assertEquals(items.toString(), back.getDrawItems().toString());

        DrawView.DrawListDatas saved = new DrawView.DrawListDatas();
        saved.data.add(new DrawView.DrawListData(items));
        assertTrue(CacheManager.writeObject(saved, "DRAW_TEST"));
        DrawView.DrawListDatas read = CacheManager.readObject("DRAW_TEST");
        assertEquals(items.toString(), read.data.get(0).listData.toString());
        assertFalse(Boolean.parseBoolean(read.data.get(0).listData.get(0).data));
    }
}
