/*
 * Fetches STSL data and submits edits to it through SetSTSLModel, passing the results to the view.
 * getSTSLData reports both offline and request errors as full-page states (NoNetWork, ErrorData).
 * edtieSTSLData reports offline, error and result states as toasts while a loading dialog is
 * shown. Both methods check connectivity before subscribing, and only the onNext and error paths
 * of the edit call hindDialog.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.OrdinaryBean;
import com.bralabex.wheateandtest.bean.STSLBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.SetSTSLContanct;
import com.bralabex.wheateandtest.mvp.model.SetSTSLModel;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.HashMap;

import rx.Subscriber;

public class SetSTSLPrensenter extends SetSTSLContanct.SetSTSLsPrensenter {

    public SetSTSLPrensenter(SetSTSLContanct.SetSTSLView view){
        this.mView = view;
        this.mModel = new SetSTSLModel();
    }


    @Override
    public void getSTSLData() {
        // Neither the offline path nor onError of this fetch calls hindDialog. Only onNext hides
        // the dialog.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getSTSLData().subscribe(new Subscriber<STSLBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.ErrorData();
            }

            @Override
            public void onNext(STSLBean bean) {
                mView.hindDialog();
                if (bean.getCode()==AppConfig.HTTP_OK) {
                    mView.getSTSLData(bean);
                }else{
                    mView.showErrorToast(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void edtieSTSLData(HashMap map) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        mView.showLoadDialog("正在删除,请稍后");

        addSubscribe(mModel.edtieSTSLData(map).subscribe(new Subscriber<OrdinaryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorToast("服务器繁忙，请稍候重试！");
                mView.hindDialog();
            }

            @Override
            public void onNext(OrdinaryBean bean) {
                mView.hindDialog();
                if (bean == null) {
                    mView.showErrorToast("服务器繁忙，请稍候重试！");
                }else {
                    if (bean.getCode()==AppConfig.HTTP_OK) { //成功
                        // Only the bean itself is null-checked. On an OK code, the toast text
                        // comes from the info field of the response data, not from msg.
                        mView.showErrorToast(bean.getData().getInfo());
                    }else {
                        mView.showErrorToast(bean.getMsg());
                    }
                }
            }
        }));

    }
}
