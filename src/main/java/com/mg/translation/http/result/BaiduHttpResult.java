/*
 * Generic answer envelope that carries an error code, a message and a payload. Success is decided
 * only by the numeric code.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of Baidu's picture translation answer: error_code "0" (or none) is success.
 */
public class BaiduHttpResult<T> {
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private T data;

    /**
     * When the JSON has no error_code, the int keeps its default of 0, so a missing code counts as
     * success; any other value, such as 110, is a failure.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
