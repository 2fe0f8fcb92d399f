package com.google.ocr.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Stand-in for the app's own native library (libocr), which cannot be had here. It "loads", hands
 * out the app's signing certificate as the native code reads it, and its signature verification
 * always refuses.
 */
public class NativeLib {
    private static final NativeLib INSTANCE = new NativeLib();

    public static NativeLib getInstance() {
        return INSTANCE;
    }

    public boolean isLoadSuccess() {
        return true;
    }

    /** The first signing certificate of the app as hex chars, or "" when it has none. */
    public String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            return signatures != null && signatures.length > 0 ? signatures[0].toCharsString() : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean signatureVerify(Context context) {
        return false;
    }
}
