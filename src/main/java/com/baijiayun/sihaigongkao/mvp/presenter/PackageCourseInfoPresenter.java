/*
 * Loads the details of a package course and performs the receive action for a goods id and course
 * id pair. Both methods first check connectivity and call NoNetWork when offline. Otherwise they
 * subscribe to the model's observable and route the result to a success callback or an error
 * callback. Every error reaches the view as a newly built BaseCommonBean with code
 * AppConfig.HTTP_ERROR and a message. This lets the view handle transport failures and server
 * rejections through the same callback. Neither method shows a loading dialog.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.PackageCourseInfoBody;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.bean.QueueBean;
import com.baijiayun.sihaigongkao.mvp.contract.PackageCourseInfoContract;
import com.baijiayun.sihaigongkao.mvp.model.PackageCourseInfoModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class PackageCourseInfoPresenter extends PackageCourseInfoContract.Presenter {


    /**
     * The constructor binds the view and creates the model that both request methods use.
     */
    public PackageCourseInfoPresenter(PackageCourseInfoContract.View mView) {
        this.mView = mView;
        mModel = new PackageCourseInfoModel();
    }

    @Override
    public void getPackageCourseInfoResult(PackageCourseInfoBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            // When offline, only NoNetWork is called and no request or error callback follows.
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getPackageCourseInfoResult(body).subscribe(new Subscriber<BaseCommonBean<PackageCourseInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // There is no server response to forward here, so the error bean carries a fixed
                // busy message.
                mView.onErrorPackageCourseInfo(new BaseCommonBean(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
            }

            @Override
            public void onNext(BaseCommonBean<PackageCourseInfoBean> packageCourseInfoBeanBaseCommonBean) {
                // A null response or any code other than HTTP_OK takes the error path. The
                // server's msg is forwarded when a response exists; otherwise the fixed message is
                // used.
                if (packageCourseInfoBeanBaseCommonBean != null && packageCourseInfoBeanBaseCommonBean.getCode() == AppConfig.HTTP_OK) {
                    mView.onSuccessPackageCourseInfo(packageCourseInfoBeanBaseCommonBean);
                } else {
                    mView.onErrorPackageCourseInfo(new BaseCommonBean(AppConfig.HTTP_ERROR,packageCourseInfoBeanBaseCommonBean != null
                            ? packageCourseInfoBeanBaseCommonBean.getMsg() : "服务器繁忙，请稍候重试！"));
                }
            }
        }));
    }

    @Override
    public void receive(String goodsId, String jsCourseId) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        // The receive response comes back as a QueueBean, but it is checked with the same code and
        // null rules as above.
        addSubscribe(mModel.receive(goodsId, jsCourseId).subscribe(new Subscriber<QueueBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onErrorReceive(new BaseCommonBean(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
            }

            @Override
            public void onNext(QueueBean reviewBeans) {
                // Example: a QueueBean with a code other than HTTP_OK and msg "m" produces
                // onErrorReceive with code HTTP_ERROR and message "m".
                if (reviewBeans != null&&reviewBeans.getCode()==AppConfig.HTTP_OK) {
                    mView.onSuccessReceive(reviewBeans);
                } else {
                    mView.onErrorReceive(new BaseCommonBean(AppConfig.HTTP_ERROR,reviewBeans != null
                            ? reviewBeans.getMsg() : "服务器繁忙，请稍候重试！"));
                }
            }
        }));
    }
}
