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
import android.widget.SeekBar;
import android.widget.TextView;

import com.mg.base.data.TranslateRepository;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.module.UserViewModel;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.R;
import com.mg.subtitle.module.UiSteps;
import com.mg.translation.floatview.CropResultView;
import com.mg.translation.service.CaptureService;
import com.mg.translation.utils.ScaleConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;

import account.AccountManager;

/** Job 6: the settings screens change the overlay style, auto-save, the voice captions and the floating button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    /** Main's style row opens the settings hub; then the screen with this title. */
    private static AppHost openSettings(AppHost host, int screen) {
        host.launch().tap("ok_btn").tap("main_result_layout");
        assertTrue(host.current() instanceof SettingsActivity);
        return UiSteps.tapText(host, host.app.getString(screen));
    }

    private static float sp(AppHost host, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, host.app.getResources().getDisplayMetrics());
    }

    private static TextView overlayText(AppHost host, View overlay) {
        return (TextView) UiSteps.find(host, overlay, "translation_result_translate_textview");
    }

    @Test
    public void subtitleStyleChangesTheOverlayShownAndTheNextOne() {
        AppHost host = openSettings(new AppHost(), R.string.setting_subtitle_translate_title_str);
        assertTrue(host.current() instanceof SubtitleSettingsActivity);
        CropResultView shown = (CropResultView) host.find("cropResultView");

        ((SeekBar) host.find("textsize_seekbar")).setProgress(22);
        ((SeekBar) host.find("apha_seekbar")).setProgress(0);
        host.settle();
        UiSteps.tapText(host, host.app.getString(R.string.result_clolor_green_str));
        // the chosen tile previews the overlay's text colour
        assertEquals(host.app.getColor(R.color.result_white_item), UiSteps.withText(host.find("recyclerview"),
                host.app.getString(R.string.result_clolor_green_str)).getCurrentTextColor());
        host.tap("setting_typeface_layout");
        UiSteps.tapText(host, "Serif");
        assertEquals("Serif", ((TextView) host.find("setting_typeface_textview")).getText().toString());

        CropResultView next = new CropResultView(host.app, "Hello", null, null);
        int green = host.app.getColor(R.color.result_green_item);
        for (View overlay : List.of(shown, next)) {
            assertEquals(sp(host, 22), overlayText(host, overlay).getTextSize(), 0.01f);
            assertEquals(Typeface.SERIF, overlayText(host, overlay).getTypeface());
            int background = ((ColorDrawable) ((View) overlayText(host, overlay).getParent()).getBackground()).getColor();
            assertEquals(Color.argb(255, Color.red(green), Color.green(green), Color.blue(green)), background);
        }
    }

    @Test
    public void autoSaveOffKeepsTranslationsOutOfTheHistory() {
        AppHost host = openSettings(new AppHost(), R.string.setting_subtitle_translate_title_str);
        CompoundButton autoSave = (CompoundButton) host.find("auto_save_view_switch");
        assertTrue(autoSave.isChecked());
        CaptureService capture = Robolectric.buildService(CaptureService.class).get();
        capture.observeClassId();
        host.settle();
        capture.saveTranslateResult("こんにちは", "Hello", "ja", "en");
        autoSave.performClick();
        capture.observeClassId();
        capture.saveTranslateResult("さようなら", "Goodbye", "ja", "en");
        host.settle();
        int[] counts = new int[2];
        TranslateRepository.getInstance(host.app).getClassifies(ScaleConstants.SCALE_STATE).observeForever(groups -> {
            counts[0] = groups.size();
            TranslateRepository.getInstance(host.app).getResults(ScaleConstants.SCALE_STATE, groups.get(0).get_id())
                    .observeForever(results -> counts[1] = results.size());
        });
        host.settle();
        assertEquals(1, counts[0]);
        assertEquals(1, counts[1]);
    }

    @Test
    public void voiceStyleHidesTheSourceLineAndTheOptionStrip() {
        AppHost host = openSettings(new AppHost(), R.string.speed_setting_str);
        assertTrue(host.current() instanceof VoiceSettingsActivity);
        View captions = host.find("speedcCropResultView");
        assertTrue(UiSteps.find(host, captions, "translation_result_source_textview").isShown());
        assertTrue(UiSteps.find(host, captions, "option_view").isShown());
        host.find("speed_source_switch").performClick();
        host.find("speed_option_switch").performClick();
        host.settle();
        assertFalse(UiSteps.find(host, captions, "translation_result_source_textview").isShown());
        assertFalse(UiSteps.find(host, captions, "option_view").isShown());
    }

    @Test
    public void floatingButtonSizeAndAlphaReachTheRunningButton() {
        AppHost host = new AppHost().allowOverlays();
        ServiceController<CaptureService> capture = Robolectric.buildService(CaptureService.class).create();
        openSettings(host, R.string.float_setting_str);
        assertTrue(host.current() instanceof SettingsFloatActivity);
        View button = null;
        for (View w : host.windows()) {
            if (w.getClass().getSimpleName().equals("FloatView")) {
                button = w;
            }
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        int full = host.app.getResources().getDimensionPixelOffset(R.dimen.float_width);
        assertEquals(full, params.width);
        assertEquals(1f, params.alpha, 0.01f);

        ((SeekBar) host.find("size_seek_bar")).setProgress(6);
        ((SeekBar) host.find("alpha_seek_bar")).setProgress(3);
        host.settle();
        params = (WindowManager.LayoutParams) button.getLayoutParams();
        assertEquals((int) (full * 0.6f), params.width);
        assertEquals(0.7f, params.alpha, 0.01f);

        host.find("auto_align_switch").performClick();
        assertFalse(host.find("auto_hide_switch").isEnabled());
        capture.destroy();
    }

    @Test
    public void cancellingTheAccountSignsOutAndHidesTheAccountRow() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        // signed in as the login screen does once WeChat answers (the sign-in SDK is a stand-in that cannot)
        new UserViewModel().loginWithThird("wx", "open-1", "union-1", "Tester", "").observeForever(r ->
                AccountManager.getInstance(host.app).saveLogin(r.getData()));
        host.settle();
        String userId = BasicApp.getInstance2().getPhoneUser().getId();
        String cancel = host.app.getString(R.string.setting_cancel_account_str);
        host.tap("main_result_layout");
        UiSteps.tapText(host, cancel).tap("comfirm_textview");
        assertEquals(null, BasicApp.getInstance2().getPhoneUser());
        assertFalse(AccountManager.getInstance(host.app).isLoggedIn());
        assertEquals(null, UiSteps.withText(host.current().getWindow().getDecorView(), cancel));
        // the server has forgotten the user: the same WeChat account signs up anew
        String[] again = {null};
        new UserViewModel().loginWithThird("wx", "open-1", "union-1", "Tester", "").observeForever(r -> again[0] = r.getData().getUser().getId());
        host.settle();
        assertTrue(again[0] != null && !again[0].equals(userId));
    }
}
