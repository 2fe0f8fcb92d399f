/*
 * Serializable holder for an order record. String constants name the class and its attribute keys,
 * while objectId, date, date_str and phone are plain fields with getters and setters.
 */
package com.mg.base.http.leancloud.phone;

import java.io.Serializable;

public class OrderVO implements Serializable {
    /**
     * The ATTR_ constants are only key names. order_id, order_detail and type have no backing
     * field in this class.
     */
    public static final String CLASS_NAME = "OrderVO";
    public static final String ATTR_ORDER_ID = "order_id";
    public static final String ATTR_DATE = "date";
    public static final String ATTR_DATE_STR = "date_str";
    public static final String ATTR_ORDER_DETAIL = "order_detail";
    public static final String ATTR_PHONE = "phone";
    public static final String ATTR_type = "type";
    private String objectId;
    /**
     * date and date_str are set separately, and nothing keeps the string in step with the numeric
     * value.
     */
    private long date;
    private String date_str;
    private String phone;


    public long getDate() {
        return date;
    }

    public String getDate_str() {
        return date_str;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPhone() {
        return phone;
    }


    public void setDate(long date) {
        this.date = date;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }


}
