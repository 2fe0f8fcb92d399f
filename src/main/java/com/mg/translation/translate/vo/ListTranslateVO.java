package com.mg.translation.translate.vo;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

/**
 * A translation request for several OCR blocks; each translation is written into its block's
 * destStr.
 */
public class ListTranslateVO extends BaseTranslateVO {

    private final List<OcrResultVO> ocrResultVOList;

    public ListTranslateVO(List<OcrResultVO> ocrResultVOList, String sourceCountry, String toCountry) {
        super(sourceCountry, toCountry);
        this.ocrResultVOList = ocrResultVOList;
    }

    public List<OcrResultVO> getOcrResultVOList() {
        return ocrResultVOList;
    }
}
