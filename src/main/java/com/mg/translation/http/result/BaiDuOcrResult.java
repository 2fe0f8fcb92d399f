package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of Baidu's text recognition (rest/2.0/ocr/v1/*): the error part the app reads.
 */
public class BaiDuOcrResult {
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
