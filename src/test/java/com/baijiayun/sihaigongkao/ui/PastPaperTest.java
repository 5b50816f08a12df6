/*
 * Walks the past-papers list opened with isLnzt "1" through the area filter, the paper intro, an
 * exam, its submission, the graded report and the analysis. It also checks the PDF download button
 * for a finished download and an unfinished one. Each test starts the server and signs in itself,
 * then checks tables such as reports and pdf_downloads in the server's store. Views are found by
 * visible text with find, and rows are pressed by climbing from that text to the child of its
 * RecyclerView. The helpers measure and lay out at 1080 by 1920 before searching, because find
 * accepts only shown views and a RecyclerView creates rows during layout.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneNormalFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.AllQuestionsAnalysisActivity;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.AnswerReportActivity;
import com.baijiayun.sihaigongkao.support.Screen;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Past real papers — list, area filter, intro, exam, graded report, analysis. */
@RunWith(RobolectricTestRunner.class)
public class PastPaperTest {

    @Test
    public void pickAreaThenSitPaperAndReadItsReport() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");

        EssayTestActivity list = Robolectric.buildActivity(EssayTestActivity.class, new Intent(app, EssayTestActivity.class).putExtra("isLnzt", "1")).setup().get();
        Screen.await(list, "2022年北京市考行测真题");
        // the area options come by a request of their own: as a user, wait until the picker lists them
        Backend.await(() -> {
            // Each attempt opens the picker again, lays out its content and looks for the area. If
            // the area is absent, the popup is dismissed so the next attempt opens a fresh one.
            list.findViewById(R.id.lin_select_province).performClick();
            PopupWindow picker = shadowOf(app).getLatestPopupWindow();
            View content = picker.getContentView();
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, 1080, 1920);
            if (find(content, "北京") != null) return true;
            picker.dismiss();
            return false;
        });
        // The popup still open from the last, successful attempt is the one whose row is tapped.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        tapRow(popup, "北京");
        Screen.await(list, "北京");
        // The national paper dropping out of the list shows that the area filter is applied, and
        // only then is the Beijing paper picked.
        Backend.await(() -> !Screen.of(list).contains("2023年国考行测真题"));
        tapRow(list.getWindow().getDecorView(), "2022年北京市考行测真题");

        // Each screen's start is replayed by hand. The list's intent builds the intro, and the
        // intro's start button yields the exam's intent.
        Intent intro = shadowOf(list).getNextStartedActivity();
        TestShowActivity show = Robolectric.buildActivity(TestShowActivity.class, intro).setup().get();
        show.findViewById(R.id.start_test).performClick();
        ExamPhoneActivity exam = Robolectric.buildActivity(ExamPhoneActivity.class, shadowOf(show).getNextStartedActivity()).setup().get();
        // At least two items must be loaded before position 1 is scrolled to.
        Backend.await(() -> exam.getAllData().size() > 1);
        exam.scrollToPosition(1, false);
        // laidOut always returns true, so the wait depends only on question() finding a shown
        // question fragment. Its first option is then chosen.
        Backend.await(() -> laidOut(exam) && question(exam) != null);
        ((RecyclerView) question(exam).findViewById(R.id.rv_option)).getChildAt(0).findViewById(R.id.examOption).performClick();

        // the harmless mistake: submitting with questions left open asks first; cancelling keeps the paper open
        exam.submit();
        // Only one question is answered, so submitting shows the count of unanswered questions.
        // Cancel must leave the exam running, and the second submit is confirmed with 交卷.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(Screen.of(exam), Screen.of(exam).contains("道题未做"));
        find(hint.getWindow().getDecorView(), "取消").performClick();
        assertFalse(exam.isFinishing());
        exam.submit();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷").performClick();
        Backend.await(() -> exam.isFinishing());
        // get() throws when no tj-mode report exists, so a missing report fails the test here. The
        // report must be done and have scope "2".
        JsonObject done = server.store().rows("reports").stream().filter(r -> "tj".equals(r.get("mode").getAsString())).findFirst().get();
        assertEquals("done", done.get("status").getAsString());
        assertEquals("2", done.get("scope").getAsString());
        for (int score : new int[]{40, 60}) { // another user took this paper twice
            // These rows are inserted before the report screen is built, so its load sees them.
            // Two attempts by uid "2" plus the signed-in user's attempt must give a participant
            // count of 2, not 3.
            server.store().insert("reports", stubserver.J.o("uid", "2", "mode", "tj", "scope", "2", "status", "done", "score", score, "name", "2022年北京市考行测真题"));
        }

        // The exam started this report intent when it finished. It is turned into a screen only
        // now, after the extra rows exist.
        Intent toReport = shadowOf(exam).getNextStartedActivity();
        Activity report = Robolectric.buildActivity(AnswerReportActivity.class, toReport).setup().get();
        Screen.await(report, "考试名称：2022年北京市考行测真题");
        assertEquals("2", ((TextView) report.findViewById(R.id.joincount)).getText().toString()); // 参考人数: two users
        report.findViewById(R.id.full_parse).performClick();
        Activity analysis = Robolectric.buildActivity(AllQuestionsAnalysisActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        Screen.await(analysis, "本题考查逻辑填空，正确答案为D");
        // The user's answer shows as A, the option at index 0 chosen in the exam, while the
        // analysis names D as correct.
        assertEquals("A", ((TextView) analysis.findViewById(R.id.tv_ndda)).getText().toString());
    }

    @Test
    public void downloadPaperPdfOnce() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        EssayTestActivity list = Robolectric.buildActivity(EssayTestActivity.class, new Intent(app, EssayTestActivity.class).putExtra("isLnzt", "1")).setup().get();
        Screen.await(list, "2023年国考行测真题（地市级）");
        // Climbs from the matching text to the row that is a direct child of the RecyclerView, so
        // the download button found is that row's own.
        View row = find(list.getWindow().getDecorView(), "2023年国考行测真题（地市级）");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.down).performClick();
        ((com.wangxiao.baselib.views.HintDialog) ShadowDialog.getLatestDialog()).rightText.performClick();
        // Confirming with the hint dialog's right button starts the download, and exactly one
        // pdf_downloads row for paper "1" must follow.
        Backend.await(() -> server.store().rows("pdf_downloads").size() == 1);
        assertEquals("1", server.store().rows("pdf_downloads").get(0).get("paper_id").getAsString());
        // the harmless mistake: a second tap finds the file there and downloads nothing
        row.findViewById(R.id.down).performClick();
        assertEquals("试题已下载,请前往“个人中心-真题下载”查看", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadNotYetDoneIsNotCalledDownloaded() throws Exception {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // the PDF comes slowly: its first bytes, then nothing for a while
        java.net.ServerSocket slow = new java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
        // The latch reaches zero once the partial body is flushed, which the test waits on before
        // its second tap.
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        Thread sender = new Thread(() -> {
            try (java.net.Socket s = slow.accept()) {
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: application/pdf\r\nContent-Length: 1000\r\n\r\n%PDF-1.4\n".getBytes());
                s.getOutputStream().flush();
                sent.countDown();
                Thread.sleep(30_000);
            } catch (Exception ignored) {
            }
        });
        // The thread is a daemon, so the sleeping sender cannot keep the JVM alive after the test.
        sender.setDaemon(true);
        sender.start();
        // pdfPath is changed before the list is built, so the list's paper points at this slow
        // socket.
        server.store().table("papers").get(0).addProperty("pdfPath", "http://127.0.0.1:" + slow.getLocalPort() + "/paper1.pdf");
        EssayTestActivity list = Robolectric.buildActivity(EssayTestActivity.class, new Intent(app, EssayTestActivity.class).putExtra("isLnzt", "1")).setup().get();
        Screen.await(list, "2023年国考行测真题（地市级）");
        View row = find(list.getWindow().getDecorView(), "2023年国考行测真题（地市级）");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.down).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        ((com.wangxiao.baselib.views.HintDialog) first).rightText.performClick();
        Backend.await(() -> sent.getCount() == 0);
        Thread.sleep(300); // the first bytes reach the disk
        // tapped again before the rest arrives: it is offered for download, not called downloaded
        row.findViewById(R.id.down).performClick();
        // The second tap must show no toast, and a dialog other than the first confirmation must
        // be showing, which offers the download again.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        // Closes only the listening socket. The accepted connection stays with the daemon thread
        // until its sleep ends.
        slow.close();
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920. It returns true so it can be
     * chained inside a Backend.await condition.
     */
    static boolean laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    /**
     * Returns the view of the first ExamPhoneNormalFragment whose view is shown, or null while
     * none is. isShown picks the page on screen among those the fragment manager holds.
     */
    static View question(ExamPhoneActivity exam) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamPhoneNormalFragment && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        return null;
    }

    /** Taps the list row that shows the text (the row is the child of its RecyclerView). */
    static void tapRow(View root, String text) {
        // Layout is redone on every attempt, so rows bound after data arrives can be found.
        Backend.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return find(root, text) != null;
        });
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The click goes to the row itself, the direct child of the RecyclerView, not to the
        // matched TextView.
        v.performClick();
    }

    /**
     * Searches depth first and returns the first shown TextView whose text contains the given
     * text, or null. Matching is partial, so "北京" also hits a paper title containing it.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
