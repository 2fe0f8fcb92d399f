package translator;

import android.content.Context;

import app.translate.baidu.BaiduTranslator;
import app.translate.google.GoogleBatchTranslateEngine;
import app.translate.google.GoogleFreeTranslator;
import app.translate.google.GoogleLimitedTranslateEngine;
import app.translate.google.GoogleTranslator;
import app.translate.google.OfflineTranslator;
import app.translate.google.PlusTranslator;
import app.translate.youdao.YoudaoTranslator;

/**
 * Creates the engine of a type id. Type ids without an engine give null.
 */
public class TranslatorFactory {

    public static Translator create(Context context, int type) {
        switch (type) {
            case 1:
                return new BaiduTranslator(context);
            case 2:
                return new GoogleFreeTranslator(context);
            case 3:
                return new OfflineTranslator(context);
            case 21:
                return new GoogleLimitedTranslateEngine(context);
            case 22:
                return new YoudaoTranslator(context);
            case 27:
                return new GoogleBatchTranslateEngine(context);
            case 32:
                return new PlusTranslator(context);
            case 34:
                return new GoogleTranslator(context);
            default:
                return null;
        }
    }
}
