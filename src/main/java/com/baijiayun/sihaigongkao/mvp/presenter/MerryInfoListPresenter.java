/*
 * Presenter for a paged user list with a like action. getMerryInfoList fetches one page for a
 * show_sex filter and tells the view whether more pages may follow. like sends a like status and
 * reports only failures. Neither method shows a loading dialog, and both end the view's refresh
 * state with StopResh once the request returns or fails.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.MerryUserListBean;
import com.baijiayun.sihaigongkao.mvp.contract.MerryInfoListContranct;
import com.baijiayun.sihaigongkao.mvp.model.MerryInfoListModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class MerryInfoListPresenter extends MerryInfoListContranct.MerryInfoListPresenter {
    public MerryInfoListPresenter(MerryInfoListContranct.MerryInfoListView ViewMvp) {
        this.mView = ViewMvp;
        this.mModel = new MerryInfoListModel();
    }

    @Override
    public void like(String yur_userb_id, String like_status) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        // Success is silent here. onNext shows a toast only when the response is null or its code
        // is not HTTP_OK, and both cases use the same busy message rather than getMsg().
        addSubscribe(mModel.like(yur_userb_id, like_status).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.StopResh();
                mView.showErrorTst("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseBean bean) {
                mView.StopResh();
                if (bean == null) {
                    mView.showErrorTst("服务器繁忙，请稍候重试！");
                } else {
                    if (bean.getCode() != AppConfig.HTTP_OK) {
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }
                }
            }
        }));
    }

    @Override
    public void getMerryInfoList(int show_sex, int page) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            // The refresh state is ended even though no request is made, so the view is not left
            // refreshing while offline.
            mView.StopResh();
            mView.showErrorTst("当前没有网络！");
            return;
        }
        addSubscribe(mModel.getMerryInfoList(show_sex, page).subscribe(new Subscriber<MerryUserListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed page load only stops the refresh, and no toast is shown.
                e.printStackTrace();
                mView.StopResh();
            }

            @Override
            public void onNext(MerryUserListBean bean) {
                mView.StopResh();
                if (bean == null) {
                    mView.showErrorTst("服务器繁忙，请稍候重试！");
                } else {
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        // A null or empty page shows NoData and disables loading more.
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            //没有数据
                            mView.NoData();
                            mView.isLoadMoreData(false);
                        } else {
                            // A page shorter than AppConfig.PAGE_MAX is taken as the last one.
                            // With a PAGE_MAX of 10, a page of 7 items disables load-more and a
                            // page of 10 enables it, even if the next page then turns out to be
                            // empty.
                            if (bean.getData().size() < AppConfig.PAGE_MAX) {
                                mView.isLoadMoreData(false);
                            } else {
                                mView.isLoadMoreData(true);
                            }
                            // The load-more flag is set before the page's items are delivered.
                            mView.getMerryInfoListData(bean.getData());
                        }
                    } else {
                        mView.showErrorTst(bean.getMsg());
                    }
                }
            }
        }));
    }
}
