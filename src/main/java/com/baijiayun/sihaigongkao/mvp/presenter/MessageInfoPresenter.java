/*
 * Loads one message by id through MessageinfoModel and maps the outcome onto four view states.
 * NoNetWork is shown when offline; ErrorData is shown for a thrown error, a null response or a
 * non-OK code; NoData is shown for an OK response without data; and showSuccess is used otherwise.
 * No loading dialog or toast is involved.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.MessageInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MessageinfoContranct;
import com.baijiayun.sihaigongkao.mvp.model.MessageinfoModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class MessageInfoPresenter extends MessageinfoContranct.MessageinfoPresenter {
    public MessageInfoPresenter(MessageinfoContranct.MessageinfoView viewMvp) {
        this.mView = viewMvp;
        this.mModel = new MessageinfoModel();
    }

    @Override
    public void getMessageInfoData(String id) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getMessageInfoData(id)
                .subscribe(new Subscriber<MessageInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told only that loading failed, and the exception itself is
                        // not passed on.
                        mView.ErrorData();
                    }

                    @Override
                    public void onNext(MessageInfoBean messageInfoBean) {
                        if (messageInfoBean == null) {
                            mView.ErrorData();
                        } else {
                            if (messageInfoBean.getCode() == AppConfig.HTTP_OK) {
                                if (messageInfoBean.getData() == null) {
                                    mView.NoData();
                                } else {
                                    // The whole response bean is handed to the view, not just
                                    // getData().
                                    mView.showSuccess(messageInfoBean);
                                }
                            } else {
                                mView.ErrorData();
                            }
                        }
                    }
                }));

    }
}
