/*
 * Robolectric tests that open WbCenterActivity against a StubServer from Backend, signed in before
 * each test, and judge it by the text that Screen.of reads from the views. Each test builds the
 * activity from intent extras: user_id for a user's centre, or term_id with term_name for a
 * category. The shows helper then waits for a given RecyclerView to list a given text. The collect
 * test first acts on UserTopicDetailActivity and waits for the server's store to record the
 * favourite before it opens the centre.
 */
package com.baijiayun.sihaigongkao.ui.wb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.UserTopicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The user centre, with a user's posts and the signed-in user's collected posts. */
@RunWith(RobolectricTestRunner.class)
public class WbCenterTest {
    private Application app;
    /**
     * Kept so a test can read the server's store after an action, as the collect test does.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    /**
     * setup() runs create, start and resume, so the returned activity has its views in place.
     */
    private WbCenterActivity center(String userId) {
        return Robolectric.buildActivity(WbCenterActivity.class, new Intent(app, WbCenterActivity.class).putExtra("user_id", userId)).setup().get();
    }

    @Test
    public void aCollectedPostIsKeptInMyCentre() {
        Intent intent = new Intent(app, UserTopicDetailActivity.class).putExtra("topicId", "13");
        UserTopicDetailActivity detail = Robolectric.buildActivity(UserTopicDetailActivity.class, intent).setup().get();
        shows(detail, R.id.comment_recyclerview, "面试紧张怎么办");
        detail.findViewById(R.id.iv_collect).performClick();
        // Polls until article 13's stored favs text holds the quoted id "1", the id the centre is
        // then opened for. Without this wait the centre could load its collected list before the
        // favourite reaches the server.
        Backend.await(() -> server.store().get("articles", "13").get("favs").toString().contains("\"1\""));

        WbCenterActivity mine = center("1");
        // Waits for the "收藏" tab label to appear before the screen text is read.
        Screen.await(mine, "收藏");
        String screen = Screen.of(mine);
        assertTrue(screen, screen.contains("我的帖子") && screen.contains("张同学"));
        ((ViewPager) mine.findViewById(R.id.vp_zs)).setCurrentItem(1);
        shows(mine, R.id.user_topic_collectrv, "面试紧张怎么办");
        Screen.tapRow(mine.findViewById(R.id.user_topic_collectrv), "面试紧张怎么办");
        // A tapped row starts the detail screen for a result, and the topicId extra it carries
        // must be the collected post's id, 13.
        assertEquals("13", shadowOf(mine).getNextStartedActivityForResult().intent.getStringExtra("topicId"));
    }

    @Test
    public void anotherUsersCentreListsOnlyTheirPosts() {
        WbCenterActivity other = center("3");
        shows(other, R.id.user_center_topic_rv, "打卡第30天");
        String screen = Screen.of(other);
        // A centre opened for user 3 shows "他的帖子" and no "收藏" tab, and lists user 3's posts but
        // not the post collected above.
        assertTrue(screen, screen.contains("他的帖子") && !screen.contains("收藏") && screen.contains("申论大作文") && !screen.contains("面试紧张"));
    }

    @Test
    public void aCategoryCentreListsThatCategorysArticles() {
        Intent intent = new Intent(app, WbCenterActivity.class).putExtra("term_id", "1").putExtra("term_name", "备考资讯");
        WbCenterActivity term = Robolectric.buildActivity(WbCenterActivity.class, intent).setup().get();
        shows(term, R.id.rv, "行测备考三步走");
        String screen = Screen.of(term);
        // With term_id instead of user_id, the screen lists the category's articles under its name
        // and has no personal-post tab.
        assertTrue(screen, screen.contains("文章") && screen.contains("备考资讯") && !screen.contains("我的帖子") && !screen.contains("我是如何三个月上岸的"));
    }

    private static void shows(Activity activity, int listId, String text) {
        try {
            Backend.await(() -> {
                // Each poll first runs the main-looper work that is due, so network callbacks and
                // adapter updates land before the check.
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                RecyclerView list = activity.findViewById(listId);
                // The list may not be inflated yet; returning false keeps the poll going.
                if (list == null) return false;
                // A RecyclerView with no size lays out no rows, so it gets a fixed 1080 by 4000
                // size to bind rows whose text Screen.of can read.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                return Screen.of(activity).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in\n" + Screen.of(activity));
        }
    }
}
