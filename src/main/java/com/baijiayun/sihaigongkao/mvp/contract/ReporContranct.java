/*
 * Contract for submitting a report, plus a separate token fetch. The model exposes getToken, which
 * emits a TokenBean, and report. The presenter mirrors both as void methods. Only the token result
 * has a typed view callback, getTokenSuccess; no view method takes the report's BaseBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface ReporContranct {


    interface ReportModel extends BaseModel {
        Observable<TokenBean> getToken();

        /**
         * All four fields are strings, including yr_evidence; the response is a plain BaseBean.
         */
        Observable<BaseBean> report(String report_user, String yr_type, String yr_evidence, String yr_content);


    }

    interface ReportView extends BaseView {
        //显示错误信息
        void showErrorTst(String msg);

        //显示加载框
        void showLoadDiaLog(String msg);

        void hidLoadDiaLog();

        /**
         * Receives the TokenBean exactly as the model emits it, with no wrapper.
         */
        void getTokenSuccess(TokenBean token);

    }

    abstract class ReportPresenter extends BasePreaenter<ReportView, ReportModel> {

        /**
         * Arguments are in the same order as the model's report.
         */
        public abstract void report(String report_user, String yr_type, String yr_evidence, String yr_content);

        public abstract void getToken();

    }
}
