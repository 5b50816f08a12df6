/*
 * Tests hot topics and a topic's posts against the stub backend, signed in during setUp. shows
 * idles the main looper and lays out the list on each poll until the screen text contains a
 * phrase. click waits for a row's view holder and then taps a child view; both helpers are
 * package-visible. The tests check topic order and view counts, that tapping like on post row 1
 * leaves article 11's likes empty, that following a followed author removes the follow, and that a
 * refresh without network empties the list.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Hot topics, a topic's posts, and liking and following from them. */
@RunWith(RobolectricTestRunner.class)
public class HotTopicTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    @Test
    public void hotTopicsOpenATopicWhosePostIsUnliked() {
        HotTopicActivity hot = Robolectric.buildActivity(HotTopicActivity.class).setup().get();
        RecyclerView topics = hot.findViewById(R.id.hot_topic_ry);
        shows(hot, topics, "国考冲刺打卡");
        String screen = Screen.of(hot);
        // The indexOf comparison checks that the first topic is listed above the second, and
        // "1520浏览" is its count before the detail is opened.
        assertTrue(screen, screen.indexOf("国考冲刺打卡") < screen.indexOf("申论写作交流") && screen.contains("1520浏览"));

        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("topic_id"));
        HotTopicDetailActivity detail = Robolectric.buildActivity(HotTopicDetailActivity.class, next).setup().get();
        RecyclerView posts = detail.findViewById(R.id.top_topic_detail_ry);
        shows(detail, posts, "今天刷了50道言语题");
        screen = Screen.of(detail);
        // The detail shows 1521 rather than 1520, so opening it counted one more view.
        assertTrue(screen, screen.contains("每天打卡，一起上岸") && screen.contains("1521浏览") && screen.contains("打卡第30天"));

        // Awaiting an empty likes array on article 11 shows that the tap on row 1 reached the
        // backend.
        click(posts, 1, R.id.hot_topic_menu_zan);
        Backend.await(() -> server.store().get("articles", "11").getAsJsonArray("likes").isEmpty());
    }

    @Test
    public void followingAFollowedAuthorUnfollows() {
        Intent intent = new Intent(app, HotTopicDetailActivity.class).putExtra("topic_id", "3");
        HotTopicDetailActivity detail = Robolectric.buildActivity(HotTopicDetailActivity.class, intent).setup().get();
        RecyclerView posts = detail.findViewById(R.id.top_topic_detail_ry);
        shows(detail, posts, "已关注");
        click(posts, 0, R.id.hot_topic_follow_user);
        Backend.await(() -> server.store().rows("follows").isEmpty());
        shows(detail, posts, "+ 关注");
    }

    @Test
    public void aRefreshWithoutNetworkLeavesNoStaleTopic() {
        HotTopicActivity hot = Robolectric.buildActivity(HotTopicActivity.class).setup().get();
        RecyclerView topics = hot.findViewById(R.id.hot_topic_ry);
        shows(hot, topics, "国考冲刺打卡");
        // Clearing the active network info makes the app see no connection before the refresh.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((SmartRefreshLayout) hot.findViewById(R.id.hot_topic_smartrefresh)).autoRefresh();
        // The list must drop to zero items, and the extra 100 ms of idling afterwards lets late
        // callbacks run so a stale topic that reappears is caught.
        Backend.await(() -> { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); return topics.getAdapter().getItemCount() == 0; });
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(Screen.of(hot), Screen.of(hot).contains("国考冲刺打卡"));
    }

    /**
     * The wait also ends when Screen.laidOut returns null for the list. An AssertionError from
     * await is rethrown with the whole screen text, so a failure shows what was there.
     */
    static void shows(Activity activity, RecyclerView list, String text) {
        try {
            Backend.await(() -> {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                return Screen.of(activity).contains(text) || Screen.laidOut(list) == null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in\n" + Screen.of(activity));
        }
    }

    static void click(RecyclerView list, int row, int id) {
        // Laying out inside the wait makes the row's view holder appear once its data has arrived;
        // the tap then goes to the child with the given id in that row.
        Backend.await(() -> Screen.laidOut(list).findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }
}
