package com.baijiayun.sihaigongkao.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;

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

/** Job 30: a BJY on-demand video plays, and a class replay is entered, from the course outline with what the backend gives. */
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
        // the device's decoder: the backend's file for video 315 is a 32-minute video
        ShadowMediaPlayer.setMediaInfoProvider(source -> server.store().rows("video_tokens").stream().anyMatch(t -> source.equals(
                DataSource.toDataSource(server.baseUrl() + "vod/video/315.mp4?token=" + t.get("token").getAsString()))) ? new ShadowMediaPlayer.MediaInfo(1_920_000, 0) : null);
        CourseInfoActivity info = openCourse("3", "2");
        tapRow(info, "第2节 言语理解-1.2");
        Screen.await(info, "PlayerDialog"); // a loading dialog shows first
        String screen = Screen.of(info);
        assertTrue(screen, screen.contains("PlayerDialog") && screen.contains("\"第2节 言语理解-1.2\""));
        Screen.await(info, "STATE_STARTED");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().dismiss(); // closing the player saves the progress
        Backend.await(() -> server.store().rows("play_history").stream().anyMatch(h -> "15".equals(h.get("chapter_id").getAsString())));
        com.google.gson.JsonObject h = server.store().rows("play_history").stream().filter(x -> "15".equals(x.get("chapter_id").getAsString())).findFirst().get();
        assertTrue(h.toString(), h.get("watch_time").getAsLong() >= 59 && h.get("total_time").getAsLong() == 1920);
    }

    @Test
    public void aReplayEntersThePlaybackRoom() {
        CourseInfoActivity info = openCourse("1", "1");
        tapRow(info, "第1节 行测系统-1.1");
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // entered through the in-tree playback room, which asks the video service for the room's info
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("the playback room service is not emulated (room 102")
                && ShadowToast.getTextOfLatestToast().endsWith(": playback room 102: the video service is not emulated"));
    }

    @Test
    public void aPaidVideoOfACourseNotBoughtIsRefused() {
        tapRow(openCourse("2", "2"), "第2节 数量关系-1.2");
        assertEquals("您尚未购买课程,请先购买课程", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().rows("video_tokens").isEmpty());
    }

    static CourseInfoActivity openCourse(String id, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("courseId", id).putExtra("course_type", type);
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        Backend.await(() -> info.findViewById(R.id.rv_course) != null && ((RecyclerView) info.findViewById(R.id.rv_course)).getAdapter() != null);
        return info;
    }

    static void tapRow(CourseInfoActivity info, String lesson) {
        Screen.tapRow(info.findViewById(R.id.rv_course), lesson);
    }
}
