/*
 * Loads the hot-topic list for a view. It checks connectivity, subscribes to HotTopicModel's
 * Observable through addSubscribe, and passes successful beans through unchanged. Every failure is
 * reported to onErrorHotTopic as a new BaseCommonBean with code AppConfig.HTTP_ERROR.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.HotTopicBody;
import com.baijiayun.sihaigongkao.bean.HotTopicBean;
import com.baijiayun.sihaigongkao.mvp.contract.HotTopicContranct;
import com.baijiayun.sihaigongkao.mvp.model.HotTopicModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class HotTopicPresenter extends HotTopicContranct.Presenter {

    public HotTopicPresenter(HotTopicContranct.View view) {
        this.mView = view;
        mModel = new HotTopicModel();
    }

    @Override
    public void getHotTopicResult(HotTopicBody body) {
        // Offline, the request is skipped and only NoNetWork is signalled.
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel
                .getHotTopicResult(body)
                .subscribe(new Subscriber<BaseCommonBean<HotTopicBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onErrorHotTopic(new BaseCommonBean(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
                    }

                    @Override
                    public void onNext(BaseCommonBean<HotTopicBean> bean) {

                        if(bean != null && bean.getCode() == AppConfig.HTTP_OK){
                            mView.onSuccessHotTopic(bean);
                        }else{
                            // A non-OK code keeps the server's message but not its code. A null
                            // bean gets the fixed server-busy text.
                            mView.onErrorHotTopic(new BaseCommonBean(AppConfig.HTTP_ERROR,bean != null ? bean.getMsg() : "服务器繁忙，请稍候重试！"));
                        }
                    }
                }));
    }
}
