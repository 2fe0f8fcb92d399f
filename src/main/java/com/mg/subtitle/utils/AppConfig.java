package com.mg.subtitle.utils;

/**
 * The app's settings keys, event names and web addresses.
 */
public class AppConfig {
    /** KeyValueStore: true until the user has agreed to the privacy policy. */
    public static final String privacyStateKey = "PRIVACY_STATE_KEY";
    /** KeyValueStore: set on the first start, when the default languages are seeded. */
    public static final String firstNewStartKey = "FIRST_NEW_START_KEY";

    /** LiveEventBus: a payment finished (WeChat Pay, Alipay or a web pay page). */
    public static final String payChangeAction = "PAY_CHANGE_ACTION";
    public static final String PAY_EVENT = payChangeAction;

    public static final String privacyPayUrl = "https://www.vendor.example/app-privacy-policy.html";
    public static final String payAgreeUrl = "https://www.vendor.example/app-user-agreement.html";
    /** The page shared by the share task and the invite screen. */
    public static final String qqAppUrl = "https://www.vendor.example/app-download.html";
    /** Store pages, followed by the package name. */
    public static final String googlePlayUrl = "https://play.google.com/store/apps/details?id=";
    public static final String galaxyStoreUrl = "https://galaxystore.samsung.com/detail/";
}
