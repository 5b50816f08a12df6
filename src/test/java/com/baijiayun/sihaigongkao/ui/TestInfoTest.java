/*
 * Each test starts a fresh backend and opens TestInfoActivity for article "1", with WebPages as
 * the WebView shadow so the body page is fetched from the backend and its text can be read. The
 * first test puts HTML into the body, checks the page text, posts a comment through the comment
 * dialog, and finds it both on screen and once in article_comments. The second fires page-finished
 * twice by hand and checks a comment still shows only once. The third likes a comment and then, on
 * its detail screen, a reply, and waits for each likes list in the store to become ["1"].
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.support.WebPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The logged-in user reads an article and comments on it; the comment shows in its list; likes are kept. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the stand-in layouts stack their views, and lists lay out only what fits
@Config(qualifiers = "h2400dp", shadows = WebPages.class)
public class TestInfoTest {

    @Test
    public void readArticleAndComment() {
        StubServer server = Backend.start();
        // Set before the activity is built, so the page it fetches carries this body.
        server.store().get("articles", "1").addProperty("post_content", "<p>报名时间：<b>10月15日</b>起</p>");
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("user_info", Backend.logIn("13800000001", "123456")).commit();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestInfoActivity.class).putExtra("b_id", "1");
        TestInfoActivity activity = Robolectric.buildActivity(TestInfoActivity.class, intent).setup().get();
        Screen.await(activity, "2024国考报名时间公布");
        Screen.await(activity, "今年岗位多吗？");
        // textOf stays null until WebPages has posted the loaded page on the main looper.
        Backend.await(() -> WebPages.textOf(activity) != null); // the body is HTML: its markup is not shown as text
        // Each tag becomes a space and runs of spaces collapse: "<p>报名时间：<b>10月15日</b>起</p>" ends
        // as " 报名时间： 10月15日 起", the trailing space trimmed away.
        assertTrue(WebPages.textOf(activity), WebPages.textOf(activity).endsWith(" 报名时间： 10月15日 起"));

        activity.findViewById(R.id.comment).performClick();
        // The comment button opens the latest dialog, which holds the input and the send button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_content)).setText("报名截止是哪天？");
        dialog.findViewById(R.id.dialog_comment_send).performClick();

        Screen.await(activity, "报名截止是哪天？");
        String screen = Screen.of(activity);
        System.out.println(screen);
        // An earlier comment still shows next to the new one.
        assertTrue(screen, screen.contains("终于公布了，冲！"));
        // Exactly one matching row means the comment was stored once for article "1".
        assertEquals(1, server.store().rows("article_comments").stream()
                .filter(c -> c.get("content").getAsString().equals("报名截止是哪天？") && c.get("article_id").getAsString().equals("1")).count());
    }

    @Test
    public void articlePageFinishingTwiceShowsEachCommentOnce() {
        Backend.start();
        Backend.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestInfoActivity.class).putExtra("b_id", "1");
        TestInfoActivity activity = Robolectric.buildActivity(TestInfoActivity.class, intent).setup().get();
        Backend.await(() -> WebPages.textOf(activity) != null);
        android.webkit.WebView web = activity.findViewById(R.id.test_info_web);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl()); // two page-0 requests in flight
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Polls until 1500 ms have passed, giving both responses time to arrive before the screen
        // is read.
        long end = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() > end);
        String screen = Screen.of(activity);
        // Equal first and last positions mean the comment text occurs no more than once.
        assertEquals(screen, screen.indexOf("今年岗位多吗？"), screen.lastIndexOf("今年岗位多吗？"));
    }

    @Test
    public void likingACommentAndAReplyIsStored() {
        StubServer server = Backend.start();
        Backend.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestInfoActivity.class).putExtra("b_id", "1");
        TestInfoActivity activity = Robolectric.buildActivity(TestInfoActivity.class, intent).setup().get();
        Screen.await(activity, "今年岗位多吗？");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Passing R.id.ll_zan clicks the like view inside the comment's row, not the row itself.
        Screen.tapRow(list, "今年岗位多吗？", R.id.ll_zan);
        // The like is stored on comment "2" as a likes array holding "1".
        Backend.await(() -> server.store().get("article_comments", "2").get("likes").toString().equals("[\"1\"]"));

        // Tapping the row itself opens CommentDetailActivity for a result, which is built from the
        // recorded intent.
        Screen.tapRow(list, "今年岗位多吗？");
        Activity detail = Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        Screen.await(detail, "比去年多一些");
        Screen.tapRow(detail.findViewById(R.id.recyclerview), "比去年多一些", R.id.ll_zan);
        // The reply's like lands on article_replies row "1" in the same form as the comment's.
        Backend.await(() -> server.store().get("article_replies", "1").get("likes").toString().equals("[\"1\"]"));
    }
}
