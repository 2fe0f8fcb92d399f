package com.mg.subtitle.data.result;

import com.mg.base.http.leancloud.phone.PhoneUser;

import java.io.Serializable;

/**
 * The server's answer to a login, a user refresh or a finished task: the session token and the
 * user. AccountManager keeps both.
 */
public class UserLoginResult implements Serializable {
    private String token;
    private PhoneUser user;

    public String getToken() {
        return token;
    }

    public PhoneUser getUser() {
        return user;
    }
}
