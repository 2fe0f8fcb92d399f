package com.mg.translation.http.req;

import com.mg.base.http.req.BaseReq;

import java.util.List;

/** Body of the multi-traduction translation of several texts, answered in the same order. */
public class MultiTranslateJsonReq extends BaseReq {
    private String from = "auto";
    private String to;
    private List<String> q;

    public void setTo(String to) {
        this.to = to;
    }

    public void setQ(List<String> q) {
        this.q = q;
    }
}
