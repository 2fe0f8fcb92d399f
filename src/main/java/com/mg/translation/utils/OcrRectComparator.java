/*
 * Orders OCR results left to right by each rectangle's left edge; equal left edges compare as
 * equal, and vertical position is ignored.
 */
package com.mg.translation.utils;

import android.graphics.Rect;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.Comparator;

public class OcrRectComparator implements Comparator<OcrResultVO> {
    @Override
    public int compare(OcrResultVO r1, OcrResultVO r2) {
        // 获取两个矩形的位置信息
        Rect rect1 = r1.getRect();
        Rect rect2 = r2.getRect();

        // 按照x值排序
        return Integer.compare(rect1.left, rect2.left);
    }
}
