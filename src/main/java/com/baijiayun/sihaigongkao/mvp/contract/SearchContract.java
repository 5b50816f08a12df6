/*
 * Contract for three searches. searchExam emits a SearchBean, searchDocu a BaseCommonBean wrapping
 * a list of TestDataBean.TestData, and shenQuestion_search a BaseCommonBean wrapping
 * SearchExamExpoundingBean. The presenter mirrors each as a void method with the same arguments.
 * The view has a callback for each result type, plus wb_search and several paging callbacks that
 * no model method has.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.SearchBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface SearchContract {


    interface SearchModel extends BaseModel {
        /**
         * page is a String here and in searchDocu, but an int in shenQuestion_search.
         */
        Observable<SearchBean> searchExam(String page, String keywords);

        Observable<BaseCommonBean<List<TestDataBean.TestData>>> searchDocu(String page, String keywords);

        /**
         * The keyword comes first here, before the page.
         */
        Observable<BaseCommonBean<SearchExamExpoundingBean>> shenQuestion_search(String keySearch, int page);
    }

    interface SearchView extends MvpView {
        //显示错误信息
        void ShowErrorMsg(String msg);

        void SearchExam(SearchBean data);

        void SearchDocu(List<TestDataBean.TestData> data);
        /**
         * Takes the same list type as SearchDocu; no model or presenter method shares its name.
         */
        void wb_search(List<TestDataBean.TestData> data);

        void showToast(String msg);

        void stopRefresh();

        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void shenQuestion_search(SearchExamExpoundingBean data);


        void isLoadMore(boolean isAll);

        void isNeedMoreData();

        /**
         * Receives the search key rather than a result.
         */
        void SearchNull(String key);
    }

    abstract class SearchPresenter extends BasePreaenter<SearchView, SearchModel> {

        public abstract void searchExam(String page, String keywords);

        public abstract void searchDocu(String page, String keywords);

        public abstract void shenQuestion_search(String keySearch, int page);
    }
}
