/*
 * Declares a quick-start practice flow: the Model fetches FastBeginBean items for a paper id and
 * submits answers packed in a HashMap, and both results come back wrapped in BaseCommonBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.FastBeginBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesSubmitBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface KnowsScanContract {

    interface Model extends BaseModel {

        Observable<BaseCommonBean<List<FastBeginBean>>> fastBegin(String paperId);

        /**
         * The map's keys and values are untyped, so this contract fixes no field names for the
         * submitted answers.
         */
        Observable<BaseCommonBean<ExamQuesSubmitBean>> submit(HashMap<String,Object> hashMap);

    }

    interface View extends MvpView{
        void showLoadingDialog(String error);

        void hideLoadingDialog();

        void showToast(String error);

        void fastBegin(List<FastBeginBean> data);

        /**
         * Receives a String, although the Model's submit yields an ExamQuesSubmitBean.
         */
        void submitResult(String data);
    }

    abstract class Presenter extends BasePreaenter<KnowsScanContract.View,KnowsScanContract.Model> {

        public abstract void fastBegin(String paperId);

        public abstract void submit(HashMap<String,Object> hashMap);
    }


}
