/*
 * Tests password reset. setUp enters the mobile, requests a code, waits until the backend's
 * sms_codes table has a row, and fills in that code and the new password, so each test only sets
 * the repeat field. A matching repeat must reset the password, so that a fresh Backend.logIn with
 * it succeeds. A different repeat is refused with a toast.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Reset a forgotten password with the SMS code the backend sends; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    private StubServer server;
    private ForgetPwdActivity reset;

    @Before
    public void setUp() {
        server = Backend.start();
        reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.forget_account)).setText("13800000001");
        reset.findViewById(R.id.forget_smscodeget).performClick();
        // The code field is filled from the stored row, so the wait keeps the read from hitting an
        // empty table.
        Backend.await(() -> !server.store().rows("sms_codes").isEmpty());
        ((EditText) reset.findViewById(R.id.forget_smscode)).setText(server.store().rows("sms_codes").get(0).get("code").getAsString());
        ((EditText) reset.findViewById(R.id.forget_resetpwd)).setText("newpass77");
    }

    @Test
    public void theNewPasswordIsTheOneThatLogsIn() {
        ((EditText) reset.findViewById(R.id.forget_aginpwd)).setText("newpass77");
        reset.findViewById(R.id.forget_sign_in_finish_bt).performClick();

        Backend.await(() -> "修改密码成功,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A non-null login with "newpass77" shows that the backend accepted the change.
        assertNotNull(Backend.logIn("13800000001", "newpass77"));
    }

    @Test
    public void twoDifferentPasswordsAreRefused() {
        ((EditText) reset.findViewById(R.id.forget_aginpwd)).setText("newpass78");
        reset.findViewById(R.id.forget_sign_in_finish_bt).performClick();

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
