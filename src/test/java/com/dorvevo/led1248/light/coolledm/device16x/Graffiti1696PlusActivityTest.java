/*
 * Drives the graffiti and animation editors opened from the 16 by up to 96 page of a type 18
 * panel. The open helper connects the panel and opens an editor through the Add dialog.
 * saveAndSend saves it, returns to the main screen, checks program 0's type (1 for graffiti, 2 for
 * animation) and sends it. The graffiti test also shows that an empty save is refused and that a
 * long press shares the saved program. A third test checks that resuming the animation editor does
 * not add a drawn frame twice.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolledm.MPages;
import com.dorvevo.led1248.light.coolledm.ProgramAdapter;
import com.dorvevo.led1248.main.SharedAnimationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M3 and M4: a graffiti program (an empty one is refused; the saved one is shared) and an animation program are drawn, saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class Graffiti1696PlusActivityTest {

    private PanelTestSupport p;
    /**
     * Set by open and read by saveAndSend and the share steps, so open must run first in each
     * test.
     */
    private DeviceM16XColumnLessAndEqual96Fragment page;

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void graffitiProgram() {
        ActivityController<Activity> graffiti = open(R.id.graffiti_layout);
        MPages.click(graffiti.get(), R.id.save_btn);
        // Saving with nothing drawn shows the notice asking for content, and its confirm button
        // dismisses it before drawing begins.
        assertEquals(graffiti.get().getString(R.string.please_add_program_content), MPages.noticeText());
        MPages.clickInDialog(R.id.confirm_btn);
        MPages.click(graffiti.get(), R.id.tv);
        MPages.draw(graffiti);
        saveAndSend(graffiti, 1);

        SharedAnimationManager.getInstance().init(p.activity());
        MPages.longClick(MPages.list(page, Program1696PlusFragment.class).findViewHolderForLayoutPosition(0).itemView
                .findViewById(R.id.content_layout));
        MPages.clickInDialog(R.id.share_tv);
        PanelTestSupport.waitFor(() -> shadowOf(p.activity()).peekNextStartedActivity() != null, "the share sheet opens");
        // The started intent is a chooser, and the send intent it offers is carried in its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(p.activity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void animationProgram() {
        ActivityController<Activity> animation = open(R.id.animation_layout);
        // Each of the two frames is added with Add and then drawn fully on the drawing screen.
        for (int frame = 0; frame < 2; frame++) {
            MPages.click(animation.get(), R.id.add_ibt);
            MPages.draw(animation);
        }
        saveAndSend(animation, 2);
    }

    @Test
    public void aDrawnFrameIsAddedOnceThoughTheEditorResumesAgain() {
        ActivityController<Activity> animation = open(R.id.animation_layout);
        MPages.click(animation.get(), R.id.add_ibt);
        MPages.draw(animation);
        // Pausing and resuming stands for a return from another app; the list must still hold the
        // one drawn frame.
        animation.pause().resume(); // back from another app
        MPages.idle();
        assertEquals(1, ((RecyclerView) animation.get().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    private ActivityController<Activity> open(int typeId) {
        p = PanelTestSupport.connect(18);
        page = p.open(new DeviceM16XColumnLessAndEqual96Fragment());
        MPages.click(page.getView(), R.id.add_ibt);
        MPages.clickInDialog(typeId);
        return MPages.next(p.activity());
    }

    private void saveAndSend(ActivityController<Activity> editor, int programType) {
        MPages.click(editor.get(), R.id.save_btn);
        MPages.back(editor, p.controller);
        ProgramAdapter adapter = (ProgramAdapter) MPages.list(page, Program1696PlusFragment.class).getAdapter();
        assertEquals(programType, adapter.getProgramWithIndex(0).programType);
        MPages.send(page, Program1696PlusFragment.class, 0);
    }
}
