package com.mg.subtitle.data.req;

/**
 * Query of zmfy/api/ad/active: whether the activation came from an ad.
 */
public class ActiveReq {
    private boolean ad;

    public void setAd(boolean ad) {
        this.ad = ad;
    }
}
