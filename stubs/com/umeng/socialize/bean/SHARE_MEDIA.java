package com.umeng.socialize.bean;

/**
 * Stand-in for the platforms of Umeng's share SDK (not on Maven Central): the two this app
 * offers, each with the package of its client app.
 */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** Package of the platform's client app. */
    public String getPackageName() {
        return packageName;
    }
}
