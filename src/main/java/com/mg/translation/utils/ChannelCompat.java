/*
 * Holds a no-op hook that createChannel calls before building the channel.
 */
package com.mg.translation.utils;

public final class ChannelCompat {

    public static void checkChannelSupport() {}
}
