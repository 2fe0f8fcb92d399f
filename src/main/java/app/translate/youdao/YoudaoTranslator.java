package app.translate.youdao;

import android.content.Context;
import android.text.TextUtils;

import com.mg.translation.R;
import com.mg.translation.http.tranlsate.HttpTranslateClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;

import java.util.ArrayList;
import java.util.List;

import translator.BaseTranslator;
import translator.TranslateCallback;

/**
 * Youdao text translation (type 22).
 */
public class YoudaoTranslator extends BaseTranslator {

    private final Context context;
    private List<LanguageVO> languages;

    public YoudaoTranslator(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.name_youdao_str);
    }

    @Override
    public int getType() {
        return 22;
    }

    /**
     * Youdao's codes: "zh-CHS", "zh-CHT", ...
     */
    @Override
    public List<LanguageVO> getSupportLanguage() {
        if (languages == null) {
            languages = new ArrayList<>();
            languages.add(new LanguageVO("Chinese", R.string.language_Chinese, "zh-CHS"));
            languages.add(new LanguageVO("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-CHT"));
            languages.add(new LanguageVO("English", R.string.language_English, "en"));
            languages.add(new LanguageVO("Japanese", R.string.language_Japanese, "ja"));
            languages.add(new LanguageVO("Korean", R.string.language_Korean, "ko"));
            languages.add(new LanguageVO("French", R.string.language_French, "fr"));
            languages.add(new LanguageVO("Spanish", R.string.language_Spanish, "es"));
            languages.add(new LanguageVO("Portuguese", R.string.language_Portuguese, "pt"));
            languages.add(new LanguageVO("Italian", R.string.language_Italian, "it"));
            languages.add(new LanguageVO("Russian", R.string.language_Russian, "ru"));
            languages.add(new LanguageVO("Vietnamese", R.string.language_Vietnamese, "vi"));
            languages.add(new LanguageVO("German", R.string.language_German, "de"));
            languages.add(new LanguageVO("Arabic", R.string.language_Arabic, "ar"));
            languages.add(new LanguageVO("Indonesian", R.string.language_Indonesian, "id"));
            languages.add(new LanguageVO("Thai", R.string.language_Thai, "th"));
            languages.add(new LanguageVO("Dutch", R.string.language_Dutch, "nl"));
            languages.add(new LanguageVO("Turkish", R.string.language_Turkish, "tr"));
            languages.add(new LanguageVO("Ukrainian", R.string.language_Ukrainian, "uk"));
            languages.add(new LanguageVO("Hindi", R.string.language_Hindi, "hi"));
            languages.add(new LanguageVO("Malay", R.string.language_Malay, "ms"));
            languages.add(new LanguageVO("Polish", R.string.language_Polish, "pl"));
        }
        return languages;
    }

    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        if (callback == null || translateVO == null) {
            return;
        }
        String text = sourceText(translateVO);
        if (TextUtils.isEmpty(text)) {
            callback.onSuccess(translateVO, false);
            return;
        }
        LanguageVO to = findLanguage(translateVO.getToCountry(), false);
        if (to == null) {
            fallbackTranslate(context, translateVO, callback);
            return;
        }
        LanguageVO from = findLanguage(translateVO.getSourceCountry(), false);
        HttpTranslateClient.getInstance()
                .youdaoTranslate(context, from != null ? from.getCode() : "auto", to.getCode(), text)
                .observeForever(result -> deliver(context, translateVO,
                        result != null && result.getErrorCode() == 0 && result.getTranslation() != null && !result.getTranslation().isEmpty()
                                ? result.getTranslation().get(0) : null, callback));
    }
}
