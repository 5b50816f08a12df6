/*
 * Drives password login on LoginActivity. setUp switches to the password tab, waits for the
 * LoginAccountFragment view and types the account. logIn fills the password and consent box and
 * taps the button. The tests check the stored user for a good password, a dialog and no user for a
 * wrong one, and only a toast without consent. accountForm is package-visible and ReloginTest
 * reuses it.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.LoginAccountFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.view.SPUtils;
import com.bralabex.wheateandtest.mApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in with account and password on the login screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Root view of the account fragment, found once in setUp and shared by every test.
     */
    private View form;

    @Before
    public void setUp() {
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping tv_password brings in the account fragment, whose view exists only after the
        // fragment transaction runs, hence the wait.
        login.findViewById(R.id.tv_password).performClick();
        Backend.await(() -> accountForm(login) != null);
        form = accountForm(login);
        ((EditText) form.findViewById(R.id.et_account)).setText("13800000001");
    }

    static View accountForm(LoginActivity login) {
        // Returns the view of the first LoginAccountFragment that has one, or null while none has,
        // which is what the await polls on.
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginAccountFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    private void logIn(String password, boolean consent) {
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) form.findViewById(R.id.cb_privacy)).setChecked(consent);
        form.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void passwordLoginStoresTheUserTheBackendAccepts() {
        // The test relies on the backend accepting this mobile with 123456.
        logIn("123456", true);

        Backend.await(() -> mApp.getIntances().getUerInfo() != null);
        assertEquals("13800000001", mApp.getIntances().getUerInfo().getMobile());
        // A successful login must leave user_password empty.
        assertEquals("", SPUtils.getString(mApp.getmContext(), "user_password", ""));
    }

    @Test
    public void wrongPasswordIsRefusedAndNobodyIsStored() {
        logIn("654321", true);

        // A refused login shows a dialog; waiting for it means the response has been handled
        // before checking that nobody was stored.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(mApp.getIntances().getUerInfo());
    }

    @Test
    public void withoutConsentNothingIsSent() {
        logIn("123456", false);

        // Checked at once after the click, with no wait.
        assertEquals("您必须先同意隐私政策才能登录", ShadowToast.getTextOfLatestToast());
        assertNull(mApp.getIntances().getUerInfo());
    }
}
