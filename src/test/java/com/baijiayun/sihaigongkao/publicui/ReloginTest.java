/*
 * Signs in and then starts the backend a second time, so the stored session is no longer valid. It
 * then opens NewMessageActivity and waits for the session-gone dialog. The test expects a
 * HintDialog with the expected title and the in-memory user cleared. The dialog's right button
 * must start an intent with the package-specific relogin action, and that intent must resolve to
 * LoginActivity. Logging in there through the account form from LoginTest must then start
 * MainActivity1.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.baijiayun.sihaigongkao.ui.NewMessageActivity;
import com.bralabex.wheateandtest.mApp;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** When the backend answers 5001 (the session is gone) the app asks the user to log in again, then goes on as a start does. */
@RunWith(RobolectricTestRunner.class)
public class ReloginTest {

    @Test
    public void aStaleSessionLeadsBackToTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.start();
        Backend.signIn("13800000001", "123456");
        Backend.start(); // a fresh backend: the stored token no longer names a session

        // Opening NewMessageActivity leads to a backend call with the old token, which brings up
        // the dialog awaited next.
        Robolectric.buildActivity(NewMessageActivity.class).setup();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing());
        HintDialog dialog = (HintDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号异常", dialog.title.getText().toString());
        // The user is already cleared before the dialog is answered.
        assertNull(mApp.getIntances().getUerInfo());

        dialog.rightText.performClick();
        Intent relogin = shadowOf(app).getNextStartedActivity();
        // The intent carries only an action, so the package manager lookup checks which activity
        // is declared to handle it.
        assertEquals(app.getPackageName() + ".relogin", relogin.getAction());
        assertEquals(LoginActivity.class.getName(),
                app.getPackageManager().resolveActivity(relogin, 0).activityInfo.name);

        // a good login there leads where a start leads: this user has a category, so the main screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin.setClass(app, LoginActivity.class)).setup().get();
        // The login screen above is built from the relogin intent with setClass added, so it keeps
        // the action while naming LoginActivity explicitly.
        login.findViewById(R.id.tv_password).performClick();
        Backend.await(() -> LoginTest.accountForm(login) != null);
        View form = LoginTest.accountForm(login);
        ((EditText) form.findViewById(R.id.et_account)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) form.findViewById(R.id.cb_privacy)).setChecked(true);
        form.findViewById(R.id.btn_login).performClick();
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that was only peeked at in the wait.
        assertEquals(MainActivity1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
