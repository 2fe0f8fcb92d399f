/*
 * Translates plain text or a list of OCR fragments on the device through an ML Kit Translator
 * client, and reports each outcome to a TranslateCallback. translate sends list requests to
 * translateOcrList and everything else to translateText. Both first call updateLanguages, which
 * maps the requested countries to codes through findLanguage and rebuilds the client when the
 * language pair changes or no client exists. The client, sourceLang and targetLang are shared
 * mutable state. Every failure path closes the client, so the next request builds a fresh one.
 * downloadModel dereferences the client, so it needs rebuildTranslator or updateLanguages to have
 * run first.
 */
package app.translate.google;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;

import translator.BaseTranslator;
import translator.TranslateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OfflineTranslator extends BaseTranslator {

    /**
     * Used only to resolve string resources for the engine name and for failure messages.
     */
    private final Context context;

    /**
     * Language table, built lazily; it stays null until getSupportLanguage first runs.
     */
    private List<LanguageVO> languages;

    public OfflineTranslator(Context context) {
        super();
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getType() {
        // Fixed engine-type identifier returned to BaseTranslator callers; PlusTranslator returns
        // 32 for its own type.
        return 3;
    }

    /**
     * Live ML Kit client for the current sourceLang/targetLang pair; null before the first rebuild
     * and after close.
     */
    private Translator translator;

    /**
     * These are the codes the live client was built with; updateLanguages compares the newly
     * requested codes against them to decide whether a rebuild is needed.
     */
    private String sourceLang = "ja", targetLang = "zh";//默认源语言日语-目标中文

    @Override
    public void close() {
        // Nulling the field after closing matters, because updateLanguages rebuilds whenever the
        // client is null.
        if (translator != null) {
            translator.close();
            translator = null;
        }
    }

    @Override
    public void translate(BaseTranslateVO baseTranslateVO, TranslateCallback translateCallback) {
        // Without a callback there is nowhere to report the result, so the request is dropped
        // without any signal; a null request is dropped the same way.
        if (translateCallback == null) {
            return;
        }
        if (baseTranslateVO == null) {
            return;
        }

        // List requests are translated fragment by fragment with one task each; any other request
        // is translated as a single block of content.
        if (baseTranslateVO instanceof ListTranslateVO) {
            translateOcrList((ListTranslateVO) baseTranslateVO, translateCallback);
            return;
        }
        translateText(baseTranslateVO, translateCallback);
    }

    /**
     * Appends each fragment's source string followed by "   /   ", so a separator is also left at
     * the end: fragments "A" and "B" give "A   /   B   /   ", and an empty list gives an empty
     * string.
     */
    private String buildSourceText(List<OcrResultVO> ocrResultVOList) {
        StringBuilder builder = new StringBuilder();
        for (OcrResultVO ocr : ocrResultVOList) {
            builder.append(ocr.getSourceStr()).append("   /   ");
        }
        return builder.toString();
    }

    private void loadLanguages() {
        // Each entry pairs a display key, a string resource and the code passed to ML Kit; callers
        // receive the entries in this order.
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgaria, "bg"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "he"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Tagalog", R.string.language_Tagalog, "tl"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
    }

    @Override
    public List<LanguageVO> getSupportLanguage() {
        // Built on the first call and then cached, so later calls return the same list instance.
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }

    public void downloadModel(OnSuccessListener<Void> successListener, OnFailureListener errorListener) {
        // A default-built DownloadConditions sets no requirement such as Wi-Fi, so the download
        // may start on any connection.
        DownloadConditions condition = new DownloadConditions.Builder().build();
        // The success or failure listener receives the outcome of fetching the model for the pair
        // the current client was built with.
        translator.downloadModelIfNeeded(condition)
                .addOnSuccessListener(successListener)
                .addOnFailureListener(errorListener);
    }
    public void rebuildTranslator() {
        Logger.error("mSrcLanguage:" + sourceLang + "\tmDstLanguage:" + targetLang);
        TranslatorOptions options =
                new TranslatorOptions.Builder()
                        .setSourceLanguage(sourceLang)
                        .setTargetLanguage(targetLang)
                        .build();
        // The old client is closed before it is replaced so that its resources are released; the
        // new client uses the options just built from the current codes.
        if (translator != null) {
            translator.close();
            translator = null;
        }
        // For offline translation
        translator = Translation.getClient(options);
    }

    /**
     * An unknown source country becomes "auto" and an unknown target becomes an empty string. A
     * change on either side triggers a rebuild. For example, moving from ja→zh to en→zh changes
     * only the source but still rebuilds. The last null check covers the first call, and calls
     * made after close when the codes did not change.
     */
    public void updateLanguages(String fromCountry, String toCountry) {
        boolean isSrcChanged = false, isDstcChanged = false;
        LanguageVO srcLanguage = findLanguage(fromCountry, false);
        String srcCode = srcLanguage != null ? srcLanguage.getCode() : "auto";
        if (!srcCode.equals(sourceLang)) {
            isSrcChanged = true;
            sourceLang = srcCode;
        }

        LanguageVO dstLanguage = findLanguage(toCountry, false);
        String dstCode = dstLanguage != null ? dstLanguage.getCode() : "";
        if (!dstCode.equals(targetLang)) {
            isDstcChanged = true;
            targetLang = dstCode;
        }
        // The destination flag is reused to hold whether either side changed.
        isDstcChanged = isSrcChanged || isDstcChanged;
        if (isDstcChanged) {
            rebuildTranslator();
        }

        if (translator == null) {
            rebuildTranslator();
        }
    }

    public void translateText(BaseTranslateVO baseTranslateVO, TranslateCallback translateCallback) {
        try {
            updateLanguages(baseTranslateVO.getSourceCountry(), baseTranslateVO.getToCountry());
        } catch (IllegalArgumentException e) {
            close();
            translateCallback.onFail(-1, context.getString(R.string.tranlsate_type_google_offline) + context.getString(R.string.translation_result_error_change_type));
            return;
        }

        String ocrSource = baseTranslateVO.getContent();

        // The translation runs asynchronously: this method returns at once, and the callback fires
        // later from one of the listeners.
        translator.translate(ocrSource)
                .addOnSuccessListener(translatedText -> {
                    Logger.error("翻译成功:" + translatedText);
                    // An empty translation is treated as a failure, with the same code -1 message
                    // as the language error, and the client is closed so the next request rebuilds
                    // it.
                    if (TextUtils.isEmpty(translatedText)) {
                        translateCallback.onFail(-1, context.getString(R.string.tranlsate_type_google_offline) + context.getString(R.string.translation_result_error_change_type));
                        close();
                        return;
                    }
                    // The result is written into the request object itself, which is then handed
                    // back with flag false; the list path passes true instead.
                    baseTranslateVO.setTranslateResult(translatedText);
                    translateCallback.onSuccess(baseTranslateVO, false);
                })
                .addOnFailureListener(e -> {
                    e.printStackTrace();
                    Logger.error("翻译失败:" + e.getMessage());
                    // Task failures use code 7000 with the exception's message, and they close the
                    // client.
                    translateCallback.onFail(7000, e.getMessage());
                    close();
                });
    }

    public void translateOcrList(ListTranslateVO listTranslateVO, TranslateCallback translateCallback) {
        Logger.error("翻translate");
        try {
            updateLanguages(listTranslateVO.getSourceCountry(), listTranslateVO.getToCountry());
        } catch (IllegalArgumentException e) {
            close();
            translateCallback.onFail(-1, context.getString(R.string.tranlsate_type_google_offline) + context.getString(R.string.translation_result_error_change_type));
            return;
        }
        List<OcrResultVO> ocrResultVOList = listTranslateVO.getOcrResultVOList();

        // A null fragment list fails with -1. An empty list succeeds immediately with true, and
        // nothing is translated.
        if (ocrResultVOList == null) {
            translateCallback.onFail(-1, context.getString(R.string.tranlsate_type_google_offline) + context.getString(R.string.translation_result_error_change_type));
            return;
        }
        int ocrSize = ocrResultVOList.size();
        if (ocrSize == 0) {
            translateCallback.onSuccess(listTranslateVO, true);
            return;
        }
        // Every fragment gets its own concurrent task. These counters record how many tasks have
        // finished, and the listener that brings their sum to ocrSize sends the final report. For
        // example, with 3 fragments where tasks finish success, fail, success, the third listener
        // sees 2+1=3 and reports onSuccess.
        final AtomicInteger successFlag = new AtomicInteger();
        final AtomicInteger failFlag = new AtomicInteger();
        for (OcrResultVO ocr : ocrResultVOList) {
            translator.translate(ocr.getSourceStr())
                    .addOnSuccessListener(translatedText -> {
                        successFlag.getAndIncrement();

                        Logger.error("翻译成功:" + ocr.getSourceStr() + "\t" + translatedText + "\tindex:" + successFlag.get());
                        // Each translation is stored on its own fragment, so the list object
                        // carries all results back to the caller.
                        ocr.setDestStr(translatedText);

                        if (successFlag.get() + failFlag.get() == ocrSize) {
                            Logger.error("==== 处理完毕");
                            translateCallback.onSuccess(listTranslateVO, true);
                        }
                    })
                    .addOnFailureListener(e -> {
                        e.printStackTrace();
                        failFlag.getAndIncrement();

                        // The logged index is the success count, not this fragment's position in
                        // the list.
                        Logger.error("翻译失败:" + ocr.getSourceStr() + "\t" + e.getMessage() + "\tindex:" + successFlag.get());
                        if (successFlag.get() + failFlag.get() == ocrSize) {
                            Logger.error("==== 处理完毕");
                            // If the last task to finish is a failure, the whole list is reported
                            // as failed with that exception's message, even when earlier fragments
                            // succeeded and already hold their translations.
                            translateCallback.onFail(7000, e.getMessage());
                            close();
                        }
                    });
        }
    }
}
