/*
 * Declares one report lookup reached two ways, by report id or by exam id. Both Model methods
 * return the same ExpoundingReportBean, and the View receives its inner DataBean. The View extends
 * BaseView rather than MvpView.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ExpoundingReportBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface ExpoundingReportContranct {
    interface ExpoundingReportModel extends BaseModel {
        Observable<ExpoundingReportBean> getReportInfo(String reportId);

        Observable<ExpoundingReportBean> shenExem_getReportinfo(String examId);
    }

    interface ExpoundingReportView extends BaseView {
        void showLoadDiaLog(String message);

        void hidLoadDiaLog();

        void showErrorTst(String errorMsg);

        void showData(ExpoundingReportBean.DataBean data);

        void NoData();

        void StopResh();

    }


    /**
     * Has the same simple name as the presenter in GradingRecordsContranct, so the two nested
     * types are told apart only by their outer interface.
     */
    abstract class GradingRecordsPresenter extends BasePreaenter<ExpoundingReportContranct.ExpoundingReportView, ExpoundingReportContranct.ExpoundingReportModel> {

        public abstract void getReportInfo(String reportId);

        public abstract void shenExem_getReportinfo(String examId);
    }
}
