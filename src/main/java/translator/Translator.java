package translator;

import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;

import java.util.List;

/**
 * A text translation engine. Engines are created by type id through {@link TranslatorFactory}.
 */
public interface Translator {

    String getName();

    /**
     * The engine's type id, the one TranslatorFactory creates it for.
     */
    int getType();

    /**
     * The entry whose key is language; with resetIndex an unknown language gives the first entry.
     * Null when nothing matches.
     */
    LanguageVO findLanguage(String language, boolean resetIndex);

    List<LanguageVO> getSupportLanguage();

    /**
     * Whether the engine accepts the source language "Auto".
     */
    boolean supportsAutoDetect();

    /**
     * Ends in exactly one callback call. A ListTranslateVO is translated item by item into each
     * OcrResultVO and reported with onSuccess(vo, true).
     */
    void translate(BaseTranslateVO translateVO, TranslateCallback callback);

    void close();
}
