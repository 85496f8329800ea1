/*
 * Imports a picture into the graffiti editor on a type-25 panel and follows the resulting program
 * to the panel and to the share sheet. The test writes a PNG into the activity's cache, answers
 * the editor's ACTION_GET_CONTENT request with the file's URI, and completes the crop screen
 * through PanelTestSupport.forResult before bringing the editor back. The program is sent from the
 * editor, saved, found again on the program list page, selected and sent from there, and finally
 * shared from its long-press menu. Each send is checked from a body count taken just before it.
 */
package com.dorvevo.led1248.light.coolledu;

import static com.dorvevo.led1248.PanelTestSupport.all;
import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduGraffitiCombineProgram;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.Taps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** U3: a graffiti program from an imported picture on a U panel (type 25, 24 x 96), sent and shared. */
@RunWith(RobolectricTestRunner.class)
public class GraffitiCoolleduActivityTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void importedPictureBecomesAGraffitiProgram() throws Exception {
        app = PanelTestSupport.start(25);
        click(app.page(DeviceU24XColumnLessAndEqual96Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.graffiti_layout);
        GraffitiCoolleduActivity graffiti = app.next(GraffitiCoolleduActivity.class);
        View screen = graffiti.findViewById(android.R.id.content);
        PanelTestSupport.controlsTappable(screen);

        // the gallery hands back a picture: a white block on black, 4:1 like the panel
        File png = new File(graffiti.getCacheDir(), "block.png");
        Bitmap picture = Bitmap.createBitmap(96, 24, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        // x from 8 to 39 and y from 4 to 19 give a 32 × 16 block, which is 512 white pixels.
        for (int x = 8; x < 40; x++) for (int y = 4; y < 20; y++) picture.setPixel(x, y, Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen, R.id.import_ibt, 0);
        // The import button must start an activity for result. Robolectric's shadow hands back
        // that request so its action can be checked.
        ShadowActivity.IntentForResult pick = shadowOf(graffiti).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Delivers RESULT_OK with the PNG's file URI as the data, as a gallery would.
        shadowOf(graffiti).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        PanelTestSupport.idle();
        // The crop screen comes up for result from the editor. Its save button is clicked and the
        // test waits until it finishes, which hands the crop back to the editor.
        PanelTestSupport.forResult(graffiti, crop -> {
            PanelTestSupport.settle();
            click(crop.findViewById(R.id.save_iv));
            waitFor(crop::isFinishing, "the crop is taken");
        });
        // Brings the editor back to the front so it handles the returned crop before the preview
        // is checked.
        app.resumeTop();
        DrawView preview = graffiti.findViewById(R.id.draw_view);
        // The preview fills in asynchronously, so the test polls until the draw view is no longer
        // empty.
        waitFor(() -> !preview.isEmpty(), "the preview shows the picture");

        // sent from the page, it goes as a graffiti program (type 1), as it does from the list
        int sentFrom = app.panel.bodies.size();
        click(screen, R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the drawing");
        // The editor's send must start with the same prefix as the list's send further down.
        assertTrue(app.bodiesFrom(sentFrom).get(0).startsWith("0201000101"));
        PanelTestSupport.idleFor(2000);

        click(screen, R.id.save_btn, 0);
        app.back();
        ProgramCoolleduFragment list = app.page(ProgramCoolleduFragment.class);
        PanelTestSupport.settle();
        CoolleduGraffitiCombineProgram program = (CoolleduGraffitiCombineProgram) list.mAdapter.getProgramWithIndex(0).combinePrograms.get(0);
        // one cell a pixel, in the pixel's colour: the 32 x 16 white block
        assertEquals(24 * 96, program.graffitiItem.graffitiProgramContent.mDrawItems.size());
        // A cell counts as white when both red and blue exceed 200, which also accepts colours
        // that are not pure white.
        long white = program.graffitiItem.graffitiProgramContent.mDrawItems.stream().filter(i -> Color.red(i.color) > 200 && Color.blue(i.color) > 200).count();
        // The count must lie within 64 of 512: 480 or 560 pass, but 448 does not.
        assertTrue("white cells: " + white, Math.abs(white - 32 * 16) < 64);

        // select and send it; then share it from its long-press menu
        View rows = list.getView().findViewById(R.id.rv);
        // Clicking the first row selects it, giving the list's send button a program to send.
        click(rows, R.id.content_layout, 0);
        int from = app.panel.bodies.size();
        click(list.getView(), R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the graffiti");
        assertTrue(app.bodiesFrom(from).get(0).startsWith("0201000101"));
        PanelTestSupport.idleFor(2000);
        Taps.longPress(all(rows, R.id.content_layout).get(0));
        clickInDialog(R.id.share_tv);
        // A one-element array lets the lambda keep the intent it polled for the check after the
        // wait.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so any started activity that is
        // not a chooser is dropped while polling.
        waitFor(() -> (started[0] = shadowOf(app.activity).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(started[0].getAction()), "the share sheet opens");
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        assertEquals(Intent.ACTION_SEND, ((Intent) started[0].getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
