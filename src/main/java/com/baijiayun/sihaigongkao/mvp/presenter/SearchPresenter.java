/*
 * Runs three keyword searches through SearchModel and hands each result to its own view method.
 * Every call shows a loading dialog, subscribes through addSubscribe, and hides the dialog first
 * in both callbacks. The calls differ in how replies are unwrapped. searchDocu passes the inner
 * list and searchExam passes the whole SearchBean. shenQuestion_search passes the inner data only
 * when it is non-null.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.mvp.contract.SearchContract;
import com.baijiayun.sihaigongkao.mvp.model.SearchModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.SearchBean;

import java.util.List;

import rx.Subscriber;

public class SearchPresenter extends SearchContract.SearchPresenter {

    public SearchPresenter(SearchContract.SearchView mView) {
        this.mView = mView;
        mModel = new SearchModel();
    }


    /**
     * page is a String here, as in searchExam, but an int in shenQuestion_search. It goes to the
     * model unchanged.
     */
    @Override
    public void searchDocu(String page, String keywords) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.searchDocu(page, keywords).subscribe(new Subscriber<BaseCommonBean<List<TestDataBean.TestData>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The view gets a short busy toast; the exception is only printed to the log,
                // never shown.
                mView.hideLoadingDialog();
                mView.showToast("服务器繁忙");
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseCommonBean<List<TestDataBean.TestData>> bean) {
                mView.hideLoadingDialog();
                // Data is not null-checked, so SearchDocu can receive null when the server sends
                // an OK code without a list.
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.SearchDocu(bean.getData());
                } else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }

    /**
     * 搜索题库
     *
     * @param page
     * @param keywords
     */
    @Override
    public void searchExam(String page, String keywords) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.searchExam(page, keywords).subscribe(new Subscriber<SearchBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast("服务器繁忙");
                e.printStackTrace();
            }

            @Override
            public void onNext(SearchBean bean) {
                mView.hideLoadingDialog();
                // The whole SearchBean goes to the view, which reads its fields itself. getMsg is
                // used here only on failure.
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.SearchExam(bean);
                } else {
                    mView.showToast(bean.getMsg());
                }

            }
        }));
    }

    /**
     * The argument order differs from the other two searches: the keyword comes first, then an int
     * page.
     */
    @Override
    public void shenQuestion_search(String search, int page) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.shenQuestion_search(search, page).subscribe(new Subscriber<BaseCommonBean<SearchExamExpoundingBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.hideLoadingDialog();
                mView.showToast("服务器繁忙,请稍后重试");;
            }

            @Override
            public void onNext(BaseCommonBean<SearchExamExpoundingBean> bean) {
                mView.hideLoadingDialog();
                // Null data with an OK code falls to the toast, which then shows the server's msg.
                if (bean.getCode() == AppConfig.HTTP_OK && bean.getData() != null) {
                    mView.shenQuestion_search(bean.getData());
                } else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }
}
