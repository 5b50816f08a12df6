/*
 * Loads a user's center profile, the user's favourites page and a test-data page, and sends like
 * requests, showing results through a loading dialog and toasts. No connectivity check is made;
 * the three loading requests show the dialog before subscribing and hide it in both onNext and
 * onError. Failures are shown as a toast rather than through error callbacks, and only a reply
 * with code HTTP_OK reaches the view, as its unwrapped data. wb_dolike is fire-and-forget, with no
 * dialog and no view callback.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.wb.WbUserInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.WbCenterContract;
import com.baijiayun.sihaigongkao.mvp.model.WbCenterModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import java.util.List;

import rx.Subscriber;

public class WbCenterPresenter extends WbCenterContract.Presenter {

    /**
     * Stores the view and creates a new WbCenterModel, which every method below needs before it
     * can be called.
     */
    public WbCenterPresenter(WbCenterContract.View mView) {
        this.mView = mView;
        this.mModel = new WbCenterModel();
    }


    @Override
    public void wb_mycenter(String user_id) {
        // The dialog is hidden only in onNext and onError, since onCompleted is empty, so each
        // path that ends the request must hide it itself.
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.wb_mycenter(user_id).subscribe(new Subscriber<BaseCommonBean<WbUserInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.hideLoadingDialog();
                // Thrown errors show a fixed busy-server toast instead of the exception message.
                mView.showToast("服务器繁忙,请稍后重试!");
            }

            @Override
            public void onNext(BaseCommonBean<WbUserInfoBean> msg) {
                mView.hideLoadingDialog();
                if(msg.getCode() == AppConfig.HTTP_OK) {
                    // Only the payload from getData is handed to the view, not the wrapper with
                    // its code and message.
                    mView.wb_mycenter(msg.getData());
                }else {
                    // A non-OK reply shows the server's own message as a toast; the view's data
                    // callback is not called.
                    mView.showToast(msg.getMsg());
                }
            }
        }));
    }

    @Override
    public void getMyFavs(String user_id, int page) {
        mView.showLoadingDialog("加载中...");
        // user_id and page go to the model unchanged; this method keeps no page counter, so the
        // caller chooses which page to request.
        addSubscribe(mModel.getMyFavs(user_id, page).subscribe(new Subscriber<BaseCommonBean<List<TestDataBean.TestData> >>() {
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
            public void onNext(BaseCommonBean<List<TestDataBean.TestData> > msg) {
                mView.hideLoadingDialog();
                if(msg.getCode() == AppConfig.HTTP_OK) {
                    mView.getMyFavs(msg.getData());
                }else {
                    mView.showToast(msg.getMsg());
                }
            }
        }));
    }

    @Override
    public void wb_dolike(int type, String id,int isLike) {
        // Unlike the methods around it, this shows no dialog and tells the view nothing, so the
        // caller sees neither success nor failure.
        addSubscribe(mModel.wb_dolike(type, id,  isLike).subscribe(new Subscriber<BaseCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed to the stack trace; no toast or callback follows.
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseCommonBean msg) {
                // the result is not shown to the user
                msg.getCode();
            }
        }));
    }

    @Override
    public void getTestData(String termId, int page) {
        mView.showLoadingDialog("加载中...");
        // The model returns TestDataBean directly, which carries its own code, message and data
        // instead of being wrapped in BaseCommonBean.
        addSubscribe(mModel.getTestData(termId, page).subscribe(new Subscriber<TestDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                e.printStackTrace();
                mView.showToast("服务器繁忙,请稍后重试");
            }

            @Override
            public void onNext(TestDataBean bean) {
                mView.hideLoadingDialog();
                if(bean.getCode() == AppConfig.HTTP_OK) {
                    // The data from getTestData is delivered through the view's getMyThread
                    // callback.
                    mView.getMyThread(bean.getData());
                }else {
                    mView.showToast(bean.getMsg());

                }
            }
        }));
    }
}
