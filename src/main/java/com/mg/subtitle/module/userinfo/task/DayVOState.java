/*
 * Serializable holder that ties a user object id to a day id and a type, with string constants
 * naming each attribute, including a dayVO attribute that has no matching field here; the getters
 * and setters store any value, null included, without checks.
 */
package com.mg.subtitle.module.userinfo.task;

import java.io.Serializable;

public class DayVOState implements Serializable {
    public static final String CLASS_NAME = "DayVOState";

    public static final String ATTR_USER_OBJECT_ID = "userObjectId";
    public static final String ATTR_DAY_ID = "dayId";
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_DAY_VO = "dayVO";

    private String userObjectId;
    private String dayId;
    private String type;

    public String getDayId() {
        return dayId;
    }

    public String getType() {
        return type;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }
}
