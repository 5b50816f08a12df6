/*
 * Contract for loading a report list with no arguments. The model emits a whole ReportListBean.
 * The view's getReportListData takes only the list of its nested DataBean, so the presenter
 * extracts that list before passing it on.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ReportListBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface ReportListContranct {


    interface ReportListModel extends BaseModel {
        Observable<ReportListBean> getReportList();

    }

    interface ReportListView extends BaseView {
        //显示错误信息
        void showErrorTst(String msg);

        //显示加载框
        void showLoadDiaLog(String msg);

        void hidLoadDiaLog();

        /**
         * Named like a getter, but it is a void callback that receives the extracted list.
         */
        void getReportListData(List<ReportListBean.DataBean> data);
    }

    abstract class ReportListPresenter extends BasePreaenter<ReportListView, ReportListModel> {

        public abstract void getReportList();

    }
}
