package com.mg.base;

import android.content.Context;

public class AdStateUtil {

    /** Google's services (and so its ads) are usable when the last reachability check got Google. */
    public static boolean isGoogleAdEnabled(Context context) {
        return KeyValueStore.getInstance(context).getBoolean(NetworkStateChecker.googleStateKey, false);
    }
}
