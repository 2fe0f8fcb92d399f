/*
 * Translates single text requests through an HTTP service and routes list requests straight to the
 * inherited fallbackTranslate. translate first checks the stored key, then dispatches the request.
 * translateWithServer builds the request with buildRequest, sends it through HttpTranslateClient,
 * and observes the returned LiveData. It copies the server's translation into the request on
 * success, or hands the request to fallbackTranslate on any other outcome. The class keeps no
 * client or connection between calls, only the lazily built language table, so close has nothing
 * to release.
 */
package app.translate.google;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.mg.base.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.PlusTranslateReq;
import com.mg.translation.http.tranlsate.HttpTranslateClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.translate.vo.PlusTranslateResult;
import com.mg.translation.utils.TranslatorSelector;

import translator.BaseTranslator;
import translator.TranslateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 谷歌翻译
 */
public class PlusTranslator extends BaseTranslator {

    /**
     * Used for string resources, for reading the stored key, and as the context passed to
     * HttpTranslateClient and fallbackTranslate.
     */
    private final Context context;

    /**
     * Language table, built lazily; it stays null until getSupportLanguage first runs.
     */
    private List<LanguageVO> languages;

    public PlusTranslator(Context context) {
        super();
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getType() {
        // Fixed engine-type identifier; the on-device OfflineTranslator returns 3.
        return 32;
    }

    @Override
    public void close() {

    }

    @Override
    public BaseReq buildRequest(String ocrSource, String fromCountry, String toCountry) {
        PlusTranslateReq req = new PlusTranslateReq();
        LanguageVO dstLanguage = findLanguage(toCountry, false);
        if (dstLanguage != null) {
            req.setTarget(dstLanguage.getCode());
        }
        req.setText(ocrSource);
        return req;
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

        // The key is read again on each call. When it equals the fixed value below, the request is
        // refused with code -99 and the key-tips message before any translation or fallback runs.
        String secretKey = TranslatorSelector.getPlusSecretKey(this.context);
        if ("a7521".equals(secretKey)) {
            translateCallback.onFail(-99, this.context.getString(R.string.error_key_tips));
            return;
        }
        // List requests never reach the HTTP path here; they go directly to the inherited fallback
        // with the same context and callback.
        if (baseTranslateVO instanceof ListTranslateVO) {
            fallbackTranslate(this.context, baseTranslateVO, translateCallback);
            return;
        }

        translateWithServer(baseTranslateVO, translateCallback);
    }

    /**
     * Codes follow the server's scheme, which differs from the on-device table in places. Chinese
     * is "zh-CN" with a separate "zh-TW", Hebrew is "iw" rather than "he", and some codes have
     * three letters, such as "ceb" and "haw". buildRequest sends the code of whichever entry
     * findLanguage returns, so editing a code here changes what goes on the wire.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new LanguageVO("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new LanguageVO("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new LanguageVO("Amharic", R.string.language_Amharic, "am"));
        languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new LanguageVO("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new LanguageVO("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new LanguageVO("Basque ", R.string.language_Basque, "eu"));
        languages.add(new LanguageVO("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new LanguageVO("Bengali", R.string.language_Bengali, "bn"));
        languages.add(new LanguageVO("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new LanguageVO("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new LanguageVO("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new LanguageVO("Corsican", R.string.language_Corsican, "co"));
        languages.add(new LanguageVO("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
        languages.add(new LanguageVO("Danish", R.string.language_Danish, "da"));
        languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new LanguageVO("English", R.string.language_English, "en"));
        languages.add(new LanguageVO("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "et"));
        languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new LanguageVO("French", R.string.language_French, "fr"));
        languages.add(new LanguageVO("Frisian", R.string.language_Frisian, "fy"));
        languages.add(new LanguageVO("Galician", R.string.language_Galician, "gl"));
        languages.add(new LanguageVO("Georgian", R.string.language_Georgian, "ka"));
        languages.add(new LanguageVO("German", R.string.language_German, "de"));
        languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
        languages.add(new LanguageVO("Gujarati", R.string.language_Gujarati, "gu"));
        languages.add(new LanguageVO("Haitian", R.string.language_Haitian, "ht"));
        languages.add(new LanguageVO("Hausa", R.string.language_Hausa, "ha"));
        languages.add(new LanguageVO("Hawaiian", R.string.language_Hawaiian, "haw"));
        languages.add(new LanguageVO("Hebrew", R.string.language_Hebrew, "iw"));
        languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
        languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new LanguageVO("Icelandic", R.string.language_Icelandic, "is"));
        languages.add(new LanguageVO("Igbo", R.string.language_Igbo, "ig"));
        languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new LanguageVO("irish", R.string.language_Irish, "ga"));
        languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
        languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new LanguageVO("Javanese", R.string.language_Javanese, "jv"));
        languages.add(new LanguageVO("Kannada", R.string.language_Kannada, "kn"));
        languages.add(new LanguageVO("Kazakh", R.string.language_Kazakh, "kk"));
        languages.add(new LanguageVO("Khmer", R.string.language_Khmer, "km"));
        languages.add(new LanguageVO("Kinyarwanda", R.string.language_Kinyarwanda, "rw"));
        languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
        languages.add(new LanguageVO("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new LanguageVO("Kyrgyz", R.string.language_Kyrgyz, "ky"));
        languages.add(new LanguageVO("Lao", R.string.language_Lao, "lo"));
        languages.add(new LanguageVO("Latin", R.string.language_Latin, "la"));
        languages.add(new LanguageVO("Latvian", R.string.language_Latvian, "lv"));
        languages.add(new LanguageVO("Lithuanian", R.string.language_Lithuanian, "lt"));
        languages.add(new LanguageVO("Luxembourgish", R.string.language_Luxembourgish, "lb"));
        languages.add(new LanguageVO("Macedonian", R.string.language_Macedonian, "mk"));
        languages.add(new LanguageVO("Malagasy", R.string.language_Malagasy, "mg"));
        languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
        languages.add(new LanguageVO("Malayalam", R.string.language_Malayalam, "ml"));
        languages.add(new LanguageVO("Maltese", R.string.language_Maltese, "mt"));
        languages.add(new LanguageVO("Maori", R.string.language_Maori, "mi"));
        languages.add(new LanguageVO("Marathi", R.string.language_Marathi, "mr"));
        languages.add(new LanguageVO("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new LanguageVO("Burmese", R.string.language_Burmese, "my"));
        languages.add(new LanguageVO("Nepali", R.string.language_Nepali, "ne"));
        languages.add(new LanguageVO("Norwegian", R.string.language_Norwegian, "no"));
        languages.add(new LanguageVO("Nyanja", R.string.language_Nyanja, "ny"));
        languages.add(new LanguageVO("Oriya", R.string.language_Oriya, "or"));
        languages.add(new LanguageVO("Pashto", R.string.language_Pashto, "ps"));
        languages.add(new LanguageVO("Persian", R.string.language_Persian, "fa"));
        languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new LanguageVO("Punjabi", R.string.language_Punjabi, "pa"));
        languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
        languages.add(new LanguageVO("Samoan", R.string.language_Samoan, "sm"));
        languages.add(new LanguageVO("Scots", R.string.language_Scots, "gd"));
        languages.add(new LanguageVO("Serbian", R.string.language_Serbian, "sr"));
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
        languages.add(new LanguageVO("Filipino", R.string.language_Filipino, "tl"));
        languages.add(new LanguageVO("Tajik", R.string.language_Tajik, "tg"));
        languages.add(new LanguageVO("Tamil", R.string.language_Tamil, "ta"));
        languages.add(new LanguageVO("Tatar", R.string.language_Tatar, "tt"));
        languages.add(new LanguageVO("Telugu", R.string.language_Telugu, "te"));
        languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
        languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new LanguageVO("Turkmen", R.string.language_Turkmen, "tk"));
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
    public List<LanguageVO> getSupportLanguage() {
        // Built on the first call and then cached, so later calls return the same list instance.
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }

    public void translateWithServer(BaseTranslateVO baseTranslateVO, TranslateCallback translateCallback) {
        // Empty or null content succeeds immediately with flag false: no request is sent, and the
        // translation result on the object is left untouched.
        if (TextUtils.isEmpty(baseTranslateVO.getContent())) {
            translateCallback.onSuccess(baseTranslateVO, false);
        } else {
            // The HTTP client returns LiveData, so the response arrives asynchronously and this
            // method returns before any callback fires.
            LiveData<PlusTranslateResult> translateData = HttpTranslateClient.getInstance()
                    .translate(this.context, buildRequest(baseTranslateVO.getContent(), baseTranslateVO.getSourceCountry(), baseTranslateVO.getToCountry()));
            // observeForever registers the observer with no lifecycle owner, so it stays attached,
            // and every value this LiveData emits runs the handler below.
            translateData.observeForever(response -> {
                // Success needs all three: a non-null response, code 0, and a non-null
                // translations object. A null response, a non-zero code such as 1, or missing
                // translations all go to the fallback instead of reporting an error.
                if (response != null && response.getCode() == 0 && response.getTranslations() != null) {
                    // The server's translation string is stored on the request object, which is
                    // then passed back with flag false, the same flag used for single-text results
                    // elsewhere.
                    baseTranslateVO.setTranslateResult(response.getTranslations().getTranslation());
                    translateCallback.onSuccess(baseTranslateVO, false);
                } else {
                    fallbackTranslate(this.context, baseTranslateVO, translateCallback);
                }
            });
        }
    }
}
