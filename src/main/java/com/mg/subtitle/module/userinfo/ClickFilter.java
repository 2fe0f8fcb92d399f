/*
 * Debounces taps by keeping the id and time of the last accepted tap in static fields, which every
 * caller in the process shares. A tap is rejected only when it has the same id as the last
 * accepted tap and falls inside the time window. A rejected tap does not refresh the stored time.
 * For example, taps at 0 ms and 1100 ms are both accepted, and a tap at 600 ms is rejected.
 */
package com.mg.subtitle.module.userinfo;

import android.view.View;

public class ClickFilter {

    private static long lastClickTime;
    private static int lastClickId;

    /**
     * A different id is always accepted and becomes the new reference. The same id within 1000 ms
     * returns true and leaves the stored time unchanged.
     */
    public static boolean isRepeatTap(int id){
        long lastMillis = System.currentTimeMillis();
        if (lastClickId!=id){
            lastClickId = id;
            lastClickTime = lastMillis;
            return false;
        }
        long between = Math.abs(lastMillis - lastClickTime);
        if (between<1000){
            return true;
        }
        lastClickTime = lastMillis;
        lastClickId = id;
        return false;
    }

    /**
     * Behaves like isRepeatTap but reads the id from the view.
     */
    public static boolean isRepeatClick(View view){
        int id = view.getId();
        long lastMillis = System.currentTimeMillis();
        long between = Math.abs(lastMillis - lastClickTime);
        if (between<1000&&id==lastClickId){
            return true;
        }
        lastClickTime = lastMillis;
        lastClickId = id;
        return false;
    }

    /**
     * Same check with a caller-chosen window in milliseconds. A window of 0 or less never reports
     * a repeat.
     */
    public static boolean isRepeatClickWithin(View view,long within){
        int id = view.getId();
        long lastMillis = System.currentTimeMillis();
        long between = Math.abs(lastMillis - lastClickTime);
        if (between<within&&id==lastClickId){
            return true;
        }
        lastClickTime = lastMillis;
        lastClickId = id;
        return false;
    }
}
