/*
 * Declares a hot-topic query sent as a HotTopicBody. Unlike most contracts here, the View gets the
 * whole typed BaseCommonBean on success and a raw BaseCommonBean on failure.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.HotTopicBody;
import com.baijiayun.sihaigongkao.bean.HotTopicBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface HotTopicContranct {

    interface Model extends BaseModel {

        Observable<BaseCommonBean<HotTopicBean>> getHotTopicResult(HotTopicBody body);

    }

    interface View extends MvpView {

        void onSuccessHotTopic(BaseCommonBean<HotTopicBean> data);
        /**
         * The failure callback takes the raw wrapper instead of an error string.
         */
        void onErrorHotTopic(BaseCommonBean data);
        
    }

    abstract class Presenter extends BasePreaenter<HotTopicContranct.View, HotTopicContranct.Model> {

        public abstract void getHotTopicResult(HotTopicBody body);

    }

}
