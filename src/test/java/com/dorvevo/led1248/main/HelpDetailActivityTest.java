/*
 * Checks that the help detail screen shows the title and content picked by array and index, and
 * that its exit button finishes it. The test first takes the intent that the static start helper
 * fires from a plain activity. It then builds the detail activity from that intent, so the extras
 * it reads are exactly the ones the helper wrote.
 */
package com.dorvevo.led1248.main;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.databinding.HelpDetailActivtiyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpDetailActivityTest {

    @Test
    public void showsTheChosenEntryAndClosesOnExit() {
        // A bare activity serves as the caller, and Robolectric records the intent it starts
        // instead of running it, so getNextStartedActivity below can return it.
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        HelpDetailActivity.start(starter, R.array.help_titles, 1, R.array.help_content, 1);
        Intent intent = org.robolectric.Shadows.shadowOf(starter).getNextStartedActivity();

        ActivityController<HelpDetailActivity> controller = Robolectric.buildActivity(HelpDetailActivity.class, intent).setup();
        HelpDetailActivity activity = controller.get();
        HelpDetailActivtiyBinding binding = activity.mBinding;
        String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.help_titles);
        String[] contents = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.help_content);
        // Index 1 is expected from both arrays, matching the indices passed to start, so each
        // array must hold at least two items.
        assertEquals(titles[1], binding.titleTv.getText().toString());
        assertEquals(contents[1], binding.contentTv.getText().toString());

        click(binding.exitBtn);
        // The exit click may post its work, so the main looper is idled to run it before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
