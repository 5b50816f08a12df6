/*
 * MVP contract for one refund request. It reads the audit result by id and cancels the application
 * by refund id.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CourseRefundStatus;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface CourseRefundStatusContract {

    interface Model extends BaseModel{

        Observable<BaseCommonBean<CourseRefundStatus>> audit_results(String id);
        Observable<BaseCommonBean> cancelApply(String refundId);
    }

    interface View extends BaseView{
        void showToast(String msg);
        void showLoadingDialog(String msg);
        void hideLoadingDialog();

        /**
         * Gets the CourseRefundStatus unwrapped from its BaseCommonBean.
         */
        void audit_results(CourseRefundStatus bean);
        /**
         * Gets the raw wrapper, so the view checks the outcome itself.
         */
        void cancelApply(BaseCommonBean bean);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void audit_results(String id);
        public abstract void cancelApply(String refundId);
    }
}
