/*
 * Buys VIP membership from the member center with a user who has none, starting from the "not yet
 * a member" state awaited in setUp. pay opens the payment dialog with the first plan, picks Alipay
 * when asked, and confirms. While PayTask.payerForTests is unset, WeChat reports it is not
 * installed and Alipay reports failure, so xApp.isV stays false and stored orders stay unpaid.
 * With PaidInAlipay set, the order is paid and the user gets 30 days. unpaidAgain resets the
 * static field after each test.
 */
package com.baijiayun.sihaigongkao.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import com.alipay.sdk.app.PayTask;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.PaidInAlipay;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.xApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Buy VIP membership; billing answers unpaid, so the VIP gate stays shut until a test pays. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {
    private StubServer server;
    private MemberCenterActivity center;

    @Before
    public void setUp() {
        server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000002", "abc12345");
        center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        Screen.await(center, "尚未开通会员");
    }

    @After
    public void unpaidAgain() {
        // payerForTests is static, so leaving it set would make the next test's payments succeed.
        PayTask.payerForTests = null;
    }

    private JsonObject user() {
        // Reads the user row fresh on each call, so it reflects what the payment wrote to the
        // store.
        return server.store().rows("users").stream().filter(u -> "13800000002".equals(u.get("mobile").getAsString())).findFirst().get();
    }

    /** 开通 with the first plan, paying by WeChat (the dialog's default) or Alipay. */
    private void pay(boolean alipay) {
        center.findViewById(R.id.tv_vip_pay).performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        if (alipay) payment.findViewById(R.id.ll_alipay).performClick();
        payment.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void unpaidMembershipKeepsTheGateShut() {
        pay(false);
        Backend.await(() -> "您的手机没有安装微信或微信版本不支持支付功能".equals(ShadowToast.getTextOfLatestToast()));
        pay(true);
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(xApp.isV);
        assertFalse(user().has("vip_end"));
        // Every VIP order stored by the attempts still has status "0".
        assertTrue(server.store().rows("orders").stream().filter(o -> "vip".equals(o.get("kind").getAsString())).allMatch(o -> "0".equals(o.get("status").getAsString())));
    }

    @Test
    public void aMembershipTheTestMarksPaidOpensTheGate() {
        PayTask.payerForTests = new PaidInAlipay(server);
        pay(true);
        Screen.await(center, "到期时间:");
        assertTrue(xApp.isV);
        // vip_end is in seconds, and 60 seconds of slack absorb the time since it was set: for
        // example, 2592000 seconds ahead, read 2 seconds later, gives (2591998 + 60) / 86400 = 30.
        assertEquals(30, (user().get("vip_end").getAsLong() - System.currentTimeMillis() / 1000 + 60) / 86400);
    }
}
