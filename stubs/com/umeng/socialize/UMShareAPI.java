package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng's share/sign-in SDK entry point (the SDK is not on Maven Central). Signing in
 * through WeChat or QQ needs the SDK and the platform's app, so every sign-in ends in onError: the
 * error names the missing app, or says that sign-in through the platform is not available here.
 */
public class UMShareAPI {
    /** Umeng's action code for fetching the platform user's profile. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Whether the platform's client app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity, platform);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Signs in through the platform and reports its user to the listener, on the main thread. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        boolean installed = isInstalled(activity, platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(installed
                    ? "Sign-in through " + platform + " is not available"
                    : platform + " is not installed"));
        });
    }

    /**
     * Hands a platform app's result back to the pending sign-in or share. This stand-in never
     * starts a platform app for a result, so there is none to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
