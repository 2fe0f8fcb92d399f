/*
 * Holds a fixed access key string and an integer version code.
 */
package com.mg.translation.utils;

public class AppConstants2 {

    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    public static final int VERSION_CODE = 206;
}
