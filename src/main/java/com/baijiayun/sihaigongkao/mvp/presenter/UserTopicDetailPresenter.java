/*
 * Presenter for an article's detail screen. It drives UserTopicDetailModel to load the article,
 * follow its author, like and favorite it, post, page and delete comments, and set a like. Every
 * method opens with the same NetUtil check, which returns after NoNetWork, then subscribes to a
 * model Observable and registers it with the inherited addSubscribe. Responses are sorted by
 * comparing their code with AppConfig.HTTP_OK. Most methods pair each request with its own success
 * and error callbacks on the inherited mView, and errors are always wrapped in a new
 * BaseCommonBean with code AppConfig.HTTP_ERROR.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserTopicDetailBody;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.UserTopicDetailBean;
import com.baijiayun.sihaigongkao.mvp.contract.UserTopicDetailContract;
import com.baijiayun.sihaigongkao.mvp.model.UserTopicDetailModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class UserTopicDetailPresenter extends UserTopicDetailContract.Presenter {

    /**
     * Creates its own UserTopicDetailModel. The view passed in becomes the inherited mView that
     * every callback below writes to.
     */
    public UserTopicDetailPresenter(UserTopicDetailContract.View BaseView) {
        this.mView = BaseView;
        this.mModel = new UserTopicDetailModel();
    }

    @Override
    public void getUserTopicDetailResult(UserTopicDetailBody body) {
        // No request is made offline: the view receives only NoNetWork, and no error callback for
        // this request fires.
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.getUserTopicDetailResult(body).subscribe(
                        new Subscriber<BaseCommonBean<UserTopicDetailBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Exceptions never reach the view. It gets a fixed message with
                                // AppConfig.HTTP_ERROR, and the stack trace is only printed.
                                mView.onErrorUserTopicDetail(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(BaseCommonBean<UserTopicDetailBean> homeworkListBean) {
                                // For example, a response with the OK code reaches
                                // onSuccessUserTopicDetail unchanged. Any other code produces a
                                // new bean that holds only getMsg(), so the view never sees detail
                                // data on failure.
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessUserTopicDetail(homeworkListBean);
                                }else {
                                    mView.onErrorUserTopicDetail(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean.getMsg()));
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void followUser(FollowUserBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.followUser(body).subscribe(
                        new Subscriber<BaseCommonBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mView.onErrorfollowUser(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(BaseCommonBean homeworkListBean) {
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessfollowUser(homeworkListBean);
                                }else {
                                    mView.onErrorfollowUser(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean.getMsg()));
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void articleLikes(String articleId, int type) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.articleLikes(articleId,type).subscribe(
                        new Subscriber<BaseCommonBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mView.onErrorArticleLikes(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(BaseCommonBean homeworkListBean) {
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessArticleLikes(homeworkListBean);
                                }else {
                                    mView.onErrorArticleLikes(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean.getMsg()));
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void articleFav(String articleId, int type) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.articleFav(articleId,type).subscribe(
                        new Subscriber<BaseCommonBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A failed favorite request and a rejected one both reach
                                // onErrorArticleFav with an HTTP_ERROR bean.
                                mView.onErrorArticleFav(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(BaseCommonBean homeworkListBean) {
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessArticleFav(homeworkListBean);
                                }else {
                                    mView.onErrorArticleFav(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean.getMsg()));
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void publishComment(String content, String articleId) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.publishComment(content,articleId).subscribe(
                        new Subscriber<ArticleCommentListBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A failed post reports through onErrorPublishComment with a fixed
                                // message. The content is not kept or retried here.
                                mView.onErrorPublishComment(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(ArticleCommentListBean homeworkListBean) {
                                // The response is typed as ArticleCommentListBean, the same type
                                // getCommentData reads. On the OK code it is passed whole to
                                // onSuccessPublishComment.
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessPublishComment(homeworkListBean);
                                }else {
                                    mView.onErrorPublishComment(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean.getMsg()));
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void getCommentData(int page, String articleId) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        // page and articleId are passed to the model unchanged. This is the only place in this
        // presenter where a page number is used.
        addSubscribe(mModel.getCommentData( page, articleId).
                subscribe(new Subscriber<ArticleCommentListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        e.printStackTrace();
                        // Paging errors go to onErrorCommentDataList, wrapped like every other
                        // error in this presenter.
                        mView.onErrorCommentDataList(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                    }

                    @Override
                    public void onNext(ArticleCommentListBean bean) {
                        // Unlike the other success paths, only bean.getData() reaches the view, so
                        // onSuccessCommentDataList receives the data part rather than the response
                        // wrapper.
                        if(bean.getCode() ==AppConfig.HTTP_OK ){

                            mView.onSuccessCommentDataList(bean.getData());
                        }else {
                            mView.onErrorCommentDataList(new BaseCommonBean(AppConfig.HTTP_ERROR, bean.getMsg()));
                        }
                    }

                }));
    }

    @Override
    public void deleteComment(String commentId, int articleId) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.deleteComment(commentId,articleId).subscribe(
                        new Subscriber<BaseCommonBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // The error callback runs only while mView is non-null.
                                if (mView != null) {
                                    mView.onErrorDeleteComment(new BaseCommonBean<>(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                                }
                            }

                            @Override
                            public void onNext(BaseCommonBean bean) {
                                // On the OK code the server's bean is passed through as is.
                                // Otherwise only its message is kept, in a new HTTP_ERROR bean.
                                if(bean.getCode() ==AppConfig.HTTP_OK ){
                                    mView.onSuccessDeleteComment(bean);
                                }else {
                                    mView.onErrorDeleteComment(new BaseCommonBean(AppConfig.HTTP_ERROR, bean.getMsg()));
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void setUserArticleLike( String articleId,String commId, String curType, String curLikeType) {
        // When offline, the view gets NoNetWork and the like request is not sent.
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(
                mModel.setUserArticleLike( articleId, commId,  curType,  curLikeType).
                        subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseCommonBean bean) {

                    }
                })
        );
    }
}
