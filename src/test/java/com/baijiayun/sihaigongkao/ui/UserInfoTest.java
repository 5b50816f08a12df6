/*
 * Drives the personal-info screen under Robolectric against a stub backend that setUp starts,
 * signing in one test account before building UserInfoActivity. Each tap that opens another screen
 * is followed through next(), which checks the started intent and builds that screen from it.
 * Backend calls finish asynchronously, so the tests wait with Backend.await on a toast or a state
 * change before asserting. Results are checked twice: in the app's in-memory user info from mApp,
 * and in what the backend answers on a fresh log-in. SMS codes are read straight from the stub
 * server's store instead of a phone.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.bde.DES;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.ui.UpdateMobileNewActivity;
import com.bralabex.wheateandtest.ui.UpdateMobileOldActivity;
import com.bralabex.wheateandtest.ui.UpdateNicknameActivity;
import com.bralabex.wheateandtest.ui.changeMobileActivity;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Change the nickname, the mobile and the avatar from the personal-info screen; the backend keeps them. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private Application app;
    private StubServer server;
    /**
     * The personal-info screen, built anew for each test and already taken through its lifecycle
     * by setup().
     */
    private UserInfoActivity info;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start();
        // The account is signed in before the screen is built, and later checks log in again with
        // these same credentials.
        Backend.signIn("13800000002", "abc12345");
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from Robolectric's queue, so each call consumes
     * one started screen. If nothing was started, intent is null and getComponent throws, failing
     * the test. The new screen is built from that same intent so its extras reach it.
     */
    private <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the code from the first row of the stub's sms_codes table, so it depends on that row's
     * order.
     */
    private String code() {
        return server.store().rows("sms_codes").get(0).get("code").getAsString();
    }

    @Test
    public void theNewNicknameIsKept() {
        info.findViewById(R.id.lin_userinfo_nickname).performClick();
        UpdateNicknameActivity nick = next(UpdateNicknameActivity.class);
        ((EditText) nick.findViewById(R.id.update_nickname)).setText("小李子");
        ((TopBarView) nick.findViewById(R.id.update_title)).moreTxt.performClick();

        // Saving goes through the backend, so the test waits for the success toast before
        // checking.
        Backend.await(() -> "更改昵称成功".equals(ShadowToast.getTextOfLatestToast()));
        // The nickname must be both in the app's cached user and in the backend's log-in data.
        assertEquals("小李子", mApp.getIntances().getUerInfo().getUser_nicename());
        assertEquals("小李子", Backend.logInData("13800000002", "abc12345", "user_nicename"));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        info.findViewById(R.id.lin_userinfo_nickname).performClick();
        UpdateNicknameActivity nick = next(UpdateNicknameActivity.class);
        ((TopBarView) nick.findViewById(R.id.update_title)).moreTxt.performClick();

        // An empty nickname is refused before any request, so the toast is checked at once without
        // waiting.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }

    /** A 1x1 PNG, as the album hands it over. */
    static android.net.Uri picture() throws java.io.IOException {
        // Writes the image into the app's files directory and returns a file Uri, the form an
        // album result carries in its data.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "pick.png");
        java.nio.file.Files.write(file.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return android.net.Uri.fromFile(file);
    }

    @Test
    public void theChosenAvatarIsUploadedAndKept() throws Exception {
        // Both permissions are granted before the tap so the picker goes on without a prompt the
        // test could not answer.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        info.findViewById(R.id.lin_user_avatar).performClick();
        // The picker is a dialog fragment that appears asynchronously, so the test waits until its
        // tag is found.
        Backend.await(() -> info.getSupportFragmentManager().findFragmentByTag("selectPicDialogFragment") != null);
        android.view.ViewGroup choices = (android.view.ViewGroup) info.getSupportFragmentManager().findFragmentByTag("selectPicDialogFragment").getView();
        // Taps the dialog's second child, after which an activity started for a result is
        // expected.
        choices.getChildAt(1).performClick();
        Backend.await(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        // Answers that request with RESULT_OK and the picture Uri, as the album would.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(picture()));

        // Waits until the cached avatar no longer ends with avatar2.png, then requires the backend
        // to return the same value.
        Backend.await(() -> !mApp.getIntances().getUerInfo().getAvatar().endsWith("avatar2.png"));
        assertEquals(mApp.getIntances().getUerInfo().getAvatar(), Backend.logInData("13800000002", "abc12345", "avatar"));
    }

    @Test
    public void theMobileMovesToTheNewNumber() {
        // the password an earlier version kept beside the mobile is not carried on
        SharedPrefsUtil.putValue(app, "last_user", "last_user", DES.encryptDES("13800000002,abc12345", "YOUR_DES_KEY"));
        // The old number is confirmed with a code first, then the new number is entered and
        // confirmed with a second code.
        info.findViewById(R.id.lin_userinfo_mobile).performClick();
        UpdateMobileOldActivity old = next(UpdateMobileOldActivity.class);
        old.findViewById(R.id.update_sms_get).performClick();
        Backend.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) old.findViewById(R.id.update_sms)).setText(code());
        old.findViewById(R.id.next).performClick();
        // Moving on depends on the backend accepting the code, so the test waits for a started
        // screen before taking it.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        UpdateMobileNewActivity fresh = next(UpdateMobileNewActivity.class);
        ((EditText) fresh.findViewById(R.id.update_mobile_new)).setText("13900000051");
        fresh.findViewById(R.id.next).performClick();
        ((HintDialog) ShadowDialog.getLatestDialog()).rightText.performClick();
        // Confirming the HintDialog with its right text must start changeMobileActivity.
        changeMobileActivity change = next(changeMobileActivity.class);
        // That screen asks for a code itself, so the test waits for a stored code row and then for
        // the success toast.
        Backend.await(() -> !server.store().rows("sms_codes").isEmpty());
        Backend.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.update_sms)).setText(code());
        change.findViewById(R.id.next).performClick();

        Backend.await(() -> "13900000051".equals(mApp.getIntances().getUerInfo().getMobile()));
        // The backend must accept a log-in with the new number and the unchanged password.
        assertEquals("13900000051", Backend.logInData("13900000051", "abc12345", "mobile"));
        // The saved last-login name follows the new number, while getLastPwd gives an empty
        // string.
        assertEquals("13900000051", mApp.getLastName());
        assertEquals("", mApp.getLastPwd());
    }

    @Test
    public void aCodeCanBeAskedForAgainAfterAnOfflineTry() {
        info.findViewById(R.id.lin_userinfo_mobile).performClick();
        UpdateMobileOldActivity old = next(UpdateMobileOldActivity.class);
        // Clearing the active network info makes the app see no connection when the code is
        // requested.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        old.findViewById(R.id.update_sms_get).performClick();

        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        // After the failed try the get-code button stays enabled, so it can be tapped again.
        assertTrue(old.findViewById(R.id.update_sms_get).isEnabled());
    }
}
