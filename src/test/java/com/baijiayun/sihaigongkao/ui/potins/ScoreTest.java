/*
 * Follows points through the app against a stub server: the balance including the day's sign-in,
 * redeeming a notebook in the mall, then the purchase history and the points record. Each screen
 * is built from the intent its predecessor recorded. score reads a user's points from the store,
 * goods opens a goods page by id, and row finds a list row by its text after layOut has given
 * every list a size. A second test shows a user with too few points blocked, and an item the other
 * user already owns marked redeemed, with no order stored.
 */
package com.baijiayun.sihaigongkao.ui.potins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Points are earned by tasks, spent in the points mall, and listed in the history. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    private void logIn(String mobile, String password) {
        Backend.signIn(mobile, password);
    }

    private int score(String mobile) {
        // Reads the stored points total of the user with this mobile number; get() throws if no
        // such user exists.
        return server.store().rows("users").stream().filter(u -> mobile.equals(u.get("mobile").getAsString())).findFirst().get().get("score").getAsInt();
    }

    @Test
    public void signInEarnsPointsThatBuyANotebookSentToMyAddress() {
        logIn("13800000001", "123456");
        ScoreActivity points = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        Screen.await(points, "1205");                                     // 1200 + 5 for today's sign-in
        points.findViewById(R.id.tv_goods).performClick();
        ScoreGoodsListActivity mall = Robolectric.buildActivity(ScoreGoodsListActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        RecyclerView goods = mall.findViewById(R.id.rv);
        // row lays the list out on each poll, so it returns the notebook row as soon as the goods
        // have loaded.
        Backend.await(() -> row(goods, "公考笔记本（实物）") != null);
        row(goods, "公考笔记本（实物）").performClick();

        ScoreGoodsDetailsActivity details = Robolectric.buildActivity(ScoreGoodsDetailsActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        Screen.await(details, "立即兑换");
        details.findViewById(R.id.tv_action).performClick();
        ScoreOrderActivity order = Robolectric.buildActivity(ScoreOrderActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The order page is used only once the saved address is shown.
        Screen.await(order, "北京市 北京市 海淀区学院路1号");
        order.findViewById(R.id.tv_action).performClick();
        Backend.await(order::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // From 1205 points, the 300 that the record later lists as "-300积分" are taken, leaving
        // 905.
        assertEquals(905, score("13800000001"));
        JsonObject stored = server.store().rows("score_orders").get(0);
        assertEquals("学院路1号", stored.getAsJsonObject("address").get("address").getAsString());

        ScorePayHistoryActivity bought = Robolectric.buildActivity(ScorePayHistoryActivity.class).setup().get();
        Backend.await(() -> row(bought.findViewById(R.id.rv), "公考笔记本（实物）") != null);

        ScoreRecordActivity record = Robolectric.buildActivity(ScoreRecordActivity.class).setup().get();
        // Each poll advances the main looper by 50 ms and lays out every list, so delayed answers
        // are shown and their rows created.
        Backend.await(() -> { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); layOut(record.getWindow().getDecorView());
            return Screen.of(record).contains("兑换公考笔记本（实物）") && Screen.of(record).contains("每日签到"); }); // each kind of record has its own answer
        String screen = Screen.of(record);
        // The record shows both sides: the redemption taking 300 points and the daily sign-in
        // adding 5.
        assertTrue(screen, screen.contains("-300积分") && screen.contains("每日签到") && screen.contains("+5积分"));
    }

    @Test
    public void tooFewPointsOrAnOwnedCourseCannotBeRedeemed() {
        logIn("13800000002", "abc12345");                                 // 80 points
        ScoreGoodsDetailsActivity details = goods("1");
        Screen.await(details, "积分不足");
        // With too few points the redeem button is shown but disabled.
        assertFalse(details.findViewById(R.id.tv_action).isEnabled());

        // Signs in as the other user in the same test; the goods page for "1" then reports the
        // item as already redeemed.
        logIn("13800000001", "123456");                                   // owns course 3
        Screen.await(goods("1"), "已兑换");
        // Neither case stores a points order.
        assertTrue(server.store().rows("score_orders").isEmpty());
    }

    private ScoreGoodsDetailsActivity goods(String id) {
        // Opens the goods page straight from a goods_id extra, without going through the mall.
        Intent intent = new Intent(app, ScoreGoodsDetailsActivity.class).putExtra("goods_id", id);
        return Robolectric.buildActivity(ScoreGoodsDetailsActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView rv, String text) {
        // Returns the first laid-out row that contains the text anywhere, including as part of a
        // longer label, or null when no row does.
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            java.util.ArrayList<View> hits = new java.util.ArrayList<>();
            rv.getChildAt(i).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) return rv.getChildAt(i);
        }
        return null;
    }


    /** Lays out every list under the view at a phone's size. */
    private static void layOut(View v) {
        // A RecyclerView is given a fixed 1080 by 4000 size and not descended into, because its
        // own layout creates its rows; views that are not groups are left alone.
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 4000);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
        }
    }
}
