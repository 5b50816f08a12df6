/*
 * setUp fills the phone field in login_container, ticks consent, taps get-code and waits until the
 * backend's sms_codes table has a row, so every test starts with a code issued. logInWith types a
 * code and taps login. One test logs in with the stored code and expects that mobile to be stored.
 * The other uses a different code and expects a dialog with nobody stored.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.mApp;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Log in with a phone number and the SMS code the backend sends to it. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private StubServer server;
    private View form;

    @Before
    public void setUp() {
        server = Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        form = login.findViewById(R.id.login_container);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        ((CheckBox) form.findViewById(R.id.cb_privacy)).setChecked(true);
        form.findViewById(R.id.tv_getCode).performClick();
        // Reading the backend's table rather than the screen gives the test the real code.
        Backend.await(() -> !server.store().rows("sms_codes").isEmpty());
    }

    private void logInWith(String code) {
        ((EditText) form.findViewById(R.id.et_code)).setText(code);
        form.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theCodeSentToThePhoneLogsIn() {
        List<JsonObject> sent = server.store().rows("sms_codes");
        // The code row must belong to the typed mobile, not just be any row.
        assertEquals("13800000001", sent.get(0).get("mobile").getAsString());
        logInWith(sent.get(0).get("code").getAsString());

        Backend.await(() -> mApp.getIntances().getUerInfo() != null);
        assertEquals("13800000001", mApp.getIntances().getUerInfo().getMobile());
    }

    @Test
    public void aWrongCodeIsRefused() {
        String code = server.store().rows("sms_codes").get(0).get("code").getAsString();
        // Picks a code different from the issued one: 000000, unless that is the issued code, in
        // which case 111111.
        logInWith(code.equals("000000") ? "111111" : "000000");

        // A dialog marks the refusal; waiting for it lets the response be handled before checking
        // that nobody was stored.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(mApp.getIntances().getUerInfo());
    }
}
