/*
 * Serializable record for one benefit code: its objectId, the owning user's object id, the code, a
 * long time value and a boolean state. The KEY_ constants give the field names as strings and are
 * not used inside this class.
 */
package com.mg.subtitle.module.userinfo.account;

import java.io.Serializable;

public class BenefitVO implements Serializable {

    public static final String TAG = "BenefitVO";
    /**
     * This key matches the snake_case field user_objectid, while the accessors are named
     * getUserObjectid and setUserObjectid.
     */
    public static final String KEY_USER_OBJECTID = "user_objectid";
    public static final String KEY_CODE = "code";
    public static final String KEY_TIME = "time";
    public static final String KEY_STATE = "state";

    private String objectId;
    private String user_objectid;
    private String code;
    private long time;
    private boolean state;

    public String getCode() {
        return code;
    }

    public String getObjectId() {
        return objectId;
    }

    public long getTime() {
        return time;
    }

    public String getUserObjectid() {
        return user_objectid;
    }

    public boolean isState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserObjectid(String user_objectid) {
        this.user_objectid = user_objectid;
    }
}
