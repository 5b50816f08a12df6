/*
 * Fetches the user's course play history and shows it as a list. showPlayList checks connectivity,
 * opens a loading dialog, and subscribes to the model. Both onError and onNext hide the dialog
 * before showing either the list or a toast.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.baijiayun.sihaigongkao.mvp.contract.CoursePlayHistoryContranct;
import com.baijiayun.sihaigongkao.mvp.model.CoursePlayHistoryModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class CoursePlayHistoryPresenter extends CoursePlayHistoryContranct.Presenter {
    public CoursePlayHistoryPresenter(CoursePlayHistoryContranct.View mView) {
        this.mView = mView;
        mModel = new CoursePlayHistoryModel();
    }

    @Override
    public void showPlayList() {
        // Returns before the dialog is opened, so on the no-network path there is nothing to hide.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.showPlayList().subscribe(new Subscriber<BaseCommonBean<List<CoursePlayHistoryParentBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.hideLoadingDialog();
                mView.showToast("服务器繁忙，请稍后重试！");
            }

            @Override
            public void onNext(BaseCommonBean<List<CoursePlayHistoryParentBean>> bean) {
                mView.hideLoadingDialog();
                // Success needs both an OK code and non-null data; an OK reply with null data
                // falls to the else branch and toasts the server message.
                if (bean.getCode() == AppConfig.HTTP_OK && null != bean.getData()) {
                    mView.showPlayList(bean.getData());
                } else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }
}
