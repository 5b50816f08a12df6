/*
 * Declares the MVP contract for an answer report. The model's three queries each return an rx
 * Observable of KnortAssesBean. The view receives loading, dialog and error messages plus the
 * nested KnortAssessData. The abstract presenter is bound to both through BasePreaenter's type
 * parameters, and each of its methods matches a model query by name and String arity.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.KnortAssesBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface AnswerReportContranct {
     interface AnswerReportModel extends BaseModel {
        Observable<KnortAssesBean> getMKData(String reportId);

        Observable<KnortAssesBean> getLnztRecordsData(String reportId,String paperId);

        Observable<KnortAssesBean> getGFreport(String start_id, String earlieststart);
    }

     interface AnswerReportView extends MvpView {
         void showLoadingView(String msg);
         void ToLnztView(KnortAssesBean.KnortAssessData data);
         void showDialog(String msg);
         void showErrorToast(String msg);
    }
    abstract class AnswerReportPresenter extends BasePreaenter<AnswerReportView, AnswerReportModel> {
        public abstract void getMKData(String start_id);

        public abstract void getLnztRecordsData(String start_id, String earlieststart);

        public abstract void getGFreport(String start_id, String earlieststart);
    }
}
