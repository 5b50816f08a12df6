/*
 * Signs in, opens SettingActivity, taps the log-out line and confirms with the right-hand button
 * of the HintDialog. It then expects the in-memory user to be cleared, WelecomActivity to be the
 * next started activity and the settings screen to be finishing.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.mApp;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the settings screen, back to the start. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void confirmingLogOutForgetsTheUserAndRestarts() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // Guards the premise: there must be a user for the log-out to clear.
        assertNotNull(mApp.getIntances().getUerInfo());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_logout).performClick();
        HintDialog confirm = (HintDialog) ShadowDialog.getLatestDialog();
        // Checking the button text makes sure the click below hits the confirm action.
        assertEquals("确定", confirm.rightText.getText().toString());
        confirm.rightText.performClick();

        // Waiting for a started activity lets any asynchronous log-out work finish before the
        // checks.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNull(mApp.getIntances().getUerInfo());
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        assertEquals(WelecomActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());                 // Back does not return to the logged-out settings
    }
}
