package com.baijiayun.sihaigongkao.support;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** A user who pays in Alipay, for tests only: Alipay's paid notice goes to the in-process backend and the app gets 9000. */
public final class PaidInAlipay implements PayTask.Payer {
    private final StubServer server;

    public PaidInAlipay(StubServer server) {
        this.server = server;
    }

    @Override
    public Map<String, String> pay(String orderInfo) {
        Matcher m = Pattern.compile("out_trade_no=([^&]*)").matcher(orderInfo);
        String no = m.find() ? m.group(1) : "";
        try {
            server.alipayPaid(no);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"" + no + "\"}}");
        result.put("memo", "");
        return result;
    }
}
