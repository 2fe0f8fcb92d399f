/*
 * Tests the language and engine bottom sheets of the main screen through the Pickers steps. Each
 * test agrees to privacy, takes the Home or Voice page with page(), opens a sheet by clicking a
 * view inside that page, then searches, taps rows or swaps. It checks both the KeyValueStore keys
 * and the page's labels. Home picks write source_country_language and translate_country_language.
 * Voice picks write the speed_ keys, where a language is stored as a region name such as "Spain
 * (Spanish)" while the page shows "Spanish".
 */
package com.mg.subtitle.module.pop;

import static com.mg.subtitle.module.pop.Pickers.page;
import static com.mg.subtitle.module.pop.Pickers.rows;
import static com.mg.subtitle.module.pop.Pickers.search;
import static com.mg.subtitle.module.pop.Pickers.tapIn;
import static com.mg.subtitle.module.pop.Pickers.tapRow;
import static com.mg.subtitle.module.pop.Pickers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mg.base.KeyValueStore;
import com.mg.subtitle.AppHost;
import com.mg.translation.TranslationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The language pickers of the Home and Voice tabs, and the engine pickers, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LanguageAndEnginePickersTest {

    /**
     * Reads the open language sheet's two header labels from the root of the window that holds its
     * search box, giving "source -> target"; it needs that sheet to be open.
     */
    private static String heads(AppHost host) {
        return Pickers.text(host, host.find("edittext").getRootView(), "source_textview") + " -> "
                + Pickers.text(host, host.find("edittext").getRootView(), "to_textview");
    }

    @Test
    public void homePickerSearchesPicksRemembersAndSwaps() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        KeyValueStore store = KeyValueStore.getInstance(host.app);
        View home = page(host, false);

        tapIn(host, home, "main_source_view");
        // The header starts from the seeded pair.
        assertEquals("Japanese -> English", heads(host));
        List<String> found = rows(search(host, "eng"));
        // The search filters the list and hides the "Recently used" section.
        assertTrue(found.toString(), found.contains("English") && !found.contains("Japanese") && !found.contains("Recently used"));
        tapRow(host, "English");
        // A missing search box means the sheet has closed.
        assertNull("picking closes the sheet", host.find("edittext"));
        tapIn(host, home, "main_to_view");
        // The upper-case query still finds Spanish, so the search ignores case.
        search(host, "SPAN");
        tapRow(host, "Spanish");
        assertEquals("English", store.getString("source_country_language", null));
        assertEquals("Spanish", store.getString("translate_country_language", null));
        assertEquals("English", text(host, home, "translation_source_textview"));
        assertEquals("Spanish", text(host, home, "translation_to_textview"));

        tapIn(host, home, "main_source_view");
        // rows() collects both textview and title_textview, so the section titles "Recently used"
        // and "All languages" come back among the names, with English as the one recent language.
        assertEquals(List.of("Recently used", "English", "All languages"), rows(host).subList(0, 3));
        // Swapping inside the open sheet updates its header and the store at once; the page labels
        // follow once the sheet is closed.
        host.tap("main_center_view");
        assertEquals("Spanish -> English", heads(host));
        assertEquals("Spanish", store.getString("source_country_language", null));
        assertEquals("English", store.getString("translate_country_language", null));
        host.tap("close_btn");
        assertEquals("Spanish", text(host, home, "translation_source_textview"));
        assertEquals("English", text(host, home, "translation_to_textview"));
    }

    @Test
    public void swapRefusesPairsTheEnginesCannotTake() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        KeyValueStore store = KeyValueStore.getInstance(host.app);
        View home = page(host, false);
        tapIn(host, home, "main_to_view");
        // This makes Amharic the target while the source is still Japanese.
        tapRow(search(host, "amhar"), "Amharic");
        tapIn(host, home, "main_source_view");
        host.tap("main_center_view");
        // The swap would make Amharic the source, which text recognition cannot read, so the swap
        // is refused with a toast and the store is left as it was.
        assertEquals("Text recognition does not support Amharic,please choose another recognition engine", ShadowToast.getTextOfLatestToast());
        assertEquals("Amharic", store.getString("translate_country_language", null));

        // Taps the header's target label inside the sheet that is still open, so the next row
        // picked becomes the target.
        host.tap("to_textview");
        tapRow(search(host, "span"), "Spanish");
        tapIn(host, home, "main_source_view");
        tapRow(search(host, "auto"), "Auto Detect (auto-detect)");
        // Picking Auto Detect as the source raises an information toast; the label shows the row's
        // full name.
        assertEquals("The language is detected automatically among Latin-script languages.", ShadowToast.getTextOfLatestToast());
        assertEquals("Auto Detect (auto-detect)", text(host, home, "translation_source_textview"));
        tapIn(host, home, "main_source_view");
        host.tap("main_center_view");
        // Swapping would make Auto the target, which translation refuses.
        assertEquals("Translation does not support Auto Detect,please choose another translation engine", ShadowToast.getTextOfLatestToast());
        // The store keeps "Auto" rather than the row's full name.
        assertEquals("Auto", store.getString("source_country_language", null));
        assertEquals("Spanish", store.getString("translate_country_language", null));
    }

    @Test
    public void voicePickerUsesTheSpeechLanguagesAndSwapsWithoutChecks() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        KeyValueStore store = KeyValueStore.getInstance(host.app);
        View voice = page(host, true);
        tapIn(host, voice, "main_source_view");
        tapRow(search(host, "eng"), "English");
        tapIn(host, voice, "main_to_view");
        List<String> found = rows(search(host, "spani"));
        // The speech list offers regional variants, and every match of "spani" starts with
        // "Spanish (".
        assertTrue(found.toString(), found.contains("Spanish (Spain)") && found.stream().allMatch(n -> n.startsWith("Spanish (")));
        tapRow(host, "Spanish (Spain)");
        assertEquals("English", store.getString("speed_source_country_language", null));
        assertEquals("Spain (Spanish)", store.getString("speed_translate_country_language", null));
        // Voice picks leave the Home tab's keys untouched.
        assertEquals("Japanese", store.getString("source_country_language", null));
        assertEquals("Spanish", text(host, voice, "translation_to_textview"));

        tapIn(host, voice, "main_to_view");
        host.tap("main_center_view");
        // The Voice swap exchanges the speed_ keys without raising a refusal toast.
        assertEquals("Spain (Spanish)", store.getString("speed_source_country_language", null));
        assertEquals("English", store.getString("speed_translate_country_language", null));
        host.tap("close_btn");
        assertEquals("Spanish", text(host, voice, "translation_source_textview"));
        assertEquals("English", text(host, voice, "translation_to_textview"));
    }

    @Test
    public void enginePickersSwitchTheTranslatorAndOfferTheOneRecognitionEngine() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        KeyValueStore store = KeyValueStore.getInstance(host.app);
        View home = page(host, false);
        tapIn(host, home, "main_to_view");
        tapRow(search(host, "amhar"), "Amharic");

        tapIn(host, home, "main_translate_layout");
        // The translation engine sheet lists four engines in this order.
        assertEquals(List.of("Google", "Google offline", "Baidu", "Youdao"), rows(host));
        tapRow(host, "Baidu");
        // Picking an engine closes the sheet.
        assertNull(host.find("recyclerView"));
        assertEquals(1, store.getInt("translate_type", 0));
        // The stored translate_type and TranslationManager's type agree after the pick.
        assertEquals(1, TranslationManager.getInstance(host.app).getTranslatorType());
        assertEquals("Baidu", text(host, home, "translation_type_textview"));
        // Baidu has no Amharic: the target moves to Baidu's first language
        assertEquals("Chinese", store.getString("translate_country_language", null));
        assertEquals("Chinese", text(host, home, "translation_to_textview"));

        assertEquals("Google OCR", text(host, home, "ocr_type_textview"));
        tapIn(host, home, "ocr_type_textview");
        assertEquals("Recognition engine", Pickers.text(host, host.find("recyclerView").getRootView(), "title_textview"));
        // The recognition sheet offers a single engine.
        assertEquals(List.of("Google OCR"), rows(host));
        tapRow(host, "Google OCR");
        // Tapping the engine already in use leaves the sheet open, so close_btn is what dismisses
        // it.
        assertNotNull("the engine in use is kept and the sheet stays", host.find("recyclerView"));
        host.tap("close_btn");
        assertNull(host.find("recyclerView"));
    }
}
