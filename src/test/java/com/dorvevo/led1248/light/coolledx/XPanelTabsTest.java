/*
 * Covers the materials, graffiti and animation tabs of the X pages that have them, once per type
 * in types. The materials test serves two GIFs from a temporary folder, sends one, and opens each
 * in its editor. The graffiti and animation tests draw a new item, save it, find it at the top of
 * its tab's list and send it. Lists are found by the class-name prefix of their fragment. Counts
 * taken before adding allow for lists that live on between tests of one size.
 */
package com.dorvevo.led1248.light.coolledx;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.tap;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.coolledx.device1632.AnimationEdit1632Activity;
import com.dorvevo.led1248.light.coolledx.device1664.AnimationEdit1664Activity;
import com.dorvevo.led1248.light.coolledx.device1696.AnimationEdit1696Activity;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.standin.DownloadHost;
import com.dorvevo.standin.FileServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * X3–X5 (materials, graffiti, animations) on the X pages that have those tabs: 16x32, 16x64, 16x96
 * and their password twins (the 16x192 page has the text tab only).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class XPanelTabsTest extends XPanelPages {
    @ParameterizedRobolectricTestRunner.Parameters(name = "type {0}")
    public static List<Object[]> types() {
        // Types 8 and 13, the 192-column pages, are left out, which is why bySize is given null
        // for that size below.
        return Arrays.asList(new Object[][] {{3}, {7}, {9}, {12}, {11}, {10}});
    }

    public XPanelTabsTest(int type) {
        super(type);
    }

    @Test
    public void x3MaterialsLoadOneIsSentAndGifsOpenInTheEditors() throws Exception {
        server = new FileServer(folder.getRoot());
        // Serves two GIFs of columns by 16, with one and three frames, under the path for this
        // size, such as material/sc/16x64/ for 64 columns.
        List<String> gifs = PanelTestSupport.serveMaterials(server, "material/sc/16x" + columns + "/", columns, 16, 1, 3);
        DownloadHost.begin();
        open();
        DownloadHost.serveAll();          // category.json (asked for on connecting), then the category's list
        selectTab(1);
        RecyclerView grid = list("CoolledxMaterialSecondFragment");
        // Waits until the grid holds both materials and both images have loaded.
        waitFor(() -> grid.getAdapter().getItemCount() == 2
                && DptLoadImage.isLoadSuccess(s.activity, gifs.get(0))
                && DptLoadImage.isLoadSuccess(s.activity, gifs.get(1)), "the materials load");
        click(row(grid, 0));
        // The send button sits in the grid's parent view, not in a row.
        click(((View) grid.getParent()).findViewById(R.id.send_btn));
        s.waitForSuccess();

        // A long press opens a material for editing: the still GIF in DrawActivity, and the
        // animated one in this size's animation editor.
        Taps.longPress(row(grid, 0));
        waitFor(() -> shadowOf(s.activity).peekNextStartedActivity() != null, "the one-frame GIF opens");
        List<DrawView.DrawItem> drawing = ((DrawView) s.next(DrawActivity.class).findViewById(R.id.draw_view)).getData();
        // There is one draw item per cell, such as 64 * 16 = 1024 for a 64-column panel.
        assertEquals(columns * 16, drawing.size());
        // Index columns + 1 is row 1, column 1 counting from zero.
        assertEquals(0xFFFF0000, drawing.get(columns + 1).color);   // the GIF's lit pixel
        s.back();
        Taps.longPress(row(grid, 1));
        waitFor(() -> shadowOf(s.activity).peekNextStartedActivity() != null, "the three-frame GIF opens");
        Activity animation = s.next(bySize(AnimationEdit1632Activity.class, AnimationEdit1664Activity.class, AnimationEdit1696Activity.class, null));
        // Each of the three GIF frames becomes a row in the editor's list.
        assertEquals(3, ((RecyclerView) animation.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void x4GraffitiIsDrawnSavedAndSent() {
        open();
        selectTab(2);
        // Lets background loading finish before the count is read.
        PanelTestSupport.settleBackground();
        int before = list("DrawIconFragment").getAdapter().getItemCount();   // a list of one size may live on across tests
        click(view(R.id.add_tv));
        DrawActivity draw = s.next(DrawActivity.class);
        PanelTestSupport.controlsTappable(draw.getWindow().getDecorView());
        // Taps near the top-left corner, at 1% of the width and 2% of the height.
        tap(draw.findViewById(R.id.draw_view), 0.01f, 0.02f);
        click(draw.findViewById(R.id.save_iv));
        waitFor(draw::isFinishing, "the drawing is saved");
        PanelTestSupport.settleBackground();   // the drawing is written on the app's executor
        s.back();
        RecyclerView list = list("DrawIconFragment");
        waitFor(() -> list.getAdapter().getItemCount() == before + 1, "the graffiti is listed");
        click(row(list, 0));   // the newest is first
        s.waitForSuccess();
    }

    @Test
    public void x5AnimationIsEditedAndSent() {
        open();
        selectTab(3);
        PanelTestSupport.settleBackground();
        int before = list("AnimationFragment").getAdapter().getItemCount();   // a list of one size may live on across tests
        click(view(R.id.add_tv));
        Activity edit = s.next(bySize(AnimationEdit1632Activity.class, AnimationEdit1664Activity.class, AnimationEdit1696Activity.class, null));
        PanelTestSupport.controlsTappable(edit.getWindow().getDecorView());
        // Adds two frames; forResult runs the block on the drawing screen that the editor starts
        // for a result.
        for (int frame = 0; frame < 2; frame++) {
            click(edit.findViewById(R.id.add_iv));
            PanelTestSupport.forResult(edit, draw -> {
                tap(draw.findViewById(R.id.draw_view), 0.01f, 0.02f);
                click(draw.findViewById(R.id.save_iv));
            });
        }
        // Both frames must be in the editor's list before saving.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(edit.findViewById(R.id.save_btn));
        s.back();
        RecyclerView list = list("AnimationFragment");
        waitFor(() -> list.getAdapter().getItemCount() == before + 1, "the animation is listed");
        click(row(list, 0));   // the newest is first
        s.waitForSuccess();
    }
}
