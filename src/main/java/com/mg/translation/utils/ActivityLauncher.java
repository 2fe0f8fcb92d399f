/*
 * Forwards activity launches, named by a class-name string, to the app component taken from the
 * BaseApplication singleton, along with either an extra string or a request code.
 */
package com.mg.translation.utils;

import android.content.Context;

import com.mg.base.BaseApplication;

public class ActivityLauncher {

    public static void launch(Context context, String activityName) {
        // Callers with no extra get an empty string passed on.
        launchWithExtra(context, activityName, "");
    }

    public static void launchWithExtra(Context context, String activityName, String extra) {
        BaseApplication.getInstance().getAppComponent().launchActivity(context, activityName, extra);
    }

    public static void launchWithCode(Context context, int requestCode, String activityName) {
        BaseApplication.getInstance().getAppComponent().launchActivityForCode(context, requestCode, activityName);
    }
}
