/*
 * Connects a favorites view to FavoriteModel for three requests: loading a favorites list,
 * exporting wrong-question items, and loading a paged time list. Each method shows a loading
 * dialog and registers its subscription to the model's Observable with addSubscribe. In onNext or
 * onError it hides the dialog, then either hands data to the view or shows a toast. Only
 * getFavorityeData checks connectivity first and also stops the refresh indicator; the other two
 * call the model directly.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.bean.ExamErrorTimeBean;
import com.baijiayun.sihaigongkao.mvp.contract.FavoriteContanct;
import com.baijiayun.sihaigongkao.mvp.model.FavoriteModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.FavoriteBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

/**
 * Loads favorites by type, exports wrong-question items, and fetches the time list by page and
 * type.
 */
public class FavoritePrensenter extends FavoriteContanct.FavoritePrensenter {

    /**
     * Sets the inherited view and model fields that all three request methods use.
     */
    public FavoritePrensenter(FavoriteContanct.FavoriteView mView) {
        this.mView = mView;
        mModel = new FavoriteModel();
    }

    @Override
    public void getFavorityeData(final int type, final int flexboxType, final boolean isRefresh) {
        // Returns before the loading dialog is shown, so when offline there is no dialog to hide.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showToast("网络断开，请检查！");
            mView.StopResh();
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.getFavorityeData(type, flexboxType).subscribe(new Subscriber<FavoriteBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast("服务器繁忙，请稍候重试！");
                mView.StopResh();

                e.printStackTrace();
            }

            @Override
            public void onNext(FavoriteBean data) {
                mView.hideLoadingDialog();
                mView.StopResh();
                if (data.getCode() == AppConfig.HTTP_OK) {
                    // flexboxType and isRefresh are captured as final parameters and passed back
                    // unchanged with the result.
                    mView.SuccessData(data, flexboxType, isRefresh);
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        }));
    }

    @Override
    public void importError(int type, int flexboxType, String knowsIds, int questionNum) {
        mView.showLoadingDialog("导出中...");
        addSubscribe(mModel.importError(type, flexboxType, knowsIds, questionNum).subscribe(new Subscriber<BaseCommonBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseCommonBean<String> data) {
                // Success needs both an OK code and a non-empty string, and on success the dialog
                // is not hidden here, which leaves that to the view's importError. An OK code with
                // an empty string falls to the else branch and toasts the server message.
                if (data.getCode() == AppConfig.HTTP_OK && !TextUtils.isEmpty(data.getData())) {
                    mView.importError(data.getData());
                } else {
                    mView.hideLoadingDialog();
                    mView.showToast(data.getMsg());
                }
            }
        }));
    }

    @Override
    public void getDataTime(int page, int type) {

        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.getDataTime(page, type).subscribe(new Subscriber<BaseCommonBean<ExamErrorTimeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast("服务器繁忙，请稍候重试！");
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseCommonBean<ExamErrorTimeBean> data) {
                mView.hideLoadingDialog();
                ExamErrorTimeBean bean = data.getData();
                // An OK code with null data is handled like a failure and toasts the message; on
                // success only the bean's lists reach the view, not the whole bean.
                if (data.getCode() == AppConfig.HTTP_OK && bean != null) {
                    mView.getDataTime(bean.getLists());
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        }));
    }
}
