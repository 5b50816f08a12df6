/*
 * Exercises a course's review tab, the review-posting screen, the report flow and the lecturer
 * page through Robolectric against the stub backend that setUp starts and signs into. The tab
 * helper returns the fragment of the requested class for the given ids and index. reviews waits
 * until a given text is on screen and hands back the list. Each flow then checks what the server's
 * store received. Child activities are built by hand from the intents their parents start, and
 * their results are passed back with receiveResult, since Robolectric does not run started
 * activities by itself.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static com.baijiayun.sihaigongkao.ui.CourseHandoutTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.CourseInfoFragment;
import com.baijiayun.sihaigongkao.fragment.CourseStudentCommentFragment;
import com.baijiayun.sihaigongkao.fragment.TeacherCourseFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A buyer reviews the lecturer and the review is listed; reviews are liked and reported; the lecturer's page lists them. */
@RunWith(RobolectricTestRunner.class)
public class CourseReviewTest {
    private Application app;
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    /**
     * Finds the page's review list and waits until the text appears on the activity's screen. Each
     * poll idles the main looper for 20 ms so delayed work can run, and lays the list out again so
     * new rows are attached before Screen reads them. It returns the list so callers can tap its
     * rows.
     */
    private static RecyclerView reviews(CourseStudentCommentFragment page, String text) {
        RecyclerView rv = page.getView().findViewById(R.id.student_comment_rv);
        Backend.await(() -> { // lets the clock run: the list refreshes itself on open
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            laidOut(rv);
            return Screen.of(page.requireActivity()).contains(text);
        });
        return rv;
    }

    @Test
    public void aBuyerReviewsTheLecturerAndTheReviewIsListed() {
        CourseStudentCommentFragment page = tab("1", "1", 4, CourseStudentCommentFragment.class);
        // A seeded review is awaited first so the tab has loaded before the post button is tapped.
        reviews(page, "讲得很清楚，数量关系终于入门了。");
        page.getView().findViewById(R.id.iv_comment).performClick();
        // The intent is kept so the tab can be answered with receiveResult once the post screen
        // finishes.
        Intent toPost = shadowOf(app).getNextStartedActivity();
        PostTeacherCommentActivity post = Robolectric.buildActivity(PostTeacherCommentActivity.class, toPost).setup().get();
        ((EditText) post.findViewById(R.id.comment_context_ed)).setText("例题讲解很细致");
        post.findViewById(R.id.post_comment_tv).performClick(); // no lecturer picked yet
        assertEquals("请选择您要评价的老师", ShadowToast.getTextOfLatestToast());

        // laidOut is needed before getChildAt, because a RecyclerView that has not been laid out
        // has no child rows.
        RecyclerView teachers = laidOut(post.findViewById(R.id.rv_teacher));
        teachers.getChildAt(0).performClick();
        post.findViewById(R.id.post_comment_tv).performClick();
        // The post screen finishes once the post goes through. The stored row must carry uid "1"
        // and point 5, even though the test never touches a score.
        Backend.await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        JsonObject mine = server.store().find("lecturer_comments", x -> "例题讲解很细致".equals(x.get("content").getAsString()));
        assertEquals("1", mine.get("uid").getAsString());
        assertEquals(5, mine.get("point").getAsInt());

        // Hands the post screen's result code and intent back to the review tab, which must then
        // list the new review.
        shadowOf(page.requireActivity()).receiveResult(toPost, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        reviews(page, "例题讲解很细致");
    }

    @Test
    public void aReviewIsReported() {
        // Report reasons are read from a JSON map under key "36" as a comma-separated list.
        // Seeding three reasons here makes row 1 of the reason list the second one, the value
        // later expected in types.
        app.getSharedPreferences("start_page_language", Context.MODE_PRIVATE).edit().putString("language", "{\"36\":\"垃圾广告,人身攻击,其他\"}").commit();
        CourseStudentCommentFragment page = tab("1", "1", 4, CourseStudentCommentFragment.class);
        reviews(page, "节奏稍快，但干货很多。").getChildAt(0).findViewById(R.id.item_iv_more).performClick();
        // The first review's more button opens a DialogFragment tagged CommentMoreDialog in the
        // page's child manager. The test waits first for the fragment, then for its dialog to
        // show.
        Backend.await(() -> page.getChildFragmentManager().findFragmentByTag("CommentMoreDialog") != null);
        DialogFragment more = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("CommentMoreDialog");
        Backend.await(() -> more.getDialog() != null && more.getDialog().isShowing());
        more.getDialog().findViewById(R.id.tv_complain).performClick();
        ComplainCommentActivity report = Robolectric.buildActivity(ComplainCommentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        report.findViewById(R.id.tv_submit).performClick(); // no reason picked
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        laidOut((RecyclerView) report.findViewById(R.id.rv_type)).getChildAt(1).performClick();
        report.findViewById(R.id.tv_submit).performClick();
        Backend.await(report::isFinishing);
        JsonObject complaint = server.store().rows("complaints").get(0);
        // comment_id "2" is the id of the top listed review, the same row whose likes the likes
        // test reads.
        assertEquals("2", complaint.get("comment_id").getAsString());
        assertEquals("人身攻击", complaint.get("types").getAsString());
    }

    @Test
    public void likesCountAndTheLecturerPageListsReviews() {
        CourseStudentCommentFragment page = tab("1", "1", 4, CourseStudentCommentFragment.class);
        RecyclerView rv = reviews(page, "节奏稍快，但干货很多。");
        // Liking the top review must add user id "1" to that row's likes on the server, checked as
        // text within the JSON.
        rv.getChildAt(0).findViewById(R.id.ll_zan).performClick();
        Backend.await(() -> server.store().get("lecturer_comments", "2").get("likes").toString().contains("\"1\""));

        CourseStudentCommentFragment other = tab("2", "2", 4, CourseStudentCommentFragment.class);
        other.getView().findViewById(R.id.iv_comment).performClick(); // a course not bought
        assertEquals("购买后才可以评价哦", ShadowToast.getTextOfLatestToast());

        CourseInfoFragment intro = tab("1", "1", 0, CourseInfoFragment.class);
        // The first lecturer in the intro tab opens TeacherActivity, which must list that
        // lecturer's reviews and the count of raters.
        laidOut((RecyclerView) intro.getView().findViewById(R.id.rv_teacher)).getChildAt(0).performClick();
        TeacherActivity teacher = Robolectric.buildActivity(TeacherActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = teacher.findViewById(R.id.teacher_rv);
        Backend.await(() -> { laidOut(list); return Screen.of(teacher).contains("讲得很清楚，数量关系终于入门了。") && Screen.of(teacher).contains("2人评分"); });

        ((ViewPager) teacher.findViewById(R.id.teacher_vp)).setCurrentItem(1); // 历史课程
        // The pager does not create the second page's fragment at once, so the test waits until a
        // TeacherCourseFragment with a view exists.
        Backend.await(() -> teacher.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TeacherCourseFragment && f.getView() != null));
        RecyclerView courses = teacher.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeacherCourseFragment).findFirst().get().getView().findViewById(R.id.teacher_rv);
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) laidOut(courses).getAdapter()).getData().size() == 1); // the lecturer's live courses, as this one is (the empty view is a row too)
        Screen.tapRow(courses, "行测系统精讲班");
        // Tapping the course row must open CommentActivity for course id "1".
        Intent toComments = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), toComments.getComponent().getClassName());
        assertEquals("1", toComments.getStringExtra("course_id"));
    }
}
