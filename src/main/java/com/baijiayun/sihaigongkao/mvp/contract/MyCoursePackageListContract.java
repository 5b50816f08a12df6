/*
 * Declares a one-request contract in which a MyCoursePackageListBody goes to both presenter and
 * model. The model emits a BaseCommonBean of PackageCourseInfoBean, and the view receives that
 * wrapper whole on success.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.MyCoursePackageListBody;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

    public interface MyCoursePackageListContract {
    interface View extends MvpView {
        void onSuccessMyCoursePackageList(BaseCommonBean<PackageCourseInfoBean> result);

        /**
         * The error callback takes BaseCommonBean with no type argument, so no payload type is
         * implied.
         */
        void onErrorMyCoursePackageList(BaseCommonBean error);
    }

    interface Model extends BaseModel {
        Observable<BaseCommonBean<PackageCourseInfoBean>> getMyCoursePackageListResult(MyCoursePackageListBody tp);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getMyCoursePackageListResult(MyCoursePackageListBody tp);
    }
}
