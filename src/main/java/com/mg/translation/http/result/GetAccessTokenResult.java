/*
 * Gson fills accessToken from the access_token key; setSuccess overwrites whatever success the
 * JSON gave.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

/** Answer of Baidu's OAuth token request. */
public class GetAccessTokenResult {
    @SerializedName("access_token")
    private String accessToken;
    private boolean success;

    public String getAccessToken() {
        return accessToken;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
