/*
 * Opens the main screen's course tab and a course page against the stub backend, and checks that
 * what the list shows matches what checkout charges. The first test walks from a group-buy row in
 * the list to its details and then to checkout, comparing the row's listed old price with the
 * checkout's discount field. The second opens a details page directly and reads its title and buy
 * button.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course tab lists the catalogue at the prices checked out, and a course opens its details. */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    @Test
    public void courseTabListsLiveCoursesAtTheirCheckoutPrice() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        // The list is looked up inside the wait because it may not exist until the tab is built;
        // the null checks cover that and an unset adapter.
        Backend.await(() -> {
            RecyclerView list = main.findViewById(R.id.course_list_lvf);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        RecyclerView list = Screen.laidOut(main.findViewById(R.id.course_list_lvf));
        String screen = Screen.of(main);
        assertTrue(screen, screen.contains("\"直播课\"") && screen.contains("行测系统精讲班") && screen.contains("申论写作直播班"));

        // Stays null if no row matches, and the lookup below then fails with NullPointerException;
        // if several rows match, the last one wins.
        View row = null;
        // a group buy's name starts with the two spaces its icon takes
        for (int i = 0; i < list.getChildCount(); i++) if (Screen.find(list.getChildAt(i), "  判断推理拼团直播班") != null) row = list.getChildAt(i);
        String group = ((TextView) row.findViewById(R.id.item_tv_price)).getText().toString();
        assertTrue(group, group.startsWith("拼团价"));        // a group buy lists its group price, and its price as 原价
        String listed = ((TextView) row.findViewById(R.id.item_tv_old_price)).getText().toString();
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("course_type"));

        // Built from the intent the row click recorded, so it gets the same course id and type.
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, next).setup().get();
        TextView pay = info.findViewById(R.id.ljpay);
        Backend.await(() -> pay.length() > 0);               // not owned: buy and group-buy, no play button
        assertTrue(Screen.of(info), pay.isShown() && info.findViewById(R.id.pin_price).isShown() && !info.findViewById(R.id.down_all).isShown());
        pay.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.start_order).performClick();
        PayActivity checkout = Robolectric.buildActivity(PayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screen.await(checkout, "原价:¥");                    // before the user's coupon
        String charged = ((TextView) checkout.findViewById(R.id.discount)).getText().toString();
        // Strips everything but digits and dots from both texts, so "原价:¥239" and "¥239.0" both
        // parse to 239 and must be exactly equal; the message shows both raw texts on failure.
        assertEquals(listed + " / " + charged, Double.parseDouble(listed.replaceAll("[^0-9.]", "")), Double.parseDouble(charged.replaceAll("[^0-9.]", "")), 0);
    }

    @Test
    public void detailsShowTheCourseAndItsPrice() {
        // Opened directly with type 2, without going through the list.
        Intent intent = new Intent(app, CourseInfoActivity.class).putExtra("courseId", "2").putExtra("course_type", "2");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        TextView pay = info.findViewById(R.id.ljpay);
        Backend.await(() -> pay.length() > 0);
        String screen = Screen.of(info);
        assertTrue(screen, screen.contains("数量关系专项突破"));
        // A paid course the user does not own offers 立即购买.
        assertEquals("立即购买", pay.getText().toString());
    }

}
