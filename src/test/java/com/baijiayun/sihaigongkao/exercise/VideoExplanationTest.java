/*
 * Both tests open question 5 in learn mode through openAnalysisOfQuestion5. The helper signs in,
 * lets MainActivity1 settle xApp.isV from the backend, opens ExamPhoneActivity, lays it out until
 * a question page shows, and taps the first option so the analysis with its video section appears.
 * The member test then plays the video, follows tv_comment to TopicAnalysisEvaluationActivity and
 * posts a five-star rating that lands in the stub's jiexi_comments table. The non-member test
 * checks that the play button is hidden and that the membership link starts MemberCenterActivity.
 * Each test starts the stub backend before calling the helper.
 */
package com.baijiayun.sihaigongkao.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneNormalFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.baijiayun.sihaigongkao.ui.TopicAnalysisEvaluationActivity;
import com.baijiayun.sihaigongkao.ui.member.MemberCenterActivity;
import com.baijiayun.sihaigongkao.xApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A question's video explanation — members play it, others are sent to become one — and rating it. */
@RunWith(RobolectricTestRunner.class)
public class VideoExplanationTest {

    @Test
    public void memberPlaysTheVideoAndRatesIt() {
        StubServer server = Backend.start();
        View parse = openAnalysisOfQuestion5("13800000001", "123456", true);
        // Tapping play must put a CCPlayerView as the first child of container_video.
        parse.findViewById(R.id.iv_play).performClick();
        ViewGroup player = parse.findViewById(R.id.container_video);
        assertTrue(player.getChildAt(0) instanceof CCPlayerView);

        parse.findViewById(R.id.tv_comment).performClick();
        // The page view's context is the exam activity, whose started intents are read next.
        Activity exam = (Activity) parse.getContext();
        Intent toRating = shadowOf(exam).getNextStartedActivity();
        // The rating screen must be given the question's id, 5.
        assertEquals("5", toRating.getStringExtra("ques_id"));
        TopicAnalysisEvaluationActivity rating = Robolectric.buildActivity(TopicAnalysisEvaluationActivity.class, toRating).setup().get();
        // tv_post_comment opens the comment form dialog.
        rating.findViewById(R.id.tv_post_comment).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        View root = form.getWindow().getDecorView();
        // Width is exact and height at most 1920, so the form takes its own height and is laid out
        // at it; the rating bar needs a real width before it can be touched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ((EditText) root.findViewById(R.id.comment_context_ed)).setText("讲得清楚");
        // the harmless mistake: posting before giving stars is refused on the spot
        root.findViewById(R.id.post_comment_tv).performClick();
        assertEquals("请先评分", ShadowToast.getTextOfLatestToast());
        View stars = root.findViewById(R.id.mRatingBar);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN one pixel inside the bar's right edge selects the highest star,
        // which the store must record as score 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 5, 0));
        root.findViewById(R.id.post_comment_tv).performClick();
        Backend.await(() -> server.store().rows("jiexi_comments").size() == 1);
        assertEquals(5, server.store().rows("jiexi_comments").get(0).get("score").getAsInt());
        // The rating screen must then show one rating, 1人评分.
        Screen.await(rating, "1人评分");
    }

    @Test
    public void nonMemberIsSentToBecomeOne() {
        Backend.start();
        View parse = openAnalysisOfQuestion5("13800000002", "abc12345", false);
        // For a non-member the play button is GONE and tv_open_vip is VISIBLE.
        assertEquals(View.GONE, parse.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, parse.findViewById(R.id.tv_open_vip).getVisibility());
        parse.findViewById(R.id.tv_open_vip).performClick();
        Intent next = shadowOf((Activity) parse.getContext()).getNextStartedActivity();
        // Tapping the membership link must start MemberCenterActivity.
        assertEquals(MemberCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Signs in, lets the home screen ask the backend for the member state, then opens question 5 in learn mode (as a search hit opens it). */
    private static View openAnalysisOfQuestion5(String mobile, String password, boolean member) {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(mobile, password);
        app.getSharedPreferences("start_page_language", Context.MODE_PRIVATE).edit().putString("language", "{\"18\":\"1\"}").commit();
        xApp.getXInstance().initDelay(); // privacy terms agreed at an earlier start
        // isV is first set to the opposite of the expected state, so the wait below passes only
        // after the home screen has overwritten it.
        xApp.isV = !member;
        Robolectric.buildActivity(MainActivity1.class).setup();
        Backend.await(() -> xApp.isV == member);

        ExamPhoneActivity exam = Robolectric.buildActivity(ExamPhoneActivity.class, ExamExtKt.getExamIntent(app, 119, "5", 2)).setup().get();
        View root = exam.getWindow().getDecorView();
        // Lays the window out at 1080 by 1920 on each poll until a question page view is shown.
        Backend.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return question(exam) != null;
        });
        // learn mode: choosing an option reveals the analysis in place
        ((androidx.recyclerview.widget.RecyclerView) question(exam).findViewById(R.id.rv_option)).getChildAt(0).findViewById(R.id.examOption).performClick();
        // The analysis block lin_spjj must exist after the tap; the whole question page is
        // returned, and otherwise the error carries the screen text.
        View parse = question(exam).findViewById(R.id.lin_spjj);
        if (parse != null) return question(exam);
        throw new AssertionError(Screen.of(exam));
    }

    private static View question(ExamPhoneActivity exam) {
        // Returns the first ExamPhoneNormalFragment whose view is attached and shown, or null.
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamPhoneNormalFragment && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        return null;
    }
}
