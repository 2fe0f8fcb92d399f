/*
 * Reports whether Build.BRAND or Build.MANUFACTURER, lower-cased, contains huawei or honor.
 */
package com.mg.translation.utils;

import android.os.Build;

import java.util.Locale;

public class RomUtils {
    private static final String TAG = "RomUtils";

    public static boolean isHuaweiDevice() {
        // 检查品牌和制造商
        String brand = Build.BRAND.toLowerCase(Locale.ROOT);
        // Locale.ROOT keeps lower-casing independent of the device language, and substring
        // matching also accepts longer brand names.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);

        // 检查是否为华为或荣耀设备
        return brand.contains("huawei") ||
            brand.contains("honor") ||
            manufacturer.contains("huawei") ||
            manufacturer.contains("honor");
    }
}
