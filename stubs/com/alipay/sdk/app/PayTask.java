package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment SDK (served only as an Android library outside Maven Central). No
 * payment can be made through it: every order answers unpaid, with Alipay's status "4000" (order
 * payment failed).
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; blocks like the SDK does and answers Alipay's result map. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available on this device");
        return result;
    }
}
