/*
 * Contract for fetching a single report. The presenter's getZNSTReport takes the same reportId and
 * genre as the model. The model's Observable emits a ComPetentBean, which the view receives
 * through SuccessData.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface SmartContract {


    interface SmartModel extends BaseModel {
        /**
         * Both arguments are strings; genre is passed as text.
         */
        Observable<ComPetentBean> getZNSTReport(String reportId, String genre);

    }

    interface SmartView extends MvpView {
        //显示错误信息
        void ErrorString(String msg);

        //显示加载框
        void showLoading();

        void hideLoading();

        /**
         * Receives the bean as emitted, not unwrapped from a BaseCommonBean.
         */
        void SuccessData(ComPetentBean data);
    }

    abstract class SmartPresenter extends BasePreaenter<SmartView, SmartModel> {

        public abstract void getZNSTReport(String reportId, String genre);
    }
}
