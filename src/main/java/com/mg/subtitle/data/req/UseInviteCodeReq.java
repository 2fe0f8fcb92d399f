/*
 * Wraps a single invite code that setCode stores unchanged.
 */
package com.mg.subtitle.data.req;

/**
 * Query of zmfy/api/user/useInviteCode.
 */
public class UseInviteCodeReq {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
