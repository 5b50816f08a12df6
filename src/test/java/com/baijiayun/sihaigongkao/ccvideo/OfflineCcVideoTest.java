/*
 * Robolectric end-to-end test for a recorded course. It downloads one lesson through
 * DownloadService and DownloadController, plays the .pcm file offline, checks the expiry toast
 * once the stub backend marks the course expired, then deletes the lesson after the screen is
 * recreated. The service is created and started by hand from the intent the app started, because
 * Robolectric records started services without running them. openDownloads, recorded and
 * tapDownloaded walk the download centre, its recorded tab and the downloaded tab afresh on each
 * call.
 */
package com.baijiayun.sihaigongkao.ccvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ccvideo.service.DownloadService;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.fragment.LiveDownedFragment;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.DownLoadAllActivity;
import com.zalveto.downloadutil.DownloadController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** Download a recorded lesson (CC) and watch it offline from the download list. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCcVideoTest {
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
    public void aDownloadedLessonPlaysOffline() {
        Intent intent = new Intent(app, CourseInfoActivity.class).putExtra("courseId", "3").putExtra("course_type", "2");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        Backend.await(() -> info.findViewById(R.id.rv_course) != null && ((RecyclerView) info.findViewById(R.id.rv_course)).getAdapter() != null);
        // Tapping the chapter's download icon opens a popup listing its lessons.
        Screen.tapRow(info.findViewById(R.id.rv_course), "第1章", R.id.iv_download);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView lessons = Screen.laidOut(popup.getContentView().findViewById(R.id.course_exl));
        // Finds the lesson's row by section name rather than by position; if two sections share
        // the name, the last one wins.
        int row = -1;
        for (int i = 0; i < lessons.getAdapter().getCount(); i++)
            if ("第1节 言语理解-1.1".equals(((com.baijiayun.sihaigongkao.bean.ChapterBean) lessons.getAdapter().getItem(i)).getSection_name())) row = i;
        lessons.performItemClick(lessons.getChildAt(row), row, row);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Flags 0 and start id 1 are passed as the first start command.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // DownloadController moves a download into downloadedList once it reaches the finished
        // status, so a non-empty list means the file is complete.
        Backend.await(() -> !DownloadController.downloadedList.isEmpty());
        // The path uses the folder from MediaUtil, download/<courseName>, with the lesson title
        // plus PCM_FILE_SUFFIX.
        File file = new File(app.getExternalFilesDir("download/言语理解免费公开课"), "第1节 言语理解-1.1.pcm");
        assertTrue(file.length() > 0);
        // Registers the file as 1,860,000 ms long with no preparation delay, so the shadow player
        // can start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1_860_000, 0));

        Intent play = tapDownloaded(openDownloads());
        // Builds the player from the intent the tap started.
        org.robolectric.android.controller.ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, play).setup();
        PlayVideoActivity player = controller.get();
        // Advances the main looper by 5 s of simulated time; the assertion then allows up to a
        // second of that for startup, needing at least 4000 ms played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(((com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView) player.findViewById(R.id.ccPlayer)).getCurrentPosition() >= 4000);
        // Pauses, stops and destroys the player before the list is opened again.
        controller.pause().stop().destroy();

        // the course expires: the download list asks the backend again and refuses to play
        server.store().table("user_courses").stream().filter(r -> "3".equals(r.get("course_id").getAsString())).findFirst().get().addProperty("expire", 1700000000);
        DownloadListActivity again = openDownloads();
        // getUserCourseIsExpire stays null until the backend's answer arrives.
        Backend.await(() -> again.getUserCourseIsExpire() != null);
        // tapDownloaded returns null when the tap started no activity, meaning playback was
        // refused.
        assertEquals(null, tapDownloaded(again));
        assertEquals("课程已过期！", ShadowToast.getTextOfLatestToast());

        // the screen turns; then edit, select all and delete remove the lesson and its file
        DownloadListActivity turned = Robolectric.buildActivity(DownloadListActivity.class, again.getIntent()).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // These three clicks must run in this order. The last one opens a HintDialog, and its
        // right button confirms the delete.
        turned.findViewById(R.id.down_delete).performClick();
        turned.findViewById(R.id.full_parse).performClick();
        turned.findViewById(R.id.error_parse).performClick();
        ((com.wangxiao.baselib.views.HintDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).rightText.performClick();
        // Confirming removes the downloaded file itself, not only the list row.
        assertFalse(file.exists());
    }

    /** Download centre, courses, recorded tab: opens the course's downloads. */
    private DownloadListActivity openDownloads() {
        DownLoadAllActivity all = Robolectric.buildActivity(DownLoadAllActivity.class).setup().get();
        ((ViewPager) all.findViewById(R.id.course_vb)).setCurrentItem(1);
        // Polls until the recorded tab's list exists and shows the course.
        Backend.await(() -> recorded(all) != null && Screen.of(all).contains("言语理解免费公开课"));
        Screen.tapRow(recorded(all), "言语理解免费公开课");
        return Robolectric.buildActivity(DownloadListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView recorded(DownLoadAllActivity all) {
        // Picks the LiveDownedFragment whose view exists and lays out its list so rows can be
        // tapped. recorded returns null while no such view exists, which openDownloads keeps
        // polling on.
        for (Fragment f : all.getSupportFragmentManager().getFragments())
            if (f instanceof LiveDownedFragment && f.getView() != null) return Screen.laidOut((RecyclerView) f.getView().findViewById(R.id.rv_download));
        return null;
    }

    /** Taps the lesson in the downloaded tab and gives the player intent the tap started. */
    private Intent tapDownloaded(DownloadListActivity list) {
        // The downloaded tab's root is a ViewGroup whose first child is the ListView of lessons.
        Fragment tab = list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DownloadedFragment).findFirst().get();
        ListView rows = Screen.laidOut((ListView) ((ViewGroup) tab.getView()).getChildAt(0));
        // Taps the first row, which is the only downloaded lesson in this test.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Returns null if the tap started no activity.
        return shadowOf(app).getNextStartedActivity();
    }
}
