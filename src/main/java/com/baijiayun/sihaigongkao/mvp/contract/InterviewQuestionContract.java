/*
 * Declares an interview test page: the Model fetches test info by id and a paged article list by
 * id. The View receives the inner DataBean and the TestData list.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface InterviewQuestionContract {

    interface Model extends BaseModel {

        Observable<TestInfoBean> getTestInfo(String id);

        Observable<TestDataBean> course_article(String id, int page);
    }

    interface View extends MvpView{

        void showLoadingDialog(String error);

        void hideLoadingDialog();

        void getTestInfo(TestInfoBean.DataBean data);

        void showToast(String error);

        void course_article(List<TestDataBean.TestData> data);

        /**
         * One call ends both the refresh and the load-more state, so the View need not know which
         * one was running.
         */
        void finishRefreshAndLoadMoreStatus();
    }

    abstract class Presenter extends BasePreaenter<InterviewQuestionContract.View,InterviewQuestionContract.Model> {

        public abstract void getTestInfo(String id);

        public abstract void course_article(String id, int page);
    }
}
