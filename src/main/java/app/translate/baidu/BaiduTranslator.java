/*
 * Translates text through HttpTranslateClient's baiduTranslate request and reports the result
 * through the BaseTranslator helpers. translate first checks its input, then resolves target and
 * source languages with findLanguage. An unlisted target goes to fallbackTranslate instead of a
 * request. The lines returned are joined with newlines before deliver is called. The language list
 * is built on its first request and then reused.
 */
package app.translate.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.mg.translation.R;
import com.mg.translation.http.result.BaiduTranslateResult;
import com.mg.translation.http.tranlsate.HttpTranslateClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;

import java.util.ArrayList;
import java.util.List;

import translator.BaseTranslator;
import translator.TranslateCallback;

/**
 * Baidu text translation (type 1). Baidu answers each line of the text separately.
 */
public class BaiduTranslator extends BaseTranslator {

    /**
     * Used for string lookup in getName and passed on to the HTTP client, fallbackTranslate and
     * deliver.
     */
    private final Context context;
    /**
     * Null until getSupportLanguage first runs, then the same list is returned every time.
     */
    private List<LanguageVO> languages;

    public BaiduTranslator(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.name_baidu_str);
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Baidu's own codes: "jp", "kor", "fra", "spa", "ara", "cht" ...
     */
    @Override
    public List<LanguageVO> getSupportLanguage() {
        // The list is built only once. The third argument of each entry is the code that translate
        // sends in the request through getCode.
        if (languages == null) {
            languages = new ArrayList<>();
            languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh"));
            languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "cht"));
            languages.add(new LanguageVO("English", R.string.language_English, "en"));
            languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "jp"));
            languages.add(new LanguageVO("Korean", R.string.language_Korean, "kor"));
            languages.add(new LanguageVO("French", R.string.language_French, "fra"));
            languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "spa"));
            languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
            languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ara"));
            languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
            languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
            languages.add(new LanguageVO("German", R.string.language_German, "de"));
            languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
            languages.add(new LanguageVO("Greek", R.string.language_Greek, "el"));
            languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
            languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
            languages.add(new LanguageVO("Bulgaria", R.string.language_Bulgarian, "bul"));
            languages.add(new LanguageVO("Estonian", R.string.language_Estonian, "est"));
            languages.add(new LanguageVO("Danish", R.string.language_Danish, "dan"));
            languages.add(new LanguageVO("Finnish", R.string.language_Finnish, "fin"));
            languages.add(new LanguageVO("Czech", R.string.language_Czech, "cs"));
            languages.add(new LanguageVO("Romanian", R.string.language_Romanian, "rom"));
            languages.add(new LanguageVO("Slovenian", R.string.language_Slovenian, "slo"));
            languages.add(new LanguageVO("Swedish", R.string.language_Swedish, "swe"));
            languages.add(new LanguageVO("Hungarian", R.string.language_Hungarian, "hu"));
            languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vie"));
        }
        return languages;
    }

    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        // With a null callback or request, the method returns without reporting anything.
        if (callback == null || translateVO == null) {
            return;
        }
        String text = sourceText(translateVO);
        // Empty source text is reported at once as a success with false, and no request is made.
        if (TextUtils.isEmpty(text)) {
            callback.onSuccess(translateVO, false);
            return;
        }
        // The target language must be found for a request to be sent. Otherwise fallbackTranslate
        // handles it.
        LanguageVO to = findLanguage(translateVO.getToCountry(), false);
        if (to == null) {
            fallbackTranslate(context, translateVO, callback);
            return;
        }
        // When the source language is not found, "auto" is sent in its place.
        LanguageVO from = findLanguage(translateVO.getSourceCountry(), false);
        // The result arrives through observeForever. joinLines turns it into one string, or null
        // on error, and that goes to deliver together with the original request.
        HttpTranslateClient.getInstance()
                .baiduTranslate(context, from != null ? from.getCode() : "auto", to.getCode(), text)
                .observeForever(result -> deliver(context, translateVO, joinLines(result), callback));
    }

    /**
     * It returns null for a null result, an error code or a missing list. Otherwise it joins each
     * item's dst with newlines and drops the last one. For example, items "Hello" and "World" give
     * "Hello\nWorld", and an empty list gives "".
     */
    private static String joinLines(BaiduTranslateResult result) {
        if (result == null || result.getErrorCode() != null || result.getTransResult() == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (BaiduTranslateResult.Item item : result.getTransResult()) {
            builder.append(item.getDst()).append("\n");
        }
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        return builder.toString();
    }
}
