package com.mg.subtitle.data.result;

import java.io.Serializable;

/**
 * The latest app version the server offers: its version code, the change notes (HTML),
 * where to download it, and whether the update is required.
 */
public class UpdateResult implements Serializable {
    private int versionCode;
    private String content;
    private String url;
    private boolean force;

    public int getVersionCode() {
        return versionCode;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
