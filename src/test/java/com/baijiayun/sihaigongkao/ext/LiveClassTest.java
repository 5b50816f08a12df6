package com.baijiayun.sihaigongkao.ext;

import static com.baijiayun.sihaigongkao.ext.BjyVideoTest.openCourse;
import static com.baijiayun.sihaigongkao.ext.BjyVideoTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Join a live class from the course outline: the room core enters the room with the join code the backend issues. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("user_info", Backend.logIn("13800000001", "123456")).commit();
    }

    @Test
    public void joiningALiveLessonEntersTheRoomWithTheIssuedCode() {
        CourseInfoActivity info = openCourse("1", "1");
        tapRow(info, "第2节 行测系统-1.2");
        Screen.await(info, "the room was entered (4/4)"); // enter, master server, room server login, audio/video manager
        com.google.gson.JsonObject issued = server.store().rows("join_codes").get(0);
        String code = issued.get("code").getAsString();
        assertTrue(issued.toString(), issued.has("room_token")); // the live server took the code and gave the room token the room server checked
        String screen = Screen.of(info);
        assertTrue(screen, screen.contains("the live classroom is not emulated") && screen.contains("join code: " + code) && screen.contains("张同学"));
    }

    @Test
    public void aSmallGroupLessonEntersTheInteractiveClassroom() {
        CourseInfoActivity info = openCourse("1", "1");
        tapRow(info, "第2节 行测系统-2.2");
        Screen.await(info, "the interactive classroom is not emulated\nthe room was entered");
    }

    @Test
    public void aLiveLessonOfACourseNotBoughtIsRefused() {
        tapRow(openCourse("4", "1"), "第2节 申论写作-1.2");
        assertEquals("您尚未购买课程,请先购买课程", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().rows("join_codes").isEmpty());
    }
}
