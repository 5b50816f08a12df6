/*
 * Declares two paged record lists and a download lookup. The Model returns the whole
 * ExpoundingExamMyBean and ExpoundingExamHistoryBean, while the View gets their inner DataBean (a
 * single one for reports, a list for history) together with a refresh flag. getMKDownloadList
 * returns a bare BaseBean and has no matching View callback.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ExpoundingExamHistoryBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamMyBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface ExamRecordExpoundingContract {
    interface Model extends BaseModel {
        /**
         * The Presenter version takes the same page and type plus a refresh flag, which the Model
         * never receives.
         */
        Observable<ExpoundingExamMyBean> shenExem_getReportLists(int page, String type);

        Observable<BaseBean> getMKDownloadList(String paper_id);

        /**
         * Takes the same page and type pair as shenExem_getReportLists, and again the View, not
         * the Model, receives the refresh flag.
         */
        Observable<ExpoundingExamHistoryBean> shenExem_history(int page, String type);
    }

    interface View extends MvpView {
        void showLoadingDialog(String message);

        void hideLoadingDialog();

        void showToast(String message);

        void shenExem_getReportLists(ExpoundingExamMyBean.DataBean data, boolean refresh);

        void shenExem_history(List<ExpoundingExamHistoryBean.DataBean> data, boolean refresh);

        /**
         * Carries no data, unlike the two list callbacks.
         */
        void finishLoading();
    }

    abstract class Presenter extends BasePreaenter<ExamRecordExpoundingContract.View, ExamRecordExpoundingContract.Model> {
        public abstract void shenExem_getReportLists(int page, String type, boolean refresh);

        public abstract void getMKDownloadList(String paper_id);

        public abstract void shenExem_history(int page, String type, boolean refresh);
    }
}
