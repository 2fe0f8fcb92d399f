/*
 * Serializable holder for a purchase token, plus string constants naming the class and the keys
 * purchaseId, purchaseToken, country and order_detail. Only purchaseToken has a backing field.
 */
package com.mg.base.http.leancloud.phone;

import java.io.Serializable;

public class PermanentVO implements Serializable{
    public static final String CLASS_NAME = "PermanentVO";
    public static final String ATTR_ID = "purchaseId";
    public static final String ATTR_TOKEN = "purchaseToken";
    public static final String COUNTRY_NAME = "country";
    public static final String ATTR_ORDER_DETAIL = "order_detail";

    private String purchaseToken;



    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

}
