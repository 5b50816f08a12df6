/*
 * Opens the course timetable with Joda-Time's clock fixed at noon on a chosen day, then checks the
 * first lesson's state and what tapping its action label does. setUp saves the JSON returned by
 * Backend.logIn under user_info, so the activity starts as a signed-in user. tearDown puts the
 * clock back on system time so the fixed date does not carry into later tests.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The course timetable lists the day's lessons and opens the replay of a past one. */
@RunWith(RobolectricTestRunner.class)
public class CourseScheduleTest {

    @Before
    public void setUp() {
        Backend.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("user_info", Backend.logIn("13800000001", "123456")).commit();
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void aPastLessonOpensItsReplay() {
        CourseScheduleActivity schedule = openOn("2024-01-09");
        shows(schedule, "第1节 行测系统-2.1");
        // Both the row's action label and the month header for the fixed date must be on screen.
        assertTrue(Screen.of(schedule).contains("\"回放\"") && Screen.of(schedule).contains("2024年1月"));
        tapAction(schedule);
        Screen.await(schedule, "PlayerDialog"); // the replay's player, once its playback room is entered
        assertTrue(Screen.of(schedule), Screen.of(schedule).contains("\"行测系统精讲班\""));
    }

    @Test
    public void aLessonNotStartedCannotBeJoinedYet() {
        CourseScheduleActivity schedule = openOn("2030-01-01");
        shows(schedule, "第2节 行测系统-2.2");
        assertTrue(Screen.of(schedule).contains("\"未开始\""));
        tapAction(schedule);
        assertEquals("暂未开始", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the timetable on a device whose date is the given day. */
    private static CourseScheduleActivity openOn(String day) {
        // The clock is set before the activity is built, so the first date it reads is already the
        // chosen day.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(day).toDateTimeAtStartOfDay().plusHours(12).getMillis());
        return Robolectric.buildActivity(CourseScheduleActivity.class).setup().get();
    }

    private static void shows(CourseScheduleActivity schedule, String lesson) {
        // Lays the list out on each poll, since rows exist only after layout, until the lesson's
        // text is on screen.
        Backend.await(() -> { Screen.laidOut(schedule.findViewById(R.id.course_schedule_ry)); return Screen.of(schedule).contains(lesson); });
    }

    private static void tapAction(CourseScheduleActivity schedule) {
        RecyclerView rv = schedule.findViewById(R.id.course_schedule_ry);
        // Only row 0 is tapped, and only its action label.
        rv.getChildAt(0).findViewById(R.id.course_task_type_tv).performClick();
    }
}
