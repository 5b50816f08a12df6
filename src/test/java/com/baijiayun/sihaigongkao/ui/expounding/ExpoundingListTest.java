/*
 * Runs one past paper from list to report against a stub server. The list loads three papers; the
 * third paper's PDF is downloaded into the user's folder and the download is recorded. The paper
 * is opened from the same row and one question is answered, and backing out stores a draft.
 * Handing in through the answer sheet asks first, because one question is still blank. The report
 * shows the stored score, and the analysis shows the written answer and "未作答" for the blank one.
 * reports filters the stored essay reports by status and is shared with the other tests in this
 * package.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.bralabex.wheateandtest.mApp;
import com.google.gson.JsonObject;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/** Essay past papers: the list, a paper's PDF, an answer saved as a draft, the hand-in and its report. */
@RunWith(RobolectricTestRunner.class)
public class ExpoundingListTest {

    @Test
    public void pastPaperIsDownloadedAnsweredAndGraded() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");

        ExpoundingListActivity list = Robolectric.buildActivity(ExpoundingListActivity.class).setup().get();
        RecyclerView papers = list.findViewById(R.id.rcl_list);
        // Waits for all three papers before laying out, so that the positions used below exist.
        Backend.await(() -> papers.getAdapter().getItemCount() == 3);
        Screen.laidOut(papers);
        String screen = Screen.of(list);
        assertTrue(screen, screen.contains("2023年国考申论真题（地市级）") && screen.contains("2022年北京市考申论真题"));

        // Position 2 is the third paper, whose PDF file name and stored paper_id "2" are checked
        // next.
        View row = papers.findViewHolderForAdapterPosition(2).itemView;
        row.findViewById(R.id.down).performClick();
        ((HintDialog) ShadowDialog.getLatestDialog()).rightText.performClick();
        // The expected file sits in the signed-in user's paper download folder and is named after
        // the paper title.
        File pdf = new File(FileExtKt.getPaperSLDownloadFolder(app, mApp.getIntances().getUid()), "2022年北京市考申论真题.pdf");
        Backend.await(() -> pdf.length() > 0);
        // Waits separately for the server's record of the download, which can arrive after the
        // file is written.
        Backend.await(() -> server.store().rows("pdf_downloads").size() == 1);
        assertEquals("2", server.store().rows("pdf_downloads").get(0).get("paper_id").getAsString());

        // Clicking the same row opens the paper instead of downloading it again.
        row.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        ExpoundingActivity exam = Robolectric.buildActivity(ExpoundingActivity.class, open).setup().get();
        Screen.await(exam, "材料一");
        exam.findViewById(R.id.btn_editAnswer).performClick();
        Screen.await(exam, "保存答案");
        ((EditText) exam.findViewById(R.id.et_content)).setText("村里人才流失，缺资金缺技术，农产品销售难。");
        // A single back press from the editor saves the answer, which is stored as one draft
        // report.
        exam.onBackPressed();
        Backend.await(() -> reports(server, "draft").size() == 1);
        assertEquals("村里人才流失，缺资金缺技术，农产品销售难。",
                reports(server, "draft").get(0).getAsJsonArray("answers").get(0).getAsJsonObject().get("writeAnswer").getAsString());

        exam.findViewById(R.id.iv_answerSheet).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sheet_post).performClick();
        // the second question has no answer yet: the sheet asks before handing in
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还有题目未做完，确定交卷吗？", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        // Nothing is stored as done while the confirm dialog is still open.
        assertTrue(reports(server, "done").isEmpty());
        ask.findViewById(R.id.tv_right).performClick();

        Backend.await(() -> reports(server, "done").size() == 1 && shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpoundingReportActivity.class.getName(), next.getComponent().getClassName());
        ExpoundingReportActivity report = Robolectric.buildActivity(ExpoundingReportActivity.class, next).setup().get();
        // The score is read from mark "5", the question that was answered, so the expected line
        // follows the grader's result.
        String score = reports(server, "done").get(0).getAsJsonObject("marks").getAsJsonObject("5").get("score").getAsString();
        Screen.await(report, "满分15分，得分" + score + "分");
        assertTrue(Screen.of(report).contains("考卷名称: 2022年北京市考申论真题"));
        // the analysis shows the answer with its mark
        report.findViewById(R.id.topic_analysis).performClick();
        ExpoundingActivity analysis = Robolectric.buildActivity(ExpoundingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screen.await(analysis, "材料一");
        // The total-score line is awaited only after changeMagicIndicator has run.
        analysis.changeMagicIndicator();
        Screen.await(analysis, "总得分 " + score + "分");
        // 我的答案 holds what was written, and 未作答 for the question left blank
        ViewPager pager = ((ViewGroup) analysis.findViewById(R.id.container)).getChildAt(1).findViewById(R.id.viewPager); // the materials' pager comes first
        ((View) Screen.find(pager.getRootView(), "第6题").getParent()).performClick();
        Screen.laidOut(pager);
        // Waits until the second page has its answer card, then expands the card on each page so
        // both the answer and the blank marker become visible text.
        Backend.await(() -> pager.getChildAt(1).findViewById(R.id.myAnswerId) != null);
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).findViewById(R.id.myAnswerId).findViewById(R.id.rl_card_showContent).performClick();
        Screen.await(analysis, "村里人才流失，缺资金缺技术，农产品销售难。");
        Screen.await(analysis, "未作答");
    }

    static List<JsonObject> reports(StubServer server, String status) {
        // Compares the status as a string, so rows are matched on the exact values "draft" and
        // "done"; Stream.toList returns an unmodifiable list.
        return server.store().rows("essay_reports").stream().filter(r -> status.equals(r.get("status").getAsString())).toList();
    }

}
