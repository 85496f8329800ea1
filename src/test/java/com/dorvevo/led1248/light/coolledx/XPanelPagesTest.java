package com.dorvevo.led1248.light.coolledx;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.hex;
import static com.dorvevo.led1248.PanelTestSupport.tap;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.DrawAnimationActivity;
import com.dorvevo.led1248.light.coolledx.device16192.Device16192Fragment;
import com.dorvevo.led1248.light.coolledx.device16192.TextActivity16192;
import com.dorvevo.led1248.light.coolledx.device16192.TextFragment16192;
import com.dorvevo.led1248.light.coolledx.device1632.AnimationEdit1632Activity;
import com.dorvevo.led1248.light.coolledx.device1632.Device1632Fragment;
import com.dorvevo.led1248.light.coolledx.device1632.TextActivity1632;
import com.dorvevo.led1248.light.coolledx.device1632.TextFragment1632;
import com.dorvevo.led1248.light.coolledx.device1664.AnimationEdit1664Activity;
import com.dorvevo.led1248.light.coolledx.device1664.Device1664Fragment;
import com.dorvevo.led1248.light.coolledx.device1664.TextActivity1664;
import com.dorvevo.led1248.light.coolledx.device1664.TextFragment1664;
import com.dorvevo.led1248.light.coolledx.device1696.AnimationEdit1696Activity;
import com.dorvevo.led1248.light.coolledx.device1696.Device1696Fragment;
import com.dorvevo.led1248.light.coolledx.device1696.TextActivity1696;
import com.dorvevo.led1248.light.coolledx.device1696.TextFragment1696;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.utils.Light16192Utils;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.standin.DownloadHost;
import com.dorvevo.standin.FileServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * X1–X5 on the page MainActivity shows for each X panel (16x32, 16x64, 16x96, 16x192) and its
 * password twin (types 12, 11, 10, 13), with the LED panel stand-in of that type. The 16x192 page
 * has the text tab only.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")   // a phone's screen: the plain layouts stack every control above the lists
public class XPanelPagesTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "type {0}")
    public static List<Object[]> types() {
        return Arrays.asList(new Object[][] {{3}, {7}, {9}, {8}, {12}, {11}, {10}, {13}});
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final int type;
    private final int columns;
    private PanelTestSupport s;
    private FileServer server;

    public XPanelPagesTest(int type) {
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
    private void open() {
        s = PanelTestSupport.connect(type);
        Class<Fragment> page = bySize(Device1632Fragment.class, Device1664Fragment.class, Device1696Fragment.class, Device16192Fragment.class);
        waitFor(() -> s.page(page) != null && s.page(page).isResumed(), "MainActivity shows the page of type " + type);
    }

    /** The one of four (16x32, 16x64, 16x96, 16x192) for this panel. */
    @SuppressWarnings("unchecked")
    private <T> Class<T> bySize(Class<?>... classes) {
        return (Class<T>) classes[columns == 32 ? 0 : columns == 64 ? 1 : columns == 96 ? 2 : 3];
    }

    private View view(int id) {
        return s.activity.findViewById(id);
    }

    private void selectTab(int index) {
        ((ViewPager) view(R.id.view_pager)).setCurrentItem(index);
        PanelTestSupport.idle();
    }

    /** The list of the page's tab (or inner page) whose fragment class name starts with kind. */
    private RecyclerView list(String kind) {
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
    private static View row(RecyclerView list, int position) {
        View content = PanelTestSupport.item(list, position).findViewById(R.id.content);
        waitFor(content::hasOnClickListeners, "row " + position + " is bound");
        return content;
    }

    private String encoded(String method, Class<?> arg, Object value) throws Exception {
        Class<?> utils = bySize(Light1632Utils.class, Light1664Utils.class, Light1696Utils.class, Light16192Utils.class);
        @SuppressWarnings("unchecked")
        List<String> frame = (List<String>) utils.getMethod(method, arg).invoke(null, value);
        return hex(frame);
    }

    @Test
    public void x1ControlsReachThePanel() throws Exception {
        open();
        int n = s.frameCount();
        CheckBox onOff = (CheckBox) view(R.id.switch_cb);
        click(onOff);
        ((SeekBar) view(R.id.bright_seek_bar)).setProgress(5);
        ((SeekBar) view(R.id.speed_seek_bar)).setProgress(7);
        click(view(R.id.mode_right_iv));
        String label = ((TextView) view(R.id.mode_tv)).getText().toString();
        int mode = Arrays.asList(s.activity.getResources().getStringArray(R.array.mode_string)).indexOf(label) + 1;
        List<String> expected = Arrays.asList(encoded("getSwitchDataString", boolean.class, onOff.isChecked()),
                encoded("getBrightDataString", int.class, 5), encoded("getSpeedDataString", int.class, 7),
                encoded("getModeDataString", int.class, mode));
        waitFor(() -> s.framesFrom(n).containsAll(expected), "the four frames arrive");
    }

    @Test
    public void x2TextWithEmojiAndSevenColoursIsSavedAndSent() {
        open();
        click(view(R.id.add_tv));
        Activity editor = s.next(bySize(TextActivity1632.class, TextActivity1664.class, TextActivity1696.class, TextActivity16192.class));
        click(editor.findViewById(R.id.input_et));
        ((EditText) editor.findViewById(R.id.input_et)).setText("ABCDEFG");
        ((AdapterView<?>) editor.findViewById(R.id.emoji_gv)).performItemClick(null, 0, 0);
        click(editor.findViewById(R.id.save_input_iv));
        click(PanelTestSupport.item((RecyclerView) editor.findViewById(R.id.auto_color_rv), 0).findViewById(R.id.content_layout));
        click(editor.findViewById(R.id.send_tv));
        s.waitForSuccess();
        click(editor.findViewById(R.id.save_iv));
        assertTrue(editor.isFinishing());
        s.back();

        String key = columns == 32 ? TextFragment1632.TEXT_KEY : columns == 64 ? TextFragment1664.TEXT_KEY
                : columns == 96 ? TextFragment1696.TEXT_KEY : TextFragment16192.TEXT_KEY;
        int count = list("TextFragment").getAdapter().getItemCount();   // the page's list lives on across tests of one size
        waitFor(() -> CacheManager.readObject(key) != null
                && ((TextEmojiManager.ListTextEmojiItems) CacheManager.readObject(key)).textEmojiItemsList.size() == count, "the list is saved");
        TextEmojiManager.ListTextEmojiItems saved = CacheManager.readObject(key);
        Set<List<String>> colours = new HashSet<>();
        boolean emoji = false;
        for (TextEmojiManager.TextEmojiItem item : saved.textEmojiItemsList.get(count - 1).textEmojiItems) {
            if (item.isText) colours.add(item.colors);
            emoji |= !item.isText;
        }
        assertEquals(7, colours.size());
        assertTrue(emoji);
    }

    @Test
    public void x3MaterialsLoadOneIsSentAndGifsOpenInTheEditors() throws Exception {
        assumeTrue(columns != 192);
        server = new FileServer(folder.getRoot());
        List<String> gifs = PanelTestSupport.serveMaterials(server, "material/sc/16x" + columns + "/", columns, 16, 1, 3);
        DownloadHost.begin();
        open();
        DownloadHost.serveAll();          // category.json (asked for on connecting), then the category's list
        selectTab(1);
        RecyclerView grid = list("CoolledxMaterialSecondFragment");
        waitFor(() -> grid.getAdapter().getItemCount() == 2
                && DptLoadImage.isLoadSuccess(s.activity, gifs.get(0))
                && DptLoadImage.isLoadSuccess(s.activity, gifs.get(1)), "the materials load");
        click(row(grid, 0));
        click(((View) grid.getParent()).findViewById(R.id.send_btn));
        s.waitForSuccess();

        row(grid, 0).performLongClick();
        waitFor(() -> shadowOf(s.activity).peekNextStartedActivity() != null, "the one-frame GIF opens");
        List<DrawView.DrawItem> drawing = ((DrawView) s.next(DrawActivity.class).findViewById(R.id.draw_view)).getData();
        assertEquals(columns * 16, drawing.size());
        assertEquals(0xFFFF0000, drawing.get(columns + 1).color);   // the GIF's lit pixel
        s.back();
        row(grid, 1).performLongClick();
        waitFor(() -> shadowOf(s.activity).peekNextStartedActivity() != null, "the three-frame GIF opens");
        Activity animation = s.next(bySize(AnimationEdit1632Activity.class, AnimationEdit1664Activity.class, AnimationEdit1696Activity.class, null));
        assertEquals(3, ((RecyclerView) animation.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void x4GraffitiIsDrawnSavedAndSent() {
        assumeTrue(columns != 192);
        open();
        selectTab(2);
        click(view(R.id.add_tv));
        DrawActivity draw = s.next(DrawActivity.class);
        tap(draw.findViewById(R.id.draw_view), 0.01f, 0.02f);
        click(draw.findViewById(R.id.save_iv));
        waitFor(draw::isFinishing, "the drawing is saved");
        PanelTestSupport.settleBackground();   // the drawing is written on the app's executor
        s.back();
        RecyclerView list = list("DrawIconFragment");
        waitFor(() -> list.getAdapter().getItemCount() == 1, "the graffiti is listed");
        click(row(list, 0));
        s.waitForSuccess();
    }

    @Test
    public void x5AnimationIsEditedAndSent() {
        assumeTrue(columns != 192);
        open();
        selectTab(3);
        click(view(R.id.add_tv));
        Activity edit = s.next(bySize(AnimationEdit1632Activity.class, AnimationEdit1664Activity.class, AnimationEdit1696Activity.class, null));
        for (int frame = 0; frame < 2; frame++) {
            click(edit.findViewById(R.id.add_iv));
            PanelTestSupport.forResult(edit, draw -> {
                tap(draw.findViewById(R.id.draw_view), 0.01f, 0.02f);
                click(draw.findViewById(R.id.save_iv));
            });
        }
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(edit.findViewById(R.id.save_btn));
        s.back();
        RecyclerView list = list("AnimationFragment");
        waitFor(() -> list.getAdapter().getItemCount() == 1, "the animation is listed");
        click(row(list, 0));
        s.waitForSuccess();
    }

    /** The mistake the editor checks for: sending with nothing typed is refused and nothing goes out. */
    @Test
    public void anEmptyTextIsRefused() {
        open();
        click(view(R.id.add_tv));
        Activity editor = s.next(bySize(TextActivity1632.class, TextActivity1664.class, TextActivity1696.class, TextActivity16192.class));
        int n = s.frameCount();
        click(editor.findViewById(R.id.send_tv));
        assertEquals(editor.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        PanelTestSupport.idleFor(500);
        assertEquals(n, s.frameCount());
    }
}
