/*
 * Holds a no-op hook that is called before building an Android 8.0+ notification builder.
 */
package com.mg.translation.utils;

public final class OreoCompat {

    public static void checkOreoSupport() {}
}
