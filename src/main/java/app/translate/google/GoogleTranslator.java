/*
 * Adapts a remote translation service to the app's BaseTranslator contract. translate() checks the
 * configured API key, then sends list objects to translateOcr and everything else to
 * translateSingle. Both paths build a request through buildRequest or buildBatchRequest, which
 * look up the target language code with the inherited findLanguage, and then observe the reply
 * from the shared HttpTranslateClient. A null or unusable reply hands the whole job to
 * fallbackTranslate. Otherwise the first string of each returned entry is written back into the
 * input object before callback.onSuccess runs. The only mutable state is the languages list, which
 * is filled on the first getSupportLanguage call.
 */
package app.translate.google;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.MultiTranslateJsonReq;
import com.mg.translation.http.req.MultiTranslateReq;
import com.mg.translation.http.tranlsate.HttpTranslateClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.TranslatorSelector;

import translator.BaseTranslator;
import translator.TranslateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * google 翻译
 */
public class GoogleTranslator extends BaseTranslator {

    /**
     * Used for string resources, for reading the API key and as the context for every HTTP call.
     */
    private final Context context;
    /**
     * Stays null until getSupportLanguage first runs, then holds the table built by initLanguages.
     */
    private List<LanguageVO> languages;

    public GoogleTranslator(Context context) {
        this.context = context;
    }

    /**
     * Assigns a new list on each call rather than appending, so calling it twice cannot duplicate
     * entries. Each entry pairs an English name and a localized string resource with the code
     * placed in the request's target field.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Assamese", R.string.language_Assamese, "as"));
        languages.add(new LanguageVO("Aymara", R.string.language_Aymara, "ay"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Bambara", R.string.language_Bambara, "bm"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bhojpuri", R.string.language_Bhojpuri, "bho"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        // Chinese gets two entries with region-qualified codes, zh-CN here and zh-TW below, so the
        // two scripts can be chosen as separate targets.
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));

        languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "co"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Dhivehi", R.string.language_Dhivehi, "dv"));
        languages.add(new LanguageVO("Dogri", R.string.language_Dogri, "doi"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fy"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Guarani", R.string.language_Guarani, "gn"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "iw"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hmong", R.string.language_Hmong, "hmn"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Ilocano", R.string.language_Ilocano, "ilo"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jw"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageVO("Konkani", R.string.language_Konkani, "gom"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Krio", R.string.language_Krio, "kri"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new LanguageVO("Sorani", R.string.language_Sorani, "ckb"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Lingala", R.string.language_Lingala, "ln"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Luganda", R.string.language_Luganda, "lg"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Maithili", R.string.language_Maithili, "mai"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Meiteilon", R.string.language_Meiteilon, "mni-Mtei"));
        languages.add(new LanguageVO("Mizo", R.string.language_Mizo, "lus"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageVO("Oromo", R.string.language_Oromo, "om"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Quechua", R.string.language_Quechua, "qu"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Sanskrit", R.string.language_Sanskrit, "sa"));
        languages.add(new LanguageVO("Gaelic", R.string.language_Gaelic, "gd"));
        languages.add(new LanguageVO("Sepedi", R.string.language_Sepedi, "nso"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
        languages.add(new LanguageVO("Southern_Sotho", R.string.language_Southern_Sotho, "st"));
        languages.add(new LanguageVO("Shona", R.string.language_Shona, "sn"));
        languages.add(new LanguageVO("Sindhi", R.string.language_Sindhi, "sd"));
        languages.add(new LanguageVO("Sinhala", R.string.language_Sinhala, "si"));
        languages.add(new LanguageVO("Slovak", R.string.language_Slovak, "sk"));
        languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new LanguageVO("Somali", R.string.language_Somali, "so"));
        languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
        languages.add(new LanguageVO("Sundanese", R.string.language_Sundanese, "su"));
        languages.add(new LanguageVO("Swahili", R.string.language_Swahili, "sw"));
        languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Tigrinya", R.string.language_Tigrinya, "ti"));
        languages.add(new LanguageVO("Tsonga", R.string.language_Tsonga, "ts"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
        languages.add(new LanguageVO("Akan", R.string.language_Akan, "ak"));
        languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
        languages.add(new LanguageVO("Urdu", R.string.language_Urdu, "ur"));
        languages.add(new LanguageVO("Uyghur", R.string.language_Uyghur, "ug"));
        languages.add(new LanguageVO("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new LanguageVO("Welsh", R.string.language_Welsh, "cy"));
        languages.add(new LanguageVO("Xhosa", R.string.language_Xhosa, "xh"));
        languages.add(new LanguageVO("Yiddish", R.string.language_Yiddish, "yi"));
        languages.add(new LanguageVO("Yoruba", R.string.language_Yoruba, "yo"));
        languages.add(new LanguageVO("Zulu", R.string.language_Zulu, "zu"));
    }

    @Override
    public String getName() {
        // The display name comes from a string resource, so it follows the device locale.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getType() {
        // A fixed identifier that the rest of the app uses to tell this translator apart from the
        // others.
        return 34;
    }

    @Override
    public BaseReq buildRequest(String sourceStr, String sourceCountry, String toCountry) {
        // Only the target code and the text are set, and the text is sent whole, newlines
        // included.
        MultiTranslateReq request = new MultiTranslateReq();
        // If no table entry matches toCountry, setTo is skipped and the request leaves its target
        // at whatever default MultiTranslateReq has.
        LanguageVO languageVO = findLanguage(toCountry, false);
        if (languageVO != null) {
            request.setTo(languageVO.getCode());
        }

        request.setQ(sourceStr);
        return request;
    }

    @Override
    public void close() {

    }

    @Override
    public void translate(BaseTranslateVO baseTranslateVO, TranslateCallback callback) {
        // With a null callback or null input it returns without reporting anything, so callers get
        // neither success nor failure.
        if (callback == null || baseTranslateVO == null) {
            return;
        }
        // A key equal to this fixed literal is rejected before any request is built. The failure
        // reports code -99 with the key-error tip text.
        String key = TranslatorSelector.getAiRapidApiKey(context);
        if ("a7521".equals(key)) {
            callback.onFail(-99, context.getString(R.string.error_key_tips));
            return;
        }

        // Lists of OCR blocks take the batch path that maps each result back to its block. All
        // other inputs are treated as one piece of text.
        if (baseTranslateVO instanceof ListTranslateVO) {
            translateOcr((ListTranslateVO) baseTranslateVO, callback);
        } else {
            translateSingle(baseTranslateVO, callback);
        }
    }

    @Override
    public List<LanguageVO> getSupportLanguage() {
        // The table is built lazily on the first call. Later calls return the same list instance.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }


    /**
     * Unlike buildRequest, this sends a JSON list so that each string is translated as its own
     * item. The reply then holds one entry per input string, in the same order.
     */
    public BaseReq buildBatchRequest(List<String> sourceStrList, String toCountry) {
        MultiTranslateJsonReq request = new MultiTranslateJsonReq();
        LanguageVO languageVO = findLanguage(toCountry, false);
        if (languageVO != null) {
            request.setTo(languageVO.getCode());
        }

        request.setQ(sourceStrList);
        return request;
    }

    public void translateSingle(BaseTranslateVO baseTranslateVO, TranslateCallback callback) {
        // Empty or null content is reported as success at once. No request is made and the
        // translate result is left unchanged.
        if (TextUtils.isEmpty(baseTranslateVO.getContent())) {
            callback.onSuccess(baseTranslateVO, false);
            return;
        }

        // Splitting on newlines decides the path. "Hello" gives one element and a single request.
        // "Hello\nWorld" gives two elements and a batch request. Java's split drops trailing empty
        // strings, so "Hello\n" also gives one element, and the untrimmed content is then sent as
        // is.
        String[] destArr = baseTranslateVO.getContent().split("\n");
        List<String> destList = new ArrayList<>();
        Collections.addAll(destList, destArr);
        if (destList.size() == 1) {
            BaseReq req = buildRequest(baseTranslateVO.getContent(), baseTranslateVO.getSourceCountry(), baseTranslateVO.getToCountry());
            HttpTranslateClient.getInstance()
                    .multiTranslate(context, req)
                    .observeForever(result -> {
                        // This path treats only a null result as failure. An empty list yields an
                        // empty translation, which is still reported as success.
                        if (result == null) {
                            fallbackTranslate(context, baseTranslateVO, callback);
                        } else {
                            // Takes the first string of each entry and puts a newline after it.
                            // For example, [["Hola"],["Mundo"]] builds "Hola\nMundo\n", and trim
                            // removes the final newline.
                            StringBuilder destStr = new StringBuilder();
                            for (List<String> item : result) {
                                destStr.append(item.get(0));
                                destStr.append("\n");
                            }
                            baseTranslateVO.setTranslateResult(destStr.toString().trim());
                            // The false flag marks a plain-text result. translateOcr passes true
                            // for list results.
                            callback.onSuccess(baseTranslateVO, false);
                        }
                    });
        } else {
            BaseReq req = buildBatchRequest(destList, baseTranslateVO.getToCountry());
            HttpTranslateClient.getInstance()
                    .multiTranslateJson(context, req)
                    .observeForever(result -> {
                        // Unlike the single-request branch, an empty result also counts as failure
                        // here and goes to fallbackTranslate.
                        if (result == null || result.size() == 0) {
                            fallbackTranslate(context, baseTranslateVO, callback);
                        } else {
                            // Rejoining the per-line results with newlines rebuilds the original
                            // line layout, one translated line for each source line.
                            StringBuilder destStr = new StringBuilder();
                            for (List<String> item : result) {
                                destStr.append(item.get(0));
                                destStr.append("\n");
                            }
                            // trim also removes any whitespace at the start of the first line and
                            // the end of the last line, not just the trailing newline.
                            baseTranslateVO.setTranslateResult(destStr.toString().trim());
                            callback.onSuccess(baseTranslateVO, false);
                        }
                    });
        }
    }

    /**
     * The lock is held while the request is built and the observer registered. The observer body
     * may run after the method has returned.
     */
    public synchronized void translateOcr(ListTranslateVO listTranslateVO, TranslateCallback callback) {
        List<OcrResultVO> sourceList = listTranslateVO.getOcrResultVOList();
        // Yields one source string per OCR block in list order, so result index i can be written
        // back to block i.
        List<String> sourceStrList = TranslatorSelector.toSourceStringList(sourceList);
        BaseReq request = buildBatchRequest(sourceStrList, listTranslateVO.getToCountry());
        HttpTranslateClient.getInstance()
                .multiTranslateJson(context, request)
                .observeForever(result -> {
                   // A null reply leaves every block untouched and passes the whole list to
                   // fallbackTranslate.
                   if (result == null) {
                       fallbackTranslate(context, listTranslateVO, callback);
                   } else {
                       int count = result.size();
                       // Results are applied only when the counts match exactly. For example, 3
                       // blocks with 2 results go to fallbackTranslate and no block is changed,
                       // which avoids pairing a translation with the wrong block.
                       if (count == sourceList.size()) {
                           for (int i = 0; i < count; i++) {
                               OcrResultVO item = sourceList.get(i);
                               // Each block's destination string is the first string of its
                               // matching entry. The order of sourceList is relied on for this
                               // pairing.
                               item.setDestStr(result.get(i).get(0));
                           }
                           // The true flag marks a list result whose translations live in the OCR
                           // blocks rather than in a single result string.
                           callback.onSuccess(listTranslateVO, true);
                       } else {
                           fallbackTranslate(context, listTranslateVO, callback);
                       }
                   }
                });
    }
}
