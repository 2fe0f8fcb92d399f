/*
 * Holds one OCR engine, one translator and one speech-to-text control, chosen from stored
 * settings, and sends recognition and translation requests to them. loadConfig reads the stored
 * type ids, builds the lists of selectable types and then creates the three engines through their
 * factories. reload closes everything with release and runs loadConfig again. recognizeText checks
 * the source and target languages before passing a bitmap to the current OCR engine or to a cached
 * backup engine. translateText and translateOcrResults run account and native-library checks, then
 * use either a fallback list translator or the current translator.
 */
package com.mg.translation;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.projection.MediaProjection;
import android.text.TextUtils;

import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.speed.base.ISpeedControl;
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.speed.base.SpeedFactory;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.TranslatorSelector;

import ocr.OcrCallback;
import ocr.OcrEngine;
import ocr.OcrEngineFactory;

import translator.TranslateCallback;
import translator.Translator;
import translator.TranslatorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A single shared instance is exposed through getInstance, and its engine fields are replaced in
 * place on reload rather than by building a new object.
 */
public class TranslationManager {
    private final Context context;
    private static TranslationManager instance;

    private List<OcrTypeVO> ocrTypes;
    private List<TranslateTypeVO> translateTypes;
    private List<TranslateTypeVO> alternateTranslateTypes;
    private List<SpeedTypeVO> speedTypes;
    /**
     * The primary OCR engine is always created with ocrType, which loadConfig forces to 2 whatever
     * value is stored.
     */
    private OcrEngine ocrEngine;
    private Translator translator;
    private ISpeedControl speedControl;

    private int ocrType;
    private int translateType;
    private int speedType;

    /**
     * This second OCR engine is created on demand by getBackupEngine for source languages whose
     * type is 8 or 9. ocrEngineBackupType records which of the two it is, so a request for the
     * other type replaces it.
     */
    private OcrEngine ocrEngineBackup;
    private int ocrEngineBackupType;

    private TranslationManager(Context context) {
        this.context = context;
        loadConfig();
    }

    private void loadConfig() {
        // This stored value is read but then overwritten further down, so only the translate and
        // speed types really come from storage.
        ocrType = KeyValueStore.getInstance(context).getInt("ocr_type", 2);
        translateType = KeyValueStore.getInstance(context).getInt("translate_type", 2);
        // The default speech type is 1 for one specific package and 3 for all others. It is
        // written into the shared static SpeedConstant.SPEED_DEFAULT_FLAG before being used as the
        // fallback for the stored value.
        if (context.getPackageName().equals("com.mg.subtitle.google")) {
            SpeedConstant.SPEED_DEFAULT_FLAG = 1;
        } else {
            SpeedConstant.SPEED_DEFAULT_FLAG = 3;
        }
        speedType = KeyValueStore.getInstance(context).getInt("speed_type", SpeedConstant.SPEED_DEFAULT_FLAG);

        // Stored speech engine 6 is migrated to engine 7
        if (speedType == 6) {
            speedType = 7;
            // The migrated value is written back, so the next load reads 7 directly and does not
            // log again.
            KeyValueStore.getInstance(context).putInt("speed_type", speedType);
            Logger.info("MangoAnalyzerTranslator", "已将语音识别引擎从WhisperKit迁移到WhisperCpp");
        }

        // OCR type 2 is the only entry initOcrTypes offers, so the engine and the type list stay
        // consistent.
        ocrType = 2;
        // The type lists are built before the engines, because lookups such as getSpeedTypeById
        // rely on them once loading finishes.
        initOcrTypes();
        initTranslateTypes();
        initSpeedTypes();

        ocrEngine = OcrEngineFactory.create(context, ocrType);
        // A null backup makes the first type-8 or type-9 request create a fresh engine. On reload
        // the previous backup has already been closed by release.
        ocrEngineBackup = null;
        translator = TranslatorFactory.create(context, translateType);
        speedControl = SpeedFactory.createSpeed(context, speedType);
    }

    private void initOcrTypes() {
        ocrTypes = new ArrayList<>();
        ocrTypes.add(new OcrTypeVO(2, context.getString(R.string.ocr_type_google)));
    }

    private void initSpeedTypes() {
        speedTypes = new ArrayList<>();

        if (context.getPackageName().equals("com.mg.subtitle.google")) {
            // This package offers only speech types 1 and 3, and the last constructor argument is
            // true only for type 1.
            speedTypes.add(new SpeedTypeVO(1
                    , context.getString(R.string.speed_mode_changyong_str),
                    context.getString(R.string.speed_mode_changyong_content_str), true));
            speedTypes.add(new SpeedTypeVO(3
                    , context.getString(R.string.speed_mode_jingzhun_str),
                    context.getString(R.string.speed_mode_jingzhun_content_str), false));

        } else {

            // This package gets four entries, each with a description string, in the order 4, 2,
            // 3, 1.
            if (context.getPackageName().equals("com.subtitle.voice")) {
                speedTypes.add(new SpeedTypeVO(4
                        , context.getString(R.string.name_googe_str),
                        context.getString(R.string.speed_mode_content_str_1), false));
                speedTypes.add(new SpeedTypeVO(2
                        , context.getString(R.string.name_baidu_str),
                        context.getString(R.string.speed_mode_content_str_2), false));

                speedTypes.add(new SpeedTypeVO(3
                        , context.getString(R.string.name_youdao_str),
                        context.getString(R.string.speed_mode_jingzhun_content_str), false));

                speedTypes.add(new SpeedTypeVO(1
                        , context.getString(R.string.task_free_tips_str),
                        context.getString(R.string.speed_mode_changyong_content_str), false));
            } else {

                // Every other package gets types 4, 2 and 3. Type 1 is added only while VIP mode
                // is enabled, so the size of this list can change between loads.
                speedTypes.add(new SpeedTypeVO(4
                        , context.getString(R.string.name_googe_str), true));
                speedTypes.add(new SpeedTypeVO(2
                        , context.getString(R.string.name_baidu_str), true));
                speedTypes.add(new SpeedTypeVO(3
                        , context.getString(R.string.name_youdao_str), true));
                if (TranslatorSelector.isVipModeEnabled()) {
                    speedTypes.add(new SpeedTypeVO(1
                            , context.getString(R.string.speed_type_vosk), false));
                }
            }
        }
    }

    private void initTranslateTypes() {
        translateTypes = new ArrayList<>();
        // Both lists hold the ids 2, 3, 1 and 22 in the same order, so an index taken from one
        // points to the same engine in the other. The alternate list uses fixed Chinese labels
        // instead of string resources.
        translateTypes.add(new TranslateTypeVO(2, context.getString(R.string.name_googe_str), R.mipmap.goo));
        translateTypes.add(new TranslateTypeVO(3, context.getString(R.string.name_googe_offline_str), R.mipmap.goo));
        translateTypes.add(new TranslateTypeVO(1, context.getString(R.string.name_baidu_str), R.mipmap.baidu));
        translateTypes.add(new TranslateTypeVO(22, context.getString(R.string.name_youdao_str), R.mipmap.youdao));

        alternateTranslateTypes = new ArrayList<>();
        alternateTranslateTypes.add(new TranslateTypeVO(2, "G-通用翻译", R.mipmap.goo));
        alternateTranslateTypes.add(new TranslateTypeVO(3, "G-离线翻译", R.mipmap.goo));
        alternateTranslateTypes.add(new TranslateTypeVO(1, "B-常用翻译", R.mipmap.baidu));
        alternateTranslateTypes.add(new TranslateTypeVO(22, "Y-小众翻译", R.mipmap.youdao));
    }

    /**
     * The context from the first call is kept for the life of the instance. Later calls return
     * that instance and ignore their argument.
     */
    public static TranslationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TranslationManager(context);
        }
        return instance;
    }

    public void reload() {
        // release closes the engines but leaves the fields set, and loadConfig then replaces every
        // one of them.
        release();
        loadConfig();
    }

    public void speechToText(String ocrLanguageStr, String translateLanguage, MediaProjection mediaProjection, SpeedListener callback) {
        // The call goes straight to the current speech control with no account or language checks.
        speedControl.speedToText(ocrLanguageStr, translateLanguage, mediaProjection, callback);
    }

    public void recognizeText(Bitmap bitmap, String lang, String translateLanguage, int x, int y, OcrCallback callback) {
        // A null callback ends the call silently, since there is nowhere to report a failure.
        if (callback == null) {
            return;
        }
        // The checks run in a fixed order, each reporting its own code: missing channel gives
        // -701, an unknown source language gives -100, and an unknown target gives -301 or -100.
        if (AppHelper2.isChannelEmpty(context)) {
            callback.onFail(-701, context.getString(R.string.service_sign_error_str));
            return;
        }
        LanguageVO vo = ocrEngine.getLanguage(lang);
        if (vo == null) {
            callback.onFail(-100, "error");
            return;
        }
        //校验目标语言
        LanguageVO to = translator.findLanguage(translateLanguage, false);

        if (to == null) {
            // Translator type 21 gets a dedicated tips message instead of the generic error.
            if (translator.getType() == 21) {
                callback.onFail(-301, context.getString(R.string.translate_vip_tips_support_str));
            } else {
                callback.onFail(-100, "error");
            }
            return;
        }
        // When the source language maps to engine 8 or 9 and the current engine is a different
        // one, an engine of that type is kept in ocrEngineBackup and reused. It is not stored in
        // ocrEngine.
        if (vo.getType() == 8 && ocrEngine.getFlag() != 8) {
            // For example, with primary flag 2, a type-8 language creates a flag-8 backup and
            // reuses it for later requests. A following type-9 language closes that backup and
            // creates a flag-9 one.
            getBackupEngine(8).recognize(bitmap, lang, translateLanguage, x, y, callback);
        } else if (vo.getType() == 9 && ocrEngine.getFlag() != 9) {
            Logger.error("===使用youdao");
            getBackupEngine(9).recognize(bitmap, lang, translateLanguage, x, y, callback);
        } else {
            ocrEngine.recognize(bitmap, lang, translateLanguage, x, y, callback);

        }
    }

    /**
     * Keeps at most one backup engine. A call with the cached flag returns it as it is, while a
     * different flag closes the old engine before creating and recording the new one.
     */
    private OcrEngine getBackupEngine(int flag) {
        if (ocrEngineBackup == null || ocrEngineBackupType != flag) {
            if (ocrEngineBackup != null) {
                ocrEngineBackup.close();
            }
            ocrEngineBackup = OcrEngineFactory.create(context, flag);
            ocrEngineBackupType = flag;
        }
        return ocrEngineBackup;
    }

    public void translateOcrResults(Bitmap bitmap, String sourceLang, String targetLang, int statusCode, int type, List<OcrResultVO> resultList, TranslateCallback translationCallback) {
        // The callback is used without a null check, unlike recognizeText. The failure codes are
        // -702 for a missing channel and -705 for a native library that is not ready.
        if (AppHelper2.isChannelEmpty(context)) {
            translationCallback.onFail(-702, context.getString(R.string.service_sign_error_str));
            return;
        }

        if (!TranslatorSelector.isNativeLibReady(context)) {
            translationCallback.onFail(-705, context.getString(R.string.error_key_tips));
            return;
        }

        // Outside VIP mode, each OCR result's source text has a fixed Chinese term replaced by
        // ***. The result objects are changed in place.
        if (!TranslatorSelector.isVipModeEnabled()) {
            if (null != resultList) {
                for (OcrResultVO vo : resultList) {
                    if (vo.getSourceStr().contains("习近平")) {
                        vo.setSourceStr(vo.getSourceStr().replace("习近平", "***"));
                    }
                }
            }
        }

        // A non-empty list with translator type 2 goes to the fallback translator when one is
        // returned. A null or empty list, or any other translator type, goes to the current
        // translator unchanged.
        if (null != resultList && !resultList.isEmpty()) {
            if (translator.getType() == 2) {
                ListTranslateVO vo = new ListTranslateVO(resultList, sourceLang, targetLang);
                Translator list = TranslatorSelector.getFallbackTranslator(context, sourceLang, targetLang, new ArrayList<>());
                if (null != list) {
                    list.translate(vo, translationCallback);
                    return;
                }
            }
        }
        translator.translate(new ListTranslateVO(resultList, sourceLang, targetLang), translationCallback);
    }

    public void translateText(String text, String sourceLang, String targetLang, TranslateCallback translationCallback) {
        // Null or empty text succeeds at once with the text echoed back and false as the second
        // argument, so no engine is called.
        if (TextUtils.isEmpty(text)) {
            translationCallback.onSuccess(new BaseTranslateVO(text, sourceLang, targetLang), false);
            return;
        }
        // Both failures here report -701, whereas translateOcrResults uses -702 and -705 for the
        // same two checks.
        if (AppHelper2.isChannelEmpty(context)) {
            translationCallback.onFail(-701, context.getString(R.string.service_sign_error_str));
            return;
        }

        if (!TranslatorSelector.isNativeLibReady(context)) {
            Logger.error(" bd translate   不能使用");
            translationCallback.onFail(-701, context.getString(R.string.service_sign_error_str));
            return;
        }

        // Outside VIP mode, trimmed text that is exactly the term or one of its two leading
        // prefixes returns *** directly. Text that only contains the term is trimmed and the term
        // replaced, and any other text keeps its whitespace.
        if (!TranslatorSelector.isVipModeEnabled() && text != null) {
            String temp = text.trim();
            if (temp.equals("习") || temp.equals("习近") || temp.equals("习近平")) {
                BaseTranslateVO vo = new BaseTranslateVO(text, sourceLang, targetLang);
                vo.setTranslateResult("***");
                translationCallback.onSuccess(vo, false);
                return;
            } else if (temp.contains("习近平")) {
                text = temp.replace("习近平", "***");
            }
        }

        // String.split drops trailing empty strings. So "a\nb" gives two lines, "a\n\nb" gives
        // three including an empty one, and "a\n" gives one, which then goes down the single-line
        // path with its newline.
        String[] linesArr = text.split("\n");

        if (linesArr.length > 1) {
            List<OcrResultVO> resultList = new ArrayList<>();
            // Each line becomes an OcrResultVO holding only its source text, so multi-line input
            // follows the same list path as OCR results.
            for (String line : linesArr) {
                OcrResultVO ocrResultVO = new OcrResultVO();
                ocrResultVO.setSourceStr(line);
                resultList.add(ocrResultVO);
            }

            if (translator.getType() == 2) {
                ListTranslateVO vo = new ListTranslateVO(resultList, sourceLang, targetLang);
                Translator list = TranslatorSelector.getFallbackTranslator(context, sourceLang, targetLang, new ArrayList<>());
                if (null != list) {
                    list.translate(vo, translationCallback);
                    return;
                }
            }
            translator.translate(new ListTranslateVO(resultList, sourceLang, targetLang), translationCallback);
        } else {
            translator.translate(new BaseTranslateVO(text, sourceLang, targetLang), translationCallback);
        }


    }

    /**
     * The four components are closed independently, and null checks let this run before loading
     * finishes or twice in a row.
     */
    public void release() {
        Logger.error("==关闭识别");
        if (ocrEngine != null) {
            ocrEngine.close();
        }
        if (translator != null) {
            translator.close();
        }
        if (speedControl != null) {
            speedControl.close();
        }
        if (ocrEngineBackup != null) {
            ocrEngineBackup.close();
        }
    }

    /**
     * Searches the OCR types for an engine other than the given flag whose entry for lang has a
     * type different from flag. It returns that engine marked as switched, and the caller then
     * owns it and must close it.
     */
    public OcrEngine findOcrEngine(String lang, int flag) {
        if (this.ocrTypes == null) {
            return null;
        }
        boolean find = false;
        // The probe is matched through indexOf, so only the fields that LanguageVO equality
        // compares matter here.
        LanguageVO vo = new LanguageVO(lang, 0, "");
        OcrEngine engine = null;
        for (OcrTypeVO item : this.ocrTypes) {
            // Each engine created in an earlier pass is closed before the next one is made, so at
            // most one stays open.
            if (engine != null) {
                engine.close();
            }
            engine = OcrEngineFactory.create(context, item.getFlag());
            if (engine.getSupportLanguage() == null || engine.getFlag() == flag) {
                continue;
            }
            int index = engine.getSupportLanguage().indexOf(vo);
            if (index == -1) {
                continue;
            }
            LanguageVO ltemp = engine.getSupportLanguage().get(index);
            if (ltemp == null) {
                continue;
            }
            if (ltemp.getType() != flag) {
                find = true;
                engine.setSwitched(true);
                break;
            }
        }
        // When nothing matches, the last engine created is closed and null is returned, so the
        // caller never receives an unusable engine.
        if (!find) {
            if (engine != null) {
                engine.close();
            }
            return null;
        }

        return engine;
    }

    public TranslateTypeVO getAlternateTranslateType(int type) {
        if (null == alternateTranslateTypes || alternateTranslateTypes.size() == 0) {
            return null;
        }
        // The lookup works by id through TranslateTypeVO equality. An unknown id, such as 99,
        // returns the first entry, which has id 2.
        TranslateTypeVO vo = new TranslateTypeVO(type, "", -1);
        int index = alternateTranslateTypes.indexOf(vo);
        if (index == -1) {
            index = 0;
        }
        vo = alternateTranslateTypes.get(index);
        return vo;
    }

    public ISpeedControl getSpeedControl() {
        return speedControl;
    }

    public int getOcrLanguageIndex(String lang, boolean resetIndex) {
        return ocrEngine.getLanguageIndex(lang, resetIndex);
    }

    public LanguageVO getOcrLanguage(String lang) {
        return ocrEngine.getLanguage(lang);
    }

    public LanguageVO getOcrLanguageVo(String lang, boolean willReset) {
        return ocrEngine.getLanguageVo(lang, willReset);
    }

    public List<LanguageVO> getOcrSupportLanguages() {
        return ocrEngine.getSupportLanguage();
    }

    public List<OcrTypeVO> getOcrTypes() {
        return ocrTypes;
    }

    // Translation related methods
    public LanguageVO getTranslateLanguage(String lang) {
        return translator.findLanguage(lang, true);
    }


    public List<LanguageVO> getTranslateSupportLanguages() {
        return translator.getSupportLanguage();
    }

    public List<TranslateTypeVO> getTranslateTypes() {
        return translateTypes;
    }

    public List<TranslateTypeVO> getTranslateTypesByFlag(Boolean flag) {

        // flag is unboxed here, so a null Boolean throws NullPointerException. true selects the
        // labelled alternate list.
        if (flag) {
            return alternateTranslateTypes;

        } else {
            return translateTypes;
        }
    }

    public int getTranslatorType() {
        return translator.getType();
    }

    public int getTranslateTypeIndex(int translateType) {
        if (null == translateTypes || translateTypes.size() == 0) {
            return 0;
        }
        // An unknown id also returns 0, so a result of 0 does not tell the first entry apart from
        // a failed lookup.
        TranslateTypeVO vo = new TranslateTypeVO(translateType, "", -1);
        int index = translateTypes.indexOf(vo);
        if (index == -1) {
            index = 0;
        }
        return index;
    }

    public TranslateTypeVO getTranslateTypeById(int translateType) {
        if (null == translateTypes || translateTypes.size() == 0) {
            return null;
        }
        // An unknown id falls back to the first entry, so this returns null only when the list is
        // missing or empty.
        TranslateTypeVO vo = new TranslateTypeVO(translateType, "", -1);
        int index = translateTypes.indexOf(vo);
        if (index == -1) {
            index = 0;
        }
        vo = translateTypes.get(index);
        return vo;
    }

    public OcrTypeVO getOcrTypeById(int ocrType) {
        if (null == ocrTypes || ocrTypes.size() == 0) {
            return null;
        }
        // ocrTypes holds only type 2, so any id resolves to that entry.
        OcrTypeVO vo = new OcrTypeVO(ocrType, "");
        int index = ocrTypes.indexOf(vo);
        if (index == -1) {
            index = 0;
        }
        vo = ocrTypes.get(index);
        return vo;
    }

    public int getOcrTypeIndex(int ocrType) {
        if (null == ocrTypes || ocrTypes.size() == 0) {
            return 0;
        }
        OcrTypeVO vo = new OcrTypeVO(ocrType, "");
        // Like getTranslateTypeIndex, this maps an unknown id to 0.
        int index = ocrTypes.indexOf(vo);
        if (index == -1) {
            index = 0;
        }
        return index;
    }

    public int getSpeedLanguageIndex(String lang, boolean resetIndex) {
        return speedControl.getIndexByTranslateLanguage(lang, resetIndex);
    }

    public LanguageVO getSpeedLanguage(String lang) {
        // Unlike getSpeedLanguageVo, this always passes true for the reset argument.
        return speedControl.getLanguageVo(lang, true);
    }

    public LanguageVO getSpeedLanguageVo(String lang, boolean willReset) {
        return speedControl.getLanguageVo(lang, willReset);
    }

    public List<LanguageVO> getSpeedSupportLanguages() {
        return speedControl.getSupportLanguage();
    }

    public LanguageVO getCurrentLanguage(String lang, boolean willReset) {
        // Speech types 2 and 3 take languages from the speech control, and every other type uses
        // the translator's language list.
        if (speedType == 2 || speedType == 3) {
            return speedControl.getLanguageVo(lang, willReset);
        } else {
            return translator.findLanguage(lang, willReset);
        }
    }

    public List<LanguageVO> getCurrentSupportLanguages() {
        if (speedType == 2 || speedType == 3) {
            return speedControl.getSupportLanguage();
        } else {
            return translator.getSupportLanguage();
        }
    }

    public SpeedTypeVO getSpeedTypeById(int speedType) {
        if (null == speedTypes || speedTypes.isEmpty()) {
            return null;
        }
        // An id missing from the list, such as 1 when VIP mode was off at load time, returns the
        // first entry instead.
        SpeedTypeVO vo = new SpeedTypeVO(speedType, "");
        int index = speedTypes.indexOf(vo);
        if (index == -1) {
            index = 0;
        }
        vo = speedTypes.get(index);
        return vo;
    }

    public List<SpeedTypeVO> getSpeedTypes() {
        return speedTypes;
    }

    public int getLanguageIndex(String lang, boolean resetIndex) {
        // The translator's list is used without a null check. Without resetIndex an unknown
        // language returns -1, and with it the result becomes 0.
        List<LanguageVO> list = getTranslateSupportLanguages();
        int index = -1;

        LanguageVO vo = new LanguageVO(lang, 0, "");
        index = list.indexOf(vo);

        if (resetIndex) {
            if (index == -1) {
                index = 0;
            }
        }
        return index;
    }

}
