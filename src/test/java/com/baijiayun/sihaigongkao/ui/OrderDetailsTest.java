/*
 * Drives the order details screen for order "1" as a signed-in user against the server from
 * Backend.start, and waits for the pay label before each test. Tests press views by id and read
 * the outcome from Robolectric's latest toast or dialog, and from the order status that status()
 * takes from the server's store. Both Alipay cases must leave status "0" and cancelling must set
 * "2". PayTask.payerForTests is static, so it is set back to null after each test.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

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

/** Pay for or cancel a pending order from its details. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
    private StubServer server;
    private OrderDetailsActivity details;

    @Before
    public void setUp() {
        server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("order_id", "1");
        details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Each test therefore starts only once the loaded order shows its pay label.
        Screen.await(details, "立即支付");
    }

    /**
     * Reads status from row 0 of the orders table, which these tests take to be order "1". The
     * value is compared as a string, so "0" and "2" are text.
     */
    private String status() {
        return server.store().rows("orders").get(0).get("status").getAsString();
    }

    @Test
    public void payingAPendingOrderLeavesItUnpaid() {
        String screen = Screen.of(details);
        assertTrue(screen, screen.contains("资料分析速算") && screen.contains("待支付") && screen.contains("¥ 69.00"));
        // With no payment method chosen, pay must only toast the prompt to choose one.
        details.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // This test sets no payer, so choosing Alipay and paying ends in the failure toast. The
        // status stays "0" and the screen stays open.
        details.findViewById(R.id.fl_alipay).performClick();
        details.findViewById(R.id.tv_pay).performClick();
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", status());
        assertTrue(!details.isFinishing());
    }

    @Test
    public void aClientsOwnPaidResultWithoutAlipaysNoticeLeavesItUnpaid() {
        // The regex keeps the value of out_trade_no up to the next '&'. For example,
        // "a=1&out_trade_no=ABC&b=2" gives "ABC", which is echoed back in a result carrying 9000
        // and 10000.
        PayTask.payerForTests = orderInfo -> { // claims Alipay's success; Alipay sent the backend no notice
            String no = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
            return java.util.Map.of("resultStatus", "9000", "memo", "",
                    "result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"" + no + "\"}}");
        };
        details.findViewById(R.id.fl_alipay).performClick();
        details.findViewById(R.id.tv_pay).performClick();
        // The client reports success, yet the order must stay at "0" and the screen must toast the
        // not-finished text.
        Backend.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", status());
    }

    @After
    public void unpaidAgain() {
        // The payer is a static field, so without this reset it would carry into any test that
        // runs after the one that set it.
        PayTask.payerForTests = null;
    }

    @Test
    public void cancellingAPendingOrder() {
        details.findViewById(R.id.tv_cancel).performClick();
        // The cancel dialog is confirmed by finding the view labelled 确定 in the latest dialog's
        // window. click fails the test if no such view is there.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The status is read only after the screen finishes, so the cancel has completed by then.
        Backend.await(details::isFinishing);
        assertEquals("2", status());
    }

    /**
     * Presses the view Screen.find returns for the text. It fails with "no <text>" instead of a
     * NullPointerException when nothing matches.
     */
    static void click(View v, String text) {
        View hit = Screen.find(v, text);
        if (hit == null) throw new AssertionError("no " + text);
        hit.performClick();
    }

}
