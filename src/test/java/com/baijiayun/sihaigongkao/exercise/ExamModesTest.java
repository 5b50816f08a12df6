/*
 * Opens ExamPhoneActivity through ExamExtKt.getExamIntent for several exam types and answers by
 * tapping option rows on the page the ViewPager2 currently shows. It submits through the
 * confirmation dialog, then checks the rows the stub backend stored in reports, answers,
 * error_book and questions, or the screen the submit started. Each test first starts the backend
 * and signs in through logIn. awaitQuestions is the gate before any tap: it waits for enough
 * questions, scrolls the pager and lays the window out until shown finds a page view. submitAnyway
 * waits for the exam to finish, and the report lookups follow it.
 */
package com.baijiayun.sihaigongkao.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneNormalFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.TopicAnalysisEvaluationActivity;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.AnswerReportActivity;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.ParseActivity;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.SmartActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** High-frequency questions and the smart paper (score booster), as the home grid opens them; rating from a drill's analysis. */
@RunWith(RobolectricTestRunner.class)
public class ExamModesTest {

    @Test
    public void highFrequencyQuestionsComeFromTheHighFrequencyBankAndAreReported() {
        StubServer server = logIn();
        ExamPhoneActivity exam = open(3, 0);
        answerShownQuestion(exam);
        submitAnyway(exam);
        // The submit must have stored a gpct report with one answered question, and every id in
        // its ques array must belong to a question row marked high_freq 1.
        JsonObject done = report(server, "gpct");
        assertEquals(1, done.get("answered").getAsInt());
        for (var id : done.getAsJsonArray("ques")) {
            // get() throws if a reported id has no question row, which fails the test.
            JsonObject q = server.store().rows("questions").stream().filter(x -> id.getAsString().equals(x.get("id").getAsString())).findFirst().get();
            assertEquals(1, q.get("high_freq").getAsInt());
        }
        // The intent the submit started is run as SmartActivity, and the wait passes once 高频考题
        // appears on its screen.
        Activity smart = Robolectric.buildActivity(SmartActivity.class, shadowOf(exam).getNextStartedActivity()).setup().get();
        Screen.await(smart, "高频考题");
    }

    @Test
    public void multipleChoiceIsRightOnlyWithEveryRightOptionAndWrongOnesGoToTheErrorBook() {
        StubServer server = logIn();
        ExamPhoneActivity exam = open(3, 6); // page 6 is question 21, multiple choice, right A,C
        // Options 0 and 2 are A and C, the full right set for question 21.
        tapOption(exam, 0);
        tapOption(exam, 2);
        awaitQuestions(exam, 0); // question 3, right B
        // Option 0 is A, a wrong answer for question 3.
        tapOption(exam, 0);
        submitAnyway(exam);
        // Two answer rows, one for each question touched.
        Backend.await(() -> server.store().rows("answers").size() == 2);
        for (JsonObject a : server.store().rows("answers"))
            assertEquals(a.get("ques_id").getAsString().equals("21") ? 1 : 0, a.get("is_right").getAsInt());
        // Only the wrong question 3 reaches the error book; the right multiple choice adds nothing
        // there.
        assertEquals("3", server.store().rows("error_book").get(0).get("ques_id").getAsString());
        assertEquals(1, server.store().rows("error_book").size());
    }

    @Test
    public void leavingHalfwayKeepsTheAnswerForNextTime() {
        StubServer server = logIn();
        ActivityController<ExamPhoneActivity> first = Robolectric.buildActivity(ExamPhoneActivity.class,
                ExamExtKt.getExamIntent(RuntimeEnvironment.getApplication(), 3, "")).setup();
        // Answers B on the first question, then destroys the screen without submitting.
        String picked = answerShownQuestion(awaitQuestions(first.get(), 0));
        first.pause().stop().destroy();
        // Leaving must store a report with status draft.
        Backend.await(() -> server.store().rows("reports").stream().anyMatch(r -> "draft".equals(r.get("status").getAsString())));

        ExamPhoneActivity again = open(3, 0);
        // A fresh exam of the same type must load that draft: its first question bean has an
        // option with is_check 1 whose answer is the letter picked before.
        var bean = (com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean) again.getAllData().get(0);
        assertTrue(bean.getOption().stream().anyMatch(o -> o.getIs_check() == 1 && picked.equals(o.getAnswer())));
    }

    @Test
    public void scoreBoosterPaperOpensTheSmartPaperReport() {
        StubServer server = logIn();
        ExamPhoneActivity exam = open(117, 1);
        answerShownQuestion(exam);
        submitAnyway(exam);
        // The submit stores the znzj report as done and starts AnswerReportActivity, whose screen
        // must show 言语理解与表达.
        assertEquals("done", report(server, "znzj").get("status").getAsString());
        Activity gf = Robolectric.buildActivity(AnswerReportActivity.class, shadowOf(exam).getNextStartedActivity()).setup().get();
        Screen.await(gf, "言语理解与表达");
    }

    @Test
    public void ratingFromTheDrillAnalysisNamesTheQuestionCountingFromOne() {
        logIn();
        ExamPhoneActivity exam = awaitQuestions(Robolectric.buildActivity(ExamPhoneActivity.class,
                ExamExtKt.getExamIntent(RuntimeEnvironment.getApplication(), 5, "8")).setup().get(), 0); // 逻辑判断: question 5 first, with a video
        answerShownQuestion(exam);
        submitAnyway(exam);
        Activity smart = Robolectric.buildActivity(SmartActivity.class, shadowOf(exam).getNextStartedActivity()).setup().get();
        // Clicks full_parse on every poll until a click starts an activity; clicks that start
        // nothing are simply repeated.
        Backend.await(() -> {
            smart.findViewById(R.id.full_parse).performClick();
            return shadowOf(smart).peekNextStartedActivity() != null;
        });
        Activity parse = Robolectric.buildActivity(ParseActivity.class, shadowOf(smart).getNextStartedActivity()).setup().get();
        // The analysis window is laid out through Screen.laidOut on each poll until lin_spjj
        // exists.
        Backend.await(() -> Screen.laidOut(parse.getWindow().getDecorView()).findViewById(R.id.lin_spjj) != null);
        parse.findViewById(R.id.tv_comment).performClick();
        Intent rating = shadowOf(parse).getNextStartedActivity();
        assertEquals(TopicAnalysisEvaluationActivity.class.getName(), rating.getComponent().getClassName());
        // Tapping tv_comment must start TopicAnalysisEvaluationActivity, and ques_name must end
        // with 第1题, the question's place in this drill rather than the number 5 it carries.
        assertTrue(rating.getStringExtra("ques_name"), rating.getStringExtra("ques_name").endsWith(" 第1题"));
    }

    @Test
    public void aPastPaperQuestionsAnalysisOpensByItsId() {
        logIn();
        // Opens ParseActivity directly with a label in TestParse and question id 21, without going
        // through an exam.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParseActivity.class).putExtra("TestParse", "历年真题解析").putExtra("QuesId", "21");
        Activity parse = Robolectric.buildActivity(ParseActivity.class, intent).setup().get();
        // The second supplier puts the screen text in the failure message.
        Backend.await(() -> Screen.laidOut(parse.getWindow().getDecorView()).findViewById(R.id.lin_spjj) != null, () -> Screen.of(parse));
        // Here the question is named by its id, 第21题.
        assertTrue(Screen.of(parse).contains("第21题"));
    }

    /**
     * Starts the stub backend and signs in; the returned server gives the tests access to its
     * store.
     */
    private static StubServer logIn() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        return server;
    }

    /**
     * Builds the exam of the given type with an empty id and waits until the given page is on
     * screen.
     */
    private static ExamPhoneActivity open(int type, int page) {
        return awaitQuestions(Robolectric.buildActivity(ExamPhoneActivity.class, ExamExtKt.getExamIntent(RuntimeEnvironment.getApplication(), type, "")).setup().get(), page);
    }

    private static ExamPhoneActivity awaitQuestions(ExamPhoneActivity exam, int page) {
        // More than page + 1 questions must be loaded; for page 6 that means at least 8.
        Backend.await(() -> exam.getAllData().size() > page + 1);
        // The pager is moved to the page before the layout passes below, so the page laid out is
        // the requested one.
        exam.scrollToPosition(page, false);
        View root = exam.getWindow().getDecorView();
        Backend.await(() -> {
            // Measures and lays the window out at 1080 by 1920 on every poll so the pager attaches
            // the page's fragment view; the wait ends once shown finds it.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shown(exam) != null;
        });
        return exam;
    }

    /** Taps option B of the question on screen and returns its letter. */
    private static String answerShownQuestion(ExamPhoneActivity exam) {
        // Index 1 is the second option row; the returned B is fixed, not read from the view, and
        // matches only while options are listed in letter order.
        tapOption(exam, 1);
        return "B";
    }

    /**
     * getChildAt counts the rows currently laid out in rv_option, so an index matches an option
     * only while every option row is attached.
     */
    private static void tapOption(ExamPhoneActivity exam, int index) {
        ((RecyclerView) shown(exam).findViewById(R.id.rv_option)).getChildAt(index).findViewById(R.id.examOption).performClick();
    }

    private static void submitAnyway(ExamPhoneActivity exam) {
        // submit opens a confirmation dialog; its 交卷 button is clicked, and the helper waits until
        // the exam activity is finishing.
        exam.submit();
        Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷").performClick();
        Backend.await(exam::isFinishing);
    }

    private static JsonObject report(StubServer server, String mode) {
        // Returns the first report row of the given mode, whatever its status; get() throws if
        // there is none.
        return server.store().rows("reports").stream().filter(r -> mode.equals(r.get("mode").getAsString())).findFirst().get();
    }

    /** The question page the pager shows now. */
    private static View shown(ExamPhoneActivity exam) {
        androidx.viewpager2.widget.ViewPager2 vp = exam.findViewById(R.id.vp_exam);
        // Looks up the fragment behind the pager's current item; the result is null unless it is
        // an ExamPhoneNormalFragment whose view exists.
        Fragment f = com.baijiayun.sihaigongkao.ext.ViewExtKt.getTargetFragment(vp, exam.getSupportFragmentManager(), vp.getCurrentItem());
        return f instanceof ExamPhoneNormalFragment && f.getView() != null ? f.getView() : null;
    }

}
