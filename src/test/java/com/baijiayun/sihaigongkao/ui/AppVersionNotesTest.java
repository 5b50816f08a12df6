/*
 * Drives the about page the way a user reaches it. setUp starts the stub backend, signs in, taps
 * the version row on the settings screen and builds the activity that click started, so every test
 * begins on a live about page. The update tests add to or leave the backend's app_versions table
 * and read the outcome from toasts or screen text. The rating tests only inspect the intent the
 * page starts, or the toast it shows when no activity can take that intent.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.SettingActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The about page from the settings: check for updates with the backend, rate the app in the store. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionNotesTest {
    private Application app;
    private StubServer server;
    /**
     * Built from the intent the settings click recorded, so it gets whatever extras the settings
     * screen passes.
     */
    private AppVersionNotesActivity about;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start();
        Backend.signIn("13800000001", "123456");
        // Under Robolectric the click only records the started intent on the shadow application;
        // the next line builds the about page from it, so the settings row must keep starting this
        // activity.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.setting_version).performClick();
        about = Robolectric.buildActivity(AppVersionNotesActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theBackendSaysThisIsTheNewestVersion() {
        about.findViewById(R.id.ll_update).performClick();

        // With no row in app_versions the backend reports the current build as newest; the toast
        // comes asynchronously, hence the wait.
        Backend.await(() -> "当前已是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewerVersionInTheBackendIsOfferedWithItsNotes() {
        // A row with a higher version code makes the backend report an update; its name and notes
        // are the text the screen is awaited for below.
        server.store().insert("app_versions", stubserver.J.o("version_code", 2, "version_name", "1.1", "update_content", "新增错题导出"));
        about.findViewById(R.id.ll_update).performClick();

        Screen.await(about, "版本号: 1.1\n\n\n新增错题导出");
        String screen = Screen.of(about);
        // A null latest toast shows the newest-version toast was not shown alongside the update
        // offer.
        assertTrue(screen, screen.contains("你有新版本需要更新") && ShadowToast.getTextOfLatestToast() == null);
    }

    @Test
    public void ratingOpensTheStorePage() {
        about.findViewById(R.id.ll_rating).performClick();

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void withoutAStoreRatingSaysSo() {
        // Makes starting an intent that no activity resolves fail, so the market link cannot open
        // and the page must fall back to its toast.
        shadowOf(app).checkActivities(true);
        about.findViewById(R.id.ll_rating).performClick();

        assertEquals("您的手机没有安装应用市场,无法评分", ShadowToast.getTextOfLatestToast());
    }
}
