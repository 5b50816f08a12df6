/*
 * MVP contract for submitting a course refund request with file attachments and a map of form
 * fields. The model returns a BaseCommonBean, which the view gets through refund_add.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface CourseRefundContract {

    interface Model extends BaseModel{
        /**
         * Sends the files and the map together in one request.
         */
        Observable<BaseCommonBean> refund_add(List<File> list, Map<String, Object> map);
    }

    interface View extends BaseView{
        void refund_add(BaseCommonBean bean);
        void showToast(String msg);
        void showLoadingDialog(String msg);
        void hideLoadingDialog();
    }

    /**
     * Names its types through CourseRefundContract, and its view extends BaseView rather than
     * MvpView.
     */
    abstract class Presenter extends BasePreaenter<CourseRefundContract.View, CourseRefundContract.Model> {

        public abstract void refund_add(List<File> list, Map<String, Object> map);
    }
}
