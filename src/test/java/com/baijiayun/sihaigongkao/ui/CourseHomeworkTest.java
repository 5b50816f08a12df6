/*
 * Checks the homework tab of a course. Each row names a task and says whether it is still to do or
 * already handed in. Clicking a row opens the homework in MyWebActivity, and a course not bought
 * refuses with a toast. The test reuses CourseHandoutTest.tab for navigation and the WebPages
 * shadow to read the web page's text.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static com.baijiayun.sihaigongkao.ui.CourseHandoutTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.CourseTaskFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.support.WebPages;
import com.bralabex.wheateandtest.ui.MyWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A course's homework list opens the homework page; only buyers may open it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPages.class)
public class CourseHomeworkTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    private static RecyclerView homework(String courseId, String type) {
        // Tab index 3 on the course pager is the homework page.
        RecyclerView rv = tab(courseId, type, 3, CourseTaskFragment.class).getView().findViewById(R.id.course_task_ry);
        // Both courses used here list two homework rows in the stub data, so the wait is for
        // exactly two laid-out rows.
        Backend.await(() -> laidOut(rv).getChildCount() == 2);
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeworkOpensItsPage() {
        RecyclerView rv = homework("1", "1");
        assertEquals("行测系统精讲班 课后作业1", text(rv, 0, R.id.course_task_name_tv));
        assertEquals("做作业", text(rv, 0, R.id.course_task_type_tv));
        assertEquals("查看作业", text(rv, 1, R.id.course_task_type_tv)); // handed in already

        rv.getChildAt(0).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        // Built from the intent the row click recorded, so the page loads the homework that row
        // named.
        MyWebActivity page = Robolectric.buildActivity(MyWebActivity.class, web).setup().get();
        Screen.await(page, "行测系统精讲班 课后作业1");
        // WebPages.textOf flattens the page text, so title, body and deadline are compared as one
        // space-joined line.
        assertEquals("行测系统精讲班 课后作业1 完成第1章配套练习，写出每道题的解题思路。 截止时间 2030-12-31 23:59:59", WebPages.textOf(page));
    }

    @Test
    public void homeworkOfACourseNotBoughtDoesNotOpen() {
        homework("2", "2").getChildAt(0).performClick();
        assertEquals("您未购买!", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
