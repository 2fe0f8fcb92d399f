package com.mg.subtitle.data.req;

/**
 * Query of zmfy/api/prod/list: 1 for membership plans, 2 for voice hours.
 */
public class PayListReq {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
