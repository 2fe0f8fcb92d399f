package com.mg.base.http.leancloud.phone;

import java.io.Serializable;

/**
 * The logged-in user as the server sends it. expire is true while a membership is active; date is
 * the end of that membership (epoch ms), voiceDuration the voice time left (s), totalTimes the free
 * subtitle uses left.
 */
public class PhoneUser implements Serializable {
    private String id;
    private String objectId;
    private String nickName;
    private String iconurl;
    private String phone;
    private boolean expire;
    private long date;
    private long voiceDuration;
    private int totalTimes;
    private String invite;
    private String inviteEd;

    public String getId() {
        return id;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isExpire() {
        return expire;
    }

    public long getDate() {
        return date;
    }

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public String getInvite() {
        return invite;
    }

    public String getInviteEd() {
        return inviteEd;
    }
}
