/*
 * Opens UserTopicDetailActivity for post 12 as a signed-in account against a stub backend started
 * in setUp. The tests act on the screen and check both its text and the rows the actions leave in
 * the stub server's store. Waiting for list content goes through HotTopicTest.shows, and reading
 * the whole screen goes through Screen.of.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A post's detail, its comments, commenting, liking, collecting and following its author. */
@RunWith(RobolectricTestRunner.class)
public class UserTopicDetailTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    /**
     * The post id is passed as a string extra named topicId.
     */
    private UserTopicDetailActivity open(String id) {
        Intent intent = new Intent(app, UserTopicDetailActivity.class).putExtra("topicId", id);
        return Robolectric.buildActivity(UserTopicDetailActivity.class, intent).setup().get();
    }

    @Test
    public void postShowsCommentsTakesOneAndIsCollected() {
        UserTopicDetailActivity detail = open("12");
        RecyclerView list = detail.findViewById(R.id.comment_recyclerview);
        HotTopicTest.shows(detail, list, "申论大作文怎么拔高立意");
        String screen = Screen.of(detail);
        // The whole screen text is the failure message, so a failed check shows what was on
        // screen.
        assertTrue(screen, screen.contains("王同学") && screen.contains("+ 关注"));

        detail.findViewById(R.id.comment).performClick();
        // The comment box is a dialog, taken as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_content)).setText("   ");
        dialog.findViewById(R.id.dialog_comment_send).performClick();
        assertTrue(dialog.isShowing()); // a blank comment is not sent
        ((EditText) dialog.findViewById(R.id.dialog_comment_content)).setText("先练论点提炼");
        dialog.findViewById(R.id.dialog_comment_send).performClick();
        HotTopicTest.shows(detail, list, "先练论点提炼");
        // Exactly one comment row must belong to post 12, so the store starts with none for this
        // post.
        assertEquals(1, server.store().rows("article_comments").stream().filter(c -> c.get("article_id").getAsString().equals("12")).count());
        // Taps the like control inside the row that shows the new comment.
        Screen.tapRow(list, "先练论点提炼", R.id.ll_zan);
        // The comment's likes field, printed as JSON, must be exactly ["1"], a single like.
        Backend.await(() -> server.store().rows("article_comments").stream().anyMatch(c -> c.get("content").getAsString().equals("先练论点提炼")
                && String.valueOf(c.get("likes")).equals("[\"1\"]")));

        detail.findViewById(R.id.iv_collect).performClick();
        // Collecting adds the id "1" to the post's favs in the store.
        Backend.await(() -> server.store().get("articles", "12").get("favs").toString().contains("\"1\""));
    }

    @Test
    public void authorIsFollowedFromThePost() {
        UserTopicDetailActivity detail = open("12");
        RecyclerView list = detail.findViewById(R.id.comment_recyclerview);
        HotTopicTest.shows(detail, list, "+ 关注");
        // Before the tap the button reads "+ 关注" and after it "已关注", and the store gains a follow
        // whose target is "3".
        detail.findViewById(R.id.hot_topic_follow_user).performClick();
        HotTopicTest.shows(detail, list, "已关注");
        assertTrue(server.store().rows("follows").stream().anyMatch(f -> f.get("target").getAsString().equals("3")));
    }
}
