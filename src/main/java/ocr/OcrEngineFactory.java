/*
 * Creates an OCR engine for a type code. Type 2 and every other value both produce a
 * GoogleOcrEngine bound to the given context.
 */
package ocr;

import android.content.Context;

public class OcrEngineFactory {

    /**
     * 根据类型创建 OCR 引擎
     * @param engineType 引擎类型
     */
    public static OcrEngine create(Context context, int engineType) {
        if (engineType==2) {
            return new GoogleOcrEngine(context);
        }

        return new GoogleOcrEngine(context);
    }
}
