/*
 * Billing stand-in for the Alipay SDK: no payment can be made here, so payV2 answers unpaid,
 * with Alipay's "cancelled" status 6001 and an empty result. Only a test may set paidByTest,
 * to stand for a user who paid in Alipay: payV2 then answers 9000 with the order's number.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    /** Set by tests only; nothing in the app or its settings sets it. */
    public static volatile boolean paidByTest;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidByTest) {
            Matcher no = Pattern.compile("out_trade_no=([^&]*)").matcher(orderInfo);
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\""
                    + (no.find() ? no.group(1) : "") + "\"}}");
            result.put("memo", "");
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay cannot be reached from this device");
        return result;
    }
}
