/*
 * Opens LoginActivity the way the start screen does, through openFromStart, which starts a fresh
 * backend and passes fromWelcome. With the privacy box ticked, the back button must leave a
 * logged-in user with no mobile. Without it, the back button must only show the consent toast and
 * store nobody.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.mApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Closing the login screen that the start opened continues as a guest. */
@RunWith(RobolectricTestRunner.class)
public class GuestTest {

    private LoginActivity openFromStart() {
        Backend.start();
        // fromWelcome set to true marks the launch as coming from the start screen, which the
        // back-button tests depend on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fromWelcome", true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void closingTheLoginScreenLogsInAGuestWithoutAMobile() {
        LoginActivity login = openFromStart();
        ((CheckBox) login.findViewById(R.id.login_container).findViewById(R.id.cb_privacy)).setChecked(true);
        login.findViewById(R.id.iv_back).performClick();

        // The guest login finishes asynchronously, so the test waits for any user before reading
        // its mobile.
        Backend.await(() -> mApp.getIntances().getUerInfo() != null);
        String mobile = mApp.getIntances().getUerInfo().getMobile();
        // Both null and empty count as no mobile.
        assertTrue(mobile == null || mobile.isEmpty());
    }

    @Test
    public void aGuestMustConsentFirst() {
        LoginActivity login = openFromStart();
        login.findViewById(R.id.iv_back).performClick();

        // Checked at once after the click, so the refusal must come before any login result.
        assertEquals("您必须先同意隐私政策才能登录", ShadowToast.getTextOfLatestToast());
        assertNull(mApp.getIntances().getUerInfo());
    }
}
