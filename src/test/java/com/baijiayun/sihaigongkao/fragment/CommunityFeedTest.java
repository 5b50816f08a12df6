/*
 * Drives the main screen's community tab against the stub backend. setUp signs a user in, and
 * feed() builds MainActivity1 and clicks the tab. The tests wait for screen text and then act on
 * list rows or switch the ViewPager's pages. Results are checked in the server's store or in the
 * adapters' data. shown serialises a child page's adapter data with Gson, so a substring check
 * covers every row, including rows that are not laid out.
 */
package com.baijiayun.sihaigongkao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.LoginActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The community feed, the main screen's fourth tab (TestDateFragment). */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    /** Opens the main screen and taps its fourth tab, 社区. */
    private static MainActivity1 feed() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Clicking ll_4 should select that tab; the first test checks that tv_4 is selected and
        // tv_1 is not.
        main.findViewById(R.id.ll_4).performClick();
        return main;
    }

    @Test
    public void feedListsPostsThenLikesOneAndFollowsItsAuthor() {
        MainActivity1 host = feed();
        // A category label appearing marks the feed as loaded before the list is touched.
        Screen.await(host, "经验分享");
        assertTrue(host.findViewById(R.id.tv_4).isSelected() && !host.findViewById(R.id.tv_1).isSelected());
        RecyclerView list = rows(host);
        shows(host, list, "打卡第30天");
        Screen.laidOut(list); // at a phone's height the rows below the first are on screen too
        String screen = Screen.of(host);
        assertTrue(screen, screen.contains("圈子") && screen.contains("关注") && screen.contains("面试紧张怎么办"));

        // Row 0's like button; the wait below expects article "14"'s stored likes to come to
        // contain the string "1".
        click(list, 0, R.id.hot_topic_menu_zan);
        Backend.await(() -> server.store().get("articles", "14").get("likes").toString().contains("\"1\""));
        click(list, 0, R.id.hot_topic_follow_user);
        // The follow is recorded with target "3", the author of the first row.
        Backend.await(() -> server.store().rows("follows").stream().anyMatch(f -> f.get("target").getAsString().equals("3")));
        // After the follow is saved, the row's label must change as well.
        shows(host, list, "已关注");
    }

    @Test
    public void followTabListsOnlyPostsOfFollowedUsers() {
        MainActivity1 host = feed();
        Screen.await(host, "经验分享");
        ((ViewPager) host.findViewById(R.id.order_page)).setCurrentItem(1);
        // Page 1 of order_page holds the followed-users list, type 4 in shown.
        Backend.await(() -> shown(host, 4).contains("面试紧张怎么办"));
        String rows = shown(host, 4);
        // A post from the general feed must be missing, so the list is filtered, not merely
        // loaded.
        assertTrue(rows, rows.contains("今天刷了50道言语题") && !rows.contains("打卡第30天"));
    }

    @Test
    public void aCategoryTabListsRecommendedArticles() {
        MainActivity1 host = feed();
        Screen.await(host, "经验分享");
        ViewPager tabs = host.findViewById(R.id.order_page);
        tabs.setCurrentItem(2);
        // The category page's list exists only once that page has been created.
        Backend.await(() -> tabs.findViewById(R.id.course_list_lvf) != null);
        shows(host, tabs.findViewById(R.id.course_list_lvf), "公考常识速记");
        String screen = Screen.of(host);
        assertTrue(screen, screen.contains("2024国考报名时间公布") && !screen.contains("行测备考三步走"));
    }

    @Test
    public void aGuestIsSentToLoginInsteadOfHotTopics() {
        // Replaces the stored user with a guest before the screen is built.
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", Backend.guest()).commit();
        MainActivity1 host = feed();
        host.findViewById(R.id.iv_hot).performClick();
        // peek leaves the started intent in place, so getNextStartedActivity below can still read
        // it.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rows the topic list of a type (5 circle, 4 followed) holds. */
    private static String shown(MainActivity1 host, int type) {
        // get() throws if no TestDateFragment is attached, which fails the test.
        Fragment feed = host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TestDateFragment).findFirst().get();
        for (Fragment f : feed.getChildFragmentManager().getFragments()) {
            View list = f.getView() == null ? null : f.getView().findViewById(R.id.user_topic_list_ry);
            // Each child fragment must have arguments. The first page of the wanted type with a
            // list wins; "" when none is ready lets the await keep polling.
            if (f.getArguments().getInt("type") == type && list != null)
                return new Gson().toJson(((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData());
        }
        return "";
    }

    private static RecyclerView rows(MainActivity1 host) {
        Backend.await(() -> host.findViewById(R.id.user_topic_list_ry) != null);
        return Screen.laidOut(host.findViewById(R.id.user_topic_list_ry));
    }

    /** Waits, letting the clock run and laying the list out, until the screen shows the text. */
    private static void shows(MainActivity1 host, RecyclerView list, String text) {
        Backend.await(() -> {
            // Advancing the main looper 20 ms per poll lets delayed posts run between checks.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return Screen.of(host).contains(text) || Screen.laidOut(list) == null;
        });
    }

    private static void click(RecyclerView list, int row, int id) {
        // Waits until layout has made a holder for the row, then looks the holder up again to
        // click it.
        Backend.await(() -> Screen.laidOut(list).findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

}
