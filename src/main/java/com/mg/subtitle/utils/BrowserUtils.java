package com.mg.subtitle.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens web addresses outside the app.
 */
public class BrowserUtils {

    /** Hands the address to whatever app views it (browser, or the app the link belongs to). */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    /** Opens the address in a browser, even when an app claims the link. */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setSelector(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, intent.getDataString(), Toast.LENGTH_SHORT).show();
        }
    }
}
