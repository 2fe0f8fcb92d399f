package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Umeng's share/sign-in SDK entry point (the SDK is not on Maven Central), for the
 * sign-in service. Signing in through WeChat or QQ completes at once with the platform user of
 * this install: an openid and a unionid made once per platform and kept in the app's private
 * preferences, a display name and an icon url.
 */
public class UMShareAPI {
    /** Umeng's action code for fetching the platform user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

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
        SharedPreferences prefs = activity.getSharedPreferences("umeng_platform_users", Context.MODE_PRIVATE);
        String openId = prefs.getString(platform + ".openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform + ".openid", openId)
                    .putString(platform + ".unionid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        Map<String, String> user = new HashMap<>();
        user.put("openid", openId);
        user.put("unionid", prefs.getString(platform + ".unionid", null));
        user.put("name", (platform == SHARE_MEDIA.QQ ? "QQ user " : "WeChat user ") + openId.substring(0, 6));
        user.put("iconurl", "https://avatar.example/" + platform.name().toLowerCase() + "/" + openId + ".png");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, user);
        });
    }

    /**
     * Hands a platform app's result back to the pending sign-in or share. This stand-in never
     * starts a platform app for a result, so there is none to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
