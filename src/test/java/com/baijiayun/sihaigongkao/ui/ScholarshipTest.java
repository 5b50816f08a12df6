/*
 * Checks the scholarship screen's earnings and the two record lists it opens for a signed-in user,
 * against data in the server's store. Each list screen is built from the intent the scholarship
 * screen records on a tap, then waited on with shows(). shows() lays out rcl_list on every attempt
 * until the text appears. The second test adds five referred orders, the last with an empty
 * addtime, and scrolls down to that row. Its time field must stay blank even though row views are
 * reused for other records.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.J;
import stubserver.StubServer;

/** Scholarship earnings, their records and withdrawals (the cash-out page: WebPageTest). */
@RunWith(RobolectricTestRunner.class)
public class ScholarshipTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void earningsAndTheirRecords() {
        Backend.signIn("13800000001", "123456");
        ScholarshipActivity scholarship = Robolectric.buildActivity(ScholarshipActivity.class).setup().get();
        Screen.await(scholarship, "29.90");                               // paid, not yet withdrawn
        String screen = Screen.of(scholarship);
        // The quoted forms match whole texts as Screen.of renders them, so "5.90" cannot match
        // inside a longer amount such as 15.90.
        assertTrue(screen, screen.contains("\"5.90\"") && screen.contains("\"49.80\""));

        scholarship.findViewById(R.id.ll_gain_recording).performClick();
        shows(Robolectric.buildActivity(EarningsRecordListActivity.class, shadowOf(scholarship).getNextStartedActivity()).setup().get(), "未提现");
        scholarship.findViewById(R.id.ll_withdrawal_record).performClick();
        shows(Robolectric.buildActivity(WithdrawalRecordActivity.class, shadowOf(scholarship).getNextStartedActivity()).setup().get(), "¥19.90");
    }

    @Test
    public void aRecordWithoutTimeShowsNoOtherRecordsTime() {
        Backend.signIn("13800000001", "123456");
        // i runs 4 to 8, so the new order ids end in 4 to 8. Only the one ending in 8 gets an
        // empty addtime.
        for (int i = 4; i <= 8; i++) { // five more referred orders; the last has no time yet
            server.store().insert("rec_orders", J.o("uid", "1", "user_mobile", "139****000" + i, "course_name", "行测刷题营", "order_id", "R2024020100" + i,
                    "discount", "10", "return_money", "9.90", "return_status", "1", "order_status", "1", "addtime", i < 8 ? "1706000000" : ""));
        }
        ScholarshipActivity scholarship = Robolectric.buildActivity(ScholarshipActivity.class).setup().get();
        scholarship.findViewById(R.id.ll_gain_recording).performClick();
        Activity records = Robolectric.buildActivity(EarningsRecordListActivity.class, shadowOf(scholarship).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rcl_list);
        // Eight records in all means three existed before the five inserted here.
        Backend.await(() -> list.getAdapter().getItemCount() == 8);
        // a screen shows a few rows at a time: scrolling down binds the rows scrolled off to the next records
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // At 400 pixels tall only some rows fit, so records further down are bound into recycled
        // row views.
        list.layout(0, 0, 1080, 400);
        // Scrolls 40 pixels at a time, at most 100 times or 4000 pixels, until the last record's
        // order id is shown.
        for (int i = 0; i < 100 && Screen.find(list, "R20240201008") == null; i++) list.scrollBy(0, 40);
        View row = Screen.find(list, "R20240201008");
        while (row.getParent() != list) row = (View) row.getParent();
        // An empty tv_time shows that the row bound to the timeless record kept no time from the
        // record it showed before.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * The list is laid out on each attempt, so rows bound after the data arrives are found.
     */
    private static void shows(Activity list, String text) {
        Backend.await(() -> { laidOut(list.findViewById(R.id.rcl_list)); return Screen.of(list).contains(text); });
    }
}
