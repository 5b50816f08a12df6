/*
 * Practises the essay questions of one knowledge point, opened with type 5 and a knows_id. The
 * first test writes an answer, first backs out of the leave prompt and then confirms it, which
 * stores a draft. It reopens the same intent, appends more text and hands in through the answer
 * sheet, then opens the report and matches the stored score. The second test removes the network
 * and expects a single back press to finish the screen at once. Stored reports are read through
 * ExpoundingListTest.reports.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Essay practice of one knowledge point (as the home tree opens it): left and resumed, then handed in and graded. */
@RunWith(RobolectricTestRunner.class)
public class ExpoundingKnowsTest {

    @Test
    public void practiceIsLeftResumedAndGraded() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // The same intent is used again later to reopen the practice, so the resumed screen is the
        // same one the draft was saved for.
        Intent open = new Intent(app, ExpoundingActivity.class).putExtra("type", 5).putExtra("knows_id", "101");

        ExpoundingActivity exam = Robolectric.buildActivity(ExpoundingActivity.class, open).setup().get();
        write(exam, "成效：群众跑一次，效率提高；");
        exam.onBackPressed();
        // After two back presses the leave dialog is the latest dialog; the next line checks its
        // question is on screen.
        exam.onBackPressed();
        HintDialog leave = (HintDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.of(exam).contains("您确定要退出答题？"));
        // the first try is called off: the screen stays
        leave.liftText.performClick();
        assertFalse(exam.isFinishing());
        exam.onBackPressed();
        ((HintDialog) ShadowDialog.getLatestDialog()).rightText.performClick();
        Backend.await(exam::isFinishing);
        assertEquals("成效：群众跑一次，效率提高；", ExpoundingListTest.reports(server, "draft").get(0)
                .getAsJsonArray("answers").get(0).getAsJsonObject().get("writeAnswer").getAsString());

        ExpoundingActivity again = Robolectric.buildActivity(ExpoundingActivity.class, open).setup().get();
        write(again, "问题：老年人面临数字鸿沟。");
        // The resumed editor already holds the draft, so append places the new sentence after it,
        // giving the two sentences joined with no separator.
        assertEquals("成效：群众跑一次，效率提高；问题：老年人面临数字鸿沟。", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        // One back press leaves the editor, so the answer-sheet icon can be used next.
        again.onBackPressed();
        again.findViewById(R.id.iv_answerSheet).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sheet_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();

        // Waits both for the report to be stored as done and for the next activity to be started,
        // so getNextStartedActivity below does not return null.
        Backend.await(() -> ExpoundingListTest.reports(server, "done").size() == 1 && shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        ExpoundingReportActivity report = Robolectric.buildActivity(ExpoundingReportActivity.class, next).setup().get();
        Screen.await(report, "考卷名称: 申论专项练习-归纳概括");
        // The score comes from the stored report under mark "1", so the expected line matches
        // whatever score the grading gave.
        String score = ExpoundingListTest.reports(server, "done").get(0).getAsJsonObject("marks").getAsJsonObject("1").get("score").getAsString();
        Screen.await(report, "满分20分，得分" + score + "分");
    }

    @Test
    public void backWithoutNetworkLeaves() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // A null active network stands for no connection; in that case a single back press
        // finishes the exam without any dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent open = new Intent(app, ExpoundingActivity.class).putExtra("type", 5).putExtra("knows_id", "101");
        ExpoundingActivity exam = Robolectric.buildActivity(ExpoundingActivity.class, open).setup().get();
        exam.onBackPressed();
        assertTrue(exam.isFinishing());
    }

    /** Opens the editor on the first question and adds the text to what it holds. */
    private static void write(ExpoundingActivity exam, String text) {
        // The material and then the save button are awaited before typing, because append adds to
        // whatever the editor has loaded.
        Screen.await(exam, "材料一");
        exam.findViewById(R.id.btn_editAnswer).performClick();
        Screen.await(exam, "保存答案");
        ((EditText) exam.findViewById(R.id.et_content)).append(text);
    }
}
