/*
 * Holds the fields of a platform login request. Each setter stores its argument unchanged, with no
 * checks and no getters.
 */
package com.mg.subtitle.data.req;

/**
 * Body of zmfy/api/user/loginByOther: the platform ("wx" or "qq"), its ids and the profile it returned.
 */
public class LoginThirdReq {
    private String loginType;
    /**
     * The unprefixed ids and the qq-prefixed ids are kept as two separate pairs. Which pair goes
     * with the loginType is left to the caller.
     */
    private String openId;
    private String unionId;
    private String qqOpenId;
    private String qqUnionId;
    private String nickName;
    private String iconUrl;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setQqUnionId(String qqUnionId) {
        this.qqUnionId = qqUnionId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
