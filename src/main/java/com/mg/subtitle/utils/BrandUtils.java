package com.mg.subtitle.utils;

import android.os.Build;

/**
 * The phone's maker, from Build.MANUFACTURER and Build.BRAND.
 */
public class BrandUtils {

    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuaweiOrHonor() {
        return is("huawei", "honor");
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return is("vivo", "iqoo");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }
}
