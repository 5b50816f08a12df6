/*
 * Requests the user's scholarship result from MyScholarShipModel with the given request body and
 * reports it to the view. An offline call gets NoNetWork; otherwise the subscription is registered
 * with addSubscribe. An OK reply is passed on whole. Failures are wrapped in a new BaseCommonBean
 * carrying AppConfig.HTTP_ERROR, so the view handles network and server errors through one
 * callback.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.MyScholarShipBody;
import com.baijiayun.sihaigongkao.bean.MyScholarShipBean;
import com.baijiayun.sihaigongkao.mvp.contract.MyScholarShipContranct;
import com.baijiayun.sihaigongkao.mvp.model.MyScholarShipModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class MyScholarShipPresenter extends MyScholarShipContranct.Presenter{

    public MyScholarShipPresenter(MyScholarShipContranct.View mView) {
        this.mView = mView;
        this.mModel = new MyScholarShipModel();
    }

    @Override
    public void getMyScholarShipResult(MyScholarShipBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel
                .getMyScholarShipResult(body)
                .subscribe(new Subscriber<BaseCommonBean<MyScholarShipBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Building an error bean here gives the view the same type in both failure
                        // paths, with a fixed text in place of the exception.
                        mView.onErrorMyScholarShip(new BaseCommonBean<MyScholarShipBean>(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                    }

                    @Override
                    public void onNext(BaseCommonBean<MyScholarShipBean> bean) {
                        if (bean != null && bean.getCode() == AppConfig.HTTP_OK) {
                            mView.onSuccessMyScholarShip(bean);
                        }else {
                            // The server's own message is kept, but its code is replaced by
                            // HTTP_ERROR, so the view cannot tell which non-OK code came back.
                            mView.onErrorMyScholarShip(new BaseCommonBean<MyScholarShipBean>(AppConfig.HTTP_ERROR,bean.getMsg()));
                        }
                    }
                }));
    }
}
