/*
 * Exercises the tools around My courses: searching the owned courses, deleting one into the
 * recycle bin and restoring it, pinning one to the top, and the play history with a newly saved
 * play. Each test signs in against a fresh stub backend in setUp and then builds the activities by
 * hand. Rows bind only after layout, so each wait calls laidOut before reading the screen. The
 * helpers find rows and buttons by their visible text; My courses carries a header of recent plays
 * as its first child, which listed and row allow for.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.videoplayer.ui.event.BJYPBExitEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** From My courses: search them, the recycle bin, the play history. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseToolsTest {
    /**
     * Application whose started-activity queue each test reads through shadowOf.
     */
    private Application app;
    /**
     * Stub backend started in setUp; the tests read its store to check what the app wrote.
     */
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        // Restarting the backend before each test gives every test the same seeded data.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    @Test
    public void searchingMyCoursesFindsTheOneNamed() {
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        mine.findViewById(R.id.tv_search).performClick();
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("面试"); // a course I do not own
        search.findViewById(R.id.tv_search).performClick();
        // A search with no owned match shows the empty view instead of rows.
        Backend.await(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        box.setText("行测");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv_course);
        // laidOut runs on every poll because search results replace the rows and must be laid out
        // again before Screen.of sees them.
        Backend.await(() -> { laidOut(rv); return Screen.of(search).contains("行测系统精讲班"); });
        assertFalse(Screen.of(search).contains("言语理解免费公开课"));
        // The row's content view, not the swipe-menu holder, carries the click that opens the
        // course detail.
        content(rv.getChildAt(0)).performClick();
        // The opened course is identified by the string extra courseId, "1" here.
        assertEquals("1", shadowOf(app).getNextStartedActivity().getStringExtra("courseId"));
    }

    @Test
    public void aDeletedCourseGoesToTheRecycleBinAndComesBack() {
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.rv);
        Backend.await(() -> { laidOut(rv); return Screen.of(mine).contains("图形推理30讲"); });
        content(row(rv, "图形推理30讲")).performClick(); // an expired course does not open
        assertEquals("课程已过期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The row is taken by its title, and its 删除 button is the one found inside that row.
        button(row(rv, "言语理解免费公开课"), "删除").performClick();
        // The delete is first confirmed in the stub store (user_courses row "2" flagged is_delete
        // "1"), then in the list.
        Backend.await(() -> "1".equals(server.store().get("user_courses", "2").get("is_delete").getAsString()));
        Backend.await(() -> !listed(rv, "言语理解免费公开课"));

        mine.findViewById(R.id.iv_huishouzhan).performClick();
        Intent toBin = shadowOf(app).getNextStartedActivity();
        CourseRecycleActivity bin = Robolectric.buildActivity(CourseRecycleActivity.class, toBin).setup().get();
        RecyclerView binList = bin.findViewById(R.id.rv_course);
        Backend.await(() -> { laidOut(binList); return Screen.of(bin).contains("言语理解免费公开课"); });
        button(row(binList, "言语理解免费公开课"), "恢复").performClick();
        Backend.await(() -> bin.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        bin.finish();
        // The bin's result code is handed to My courses by hand; the list is then awaited to show
        // the restored course again.
        shadowOf(mine).receiveResult(toBin, shadowOf(bin).getResultCode(), null);
        Backend.await(() -> listed(rv, "言语理解免费公开课"));
    }

    @Test
    public void pinningPutsACourseFirst() {
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.rv);
        Backend.await(() -> { laidOut(rv); return Screen.of(mine).contains("行测系统精讲班"); });
        button(row(rv, "行测系统精讲班"), "置顶").performClick();
        // Child 0 is the header of recent plays, so a pinned course is expected at child 1.
        Backend.await(() -> { laidOut(rv); return find(rv.getChildAt(1), "行测系统精讲班") != null; });
        // After pinning, that row's button reads 取消置顶.
        assertTrue(find(rv.getChildAt(1), "取消置顶") != null);
    }

    @Test
    public void playHistoryListsWhatIWatchedAndSavesANewPlay() {
        CoursePlayHistoryActivity history = Robolectric.buildActivity(CoursePlayHistoryActivity.class).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv);
        Backend.await(() -> { laidOut(rv); return Screen.of(history).contains("第1节 言语理解-2.1"); });
        // The history row shows the watched share as 已观看 followed by a percentage.
        assertTrue(Screen.of(history).contains("已观看32%"));

        row(rv, "第2节 行测系统-1.2").findViewById(R.id.iv_play).performClick(); // a live lesson has no replay here
        assertEquals("当前视频无法播放！", ShadowToast.getTextOfLatestToast());
        // fl_course opens the course detail, while iv_play opens the player.
        row(rv, "第1节 言语理解-2.1").findViewById(R.id.fl_course).performClick();
        assertEquals(CourseInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        row(rv, "第1节 言语理解-2.1").findViewById(R.id.iv_play).performClick();
        assertEquals(com.baijiayun.sihaigongkao.ccvideo.PlayVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Posting the player's exit event on the default EventBus leads the history to record a
        // new play; the wait expects a row under 今天 for the lesson 第2节 言语理解-1.2.
        EventBus.getDefault().post(new BJYPBExitEvent("3", "2", "15", 300, 1920)); // a player closes
        Backend.await(() -> { laidOut(rv); return Screen.of(history).contains("今天") && Screen.of(history).contains("第2节 言语理解-1.2"); });
    }

    /** Whether My courses lists the course (below the header of recent plays). */
    private static boolean listed(RecyclerView rv, String name) {
        laidOut(rv);
        // Starts at 1 to skip the header of recent plays, which may repeat the same title.
        for (int i = 1; i < rv.getChildCount(); i++) if (find(rv.getChildAt(i), name) != null) return true;
        return false;
    }

    /** The last row showing the text (My courses' header repeats recent plays). */
    private static View row(RecyclerView rv, String text) {
        // Searches from the bottom so a course row wins over a header entry with the same text.
        for (int i = rv.getChildCount() - 1; i >= 0; i--) if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        // An AssertionError, so a missing row fails the test with the text it looked for.
        throw new AssertionError("no row " + text);
    }

    private static View button(View row, String text) {
        return find(row, text);
    }

    /** The row's own view, inside the swipe-menu holder. */
    private static View content(View row) {
        // The swipe-menu holder wraps the row's content as its first child.
        return ((ViewGroup) row).getChildAt(0);
    }

    private static TextView find(View v, String text) {
        // contentEquals compares the whole CharSequence, so styled text matches too and partial
        // text does not.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // Depth-first in child order; the first match is returned and null means no view with
        // exactly this text.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
