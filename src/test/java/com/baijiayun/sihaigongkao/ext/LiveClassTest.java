/*
 * Joins live lessons from a course outline against the stub backend and drives parts of the room
 * core and the group classroom directly. The first three tests reuse BjyVideoTest's openCourse and
 * tapRow, tap a lesson row, and then check the screen text and the backend's join_codes table. The
 * republish test builds a room context without any screen and pushes socket frames in from a
 * worker thread. The last two tests use RoomScreen as a host: one pushes a ranking through its
 * router, the other recreates it around a picture viewer.
 */
package com.baijiayun.sihaigongkao.ext;

import static com.baijiayun.sihaigongkao.ext.BjyVideoTest.openCourse;
import static com.baijiayun.sihaigongkao.ext.BjyVideoTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.StudyRankDialog;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.global.Router;
import com.baijiayun.groupclassui.global.RouterListener;
import com.baijiayun.groupclassui.widget.PictureWatcherFragment;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContextImpl;
import com.baijiayun.livecore.models.LPStudyUserStatus;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.launch.LPRoomInfo;
import com.baijiayun.livecore.network.LPWSServer;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Join a live class from the course outline: the room core enters the room with the join code the backend issues. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // The login answer is committed synchronously, so it is stored before any test builds a
        // screen. Here it is written straight into the user_info preference rather than set
        // through Backend.signIn.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("user_info", Backend.logIn("13800000001", "123456")).commit();
    }

    @Test
    public void joiningALiveLessonEntersTheRoomWithTheIssuedCode() {
        // The second argument becomes the course_type extra. This course is one the user can
        // enter, unlike course "4" in the refusal test.
        CourseInfoActivity info = openCourse("1", "1");
        tapRow(info, "第2节 行测系统-1.2");
        Screen.await(info, "the room was entered (4/4)"); // enter, master server, room server login, audio/video manager
        // get(0) relies on the single tap having issued exactly one code.
        com.google.gson.JsonObject issued = server.store().rows("join_codes").get(0);
        String code = issued.get("code").getAsString();
        assertTrue(issued.toString(), issued.has("room_token")); // the live server took the code and gave the room token the room server checked
        String screen = Screen.of(info);
        // The screen must show the same code the backend recorded, which ties the shown room to
        // this tap's issued code.
        assertTrue(screen, screen.contains("the live classroom is not emulated") && screen.contains("join code: " + code) && screen.contains("张同学"));
    }

    @Test
    public void aSmallGroupLessonEntersTheInteractiveClassroom() {
        CourseInfoActivity info = openCourse("1", "1");
        // Same course as the live test but a different lesson row; a different classroom text is
        // expected for this row.
        tapRow(info, "第2节 行测系统-2.2");
        Screen.await(info, "the interactive classroom is not emulated\nthe room was entered");
    }

    @Test
    public void aLiveLessonOfACourseNotBoughtIsRefused() {
        tapRow(openCourse("4", "1"), "第2节 申论写作-1.2");
        assertEquals("您尚未购买课程,请先购买课程", ShadowToast.getTextOfLatestToast());
        // An empty join_codes table shows the refusal came before any code was requested.
        assertTrue(server.store().rows("join_codes").isEmpty());
    }

    @Test
    public void aRepublishReachesTheMediaSubscribersOnTheMainThread() {
        // The room info and the current user are set before getMediaVM is reached.
        LPSDKContextImpl room = new LPSDKContextImpl(RuntimeEnvironment.getApplication(), LPConstants.LPDeployType.Product);
        room.setRoomInfo(new LPRoomInfo());
        room.setCurrentUser(new LPUserModel("1"), null);
        // Synchronized because the subscribers may run on a thread other than the test's.
        List<Thread> seen = Collections.synchronizedList(new ArrayList<>());
        room.getMediaVM().getMediaRepublishSubject().subscribe(m -> seen.add(Thread.currentThread()));
        room.getMediaVM().getMediaExtSubject().subscribe(m -> seen.add(Thread.currentThread()));
        // the room server's socket hands each frame over on its own thread
        new Thread(() -> {
            ((LPWSServer) room.getRoomServer()).onMessage(null, "{\"message_type\":\"media_republish\",\"user\":{\"id\":\"2\"}}");
            ((LPWSServer) room.getRoomServer()).onMessage(null, "{\"message_type\":\"media_republish_ext\",\"user\":{\"id\":\"2\"}}");
        }).start();
        // Waits until both subjects have fired, one frame each.
        Backend.await(() -> seen.size() == 2);
        // Both deliveries must be on the main looper's thread, not on the worker thread that
        // called onMessage.
        assertEquals(List.of(Looper.getMainLooper().getThread(), Looper.getMainLooper().getThread()), seen);
    }

    @Test
    public void theStudyRankShowsARankingThatComesAfterAnEmptyOne() {
        RoomScreen screen = Robolectric.buildActivity(RoomScreen.class).setup().get();
        StudyRankDialog dialog = new StudyRankDialog();
        // Showing the dialog with an empty list first puts it in its empty state, so the ranking
        // below arrives after an empty one.
        dialog.setStudyRankList(new ArrayList<>());
        dialog.show(screen.getSupportFragmentManager(), "rank");
        LPStudyUserStatus row = new LPStudyUserStatus();
        row.userName = "张同学";
        row.rank = 4;
        // The dialog follows its host's router, so pushing a one-row list on the StudyRankList
        // subject is what should refresh it.
        screen.router.getSubjectByKey(EventKey.StudyRankList).onNext(List.of(row));
        // Waits for the dialog's view to exist and for the empty layout to be hidden.
        Backend.await(() -> dialog.getView() != null && dialog.requireView().findViewById(R.id.layoutEmpty).getVisibility() == View.GONE);
        ListView list = dialog.requireView().findViewById(R.id.listView);
        assertTrue(list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void thePictureWatcherShowsTheSamePictureAfterTheScreenIsRecreated() {
        ActivityController<RoomScreen> controller = Robolectric.buildActivity(RoomScreen.class).setup();
        // Two pictures with start index 1, the second one, so the page label should read "2/2".
        new PictureWatcherFragment(List.of("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"), 1, true, null)
                .show(controller.get().getSupportFragmentManager(), "picture");
        // Idling runs the pending fragment transaction, so the fragment is attached before the
        // activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        // Idling again lets the restored fragment be attached to the new activity before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        PictureWatcherFragment shown = (PictureWatcherFragment) controller.get().getSupportFragmentManager().findFragmentByTag("picture");
        assertEquals("2/2", ((TextView) shown.requireView().findViewById(R.id.tv_page)).getText().toString());
    }

    /** A group classroom screen: the host whose router the classroom dialogs follow. */
    public static class RoomScreen extends FragmentActivity implements RouterListener {
        /**
         * getRouter returns this same instance, so the tests can push events through screen.router
         * and reach what the dialogs observe.
         */
        final Router router = new Router(null);

        @Override
        public IRouter getRouter() {
            return router;
        }
    }
}
