/*
 * Plays the WeChat app's part in a sign-in: an SDK response sent through the SDK's message channel
 * from a context that reports WeChat's package name. The intent this starts is captured and used
 * to build WXEntryActivity. A known code must log in the bound account, and a cancellation must
 * show a toast and log in nobody. A new code must first open WxBindMobileActivity, where the
 * mobile number and the SMS code the stub server stored complete the binding.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.ui.WxBindMobileActivity;
import com.baijiayun.sihaigongkao.wxapi.WXEntryActivity;
import com.bralabex.wheateandtest.mApp;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Log in with WeChat; WeChat's answer reaches wxapi.WXEntryActivity the way the WeChat app sends it. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start();
        // The login screen is open before any answer arrives, so each answer reaches the app while
        // the sign-in is in progress.
        Robolectric.buildActivity(LoginActivity.class).setup();
    }

    /** What the WeChat app does once the user allows the sign-in: sends the auth code back through the SDK's channel. */
    private void weChatAnswers(String code) {
        weChatAnswers(code, BaseResp.ErrCode.ERR_OK);
    }

    /**
     * Fills the SDK's own response type and lets toBundle write it, so WXEntryActivity receives
     * the bundle in the SDK's own format rather than one built by hand.
     */
    private void weChatAnswers(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // Only getPackageName is overridden, so the message looks as if it comes from WeChat while
        // the started activity is still recorded on the test application.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // getNextStartedActivity removes the intent from the queue; the assertion checks the SDK
        // routed the answer to WXEntryActivity before that screen is built from it.
        Intent delivered = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), delivered.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, delivered).setup();
    }

    @Test
    public void aBoundWeChatLogsInItsAccount() {
        weChatAnswers("wx-demo-code");

        // The login answer arrives on a network thread, so the main looper is run until the app
        // has stored a user.
        Backend.await(() -> mApp.getIntances().getUerInfo() != null);
        assertEquals("13800000003", mApp.getIntances().getUerInfo().getMobile());
    }

    @Test
    public void aCancelledSignInLogsInNobody() {
        weChatAnswers(null, BaseResp.ErrCode.ERR_USER_CANCEL);

        // No wait is needed here: the toast is expected to be shown while WXEntryActivity is set
        // up.
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());
        assertNull(mApp.getIntances().getUerInfo());
    }

    @Test
    public void aNewWeChatBindsAMobileFirst() {
        weChatAnswers("wx-new-code");
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WxBindMobileActivity.class.getName(), next.getComponent().getClassName());
        WxBindMobileActivity bind = Robolectric.buildActivity(WxBindMobileActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.wx_bind_et_mobile)).setText("13900000041");
        bind.findViewById(R.id.wx_bind_btn_confirm).performClick();
        // Confirming before a code is entered must be refused with this toast, and must not log
        // anyone in.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        bind.findViewById(R.id.wx_bind_tv_get_code).performClick();
        // Waits for the server to record the SMS code, then types the first stored code exactly as
        // the server saved it.
        Backend.await(() -> !server.store().rows("sms_codes").isEmpty());
        ((EditText) bind.findViewById(R.id.wx_bind_et_code)).setText(server.store().rows("sms_codes").get(0).get("code").getAsString());
        bind.findViewById(R.id.wx_bind_btn_confirm).performClick();

        Backend.await(() -> mApp.getIntances().getUerInfo() != null);
        assertEquals("13900000041", mApp.getIntances().getUerInfo().getMobile());
        assertEquals("wxunion_new", unionOf(server, "13900000041"));
    }

    /**
     * Takes the first users row whose mobile matches; get throws NoSuchElementException when there
     * is none, which fails the test.
     */
    private static String unionOf(StubServer server, String mobile) {
        return server.store().rows("users").stream().filter(u -> mobile.equals(u.get("mobile").getAsString()))
                .findFirst().get().get("union_id").getAsString();
    }
}
