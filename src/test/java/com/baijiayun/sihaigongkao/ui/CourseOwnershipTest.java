/*
 * Covers the ways a user comes to own a course against the stub backend: claiming a free course,
 * listing owned courses and redeeming a code. Ownership is checked in the backend's user_courses
 * rows for uid 1. server is static so the static owns helper can read it, and setUp replaces it
 * with each test's backend. redeem walks the exchange center to its receive dialog and submits a
 * code.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.pay.PayResultActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.course.CourseExchangeCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Claim a free course, list my courses, redeem a course code. */
@RunWith(RobolectricTestRunner.class)
public class CourseOwnershipTest {
    private Application app;
    /**
     * Static so owns() can be static; each setUp overwrites it with the fresh backend.
     */
    private static stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    private static boolean owns(String courseId) {
        List<JsonObject> rows = server.store().rows("user_courses");
        // Ownership means a row with this course id and uid 1.
        return rows.stream().anyMatch(r -> courseId.equals(r.get("course_id").getAsString()) && "1".equals(r.get("uid").getAsString()));
    }

    @Test
    public void claimingAFreeCourseMakesItMine() {
        Intent intent = new Intent(app, CourseInfoActivity.class).putExtra("courseId", "11").putExtra("course_type", "2");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        TextView pay = info.findViewById(R.id.ljpay);
        Backend.await(() -> pay.length() > 0);
        // A free course's button reads 免费领取 instead of a buy label.
        assertEquals(Screen.of(info), "免费领取", pay.getText().toString());

        pay.performClick();
        // Claiming goes through the backend before the result page starts.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        Screen.await(Robolectric.buildActivity(PayResultActivity.class, result).setup().get(), "报名成功");
        assertTrue(owns("11"));
        TextView play = info.findViewById(R.id.down_all); // the page reloads as the owner sees it
        Backend.await(play::isShown);
        assertEquals("立即观看", play.getText().toString());
        // The buy button hides once the course is owned.
        assertFalse(Screen.of(info), pay.isShown());
    }

    @Test
    public void myCoursesListsTheCoursesIOwn() {
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.rv);
        // The list binds rows only when laid out, so layout is forced on each poll before the
        // screen text is read.
        Backend.await(() -> { laidOut(rv); return Screen.of(mine).contains("行测系统精讲班"); });
        String screen = Screen.of(mine);
        assertTrue(screen, screen.contains("言语理解免费公开课"));
        // A course the user does not own must not be listed.
        assertTrue(screen, !screen.contains("申论写作直播班"));
    }

    @Test
    public void redeemingACodeGrantsTheCourse() {
        redeem("SHENLUN88");
        // An unknown code leaves course 2 unowned.
        Backend.await(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(owns("2"));

        redeem("FREE2024");
        // The valid code grants course 2, which appears in the backend once the redemption is
        // stored.
        Backend.await(() -> owns("2"));
    }

    /** Opens the code center, taps 领取 on course 2 and enters the code in the dialog. */
    private void redeem(String code) {
        CourseExchangeCenterActivity center = Robolectric.buildActivity(CourseExchangeCenterActivity.class).setup().get();
        RecyclerView rv = center.findViewById(R.id.rv);
        Backend.await(() -> { laidOut(rv); return Screen.of(center).contains("数量关系专项突破"); });
        // Stays -1 if no row names the course; getChildAt(-1) then returns null, so the click
        // below fails.
        int row = -1;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.item_tv_course_name);
            if (name != null && "数量关系专项突破".contentEquals(name.getText())) row = i;
        }
        rv.getChildAt(row).findViewById(R.id.item_tv_action).performClick();
        // The dialog is added under the tag receiveDialog, and its transaction commits
        // asynchronously, hence the wait.
        Backend.await(() -> center.getSupportFragmentManager().findFragmentByTag("receiveDialog") != null);
        DialogFragment dialog = (DialogFragment) center.getSupportFragmentManager().findFragmentByTag("receiveDialog");
        Backend.await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the dialog raises the keyboard first
        ((EditText) dialog.getDialog().findViewById(R.id.et_code)).setText(code);
        // tv_right submits the code entered above.
        dialog.getDialog().findViewById(R.id.tv_right).performClick();
    }
}
