package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng's share builder (Umeng's share SDK is not on Maven Central). open() shares
 * to the first offered platform whose app is installed, by handing the link to that app; with no
 * such app it reports onError for the first platform.
 */
public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (platforms.length == 0) {
            return;
        }
        SHARE_MEDIA target = null;
        for (SHARE_MEDIA platform : platforms) {
            if (UMShareAPI.isInstalled(activity, platform)) {
                target = platform;
                break;
            }
        }
        if (target == null) {
            report(platforms[0], new IllegalStateException(platforms[0] + " is not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(target.getPackageName())
                .putExtra(Intent.EXTRA_TEXT, media == null ? "" : media.toText());
        try {
            activity.startActivity(intent);
            // Umeng shows a share panel and reports the platform's own outcome. Here onStart and
            // onResult are posted together as soon as the app is launched, before anything is
            // shared.
            report(target, null);
        } catch (RuntimeException e) {
            report(target, e);
        }
    }

    private void report(SHARE_MEDIA platform, Throwable error) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (error == null) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, error);
            }
        });
    }
}
