/*
 * Tests the mock contest records screen against the stub backend. setUp logs in and writes the
 * login string into the "user_info" preference so the screens see a user. The first test signs up
 * for and submits contest 1 through Backend.call, then follows its row to the score report. The
 * second downloads a past paper and checks that the backend recorded one download and that a
 * second tap does not download again. row lays out the list at a fixed size on each poll so rows
 * can be searched by text.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingReportActivity;
import com.bralabex.wheateandtest.mApp;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;

/** Mock contest records: my contests open their score report; past contests' papers download once and are reported. */
@RunWith(RobolectricTestRunner.class)
public class ExamRecordTest {
    private Application app;
    /**
     * The login string from Backend.logIn, used both as the preference content and as the caller
     * passed to Backend.call.
     */
    private String me;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        me = Backend.logIn("13800000001", "123456");
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", me).commit();
    }

    @Test
    public void myContestOpensItsScore() {
        // Contest 1 is signed up for and submitted with one answer directly on the backend, so the
        // "我的模考" tab has a finished entry to open.
        Backend.call(me, "ShenExem/sign", "{\"exem_id\":\"1\"}");
        Backend.call(me, "ShenExem/submit", "{\"exem_id\":\"1\",\"duration\":\"3000\",\"answer\":[{\"ques_id\":\"5\",\"answer\":\"人才流失、资金不足\"}]}");
        ExamRecordActivity records = Robolectric.buildActivity(ExamRecordActivity.class).setup().get();
        Screen.find(records.getWindow().getDecorView(), "我的模考").performClick();
        RecyclerView list = records.findViewById(R.id.rv_exam);
        row(list, "申论模考大赛·第一期").performClick();

        // The row tap starts the report with exem_id "1", the contest just submitted.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("exem_id"));
        ExpoundingReportActivity report = Robolectric.buildActivity(ExpoundingReportActivity.class, open).setup().get();
        Screen.await(report, "考卷名称: 申论模考大赛·第一期");
        assertTrue(Screen.of(report).contains("满分15分"));
    }

    @Test
    public void pastContestPaperDownloadsOnce() {
        ExamRecordActivity records = Robolectric.buildActivity(ExamRecordActivity.class).setup().get();
        View past = row(records.findViewById(R.id.rv_exam), "申论模考大赛·往期");
        past.findViewById(R.id.down).performClick();
        ((HintDialog) ShadowDialog.getLatestDialog()).rightText.performClick();
        // The file is expected in the MKSL download folder for the current uid, under the paper's
        // title with a .pdf suffix.
        File pdf = new File(FileExtKt.getMKSLDownloadFolder(app, mApp.getIntances().getUid()), "2022年北京市考申论真题.pdf");
        // Awaiting the file length, the toast and the pdf_downloads row in turn checks the bytes,
        // the user message and the server record, and exactly one row must exist.
        Backend.await(() -> pdf.length() > 0);
        Screen.await(records, "下载成功");
        Backend.await(() -> server.store().rows("pdf_downloads").size() == 1);
        assertEquals("2", server.store().rows("pdf_downloads").get(0).get("paper_id").getAsString()); // the contest's essay paper

        // a second tap does not download again: it points to the downloads
        past.findViewById(R.id.down).performClick();
        Screen.await(records, "该试卷已下载");
    }

    /** The list row that shows the title, once the list has laid it out. */
    private static View row(RecyclerView list, String title) {
        // A one-element array lets the lambda record the matching row, since a lambda cannot
        // assign a local variable.
        View[] hit = new View[1];
        Backend.await(() -> {
            // Measuring and laying out at 1080 by 4000 px on each poll binds rows for data that
            // arrived since the last attempt.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // When several rows show the title, the last one found wins.
                if (Screen.find(list.getChildAt(i), title) != null) hit[0] = list.getChildAt(i);
            }
            return hit[0] != null;
        });
        return hit[0];
    }

}
