package com.mg.translation.service;

import static com.mg.subtitle.module.pop.Pickers.page;
import static com.mg.subtitle.module.pop.Pickers.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mg.base.data.TranslateRepository;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.R;
import com.mg.subtitle.module.main.MainActivity;
import com.mg.subtitle.module.userinfo.login.LoginActivity;
import com.mg.subtitle.module.userinfo.vip.VipActivity;
import com.mg.subtitle.utils.SecretStore;
import com.mg.translation.utils.ScaleConstants;

import devicestandin.StandInScreen;
import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Subtitle translation from Home's start button: float button, region, OCR, translation, overlay, history, read-aloud, stop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubtitleTranslationTest {

    @Before
    public void resetServer() {
        LocalServer.reset();
        StandInScreen.show(null);
    }

    @Test
    public void helloWorldRegionIsTranslatedShownSavedReadAloudAndStopped() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        List<String> spoken = new ArrayList<>();
        List<byte[]> voices = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String url = dataSource(source);
            spoken.add(Uri.parse(url).getQueryParameter("q"));
            voices.add(fetch(url));
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
        AppHost host = startFloatingButton(loggedIn());

        // long press: the toolbar; its language popup picks English -> Spanish, its speech panel turns read-aloud on
        host.longPress("FloatView");
        host.tap("translation_source_textview");
        pickLanguage(host, "English");
        host.tap("translation_to_textview");
        pickLanguage(host, "Spanish");
        String toolbar = host.screenText();
        assertTrue(toolbar, toolbar.contains("#translation_source_textview \"English\""));
        assertTrue(toolbar, toolbar.contains("#translation_to_textview \"Spanish\""));
        host.settle().tap("speed_auto_view").tap("speed_auto_switch").tap("close_btn").tap("translation_setting_root_layout");
        assertNull(window(host, "TranslationSettingView"));

        long started = selectRegionShowing(host, "Hello world");
        assertEquals(host.app.getString(R.string.subtitle_stop_str), text(page(host, false), "subtitle_textview"));
        Rect region = host.screenBox();
        String spanish = apertium("Hello world");
        View overlay = window(host, "CropResultView");
        assertNotNull(host.screenText(), overlay);
        assertEquals(spanish, text(overlay, "translation_result_translate_textview"));
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(region.left, place.x);
        assertEquals(region.width(), place.width);
        int gap = region.top - (place.y + overlay.getHeight());
        assertTrue("just above " + region + ": " + place.y, gap >= 0 && gap < region.height());

        // read aloud: the platform engine has no voices here, so the online voice (espeak-ng on the server) plays it
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        host.await(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED, 30);
        assertEquals(List.of(spanish), spoken);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals("RIFF", new String(voices.get(0), 0, 4, StandardCharsets.US_ASCII));
        assertTrue(voices.get(0).length > 8000);

        // the next subtitle replaces the overlay's text
        host.showOnScreen("Good morning");
        String next = apertium("Good morning");
        for (int i = 0; i < 20 && !next.equals(text(overlay, "translation_result_translate_textview")); i++) {
            host.settle();
        }
        assertEquals(next, text(overlay, "translation_result_translate_textview"));

        // both are saved in one history group of the Room store, read back by a second opening of the database
        List<TranslateClassifyVO> groups = new ArrayList<>();
        List<TranslateResultVO> rows = new ArrayList<>();
        TranslateRepository reopened = new TranslateRepository(host.app);
        reopened.getClassifies(ScaleConstants.SCALE_STATE).observeForever(groups::addAll);
        host.settle();
        assertEquals(1, groups.size());
        reopened.getResults(ScaleConstants.SCALE_STATE, groups.get(0).get_id()).observeForever(rows::addAll);
        host.settle();
        assertEquals(2, rows.size());
        for (TranslateResultVO row : rows) {
            assertEquals("English", row.getFromCountry());
            assertEquals("Spanish", row.getToCountry());
            assertEquals(row.getFromContent().equals("Hello world") ? spanish : next, row.getToContent());
        }
        assertNotEquals(rows.get(0).getFromContent(), rows.get(1).getFromContent());

        // read-aloud switched off in the toolbar's speech panel: the speech engine stops
        host.longPress("FloatView").settle().tap("speed_auto_view").tap("speed_auto_switch");
        assertTrue(shadowOf(engine).isStopped());
        host.tap("close_btn").tap("translation_setting_root_layout");

        // tapping the button again stops: the overlay goes, the button stays, the time used is taken off the free time
        long before = System.currentTimeMillis();
        host.press("FloatView");
        long after = System.currentTimeMillis();
        assertNull(window(host, "CropResultView"));
        assertNotNull(window(host, "FloatView"));
        long used = 1200 - SecretStore.getInstance(host.app).getOcrTime();
        assertTrue(used + " s used", used >= (before - started) / 1000 - 1 && used <= (after - started) / 1000 + 1);

        // one tap on Home's button stops the service: the button goes and the label offers a start
        tapIn(host, page(host, false), "subtitle_start_btn");
        assertNull(window(host, "FloatView"));
        assertNull(host.service(CaptureService.class));
        assertEquals(host.app.getString(R.string.subtitle_start_str), text(page(host, false), "subtitle_textview"));
    }

    @Test
    public void startNeedsALoginAndAFreeUse() {
        AppHost host = new AppHost().launch().tap("ok_btn").tap("subtitle_start_btn");
        assertTrue(host.current() instanceof LoginActivity);
        host.current().finish();

        LocalServer.setNewUserGrants(0, 600);
        logIn(host.settle()).tap("subtitle_start_btn");
        String screen = host.screenText();
        assertTrue(screen, screen.contains("#tip_textview \"" + host.app.getString(R.string.translation_new_expire_tips) + "\""));
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.systemRequests().isEmpty());
        assertNull(host.service(CaptureService.class));
    }

    @Test
    public void overlayPermissionAndCaptureConsentAreAskedForAndARefusalStartsNothing() {
        AppHost host = loggedIn();
        host.tap("subtitle_start_btn").tap("open_btn");
        Intent settings = host.systemRequests().get(0);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + host.app.getPackageName(), settings.getDataString());
        host.answerOverlaySettings(true);

        // the app's notice on screen capture, then the system's consent, refused
        host.tap("open_btn").answerScreenCapture(false);
        assertEquals(host.app.getString(R.string.translation_load_permission_error_str), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MainActivity);
        assertNull(host.service(CaptureService.class));

        // the notice comes once: the next start goes straight to the consent
        host.tap("subtitle_start_btn").answerScreenCapture(true);
        assertNotNull(window(host, "FloatView"));
    }

    @Test
    public void failedTranslationOffersARetryUsedUpTimeOffersMembershipAndTheButtonCloses() throws Exception {
        AppHost host = startFloatingButton(loggedIn());

        // no engine here translates English into Japanese (Home's picker swaps the pair): the notice on the button offers a retry, which selects again
        tapIn(host, page(host, false), "main_source_view").tap("main_center_view").tap("close_btn");
        selectRegionShowing(host, "Hello world");
        View failed = window(host, "TranslationDialog");
        assertNotNull(host.screenText(), failed);
        assertEquals(host.app.getString(R.string.translation_result_error) + ":" + host.app.getString(R.string.translate_error_str) + "\t-1",
                text(failed, "title"));
        assertNull(window(host, "CropResultView"));
        failed.findViewById(id("btnAction")).performClick();
        host.settle();
        assertNull(window(host, "TranslationDialog"));
        host.tapText("Cancel");
        assertNull(window(host, "SelectLocationView"));

        // twenty free minutes used before: the button's tap shows the notice instead of the region selector
        SecretStore.getInstance(host.app).reduceOcrTime(1200);
        host.press("FloatView");
        assertNull(window(host, "SelectLocationView"));
        View notice = window(host, "TranslationDialog");
        assertEquals(host.app.getString(R.string.translation_new_expire_tips), text(notice, "title"));
        notice.findViewById(id("btnAction")).performClick();
        host.settle();
        assertNull(window(host, "TranslationDialog"));
        assertTrue(host.current() instanceof VipActivity);
        assertEquals(1, host.current().getIntent().getIntExtra("type", 0));

        // long press: the result style panel opens from the toolbar and closes
        host.longPress("FloatView").tap("result_setting");
        assertNull(window(host, "TranslationSettingView"));
        assertNotNull(window(host, "SpeedSettingView"));
        host.tap("close_btn");
        assertNull(window(host, "SpeedSettingView"));

        // dragged to the bottom the button closes and the service stops
        host.drag("FloatView", 300, 1250);
        assertNull(window(host, "FloatView"));
        assertNull(host.service(CaptureService.class));
    }

    // ---- a user's steps ----

    /** From the first start: agree, then log in with WeChat in the personal centre and come back to Home. */
    public static AppHost loggedIn() {
        return logIn(new AppHost().launch().tap("ok_btn"));
    }

    static AppHost logIn(AppHost host) {
        host.tap("userInfoView").tap("group_login").tap("privacy_check_box").tap("wx_textview");
        host.current().finish();
        return host.settle();
    }

    /** Home's start button, the app's screen-capture notice, the system's consent; then the first-run tip is dismissed. */
    public static AppHost startFloatingButton(AppHost host) {
        host.allowOverlays().tap("subtitle_start_btn").tap("open_btn").answerScreenCapture(true);
        return host.tap(window(host, "TranslationTipsView"));
    }

    /**
     * Starts a capture: the region selector comes up, the screen shows the text inside its box,
     * the user confirms. Returns the time the capture began.
     */
    public static long selectRegionShowing(AppHost host, String text) {
        host.showOnScreen(text).press("FloatView");
        assertNotNull(host.screenText(), window(host, "SelectLocationView"));
        host.tapText("Translate");
        long started = System.currentTimeMillis();
        host.await(() -> window(host, "CropResultView") != null || window(host, "TranslationDialog") != null, 60);
        return started;
    }

    static void pickLanguage(AppHost host, String name) {
        host.type("edittext", name);
        host.tap(AppHost.withText(window(host, "LanguageSelectPopup").findViewById(id("recyclerView")), name));
    }

    static View window(AppHost host, String className) {
        return host.window(className);
    }

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.mg.subtitle");
    }

    static String text(View root, String idName) {
        return ((TextView) root.findViewById(id(idName))).getText().toString();
    }

    // ---- outside the app ----

    static String apertium(String english) throws Exception {
        Process p = new ProcessBuilder("apertium", "-u", "eng-spa").start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(english.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream out = p.getInputStream()) {
            return new String(out.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    /** What the device's player loads from the address it is given. */
    static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    static String dataSource(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return (String) f.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
