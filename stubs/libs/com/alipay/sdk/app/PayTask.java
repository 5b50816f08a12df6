/*
 * Billing stand-in for the Alipay SDK: no payment can be made here, so payV2 answers unpaid,
 * with Alipay's "cancelled" status 6001 and an empty result. Only a test may put in a payer
 * (test code) to stand for a user who paid in Alipay; payV2 then answers what that payer gives.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** A user paying in Alipay: gives Alipay's answer for the order. */
    public interface Payer {
        Map<String, String> pay(String orderInfo);
    }

    /** Set by tests only; nothing in the app or its settings sets it. */
    public static volatile Payer payerForTests;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Payer payer = payerForTests;
        if (payer != null) {
            return payer.pay(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay cannot be reached from this device");
        return result;
    }
}
