package translator;

import android.content.Context;

import com.mg.base.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslatorSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the engines: language lookup by key and the hand-over to the next engine when a
 * request fails.
 */
public abstract class BaseTranslator implements Translator {

    @Override
    public LanguageVO findLanguage(String language, boolean resetIndex) {
        List<LanguageVO> languages = getSupportLanguage();
        if (languages == null || languages.isEmpty()) {
            return null;
        }
        int index = languages.indexOf(new LanguageVO(language, 0, ""));
        if (index == -1) {
            if (!resetIndex) {
                return null;
            }
            index = 0;
        }
        return languages.get(index);
    }

    /**
     * Engines without languages of their own report none, so every lookup fails.
     */
    @Override
    public List<LanguageVO> getSupportLanguage() {
        return new ArrayList<>();
    }

    /**
     * Web engines detect the source language themselves.
     */
    @Override
    public boolean supportsAutoDetect() {
        return true;
    }

    @Override
    public void close() {
    }

    /**
     * The request body an engine sends for one text; engines without a web request return null.
     */
    public BaseReq buildRequest(String text, String sourceCountry, String toCountry) {
        return null;
    }

    /**
     * Passes the request to the next engine of TranslatorSelector's fallback order. The engines
     * already tried are kept in the request's type list, so each is tried once; when none is left
     * the callback fails.
     */
    public void fallbackTranslate(Context context, BaseTranslateVO translateVO, TranslateCallback callback) {
        List<Integer> typeList = translateVO.getTypeList();
        if (typeList == null) {
            typeList = new ArrayList<>();
            translateVO.setTypeList(typeList);
        }
        if (!typeList.contains(getType())) {
            typeList.add(getType());
        }
        Translator next = TranslatorSelector.getFallbackTranslator(context, translateVO.getSourceCountry(), translateVO.getToCountry(), typeList);
        if (next == null || typeList.contains(next.getType())) {
            callback.onFail(-1, context.getString(R.string.translate_error_str));
            return;
        }
        next.translate(translateVO, callback);
    }

    /**
     * The text to send: a list request sends its blocks one per line.
     */
    protected String sourceText(BaseTranslateVO translateVO) {
        if (translateVO instanceof ListTranslateVO) {
            return TranslatorSelector.joinSourceStrings(((ListTranslateVO) translateVO).getOcrResultVOList(), "\n");
        }
        return translateVO.getContent();
    }

    /**
     * Hands a whole-text answer to the callback. A list request takes one answer line per block;
     * a null answer or a line count that does not match goes to fallbackTranslate.
     */
    protected void deliver(Context context, BaseTranslateVO translateVO, String result, TranslateCallback callback) {
        if (result == null) {
            fallbackTranslate(context, translateVO, callback);
            return;
        }
        if (translateVO instanceof ListTranslateVO) {
            List<OcrResultVO> list = ((ListTranslateVO) translateVO).getOcrResultVOList();
            String[] lines = result.split("\n");
            if (lines.length != list.size()) {
                fallbackTranslate(context, translateVO, callback);
                return;
            }
            for (int i = 0; i < lines.length; i++) {
                list.get(i).setDestStr(lines[i].trim());
            }
            callback.onSuccess(translateVO, true);
        } else {
            translateVO.setTranslateResult(result.trim());
            callback.onSuccess(translateVO, false);
        }
    }
}
