/*
 * Each test starts the backend, logs in and saves the user info to preferences, then works the
 * contest list, SimulationExamNAcitivity, and the answer screen, ExpoundingActivity. button lays
 * the list out again on every poll and waits until a row's first button reads a given text, which
 * is how the tests follow a contest's state. Answers are checked in the store's essay_reports rows
 * of kind "mock", picked by status through mock. Two tests first edit a stored contest while
 * holding the store's lock: one moves its hand-in time an hour ahead, the other limits sign-ups to
 * one with another user already signed up.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The essay mock contest: sign up, enter, a timed answer, hand in; the contest's state and times rule each step. */
@RunWith(RobolectricTestRunner.class)
public class SimulationExamTest {
    private StubServer server;
    private Application app;
    private String me;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        me = Backend.logIn("13800000001", "123456");
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", me).commit();
    }

    @Test
    public void signUpEnterAnswerAndHandIn() {
        SimulationExamNAcitivity contests = Robolectric.buildActivity(SimulationExamNAcitivity.class).setup().get();
        RecyclerView list = contests.findViewById(R.id.rv_exam);
        // Signing up changes the same button, so waiting for "进入作答" next also waits for the
        // sign-up to be recorded.
        button(list, 0, "立即报名").performClick();
        button(list, 0, "进入作答").performClick();
        // This intent is used to build the exam screen and again to hand its result back to the
        // list.
        ShadowActivity.IntentForResult enter = shadowOf(contests).getNextStartedActivityForResult();
        ExpoundingActivity exam = Robolectric.buildActivity(ExpoundingActivity.class, enter.intent).setup().get();
        // Waits until EXAM_STATUS reads 3; the early hand-in test, with a later hand-in time,
        // waits for 2 instead.
        Backend.await(() -> exam.EXAM_STATUS == 3);
        exam.findViewById(R.id.btn_editAnswer).performClick();
        // The button switches the screen into editing, shown by the "保存答案" text.
        Screen.await(exam, "保存答案");
        ((EditText) exam.findViewById(R.id.et_content)).setText("人才流失、资金不足、技术落后。");
        // Going back with typed text stores a "draft" report, which is awaited before handing in.
        exam.onBackPressed();
        Backend.await(() -> mock("draft") != null);

        // handIn accepts the unanswered-question dialog, so the hand-in goes ahead.
        handIn(exam);
        Backend.await(exam::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
        // The "done" report's first answer holds exactly the typed text.
        assertEquals("人才流失、资金不足、技术落后。", mock("done").getAsJsonArray("answers").get(0).getAsJsonObject().get("writeAnswer").getAsString());
        // Hands RESULT_OK to the list, after which the first row's button is awaited to read
        // "已交卷".
        shadowOf(contests).receiveResult(enter.intent, Activity.RESULT_OK, null);
        button(list, 0, "已交卷");
    }

    @Test
    public void handingInBeforeItsTimeIsRefused() {
        // submit_time is in epoch seconds, so adding 3600 puts the hand-in time an hour ahead; the
        // edit is made while holding the store's lock.
        synchronized (server.store()) {
            server.store().get("mock_exams", "1").addProperty("submit_time", System.currentTimeMillis() / 1000 + 3600);
        }
        // Signs up through the backend directly, so the list screen is skipped.
        Backend.call(me, "ShenExem/sign", "{\"exem_id\":\"1\"}");
        // Type 10 and exem_id "1" are the extras the exam screen is opened with here, in place of
        // the list's intent.
        Intent enter = new Intent(app, ExpoundingActivity.class).putExtra("type", 10).putExtra("exem_id", "1");
        ExpoundingActivity exam = Robolectric.buildActivity(ExpoundingActivity.class, enter).setup().get();
        Backend.await(() -> exam.EXAM_STATUS == 2);
        handIn(exam);
        // Checked right after handIn, so the refusal comes at once and nothing is sent.
        assertEquals("交卷时间未到,不能交卷", ShadowToast.getTextOfLatestToast());
        assertFalse(exam.isFinishing());
        // No "done" report means nothing was stored as handed in.
        assertEquals(null, mock("done"));
    }

    @Test
    public void aFullContestTakesNoMoreSignUps() {
        JsonObject other = new JsonObject();
        other.addProperty("uid", "99");
        other.addProperty("exem_id", "2");
        synchronized (server.store()) {
            // A limit of 1 plus the other user's sign-up inserted next leaves contest "2" full.
            server.store().get("mock_exams", "2").addProperty("sign_max_num", 1);
            server.store().insert("mock_signups", other);
        }
        SimulationExamNAcitivity contests = Robolectric.buildActivity(SimulationExamNAcitivity.class).setup().get();
        RecyclerView list = contests.findViewById(R.id.rv_exam);
        button(list, 1, "立即报名").performClick();
        Backend.await(() -> "报名人数已满".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button still reads "立即报名", and the row shows "限报1人,已报1人" from the
        // limit and the one sign-up.
        button(list, 1, "立即报名");
        assertTrue(Screen.of(contests).contains("限报1人,已报1人"));
    }

    /** Opens the answer sheet and hands in, confirming that a question is left unanswered. */
    private static void handIn(ExpoundingActivity exam) {
        exam.findViewById(R.id.iv_answerSheet).performClick();
        // The answer sheet opens as a popup window, and its post button raises the confirm dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sheet_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    /** The first button of a contest row, once it reads the text. */
    private static TextView button(RecyclerView list, int row, String text) {
        // A one-element array lets the lambda hand back the found view, since a lambda may only
        // capture effectively final locals.
        TextView[] hit = new TextView[1];
        Backend.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // The holder is null until that row has been laid out, so each poll lays the list out
            // first.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(row);
            hit[0] = h == null ? null : h.itemView.findViewById(R.id.firstbutton);
            return hit[0] != null && text.contentEquals(hit[0].getText());
        });
        return hit[0];
    }

    private JsonObject mock(String status) {
        // Returns the first essay report of kind "mock" with the given status, or null if there is
        // none.
        return server.store().rows("essay_reports").stream()
                .filter(r -> "mock".equals(r.get("kind").getAsString()) && status.equals(r.get("status").getAsString())).findFirst().orElse(null);
    }
}
