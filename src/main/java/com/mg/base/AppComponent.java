package com.mg.base;

import android.content.Context;

import java.util.List;

/**
 * What the translation module needs from the app: the login session, membership and usage
 * quotas, the keys the server hands out, and starting the app's screens. The app implements it.
 */
public interface AppComponent {

    SessionManager getSessionManager();

    boolean isVipUser(Context context);

    boolean isVipFlag(Context context);

    boolean isVipModeEnabled();

    boolean isAccessAllowed(Context context);

    boolean isNewExpireTipsEnabled();

    /** Records the time used by the subtitle (isOcr) mode; 0 seconds counts one use. */
    void recordUsageTime(Context context, boolean isOcr, long seconds);

    long getRemainingUsageTime(Context context, boolean isOcr);

    /** Records the voice translation time used, as a member (isVip) or from the free time. */
    void recordUsageDuration(Context context, boolean isVip, long seconds);

    long getRemainingTime(Context context, boolean isVip);

    void openDownloadPage(Context context);

    void launchActivity(Context context, String activityName, String extra);

    void launchActivityForCode(Context context, int requestCode, String activityName);

    List<String> getTranslatorNames(Context context, boolean isWebsite);

    void setTranslatorFlag(Context context, String key, boolean value);

    int getTranslateType(Context context);

    String getBdApiKey(Context context);

    String getBdSecretKey(Context context);

    String getAtlasRapidApiKey(Context context);

    String getAliasApiKey(Context context);

    String getIrctcApiKey(Context context);

    String getIrctcApiToken(Context context);

    String getSpeechApiKey(Context context);

    String getOcrApiKey(Context context);

    String getYdApiKey(Context context);

    String getYoudaoAppKey(Context context);

    String getTencentApiKey(Context context);

    String getNlpAppId(Context context);

    String getNlpRapidApiKey(Context context);

    String getUnderGroundRapidApiKey(Context context);

    String getUnderGroundApiKey(Context context);

    String getJustMobiApiKey(Context context);

    String getPlusRapidApiKey(Context context);

    String getPlusSecretKey(Context context);

    String getAiRapidApiKey(Context context);

    String getAibitRapidApiKey(Context context);

    String getDeepRapidApiKey(Context context);

    String getDeepSeekApiKey(Context context);

    String getMultiRapidApiKey(Context context);

    String getMixerBoxRapidApiKey(Context context);

    String getCustomApiKey(Context context);

    String getBaiduAppId(Context context);

    String getBaiduSecretKey(Context context);
}
