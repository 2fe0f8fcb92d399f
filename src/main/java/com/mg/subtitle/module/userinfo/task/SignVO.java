/*
 * Serializable record of a user's sign entry with user id, date, version, channel and a done flag;
 * string constants name attributes, and the phone constant has no matching field.
 */
package com.mg.subtitle.module.userinfo.task;

import java.io.Serializable;
import java.util.Objects;

public class SignVO implements Serializable {
    public static final String CLASS_NAME = "SignVO";

    public static final String ATTR_OBJECTID = "user_objectid";
    public static final String ATTR_VERSION = "version";
    public static final String ATTR_CHANNEL = "channel";
    public static final String ATTR_PHONE = "phone";
    public static final String ATTR_DATE = "date";

    private String userObjectid;
    private String date;
    private String version;
    private String channel;

    private boolean state;

    /**
     * Equality looks only at date, so two records for different users, versions or channels with
     * the same date are equal, and a HashSet keeps just one per date; hashCode below hashes the
     * same single field so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SignVO signVO = (SignVO) o;
        return Objects.equals(date, signVO.date);
    }

    public String getChannel() {
        return channel;
    }

    public String getDate() {
        return date;
    }

    public String getUserObjectid() {
        return userObjectid;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(date);
    }

    /**
     * Done flag, false until setState(true); it takes no part in equals or hashCode.
     */
    public boolean isState() {
        return state;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setUserObjectid(String userObjectid) {
        this.userObjectid = userObjectid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
