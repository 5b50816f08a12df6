/*
 * Drives a comment detail screen through CommentDetailModel: paging the replies to one comment,
 * posting a reply, sending a like and deleting a reply. Each method returns at once with a
 * no-network toast when offline; otherwise it subscribes to the model call and registers the
 * subscription via addSubscribe. Results reach the view through separate callbacks. Reply pages go
 * through commentReply and isLoadMoreData, a posted reply leads to setCurrentPage(0), and a
 * deletion is reported through deleteReply(boolean). The constructor has no explicit super(), but
 * Java still runs the superclass's no-argument constructor first.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.mvp.contract.CommentDetailContract;
import com.baijiayun.sihaigongkao.mvp.model.CommentDetailModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class CommentDetailPresenter extends CommentDetailContract.CommentDetailPresenter {

    public CommentDetailPresenter(CommentDetailContract.CommentDetailView detailView) {
        mView = detailView;
        mModel = new CommentDetailModel();
    }

    @Override
    public void commentReply(final int page, String commId, String articleId) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.showErrorTst("当前没有网络！");
            return;
        }

        addSubscribe(
                mModel.commentReply(page, commId, articleId)
                        .subscribe(new Subscriber<ArticleCommentListBean>() {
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
                            public void onNext(ArticleCommentListBean bean) {
                                mView.StopResh();
                                if (bean.getCode() == AppConfig.HTTP_OK) {
                                    List<ArticleCommentListBean.DataBean> data = bean.getData();
                                    // data is checked for null before its size is read. A null
                                    // list, or one shorter than AppConfig.PAGE_MAX, such as 3
                                    // items when PAGE_MAX is 10, marks the last page. The list is
                                    // still passed to commentReply even when it is null.
                                    mView.isLoadMoreData(data != null && data.size() >= AppConfig.PAGE_MAX);
                                    mView.commentReply(data);
                                } else {
                                    mView.showErrorTst(bean.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void addReply(String content, String commId, String replayId) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        // The dialog opened here is closed first in both onError and onNext, before any message,
        // so every response path dismisses it.
        mView.showLoadDiaLog("提交中...");
        addSubscribe(
                mModel.addReply(content, commId, replayId)
                        .subscribe(new Subscriber<BaseCommonBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mView.hidLoadDiaLog();
                                mView.showErrorTst("服务器繁忙，请稍候重试！");
                            }

                            @Override
                            public void onNext(BaseCommonBean bean) {
                                mView.hidLoadDiaLog();
                                if (bean.getCode() == AppConfig.HTTP_OK) {
                                    // The success text goes through showErrorTst as well.
                                    // setCurrentPage(0) then resets the view's page counter to 0.
                                    mView.showErrorTst("发表成功");
                                    mView.setCurrentPage(0);
                                } else {
                                    mView.showErrorTst(bean.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void setUserArticleLike(String articleId, String commId, String curType, String curLikeType, String replayId) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }

        addSubscribe(
                mModel.setUserArticleLike(articleId, commId, curType, curLikeType, replayId)
                        .subscribe(new Subscriber<BaseCommonBean>() {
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

    @Override
    public void deleteReply(String replayId) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        addSubscribe(
                mModel.deleteReply(replayId)
                        .subscribe(new Subscriber<BaseCommonBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A thrown error reports deleteReply(false) without a toast. A
                                // non-OK code shows the server message and does not call
                                // deleteReply. Only an OK code calls deleteReply(true).
                                mView.deleteReply(false);
                            }

                            @Override
                            public void onNext(BaseCommonBean bean) {
                                if (bean.getCode() == AppConfig.HTTP_OK) {
                                    mView.deleteReply(true);
                                } else {
                                    mView.showErrorTst(bean.getMsg());
                                }
                            }
                        })
        );
    }
}
