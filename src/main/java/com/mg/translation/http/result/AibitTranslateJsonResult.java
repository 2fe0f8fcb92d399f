package com.mg.translation.http.result;

import java.util.List;

/** Answer of the Aibit batch translation, one text per request text. */
public class AibitTranslateJsonResult {
    private List<String> trans;

    public boolean isSuccess() {
        return trans != null;
    }

    public List<String> getTrans() {
        return trans;
    }
}
