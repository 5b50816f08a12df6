/*
 * Checks My orders: the unpaid tab lists an order with its pay button and price, and on the paid
 * tab a shipped order's 查看物流 state opens LookDatosActivity, which shows the delivery steps and
 * tracking number. The ViewPager keeps its pages as children, and list lays each one out to find
 * the tab showing a given order state.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

/** My orders, with the unpaid and paid tabs, and the delivery of a shipped order. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * Application whose started activities the test reads through shadowOf.
     */
    private Application app;

    @Before
    public void setUp() {
        // A fresh backend and sign-in per test give the same seeded orders each time.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    @Test
    public void tabsListMyOrdersAndAShippedOneShowsItsDelivery() {
        MySelfAllOrderActivity orders = Robolectric.buildActivity(MySelfAllOrderActivity.class).setup().get();
        ViewPager pages = orders.findViewById(R.id.order_page);
        // list is called here only to lay out every page each poll; its result is ignored and the
        // wait reads the screen.
        Backend.await(() -> { list(pages, ""); return Screen.of(orders).contains("资料分析速算"); });
        String unpaid = Screen.of(orders);
        // The unpaid tab must show both 立即支付 and the price ¥69.
        assertTrue(unpaid, unpaid.contains("立即支付") && unpaid.contains("¥69"));

        pages.setCurrentItem(1);
        // Switching tabs loads that page asynchronously, so the wait runs until a list has a row
        // whose state reads 查看物流.
        Backend.await(() -> list(pages, "查看物流") != null);
        RecyclerView paid = list(pages, "查看物流");
        // Tapping the first paid row's state text starts the tracking screen.
        paid.getChildAt(0).findViewById(R.id.order_state).performClick();
        Intent track = shadowOf(app).getNextStartedActivity();
        assertEquals(LookDatosActivity.class.getName(), track.getComponent().getClassName());
        LookDatosActivity datos = Robolectric.buildActivity(LookDatosActivity.class, track).setup().get();
        // The tracking steps are a list and bind only after layout, so laidOut runs on each poll.
        Backend.await(() -> { laidOut(datos.findViewById(R.id.rv)); return Screen.of(datos).contains("已签收"); });
        assertTrue(Screen.of(datos).contains("快递单号：SF1000000001"));
    }

    /** The pager's list that shows the text, laid out. */
    private static RecyclerView list(ViewPager pages, String text) {
        // Only pages the ViewPager has created are its children, so a tab not yet built is not
        // searched.
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView rv = pages.getChildAt(i).findViewById(R.id.rv);
            // A page without a list is skipped.
            if (rv == null) continue;
            laidOut(rv);
            for (int j = 0; j < rv.getChildCount(); j++) {
                android.view.View state = rv.getChildAt(j).findViewById(R.id.order_state);
                // Matches the whole text of a row's order_state view; null is returned when no
                // page has one.
                if (state != null && text.contentEquals(((android.widget.TextView) state).getText())) return rv;
            }
        }
        return null;
    }
}
