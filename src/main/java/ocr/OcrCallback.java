/*
 * Receives OCR outcomes: onResult carries per-region results, joined text, the source bitmap and
 * batch position. onFail and onStatus carry codes with messages.
 */
package ocr;

import android.graphics.Bitmap;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

/**
 * OCR 识别结果回调
 */
public interface OcrCallback {

    /** 识别完成 */
    void onResult(List<OcrResultVO> results, String result, Bitmap bitmap, boolean hasResult, int pos, int videoCount, boolean last);

    /** 识别失败 */
    void onFail(int errorCode, String desc);

    void onStatus(int status,String meg);
}
