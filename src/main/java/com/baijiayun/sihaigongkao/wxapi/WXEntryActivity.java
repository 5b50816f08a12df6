/*
 * Receives WeChat's reply to a sign-in request through the SDK's handler. It reuses the
 * application's WeChat API object when one exists. Only SendAuth replies are acted on; every path
 * ends in finish().
 */
package com.baijiayun.sihaigongkao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baijiayun.sihaigongkao.event.WXLoginEvent;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a sign-in request. An authorised sign-in posts its code as a
 * WXLoginEvent of type 1 for LoginActivity; a refused or cancelled one only says so. The screen
 * closes at once either way.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null until the application has set up WeChat after privacy consent, hence the
        // fallback below.
        api = xApp.getXInstance().mWxApi;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID, true);
        }
        // handleIntent returns false when the intent is not one the SDK can dispatch; the screen
        // then has nothing to do and closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see this one and not the first.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies of any other kind skip the switch and only close the screen.
        if (resp instanceof SendAuth.Resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Only the ERR_OK case posts an event; the code is the authorisation code from
                    // the SendAuth reply.
                    EventBus.getDefault().post(new WXLoginEvent(1, ((SendAuth.Resp) resp).code));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "已取消微信登录", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(this, "微信登录失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        finish();
    }
}
