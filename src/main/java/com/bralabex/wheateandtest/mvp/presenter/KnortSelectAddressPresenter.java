/*
 * Loads the list of selectable addresses and submits the chosen one through
 * KnortSelectAddressModel, wrapping each request with showLoading and hidLoading. A submit
 * accepted by the server also updates the user's address on the app instance before telling the
 * view to move on.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.KnortSelectAddressContranct;
import com.bralabex.wheateandtest.mvp.model.KnortSelectAddressModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class KnortSelectAddressPresenter extends KnortSelectAddressContranct.KnortSelectAddressPresenter {

    public KnortSelectAddressPresenter(KnortSelectAddressContranct.KnortSelectAddressView mView) {
        this.mView = mView;
        this.mModel = new KnortSelectAddressModel();
    }


    @Override
    public void getAddressList() {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            // Offline, the list load goes straight to the no-network state without showing
            // loading.
            mView.NoNetWork();
            return;
        }

        mView.showLoading("");

        addSubscribe(mModel.getAddressList()
                .subscribe(new Subscriber<KnortSelectAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidLoading();
                        e.printStackTrace();
                        mView.ShowErrorMsg("服务器繁忙，请稍后重试！");
                    }

                    @Override
                    public void onNext(KnortSelectAddressBean bean) {
                        mView.hidLoading();
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            mView.showAddress(bean.getData());
                        } else {
                            mView.ShowErrorMsg(bean.getMsg());
                        }
                    }
                }));
    }


    /**
     * Only area is sent to the server. name is used only locally together with area once the
     * server accepts, and isTo is passed back unchanged to ToView.
     */
    @Override
    public void postTestAddress(String name, String area, boolean isTo) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            // Offline on submit shows an error message rather than the NoNetWork state used by
            // getAddressList.
            mView.ShowErrorMsg(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }

        mView.showLoading("提交中...");
        addSubscribe(mModel.postTestAddress(area)
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hidLoading();

                        mView.ShowErrorMsg(mApp.getmContext().getString(R.string.request_fail));
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        mView.hidLoading();
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            // Local address data changes only after an OK code, so a rejected or
                            // failed submit leaves it as it was.
                            mApp.getIntances().upDataUserAddress(area, name);
                            mView.ToView(isTo);
                        } else
                            mView.ShowErrorMsg(bean.getMsg());
                    }
                }));
    }
}
