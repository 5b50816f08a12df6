package com.baijiayun.sihaigongkao.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.MyCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A BJY on-demand video and a class replay play, from the course outline with what the backend gives. */
@RunWith(RobolectricTestRunner.class)
public class BjyVideoTest {
    private Application app;
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    @Test
    public void anOnDemandVideoPlaysWithTheBackendsToken() {
        decodes("video_tokens", "vod/video/315.mp4", 1_920_000); // the backend's file for video 315 is a 32-minute video
        CourseInfoActivity info = openCourse("3", "2");
        tapRow(info, "第2节 言语理解-1.2");
        Screen.await(info, "PlayerDialog"); // a loading dialog shows first
        String screen = Screen.of(info);
        assertTrue(screen, screen.contains("PlayerDialog") && screen.contains("\"第2节 言语理解-1.2\""));
        Screen.await(info, "STATE_STARTED");
        com.google.gson.JsonObject h = watchAMinuteAndClose("15");
        assertTrue(h.toString(), h.get("watch_time").getAsLong() >= 59 && h.get("total_time").getAsLong() == 1920);
    }

    @Test
    public void aReplayOfMyCoursePlaysInThePlaybackRoom() {
        decodes("join_codes", "vod/playback/161_1.mp4", 1_800_000); // the backend's file for room 161, session 1, is a 30-minute video
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView courses = mine.findViewById(R.id.rv);
        Backend.await(() -> { Screen.laidOut(courses); return Screen.of(mine).contains("行测系统精讲班"); });
        ((android.view.View) Screen.find(courses, "行测系统精讲班").getParent()).performClick(); // the row, beside its swipe menu
        CourseInfoActivity info = openCourse(shadowOf(app).getNextStartedActivity());
        tapRow(info, "第3节 行测系统-2.3");
        // entered through the in-tree playback room, which asks the video service for the room's info and signal with that token
        Screen.await(info, "STATE_STARTED");
        assertTrue(Screen.of(info), Screen.of(info).contains("PlayerDialog") && Screen.of(info).contains("\"第3节 行测系统-2.3\""));
        com.google.gson.JsonObject h = watchAMinuteAndClose("61");
        assertTrue(h.toString(), h.get("watch_time").getAsLong() >= 59 && h.get("total_time").getAsLong() == 1800);
    }

    @Test
    public void aPaidVideoOfACourseNotBoughtIsRefused() {
        tapRow(openCourse("2", "2"), "第2节 数量关系-1.2");
        assertEquals("您尚未购买课程,请先购买课程", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().rows("video_tokens").isEmpty());
    }

    /** The device's decoder: the backend's file, asked with a token the backend issued (a row of the table), is a video of that length. */
    private void decodes(String table, String file, int millis) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> server.store().rows(table).stream().anyMatch(t -> source.equals(
                DataSource.toDataSource(server.baseUrl() + file + "?token=" + t.get("token").getAsString()))) ? new ShadowMediaPlayer.MediaInfo(millis, 0) : null);
    }

    /** Lets the player play a minute, closes it and gives the progress the backend saved for the lesson. */
    private com.google.gson.JsonObject watchAMinuteAndClose(String chapterId) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().dismiss(); // closing the player saves the progress
        Backend.await(() -> server.store().rows("play_history").stream().anyMatch(h -> chapterId.equals(h.get("chapter_id").getAsString())));
        return server.store().rows("play_history").stream().filter(h -> chapterId.equals(h.get("chapter_id").getAsString())).findFirst().get();
    }

    static CourseInfoActivity openCourse(String id, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("courseId", id).putExtra("course_type", type);
        return openCourse(intent);
    }

    static CourseInfoActivity openCourse(Intent intent) {
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        Backend.await(() -> info.findViewById(R.id.rv_course) != null && ((RecyclerView) info.findViewById(R.id.rv_course)).getAdapter() != null);
        return info;
    }

    static void tapRow(CourseInfoActivity info, String lesson) {
        Screen.tapRow(info.findViewById(R.id.rv_course), lesson);
    }
}
