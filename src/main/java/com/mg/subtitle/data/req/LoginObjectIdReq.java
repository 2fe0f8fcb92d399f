package com.mg.subtitle.data.req;

/**
 * Body of zmfy/api/user/loginByObjectId: the user id of the old account store.
 */
public class LoginObjectIdReq {
    private String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
