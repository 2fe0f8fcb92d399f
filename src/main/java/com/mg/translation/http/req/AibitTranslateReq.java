package com.mg.translation.http.req;

import com.mg.base.http.req.BaseReq;

/** Body of the Aibit text translation: target language and one text. */
public class AibitTranslateReq extends BaseReq {
    private String from = "auto";
    private String to;
    private String text;

    public void setTo(String to) {
        this.to = to;
    }

    public void setText(String text) {
        this.text = text;
    }
}
