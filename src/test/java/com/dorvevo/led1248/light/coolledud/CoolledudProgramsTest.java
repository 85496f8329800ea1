/*
 * Tests animation and template programs on a type-24 panel: an animation with two frames, then
 * templates 3 and 4, each with one text and one 12 x 12 pattern. The helpers add, drawFrame and
 * pattern open a screen, act on it and return with back, so calls can be chained on the screen
 * below. After saving, the test reads the program list, checks the kinds and the size of the
 * graffiti pattern, then sends all three programs and counts the matching bodies.
 */
package com.dorvevo.led1248.light.coolledud;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.clickInDialog;
import static com.dorvevo.led1248.PanelTestSupport.clickRow;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduCombineProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduGraffitiCombineProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgram;
import com.dorvevo.led1248.widget.Taps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** D2: animation and template programs (templates 3 and 4 with 12 x 12 patterns) on a UD panel (type 24). */
@RunWith(RobolectricTestRunner.class)
public class CoolledudProgramsTest {
    /**
     * Set by the test's first line and closed in tearDown.
     */
    private PanelTestSupport app;

    @After
    public void tearDown() {
        app.close();
    }

    private void add(int kind) {
        // The add dialog option is passed as a view id, such as R.id.animation_layout or
        // R.id.template_layout.
        click(app.page(DeviceCoolledudFragment.class).getView(), R.id.add_ibt, 0);
        clickInDialog(kind);
    }

    /** One frame drawn in the UD draw screen that screen opens. */
    private void drawFrame(Class<? extends Activity> drawScreen) {
        // The draw screen is taken after the caller's click opened it; one tap at the centre, then
        // save and back.
        Activity draw = app.next(drawScreen);
        PanelTestSupport.controlsTappable(draw.findViewById(android.R.id.content));
        PanelTestSupport.tap(draw.findViewById(R.id.draw_view), 0.5f, 0.5f);
        click(draw.findViewById(R.id.save_iv));
        app.back();
    }

    /** A 12 x 12 pattern made and chosen in the library: tab 1 graffiti, tab 2 animation. */
    private void pattern(Activity template, int tab) {
        // tab 1 opens the graffiti editor, which reaches its draw screen through tv; tab 2 opens
        // the animation editor, which adds a frame through add_ibt.
        click(template.findViewById(android.R.id.content), R.id.add_iv, 0);
        FragmentActivity library = app.next(ChooseCoolledudPatternActivity.class);
        PanelTestSupport.controlsTappable(library.findViewById(android.R.id.content));
        Taps.tab(library.findViewById(R.id.tab_layout), tab);
        click(library.findViewById(R.id.add_btn));
        Class<? extends Activity> editorScreen = tab == 1 ? GraffitiEdit12XActivity.class : AnimationEdit12XActivity.class;
        Activity editor = app.next(editorScreen);
        PanelTestSupport.controlsTappable(editor.findViewById(android.R.id.content));
        click(editor.findViewById(android.R.id.content), tab == 1 ? R.id.tv : R.id.add_ibt, 0);
        drawFrame(tab == 1 ? DrawCoolledudActivity.class : DrawAnimationCoolledudActivity.class);
        click(editor.findViewById(R.id.save_btn));
        app.back();
        // The library's fragments are indexed by tab, so the new pattern is row 0 of fragment 1 or
        // 2; choosing it and confirming puts it into the template.
        Fragment list = library.getSupportFragmentManager().getFragments().get(tab);
        clickRow(list.getView().findViewById(R.id.rv), 0);
        click(library.findViewById(R.id.confirm_btn));
        app.back();
    }

    @Test
    public void animationAndTemplatesThreeAndFour() {
        app = PanelTestSupport.start(24);
        add(R.id.animation_layout);
        AnimationCoolledudActivity animation = app.next(AnimationCoolledudActivity.class);
        PanelTestSupport.controlsTappable(animation.findViewById(android.R.id.content));
        // Two frames are drawn, one per click on add_ibt, before the animation is saved.
        click(animation.findViewById(android.R.id.content), R.id.add_ibt, 0);
        drawFrame(DrawAnimationCoolledudActivity.class);
        click(animation.findViewById(android.R.id.content), R.id.add_ibt, 0);
        drawFrame(DrawAnimationCoolledudActivity.class);
        click(animation.findViewById(R.id.save_btn));
        app.back();

        for (int type = 3; type <= 4; type++) {
            add(R.id.template_layout);
            TemplateCoolledudActivity kinds = app.next(TemplateCoolledudActivity.class);
            PanelTestSupport.controlsTappable(kinds.findViewById(android.R.id.content));
            // Rows start at template 3: type 3 is row 0, type 4 is row 1.
            clickRow(kinds.findViewById(R.id.rv), type - 3);
            Class<? extends Activity> templateScreen = type == 3 ? TemplateCoolledudThreeActivity.class : TemplateCoolledudFourActivity.class;
            Activity template = app.next(templateScreen);
            PanelTestSupport.controlsTappable(template.findViewById(android.R.id.content));
            click(template.findViewById(android.R.id.content), R.id.add_tv, 0);
            TextEditCoolledudActivity text = app.next(TextEditCoolledudActivity.class);
            PanelTestSupport.controlsTappable(text.findViewById(android.R.id.content));
            ((EditText) text.findViewById(R.id.input_et)).setText("T" + type);
            click(text.findViewById(R.id.save_iv));
            click(text.findViewById(R.id.save_btn));
            app.back();
            // Only template 3 is first saved without a pattern: it must stay open and show
            // please_add_program_content, and the dialog is dismissed so the pattern can still be
            // added.
            if (type == 3) {
                // a harmless mistake: a template without its pattern is not saved
                click(template.findViewById(R.id.save_btn));
                assertFalse(template.isFinishing());
                assertTrue(PanelTestSupport.dialogSays(R.string.please_add_program_content));
                PanelTestSupport.dialog().dismiss();
            }
            // Template 3 takes a graffiti pattern (tab 1), template 4 an animation pattern (tab
            // 2).
            pattern(template, type == 3 ? 1 : 2);
            click(template.findViewById(R.id.save_btn));
            assertTrue("template " + type + " saves", template.isFinishing());
            app.back();
        }

        ProgramCoolledudFragment list = app.page(ProgramCoolledudFragment.class);
        PanelTestSupport.settle();
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < list.mAdapter.getCount(); i++) {
            CoolleduProgram p = list.mAdapter.getProgramWithIndex(i);
            kinds.add(p.programType + "/" + p.templateType);
        }
        // Newest first: template 4, template 3, then the animation, shown as
        // programType/templateType.
        assertEquals(List.of("3/4", "3/3", "2/0"), kinds);
        CoolleduProgram three = list.mAdapter.getProgramWithIndex(1);
        // Only the graffiti part is checked; a 12 x 12 pattern must hold 144 draw items.
        for (CoolleduCombineProgram part : three.combinePrograms) {
            if (part instanceof CoolleduGraffitiCombineProgram) {
                assertEquals(12 * 12, ((CoolleduGraffitiCombineProgram) part).graffitiItem.graffitiProgramContent.mDrawItems.size());
            }
        }

        // send the three programs
        View rows = list.getView().findViewById(R.id.rv);
        // All three rows are selected so one send carries every program.
        for (int i = 0; i < 3; i++) PanelTestSupport.clickInList((RecyclerView) rows, R.id.content_layout, i);
        int from = app.panel.bodies.size();
        click(list.getView(), R.id.send_btn, 0);
        waitFor(() -> PanelTestSupport.dialogSays(R.string.send_success), "the panel takes the programs");
        // Three bodies with the matching prefix are expected, one per program sent.
        assertEquals(3, app.bodiesFrom(from).stream().filter(b -> b.startsWith("0203")).count());
    }
}
