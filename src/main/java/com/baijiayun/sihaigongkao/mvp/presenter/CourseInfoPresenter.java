/*
 * Drives the course detail screen: each public method makes one CourseInfoModel request,
 * subscribes through addSubscribe, and turns the reply into view callbacks. getCourseInfo and
 * getFaceCourse share one pattern: they pass the bean to ShowSuccess on HTTP_OK, and otherwise
 * call ErrorData plus a toast. receive and getKanJiaUrl first check connectivity and show a
 * loading view with the same label. They close it in both onError and onNext before reacting.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CourseInfoBean;
import com.baijiayun.sihaigongkao.bean.CourseKanJiaBean;
import com.baijiayun.sihaigongkao.bean.FaceCourseBean;
import com.baijiayun.sihaigongkao.bean.QueueBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseInfoContract;
import com.baijiayun.sihaigongkao.mvp.model.CourseInfoModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class CourseInfoPresenter extends CourseInfoContract.CourseInfoPresenter {
    public CourseInfoPresenter(CourseInfoContract.CourseInfoView mView) {
        this.mView = mView;
        mModel = new CourseInfoModel();
    }

    @Override
    public void getCourseInfo(String course_id, String course_type) {
        // No connectivity check or loading view here; failures reach the view through ErrorData,
        // with the server message also toasted when a reply arrives with a non-OK code.
        addSubscribe(mModel.getCourseInfo(course_id, course_type).subscribe(new Subscriber<CourseInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.ErrorData();
            }

            @Override
            public void onNext(CourseInfoBean bean) {
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.ShowSuccess(bean);
                } else {
                    mView.ErrorData();
                    mView.ShowErrorToast(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void receive(String user_id, String course_id) {
        // Checked before the loading view is shown, so on the no-network path there is nothing to
        // close.
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.ShowErrorToast("当前没有网络！");
            return;
        }
        mView.ShowLoadView("领取中...");
        addSubscribe(mModel.receive(user_id, course_id).subscribe(new Subscriber<QueueBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.closeLoadView();
                mView.ShowErrorToast("服务器繁忙，请稍候重试！");
                e.printStackTrace();
            }

            @Override
            public void onNext(QueueBean bean) {
                // Closed first, so every reply handled here removes the loading view before any
                // toast.
                mView.closeLoadView();
                if (null != bean) {
                    // The server message is logged for any non-null reply, successes included.
                    LogUtils.e("---->>", bean.getMsg());
                }
                if (null == bean) {
                    mView.ShowErrorToast("服务器繁忙，请稍候重试！");
                } else {
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        // An OK code alone is not enough: only a data status of 2 passes the order
                        // id to receveSucess and toasts the success text; any other status shows
                        // the server message instead.
                        if (bean.getData().getStatus() == 2) {
                            mView.receveSucess(bean.getData().getOrder_id());
                            mView.ShowErrorToast("领取成功");
                        } else {
                            mView.ShowErrorToast(bean.getMsg());
                        }
                    } else {
                        mView.ShowErrorToast(bean.getMsg());
                    }
                }
            }
        }));
    }

    @Override
    public void getKanJiaUrl(String courseId) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.ShowErrorToast("当前没有网络！");
            return;
        }
        mView.ShowLoadView("领取中...");
        // The view receives the unwrapped CourseKanJiaBean from the data field, not the whole
        // envelope.
        addSubscribe(mModel.getKanJiaUrl(courseId).subscribe(new Subscriber<BaseCommonBean<CourseKanJiaBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.closeLoadView();
                e.printStackTrace();
                mView.ShowErrorToast("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseCommonBean<CourseKanJiaBean> bean) {
                mView.closeLoadView();
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.getKanJiaUrl(bean.getData());
                } else {
                    mView.ShowErrorToast(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void getFaceCourse(String courseId, String courseType) {
        // Handled the same way as getCourseInfo, except that the reply is a FaceCourseBean passed
        // to ShowSuccess.
        addSubscribe(mModel.getFaceCourse(courseId, courseType).subscribe(new Subscriber<FaceCourseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.ErrorData();
            }

            @Override
            public void onNext(FaceCourseBean bean) {
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.ShowSuccess(bean);
                } else {
                    mView.ErrorData();
                    mView.ShowErrorToast(bean.getMsg());
                }
            }
        }));
    }
}
