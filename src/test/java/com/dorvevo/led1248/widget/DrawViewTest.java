/*
 * Builds a 4-by-3 DrawView of twelve blank cells in a Robolectric activity before each test, and
 * records every listener callback as text in calls. Each test then drives the view with synthetic
 * touch events, setter calls, looper time, or a Parcel or cache round trip. The drag helper takes
 * points in cell units and scales them to pixels from the laid-out width, so the touch tests
 * depend on the view having been measured. tearDown runs whatever is still queued on the main
 * looper.
 */
package com.dorvevo.led1248.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.library.commom.cache.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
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
    /**
     * Callbacks in the order the view reports them, as text such as "click 5" or "scale 110", so a
     * whole sequence can be checked with one list comparison.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        view = new DrawView(screen);
        // Four columns by three rows gives twelve cells, so setData below gets exactly twelve
        // items; a cell's index is row * 4 + column.
        view.setColumnRow(4, 3);
        view.setData(blank(12));
        // Full width and wrapping height; the first test asserts the height comes out as three
        // quarters of the width, that is, square cells.
        screen.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The drag helper reads getWidth, so layout has to have happened before any test touches
        // the view.
        PanelTestSupport.idle();
        view.setOnItemClickListener(new DrawView.ItemClickListener() {
            public void onItemClick(int p) { calls.add("click " + p); }
            public void onItemClear(int p) { calls.add("clear " + p); }
            public void onItemMove(int p) { calls.add("move " + p); }
            // The scale is reported as a rounded percentage: a scale of 1.1 is recorded as "scale
            // 110".
            public void onScale(float s) { calls.add("scale " + Math.round(s * 100)); }
        });
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * n unlit cells, each holding the text "false"; the parcel test reads that back with
     * parseBoolean.
     */
    private static List<DrawView.DrawItem> blank(int n) {
        List<DrawView.DrawItem> items = new ArrayList<>();
        for (int i = 0; i < n; i++) items.add(new DrawView.DrawItem("false"));
        return items;
    }

    /** A finger down at the first point (x, y in cells), along the next ones and up at the last. */
    private void drag(float... cells) {
        // One cell's width in px. Cells are square, so x and y share this factor: with a width of
        // 400, a cell is 100 px and (1.5, 1.5) becomes (150, 150).
        float w = view.getWidth() / 4f;
        float[] at = new float[cells.length];
        for (int i = 0; i < cells.length; i++) at[i] = cells[i] * w;
        Taps.drag(view, at);
    }

    @Test
    public void touchesReachTheListenerAsCellIndexes() {
        assertEquals(view.getWidth() * 3 / 4, view.getHeight());   // square cells
        // (1.5, 1.5) and (1.6, 1.4) both fall in cell 5. (2.5, 1.5) is column 2, row 1, which is
        // cell 6, and (3.5, 2.5) is column 3, row 2, which is cell 11. The expected list has the
        // first cell as a click and the later ones as moves.
        drag(1.5f, 1.5f, 1.6f, 1.4f, 2.5f, 1.5f, 3.5f, 2.5f);   // column 1, row 1; the same cell again is reported once
        view.setClearFlag(true);
        // A one-point drag is a down and an up on cell 0; with the eraser on, it is reported as
        // "clear 0" instead of a click.
        drag(0.5f, 0.5f);
        view.setClearFlag(false);
        view.setMoveFlag(true);
        // A drag in move mode adds nothing to calls; the expected list has no entry for it.
        drag(0.5f, 0.5f, 0.8f, 0.5f);
        view.setScale(0.1f);                           // ignored while moving
        view.setMoveFlag(false);
        view.setScale(0.1f);
        // Steps add to the current scale: 1.0 + 0.1 = 1.1 gives "scale 110", then 1.1 - 0.3 = 0.8
        // gives "scale 80".
        view.setScale(-0.3f);
        assertEquals(Arrays.asList("click 5", "move 6", "move 11", "clear 0", "scale 110", "scale 80"), calls);
    }

    /** In move mode the view follows one finger dragged steadily along the screen. */
    @Test
    public void moveModeFollowsTheFinger() {
        view.setMoveFlag(true);
        // Events go through the parent, so the view gets them in its own coordinates, which shift
        // as it moves. The finger goes from 100 to 130, so the view should end up 30 px to the
        // right.
        ViewGroup screen = (ViewGroup) view.getParent();
        float start = view.getX();
        float[] fingerX = {100, 100, 110, 120, 130, 130};   // screen px: down, moves, up
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < fingerX.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == fingerX.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + 10L * i, action, fingerX[i], 20, 0);
            screen.dispatchTouchEvent(event);   // the screen hands the view its own coordinates, as a phone does
            event.recycle();
        }
        // The half-pixel tolerance absorbs float rounding in getX.
        assertEquals(start + 30, view.getX(), 0.5f);
    }

    @Test
    public void framesLoopAndClearEmpties() {
        List<DrawView.DrawItem> first = blank(12);
        List<DrawView.DrawItem> second = blank(12);
        // Two frames of 200 ms each. The first shows at once, and each 200 ms of looper time
        // advances one frame, wrapping from the last frame back to the first.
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
        // A lit cell with a list of three strings and a red colour, so both round trips carry more
        // than the defaults.
        DrawView.DrawItem lit = new DrawView.DrawItem("true", new ArrayList<>(Arrays.asList("01", "00", "00")));
        lit.color = 0xffff0000;
        List<DrawView.DrawItem> items = blank(2);
        items.set(1, lit);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new DrawView.AnimationData(items), 0);
        // Rewinds before reading; otherwise readParcelable would start past the written data.
        parcel.setDataPosition(0);
        DrawView.AnimationData back = parcel.readParcelable(DrawView.AnimationData.class.getClassLoader());
        parcel.recycle();
        // The comparison goes through toString, so it sees only what DrawItem's toString prints.
        assertEquals(items.toString(), back.getDrawItems().toString());

        DrawView.DrawListDatas saved = new DrawView.DrawListDatas();
        saved.data.add(new DrawView.DrawListData(items));
        // DRAW_TEST is the cache key; writeObject returns true when the write succeeds.
        assertTrue(CacheManager.writeObject(saved, "DRAW_TEST"));
        DrawView.DrawListDatas read = CacheManager.readObject("DRAW_TEST");
        assertEquals(items.toString(), read.data.get(0).listData.toString());
        // The first item was built blank, so its data text parses back to false.
        assertFalse(Boolean.parseBoolean(read.data.get(0).listData.get(0).data));
    }
}
