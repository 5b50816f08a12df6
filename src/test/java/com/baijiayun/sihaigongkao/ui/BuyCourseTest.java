/*
 * Exercises checkout from the course page through payment against the stub backend, checking both
 * the screens and the rows the backend stores. course() opens a course page and waits for its buy
 * button text. checkout() goes through the buy popup into PayActivity, and withRules() waits until
 * the form shows its course name before anything pays. By default PayTask answers unpaid; one test
 * installs PaidInAlipay as the payer, and unpaidAgain clears that static field so later tests are
 * unpaid again. rowWith and dump find list rows by their flattened text.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.pay.PayResultActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.PaidInAlipay;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.view.EmployCouponDialog;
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

/** Buy a course on the checkout screen, with the coupon the user picks; billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    @After
    public void unpaidAgain() {
        // payerForTests is static and outlives the test instance, so it is reset after each test
        // whatever the test set.
        PayTask.payerForTests = null;
    }

    @Test
    public void claimedCouponIsAppliedAndTheOrderStaysUnpaid() {
        CourseInfoActivity info = course("4");
        info.findViewById(R.id.lin_coupon).performClick();
        Dialog claim = ShadowDialog.getLatestDialog();
        rowWith(claim.findViewById(R.id.rcl_can_receive_coupon), "申论满减券").findViewById(R.id.tv_lq).performClick();
        // Claiming adds a row to user_coupons; waiting for the count to reach 2 keeps checkout
        // from loading before the claim is stored.
        Backend.await(() -> server.store().rows("user_coupons").size() == 2);

        PayActivity pay = checkout(info);
        Screen.await(pay, "-￥20.0");                       // the first usable coupon comes chosen
        pay.findViewById(R.id.is_coupon_rel).performClick();
        EmployCouponDialog picker = picker(pay);
        rowWith(picker.getView().findViewById(R.id.rcl_list), "申论满减券").performClick();
        Screen.await(pay, "-￥30.0");

        pay.findViewById(R.id.pay_tv).performClick();
        // Payment reports back asynchronously; a started activity marks that it has finished.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // An unpaid order lands on its order details rather than on the result page.
        assertEquals(OrderDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = last(server.store().rows("orders"));
        assertEquals("0", order.get("status").getAsString());
        assertEquals(30.0, order.get("coupon_amount").getAsDouble(), 0);
        assertEquals(239 - 30, order.get("price").getAsDouble(), 0.001);   // the member price less the chosen coupon
        // Course 4 must not be granted while its order is unpaid.
        assertTrue(server.store().rows("user_courses").stream().noneMatch(r -> "4".equals(r.get("course_id").getAsString())));
    }

    @Test
    public void aPaymentTheTestMarksPaidGivesTheCourse() {
        // The payer is handed the stub server, so a payment it makes can mark the order paid
        // there; the status, course and points checks below rely on that.
        PayTask.payerForTests = new PaidInAlipay(server);
        PayActivity pay = checkout(course("4"));
        // Waits for the first usable coupon to be chosen, so the order is placed with it as in the
        // first test.
        Screen.await(pay, "-￥20.0");
        pay.findViewById(R.id.pay_tv).performClick();
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), confirm.getComponent().getClassName());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, confirm).setup().get();
        Screen.await(result, "报名成功");
        assertEquals("1", last(server.store().rows("orders")).get("status").getAsString());
        assertTrue(server.store().rows("user_courses").stream().anyMatch(r -> "4".equals(r.get("course_id").getAsString())));
        // Alipay's notice made it paid: the buyer earns the day's points for buying a course
        assertTrue(server.store().rows("score_log").stream().anyMatch(r -> "1".equals(r.get("uid").getAsString()) && "购买一门课程".equals(r.get("remark").getAsString())));
    }

    @Test
    public void aCouponBelowItsThresholdIsNotOffered() {
        PayActivity pay = checkout(course("5"));
        // Course 5 has no usable coupon; the picker must still list the coupon under its unusable
        // heading.
        Screen.await(pay, "0张可用");
        pay.findViewById(R.id.is_coupon_rel).performClick();
        EmployCouponDialog picker = picker(pay);
        // The picker's own view text is appended so its rows are searched whichever views
        // Screen.of covers.
        String text = Screen.of(pay) + dump(picker.getView());
        assertTrue(text, text.contains("不可用优惠券(1)"));
    }

    @Test
    public void aFaceCourseIsSentToTheAddressAndNeedsOne() {
        // Builds the face-course checkout, waits for the address to show, then pays; billing
        // answers unpaid, so the failure toast ends the flow.
        pay(faceCourseCheckout(), "学院路1号").findViewById(R.id.pay_tv).performClick();
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order carries the chosen address as a nested object.
        assertEquals("学院路1号", last(server.store().rows("orders")).getAsJsonObject("address").get("address").getAsString());

        Backend.signIn("13800000002", "abc12345");
        PayActivity pay = faceCourseCheckout();                            // this user has no address yet
        Backend.await(() -> pay.findViewById(R.id.add_address).getVisibility() == View.VISIBLE);
        // Without an address, paying stops with a toast before any order is placed, which the
        // count of three below confirms.
        pay.findViewById(R.id.pay_tv).performClick();
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.store().rows("orders").size());             // the two seeded and the first user's
    }

    private PayActivity faceCourseCheckout() {
        // Opens the checkout directly with the extras the course page would pass; this course, of
        // type 3, is the one the test expects to need a delivery address.
        Intent intent = new Intent(app, PayActivity.class).putExtra("price", "1980").putExtra("courseName", "面试集训营（北京）")
                .putExtra("course_id", "7").putExtra("course_type", "3").putExtra("payBusstype", "1");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        Screen.await(pay, "¥1980");
        return withRules(pay);
    }

    /**
     * Returns the same activity once the text shows, so the wait can be chained straight into a
     * click.
     */
    private static PayActivity pay(PayActivity pay, String text) {
        Screen.await(pay, text);
        return pay;
    }

    private CourseInfoActivity course(String id) {
        Intent intent = new Intent(app, CourseInfoActivity.class).putExtra("courseId", id).putExtra("course_type", "1");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        TextView buy = info.findViewById(R.id.ljpay);
        // The buy button gets its text only after the course loads; clicking before that would
        // have nothing to buy.
        Backend.await(() -> buy.length() > 0);
        return info;
    }

    /** 立即购买, then 确认下单 in the popup: the checkout screen opens. */
    private PayActivity checkout(CourseInfoActivity info) {
        info.findViewById(R.id.ljpay).performClick();
        // The buy button opens a popup rather than an activity; confirming in it starts the
        // checkout, whose recorded intent builds the activity here.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.start_order).performClick();
        return withRules(Robolectric.buildActivity(PayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get());
    }

    /** The form's rules (PayTranslate) and the price come in either order; paying needs the rules, which name the course. */
    private static PayActivity withRules(PayActivity pay) {
        Backend.await(() -> ((TextView) pay.findViewById(R.id.course_name)).length() > 0);
        return pay;
    }

    private static EmployCouponDialog picker(PayActivity pay) {
        // Idling the main looper runs the pending fragment transaction, so the dialog shows up in
        // the fragment list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : pay.getSupportFragmentManager().getFragments()) if (f instanceof EmployCouponDialog) return (EmployCouponDialog) f;
        throw new AssertionError("no coupon picker");
    }

    private static JsonObject last(java.util.List<JsonObject> rows) {
        // Takes the last stored row as the newest; an empty list throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    private static View rowWith(RecyclerView rv, String text) {
        // Only children the RecyclerView has laid out are searched, so the wanted row must be
        // among those laidOut binds.
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) if (dump(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    private static String dump(View v) {
        // Flattens a view tree depth first, each TextView's text followed by a bar; a row holding
        // text A then B gives "A|B|".
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(dump(((android.view.ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
