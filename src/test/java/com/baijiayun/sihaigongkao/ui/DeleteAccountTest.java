/*
 * Drives account deletion end to end against the stub backend. A login string from Backend.logIn
 * is written under the "user_info" preference, the personal-info screen is built and its delete
 * row tapped, and the started intent is replayed into DeleteAccountActivity, whose confirm button
 * raises the code dialog. setUp calls Backend.start before each test and keeps the returned
 * StubServer, whose sms_codes and users tables the assertions read. The guest case stops at the
 * info screen, where no activity may be started.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.mApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Delete the account from the personal-info screen with the SMS code sent to its mobile. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start();
    }

    /**
     * Returns whatever the delete screen's confirm tap leaves as the latest dialog. commit writes
     * the login data synchronously, so UserInfoActivity sees it when it is built on the next line.
     */
    private Dialog openCodeDialog(String loginData) {
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", loginData).commit();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.ll_deleteAccount).performClick();
        // getNextStartedActivity pops the intent the delete row started; building from it hands
        // DeleteAccountActivity the same extras the app sent.
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        delete.findViewById(com.baijiayun.live.ui.R.id.tv_confirm).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theAccountIsGoneAndTheAppEnds() {
        Dialog dialog = openCodeDialog(Backend.logIn("13800000002", "abc12345"));
        dialog.findViewById(R.id.tv_getCode).performClick();
        // The code is read back from the backend's sms_codes table, so the test passes only if the
        // get-code tap made the backend record one; the wait keeps the read from running before
        // that row exists.
        Backend.await(() -> !server.store().rows("sms_codes").isEmpty());
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.store().rows("sms_codes").get(0).get("code").getAsString());
        dialog.findViewById(com.baijiayun.live.ui.R.id.tv_confirm).performClick();

        // The success toast is the sign the asynchronous delete has finished, so it is awaited
        // before any check.
        Backend.await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both sides must have forgotten the user: the app's cached user info is cleared and no
        // users row keeps the mobile.
        assertNull(mApp.getIntances().getUerInfo());
        assertTrue(server.store().rows("users").stream().noneMatch(u -> "13800000002".equals(u.get("mobile").getAsString())));
        // Advancing the main looper 300 ms lets delayed tasks run before checking that a kill of
        // this pid was recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void anEmptyCodeDeletesNothing() {
        Dialog dialog = openCodeDialog(Backend.logIn("13800000002", "abc12345"));
        // Confirming with the code field untouched must be refused without reaching the backend.
        dialog.findViewById(com.baijiayun.live.ui.R.id.tv_confirm).performClick();

        assertTrue(dialog.isShowing());
        assertNotNull(mApp.getIntances().getUerInfo());
        // An unchanged users row count of three shows that nothing was removed.
        assertEquals(3, server.store().rows("users").size());
    }

    @Test
    public void aGuestCannotDeleteAnAccount() {
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", Backend.guest()).commit();
        Robolectric.buildActivity(UserInfoActivity.class).setup().get().findViewById(R.id.ll_deleteAccount).performClick();

        // The guest login must stop at a toast, and getNextStartedActivity returning null confirms
        // no delete screen was started.
        assertEquals("游客无法使用该功能！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
