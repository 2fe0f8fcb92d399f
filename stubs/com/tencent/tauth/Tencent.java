package com.tencent.tauth;

/**
 * Stand-in for Tencent's QQ connect SDK (not on Maven Central): it only keeps the user's consent
 * to the SDK's permissions, which the app grants before a QQ share.
 */
public class Tencent {
    private static volatile boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
