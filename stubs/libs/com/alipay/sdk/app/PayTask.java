/*
 * Billing stand-in for the Alipay SDK: no payment can be made here, so payV2 always answers unpaid,
 * with Alipay's "cancelled" status 6001 and an empty result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay cannot be reached from this device");
        return result;
    }
}
