/*
 * Base OcrEngine whose language lookups work from whatever getSupportLanguage returns, so a
 * subclass that overrides that list gets index and LanguageVO resolution. getLanguage goes through
 * getLanguageVo, which goes through getLanguageIndex. recognizeDelegated forwards a request to the
 * engine TranslationManager finds for the source language and getFlag. It reports -3001 when this
 * engine is switched and -3002 when no engine is found.
 */
package ocr;

import android.content.Context;
import android.graphics.Bitmap;

import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;

import java.util.List;

public class DefaultOcrEngine implements OcrEngine {
    // When set, recognizeDelegated refuses to run
    public boolean disabled;

    @Override
    public void setSwitched(boolean switched) {
        // A switched-to engine does not delegate again: recognizeDelegated fails with -3001.
        disabled = switched;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void close() {

    }

    @Override
    public int getLanguageIndex(String language, boolean defaultIndex) {
        // With no language list the index is -1, which makes getLanguageVo return null. In this
        // class every call ends here, since getSupportLanguage returns null.
        if(getSupportLanguage() == null){
            return  -1;
        }
        LanguageVO languageVO = new LanguageVO(language, 0, "");
        // The match depends on LanguageVO.equals. The probe carries only the language key.
        int index = getSupportLanguage().indexOf(languageVO);
        // For a list [en, zh], an unknown "fr" gives -1, or 0 (en) when defaultIndex is true. With
        // defaultIndex true the list must not be empty, because 0 is returned without a size
        // check.
        if((index == -1 && defaultIndex)){
            index = 0;
        }
        return index;
    }

    @Override
    public LanguageVO getLanguageVo(String language, boolean defaultIndex) {
        int languageIndex = getLanguageIndex(language, defaultIndex);
        if(languageIndex == -1){
            return null;
        }
        return getSupportLanguage().get(languageIndex);
    }


    @Override
    public LanguageVO getLanguage(String language) {
        return getLanguageVo(language, true);
    }

    @Override
    public List<LanguageVO> getSupportLanguage() {
        return null;
    }

    @Override
    public void recognize(Bitmap bitmap, String from, String to, int type, int ocr, OcrCallback callback) {

    }

    // Hands the request to the engine registered for the source language and this engine's flag
    public void recognizeDelegated(Context context, final Bitmap bitmap, String from, String to, final int type, final int ocr, final OcrCallback callback) {
        if (disabled) {
            callback.onFail(-3001, "error:" + getFlag());
            return;
        }
        OcrEngine engine = TranslationManager.getInstance(context).findOcrEngine(from, getFlag());
        if (null != engine) {
            engine.recognize(bitmap,  from,  to, type, ocr, callback);
        } else {
            callback.onFail(-3002, "error:" + getFlag());
        }
    }

    @Override
    public int getFlag() {
        return 0;
    }
}
