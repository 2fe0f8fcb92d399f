/*
 * Robolectric tests of text translation through TranslationManager and of TranslatorSelector's
 * fallback chain. Outcome records a callback's result or failure, and await blocks until one of
 * them arrives. The expected Spanish comes from running the apertium command here, so every
 * engine's answer must match it exactly. The first test picks each engine in Home's picker and
 * translates plain text, two OCR blocks and an empty capture. The second walks the fallback
 * chain's exclusions and resting state. The third checks that empty text is answered at once.
 */
package com.mg.translation;

import static com.mg.subtitle.module.pop.Pickers.page;
import static com.mg.subtitle.module.pop.Pickers.search;
import static com.mg.subtitle.module.pop.Pickers.tapIn;
import static com.mg.subtitle.module.pop.Pickers.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.mg.base.KeyValueStore;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.module.pop.Pickers;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.TranslatorSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import translator.TranslateCallback;
import translator.Translator;

/** Text translation (TranslationManager, each engine of the picker, TranslatorSelector's fallback chain). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextTranslationTest {

    /** What a translation ended in: the result, or "fail <code> <message>". */
    private static final class Outcome implements TranslateCallback {
        /**
         * This is set by onSuccess. The isList flag is ignored, so single-text and block results
         * are told apart only by where the test reads them.
         */
        BaseTranslateVO vo;
        String failure;

        @Override
        public void onSuccess(BaseTranslateVO translateVO, boolean isList) {
            vo = translateVO;
        }

        @Override
        public void onFail(int code, String message) {
            failure = "fail " + code + " " + message;
        }

        Outcome await(AppHost host) {
            // The poll ends as soon as either field is set. Returning this lets a caller chain
            // straight to .failure or .vo.
            host.await(() -> vo != null || failure != null, 30);
            return this;
        }
    }

    private static String apertium(String english) throws IOException, InterruptedException {
        // start throws IOException if apertium cannot be run, so these tests need it installed for
        // the eng-spa pair.
        Process p = new ProcessBuilder("apertium", "-u", "eng-spa").start();
        p.getOutputStream().write(english.getBytes(StandardCharsets.UTF_8));
        // Closing stdin signals the end of input. Without it apertium waits for more text and
        // readAllBytes never returns.
        p.getOutputStream().close();
        // The output is read before waitFor so a full pipe cannot stall the process, and trim
        // drops the trailing newline.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return out;
    }

    private static List<OcrResultVO> blocks(String... texts) {
        List<OcrResultVO> list = new ArrayList<>();
        for (String t : texts) {
            OcrResultVO vo = new OcrResultVO();
            // Only the source text is set. translateOcrResults writes each block's result back
            // into the same object, in the same order as texts.
            vo.setSourceStr(t);
            list.add(vo);
        }
        return list;
    }

    /** Launched, agreed, signed in (keys stored), English -> Spanish picked on the Home tab. */
    private static AppHost englishToSpanish() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        Pickers.login(host);
        View home = page(host, false);
        tapIn(host, home, "main_source_view");
        // search filters by a partial name, and tapRow then picks the exact row.
        tapRow(search(host, "eng"), "English");
        tapIn(host, home, "main_to_view");
        tapRow(search(host, "span"), "Spanish");
        return host;
    }

    @Test
    public void eachPickedEngineTranslatesTheSubtitleFlowsRequests() throws Exception {
        AppHost host = englishToSpanish();
        KeyValueStore store = KeyValueStore.getInstance(host.app);
        // the fallback engines rest (as after a failure), so each engine must answer on its own
        store.putLong("MULTI_TRANSLATE_STATE", System.currentTimeMillis());
        store.putLong("AIBIT_TRANSLATE_STATE", System.currentTimeMillis());
        // These are the languages the pickers just stored, passed on as the subtitle flow passes
        // them. Each is null if its key is unset.
        String source = store.getString("source_country_language", null);
        String target = store.getString("translate_country_language", null);
        // This maps each picker label to the type getTranslatorType should report. The loop walks
        // a List because Map.of has no defined order.
        Map<String, Integer> engines = Map.of("Baidu", 1, "Youdao", 22, "Google offline", 3, "Google", 2);
        for (String engine : List.of("Baidu", "Youdao", "Google offline", "Google")) {
            // The engine picker is reopened from the Home page on each pass.
            tapIn(host, page(host, false), "main_translate_layout");
            tapRow(host, engine);
            TranslationManager manager = TranslationManager.getInstance(host.app);
            // The engine name is the assertion message, so a failure says which engine broke.
            assertEquals(engine, (int) engines.get(engine), manager.getTranslatorType());

            Outcome text = new Outcome();
            manager.translateText("The house is big", source, target, text);
            assertNull(engine, text.await(host).failure);
            assertEquals(engine, apertium("The house is big"), text.vo.getTranslateResult());

            List<OcrResultVO> blocks = blocks("Good morning", "The dog eats bread");
            Outcome list = new Outcome();
            // Here the result lands in the blocks' dest strings, not in the callback's vo.
            manager.translateOcrResults(null, source, target, 0, 0, blocks, list);
            assertNull(engine, list.await(host).failure);
            assertEquals(engine, apertium("Good morning"), blocks.get(0).getDestStr());
            assertEquals(engine, apertium("The dog eats bread"), blocks.get(1).getDestStr());

            // a capture in which OCR found no text still ends
            Outcome none = new Outcome();
            manager.translateOcrResults(null, source, target, 0, 0, new ArrayList<>(), none);
            // The failure text goes into the message, so an engine that fails on an empty list
            // reports why.
            assertNotNull(engine + " " + none.await(host).failure, none.vo);
        }
    }

    @Test
    public void fallbackChainTakesTheKeyedEnginesInOrder() throws Exception {
        AppHost host = new AppHost().launch().tap("ok_btn");
        // Before sign-in no engine has keys, and the chain yields null.
        assertNull("no keys before sign-in", TranslatorSelector.getFallbackTranslator(host.app, "English", "Spanish", new ArrayList<>()));
        Pickers.login(host);
        // With nothing excluded the chain starts at type 34. Excluding 34 gives 27, and excluding
        // both gives null, so for English→Spanish the chain holds exactly these two.
        assertEquals(34, TranslatorSelector.getFallbackTranslator(host.app, "English", "Spanish", new ArrayList<>()).getType());
        assertEquals(27, TranslatorSelector.getFallbackTranslator(host.app, "English", "Spanish", new ArrayList<>(List.of(34))).getType());
        assertNull(TranslatorSelector.getFallbackTranslator(host.app, "English", "Spanish", new ArrayList<>(List.of(34, 27))));
        // The chain returns null when no engine lists the target language.
        assertNull("no engine lists it", TranslatorSelector.getFallbackTranslator(host.app, "English", "Klingon", new ArrayList<>()));
        // Storing the current time under this key puts type 34 to rest, and with nothing excluded
        // the chain then skips to 27.
        KeyValueStore.getInstance(host.app).putLong("MULTI_TRANSLATE_STATE", System.currentTimeMillis());
        Translator resting = TranslatorSelector.getFallbackTranslator(host.app, "English", "Spanish", new ArrayList<>());
        assertEquals("type 34 rests for five minutes", 27, resting.getType());

        // Google (the default engine) hands OCR blocks to the chain's first engine
        List<OcrResultVO> blocks = blocks("Good morning", "The dog eats bread");
        Outcome list = new Outcome();
        // After sign-in no engine has been picked, so the manager uses its default engine. The
        // blocks are filled through the chain while type 34 is resting.
        TranslationManager.getInstance(host.app).translateOcrResults(null, "English", "Spanish", 0, 0, blocks, list);
        assertNull(list.await(host).failure);
        assertEquals(apertium("Good morning"), blocks.get(0).getDestStr());
        assertEquals(apertium("The dog eats bread"), blocks.get(1).getDestStr());
    }

    @Test
    public void emptyTextIsAnsweredWithoutARequest() {
        AppHost host = englishToSpanish();
        TranslationManager manager = TranslationManager.getInstance(host.app);
        Outcome empty = new Outcome();
        manager.translateText("", "English", "Spanish", empty);
        // No await is used, so the callback must have run inside translateText itself, with a vo
        // whose result is null.
        assertNotNull("answered at once, without a request", empty.vo);
        assertNull(empty.vo.getTranslateResult());
    }
}
