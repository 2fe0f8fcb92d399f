package com.mg.base;

public class BaseConstants {
    /** Set once the "Google does not detect the language" tip has been shown. */
    public static final String googleAutoTipsKey = "GOOGLE_AUTO_TIPS_KEY";
}
