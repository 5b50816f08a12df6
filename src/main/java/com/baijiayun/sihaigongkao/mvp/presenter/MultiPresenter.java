/*
 * Fetches one MultiBean through MultiModel and reports it to the view, with failure handling that
 * depends on isFrist. When isFrist is true, failures replace the screen with a NoNetWork or
 * ErrorData state. Otherwise they show a toast built from string resources, so content already on
 * screen can stay. StopResh is called on the offline path, in onNext, and in onError when the view
 * is present.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.mvp.model.MultiModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.MultiContranct;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class MultiPresenter extends MultiContranct.MultiPresent {
    public MultiPresenter(MultiContranct.MultiView viewMvp) {
        this.mView = viewMvp;
        this.mModel = new MultiModel();
    }

    @Override
    public void getMultiData(boolean isFrist) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            // For example, on the first load while offline the view gets NoNetWork, but on a later
            // refresh while offline it gets the net_work_fail toast instead.
            if (isFrist) {
                mView.NoNetWork();
            } else {
                mView.showErrorToast(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            }
            mView.StopResh();
            return;
        }
        addSubscribe(mModel.getMultiData()
                .subscribe(new Subscriber<MultiBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike the other paths, onError checks the view for null before using
                        // it.
                        if (mView != null) {
                            if (isFrist) {
                                mView.ErrorData();
                            } else {
                                mView.showErrorToast(mApp.getmContext().getResources().getString(R.string.request_fail));
                            }
                            mView.StopResh();
                        }
                    }

                    @Override
                    public void onNext(MultiBean multiBean) {
                        mView.StopResh();
                        if (multiBean == null) {
                            // A null response shows NoData whatever isFrist is, while a non-OK
                            // code goes through the same isFrist split as onError.
                            mView.NoData();
                        } else {
                            if (multiBean.getCode() == AppConfig.HTTP_OK) {
                                mView.showMultiData(multiBean.getData());
                            } else {
                                if (isFrist) {
                                    mView.ErrorData();
                                } else {
                                    mView.showErrorToast(mApp.getmContext().getResources().getString(R.string.request_fail));
                                }
                            }
                        }
                    }
                }));

    }
}
