/*
 * Drives the settings screens through AppHost under Robolectric and checks that each choice
 * reaches the view it governs: the subtitle overlay's preview and a live capture window, the voice
 * caption preview, and the running floating button's window parameters. Each test starts from Main
 * and opens the settings hub through openSettings. It then works controls by view id and reads
 * back views, layout parameters or the history repository. The subtitle test depends on order: the
 * styles are set first, both settings screens are closed, and only then is a capture started, so
 * the new overlay is built with them.
 */
package com.mg.subtitle.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mg.base.data.TranslateRepository;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.R;
import com.mg.subtitle.module.UiSteps;
import com.mg.translation.service.SubtitleTranslationTest;
import com.mg.translation.utils.ScaleConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The settings screens change the overlay style, auto-save, the voice captions and the floating button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    /** From Main: the style row opens the settings hub; then the screen with this title. */
    private static AppHost openSettings(AppHost host, int screen) {
        // Reaching the hub by the result row assumes Main is in front; the instanceof check fails
        // fast if the tap led elsewhere, before tapText looks for the screen's title.
        host.tap("main_result_layout");
        assertTrue(host.current() instanceof SettingsActivity);
        return host.tapText(host.app.getString(screen));
    }

    /**
     * Converts sp to pixels with the display metrics of the configured xhdpi screen, density 2, so
     * at the default font scale 22 sp gives 44 px, the size the overlay text is compared with.
     */
    private static float sp(AppHost host, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, host.app.getResources().getDisplayMetrics());
    }

    /**
     * The preview and the capture window hold the translated text under the same id, so one lookup
     * serves either.
     */
    private static TextView overlayText(AppHost host, View overlay) {
        return (TextView) UiSteps.find(host, overlay, "translation_result_translate_textview");
    }

    @Test
    public void subtitleStyleAndAutoSaveReachThePreviewAndARealCapture() {
        AppHost host = openSettings(SubtitleTranslationTest.loggedIn(), R.string.setting_subtitle_translate_title_str);
        assertTrue(host.current() instanceof SubtitleSettingsActivity);
        View preview = host.find("cropResultView");

        // Sets text size progress to 22 and alpha progress to 0; the checks below expect the size
        // as 22 sp and a background alpha of 255, so progress 0 here means fully opaque.
        host.seek("textsize_seekbar", 22).seek("apha_seekbar", 0);
        host.tapText(host.app.getString(R.string.result_clolor_green_str));
        // the chosen tile previews the overlay's text colour
        assertEquals(host.app.getColor(R.color.result_white_item), AppHost.withText(host.find("recyclerview"),
                host.app.getString(R.string.result_clolor_green_str)).getCurrentTextColor());
        host.tap("setting_typeface_layout").tapText("Serif");
        assertEquals("Serif", ((TextView) host.find("setting_typeface_textview")).getText().toString());
        // Auto-save starts on, and the tap turns it off, so the capture below must save nothing.
        CompoundButton autoSave = (CompoundButton) host.find("auto_save_view_switch");
        assertTrue(autoSave.isChecked());
        host.tap("auto_save_view_switch");
        assertFalse(autoSave.isChecked());

        // a capture from Home's start button: its overlay has the style, and nothing reaches the history
        host.current().finish();
        // The first finish closes the subtitle settings screen and this one, after settle, closes
        // the hub, leaving Home in front for the start button.
        host.settle().current().finish();
        SubtitleTranslationTest.selectRegionShowing(SubtitleTranslationTest.startFloatingButton(host.settle()), "Hello world");
        int green = host.app.getColor(R.color.result_green_item);
        // The preview view kept from the closed settings screen and the capture's own window are
        // checked alike, so the style is proven both where it was chosen and in a newly built
        // overlay.
        for (View overlay : List.of(preview, host.window("CropResultView"))) {
            assertEquals(sp(host, 22), overlayText(host, overlay).getTextSize(), 0.01f);
            assertEquals(Typeface.SERIF, overlayText(host, overlay).getTypeface());
            // The overlay text's parent carries the background as a ColorDrawable, and its colour
            // must be green's red, green and blue at alpha 255.
            int background = ((ColorDrawable) ((View) overlayText(host, overlay).getParent()).getBackground()).getColor();
            assertEquals(Color.argb(255, Color.red(green), Color.green(green), Color.blue(green)), background);
        }
        // A one-slot array lets the observer lambdas add to a shared count; each group of the
        // subtitle mode registers a second observer that adds its row count.
        int[] saved = {0};
        TranslateRepository history = TranslateRepository.getInstance(host.app);
        history.getClassifies(ScaleConstants.SCALE_STATE).observeForever(groups -> groups.forEach(group ->
                history.getResults(ScaleConstants.SCALE_STATE, group.get_id()).observeForever(rows -> saved[0] += rows.size())));
        // settle lets the LiveData queries deliver before the total is read; with auto-save off it
        // must stay 0.
        host.settle();
        assertEquals(0, saved[0]);
    }

    @Test
    public void voiceStyleHidesTheSourceLineAndTheOptionStrip() {
        // This test opens the voice settings without logging in, unlike the other two.
        AppHost host = openSettings(new AppHost().launch().tap("ok_btn"), R.string.speed_setting_str);
        assertTrue(host.current() instanceof VoiceSettingsActivity);
        View captions = host.find("speedcCropResultView");
        assertTrue(UiSteps.find(host, captions, "translation_result_source_textview").isShown());
        assertTrue(UiSteps.find(host, captions, "option_view").isShown());
        // Each switch toggles one part of the caption preview, and both parts are shown before the
        // taps.
        host.tap("speed_source_switch").tap("speed_option_switch");
        assertFalse(UiSteps.find(host, captions, "translation_result_source_textview").isShown());
        assertFalse(UiSteps.find(host, captions, "option_view").isShown());
    }

    @Test
    public void floatingButtonSizeAndAlphaReachTheRunningButton() {
        // The floating button is started first, so its window exists while its settings are
        // changed.
        AppHost host = SubtitleTranslationTest.startFloatingButton(SubtitleTranslationTest.loggedIn());
        openSettings(host, R.string.float_setting_str);
        assertTrue(host.current() instanceof SettingsFloatActivity);
        // The button lives in its own window, and its WindowManager.LayoutParams carry the size
        // and alpha that the seek bars change.
        View button = host.window("FloatView");
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        int full = host.app.getResources().getDimensionPixelOffset(R.dimen.float_width);
        assertEquals(full, params.width);
        assertEquals(1f, params.alpha, 0.01f);

        // Size progress 6 is expected to give six tenths of float_width truncated to int (a 100 px
        // width would give 60), and alpha progress 3 an alpha of 0.7; the params are read again
        // after the seeks.
        host.seek("size_seek_bar", 6).seek("alpha_seek_bar", 3);
        params = (WindowManager.LayoutParams) button.getLayoutParams();
        assertEquals((int) (full * 0.6f), params.width);
        assertEquals(0.7f, params.alpha, 0.01f);

        // Tapping auto align is expected to leave the auto hide switch disabled.
        host.tap("auto_align_switch");
        assertFalse(host.find("auto_hide_switch").isEnabled());
    }
}
