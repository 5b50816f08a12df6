/*
 * Checks SettingActivity for a signed-in user. The push and background-play switches write to
 * MMkvExt and a new instance shows them again. The cache size is shown and cleared through a
 * HintDialog, and the privacy and user agreement lines start WebSimpleActivity with titles.
 * switchOf and contentOf read a settings line by position: the switch is its last child and the
 * value text is the child before it.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.ui.WebSimpleActivity;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The settings screen's switches are kept, the cache is cleared, the agreements open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        Backend.signIn("13800000001", "123456");
    }

    /**
     * Assumes the line is a ViewGroup whose last child is the switch; any other last child makes
     * the cast fail.
     */
    private static CompoundButton switchOf(SettingActivity settings, int id) {
        ViewGroup line = settings.findViewById(id);
        return (CompoundButton) line.getChildAt(line.getChildCount() - 1);
    }

    /**
     * The shown value is the second-to-last child of the line.
     */
    private static String contentOf(SettingActivity settings, int id) {
        ViewGroup line = settings.findViewById(id);
        return ((TextView) line.getChildAt(line.getChildCount() - 2)).getText().toString();
    }

    @Test
    public void theSwitchesAreKeptForTheNextVisit() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Push starts checked, so one click turns it off, and the assertion below expects one
        // click to turn background play on.
        assertTrue(switchOf(settings, R.id.set_push).isChecked());
        switchOf(settings, R.id.set_push).performClick();
        switchOf(settings, R.id.set_video_play_bg).performClick();

        // The values are read from MMkvExt directly, then a second activity must show them, so
        // both the saving and the reading back are covered.
        assertFalse(MMkvExt.INSTANCE.getPushEnable());
        assertTrue(MMkvExt.INSTANCE.getVideoPlayInBg());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(switchOf(again, R.id.set_push).isChecked());
        assertTrue(switchOf(again, R.id.set_video_play_bg).isChecked());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(app.getCacheDir(), "page.bin");
        // 4096 zero bytes, which the screen shows as 4.00KB: 4096 / 1024 = 4.00.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("4.00KB", contentOf(settings, R.id.setting_clear));

        // The clear line opens a HintDialog whose right button confirms.
        settings.findViewById(R.id.setting_clear).performClick();
        ((HintDialog) ShadowDialog.getLatestDialog()).rightText.performClick();

        assertFalse(cached.exists());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the size shows as 0K, a different format from the 4.00KB above.
        assertEquals("0K", contentOf(settings, R.id.setting_clear));
    }

    @Test
    public void theAgreementsOpenAsPages() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_private).performClick();
        // The started intent is read straight after the click, with no wait.
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebSimpleActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("titleStr"));

        settings.findViewById(R.id.setting_user).performClick();
        // Both agreements open the same page type and differ only in titleStr.
        assertEquals("用户协议", shadowOf(app).getNextStartedActivity().getStringExtra("titleStr"));
    }
}
