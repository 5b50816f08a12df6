/*
 * Presenter for a member-center screen that loads VIP data, payment info for a type, and a VIP
 * course list through MemberCenterModel. Each request shows a loading dialog, subscribes an
 * anonymous Subscriber to the model's observable and passes the subscription to addSubscribe. The
 * callbacks hide the dialog and then either deliver data to the view or show a toast. Only
 * getVipData checks connectivity first.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.baijiayun.sihaigongkao.bean.vip.MemberPayInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MemberCenterContract;
import com.baijiayun.sihaigongkao.mvp.model.MemberCenterModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class MemberCenterPresenter extends MemberCenterContract.Presenter {

    /**
     * mView and mModel are assigned here but not declared in this class, so they come from the
     * contract's presenter base class. They must be set before any request method runs.
     */
    public MemberCenterPresenter(MemberCenterContract.View mView) {
        this.mView = mView;
        this.mModel = new MemberCenterModel();

    }

    @Override
    public void getVipData() {
        // This returns before the loading dialog is shown, so with no network the view gets only a
        // toast and no dialog is left open.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showToast("当前没有网络！");
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.getVipData()
                .subscribe(new Subscriber<BaseCommonBean<MemberCenterData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        mView.showToast("服务器繁忙,请稍后重试");
                    }

                    @Override
                    public void onNext(BaseCommonBean<MemberCenterData> memberCenterDataBaseBean) {
                        mView.hideLoadingDialog();
                        // A response counts as success only when its code equals AppConfig.HTTP_OK
                        // and its data is non-null. An OK code with null data falls to the else
                        // branch and shows the server's message instead.
                        if (memberCenterDataBaseBean.getCode() == AppConfig.HTTP_OK && memberCenterDataBaseBean.getData() != null) {
                            mView.getVipData(memberCenterDataBaseBean.getData());
                        } else {
                            mView.showToast(memberCenterDataBaseBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getPayInfo(String type_id, int type) {
        // No connectivity check runs before this request, so the dialog is shown at once.
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.getPayInfo(type_id,type)
                .subscribe(new Subscriber<BaseCommonBean<MemberPayInfoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        mView.showToast("服务器繁忙,请稍后重试");
                    }

                    @Override
                    public void onNext(BaseCommonBean<MemberPayInfoBean> memberCenterDataBaseBean) {
                        mView.hideLoadingDialog();
                        // This uses the same success rule as getVipData: HTTP_OK plus non-null
                        // data, with getMsg() shown otherwise.
                        if (memberCenterDataBaseBean.getCode() == AppConfig.HTTP_OK && memberCenterDataBaseBean.getData() != null) {
                            mView.getPayInfo(memberCenterDataBaseBean.getData());
                        } else {
                            mView.showToast(memberCenterDataBaseBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getVipCourseData(int isVip) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.getVipCourseData(isVip)
                .subscribe(new Subscriber<BaseCommonBean<List<CourseListItemBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        mView.showToast("服务器繁忙,请稍后重试");
                    }

                    @Override
                    public void onNext(BaseCommonBean<List<CourseListItemBean>> listBaseBean) {
                        mView.hideLoadingDialog();
                        // Only the code is checked here, so an OK response whose list is null is
                        // still passed to the view as null.
                        if (listBaseBean.getCode() == AppConfig.HTTP_OK) {
                            mView.getVipCourseData(listBaseBean.getData());
                        } else {
                            mView.showToast(listBaseBean.getMsg());
                        }
                    }
                }));
    }
}
