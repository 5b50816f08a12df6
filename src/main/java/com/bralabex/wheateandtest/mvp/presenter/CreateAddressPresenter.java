/*
 * Drives the address form: it loads the PCA region data, and creates or updates an address,
 * showing a loading dialog during each request and reporting failures to the view as messages. All
 * three methods follow one pattern: show the dialog, stop with an offline message when there is no
 * network, and otherwise subscribe to the matching CreateAddressModel call and hand the
 * subscription to addSubscribe. Each reply is checked in order for null, for a code equal to
 * AppConfig.HTTP_OK, and then for missing data. A successful create or update closes the screen
 * through finishActivity.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.PCABean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.CreateAddressContract;
import com.bralabex.wheateandtest.mvp.model.CreateAddressModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class CreateAddressPresenter extends CreateAddressContract.CreateAddressPresenter{

    /**
     * mView and mModel are fields from the contract's base presenter. Each presenter creates its
     * own CreateAddressModel here.
     */
    public CreateAddressPresenter(CreateAddressContract.CreateAddressView mView) {
        this.mView = mView;
        this.mModel = new CreateAddressModel();
    }

    @Override
    public void getPCAB() {
        mView.showLoadDialog("数据加载中");
        // The dialog is already showing, so the offline branch must hide it again before returning
        // or it would stay on screen.
        if (!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        // Both onError and onNext hide the dialog, so it closes whether the request fails or
        // returns a reply.
        addSubscribe(mModel.getPCA().subscribe(new Subscriber<PCABean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorMsg("服务器繁忙，请稍候重试！");
                mView.hindDialog();
            }

            @Override
            public void onNext(PCABean bean) {
                mView.hindDialog();
                if (bean == null){
                    mView.showErrorMsg("服务器繁忙，请稍候重试！");
                    return;
                }
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    // A success code with a null or empty region list still counts as a failure,
                    // because the view would have nothing to show.
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        mView.showErrorMsg("获取地区失败");
                        return;
                    }else{
                        mView.getPCASuccess(bean);
                    }
                }else{
                    mView.showErrorMsg("服务器繁忙，请稍候重试！");
                    return;
                }
            }
        } ));
    }

    @Override
    public void CreateAdd(String username,  String mobile, String address, String post_address, String zip_code) {
        mView.showLoadDialog("数据提交中");
        if (!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        addSubscribe(mModel.CreateAdd(username, mobile, address, post_address, zip_code)
                .subscribe(new Subscriber<AdressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(AdressBean bean) {
                        mView.hindDialog();
                        if (bean == null){
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                            return;
                        }
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            // A success code without data is treated as a failed create; only
                            // non-null data closes the screen.
                            if (bean.getData() == null) {
                                mView.showErrorMsg("创建地址失败");
                                return;
                            }else{
                                mView.finishActivity();
                            }
                        }else{
                            // For a code other than HTTP_OK, the server's own msg is shown, unlike
                            // getPCAB, which shows a fixed message.
                            mView.showErrorMsg(bean.getMsg());
                            return;
                        }
                    }
                }));
    }

    /**
     * Same flow and checks as CreateAdd, but it calls the model's updateAdd with user_address_id
     * passed ahead of the five form fields.
     */
    @Override
    public void updateAdd(String user_address_id, String username, String mobile, String address, String post_address, String zip_code) {
        mView.showLoadDialog("数据提交中");
        if (!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        addSubscribe(mModel.updateAdd(user_address_id, username, mobile, address, post_address, zip_code)
                .subscribe(new Subscriber<AdressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(AdressBean bean) {
                        mView.hindDialog();
                        if (bean == null){
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                            return;
                        }
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            if (bean.getData() == null) {
                                mView.showErrorMsg("创建地址失败");
                                return;
                            }else{
                                mView.finishActivity();
                            }
                        }else{
                            mView.showErrorMsg(bean.getMsg());
                            return;
                        }
                    }
                }));
    }
}
