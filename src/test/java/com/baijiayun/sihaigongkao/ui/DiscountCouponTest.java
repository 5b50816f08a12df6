/*
 * Checks the coupon screen for a signed-in user: the unused tab of the ViewPager must list the
 * coupon with its threshold and validity window, and tapping the first row must bring up "去使用".
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My coupons, by state, with a coupon's rule. */
@RunWith(RobolectricTestRunner.class)
public class DiscountCouponTest {

    @Test
    public void unusedTabListsMyCouponAndItsRule() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        DiscountCouponActivity coupons = Robolectric.buildActivity(DiscountCouponActivity.class).setup().get();
        ViewPager pages = coupons.findViewById(R.id.coupon_page);
        // Each poll idles the main looper 50 ms and lays out every page's list, since rows become
        // views only after a layout pass and Screen.of can only read views that exist.
        Backend.await(() -> { org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); layOut(pages); return Screen.of(coupons).contains("新人立减券"); });
        String screen = Screen.of(coupons);
        assertTrue(screen, screen.contains("满99可用") && screen.contains("2024.01.01 00:00-2030.12.31 00:00"));

        // Page 0 is taken as the unused tab, and the first row's lin_all container is the view
        // that takes the tap.
        RecyclerView unused = (RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerview);
        unused.getChildAt(0).findViewById(R.id.lin_all).performClick();
        Screen.await(coupons, "去使用");
    }

    /**
     * Lays out the recyclerview of each pager child that has one; children without it are skipped.
     */
    private static void layOut(ViewGroup pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View rv = pages.getChildAt(i).findViewById(R.id.recyclerview);
            if (rv != null) Screen.laidOut((RecyclerView) rv);
        }
    }
}
