/*
 * Keeps package-qualified activity class names as strings, grouped by package root, followed by
 * string keys named per translation engine and one int code. All are compile-time constants, so
 * their values are inlined into any class that reads them, and such classes must be recompiled
 * after a value changes.
 */
package com.mg.translation.utils;

public class AppRouteConstants {

    /**
     * Each value is a class name kept as plain text, so nothing checks at build time that the
     * class exists; a moved or renamed activity needs its string edited here by hand.
     */
    public static final String SUBTITLE_VIP_ACTIVITY = "com.subtitle.google.module.userinfo.vip.VipActivity";
    public static final String SUBTITLE_AD_ACTIVITY = "com.subtitle.google.module.ad.AdActivity";
    public static final String SUBTITLE_SETTINGS_ACTIVITY = "com.subtitle.google.module.setting.SettingsActivity";
    public static final String SUBTITLE_MAIN_ACTIVITY = "com.mg.subtitle.module.main.MainActivity";

    /**
     * This group lists buy, ad, image and main screens under one package root, with no settings
     * entry.
     */
    public static final String CHAT_BUY_ACTIVITY = "com.mg.chat.buy.BuyActivity";
    public static final String CHAT_AD_ACTIVITY = "com.mg.chat.module.ad.AdActivity";
    public static final String CHAT_IMAGE_ACTIVITY = "com.mg.chat.module.image.ImageActivity";
    public static final String CHAT_MAIN_ACTIVITY = "com.mg.chat.module.main.MainActivity";

    /**
     * Mirrors the four chat names above under a separate root with the same simple class names, so
     * switching groups changes only the prefix.
     */
    public static final String HUAWEI_CHAT_BUY_ACTIVITY = "com.mg.chat.newhuawei.buy.BuyActivity";
    public static final String HUAWEI_CHAT_AD_ACTIVITY = "com.mg.chat.newhuawei.module.ad.AdActivity";
    public static final String HUAWEI_CHAT_IMAGE_ACTIVITY = "com.mg.chat.newhuawei.module.image.ImageActivity";
    public static final String HUAWEI_CHAT_MAIN_ACTIVITY = "com.mg.chat.newhuawei.module.main.MainActivity";


    /**
     * Five entries under one root, adding an image screen to the vip, ad, settings and main set
     * that the next groups repeat.
     */
    public static final String GOOGLE_VIP_ACTIVITY = "com.screen.translate.google.module.userinfo.vip.VipActivity";
    public static final String GOOGLE_AD_ACTIVITY = "com.screen.translate.google.module.ad.module.ad.AdActivity";
    public static final String GOOGLE_SETTINGS_ACTIVITY = "com.screen.translate.google.module.setting.SettingsActivity";
    public static final String GOOGLE_MAIN_ACTIVITY = "com.screen.translate.google.module.main.MainActivity";
    public static final String GOOGLE_IMAGE_ACTIVITY = "com.screen.translate.google.module.image.ImageActivity";

    /**
     * Same five-screen pattern under another root, where the settings class sits directly below
     * the root rather than inside module.
     */
    public static final String HUAWEI_VIP_ACTIVITY = "com.mg.yurao.newhuawei.module.userinfo.vip.VipActivity";
    public static final String HUAWEI_AD_ACTIVITY = "com.mg.yurao.newhuawei.module.ad.module.ad.AdActivity";
    public static final String HUAWEI_SETTINGS_ACTIVITY = "com.mg.yurao.newhuawei.setting.SettingsActivity";
    public static final String HUAWEI_MAIN_ACTIVITY = "com.mg.yurao.newhuawei.module.main.MainActivity";
    public static final String HUAWEI_IMAGE_ACTIVITY = "com.mg.yurao.newhuawei.module.image.ImageActivity";

    /**
     * This group names a buy screen in place of a vip screen, alongside ad, settings, main and
     * image.
     */
    public static final String PRO_BUY_ACTIVITY = "com.newmg.yurao.pro.module.buy.BuyActivity";
    public static final String PRO_AD_ACTIVITY = "com.newmg.yurao.pro.ad.AdActivity";
    public static final String PRO_SETTINGS_ACTIVITY = "com.newmg.yurao.pro.setting.SettingsActivity";
    public static final String PRO_MAIN_ACTIVITY = "com.newmg.yurao.pro.module.main.MainActivity";
    public static final String PRO_IMAGE_ACTIVITY = "com.newmg.yurao.pro.module.image.ImageActivity";

    /**
     * Same five simple class names as the GOOGLE_ group, under a different root.
     */
    public static final String YURAO_GOOGLE_VIP_ACTIVITY = "com.mg.yurao.google.module.userinfo.vip.VipActivity";
    public static final String YURAO_GOOGLE_AD_ACTIVITY = "com.mg.yurao.google.module.ad.module.ad.AdActivity";
    public static final String YURAO_GOOGLE_SETTINGS_ACTIVITY = "com.mg.yurao.google.module.setting.SettingsActivity";
    public static final String YURAO_GOOGLE_MAIN_ACTIVITY = "com.mg.yurao.google.module.main.MainActivity";
    public static final String YURAO_GOOGLE_IMAGE_ACTIVITY = "com.mg.yurao.google.module.image.ImageActivity";

    /**
     * Unprefixed names under the base root, with a task screen where other groups have an ad
     * screen.
     */
    public static final String VIP_ACTIVITY = "com.mg.yurao.module.userinfo.vip.VipActivity";
    public static final String TASK_ACTIVITY =  "com.mg.yurao.module.userinfo.task.TaskActivity";
    public static final String SETTINGS_ACTIVITY = "com.mg.yurao.module.setting.SettingsActivity";
    public static final String MAIN_ACTIVITY = "com.mg.yurao.module.main.MainActivity";
    public static final String IMAGE_ACTIVITY = "com.mg.yurao.module.image.ImageActivity";

    /**
     * Four-screen subtitle group, with the ad class placed under userinfo here and in the group
     * below.
     */
    public static final String SUBTITLE_GOOGLE_VIP_ACTIVITY = "com.mg.subtitle.google.module.userinfo.vip.VipActivity";
    public static final String SUBTITLE_GOOGLE_AD_ACTIVITY = "com.mg.subtitle.google.module.userinfo.ad.AdActivity";
    public static final String SUBTITLE_GOOGLE_SETTINGS_ACTIVITY = "com.mg.subtitle.google.module.setting.SettingsActivity";
    public static final String SUBTITLE_GOOGLE_MAIN_ACTIVITY = "com.mg.subtitle.google.module.main.MainActivity";

    /**
     * Same layout as the group above under a root that differs in one segment.
     */
    public static final String SUBTITLE_HUAWEI_VIP_ACTIVITY = "com.mg.subtitle.huawei.module.userinfo.vip.VipActivity";
    public static final String SUBTITLE_HUAWEI_AD_ACTIVITY = "com.mg.subtitle.huawei.module.userinfo.ad.AdActivity";
    public static final String SUBTITLE_HUAWEI_SETTINGS_ACTIVITY = "com.mg.subtitle.huawei.module.setting.SettingsActivity";
    public static final String SUBTITLE_HUAWEI_MAIN_ACTIVITY = "com.mg.subtitle.huawei.module.main.MainActivity";

    /**
     * The only user-screen entry, under its own root.
     */
    public static final String VOICE_GOOGLE_USER_ACTIVITY = "com.subtitle.voice.google.module.userinfo.UserActivity";

    /**
     * From here on the values are key names rather than class names; the first two values carry a
     * _NEW suffix their constant names lack, and code comparing keys sees only the value.
     */
    public static final String GOOGLE_FREE_TRANSLATE_STATE = "GOOGLE_FREE_TRANSLATE_STATE_NEW";
    public static final String GOOGLE_FREE_CLIENT_STATE = "GOOGLE_FREE_CLIENT_STATE_NEW";
    /**
     * Two LAST_USER_TIME keys sit among the state keys; like the rest below, each value equals its
     * constant name.
     */
    public static final String GOOGLE_TRANSLATE_LAST_USER_TIME = "GOOGLE_TRANSLATE_LAST_USER_TIME";
    public static final String GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME = "GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME";
    public static final String TRANSLO_TRANSLATE_STATE = "TRANSLO_TRANSLATE_STATE";
    public static final String MEMORY_TRANSLATE_STATE = "MEMORY_TRANSLATE_STATE";
    public static final String MICROSOFT_TRANSLATE_STATE = "MICROSOFT_TRANSLATE_STATE";
    public static final String MICROSOFT_VIP_TRANSLATE_STATE = "MICROSOFT_VIP_TRANSLATE_STATE";
    public static final String AI_TRANSLATE_STATE = "AI_TRANSLATE_STATE";
    public static final String PLUS_TRANSLATE_STATE = "PLUS_TRANSLATE_STATE";
    public static final String WEBSITE_PLUS_TRANSLATE_STATE = "WEBSITE_PLUS_TRANSLATE_STATE";
    public static final String MULTI_TRANSLATE_STATE = "MULTI_TRANSLATE_STATE";
    public static final String IRCTCAPI_TRANSLATE_STATE = "IRCTCAPI_TRANSLATE_STATE";
    public static final String MIXERBOX_TRANSLATE_STATE = "MIXERBOX_TRANSLATE_STATE";
    public static final String UNDERGROUND_TRANSLATE_STATE = "UNDERGROUND_TRANSLATE_STATE";
    public static final String AIBIT_TRANSLATE_STATE = "AIBIT_TRANSLATE_STATE";
    public static final String VENDOR_TRANSLATE_STATE = "VENDOR_TRANSLATE_STATE";
    public static final String YOUDAO_TRANSLATE_STATE = "YOUDAO_TRANSLATE_STATE";
    public static final String JUSTMOBI_TRANSLATE_STATE = "JUSTMOBI_TRANSLATE_STATE";
    public static final String DEEP_TRANSLATE_STATE = "DEEP_TRANSLATE_STATE";
    public static final String BD_TRANSLATE_STATE = "BD_TRANSLATE_STATE";
    public static final String YD_TRANSLATE_STATE = "YD_TRANSLATE_STATE";
    public static final String DEV_TRANSLATE_STATE = "DEV_TRANSLATE_STATE";
    /**
     * The only int among these constants; callers compare against the literal inlined into them.
     */
    public static final int ERROR_CODE = -301;
}
