package com.mg.base.vo;

import java.io.Serializable;

/** The app's third-party account ids (WeChat, QQ) as the server configures them. */
public class AccountVO implements Serializable {
    private String wxAppId;
    private String qqAppId;

    public String getWxAppId() {
        return wxAppId;
    }

    public String getQqAppId() {
        return qqAppId;
    }
}
