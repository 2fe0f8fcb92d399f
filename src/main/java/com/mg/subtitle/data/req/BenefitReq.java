package com.mg.subtitle.data.req;

/**
 * Body of zmfy/api/user/benefit/bind: the gift code to redeem.
 */
public class BenefitReq {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
