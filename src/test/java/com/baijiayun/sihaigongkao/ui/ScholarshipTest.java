package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 74: scholarship earnings, their records and withdrawals (the cash-out page: WebPageTest). */
@RunWith(RobolectricTestRunner.class)
public class ScholarshipTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void earningsAndTheirRecords() {
        Backend.signIn("13800000001", "123456");
        ScholarshipActivity scholarship = Robolectric.buildActivity(ScholarshipActivity.class).setup().get();
        Screen.await(scholarship, "29.90");                               // paid, not yet withdrawn
        String screen = Screen.of(scholarship);
        assertTrue(screen, screen.contains("\"5.90\"") && screen.contains("\"49.80\""));

        scholarship.findViewById(R.id.ll_gain_recording).performClick();
        shows(Robolectric.buildActivity(EarningsRecordListActivity.class, shadowOf(scholarship).getNextStartedActivity()).setup().get(), "未提现");
        scholarship.findViewById(R.id.ll_withdrawal_record).performClick();
        shows(Robolectric.buildActivity(WithdrawalRecordActivity.class, shadowOf(scholarship).getNextStartedActivity()).setup().get(), "¥19.90");
    }

    private static void shows(Activity list, String text) {
        Backend.await(() -> { laidOut(list.findViewById(R.id.rcl_list)); return Screen.of(list).contains(text); });
    }
}
