package com.baijiayun.sihaigongkao.support;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A user who pays in Alipay, for tests only: Alipay's paid notice goes to the backend and the app gets 9000. */
public final class PaidInAlipay implements PayTask.Payer {
    @Override
    public Map<String, String> pay(String orderInfo) {
        Matcher m = Pattern.compile("out_trade_no=([^&]*)").matcher(orderInfo);
        String no = m.find() ? m.group(1) : "";
        String data = "{\"header\":{},\"body\":{\"data\":{\"out_trade_no\":\"" + no + "\",\"trade_status\":\"TRADE_SUCCESS\"}}}";
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl() + "AppApi/NewAlipay/notify")
                .post(new okhttp3.FormBody.Builder().add("data", data).build()).build();
        try (okhttp3.Response ignored = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // the backend's answer is not Alipay's concern
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"" + no + "\"}}");
        result.put("memo", "");
        return result;
    }
}
