package com.mg.base;

import android.os.Build;

public class DeviceInfo {

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
