/*
 * Presenter for an article detail screen: it loads the article, pages through its comments, posts
 * and deletes comments, and sends like and favourite requests through TestInfoModel. Most calls
 * check connectivity first and toast instead of sending when offline; articleFav and articleLikes
 * send unconditionally. A successful post resets the view's page to 0 and reloads the first page
 * through getCommentData, so the two methods share the loading dialog: the post shows it and
 * either method's callbacks may hide it. Like, favourite and like-toggle results are not passed to
 * the view; deletion reports a boolean.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.TestInfoContract;
import com.baijiayun.sihaigongkao.mvp.model.TestInfoModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class TestInfoPresenter extends TestInfoContract.TestInfoPresenter {

    /**
     * Each presenter creates its own TestInfoModel; the view goes into the inherited mView field
     * used by every callback.
     */
    public TestInfoPresenter(TestInfoContract.TestInfoView mView) {
        this.mView = mView;
        mModel = new TestInfoModel();
    }

    @Override
    public void getTestInfo(String b_id) {
        // Connectivity is checked before the dialog is shown, so the offline path has no dialog to
        // hide.
        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorToast("当前无网络,请检查网络后重试");
            return;
        }
        mView.showLoadDiaLog("加载中...");
        addSubscribe(mModel
                .getTestInfo(b_id)
                .subscribe(new Subscriber<TestInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hidLoadDiaLog();
                        mView.showErrorToast("服务器繁忙,请稍后重试");
                    }

                    @Override
                    public void onNext(TestInfoBean data) {
                        mView.hidLoadDiaLog();
                        // Success needs both an OK code and a non-null payload; an OK code with
                        // null data falls to the else branch and toasts the response message
                        // instead.
                        if (data.getCode() == AppConfig.HTTP_OK && data.getData() != null) {
                            mView.TestInfoSuccess(data);
                        }else
                            mView.showErrorToast(data.getMsg());
                    }

                }));
    }




    @Override
    public void getCommentData(int page, String article_id) {

        // No dialog is shown for comment paging, yet both callbacks hide it, so a dialog opened by
        // another request can be closed here.
        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorToast("当前没有网络！");
            return;
        }
        addSubscribe(mModel
                .getCommentData(page,article_id)
                .subscribe(new Subscriber<ArticleCommentListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidLoadDiaLog();
                        mView.showErrorToast("服务器繁忙,请稍后重试");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ArticleCommentListBean data) {
                        mView.hidLoadDiaLog();
                        if(data.getCode() == AppConfig.HTTP_OK) {
                            List<ArticleCommentListBean.DataBean> list = data.getData();
                            // noMoreData receives the opposite of the load-more flag used
                            // elsewhere: true for null or a short page, so with a page size of 10,
                            // 4 comments mean no more. The list is passed to showCommentData even
                            // when null.
                            mView.noMoreData(list == null || list.size() < AppConfig.PAGE_MAX);
                            mView.showCommentData(list);

                        }else
                            mView.showErrorToast(data.getMsg());
                    }
                })
        );
    }

    @Override
    public void publishComment(String content, final String articleId) {

        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorToast("当前没有网络！");
            return;
        }
        // The dialog shown here is hidden in onNext before the reload, and in onError only if
        // mView is still set.
        mView.showLoadDiaLog("提交中...");

        addSubscribe(mModel
                .publishComment(content,articleId)
                .subscribe(new Subscriber<ArticleCommentListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(mView != null){
                            mView.hidLoadDiaLog();
                            mView.showErrorToast("服务器繁忙，请稍候重试！");
                        }
                    }

                    @Override
                    public void onNext(ArticleCommentListBean data) {
                        mView.hidLoadDiaLog();
                        if(data.getCode() == AppConfig.HTTP_OK) {
                            mView.showErrorToast("发表成功");
                            // After a successful post the view's page counter and the request both
                            // restart at 0, so the comments are fetched again from the first page.
                            mView.setCurrentPage(0);
                            getCommentData(0, articleId);
                        }else
                            mView.showErrorToast(data.getMsg());

                    }
                }));

    }

    @Override
    public void setUserArticleLike(String articleId, String commId, String curType, String curLikeType) {

        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorToast("当前没有网络！");
            return;        }
        // Only a transport error reaches the view, and only while mView is non-null; the server's
        // answer to the like is not used.
        addSubscribe(mModel
                .setUserArticleLike(articleId, commId, curType, curLikeType)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(mView != null){
                            mView.showErrorToast("服务器繁忙，请稍候重试！");
                        }
                    }

                    @Override
                    public void onNext(BaseCommonBean data) {

                    }
                }));

    }

    @Override
    public void deleteComment(String id, int position) {

        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorToast("当前没有网络！");
            return;
        }
        // The position is sent to the model along with the id; the view only learns success or
        // failure through deleteComment(boolean), true just for an OK code.
        addSubscribe(mModel
                .deleteComment(id,position)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure here is reported as deleteComment(false) rather than a toast,
                        // guarded against a cleared view.
                        e.printStackTrace();
                        if(mView != null) {
                            mView.deleteComment(false);
                        }
                    }
                    @Override
                    public void onNext(BaseCommonBean data) {
                        if(data.getCode()==AppConfig.HTTP_OK){
                            mView.deleteComment(true);
                        }else {
                            mView.deleteComment(false);
                        }
                    }
                }));
    }

    @Override
    public void articleFav(String article_id, int stype) {
        // Sent without a connectivity check; errors are only printed and the result is not passed
        // to the view.
        addSubscribe(mModel
                .articleFav(article_id,stype)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseCommonBean data) {

                    }
                }));
    }

    @Override
    public void articleLikes(String article_id, int stype) {

        // Same pattern as articleFav: no connectivity check and no feedback to the view.
        addSubscribe(mModel
                .articleLikes(article_id,stype)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseCommonBean data) {

                    }
                }));
    }
}
