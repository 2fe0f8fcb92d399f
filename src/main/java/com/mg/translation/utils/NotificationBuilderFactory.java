/*
 * Creates a Notification.Builder bound to a channel id, using the two-argument constructor that
 * exists only on Android 8.0 and later.
 */
package com.mg.translation.utils;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderFactory {

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
