/*
 * Follows a guest account through GuestBindMobileActivity. The guest's user_info is written to
 * preferences, a mobile is typed and a code is requested. The test then types back the code the
 * backend recorded in its sms_codes table. Confirming must show the success toast, finish the
 * activity and leave exactly one user row holding the new mobile.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.login.GuestBindMobileActivity;
import com.baijiayun.sihaigongkao.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A guest binds a mobile number with the SMS code the backend sends to it. */
@RunWith(RobolectricTestRunner.class)
public class GuestBindMobileTest {

    @Test
    public void theGuestAccountGetsTheMobile() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The guest user from Backend.guest() is stored before the activity is built, so the
        // screen starts as that guest.
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", Backend.guest()).commit();

        GuestBindMobileActivity bind = Robolectric.buildActivity(GuestBindMobileActivity.class).setup().get();
        assertFalse(bind.findViewById(R.id.tv_get_code).isEnabled());        // no mobile yet
        ((EditText) bind.findViewById(R.id.et_mobile)).setText("13900000011");
        // Typing a mobile is what enables the code button.
        assertTrue(bind.findViewById(R.id.tv_get_code).isEnabled());
        bind.findViewById(R.id.tv_get_code).performClick();
        // The code is read from the backend's own store, since no SMS is received in a test; the
        // wait makes sure the request has landed first.
        Backend.await(() -> !server.store().rows("sms_codes").isEmpty());
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.store().rows("sms_codes").get(0).get("code").getAsString());
        bind.findViewById(R.id.btn_confirm).performClick();

        Backend.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        // Exactly one user row may hold the number, so it was not stored on two accounts.
        assertEquals(1, server.store().rows("users").stream()
                .filter(u -> u.has("mobile") && "13900000011".equals(u.get("mobile").getAsString())).count());
    }
}
