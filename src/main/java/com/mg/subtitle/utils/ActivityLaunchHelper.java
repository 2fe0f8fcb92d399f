package com.mg.subtitle.utils;

import android.content.Context;
import android.content.Intent;

import com.mg.base.Logger;

/**
 * Starts an activity without crashing when nothing can handle the intent.
 */
public class ActivityLaunchHelper {

    public static boolean safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.error("startActivity failed: " + e.getMessage());
            return false;
        }
    }
}
