/*
 * Loads paged lists of like records for a view and reports the paging state back to it. Each
 * public method follows the same sequence: when offline it shows a network-failure toast and calls
 * isNeedMoreData; otherwise it shows the loading view, subscribes to the matching LikeModel query
 * and passes the subscription to the inherited addSubscribe. All three queries deliver their rows
 * through the same getLoadLikeData callback, so the view tells the lists apart only by which
 * method it called. The presenter holds no state beyond the view and model set in the constructor.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.LikeBean;
import com.baijiayun.sihaigongkao.mvp.contract.LikeContranct;
import com.baijiayun.sihaigongkao.mvp.model.LikeModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class LikePresenter extends LikeContranct.LikePresenter{
    /**
     * Binds the view and creates its own LikeModel. The request methods use both without null
     * checks, so a presenter must be built through this constructor before any request.
     */
    public LikePresenter(LikeContranct.LikeView mView) {
        this.mView = mView;
        this.mModel = new LikeModel();
    }

    @Override
    public void getLikeMeData(int page) {
        // Offline requests never reach the model. isNeedMoreData is still sent, the same callback
        // used when a request fails or returns a null body, so the view gets one signal for every
        // page that produced no data.
        if(!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            mView.isNeedMoreData();
            return;
        }
        mView.showLoadingView("请求中...");
        addSubscribe(mModel.getLikeMEData(page).subscribe(new Subscriber<LikeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(mView!=null){
                    mView.closeLoadingView();
                    mView.isNeedMoreData();
                }
            }

            @Override
            public void onNext(LikeBean likeBean) {
                // The loading view closes before any branching, so every outcome of onNext,
                // including a null body, leaves it hidden.
                mView.closeLoadingView();
                if(likeBean==null){
                    mView.isNeedMoreData();
                }else {
                    if(likeBean.getCode()==AppConfig.HTTP_OK){
                        // A page shorter than PAGE_MAX counts as the last one. With a limit of 10,
                        // a page of 7 rows gives isMoreData(false), and a full page of 10 gives
                        // true so the view may ask for the next page. The rows are delivered after
                        // the flag either way, even when the list is empty.
                        if(likeBean.getData().size()<AppConfig.PAGE_MAX){
                            mView.isMoreData(false);
                        }else {
                            mView.isMoreData(true);
                        }
                        mView.getLoadLikeData(likeBean.getData());
                    }else {
                        mView.isMoreData(false);
                        mView.showErrorToast(likeBean.getMsg());
                    }
                }
            }
        }));
    }

    /**
     * Uses the same offline, success and paging rules as getLikeMeData, but queries
     * LikeModel.getTogetherData. Its rows still go to getLoadLikeData.
     */
    @Override
    public void getTogetherData(int page) {
        if(!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            mView.isNeedMoreData();
            return;
        }
        mView.showLoadingView("请求中...");
        addSubscribe(mModel.getTogetherData(page).subscribe(new Subscriber<LikeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(mView!=null){
                    mView.isNeedMoreData();
                    mView.closeLoadingView();
                }
            }

            @Override
            public void onNext(LikeBean likeBean) {
                mView.closeLoadingView();
                if(likeBean==null){
                    mView.isNeedMoreData();
                }else {
                    if(likeBean.getCode()==AppConfig.HTTP_OK){
                        if(likeBean.getData().size()<AppConfig.PAGE_MAX){
                            mView.isMoreData(false);
                        }else {
                            mView.isMoreData(true);
                        }
                        mView.getLoadLikeData(likeBean.getData());
                    }else {
                        mView.isMoreData(false);
                        mView.showErrorToast(likeBean.getMsg());
                    }
                }
            }
        }));
    }

    /**
     * Uses the same flow again against LikeModel.getILikeData, with the same PAGE_MAX test
     * deciding isMoreData before the rows are delivered.
     */
    @Override
    public void getILIkeData(int page) {
        if(!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            mView.isNeedMoreData();
            return;
        }
        mView.showLoadingView("请求中...");
        addSubscribe(mModel.getILikeData(page).subscribe(new Subscriber<LikeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(mView!=null){
                    mView.isNeedMoreData();
                    mView.closeLoadingView();
                }
            }

            @Override
            public void onNext(LikeBean likeBean) {
                mView.closeLoadingView();
                if(likeBean==null){
                    mView.isNeedMoreData();
                }else {
                    if(likeBean.getCode()==AppConfig.HTTP_OK){
                        if(likeBean.getData().size()<AppConfig.PAGE_MAX){
                            mView.isMoreData(false);
                        }else {
                            mView.isMoreData(true);
                        }
                        mView.getLoadLikeData(likeBean.getData());
                    }else {
                        mView.isMoreData(false);
                        mView.showErrorToast(likeBean.getMsg());
                    }
                }
            }
        }));
    }


}
