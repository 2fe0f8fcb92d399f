package ocr;

import android.graphics.Bitmap;

import com.mg.translation.language.LanguageVO;

import java.util.List;

/**
 * OCR 引擎接口
 */
public interface OcrEngine {
    /**
     * Implemented outside GoogleOcrEngine. The meaning of flag is defined there.
     */
    int getLanguageIndex(String type,boolean flag);

    LanguageVO getLanguage(String type);
    LanguageVO getLanguageVo(String type,boolean xiaoxie);
    /**
     * 执行 OCR 识别
     * @param bitmap      待识别的图像
     * @param lang        源语言
     * @param trlang      翻译目标语言
     * @param pos         当前序号
     * @param totalNum    总数
     * @param callback    结果回调
     */
    void recognize(Bitmap bitmap, String lang, String trlang, int pos, int totalNum,
                   OcrCallback callback);

    /**
     * 获取引擎名称
     */
    String getName();

    /**
     * Numeric engine id. GoogleOcrEngine returns 2.
     */
    int getFlag();

    List<LanguageVO> getSupportLanguage();

    void setSwitched(boolean switched);

    /**
     * Releases native resources held by the engine.
     */
    void close();
}
