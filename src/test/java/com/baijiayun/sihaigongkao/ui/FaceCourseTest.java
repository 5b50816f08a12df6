/*
 * Checks the face-to-face course detail screen for course 7 against the stub backend, signed in
 * during setUp. open builds the screen and waits until the pay button has text and courseBean is
 * set, which every test needs before it reads the screen. The first test follows the enrol path
 * through the order popup to PayActivity, and the second switches pager pages to toggle the
 * comment button. The third inserts a user_courses row before opening, so the screen shows the
 * address and a disabled watch button.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A face-to-face course shows its deposit and opens the payment; buyers see the address. */
@RunWith(RobolectricTestRunner.class)
public class FaceCourseTest {
    private Application app;
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    private FaceCourseInfoNActivity open() {
        Intent intent = new Intent(app, FaceCourseInfoNActivity.class).putExtra("FaceId", "7");
        FaceCourseInfoNActivity face = Robolectric.buildActivity(FaceCourseInfoNActivity.class, intent).setup().get();
        TextView pay = face.findViewById(R.id.ljpay);
        // The pay text and courseBean are both awaited so the screen has been filled from the
        // loaded course before any assertion reads it.
        Backend.await(() -> pay.length() > 0 && face.courseBean != null);
        return face;
    }

    @Test
    public void enrollingOpensThePaymentForTheCourse() {
        FaceCourseInfoNActivity face = open();
        String screen = Screen.of(face);
        assertTrue(screen, screen.contains("面试集训营（北京）") && screen.contains("订金:") && screen.contains("¥1980"));
        // Without a user_courses row, the address stays hidden.
        assertEquals(View.GONE, face.findViewById(R.id.address).getVisibility());

        face.findViewById(R.id.iv_comment).performClick(); // reviewing before buying
        assertEquals("购买后才可以评价哦", ShadowToast.getTextOfLatestToast());

        face.findViewById(R.id.ljpay).performClick();
        // The pay tap shows a PopupWindow rather than starting an activity, and its confirm button
        // carries the same ¥1980 price.
        PopupWindow order = shadowOf(app).getLatestPopupWindow();
        assertEquals("确认下单（¥1980）", ((TextView) order.getContentView().findViewById(R.id.start_order)).getText().toString());
        order.getContentView().findViewById(R.id.start_order).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The payment intent must name the course by id "7" and type "3".
        assertEquals("7", next.getStringExtra("course_id"));
        assertEquals("3", next.getStringExtra("course_type"));
    }

    @Test
    public void theCommentButtonShowsOnTheReviewTabOnly() {
        FaceCourseInfoNActivity face = open();
        androidx.viewpager.widget.ViewPager tabs = face.findViewById(R.id.viewpager);
        // Pages 4 and 3 must match the order in which the screen adds its tabs; the comment button
        // follows the current page.
        tabs.setCurrentItem(4); // 评价
        assertEquals(View.VISIBLE, face.findViewById(R.id.iv_comment).getVisibility());
        tabs.setCurrentItem(3); // 作业
        assertEquals(View.GONE, face.findViewById(R.id.iv_comment).getVisibility());
    }

    @Test
    public void aBuyerSeesTheAddressAndAnExpiredCourseCannotBeWatched() {
        // The row ties uid "1" to course 7 with is_delete "0" and an expire value; opening
        // afterwards must show the address and a disabled "已过期" button.
        JsonObject mine = new JsonObject();
        mine.addProperty("uid", "1");
        mine.addProperty("course_id", "7");
        mine.addProperty("is_delete", "0");
        mine.addProperty("expire", 1700000000L);
        server.store().insert("user_courses", mine);

        FaceCourseInfoNActivity face = open();
        TextView address = face.findViewById(R.id.address);
        assertEquals(View.VISIBLE, address.getVisibility());
        assertEquals("北京市海淀区学院路1号", address.getText().toString());
        TextView watch = face.findViewById(R.id.down_all);
        assertEquals("已过期", watch.getText().toString());
        assertFalse(watch.isEnabled());
    }
}
