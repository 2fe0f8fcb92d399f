package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Answer of Baidu's text translation: one src/dst pair per line, or an error code. */
public class BaiduTranslateResult {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("trans_result")
    private List<Item> transResult;

    public String getErrorCode() {
        return errorCode;
    }

    public List<Item> getTransResult() {
        return transResult;
    }

    public static class Item {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
