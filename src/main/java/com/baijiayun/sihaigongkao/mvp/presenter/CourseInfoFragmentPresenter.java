/*
 * Claims a coupon for the course-info fragment. receiveCoupon shows a loading view, checks
 * connectivity, then subscribes to the model's receiveCoupon call. The BaseBean reply becomes
 * either a success callback or an error toast.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.mvp.contract.CourseInfoContranct;
import com.baijiayun.sihaigongkao.mvp.model.CourseInfoFragmentModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class CourseInfoFragmentPresenter extends CourseInfoContranct.CourseInfoFragmentPresenter {
    public CourseInfoFragmentPresenter(CourseInfoContranct.CourseInfoView mView) {
        this.mView = mView;
        mModel = new CourseInfoFragmentModel();
    }

    @Override
    public void receiveCoupon(String system_coupon_user_id) {
        mView.ShowLoadView();
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        // The subscription is passed to addSubscribe; connection failures and exceptions reach
        // onError, which shows the same generic busy text as a null reply.
        addSubscribe(mModel.receiveCoupon(system_coupon_user_id).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.showErrorTst("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseBean bean) {
                // A null bean and a non-OK code both count as failure; the server's own message is
                // shown when a bean exists, otherwise the generic busy text.
                if (null == bean || bean.getCode() != AppConfig.HTTP_OK) {
                    mView.showErrorTst(null == bean ? "服务器繁忙，请稍候重试！" : bean.getMsg());
                } else {
                    mView.receiveCouponSuccess();
                }
            }
        }));
    }
}
