package com.mg.translation.http.result;

import java.util.List;

/** Answer of Youdao's text translation: errorCode 0 and one translation per query. */
public class YoudaoTranslateHttpResult {
    private int errorCode;
    private List<String> translation;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<String> getTranslation() {
        return translation;
    }
}
