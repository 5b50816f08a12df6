/*
 * Checks where the home banners lead, using the started intents that Robolectric records. banner()
 * waits for the first home page's list, takes the Banner from that list adapter's header, and
 * returns the pager inside it. tap() builds a page for a position and clicks it, and each target
 * is then built and checked for its first text. The WebPages shadow is registered for the class,
 * so the web page can be built.
 */
package com.baijiayun.sihaigongkao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.LoginActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.support.WebPages;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.baijiayun.sihaigongkao.ui.TestInfoActivity;
import com.bralabex.wheateandtest.ui.MyWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home banners open a course, an article, or a web page (the job portal, with the user's uid). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPages.class)
public class HomeBannerTest {
    private Application app;

    @Before
    public void setUp() {
        // The server handle is not kept, since these tests check only intents and screens.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bannersOpenCourseArticleAndJobPortal() {
        Backend.signIn("13800000001", "123456");
        ViewPager banner = banner(Robolectric.buildActivity(MainActivity1.class).setup().get());
        // Three pages, one for each kind of target checked below.
        assertEquals(3, banner.getAdapter().getCount());

        tap(banner, 0);
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("courseId"));
        // Building the course screen and waiting for its title checks that courseId "1" loads.
        Screen.await(Robolectric.buildActivity(CourseInfoActivity.class, course).setup().get(), "行测系统精讲班");

        tap(banner, 1);
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(TestInfoActivity.class.getName(), article.getComponent().getClassName());
        // The article banner passes its id in the b_id extra.
        assertEquals("1", article.getStringExtra("b_id"));

        tap(banner, 2);
        Intent link = shadowOf(app).getNextStartedActivity();
        // The portal link travels in the "URL" extra and is then opened in MyWebActivity.
        assertEquals("https://www.portal-host.example/index.php?s=/Portal/job/index&uid=1", link.getStringExtra("URL"));
        MyWebActivity portal = Robolectric.buildActivity(MyWebActivity.class, link).setup().get();
        Screen.await(portal, "职位库");
        assertTrue(Screen.of(portal), Screen.of(portal).contains("\"我的收藏\""));
    }

    @Test
    public void guestTapOnABannerIsSentToLogIn() {
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", Backend.guest()).commit();
        ViewPager banner = banner(Robolectric.buildActivity(MainActivity1.class).setup().get());
        tap(banner, 0);
        // For a guest the same tap starts LoginActivity instead of the course.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The pager of the first subject page's banner, once the home page has arrived. */
    private static ViewPager banner(MainActivity1 main) {
        ViewPager home = main.findViewById(R.id.vp_home);
        Backend.await(() -> {
            // vp_home may have no children before the first page exists, so the check returns
            // false and is retried.
            RecyclerView rv = home.getChildCount() == 0 ? null : home.getChildAt(0).findViewById(R.id.home_content_rv);
            if (rv == null) return false;
            Banner b = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayout().findViewById(R.id.home_banner);
            // The Banner's first child is taken as its pager; a set adapter marks the banner data
            // as bound.
            return ((ViewPager) b.getChildAt(0)).getAdapter() != null;
        });
        // The views are looked up again because the lambda above can only return a boolean.
        RecyclerView rv = home.getChildAt(0).findViewById(R.id.home_content_rv);
        Banner b = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayout().findViewById(R.id.home_banner);
        return (ViewPager) b.getChildAt(0);
    }

    /** Taps the banner's page at a position. */
    private static void tap(ViewPager pager, int position) {
        // instantiateItem gives the page view for any position, so a page can be clicked without
        // scrolling to it.
        View page = (View) pager.getAdapter().instantiateItem(pager, position);
        page.performClick();
    }
}
