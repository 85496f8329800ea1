package com.dorvevo.led1248.light.coolledu;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.clickRow;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgram;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.led1248.widget.Text16DrawViewCoolledu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** U6: templates 2 to 6 on a U panel (type 23, 32 x 128): texts, a frame and patterns, saved and sent. */
@RunWith(RobolectricTestRunner.class)
public class TemplateCoolleduActivityTest {
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    /** A text typed in the template's text editor. */
    private void text(Activity template, int trigger, String text) {
        click(template.findViewById(android.R.id.content), trigger, 0);
        TextEditCoolleduActivity editor = app.next(TextEditCoolleduActivity.class);
        PanelTestSupport.controlsTappable(editor.findViewById(android.R.id.content));
        ((EditText) editor.findViewById(R.id.input_et)).setText(text);
        click(editor.findViewById(R.id.save_iv));
        click(editor.findViewById(R.id.save_btn));
        app.back();
    }

    /** A pattern from the library's graffiti tab: drawn there first, then chosen. */
    private void pattern(Activity template) {
        FragmentActivity library = drawPattern(template);
        GraffitiCoolleduFragment tab = (GraffitiCoolleduFragment) library.getSupportFragmentManager().getFragments().get(1);

        clickRow(tab.getView().findViewById(R.id.rv), 0);
        PanelTestSupport.settle();
        click(library.findViewById(R.id.confirm_btn));
        app.back();
    }

    /** Opens the pattern library from the template and draws one pattern in its graffiti tab. */
    private FragmentActivity drawPattern(Activity template) {
        click(template.findViewById(android.R.id.content), R.id.add_iv, 0);
        FragmentActivity library = app.next(ChooseCoolleduPatternActivity.class);
        PanelTestSupport.controlsTappable(library.findViewById(android.R.id.content));
        Taps.tab(library.findViewById(R.id.tab_layout), 1);
        click(library.findViewById(R.id.add_btn));
        GraffitiEditCoolleduActivity graffiti = app.next(GraffitiEditCoolleduActivity.class);
        PanelTestSupport.controlsTappable(graffiti.findViewById(android.R.id.content));
        click(graffiti.findViewById(R.id.tv));
        DrawCoolleduActivity draw = app.next(DrawCoolleduActivity.class);
        PanelTestSupport.controlsTappable(draw.findViewById(android.R.id.content));
        PanelTestSupport.tap(draw.findViewById(R.id.draw_view), 0.5f, 0.5f);
        click(draw.findViewById(R.id.save_iv));
        app.back();
        click(graffiti.findViewById(R.id.save_btn));
        app.back();
        return library;
    }

    @Test
    public void aDeletedChosenPatternIsNotTaken() {
        app = PanelTestSupport.start(23);
        click(app.page(DeviceU32XColumnMoreThan96LessAndEqual192Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.template_layout);
        clickRow(app.next(TemplateCoolleduActivity.class).findViewById(R.id.rv), 1);
        FragmentActivity library = drawPattern(app.next(TemplateCoolleduThreeActivity.class));
        RecyclerView patterns = library.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        clickRow(patterns, 0);
        Taps.longPress(PanelTestSupport.item(patterns, 0).findViewById(R.id.content));
        clickInDialog(R.id.delete_tv);
        click(library.findViewById(R.id.confirm_btn));
        assertFalse("the library stays open with no pattern chosen", library.isFinishing());
    }

    /** Draws one frame in the library's animation editor and saves it. */
    private void frame(AnimationEditCoolleduActivity editor) {
        click(editor.findViewById(android.R.id.content), R.id.add_ibt, 0);
        DrawAnimationCoolleduActivity draw = app.next(DrawAnimationCoolleduActivity.class);
        PanelTestSupport.tap(draw.findViewById(R.id.draw_view), 0.5f, 0.5f);
        click(draw.findViewById(R.id.save_iv));
        app.back();
        click(editor.findViewById(R.id.save_btn));
        app.back();
    }

    @Test
    public void aCopiedAnimationIsEditedOnItsOwn() {
        app = PanelTestSupport.start(23);
        click(app.page(DeviceU32XColumnMoreThan96LessAndEqual192Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.template_layout);
        clickRow(app.next(TemplateCoolleduActivity.class).findViewById(R.id.rv), 2);
        click(app.next(TemplateCoolleduFourActivity.class).findViewById(android.R.id.content), R.id.add_iv, 0);
        FragmentActivity library = app.next(ChooseCoolleduPatternActivity.class);
        Taps.tab(library.findViewById(R.id.tab_layout), 2);
        click(library.findViewById(R.id.add_btn));
        frame(app.next(AnimationEditCoolleduActivity.class));
        AnimationCoolleduFragment tab = (AnimationCoolleduFragment) library.getSupportFragmentManager().getFragments().get(2);
        RecyclerView animations = tab.getView().findViewById(R.id.rv);
        Taps.longPress(PanelTestSupport.item(animations, 0).findViewById(R.id.content));
        clickInDialog(R.id.copy_tv);
        Taps.longPress(PanelTestSupport.item(animations, 0).findViewById(R.id.content));
        clickInDialog(R.id.edit_tv);
        frame(app.next(AnimationEditCoolleduActivity.class));   // the copy gets a second frame
        assertEquals(2, tab.mAdapter.getItem(0).animationItem.animationProgramContent.mListDrawItems.size());
        assertEquals(1, tab.mAdapter.getItem(1).animationItem.animationProgramContent.mListDrawItems.size());
    }

    /** In the library's animation editor a quick second tap on a frame's delete deletes no other frame. */
    @Test
    public void aDoubleTapOnAFramesDeleteDeletesOneFrame() {
        app = PanelTestSupport.start(23);
        click(app.page(DeviceU32XColumnMoreThan96LessAndEqual192Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.template_layout);
        clickRow(app.next(TemplateCoolleduActivity.class).findViewById(R.id.rv), 2);
        click(app.next(TemplateCoolleduFourActivity.class).findViewById(android.R.id.content), R.id.add_iv, 0);
        FragmentActivity library = app.next(ChooseCoolleduPatternActivity.class);
        Taps.tab(library.findViewById(R.id.tab_layout), 2);
        click(library.findViewById(R.id.add_btn));
        AnimationEditCoolleduActivity editor = app.next(AnimationEditCoolleduActivity.class);
        for (float x : new float[] {0.2f, 0.8f}) {
            click(editor.findViewById(android.R.id.content), R.id.add_ibt, 0);
            DrawAnimationCoolleduActivity draw = app.next(DrawAnimationCoolleduActivity.class);
            PanelTestSupport.tap(draw.findViewById(R.id.draw_view), x, 0.5f);
            click(draw.findViewById(R.id.save_iv));
            app.back();
        }
        click(editor.findViewById(android.R.id.content), R.id.edit_ibt, 0);
        PanelTestSupport.doubleTap(PanelTestSupport.item(editor.findViewById(R.id.rv), 0).findViewById(R.id.btDelete));
        assertEquals(1, editor.mAdapter.getCount());
    }

    @Test
    public void templatesTwoToSix() {
        app = PanelTestSupport.start(23);
        for (int type = 2; type <= 6; type++) {
            click(app.page(DeviceU32XColumnMoreThan96LessAndEqual192Fragment.class).getView(), R.id.add_ibt, 0);
            clickInDialog(R.id.template_layout);
            TemplateCoolleduActivity kinds = app.next(TemplateCoolleduActivity.class);
            PanelTestSupport.controlsTappable(kinds.findViewById(android.R.id.content));
            clickRow(kinds.findViewById(R.id.rv), type - 2);
            assertTrue(kinds.isFinishing());
            Activity template = app.next(activity(type));
            PanelTestSupport.controlsTappable(template.findViewById(android.R.id.content));
            if (type == 2 || type >= 5) {
                text(template, R.id.tv_one, "T" + type + "a");
                text(template, R.id.tv_two, "T" + type + "b");
            } else {
                text(template, R.id.add_tv, "T" + type);
            }
            if (type >= 3) pattern(template);
            click(template.findViewById(R.id.save_btn));
            assertTrue("template " + type + " saves", template.isFinishing());
            app.back();
        }
        ProgramCoolleduFragment list = app.page(ProgramCoolleduFragment.class);
        PanelTestSupport.settle();
        List<Integer> kinds = new ArrayList<>();
        for (int i = 0; i < list.mAdapter.getCount(); i++) kinds.add(list.mAdapter.getProgramWithIndex(i).templateType);
        assertEquals(List.of(6, 5, 4, 3, 2), kinds);

        // template 5 (two texts and a pattern) goes to the panel
        CoolleduProgram five = list.mAdapter.getProgramWithIndex(1);
        assertEquals(3, five.combinePrograms.size());
        PanelTestSupport.clickInList(list.getView().findViewById(R.id.rv), R.id.content_layout, 1);
        int from = app.panel.bodies.size();
        click(list.getView(), R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes template 5");
        assertTrue(app.bodiesFrom(from).get(0).startsWith("020100"));
    }

    @Test
    public void templateSixSentFromItsScreen() {
        app = PanelTestSupport.start(23);
        click(app.page(DeviceU32XColumnMoreThan96LessAndEqual192Fragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(R.id.template_layout);
        TemplateCoolleduActivity kinds = app.next(TemplateCoolleduActivity.class);
        clickRow(kinds.findViewById(R.id.rv), 4);
        Activity six = app.next(TemplateCoolleduSixActivity.class);
        PanelTestSupport.controlsTappable(six.findViewById(android.R.id.content));
        text(six, R.id.tv_one, "T6");
        // the preview draws the text on a background thread; send is judged from what it shows
        Text16DrawViewCoolledu preview = six.findViewById(R.id.text_draw_view_one);
        waitFor(() -> !preview.isEmpty(), "the text is shown");
        int from = app.panel.bodies.size();
        click(six.findViewById(R.id.send_btn));
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes template 6");
        // the first package of the program: 03 00, count, index, length, then program and template type
        assertEquals("06", app.bodiesFrom(from).get(1).substring(16, 18));
    }

    private static Class<? extends Activity> activity(int type) {
        switch (type) {
            case 2: return TemplateCoolleduTwoActivity.class;
            case 3: return TemplateCoolleduThreeActivity.class;
            case 4: return TemplateCoolleduFourActivity.class;
            case 5: return TemplateCoolleduFiveActivity.class;
            default: return TemplateCoolleduSixActivity.class;
        }
    }
}
