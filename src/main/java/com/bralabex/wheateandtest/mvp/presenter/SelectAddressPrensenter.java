/*
 * Loads the user's address list, deletes an address and sets the default address, each by
 * subscribing to an observable from mModel and reporting the outcome to mView. Every public method
 * first checks connectivity through NetUtil and returns early when offline. A successful delete or
 * default change reloads the list by calling getSelectAddressData with the uid from mApp and
 * isFrist set to true. The isFrist flag decides whether failures show full-page states (NoNetWork,
 * ErrorData) or only a toast.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.SelectAdressBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.SelectAddressContanct;
import com.bralabex.wheateandtest.mvp.model.SelectAddressModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class SelectAddressPrensenter extends SelectAddressContanct.SelectAddressPrensenter{

    /**
     * Both fields are inherited from the contract's presenter base, and every method reads them,
     * so the constructor must run before any call.
     */
    public SelectAddressPrensenter(SelectAddressContanct.SelectAddressView mView){
        this.mView=mView;
        this.mModel=new SelectAddressModel();
    }


    @Override
    public void getSelectAddressData(String uid, final boolean isFrist) {
        // On a first load, being offline shows the no-network page; on later loads (for example a
        // refresh) it shows only a toast. StopResh is called here, in onError and in onNext, so
        // the refresh indicator stops on each path that reports a result.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (isFrist) {
                mView.NoNetWork();
            }else{
                mView.showErrorToast("网络断开，请检查！");
            }
            mView.StopResh();
            return;
        }
        addSubscribe(mModel.getSelectAddressData(uid).subscribe(new Subscriber<SelectAdressBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Uses the same isFrist rule as the offline branch: an error page on the first
                // load, a toast otherwise.
                if (isFrist) {
                    mView.ErrorData();
                }else{
                    mView.showErrorToast("服务器繁忙，请稍候重试！");
                }
                mView.StopResh();
            }

            @Override
            public void onNext(SelectAdressBean bean) {
                // The refresh is stopped and the dialog hidden before the code is checked, so both
                // happen even when the server returns a non-OK code.
                mView.StopResh();
                mView.hindDialog();
                if (bean.getCode() == AppConfig.HTTP_OK) {


                    // An OK response with null or empty data goes to NoData, so getAddressData
                    // only ever receives a non-empty list.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mView.getAddressData(bean);
                    }else{
                        mView.NoData();
                    }

                }else {
                    mView.showErrorToast(bean.getMsg());
                }
            }
        }));
    }

    /**
     * 删除地址
     * @param addressId
     */
    @Override
    public void del_address(String addressId) {
        // The offline branch returns before showLoadDialog, so this method never leaves its own
        // loading dialog open.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        mView.showLoadDialog("正在删除,请稍后");
        addSubscribe(mModel.del_address(addressId).subscribe(new Subscriber<AdressBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorToast("服务器繁忙，请稍候重试！");
                mView.hindDialog();
            }

            @Override
            public void onNext(AdressBean bean) {
                mView.hindDialog();
                if (bean == null) {
                    mView.showErrorToast("服务器繁忙，请稍候重试！");
                }else {
                    if (bean.getCode()==AppConfig.HTTP_OK) { //成功
                        // The reload passes isFrist = true, so if it fails the view shows the
                        // error page rather than a toast.
                        getSelectAddressData(mApp.getIntances().getUid(),true);
                    }else {
                        mView.showErrorToast(bean.getMsg());
                    }
                }
            }
        }));

    }

    /**
     * 设置默认地址
     * @param addressId
     */
    @Override
    public void defult_address(String addressId) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        mView.showLoadDialog("请稍后");
        addSubscribe(mModel.defult_address(addressId).subscribe(new Subscriber<AdressBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorToast("服务器繁忙，请稍候重试！");
                mView.hindDialog();
            }

            @Override
            public void onNext(AdressBean bean) {
                mView.hindDialog();
                if (bean == null) {
                    mView.showErrorToast("服务器繁忙，请稍候重试！");
                }else {
                    if (bean.getCode()==AppConfig.HTTP_OK) { //成功
                        // Unlike del_address, an OK code with null data counts as a failure here.
                        // A non-OK code shows the generic busy message, not bean.getMsg().
                        if (bean.getData() == null) {
                            mView.showErrorToast("提交失败");
                        }else {
                            getSelectAddressData(mApp.getIntances().getUid(),true);
                        }
                    }else {
                        mView.showErrorToast("服务器繁忙，请稍候重试！");
                    }
                }
            }
        }));

    }
}
