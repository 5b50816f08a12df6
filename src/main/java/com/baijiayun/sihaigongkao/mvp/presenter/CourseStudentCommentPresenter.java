/*
 * Loads pages of student comments for a course and sends like or unlike requests for a comment.
 * studentComment checks connectivity first and, when offline, shows an error toast instead of
 * subscribing. Otherwise it forwards course_type, course_id and page to CourseStudentCommentModel
 * and delivers the comment list when the code is AppConfig.HTTP_OK. setUserCommentLike sends
 * is_like for comment_id, and its handlers do nothing, so the view gets no confirmation or error
 * for a like.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CourseStudentCommentBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseStudentContranct;
import com.baijiayun.sihaigongkao.mvp.model.CourseStudentCommentModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class CourseStudentCommentPresenter extends CourseStudentContranct.Presenter {

    public CourseStudentCommentPresenter(CourseStudentContranct.View view) {
        this.mView = view;
        this.mModel = new CourseStudentCommentModel();
    }

    @Override
    public void studentComment(String course_type, String course_id, int page) {
        // The offline branch returns before any dialog call, so the view's state is left as the
        // caller set it.
        if (!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorToast("当前没有网络！");
            return;
        }
        addSubscribe(mModel.studentComment(course_type,course_id,page).subscribe(new Subscriber<BaseCommonBean<List<CourseStudentCommentBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Stream errors are logged through LogUtils with the exception's localized message
                // before the dialog is hidden and a busy toast is shown.
                LogUtils.e(e.getLocalizedMessage());
                mView.hideLoadingDialog();
                mView.showErrorToast("服务器繁忙,请稍后重试!");
            }

            @Override
            public void onNext(BaseCommonBean<List<CourseStudentCommentBean>> mBaseBean) {
                mView.hideLoadingDialog();
                if (mBaseBean.getCode() == AppConfig.HTTP_OK) {
                    // Only the list from getData reaches the view. A non-OK code instead shows the
                    // server's message through showErrorToast.
                    mView.studentComment(mBaseBean.getData());
                }else {
                    mView.showErrorToast(mBaseBean.getMsg());
                }
            }
        }));
    }

    /**
     * The request is still registered through addSubscribe like the others, so its subscription is
     * held alongside the presenter's other requests even though its result is unused.
     */
    @Override
    public void setUserCommentLike(String comment_id,Boolean is_like) {
        addSubscribe(mModel.setUserCommentLike(comment_id,is_like).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean mBaseBean) {

            }
        }));
    }
}
