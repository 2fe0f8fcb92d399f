package com.mg.base.vo;

/**
 * Credentials of Baidu's realtime speech translation: the app id and the app's API key, sent in
 * the session's start message.
 */
public class SpeedVoiceVO {
    private final String appId;
    private final String appKey;

    public SpeedVoiceVO(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
