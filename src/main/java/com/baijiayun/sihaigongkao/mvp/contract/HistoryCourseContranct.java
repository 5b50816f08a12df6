/*
 * Declares a paged history-course list filtered by lecturer id and course type. The Model returns
 * a HistoryCourseBean, and the View gets its DataBean list along with paging, empty-state and
 * stop-refresh calls.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.HistoryCourseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface HistoryCourseContranct {

    interface HistoryCourseModel extends BaseModel {
        /**
         * lecturerId and courseType are plain strings, and this contract fixes no format for them.
         */
        Observable<HistoryCourseBean> getHistoryCourse(int page, String lecturerId, String courseType);
    }

    interface HistoryCourseView extends BaseView {
        void showLoadDiaLog(String message);

        void hidLoadDiaLog();

        void showErrorTst(String errorMsg);

        void getLoadHistoryCourseData(List<HistoryCourseBean.DataBean> result);

        void isLoadMoreData(boolean hasMore);

        /**
         * The list callback carries no page number, so this and isLoadMoreData are the View's only
         * paging inputs.
         */
        void setCurrentPage(int currentPage);

        void NoData();
        void StopResh();

    }


    abstract class HistoryCoursePresenter extends BasePreaenter<HistoryCourseContranct.HistoryCourseView, HistoryCourseContranct.HistoryCourseModel> {

        /**
         * Named getLoadHistoryCourse, unlike the Model's getHistoryCourse, and puts currentPage
         * first as the Model does.
         */
        public abstract void getLoadHistoryCourse(int currentPage, String lecturerId, String courseType);
    }
}
