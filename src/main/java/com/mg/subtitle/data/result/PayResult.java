/*
 * Copies three entries of the payment map into fields. The memo can only be read through toString.
 */
package com.mg.subtitle.data.result;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 returns: resultStatus ("9000" is paid), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String resultInfo;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so the getters return null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        resultInfo = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + resultInfo + "}";
    }
}
