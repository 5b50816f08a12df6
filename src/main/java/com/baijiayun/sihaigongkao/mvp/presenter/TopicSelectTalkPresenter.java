/*
 * Sends a TopicSelectTalkBody to TopicSelectTalkModel and reports the outcome to the view through
 * one success callback or one error callback. Connectivity is checked first through NetUtil.
 * Otherwise the model's Observable is subscribed and registered with the inherited addSubscribe.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.TopicSelectTalkBody;
import com.baijiayun.sihaigongkao.bean.TopicSelectTalkBean;
import com.baijiayun.sihaigongkao.mvp.contract.TopicSelectTalkContranct;
import com.baijiayun.sihaigongkao.mvp.model.TopicSelectTalkModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class TopicSelectTalkPresenter extends TopicSelectTalkContranct.Presenter {



    public TopicSelectTalkPresenter(TopicSelectTalkContranct.View BaseView) {
        this.mView = BaseView;
        this.mModel = new TopicSelectTalkModel();
    }

    @Override
    public void getTopicSelectTalkResult(TopicSelectTalkBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(
                mModel.getTopicSelectTalkResult(body).subscribe(
                        new Subscriber<BaseCommonBean<TopicSelectTalkBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Exceptions are turned into a new BaseCommonBean with code
                                // AppConfig.HTTP_ERROR and a fixed message, so the view's error
                                // callback always takes the same bean type.
                                mView.onErrorTopicSelectTalk(new BaseCommonBean(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                            }

                            @Override
                            public void onNext(BaseCommonBean<TopicSelectTalkBean> homeworkListBean) {
                                if(homeworkListBean!=null && homeworkListBean.getCode() == AppConfig.HTTP_OK){
                                    mView.onSuccessTopicSelectTalk(homeworkListBean);
                                }else {
                                    // A null response and a non-OK code both end here. The
                                    // server's message is reused when a bean exists; otherwise the
                                    // same fixed message as onError is used.
                                    mView.onErrorTopicSelectTalk(new BaseCommonBean(AppConfig.HTTP_ERROR, homeworkListBean != null ? homeworkListBean.getMsg() : "服务器繁忙，请稍候重试！"));
                                }
                            }
                        }
                )
        );

    }
}
