/*
 * Contract for a paged list of TestDataBean.TestData items, plus a like action. The model can
 * fetch a page by term id in two ways, both emitting TestDataBean, and can fetch a recommended
 * page as a BaseCommonBean around a list. The view has a single list callback, showSuccessData,
 * which takes a plain list of TestData.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface TestDataContranct {


    interface TestDataModel extends BaseModel {
        Observable<TestDataBean> getTestData(String termId, int page);
        /**
         * Same arguments as getTestData; the presenter's getTestData also takes a show_type string that
         * neither model method has.
         */
        Observable<TestDataBean> getTestDataRandom(String termId, int page);
        /**
         * Takes only a page, with no term id, and emits its list already wrapped in
         * BaseCommonBean.
         */
        Observable<BaseCommonBean<List<TestDataBean.TestData>>> getWbRecommended(int page);
        /**
         * The like result is a raw BaseCommonBean, and no view callback is typed to it.
         */
        Observable<BaseCommonBean> dolike(int b_type, String article_id, int stype);

    }

    interface TestDataView extends MvpView {
        //显示错误信息
        void showErrorToast(String msg);

        //显示加载框
        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void showSuccessData(List<TestDataBean.TestData> list);

        void showToast(String msg);

        void StopResh();

        /**
         * Boolean flag for paging; the view interface has no page-number callback.
         */
        void isLoadMoreData(boolean isLoadMore);
    }

    abstract class TestDataPresenter extends BasePreaenter<TestDataView, TestDataModel> {

        public abstract void getTestData(String show_type, String termId, int page);

        public abstract void getWbRecommended(int page);

        public abstract void dolike(int b_type, String article_id, int stype);
    }
}
