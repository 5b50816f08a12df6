/*
 * Drives the course outline and the recorded-lesson player against the stub backend, then checks
 * what the backend stores. Each test opens CourseInfoActivity for a course id and waits for its
 * outline list to get an adapter. It then taps a row by its text through Screen and takes the
 * intent the tap started from Robolectric's started-activity queue. tapLesson removes that entry
 * from the queue, so a later nextStarted sees only what came after. lesson17 reads one
 * play_history row straight from the stub store.
 */
package com.baijiayun.sihaigongkao.ccvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Watch a recorded lesson from the course outline; the resume point and the play history. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    /**
     * Both fields are set anew in setUp before every test; server is the stub backend whose store
     * the assertions read.
     */
    private Application app;
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        ((com.baijiayun.sihaigongkao.xApp) app).initDelay(); // the user agreed to the privacy terms earlier
    }

    @Test
    public void watchingALessonSavesThePlaceAndResumesThere() {
        // Registers the lesson's media file with the shadow player as 1,860,000 ms long with no
        // preparation delay, so the player reports a 1860-second total, which the total_time
        // assertion below checks.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "cc/v317.mp4"), new ShadowMediaPlayer.MediaInfo(1_860_000, 0));
        // Read before the player opens so the later wait can compare against before + 90; with the
        // 10:00 noted here, that is 600 + 90 = 690 seconds.
        long before = lesson17().get("watch_time").getAsLong(); // the history left this lesson at 10:00
        CourseInfoActivity info = openCourse("3");
        Intent play = tapLesson(info, "第1节 言语理解-2.1");
        // setup() takes the player through create, start and resume with the intent the outline
        // tap produced.
        ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup();
        // Advancing the main looper clock by 90 seconds lets the shadow media player play 90
        // seconds of the lesson.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // The player is taken through pause, stop and destroy before the wait below, which polls
        // the store and prints the stored and earlier values if they never match.
        player.pause().stop().destroy();
        // the player resumed where the history left the lesson, and the place is 90 seconds later
        Backend.await(() -> lesson17().get("watch_time").getAsLong() == before + 90,
                () -> "(stored watch_time " + lesson17().get("watch_time") + ", " + before + " before the lesson played)");
        // h is read once after the wait, so the resume check later compares with the value the
        // store held then.
        JsonObject h = lesson17();
        assertEquals(1860, h.get("total_time").getAsLong());

        // A fresh outline is opened for the second tap; its jumpBean JSON extra must contain
        // "netDuration": followed by the stored watch_time, and the assertion message prints the
        // whole extra if not.
        info.finish();
        Intent again = tapLesson(openCourse("3"), "第1节 言语理解-2.1");
        assertTrue(again.getStringExtra("jumpBean"), again.getStringExtra("jumpBean").contains("\"netDuration\":" + h.get("watch_time").getAsLong()));
    }

    @Test
    public void aTrialLessonPlaysButAPaidOneOrAnExpiredCourseIsRefused() {
        CourseInfoActivity unbought = openCourse("2");
        // Course 2 is not bought: its first lesson still starts PlayVideoActivity, while tapping
        // the next lesson only shows the not-bought toast.
        assertEquals(PlayVideoActivity.class.getName(), tapLesson(unbought, "第1节 数量关系-1.1").getComponent().getClassName());
        tapRow(unbought, "第1节 数量关系-2.1");
        assertEquals("您尚未购买课程,请先购买课程", ShadowToast.getTextOfLatestToast());

        // Course 6's first lesson row only toasts that the course has expired.
        tapRow(openCourse("6"), "第1节");
        assertEquals("课程已过期！", ShadowToast.getTextOfLatestToast());
        // The queue must be empty: tapLesson already took the trial lesson's intent, and neither
        // refused tap started one.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void playNowPlaysTheLessonLastTappedUnderACollapsedChapter() {
        CourseInfoActivity info = openCourse("3");
        tapRow(info, "第1章"); // collapses the first chapter
        Intent tapped = tapLesson(info, "第1节 言语理解-2.1");
        info.finish();
        CourseInfoActivity again = openCourse("3");
        // The new outline must offer the lesson last tapped even though its chapter was collapsed;
        // the button is clicked only once it is shown.
        Backend.await(() -> again.findViewById(R.id.down_all).isShown());
        again.findViewById(R.id.down_all).performClick(); // 立即观看
        Intent played = nextStarted();
        // Both the target activity and the jumpBean must equal those of the earlier tap.
        assertEquals(tapped.getComponent(), played.getComponent());
        assertEquals(tapped.getStringExtra("jumpBean"), played.getStringExtra("jumpBean"));
    }

    /**
     * Finds the first play_history row with chapter_id 17 and uid 1; get() throws
     * NoSuchElementException when there is none, failing the test.
     */
    private JsonObject lesson17() {
        return server.store().rows("play_history").stream().filter(x -> "17".equals(x.get("chapter_id").getAsString())
                && "1".equals(x.get("uid").getAsString())).findFirst().get();
    }

    private CourseInfoActivity openCourse(String id) {
        Intent intent = new Intent(app, CourseInfoActivity.class).putExtra("courseId", id).putExtra("course_type", "2");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        // Waits until the outline RecyclerView exists and has an adapter, so taps do not hit an
        // empty list.
        Backend.await(() -> info.findViewById(R.id.rv_course) != null && ((RecyclerView) info.findViewById(R.id.rv_course)).getAdapter() != null);
        return info;
    }

    /** Taps the lesson row in the outline tab and gives the player intent the tap started. */
    static Intent tapLesson(Activity info, String lesson) {
        tapRow(info, lesson);
        return nextStarted();
    }

    private static Intent nextStarted() {
        // Polls with peek, which leaves the queue untouched, then takes the intent with get, which
        // removes it so the next call sees the following one.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void tapRow(Activity info, String lesson) {
        // Finds the row by its text inside the outline list rv_course and clicks it.
        Screen.tapRow(info.findViewById(R.id.rv_course), lesson);
    }
}
