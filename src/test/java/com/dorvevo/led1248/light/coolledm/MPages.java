package com.dorvevo.led1248.light.coolledm;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The steps a person takes on the M pages and in the editors they open, for the M page tests
 * (the panel and the host come from PanelTestSupport).
 */
public final class MPages {

    private MPages() {
    }

    /** Main looper idle, with time for the worker threads that post back to it (lists bind on threads). */
    public static void idle() {
        // the app saves and loads programs on its executor: let that work end first
        java.util.concurrent.ThreadPoolExecutor work = (java.util.concurrent.ThreadPoolExecutor) CoolLED.getInstance().getExecutorService();
        for (int i = 0; i < 200 && (work.getActiveCount() > 0 || !work.getQueue().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen this one started last, created and shown; every control it shows has a size to tap. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            ActivityController<T> c = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            idle();
            PanelTestSupport.controlsTappable(c.get().getWindow().getDecorView());
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An editor closed itself: the screen below resumes, then the editor is destroyed, as on Android. */
    public static void back(ActivityController<?> editor, ActivityController<?> below) {
        editor.pause();
        below.pause().resume();
        idle();
        editor.stop().destroy();
        idle();
    }

    /** A tap on the view (PanelTestSupport.click: it must be shown, with a size, on the screen). */
    public static void click(View view) {
        PanelTestSupport.click(view);
        idle();
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** A long press on the view (shown, with a size, on the screen); the menu it opens is laid out. */
    public static void longClick(View view) {
        PanelTestSupport.tappable(view).performLongClick();
        PanelTestSupport.idleFor(100);
    }

    /** A tap on the row at this position of a ListView or GridView (the list scrolled to it first). */
    public static void clickItem(AbsListView list, int position) {
        PanelTestSupport.waitFor(() -> list.getChildCount() > 0, "the list is laid out");
        list.setSelection(position);
        idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " is shown", row != null);
        PanelTestSupport.tappable(row);
        PanelTestSupport.tap(list, (row.getLeft() + row.getWidth() / 2f) / list.getWidth(),
                (row.getTop() + row.getHeight() / 2f) / list.getHeight());
        PanelTestSupport.idleFor(500);   // the list reports the tap once the pressed state ends
        idle();
    }

    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
        }
    }

    /** A tap on the tab at this index of a tab strip (SlidingTabLayout or SegmentTabLayout). */
    public static void tab(View tabs, int index) {
        try {
            View tab = (View) tabs.getClass().getMethod("getTitleView", int.class).invoke(tabs, index);
            while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();   // the tab around its title
            click(tab);
            for (int i = 0; i < 50; i++) {
                // frames as the screen draws them: a pager slides to the page
                PanelTestSupport.idleFor(20);
                frame(tabs.getRootView());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks the view with this id in the row at this position of a list. Rows of the program lists
     * bind on threads of their own and a row can keep acting for an older position, so the app's
     * threads are let finish and the rows are bound afresh (as scrolling does) before the click.
     */
    public static void clickInRow(RecyclerView rv, int position, int id) {
        PanelTestSupport.settle();
        rv.scrollToPosition(position);
        rv.getAdapter().notifyDataSetChanged();
        PanelTestSupport.settle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is bound", h != null && h.itemView.findViewById(id).hasOnClickListeners());
        click(h.itemView.findViewById(id));
    }

    public static void clickInDialog(int id) {
        PanelTestSupport.clickInDialog(id);
        idle();
    }

    /** The text of the notice dialog showing, or null. */
    public static String noticeText() {
        Dialog d = PanelTestSupport.dialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.content_tv)).getText().toString();
    }

    /** The list of a program page (the child fragment of this class). */
    public static RecyclerView list(Fragment page, Class<? extends Fragment> type) {
        return page.getChildFragmentManager().findFragmentByTag(type.getSimpleName()).getView().findViewById(R.id.rv);
    }

    /** Picks these rows of the program list and sends them; waits for the panel's success. */
    public static Events send(Fragment page, Class<? extends Fragment> type, int... rows) {
        RecyclerView rv = list(page, type);
        for (int row : rows) {
            clickInRow(rv, row, R.id.content_layout);
        }
        Events events = Events.record();
        click(page.getChildFragmentManager().findFragmentByTag(type.getSimpleName()).getView(), R.id.send_btn);
        PanelTestSupport.waitFor(() -> events.responded(DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS), "the panel took the programs");
        events.stop();
        return events;
    }

    /** A text editor was just opened from this screen: type, finish editing, save. */
    public static void text(ActivityController<?> from, String text) {
        ActivityController<Activity> editor = next(from.get());
        ((EditText) editor.get().findViewById(R.id.input_et)).setText(text);
        click(editor.get(), R.id.save_iv);
        click(editor.get(), R.id.save_btn);
        back(editor, from);
    }

    /** A drawing screen was just opened from this editor: every point on, done. */
    public static void draw(ActivityController<?> from) {
        ActivityController<Activity> draw = next(from.get());
        click(draw.get(), R.id.choose_all_cb);
        click(draw.get(), R.id.save_iv);
        back(draw, from);
    }

    /**
     * The pattern library was just opened from this screen: on the graffiti (1) or animation (2)
     * tab a new pattern is drawn, picked and confirmed.
     */
    public static void pattern(ActivityController<?> from, int tab) {
        ActivityController<FragmentActivity> choose = next(from.get());
        tab(choose.get().findViewById(R.id.tab_layout), tab);
        click(choose.get(), R.id.add_btn);
        ActivityController<Activity> editor = next(choose.get());
        click(editor.get(), tab == 1 ? R.id.tv : R.id.add_ibt);
        draw(editor);
        click(editor.get(), R.id.save_btn);
        back(editor, choose);
        Fragment list = choose.get().getSupportFragmentManager().getFragments().get(tab);
        clickInRow(list.getView().findViewById(R.id.rv), 0, R.id.content);
        click(choose.get(), R.id.confirm_btn);
        back(choose, from);
    }

    /** Keeps what DeviceManager reports about a send (ResponseEvent, Progress32Event). */
    public static final class Events {
        public final List<Object> seen = new CopyOnWriteArrayList<>();

        public static Events record() {
            Events events = new Events();
            EventBus.getDefault().register(events);
            return events;
        }

        @Subscribe
        public void onEvent(DeviceManager.ResponseEvent event) {
            seen.add(event);
        }

        @Subscribe
        public void onEvent(DeviceManager.Progress32Event event) {
            seen.add(event);
        }

        public boolean has(Class<?> type) {
            for (Object o : seen) {
                if (type.isInstance(o)) return true;
            }
            return false;
        }

        public boolean responded(int response) {
            for (Object o : seen) {
                if (o instanceof DeviceManager.ResponseEvent && ((DeviceManager.ResponseEvent) o).response == response) return true;
            }
            return false;
        }

        public void stop() {
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        }
    }
}
