package com.mg.base;

import android.content.Context;

/**
 * Usage events, tagged with the app version and channel; they go to the app's log.
 */
public class AnalyticsReporter {
    private static final String TAG = "analytics";

    public static void reportVersionEvent(Context context, String event) {
        Logger.info(TAG, event + " v" + AppHelper2.getVersionNameOrEmpty(context) + " " + AppHelper2.getChannel(context));
    }

    public static void reportSignEvent(Context context, String event, String detail) {
        Logger.info(TAG, event + " " + detail);
    }

    public static void reportSaveFileError(Context context, String detail) {
        Logger.info(TAG, "saveFileError " + detail);
    }
}
