package com.mg.translation.http.req;

import com.mg.base.http.req.BaseReq;

/** Body of the multi-traduction translation of one text. */
public class MultiTranslateReq extends BaseReq {
    private String from = "auto";
    private String to;
    private String q;

    public void setTo(String to) {
        this.to = to;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
