/*
 * Opens the help, about, language and base screens through Robolectric. Each ActivityController is
 * kept so tearDown can pause, stop and destroy them all. tearDown then resets the static language
 * default and the process locale, so one test's language choice does not leak into the next. The
 * help test checks the URLs loaded into the web views and the intents started from the help list.
 * The language test subscribes to ChangeLanguageEvent to count events and reapply text. The mail
 * test checks the fallback dialog, then the mailto intent once a resolver is registered.
 */
package com.dorvevo.led1248.main;

import static com.dorvevo.led1248.PanelTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.base.TipsDialog;
import com.dorvevo.led1248.widget.Taps;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;
import com.dorvevo.library.widget.international.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** S6: help, about, language and the e-mail to support. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * Filled by open(); tearDown walks it to end every screen a test opened.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private ViewGroup openScreen;
    /**
     * Incremented by onEvent; the language test expects exactly one event over its two rounds.
     */
    private int languageEvents;

    @After
    public void tearDown() {
        // Runs pending main-looper work before the screens are torn down.
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        EventAgent.unregister(this);
        // Both are process-wide state that the language test changes.
        BaseActivity.mLanguageDefault = -1;
        java.util.Locale.setDefault(java.util.Locale.US);
    }

    /**
     * Builds and fully sets up the activity with the given intent, which may be null, and records
     * its controller.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void helpAndAboutOpenTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HelpActivity32 help = open(HelpActivity32.class, null);
        String url = shadowOf(help.mBinding.webview).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/apphtml/help/index.html?language=en&dev_name="));
        // Opening the asset throws if the page is absent, so the URL must point at a real file.
        app.getAssets().open("apphtml/help/index.html").close();
        click(help.mBinding.exitBtn); // no page to go back to: the screen closes
        assertTrue(help.isFinishing());

        AboutUsActivity about = open(AboutUsActivity.class, null);
        url = shadowOf(about.mBinding.webview).getLastLoadedUrl();
        // The about page's folder name contains a space.
        assertTrue(url, url.startsWith("file:///android_asset/apphtml/about us/index.html?language=en&"));
        app.getAssets().open("apphtml/about us/index.html").close();

        HelpActivity list = open(HelpActivity.class, null);
        // Row 2 starts HelpDetailActivity with TITLE_ID 2; getNextStartedActivity consumes that
        // intent, so row 0's ACTION_VIEW intent is the next one read.
        Taps.item(list.mBinding.lv, 2);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra(HelpDetailActivity.TITLE_ID, -1));
        Taps.item(list.mBinding.lv, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(list).getNextStartedActivity().getAction());
    }

    @Subscribe
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        languageEvents++;
        ViewUtil.updateViewLanguage(openScreen); // what the open screens do with the event
    }

    @Test
    public void choosingALanguageSavesItAndTheOpenScreenReappliesItsText() {
        HelpActivity help = open(HelpActivity.class, null);
        openScreen = help.mBinding.getRoot();
        AppTextView text = new AppTextView(help);
        text.setTextById(android.R.string.cancel);
        openScreen.addView(text);
        // Shows the English text before any language change.
        assertEquals("Cancel", text.getText().toString());
        // Registered only now, so only events from choosing a language are counted.
        EventAgent.register(this);

        for (int round = 0; round < 2; round++) { // the second time Deutsch is already in use
            LanguageActivity.startActivity(help);
            // The language screen is built from the intent that startActivity queued on the help
            // screen.
            LanguageActivity languages = open(LanguageActivity.class, shadowOf(help).getNextStartedActivity());
            ListView lv = languages.mBinding.lv;
            // Position 4 is Deutsch, and 4 is also the index saved under LANGUAGE_DEFAULT.
            assertEquals("Deutsch", lv.getAdapter().getItem(4));
            Taps.item(lv, 4);
            // Lets the tap's posted work run so the screen finishes and the event is delivered.
            ShadowLooper.idleMainLooper();
            assertTrue(languages.isFinishing());
        }
        // The second tap picks the language already in use, so it posts no further event.
        assertEquals(1, languageEvents);
        assertEquals(4, CoolLED.getInstance().readInt("LANGUAGE_DEFAULT", -1));
        // onEvent reapplied the text of the added view in German.
        assertEquals("Abbrechen", text.getText().toString());
    }

    @Test
    public void emailToSupportOpensTheMailAppOrSaysThereIsNone() {
        BaseActivity activity = open(BaseActivity.class, null);
        BaseFragment fragment = new BaseFragment();
        // commitNow attaches the fragment synchronously, so sendEmail runs with its activity
        // present.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();

        fragment.sendEmail(); // no mail app on the phone: a tips dialog, nothing started
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registers a resolver for ACTION_SENDTO with a mailto: URI, so sendEmail now finds a mail
        // app.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        fragment.sendEmail();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals("mailto:", mail.getDataString());
        // The intent carries the support address first in EXTRA_EMAIL, and a subject that begins
        // with "Android__" and contains the app name followed by "_".
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Android__"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(activity.getString(R.string.app_name) + "_"));
    }
}
