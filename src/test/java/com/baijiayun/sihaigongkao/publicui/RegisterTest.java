/*
 * Registers through SmsCodeActivity, which is reached by tapping tv_register on LoginActivity and
 * building the activity from the intent that tap started. setUp types a new mobile and ticks
 * consent. getCode requests a code, waits for the countdown text and types in the code the backend
 * stored. The tests cover three cases: a full registration that logs in and moves to the exam
 * category picker, an empty password refused, and an already registered mobile that gets a dialog
 * and no code.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.mApp;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Register from the login screen with the SMS code the backend sends; the new account is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private Application app;
    private StubServer server;
    private SmsCodeActivity register;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // The register screen is built from the very intent the login screen started, so any
        // extras it set reach SmsCodeActivity.
        register = Robolectric.buildActivity(SmsCodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.regist_account)).setText("13900000021");
        ((CheckBox) register.findViewById(R.id.cb_privacy)).setChecked(true);
    }

    private void getCode() {
        register.findViewById(R.id.regist_sign_in_smscode_btn).performClick();
        // A countdown text ending in the resend suffix shows the code request succeeded; only then
        // is the first sms_codes row read, so that row exists.
        Backend.await(() -> ((TextView) register.findViewById(R.id.regist_sign_in_smscode_btn)).getText().toString().endsWith("s后重发"));
        ((EditText) register.findViewById(R.id.regist_smscode)).setText(server.store().rows("sms_codes").get(0).get("code").getAsString());
    }

    @Test
    public void theNewAccountIsLoggedInAndPicksAnExamCategory() {
        ((EditText) register.findViewById(R.id.regist_password)).setText("pass1234");
        getCode();
        register.findViewById(R.id.regist_sign_in_regist_btn).performClick();

        Backend.await(() -> mApp.getIntances().getUerInfo() != null);
        assertEquals("13900000021", mApp.getIntances().getUerInfo().getMobile());
        // Once the register screen is finishing, the activity it started next must be
        // KnortSelectAddressActivity.
        Backend.await(register::isFinishing);
        assertEquals(KnortSelectAddressActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Logging in afresh with the new password shows the account exists on the backend with
        // this mobile.
        assertEquals("13900000021", Backend.logInData("13900000021", "pass1234", "mobile"));
        // The last login name is remembered but the password is not.
        assertEquals("13900000021", mApp.getLastName());
        assertEquals("", mApp.getLastPwd());
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        // getCode still runs, so the password is the only missing field; the click must be refused
        // with a toast and nobody stored.
        getCode();
        register.findViewById(R.id.regist_sign_in_regist_btn).performClick();

        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(mApp.getIntances().getUerInfo());
    }

    @Test
    public void aRegisteredMobileGetsNoCode() {
        ((EditText) register.findViewById(R.id.regist_account)).setText("13800000001");
        // 13800000001 is the account the other tests log in with, so the backend must refuse to
        // send it a code.
        register.findViewById(R.id.regist_sign_in_smscode_btn).performClick();

        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        // An empty sms_codes table shows no code was issued.
        assertEquals(0, server.store().rows("sms_codes").size());
    }
}
