/*
 * Receives WeChat's reply to a payment through the SDK's handler and turns its error code into one
 * WeChatEvent on the default EventBus. It builds its own API object rather than taking the
 * application's. Every path ends in finish().
 */
package com.baijiayun.sihaigongkao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baijiayun.sihaigongkao.event.WeChatEvent;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a payment. The outcome is posted as a WeChatEvent: 1 paid, -1
 * cancelled, 0 failed with WeChat's message. The screen closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two-argument factory call is used here, unlike the sign-in screen, which passes true
        // as a third argument.
        api = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // When the SDK cannot dispatch the new intent, the screen closes without posting anything.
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
        // Only pay replies post an event; any other reply type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new WeChatEvent(1, "支付成功"));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new WeChatEvent(-1, "支付取消"));
                    break;
                default:
                    // WeChat's own error text is preferred; when errStr is null or empty the fixed
                    // failure text is posted instead, still with status 0.
                    EventBus.getDefault().post(new WeChatEvent(0, TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr));
                    break;
            }
        }
        finish();
    }
}
