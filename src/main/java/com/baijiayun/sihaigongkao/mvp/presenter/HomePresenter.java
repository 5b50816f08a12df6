/*
 * Loads the home screen's data and saves the user's chosen area, reporting each result back to the
 * home view. The constructor stores the view in mView and creates a HomeModel in mModel, and every
 * request method uses both. Each request first checks connectivity through NetUtil with mApp's
 * context and returns early when offline. Otherwise it subscribes to the model's Observable and
 * passes the Subscription to addSubscribe. Each subscriber routes the outcome to the view: payload
 * data when the code equals AppConfig.HTTP_OK, the server's message for other codes, and a generic
 * or resource-based message when the stream errors.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.home.HomeIndexNav;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.baijiayun.sihaigongkao.mvp.contract.HomeContract;
import com.baijiayun.sihaigongkao.mvp.model.HomeModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class HomePresenter extends HomeContract.HomePresenter {

    public HomePresenter(HomeContract.HomeView homeView) {
        this.mView = homeView;
        mModel = new HomeModel();
    }

    @Override
    public void indexData() {
        // Offline, no request is made and the view gets NoNetWork rather than an error message;
        // getArea and setArea handle this case differently.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel
                .indexData()
                .subscribe(new Subscriber<NewHomeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error goes to ErrorData, the variant with no message text, not
                        // to errorData(msg), which carries the server's text.
                        if(mView != null){
                            mView.ErrorData();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NewHomeBean bean) {
                        if(bean != null){
                            int code = bean.getCode();
                            NewHomeBean.DataBean data = bean.getData();
                            String msg = bean.getMsg();
                            // Both conditions must hold. For example, a response with code HTTP_OK
                            // but null data still goes to errorData with whatever message the
                            // server sent.
                            if(code == AppConfig.HTTP_OK && data != null){
                                mView.IndexData(bean);
                            }else{
                                mView.errorData(msg);
                            }
                        }else{
                            // A null response is treated like a stream error, so ErrorData is
                            // called with no message.
                            mView.ErrorData();
                        }
                    }
                }));
    }

    @Override
    public void index_nav() {
        if (!NetUtil.isConnected(mApp.getmContext())){
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel
                .index_nav()
                .subscribe(new Subscriber<BaseCommonBean<List<HomeIndexNav>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error shows the same fixed server-busy text to the user, and
                        // the exception's localized message goes to the log.
                        mView.errorData("服务器繁忙,请稍后重试");
                        LogUtils.e("index_nav -- \n"+e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(BaseCommonBean<List<HomeIndexNav>> bean) {
                        // Only the code is checked here, so a null or empty navigation list is
                        // still passed to index_nav on success.
                        if(bean != null && bean.getCode() == AppConfig.HTTP_OK){
                            List<HomeIndexNav> data = bean.getData();
                            mView.index_nav(data);
                        }else{
                            // When the response itself is null, the fixed server-busy text is used
                            // because there is no server message to show.
                            String msg = bean != null ? bean.getMsg() : "服务器繁忙,请稍后重试";
                            mView.errorData(msg);
                        }
                    }
                }));
    }

    @Override
    public void getArea() {
        // Offline, this method reports through errorData with the net_work_fail string resource
        // instead of calling NoNetWork.
        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.errorData(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        addSubscribe(mModel
                .getArea()
                .subscribe(new Subscriber<KnortSelectAddressBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors show the request_fail string resource instead of the
                        // exception text.
                        mView.errorData(mApp.getmContext().getString(R.string.request_fail));
                    }

                    @Override
                    public void onNext(KnortSelectAddressBean bean) {
                        // On HTTP_OK the data is handed to the view without checking it for null
                        // first.
                        if(bean.getCode() == AppConfig.HTTP_OK){
                            mView.getArea(bean.getData());
                        }else{
                            mView.errorData(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void setArea(String area) {
        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.errorData(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        addSubscribe(mModel
                .setArea(area)
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.errorData(mApp.getmContext().getString(R.string.request_fail));
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if(bean.getCode() == AppConfig.HTTP_OK){
                            mView.setAreaResult();
                        }else{
                            mView.errorData(bean.getMsg());
                        }
                    }
                }));
    }
}
