/*
 * Robolectric end-to-end test against a stub backend. It signs in, downloads a lesson from a live
 * course's outline, checks that it plays from the download list, and checks that playback is
 * refused once the backend marks the course expired. Download progress is observed through the
 * download manager's task list in tasks(). The finished file is registered with ShadowMediaPlayer
 * so the player can start without a real decoder. Each openDownloads call builds fresh activities,
 * which load the course list from the backend again.
 */
package com.baijiayun.sihaigongkao.bjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.DownLoadAllActivity;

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

import java.io.File;
import java.util.List;

/** Download a class replay of a live course, then watch it offline from the download list. */
@RunWith(RobolectricTestRunner.class)
public class OfflineBjyVideoTest {
    private Application app;
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        // A new stub server per test, so store edits made in one test don't leak into another.
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    @Test
    public void aDownloadedReplayPlaysOffline() {
        Intent intent = new Intent(app, CourseInfoActivity.class).putExtra("courseId", "1").putExtra("course_type", "1");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        // The outline's RecyclerView gets an adapter only after the course data has loaded.
        Backend.await(() -> info.findViewById(R.id.rv_course) != null && ((RecyclerView) info.findViewById(R.id.rv_course)).getAdapter() != null);
        RecyclerView outline = info.findViewById(R.id.rv_course);
        // Tapping the chapter's download icon opens a popup listing its sections.
        Screen.tapRow(outline, "第1章", R.id.iv_download);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Screen.tapRow(popup.getContentView().findViewById(R.id.rv_course_download), "第1节 行测系统-1.1");
        // Relies on this section being the only task, so index 0 is the one just started.
        Backend.await(() -> !tasks().isEmpty() && tasks().get(0).getTaskStatus() == TaskStatus.Finish);
        File video = new File(tasks().get(0).getVideoFilePath());
        assertTrue(video.length() > 0);
        // Registers the file as 1,860,000 ms (31 minutes) long with no preparation delay, so the
        // shadow player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1_860_000, 0));

        CourseDownloadBJYActivity list = openDownloads();
        Screen.tapRow(list.findViewById(R.id.mRv), "第1节 行测系统-1.1");
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The player dialog shows its state as text, so STATE_STARTED on screen means playback
        // began.
        assertTrue(Screen.of(list), Screen.of(list).contains("STATE_STARTED"));

        // the course expires: the download list asks the backend again and refuses to play
        server.store().table("user_courses").stream().filter(r -> "1".equals(r.get("course_id").getAsString())).findFirst().get().addProperty("expire", 1700000000);
        // Closes the player dialog before the list is opened again.
        ShadowDialog.getLatestDialog().dismiss();
        openDownloads(); // asks the backend, which says expired, and keeps that in Room
        // Waits 1.5 s of real time so the expiry answer fetched by the previous opening can be
        // stored before the next opening reads it.
        long until = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() > until);
        CourseDownloadBJYActivity again = openDownloads();
        // Polls until the new list reports the course as expired.
        Backend.await(again::checkCourseIsExpire);
        Screen.tapRow(again.findViewById(R.id.mRv), "第1节 行测系统-1.1");
        // The tap must show the expiry toast instead of opening the player.
        assertEquals("课程已过期！", ShadowToast.getTextOfLatestToast());
    }

    /** Download centre, courses: opens the course's downloads from the live-course tab. */
    private CourseDownloadBJYActivity openDownloads() {
        DownLoadAllActivity all = Robolectric.buildActivity(DownLoadAllActivity.class).setup().get();
        // Screen.laidOut forces layout so the course rows exist before their text is searched.
        Backend.await(() -> { RecyclerView rv = all.findViewById(R.id.rv_download); if (rv != null) Screen.laidOut(rv); return Screen.of(all).contains("行测系统精讲班"); });
        Screen.tapRow(all.findViewById(R.id.rv_download), "行测系统精讲班");
        // Robolectric only records the activity the tap started; it is built here from that
        // recorded intent.
        CourseDownloadBJYActivity list = Robolectric.buildActivity(CourseDownloadBJYActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.await(() -> { Screen.laidOut(list.findViewById(R.id.mRv)); return Screen.of(list).contains("第1节 行测系统-1.1"); });
        return list;
    }

    private List<DownloadTask> tasks() {
        return LiveBJYDownloadService.getDownloadManager(app).getAllTasks();
    }
}
