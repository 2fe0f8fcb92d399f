package com.mg.translation.http.req;

import com.mg.base.http.req.BaseReq;

import java.util.List;

/** Body of the Aibit batch translation: target language and the texts in order. */
public class AibitTranslateJsonReq extends BaseReq {
    private String from = "auto";
    private String to;
    private List<String> json;

    public void setTo(String to) {
        this.to = to;
    }

    public void setJson(List<String> json) {
        this.json = json;
    }
}
