/*
 * Drives the home screen from HomeContentModel through three independent requests: the home page
 * content, the question menu, and saving a time-quantum and mode setting. Each checks connectivity
 * and calls NoNetWork when offline. It then subscribes through addSubscribe, sends an OK code to
 * the matching view method and shows any other code's message as a toast. Only index_new manages a
 * loading dialog and the refresh indicator; the other two report errors by toast alone.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.home.HomeQuesMenuBean;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.baijiayun.sihaigongkao.mvp.contract.HomeContentContract;
import com.baijiayun.sihaigongkao.mvp.model.HomeContentModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

/**
 * Loads the home page and the question menu, and saves a time-quantum and mode setting.
 */
public class HomeContentPresenter extends HomeContentContract.Presenter {

    /**
     * Sets the inherited view and model used by all three requests.
     */
    public HomeContentPresenter(HomeContentContract.View mView) {
        this.mView = mView;
        mModel = new HomeContentModel();
    }

    @Override
    public void index_new(String navId) {
        // The offline path returns before the dialog opens, so only the refresh needs stopping.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.stopRefresh();
            mView.NoNetWork();
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.index_new(navId).subscribe(new Subscriber<NewHomeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The view calls are skipped if mView is null, and the stack trace is printed
                // either way.
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.stopRefresh();
                    mView.showToast("服务器繁忙,请稍后重试!");
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(NewHomeBean data) {
                mView.hideLoadingDialog();
                mView.stopRefresh();
                // Success also requires non-null data, yet the whole NewHomeBean, not just its
                // data, is given to the view; an OK reply with null data toasts the message.
                if (data.getCode() == AppConfig.HTTP_OK && data.getData() != null) {
                    mView.index_new(data);
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        }));
    }

    @Override
    public void brush_ques_menu(String navId) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.brush_ques_menu(navId).subscribe(new Subscriber<BaseCommonBean<List<HomeQuesMenuBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showToast("服务器繁忙,请稍后重试!");
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseCommonBean<List<HomeQuesMenuBean>> data) {
                // The menu list is not checked: an OK code passes getData() to the view even if it
                // is null or empty.
                if (data.getCode() == AppConfig.HTTP_OK) {
                    mView.brush_ques_menu(data.getData());
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        }));
    }

    @Override
    public void knowsYearSet(String navId, String timeQuantum, int mode, final boolean refresh) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        // Only the reply's code and message are read; refresh is captured as a final parameter and
        // handed back to the view on success only.
        addSubscribe(mModel.knowsYearSet(navId, timeQuantum, mode).subscribe(new Subscriber<BaseCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showToast("服务器繁忙,请稍后重试!");
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseCommonBean data) {
                if (data.getCode() == AppConfig.HTTP_OK) {
                    mView.knowsYearSet(refresh);
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        }));
    }
}
