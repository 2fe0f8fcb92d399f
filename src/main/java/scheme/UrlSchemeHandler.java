package scheme;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mg.base.Logger;

/**
 * Handles links in web pages that a WebView cannot load itself: app schemes such as weixin://,
 * alipays:// or mqqapi:// are handed to the app that owns them.
 */
public class UrlSchemeHandler {

    /**
     * True when url uses an app scheme: it has then been handed to its app (or dropped when no app
     * takes it) and the WebView must not load it. Web addresses give false.
     */
    public static boolean handleScheme(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
                return false;
            default:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.error("no app for " + scheme + ": " + e.getMessage());
                }
                return true;
        }
    }
}
