/*
 * Drives the app under Robolectric through AppHost: each test launches on the Voice tab, picks
 * languages, audio source and speech engine, starts voice translation, and checks captions, saved
 * history, the recorder's audio source and stopping. Expected translations come from running
 * apertium on the recognised text, so the checks hold for whatever the recogniser heard. Caption
 * rows come from VoiceSteps.captions oldest first, so the newest row is the last one. The @After
 * method stops both voice services, because a test can end with either one running.
 */
package com.mg.translation.speed;

import static com.mg.subtitle.module.pop.Pickers.page;
import static com.mg.subtitle.module.pop.Pickers.search;
import static com.mg.subtitle.module.pop.Pickers.tapIn;
import static com.mg.translation.speed.VoiceSteps.apertium;
import static com.mg.translation.speed.VoiceSteps.captions;
import static com.mg.translation.speed.VoiceSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;

import com.mg.base.KeyValueStore;
import com.mg.base.vo.TranslateResultVO;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.module.main.MainActivity;
import com.mg.subtitle.module.pop.Pickers;
import com.mg.subtitle.module.userinfo.login.LoginActivity;
import com.mg.translation.R;
import com.mg.translation.service.MicrophoneSpeedVoiceService;
import com.mg.translation.service.SpeedVoiceService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Voice translation from the Voice tab: login, microphone permission, source, speech engine, captions, history, stop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceTranslationTest {
    private AppHost host;

    /** The app after the privacy dialog, on the Voice tab; the recorders hear "hello world". */
    private AppHost onVoiceTab() throws Exception {
        // The recorders' audio is given to hear before launch, and ok_btn is tapped before
        // anything else on screen.
        host = new AppHost().hear("hello world").launch().tap("ok_btn");
        // Returns the host as well as storing it, so tests can chain it, as in
        // Pickers.login(onVoiceTab()).
        return host.tapText("Voice");
    }

    /** The user closes voice translation, so no session records on into the next test. */
    @After
    public void stopVoiceTranslation() {
        // Skips cleanup when no app was launched.
        if (host != null) {
            // Both services are stopped because the test's chosen source decides which one runs:
            // Microphone starts MicrophoneSpeedVoiceService, Phone audio starts SpeedVoiceService.
            host.app.stopService(new Intent(host.app, SpeedVoiceService.class));
            host.app.stopService(new Intent(host.app, MicrophoneSpeedVoiceService.class));
            // Lets the stop work finish before the next test's launch.
            host.settle();
        }
    }

    /** English into Spanish (Spain), with the Voice tab's language pickers. */
    private static void englishToSpanish(AppHost host) {
        View voice = page(host, true);
        // tapIn opens the picker from the Voice page and search filters it; tapRow then taps in
        // the topmost app window, which is the picker sheet.
        search(tapIn(host, voice, "main_source_view"), "English");
        tapRow(host, "English");
        search(tapIn(host, voice, "main_to_view"), "Spanish");
        // The exact row "Spanish (Spain)" is tapped, not merely the search text.
        tapRow(host, "Spanish (Spain)");
    }

    /** The user answers the system's microphone permission request of the activity in front. */
    private static void answerMicrophone(AppHost host, boolean allow) {
        // Checks that the pending request is RECORD_AUDIO before answering, so a request for some
        // other permission fails here and is not granted by mistake.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(host.current()).getLastRequestedPermission().requestedPermissions[0]);
        host.answerPermission(allow);
    }

    /** Starts a session with the floating button and waits for a caption row more than before. */
    private static String[] caption(AppHost host, boolean translated) {
        // Rows from earlier sessions stay in the caption window, so the wait counts from here. For
        // example, with one Baidu row already shown, it waits for a second row.
        int before = captions(host).size();
        host.press("iv_capture");
        // When translated is set, the newest row also needs a translation. collect gives "" while
        // the translation view is hidden. The && only calls last after a new row exists.
        host.await(() -> captions(host).size() > before && (!translated || !last(host)[1].isEmpty()), 60);
        // Checked again after the wait, so a run where no row came fails with this message.
        assertTrue("a caption came", captions(host).size() > before);
        return last(host);
    }

    /**
     * Throws on an empty caption list; callers use it only once a row exists.
     */
    private static String[] last(AppHost host) {
        List<String[]> rows = captions(host);
        return rows.get(rows.size() - 1);
    }

    @Test
    public void microphoneCaptionIsTranslatedSavedAndStopped() throws Exception {
        onVoiceTab();
        View voice = page(host, true);
        tapIn(host, voice, "voice_start_btn");
        // Starting without a user opens LoginActivity; ticking privacy_check_box and tapping
        // wx_textview logs in and returns to MainActivity.
        assertTrue("starting needs a user", host.current() instanceof LoginActivity);
        host.tap("privacy_check_box").tap("wx_textview");
        assertTrue(host.current() instanceof MainActivity);

        englishToSpanish(host);
        tapRow(tapIn(host, voice, "main_type_view"), "Microphone");
        // Overlay permission is granted before starting, since the captions and the floating
        // button are windows over other apps.
        host.allowOverlays();
        tapIn(host, voice, "voice_start_btn");
        answerMicrophone(host, true);
        // With the Microphone source, only the microphone service runs after the permission is
        // granted.
        assertNotNull("the microphone source's service", host.service(MicrophoneSpeedVoiceService.class));
        assertNull(host.service(SpeedVoiceService.class));

        // A history snapshot taken before the session, so rows left by earlier sessions can be
        // removed by _id below.
        List<TranslateResultVO> before = VoiceSteps.history(host);
        String[] caption = caption(host, true);
        // The microphone source records from VOICE_RECOGNITION; the phone audio test expects
        // REMOTE_SUBMIX.
        assertEquals(MediaRecorder.AudioSource.VOICE_RECOGNITION, host.lastAudioSource);
        assertEquals(host.app.getString(R.string.speed_stop_str), Pickers.text(host, voice, "voice_textview"));
        assertFalse("pocketsphinx heard something", caption[0].isEmpty());
        assertEquals(apertium("eng-spa", caption[0]), caption[1]);

        List<TranslateResultVO> history = VoiceSteps.history(host);
        // Drops every row whose _id was already there, leaving only this session's rows.
        history.removeIf(r -> before.stream().anyMatch(b -> b.get_id().equals(r.get_id())));
        assertEquals("one history row", 1, history.size());
        TranslateResultVO row = history.get(0);
        assertEquals(caption[0], row.getFromContent());
        assertEquals(caption[1], row.getToContent());
        assertEquals("English", row.getFromCountry());
        // History writes the target as "Spain (Spanish)", while the picker row reads "Spanish
        // (Spain)".
        assertEquals("Spain (Spanish)", row.getToCountry());

        // Pressing the floating button during a session stops it.
        host.press("iv_capture");
        assertTrue("the captions close", captions(host).isEmpty());
        // Recorder reads are sampled after the stop and again after settle. An equal count shows
        // no read happened once the session ended.
        int reads = host.recorderReads.get();
        host.settle();
        assertEquals("recording stopped", reads, host.recorderReads.get());
        // Stopping from the floating button keeps the button; stopping from the tab's button
        // removes it.
        assertNotNull("the floating button stays", host.find("iv_capture"));
    }

    @Test
    public void phoneAudioNeedsTheScreenCaptureConsent() throws Exception {
        Pickers.login(onVoiceTab());
        englishToSpanish(host);
        host.allowOverlays();
        View voice = page(host, true);

        tapIn(host, voice, "voice_start_btn");
        // The phone audio source also asks for the microphone first, then opens the screen capture
        // consent through open_btn.
        answerMicrophone(host, true);
        host.tap("open_btn").answerScreenCapture(false);
        // Refusing the consent shows this toast and starts no service.
        assertEquals(host.app.getString(R.string.translation_load_permission_error_str), ShadowToast.getTextOfLatestToast());
        assertNull(host.service(SpeedVoiceService.class));

        // The second start is answered with the screen capture consent only, because the
        // microphone permission is already granted.
        tapIn(host, voice, "voice_start_btn").answerScreenCapture(true);
        assertNotNull("the phone audio source's service", host.service(SpeedVoiceService.class));
        String[] caption = caption(host, true);
        assertEquals("phone audio is captured", MediaRecorder.AudioSource.REMOTE_SUBMIX, host.lastAudioSource);
        assertEquals(apertium("eng-spa", caption[0]), caption[1]);

        // the tab's button stops the running session with one tap
        assertEquals(host.app.getString(R.string.speed_stop_str), Pickers.text(host, voice, "voice_textview"));
        tapIn(host, voice, "voice_start_btn");
        assertNull(host.service(SpeedVoiceService.class));
        assertTrue("the captions close", captions(host).isEmpty());
        assertNull("the floating button goes", host.find("iv_capture"));
        assertEquals(host.app.getString(R.string.speed_start_str), Pickers.text(host, voice, "voice_textview"));
    }

    @Test
    public void everySpeechEngineAndSourceSwitch() throws Exception {
        Pickers.login(onVoiceTab());
        KeyValueStore store = KeyValueStore.getInstance(host.app);
        View voice = page(host, true);
        englishToSpanish(host);
        tapRow(tapIn(host, voice, "main_type_view"), "Microphone");
        host.allowOverlays();

        tapRow(tapIn(host, voice, "main_speed_layout"), "Baidu");
        // Picking Baidu saves the target language under speed_translate_country_language as
        // "Spanish".
        assertEquals("Spanish", store.getString("speed_translate_country_language", null));
        tapIn(host, voice, "voice_start_btn");
        answerMicrophone(host, true);
        String[] baidu = caption(host, true);
        assertEquals(apertium("eng-spa", baidu[0]), baidu[1]);

        // switching the engine ends the session; the Google engine only recognises, on its own languages
        tapRow(tapIn(host, voice, "main_speed_layout"), "Google");
        // Changing the engine ends the running session, so the caption window empties.
        assertTrue(captions(host).isEmpty());
        search(tapIn(host, voice, "main_to_view"), "Spanish");
        tapRow(host, "Spanish (Spain)");
        // Passing false waits only for recognised source text, since this engine gives no
        // translation.
        assertFalse("the Google engine's recognition", caption(host, false)[0].isEmpty());

        // on-device recognition is for the app's other packages only: its time is used up here
        tapRow(tapIn(host, voice, "main_speed_layout"), "Offline recognition");
        int reads = host.recorderReads.get();
        // With no time left, pressing the button shows expire_no_time_tips in the topmost window
        // and reads nothing from a recorder.
        host.press("iv_capture");
        assertNotNull(AppHost.withText(host.windows().get(host.windows().size() - 1), host.app.getString(R.string.expire_no_time_tips)));
        assertEquals("nothing recorded", reads, host.recorderReads.get());

        tapRow(tapIn(host, voice, "main_type_view"), "Phone audio");
        // Changing the source to Phone audio stops the microphone service.
        assertNull("switching the source stops the microphone service", host.service(MicrophoneSpeedVoiceService.class));
    }

    @Test
    public void refusedMicrophonePermissionShowsItsToast() throws Exception {
        Pickers.login(onVoiceTab());
        host.allowOverlays();
        tapIn(host, page(host, true), "voice_start_btn");
        answerMicrophone(host, false);
        // A refused microphone permission shows this toast, stays on MainActivity and starts no
        // service.
        assertEquals(host.app.getString(R.string.translation_load_record_permission_error_str), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MainActivity);
        assertNull(host.service(SpeedVoiceService.class));
    }
}
