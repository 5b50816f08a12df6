/*
 * Both tests use answerFirstAndSubmit, which starts the stub backend, signs in and opens
 * ExamPhoneActivity through getExamIntent with a type, an optional id and the value 1. It picks
 * the first option of the first shown question page, submits through the confirmation dialog and
 * waits for the backend's finished report of the expected mode. The tests then check fields of
 * that report row. done filters on both the mode and status done, so a draft or a report of
 * another mode never satisfies the wait.
 */
package com.baijiayun.sihaigongkao.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneNormalFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Smart practice and knowledge-point drill through the exam screen, graded by the backend. */
@RunWith(RobolectricTestRunner.class)
public class ExamPracticeTest {

    @Test
    public void smartPracticeIsGradedOnSubmit() {
        // Smart practice is opened with type 1 and no id, and its report mode is znst.
        JsonObject report = answerFirstAndSubmit(1, null, "znst");
        assertEquals(1, report.get("answered").getAsInt());
    }

    @Test
    public void knowledgeDrillIsGradedOnSubmit() {
        // The drill is opened with id 2, which the report must keep as its scope; one question was
        // answered.
        JsonObject report = answerFirstAndSubmit(5, "2", "kdzl");
        assertEquals("2", report.get("scope").getAsString());
        assertEquals(1, report.get("answered").getAsInt());
    }

    /** Opens the exam as the app does, taps option A of the first question, submits, returns the server's report. */
    private static JsonObject answerFirstAndSubmit(int type, String id, String mode) {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");

        ExamPhoneActivity exam = Robolectric.buildActivity(ExamPhoneActivity.class, ExamExtKt.getExamIntent(app, type, id, 1)).setup().get();
        ViewPager2 pager = exam.findViewById(R.id.vp_exam);
        // Waits for the pager adapter, then lays the window out at 1080 by 1920 on each poll until
        // a question page view is shown.
        Backend.await(() -> pager.getAdapter() != null);
        View root = exam.getWindow().getDecorView();
        Backend.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return firstQuestion(exam) != null;
        });
        RecyclerView options = firstQuestion(exam).findViewById(R.id.rv_option);
        // The first laid-out option row is option A.
        options.getChildAt(0).findViewById(R.id.examOption).performClick();

        exam.submit();
        // submit must show the confirmation dialog at once; its 交卷 button confirms.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint != null && hint.isShowing());
        Screen.find(hint.getWindow().getDecorView(), "交卷").performClick();

        // Exactly one finished report of the mode must appear; it is read again after the wait.
        Backend.await(() -> done(server, mode).size() == 1);
        return done(server, mode).get(0);
    }

    private static List<JsonObject> done(StubServer server, String mode) {
        return server.store().rows("reports").stream()
                .filter(r -> mode.equals(r.get("mode").getAsString()) && "done".equals(r.get("status").getAsString())).toList();
    }

    private static View firstQuestion(ExamPhoneActivity exam) {
        // Returns the first ExamPhoneNormalFragment in the fragment manager's list whose view is
        // attached and shown, or null before the pager has created one.
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamPhoneNormalFragment && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        return null;
    }

}
