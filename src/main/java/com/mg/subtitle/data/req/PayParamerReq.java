package com.mg.subtitle.data.req;

/**
 * Query of the createOrder calls: the id of the chosen plan (PayVO).
 */
public class PayParamerReq {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
