/*
 * Request body for a translation: the source language defaults to "auto", and the caller sets the
 * target language and the text.
 */
package com.mg.translation.http.req;

import com.mg.base.http.req.BaseReq;

/** Body of the TranslatePlus translation. */
public class PlusTranslateReq extends BaseReq {
    /**
     * Sent as "auto" unless changed; no setter exists for it.
     */
    private String source = "auto";
    private String target;
    private String text;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }
}
