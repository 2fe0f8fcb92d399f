package com.mg.translation.http.result;

/** Answer of the Aibit text translation. */
public class AibitTranslateResult {
    private String trans;

    public boolean isSuccess() {
        return trans != null;
    }

    public String getTrans() {
        return trans;
    }
}
