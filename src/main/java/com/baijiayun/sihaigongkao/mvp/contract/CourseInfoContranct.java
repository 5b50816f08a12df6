/*
 * MVP contract for claiming a coupon by id from a course-info fragment. The model returns a plain
 * BaseBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface CourseInfoContranct {

    interface CourseInfoFragmentModel extends BaseModel {
        Observable<BaseBean> receiveCoupon(String coupon_id);
    }

    interface CourseInfoView extends MvpView {
        void showErrorTst(String msg);

        /**
         * Has no arguments; the view learns only that the claim succeeded.
         */
        void receiveCouponSuccess();
    }

    abstract class CourseInfoFragmentPresenter extends BasePreaenter<CourseInfoView, CourseInfoFragmentModel> {

        public abstract void receiveCoupon(String coupon_id);

    }
}
