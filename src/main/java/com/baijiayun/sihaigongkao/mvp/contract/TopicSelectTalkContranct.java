/*
 * Contract for a single request. The model's getTopicSelectTalkResult takes a TopicSelectTalkBody
 * and emits a BaseCommonBean wrapping TopicSelectTalkBean. The presenter's void method of the same
 * name takes the same body. The view has a success callback with the typed wrapper and an error
 * callback with the raw BaseCommonBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.TopicSelectTalkBody;
import com.baijiayun.sihaigongkao.bean.TopicSelectTalkBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface TopicSelectTalkContranct {

    interface Model extends BaseModel {
         Observable<BaseCommonBean<TopicSelectTalkBean>> getTopicSelectTalkResult(TopicSelectTalkBody body);

    }

    interface View extends MvpView {
        void onSuccessTopicSelectTalk(BaseCommonBean<TopicSelectTalkBean> answerBean);

        void onErrorTopicSelectTalk(BaseCommonBean baseCommonBean);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void getTopicSelectTalkResult(TopicSelectTalkBody body);
    }
}
