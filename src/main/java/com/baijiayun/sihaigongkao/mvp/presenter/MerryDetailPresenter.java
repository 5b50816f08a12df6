/*
 * Presenter for a detail screen that loads one user's info by yur_userb_id and sends a like status
 * for that user. Both methods check connectivity, show a loading dialog, subscribe to a
 * MerryDetailModel observable and pass the subscription to addSubscribe. The callbacks hide the
 * dialog and route the response to the view. A successful detail load hands its data to
 * getMerryDetailData, while a successful like calls finishPage.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.MerryGetUserInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MerryDetailContranct;
import com.baijiayun.sihaigongkao.mvp.model.MerryDetailModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class MerryDetailPresenter extends MerryDetailContranct.MerryDetailPresenter {
    public MerryDetailPresenter(MerryDetailContranct.MerryDetailView Viewmvp) {
        this.mView = Viewmvp;
        this.mModel = new MerryDetailModel();
    }

    @Override
    public void getMerryDetail(String yur_userb_id) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        mView.showLoadDiaLog("数据加载中...");
        addSubscribe(mModel.getMerryDetai(yur_userb_id)
                .subscribe(new Subscriber<MerryGetUserInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // On a normal response hidLoadDiaLog runs twice, first in onNext and then
                        // again here after the stream completes.
                        mView.hidLoadDiaLog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                        mView.hidLoadDiaLog();
                    }

                    @Override
                    public void onNext(MerryGetUserInfoBean bean) {
                        mView.hidLoadDiaLog();
                        // A null response is treated like a server failure and gets the same busy
                        // message as onError. Non-null responses are split on getCode() against
                        // HTTP_OK, and a failing code shows the server's own message.
                        if (bean == null) {
                            mView.showErrorTst("服务器繁忙，请稍候重试！");
                        } else {
                            if (bean.getCode() == AppConfig.HTTP_OK) {
                                mView.getMerryDetailData(bean.getData());
                            } else {
                                mView.showErrorTst(bean.getMsg());
                            }
                        }
                    }
                }));

    }

    @Override
    public void like(String yur_userb_id, String like_status) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        mView.showLoadDiaLog("数据加载中...");
        addSubscribe(mModel.like(yur_userb_id, like_status).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                mView.hidLoadDiaLog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.showErrorTst("服务器繁忙，请稍候重试！");
                mView.hidLoadDiaLog();
            }

            @Override
            public void onNext(BaseBean bean) {
                mView.hidLoadDiaLog();
                if (bean == null) {
                    mView.showErrorTst("服务器繁忙，请稍候重试！");
                } else {
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        // A successful like closes the page rather than refreshing it, and no data
                        // from the response is used.
                        mView.finishPage();
                    } else {
                        mView.showErrorTst(bean.getMsg());
                    }
                }
            }
        }));
    }
}
