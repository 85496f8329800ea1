/*
 * Opens the settings tab of a 1248 page connected through PanelTestSupport and checks what the tab
 * shows and what its rows do. The rows are clicked in a set order: connect opens the drawer, about
 * starts AboutUsActivity, and email shows a tip dialog. Each check reads the newest started
 * activity or dialog, so reordering the clicks could make a check read the wrong one.
 */
package com.dorvevo.led1248.main;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static com.dorvevo.led1248.PanelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorvevo.led1248.PanelTestSupport;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.coolled1248.Device1248Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {
    private PanelTestSupport s;

    @After
    public void tearDown() {
        // close runs only if connect got far enough to assign s, so a failure inside connect is
        // not followed by a NullPointerException.
        if (s != null) s.close();
    }

    /** S8: the settings tab shows the connected panels, language and version, and its rows act. */
    @Test
    public void settingsTabOpensAndActs() {
        s = PanelTestSupport.connect(1);
        Device1248Fragment page = s.open(new Device1248Fragment());
        click(page.getView().findViewById(R.id.setting_btn));
        // The tab is looked up among the page's child fragments, using its simple class name as
        // the tag.
        SetFragment set = (SetFragment) page.getChildFragmentManager().findFragmentByTag(SetFragment.class.getSimpleName());
        // The panel count is filled in later, hence waitFor; contentEquals compares with the
        // CharSequence directly, without building a String.
        waitFor(() -> "1".contentEquals(set.mBinding.countTv.getText()), "one connected panel is shown");
        assertEquals(s.activity().getCurrentLanguage(), set.mBinding.currentLanguage.getText().toString());
        assertTrue(set.mBinding.versionTv.getText().toString().startsWith("v: "));
        // For this connected panel the mirror row must stay hidden.
        assertEquals(View.GONE, set.mBinding.mirrorLayout.getVisibility());

        click(set.mBinding.connectLayout);
        DrawerLayout drawer = s.activity().findViewById(R.id.drawer_layout);
        waitFor(() -> {
            drawer.computeScroll(); // the drawer slides as frames are drawn; here nothing draws
            return drawer.isDrawerOpen(Gravity.START);
        }, "the device list opens");

        click(set.mBinding.aboutUsLayout);
        // Robolectric records the start instead of launching it, so only the target class name is
        // compared.
        assertEquals(AboutUsActivity.class.getName(), shadowOf(s.activity()).getNextStartedActivity().getComponent().getClassName());

        // No mail app on this phone: the tab says so instead of failing.
        click(set.mBinding.emailLayout);
        // dialog() returns the tip dialog that the email row opens; its tips_tv must hold the
        // can_not_use_email text.
        TextView tip = PanelTestSupport.dialog().findViewById(R.id.tips_tv);
        assertEquals(s.activity().getString(R.string.can_not_use_email), tip.getText().toString());
    }
}
