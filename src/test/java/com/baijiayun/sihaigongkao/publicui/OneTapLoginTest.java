/*
 * Calls LoginPresenter.loginWithPhoneAuthToken directly on the activity's mPresenter and passes it
 * a token string. A token naming a mobile must log that mobile in. An empty token must bring up a
 * HintDialog and store nobody.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.mApp;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The one-tap carrier login as far as its code goes; no screen calls LoginPresenter.loginWithPhoneAuthToken. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        Backend.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void theCarrierTokenLogsInItsMobile() {
        // The token passed is the mobile itself; the test expects the login to store the user with
        // that mobile.
        login.mPresenter.loginWithPhoneAuthToken("13800000001");

        Backend.await(() -> mApp.getIntances().getUerInfo() != null);
        assertEquals("13800000001", mApp.getIntances().getUerInfo().getMobile());
    }

    @Test
    public void anEmptyTokenIsRefused() {
        login.mPresenter.loginWithPhoneAuthToken("");

        // Waiting specifically for a HintDialog, not just any dialog, marks the refusal.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertNull(mApp.getIntances().getUerInfo());
    }
}
