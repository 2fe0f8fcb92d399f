package com.mg.subtitle.data.result;

import com.mg.base.http.leancloud.phone.PhoneUser;

import java.io.Serializable;

/**
 * The server's answer to a redeemed gift code or invite code: the user with the time it added.
 */
public class FulimaResult implements Serializable {
    private PhoneUser user;

    public PhoneUser getUser() {
        return user;
    }
}
