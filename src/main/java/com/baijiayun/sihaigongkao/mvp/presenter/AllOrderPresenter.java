/*
 * Loads order lists page by page for the view. getObligationData fetches obligation data and
 * getPaidData fetches paid data for a type, and both follow the same flow. Each checks
 * connectivity, then subscribes to the matching AllOrderModel call and registers it through
 * addSubscribe. Every path that ends a request calls StopResh, whether the device is offline, the
 * request fails or an answer arrives. A successful answer also tells the view whether another page
 * may exist before passing it the bean.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ObligationBean;
import com.baijiayun.sihaigongkao.config.XmAppConfig;
import com.baijiayun.sihaigongkao.mvp.contract.AllOrderContranct;
import com.baijiayun.sihaigongkao.mvp.model.AllOrderModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class AllOrderPresenter extends AllOrderContranct.AllOrderPresenter {

    public AllOrderPresenter(AllOrderContranct.AllOrderView view) {
        super();
        this.mView = view;
        mModel = new AllOrderModel();
    }

    @Override
    public void getObligationData(final boolean isrefresh, int page) {
        // Offline handling depends on isrefresh. A refresh shows the NoNetWork state, while a
        // request for a further page only shows a toast. StopResh is called in both cases.
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.StopResh();
            if (isrefresh)
                mView.NoNetWork();
            else
                mView.showErrorToast("当前没有网络！");
            return;
        }
        addSubscribe(
                mModel.getObligationData(page)
                        .subscribe(new Subscriber<ObligationBean>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                mView.StopResh();
                                mView.showErrorToast( "服务器繁忙，请稍候重试！");
                            }

                            @Override
                            public void onNext(ObligationBean bean) {

                                mView.StopResh();
                                if (bean.getCode() == AppConfig.HTTP_OK) {
                                    // More pages are assumed only when this page is full. If
                                    // PAGE_MAX were 10, a page of 10 items would allow loading
                                    // more, while a page of 7, or an empty one, would mark the
                                    // end.
                                    mView.isLoadMoreData(bean.getData().size()>= XmAppConfig.PAGE_MAX);
                                    mView.showSuccessData(bean);
                                } else {
                                    // A non-OK code shows the server's own text from getMsg
                                    // instead of a fixed message.
                                    mView.showErrorToast(bean.getMsg());
                                }

                            }


                        })
        );
    }

    @Override
    public void getPaidData(final boolean isrefresh, int page, int type) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.StopResh();
            if (isrefresh)
                mView.NoNetWork();
            else
                mView.showErrorToast("当前没有网络！");
            return;
        }
        addSubscribe(
                mModel.getPaidData(page,type)
                        .subscribe(new Subscriber<ObligationBean>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // The stack trace is printed before the view is updated, then the
                                // refresh is stopped and a fixed busy-server toast is shown.
                                throwable.printStackTrace();
                                mView.StopResh();
                                mView.showErrorToast( "服务器繁忙，请稍候重试！");
                            }

                            @Override
                            public void onNext(ObligationBean bean) {

                                mView.StopResh();
                                if (bean.getCode() == AppConfig.HTTP_OK) {
                                    mView.isLoadMoreData(bean.getData().size()>= XmAppConfig.PAGE_MAX);
                                    mView.showSuccessData(bean);
                                } else {
                                    mView.showErrorToast(bean.getMsg());
                                }

                            }


                        })
        );
    }

}
