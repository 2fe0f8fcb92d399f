/*
 * Drives the app's first start through AppHost under Robolectric. Each test launches the launcher
 * activity, answers the privacy dialog by tapping its ok_btn or cancel_btn, then checks which
 * activity is current and what KeyValueStore holds under AppConfig.privacyStateKey. Agreeing
 * stores false under that key and leads to MainActivity. The splash and back-snackbar tests also
 * drive the main looper and the wall clock, because the app times those steps with delayed posts
 * and clock reads.
 */
package com.mg.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mg.base.KeyValueStore;
import com.mg.subtitle.module.SplashActivity;
import com.mg.subtitle.module.main.MainActivity;
import com.mg.subtitle.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Splash -> privacy -> Main, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartFlowTest {

    @Test
    public void disagreeingLeavesTheAppWithoutStoringConsent() {
        // launch() returns the host, so calls chain; a fresh store makes the splash show the
        // privacy dialog.
        AppHost host = new AppHost().launch();
        assertNotNull("privacy dialog", host.find("ok_btn"));
        host.tap("cancel_btn");
        // No current activity means cancelling left nothing in the foreground.
        assertNull(host.current());
        // The default passed is true, so this holds whether the key is absent or stored as true;
        // only a stored false would fail it.
        assertTrue(KeyValueStore.getInstance(host.app).getBoolean(AppConfig.privacyStateKey, true));
    }

    @Test
    public void agreeingSeedsTheLanguagesAndOpensBothTabs() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        assertTrue(host.current() instanceof MainActivity);
        KeyValueStore store = KeyValueStore.getInstance(host.app);
        assertFalse(store.getBoolean(AppConfig.privacyStateKey, true));
        // Agreeing seeds the defaults: target English, and Japanese as the source of both the Home
        // tab and the speech keys.
        assertEquals("English", store.getString("translate_country_language", null));
        assertEquals("Japanese", store.getString("source_country_language", null));
        assertEquals("Japanese", store.getString("speed_source_country_language", null));
        // screenText lists views as #id "text", which is the form the checks below match.
        String screen = host.screenText();
        assertTrue(screen, screen.contains("#translation_source_textview \"Japanese\""));
        assertTrue(screen, screen.contains("#translation_to_textview \"English\""));
        assertTrue(screen, screen.contains("#translation_type_textview \"Google\""));
        assertTrue(screen, screen.contains("#speed_type_textview \"Youdao\""));
        // translation_type_textview appears twice, as "Google" on the Home page and "Phone audio"
        // on the Voice page, which shows that both tabs were laid out.
        assertTrue(screen, screen.contains("#translation_type_textview \"Phone audio\""));
    }

    @Test
    public void secondLaunchGoesStraightToMain() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        host.current().finish();
        // Relaunching in the same host keeps the stored consent, so no dialog is shown.
        host.launch();
        assertNull(host.find("ok_btn"));
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void leavingTheSplashBeforeItsPauseEndsOpensNothing() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        host.current().finish();
        host.settle();
        // Consent is already stored, so this splash would move on to Main once its pause ends.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Idling for five seconds runs any delayed post the splash left; no recorded start shows
        // that leaving early dropped it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void theBackSnackbarsExitActionLeavesTheApp() throws InterruptedException {
        AppHost host = new AppHost().launch().tap("ok_btn");
        Activity main = host.current();
        main.onBackPressed();
        // Lets the snackbar raised by the back press be shown before its action is looked up.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Thread.sleep(1100); // the app reads the wall clock: the back press is more than a second ago
        // The exit action is found by its string resource, so the test follows the app's wording.
        host.tapText(host.app.getString(R.string.exit_directly));
        assertTrue(main.isFinishing());
    }
}
