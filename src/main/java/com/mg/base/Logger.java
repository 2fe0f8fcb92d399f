package com.mg.base;

import android.util.Log;

/**
 * The app's log: every line goes to logcat under one tag, or under the caller's tag where one is given.
 */
public class Logger {
    private static final String TAG = "mg_subtitle";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
