/*
 * Two int flags: STATE_ON is 1 and STATE_OFF is 0.
 */
package com.mg.subtitle.utils;

public class StateFlags {
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
}
