/*
 * Runs several integrity checks on the installed app, each returning a boolean or a string. They
 * look at the application class's ancestors, a channel meta-data entry, the ending of a URL from
 * AppHelper2, and the signature as reported by NativeLib. Each method is independent and keeps no
 * state.
 */
package com.mg.translation.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.ocr.lib.NativeLib;
import com.mg.base.AppHelper2;

public class SecurityChecker {


    public static String getKillerApplicationName(Context context) {
        try {
            String factoryString = "";
            // The do-while calls getSuperclass before the first check, so the application class
            // itself is never matched, only its ancestors up to Object.
            Class<?> cls = Class.forName(context.getApplicationContext().getClass().getName());
            do {
                cls = cls.getSuperclass();
                if (cls != null) {
                    String name = cls.getName();
                    if (name.contains("KillerApplication")) {
                        factoryString = name;
                        break;
                    }
                }

            } while (cls != null);
            // Empty when no ancestor name contains the text.
            return factoryString;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean hasNoUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the app has no meta-data at all, metaData is null, the call throws and the method
            // returns false.
            boolean hasKey = info.metaData.containsKey("UMENG_CHANNEL");
            return !hasKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isVendorMismatch(Context context) {

        String path = AppHelper2.getBaiduUrl();
        try {
            // A null path throws into the catch, which returns false.
            boolean isOm = path.endsWith("om");
            return !isOm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean isSignatureInvalid(Context context) {
        boolean b = !NativeLib.getInstance().signatureVerify(context);
        return b;
    }
    public static boolean isNativeSignatureInvalid(Context context) {

        // Same check as isSignatureInvalid.
        boolean b = !NativeLib.getInstance().signatureVerify(context);
        return b;
    }

    public static boolean isSignatureMismatch(Context context) {
        String signParameter = NativeLib.getInstance().getSignature(context);
        // Compares the native signature string with the one AppHelper2 computes; any difference,
        // including case, counts as a mismatch.
        boolean b =  !signParameter.equals(AppHelper2.getSignatureChars(context));
        return b;
    }

}
