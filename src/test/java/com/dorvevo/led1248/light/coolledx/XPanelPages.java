package com.dorvevo.led1248.light.coolledx;

import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledx.device16192.Device16192Fragment;
import com.dorvevo.led1248.light.coolledx.device1632.Device1632Fragment;
import com.dorvevo.led1248.light.coolledx.device1664.Device1664Fragment;
import com.dorvevo.led1248.light.coolledx.device1696.Device1696Fragment;
import com.dorvevo.led1248.light.utils.Light16192Utils;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.standin.FileServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.util.List;

/**
 * The X pages' tests: MainActivity shows the page of the panel type given (the LED panel stand-in of
 * that type is on the air); helpers to act on the page and read what the panel received.
 */
public abstract class XPanelPages {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected final int type;
    protected final int columns;
    protected PanelTestSupport s;
    protected FileServer server;

    protected XPanelPages(int type) {
        this.type = type;
        this.columns = type == 3 || type == 12 ? 32 : type == 7 || type == 11 ? 64 : type == 9 || type == 10 ? 96 : 192;
    }

    @After
    public void tearDown() {
        if (s != null) s.close();
        if (server != null) server.close();
        com.bumptech.glide.Glide.tearDown();   // Glide keeps the first test's application otherwise
    }

    /** Starts the app with the stand-in of this type; MainActivity shows that type's page. */
    protected void open() {
        s = PanelTestSupport.connect(type);
        Class<Fragment> page = bySize(Device1632Fragment.class, Device1664Fragment.class, Device1696Fragment.class, Device16192Fragment.class);
        waitFor(() -> s.page(page) != null && s.page(page).isResumed(), "MainActivity shows the page of type " + type);
    }

    /** The one of four (16x32, 16x64, 16x96, 16x192) for this panel. */
    @SuppressWarnings("unchecked")
    protected <T> Class<T> bySize(Class<?>... classes) {
        return (Class<T>) classes[columns == 32 ? 0 : columns == 64 ? 1 : columns == 96 ? 2 : 3];
    }

    protected View view(int id) {
        return s.activity.findViewById(id);
    }

    /** Taps the page's tab index; its controls can be tapped. */
    protected void selectTab(int index) {
        Taps.tab(view(R.id.tab_layout), index);
        PanelTestSupport.controlsTappable(view(R.id.view_pager).getRootView());
    }

    /** The list of the page's tab (or inner page) whose fragment class name starts with kind. */
    protected RecyclerView list(String kind) {
        Fragment tab = find(s.activity.getSupportFragmentManager().getFragments(), kind);
        return tab.getView().findViewById(R.id.rv);
    }

    private static Fragment find(List<Fragment> fragments, String kind) {
        for (Fragment f : fragments) {
            Fragment hit = f.getClass().getSimpleName().startsWith(kind) ? f : find(f.getChildFragmentManager().getFragments(), kind);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The row's content view, once its listeners are set (some adapters bind off the main thread). */
    protected static View row(RecyclerView list, int position) {
        View content = PanelTestSupport.item(list, position).findViewById(R.id.content);
        waitFor(content::hasOnClickListeners, "row " + position + " is bound");
        return content;
    }

    protected String encoded(String method, Class<?> arg, Object value) throws Exception {
        Class<?> utils = bySize(Light1632Utils.class, Light1664Utils.class, Light1696Utils.class, Light16192Utils.class);
        @SuppressWarnings("unchecked")
        List<String> frame = (List<String>) utils.getMethod(method, arg).invoke(null, value);
        return hex(frame);
    }


}
