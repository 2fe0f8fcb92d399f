/*
 * Orders regions left to right by the first comma-separated number of each boundingBox string;
 * regions without a box sort before all regions with one.
 */
package com.mg.translation.utils;

import com.mg.translation.http.result.YoudaoOcrResult;

import java.util.Comparator;

/**
 * 按boundingBox左侧x坐标排序
 */
public class RegionComparator implements Comparator<YoudaoOcrResult.Region> {
    @Override
    public int compare(YoudaoOcrResult.Region a, YoudaoOcrResult.Region b) {
        // 首先处理某个boundingBox为null的情况
        if (a.getBoundingBox() == null || b.getBoundingBox() == null) {
            // A null box sorts first; two null boxes compare equal.
            if (a.getBoundingBox() == null && b.getBoundingBox() == null) {
                return 0;
            }
            return a.getBoundingBox() == null ? -1 : 1;
        }

        // 解析boundingBox字符串并比较其值
        int leftA = Integer.parseInt(a.getBoundingBox().split(",")[0]);
        int leftB = Integer.parseInt(b.getBoundingBox().split(",")[0]);

        return Integer.compare(leftA, leftB);
    }
}
