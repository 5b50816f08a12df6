/*
 * Opens the course-bundle screen for a pack id as a signed-in user and checks where its taps lead,
 * using the intents and popups Robolectric records on the application. open() waits for a title
 * containing the bundle marker, switches the pager to its second page and waits for the lesson
 * list, so both tests start from the course list. The paid bundle sends one lesson row to the
 * course page and the buy flow to PayActivity. The free bundle is claimed through one screen and
 * then claimed again through another screen opened earlier, and the server must refuse the second
 * claim.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.pay.PayResultActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A course bundle lists its courses and opens the payment; a free bundle is claimed once. */
@RunWith(RobolectricTestRunner.class)
public class PackageCourseTest {
    private Application app;
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    private PackageCourseInfoActivity open(String packId) {
        Intent intent = new Intent(app, PackageCourseInfoActivity.class).putExtra("pack_id", packId);
        PackageCourseInfoActivity pack = Robolectric.buildActivity(PackageCourseInfoActivity.class, intent).setup().get();
        // The title only contains 套餐 once the bundle has loaded, so the pager switch below acts on
        // a filled screen.
        Backend.await(() -> ((TextView) pack.findViewById(R.id.tv_title)).getText().toString().contains("套餐"));
        ((androidx.viewpager.widget.ViewPager) pack.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The lesson list is looked up only after the switch to page 1. findViewById returns null
        // until it exists, so the wait repeats.
        Backend.await(() -> pack.findViewById(R.id.package_course_lesson_ry) != null);
        return pack;
    }

    @Test
    public void aBundleListsItsCoursesAndOpensThePayment() {
        PackageCourseInfoActivity pack = open("1");
        // The list goes through Screen.laidOut before its view holders are read by adapter
        // position.
        RecyclerView lessons = laidOut(pack.findViewById(R.id.package_course_lesson_ry));
        String screen = Screen.of(pack);
        assertTrue(screen, screen.contains("行测全程通关套餐") && screen.contains("数量关系专项突破") && screen.contains("资料分析速算"));

        // Position 1 is the second row, and its intent must name CourseInfoActivity with courseId
        // "2".
        lessons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("courseId"));

        // Buying opens a popup. Its start-order button must start PayActivity with the bundle id
        // "1", course type "10" and price "399", all passed as string extras.
        pack.findViewById(R.id.ljpay).performClick();
        PopupWindow order = shadowOf(app).getLatestPopupWindow();
        order.getContentView().findViewById(R.id.start_order).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("course_id"));
        assertEquals("10", pay.getStringExtra("course_type"));
        assertEquals("399", pay.getStringExtra("price"));
    }

    @Test
    public void aFreeBundleIsClaimedOnce() {
        // Both screens for free bundle "3" are built before either claim, so stale still offers
        // the claim after first has used it.
        PackageCourseInfoActivity first = open("3");
        PackageCourseInfoActivity stale = open("3");
        first.findViewById(R.id.ljpay).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still receives it.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        Screen.await(Robolectric.buildActivity(PayResultActivity.class, result).setup().get(), "报名成功");
        // The claim must add a user_courses row for course "8", and the result screen must show
        // its success text.
        assertTrue(server.store().rows("user_courses").stream().anyMatch(r -> "8".equals(r.get("course_id").getAsString())));

        stale.findViewById(R.id.ljpay).performClick(); // the second screen still offers the claim
        Backend.await(() -> "您已领取过该套餐".equals(ShadowToast.getTextOfLatestToast()));
        // A single user_packs row after both taps shows that the second claim stored nothing more.
        assertEquals(1, server.store().rows("user_packs").size());
    }
}
