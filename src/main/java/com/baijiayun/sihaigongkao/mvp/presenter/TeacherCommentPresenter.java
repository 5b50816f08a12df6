/*
 * Presenter for a teacher's comment screen: it checks connectivity, asks TeacherCommentModel for a
 * page of comments, the teacher's star rating or a like toggle, and routes each Rx result back to
 * the view. Each request is handed to addSubscribe. Most callbacks stop the view's refresh
 * indicator, and the comment-list callbacks also hide the loading dialog, so the view must accept
 * those calls in any order. For the comment list a non-OK code shows the server's message; the
 * star rating and the like toggle show nothing for non-OK codes.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.TeacherCommentListBean;
import com.baijiayun.sihaigongkao.bean.TeacherStarBean;
import com.baijiayun.sihaigongkao.mvp.contract.TeacherCommenContranct;
import com.baijiayun.sihaigongkao.mvp.model.TeacherCommentModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class TeacherCommentPresenter extends TeacherCommenContranct.TeacherCommenPresenter {

    /**
     * The model is created here, so each presenter owns its own TeacherCommentModel; the view is
     * kept in the inherited mView field that every callback uses.
     */
    public TeacherCommentPresenter(TeacherCommenContranct.TeacherCommenView mView) {
        this.mView = mView;
        mModel = new TeacherCommentModel();
    }

    @Override
    public void getLoadTeacherComment(final int currentPage, String course_id, String lecturer_id, String course_type) {
        // The dialog is shown before the connectivity check, which is why the offline branch below
        // has to hide it again.
        mView.showLoadDiaLog("加载中···");
        // The loading dialog is already showing at this point. When offline, no request is sent,
        // StopResh is called, the dialog is hidden and a toast is shown.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.hidLoadDiaLog();
            mView.showErrorTst("当前没有网络！");
            return;
        }
        addSubscribe(mModel
                .getLoadTeacherComment(currentPage, course_id, lecturer_id, course_type)
                .subscribe(new Subscriber<TeacherCommentListBean>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is also hidden in onNext, so on success it is hidden twice;
                        // onCompleted alone covers a stream that completes without emitting.
                        mView.hidLoadDiaLog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.StopResh();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                        mView.hidLoadDiaLog();
                    }

                    @Override
                    public void onNext(TeacherCommentListBean data) {
                        mView.StopResh();
                        mView.hidLoadDiaLog();
                        // A non-OK code still stops refreshing and hides the dialog above, but
                        // delivers no data, only the server's message.
                        if (data.getCode() == AppConfig.HTTP_OK) {
                            List<TeacherCommentListBean.DataBean> listData = data.getData();
                            // Load-more stays enabled only for a full page: with a page size of
                            // 10, a 10-item page enables it, while 7 items, an empty list or null
                            // disable it. The list, even when null, is then passed to the view.
                            if (listData == null || listData.size() < AppConfig.PAGE_MAX || listData.isEmpty()) {
                                mView.isLoadMoreData(false);
                            } else {
                                mView.isLoadMoreData(true);
                            }
                            mView.getLoadTeacherCommenData(listData);
                        } else {
                            mView.showErrorTst(data.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void getTeacherStar(String course_id, String lecturer_id, String course_type) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.showErrorTst("当前没有网络！");
            return;
        }
        addSubscribe(mModel
                .getTeacherStar(course_id, lecturer_id, course_type)
                .subscribe(new Subscriber<TeacherStarBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.StopResh();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(TeacherStarBean data) {
                        mView.StopResh();
                        // Unlike the comment list, a non-OK code here shows no message; the view
                        // simply receives nothing.
                        if (data.getCode() == AppConfig.HTTP_OK) {
                            mView.getTeacherStarData(data);
                        }
                    }
                })
        );
    }

    @Override
    public void setUserCommentLike(String comment_id, Boolean is_like) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.showErrorTst("当前没有网络！");
            return;
        }
        // The like toggle's outcome is not sent to the view; only a transport failure surfaces, as
        // a toast, and neither callback stops the refresh indicator.
        addSubscribe(mModel
                .setUserCommentLike(comment_id,is_like)
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(BaseBean data) {

                    }
                })
        );
    }
}
