/*
 * MVP contract for the paged list of course refund requests. The model returns the whole
 * CourseRefundListBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CourseRefundListBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface CourseRefundListContract {

    interface Model extends BaseModel{
        Observable<CourseRefundListBean> getCourseListData(int page);
    }

    interface View extends BaseView{
        void showToast(String msg);
        void stopRefresh();
        /**
         * Receives only its DataBean entries, so the presenter takes them out of the bean.
         */
        void getSuceessData(List<CourseRefundListBean.DataBean> bean);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void getCourseListData(int page);
    }
}
