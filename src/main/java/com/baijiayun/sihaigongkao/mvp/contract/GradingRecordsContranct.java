/*
 * Declares two paged lists, grading records and user reports, each fetched from the Model by page
 * number. The View receives the rows with the page they came from, plus hasMore, empty and
 * stop-refresh signals.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.GradingRecordsListBean;
import com.baijiayun.sihaigongkao.bean.UserReportListBean;
import com.bralabex.wheateandtest.bean.paperNoteBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface GradingRecordsContranct {

    interface GradingRecordsModel extends BaseModel {
        Observable<GradingRecordsListBean> getGradingRecords(int page);
        Observable<UserReportListBean> getUserReport(int page);
    }

    interface GradingRecordsView extends BaseView {
        void showLoadDiaLog(String message);

        void hidLoadDiaLog();

        void showErrorTst(String errorMsg);

        void showUserReport(List<UserReportListBean.UserReport> datas, int page);
        /**
         * Takes paperNoteBean rows while the Model returns GradingRecordsListBean, so the rows
         * have to be taken out of that wrapper before they reach the View.
         */
        void showPaperData(List<paperNoteBean> datas, int page);

        void isLoadMoreData(boolean hasMore);

        void NoData();
        void StopResh();
    }


    abstract class GradingRecordsPresenter extends BasePreaenter<GradingRecordsContranct.GradingRecordsView, GradingRecordsContranct.GradingRecordsModel> {

        public abstract void getGradingRecords(int page);

        public abstract void getUserReport(int page);
    }
}
