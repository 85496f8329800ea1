package com.dorvevo.led1248.light.coolledu;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduAnimationCombineProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgram;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U4: a two-frame animation program on a U panel (type 22, 32 x 96). */
@RunWith(RobolectricTestRunner.class)
public class AnimationCoolleduActivityTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    private void drawFrame(AnimationCoolleduActivity animation, float x) {
        click(animation.findViewById(android.R.id.content), R.id.add_ibt, 0);
        DrawAnimationCoolleduActivity draw = app.next(DrawAnimationCoolleduActivity.class);
        PanelTestSupport.controlsTappable(draw.findViewById(android.R.id.content));
        PanelTestSupport.tap(draw.findViewById(R.id.draw_view), x, 0.5f);
        click(draw.findViewById(R.id.save_iv));
        app.back();
    }

    /** A quick second tap on a frame's delete, while the list is refilled, deletes no other frame. */
    @Test
    public void aDoubleTapOnDeleteDeletesOneFrame() {
        app = PanelTestSupport.start(22);
        click(app.page(DeviceU32XColumnLessAndEqual96Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.animation_layout);
        AnimationCoolleduActivity animation = app.next(AnimationCoolleduActivity.class);
        drawFrame(animation, 0.1f);
        drawFrame(animation, 0.9f);
        waitFor(() -> animation.mAdapter.getCount() == 2, "two frames are listed");
        click(animation.findViewById(android.R.id.content), R.id.edit_ibt, 0);
        PanelTestSupport.doubleTap(PanelTestSupport.item(animation.findViewById(R.id.rv), 0).findViewById(R.id.btDelete));
        assertEquals(1, animation.mAdapter.getCount());
    }

    @Test
    public void twoFramesSentAndSaved() {
        app = PanelTestSupport.start(22);
        click(app.page(DeviceU32XColumnLessAndEqual96Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.animation_layout);
        AnimationCoolleduActivity animation = app.next(AnimationCoolleduActivity.class);
        drawFrame(animation, 0.1f);
        drawFrame(animation, 0.9f);
        View screen = animation.findViewById(android.R.id.content);
        PanelTestSupport.controlsTappable(screen);
        waitFor(() -> animation.mAdapter.getCount() == 2, "two frames are listed");
        app.resumeTop(); // the page comes back from the background: the last frame is not added again
        assertEquals(2, animation.mAdapter.getCount());
        click(screen, R.id.edit_ibt, 0); // edit mode: each frame's buttons and the cancel/confirm bar
        PanelTestSupport.controlsTappable(screen);
        click(screen, R.id.confirm_btn, 0);

        int from = app.panel.bodies.size();
        click(screen, R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the animation");
        // one program (begin 02 01 00), then both frames in its packages
        assertTrue(app.bodiesFrom(from).get(0).startsWith("020100"));
        assertTrue(app.bodiesFrom(from).stream().filter(b -> b.startsWith("0300")).count() > 2);

        PanelTestSupport.idleFor(2000);
        click(screen, R.id.save_btn, 0);
        app.back();
        PanelTestSupport.settle();
        CoolleduProgram saved = app.page(ProgramCoolleduFragment.class).mAdapter.getProgramWithIndex(0);
        assertEquals(2, saved.programType);
        CoolleduAnimationCombineProgram frames = (CoolleduAnimationCombineProgram) saved.combinePrograms.get(0);
        assertEquals(2, frames.animationItem.animationProgramContent.mListDrawItems.size());
        assertEquals(32 * 96, frames.animationItem.animationProgramContent.mListDrawItems.get(1).size());
    }
}
