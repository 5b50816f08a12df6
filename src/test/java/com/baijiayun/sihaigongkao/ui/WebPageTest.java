/*
 * Drives the in-app web screens through Robolectric against a backend started before each test,
 * with WebPages shadowing the web view so that page text can be read back. Most tests sign in,
 * open a native screen and click the control that leads to a web page. They then build the
 * activity named by the recorded intent through open, wait for the page title and check the page
 * text. One test covers a zero balance, which shows a toast and starts nothing; another reads the
 * WebView's mixed-content mode without signing in.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.SettingActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.support.WebPages;
import com.bralabex.wheateandtest.ui.MyWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The in-app web screens load the pages the backend serves and show their titles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPages.class)
public class WebPageTest {
    private Application app;

    @Before
    public void setUp() {
        // Starts the backend before the application is fetched, so each test runs against a
        // backend set up for it alone.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    private void logIn(String mobile, String password) {
        Backend.signIn(mobile, password);
    }

    @Test
    public void settingsAboutOpensTheHelpPage() {
        logIn("13800000001", "123456");
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the click.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_about).performClick();
        // The click only records the intent; open builds that activity so the web page actually
        // loads.
        Activity web = open(shadowOf(app).getNextStartedActivity());
        Screen.await(web, "关于我们");
        assertTrue(WebPages.textOf(web), WebPages.textOf(web).contains("公考备考学习应用"));
    }

    @Test
    public void scholarshipCashOutOpensTheApplicationPage() {
        logIn("13800000001", "123456");
        ScholarshipActivity scholarship = Robolectric.buildActivity(ScholarshipActivity.class).setup().get();
        // Waits for the balance before clicking, so the withdrawal page is opened with the amount
        // known; the same 29.90 is then expected in the page text.
        Screen.await(scholarship, "29.90");
        scholarship.findViewById(R.id.tv_immediate_withdrawal).performClick();
        Activity web = open(shadowOf(app).getNextStartedActivity());
        assertEquals(WebActivity.class, web.getClass());
        Screen.await(web, "申请提现");
        assertEquals("申请提现 可提现金额 29.90 元", WebPages.textOf(web));
    }

    @Test
    public void noPendingScholarshipOpensNoPage() {
        logIn("13800000002", "abc12345");
        ScholarshipActivity scholarship = Robolectric.buildActivity(ScholarshipActivity.class).setup().get();
        // This account's balance is 0.00, so the click is refused with a toast, and the null from
        // getNextStartedActivity shows no page was started.
        Screen.await(scholarship, "0.00");
        scholarship.findViewById(R.id.tv_immediate_withdrawal).performClick();
        assertEquals("可提现金额为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void jobPortalShowsTheUsersFavourites() {
        logIn("13800000001", "123456");
        Intent intent = new Intent(app, MyWebActivity.class).putExtra("URL", "https://www.portal-host.example/index.php?s=/Portal/job/index&uid=1");
        MyWebActivity portal = Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();
        Screen.await(portal, "职位库");
        assertTrue(WebPages.textOf(portal), WebPages.textOf(portal).contains("税务局一级行政执法员"));
        ((com.wangxiao.baselib.views.TopBarView) portal.findViewById(R.id.top_tittlebar)).moreTxt.performClick();
        Activity favs = open(shadowOf(app).getNextStartedActivity());
        Screen.await(favs, "我的收藏");
        assertEquals("我的收藏 海关综合管理岗；", WebPages.textOf(favs));
    }

    @Test
    public void anHttpsPageLoadsNoPlainHttpContent() {
        Intent intent = new Intent(app, MyWebActivity.class).putExtra("URL", "https://www.portal-host.example/index.php?s=/Portal/job/index&uid=1");
        MyWebActivity portal = Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();
        // No sign-in is needed here: the assertion reads only the settings the activity gave its
        // WebView during setup.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) portal.findViewById(R.id.webView)).getSettings().getMixedContentMode());
    }

    /**
     * Loads the intent's component class by name, so it can build whichever activity the app
     * started, and sets it up with that same intent so its extras reach it.
     */
    private static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an AssertionError instead of
            // surfacing as a checked exception.
            throw new AssertionError(e);
        }
    }
}
