/*
 * Opens the main screen on its profile page for a chosen login and checks what the page shows
 * against the stub backend. profileOf commits the login data, builds MainActivity1, turns
 * main_viewpager to item 2 and waits until the icon grid has items. setUp only starts the server,
 * so each test chooses its user through profileOf.
 */
package com.baijiayun.sihaigongkao.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.MainActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The profile tab shows the logged-in user, the level from the points, the stats and the icon grid. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** Opens the main screen as the given user and turns to the profile tab. */
    public static MainActivity1 profileOf(String loginData) {
        // Committed before the activity is built, so the new screen starts with this user.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", loginData).commit();
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        Backend.await(() -> main.findViewById(R.id.rv_study_records) != null);
        RecyclerView grid = main.findViewById(R.id.rv_study_records);
        // A non-empty grid marks the icons answer as having arrived.
        Backend.await(() -> grid.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void theUserAndTheirStudyShow() {
        MainActivity1 main = profileOf(Backend.logIn("13800000001", "123456"));

        // The stored mobile is shown with its middle four digits masked.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("张同学", ((TextView) main.findViewById(R.id.nickname_tv)).getText().toString());
        // One grid cell for each row of the backend's profile_icons table.
        assertEquals(server.store().rows("profile_icons").size(), ((RecyclerView) main.findViewById(R.id.rv_study_records)).getAdapter().getItemCount());
        Screen.await(main, "#sjibairenshu_tv \"0%\"");
        ImageView level = main.findViewById(R.id.iv_vip_user);
        // The level image starts as level one. Waiting for it to change lets the separate points
        // answer land, after which level two is expected.
        Backend.await(() -> shadowOf(level.getDrawable()).getCreatedFromResId() != R.drawable.vip_level_one); // the points answer comes on its own
        assertEquals(R.drawable.vip_level_two, shadowOf(level.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aGuestIsAskedToBindAMobile() {
        MainActivity1 main = profileOf(Backend.guest());

        // A guest has no phone, so the phone field shows the bind prompt instead.
        assertEquals("绑定手机号", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
    }
}
