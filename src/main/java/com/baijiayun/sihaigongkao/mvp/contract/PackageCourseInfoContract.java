/*
 * Declares a package-course contract with two requests. getPackageCourseInfoResult takes a
 * PackageCourseInfoBody, and the model emits the result wrapped in BaseCommonBean. receive takes a
 * packageId and a classId, and the model emits a QueueBean directly. The view has a success and an
 * error callback for each request, and both error callbacks take BaseCommonBean with no type
 * argument.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.PackageCourseInfoBody;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.bean.QueueBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

    public interface PackageCourseInfoContract {
    interface View extends MvpView {
        void onSuccessPackageCourseInfo(BaseCommonBean<PackageCourseInfoBean> result);

        void onErrorPackageCourseInfo(BaseCommonBean error);

        void onSuccessReceive(QueueBean result);

        void onErrorReceive(BaseCommonBean error);
    }

    interface Model extends BaseModel {
        Observable<BaseCommonBean<PackageCourseInfoBean>> getPackageCourseInfoResult(PackageCourseInfoBody tp);

        /**
         * Unlike the info request, the QueueBean from receive is not wrapped in BaseCommonBean.
         */
        Observable<QueueBean> receive(String packageId, String classId);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getPackageCourseInfoResult(PackageCourseInfoBody tp);

        public abstract void receive(String packageId, String classId);
    }
}
