/*
 * Billing stand-in for the Alipay SDK: no payment can be made here, so payV2 answers unpaid,
 * with Alipay's "cancelled" status 6001 and an empty result. Only a test may set paidByTest,
 * to stand for a user who paid in Alipay: payV2 then sends Alipay's paid notice for the order to
 * the backend (base URL setting) and answers 9000 with the order's number.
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
            Matcher m = Pattern.compile("out_trade_no=([^&]*)").matcher(orderInfo);
            String no = m.find() ? m.group(1) : "";
            notifyPaid(no);
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"" + no + "\"}}");
            result.put("memo", "");
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay cannot be reached from this device");
        return result;
    }

    private static void notifyPaid(String orderNo) {
        String data = "{\"header\":{},\"body\":{\"data\":{\"out_trade_no\":\"" + orderNo + "\",\"trade_status\":\"TRADE_SUCCESS\"}}}";
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl() + "AppApi/NewAlipay/notify")
                .post(new okhttp3.FormBody.Builder().add("data", data).build()).build();
        try (okhttp3.Response ignored = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // the backend's answer is not Alipay's concern
        } catch (java.io.IOException ignored) {
        }
    }
}
