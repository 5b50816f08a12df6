/*
 * Drives binding a mobile number to a WeChat login: first requesting an SMS code, then sending the
 * bind request. Each method checks connectivity and, when offline, calls only NoNetWork; otherwise
 * it subscribes to the model and registers the subscription with addSubscribe. Errors and non-OK
 * replies reach paired error callbacks as beans with HTTP_ERROR. A successful bind also stores the
 * returned user info as JSON in shared preferences before telling the view.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.WxBindMobileBody;
import com.baijiayun.sihaigongkao.apiBody.WxBindMobileSmsBody;
import com.baijiayun.sihaigongkao.bean.WxBindMobileBean;
import com.baijiayun.sihaigongkao.mvp.contract.WxBindMobileContract;
import com.baijiayun.sihaigongkao.mvp.model.WxBindMobileModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

import rx.Subscriber;

public class WxBindMobilePresenter extends WxBindMobileContract.Presenter {

    /**
     * Stores the view and creates a new WxBindMobileModel, both needed before either request
     * method runs.
     */
    public WxBindMobilePresenter(WxBindMobileContract.View mView) {
        this.mView = mView;
        this.mModel = new WxBindMobileModel();
    }


    @Override
    public void getSmsCode(WxBindMobileSmsBody body) {
        if (!NetUtil.isConnected(xApp.getmContext()))
            mView.NoNetWork();
        else{
            addSubscribe(mModel.getSmsCode(body).subscribe(new Subscriber<BaseCommonBean<WxBindMobileBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Thrown errors give the view a fixed busy-server message with HTTP_ERROR
                    // rather than the exception text.
                    mView.onErrorGetSmsCode(new BaseCommonBean<WxBindMobileBean>(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
                }

                @Override
                public void onNext(BaseCommonBean<WxBindMobileBean> msg) {
                    if(msg != null && msg.getCode() == AppConfig.HTTP_OK) {
                        mView.onSuccessGetSmsCode(msg);
                    }else{
                        // A reply with any code other than HTTP_OK is passed on with its server
                        // message and the code HTTP_ERROR.
                        mView.onErrorGetSmsCode(new BaseCommonBean<WxBindMobileBean>(AppConfig.HTTP_ERROR,msg.getMsg()));
                    }
                }
            }));
        }
    }

    @Override
    public void wxBindMobile(WxBindMobileBody body) {
        if (!NetUtil.isConnected(xApp.getmContext()))
            mView.NoNetWork();
        else{
            // The bind reply is typed as BindMbileByUnionIdBean, whose user_info part is cached on
            // success.
            addSubscribe(mModel.wxBindMobile(body).subscribe(new Subscriber<BaseCommonBean<BindMbileByUnionIdBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mView.onErrorWxBindMobile(new BaseCommonBean<BindMbileByUnionIdBean>(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));

                }

                @Override
                public void onNext(BaseCommonBean<BindMbileByUnionIdBean> msg) {
                    // The cache write runs before onSuccessWxBindMobile, so code reached from that
                    // callback that reads the "user_info" key is handed the new value; when
                    // getData is null, nothing is stored but the view is still told of success.
                    if(msg != null && msg.getCode() == AppConfig.HTTP_OK) {
                        // cache the bound user's info locally
                        if(msg.getData() != null)
                            SharedPrefsUtil.putValue(mApp.getmContext(), "user_info", "user_info", GsonTools.GsonToString(msg.getData().getUser_info()));
                        // The view gets the whole reply bean, not just the user info written to
                        // preferences.
                        mView.onSuccessWxBindMobile(msg);
                    }else{
                        // Bind failures reported by the server keep their message but get the code
                        // HTTP_ERROR.
                        mView.onErrorWxBindMobile(new BaseCommonBean<BindMbileByUnionIdBean>(AppConfig.HTTP_ERROR,msg.getMsg()));

                    }
                }
            }));
        }
    }


}
