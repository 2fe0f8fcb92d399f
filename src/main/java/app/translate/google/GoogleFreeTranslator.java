package app.translate.google;

import android.content.Context;
import android.text.TextUtils;

import com.mg.translation.http.tranlsate.HttpTranslateClient;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.BaseTranslateVO;

import translator.TranslateCallback;

/**
 * Google's free web translation (type 2), with the same languages and codes as GoogleTranslator.
 */
public class GoogleFreeTranslator extends GoogleTranslator {

    private final Context context;

    public GoogleFreeTranslator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getType() {
        return 2;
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
                .googleTranslate(from != null ? from.getCode() : "auto", to.getCode(), text)
                .observeForever(result -> deliver(context, translateVO, result, callback));
    }
}
