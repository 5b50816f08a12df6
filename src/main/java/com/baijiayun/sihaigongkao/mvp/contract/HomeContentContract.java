/*
 * Declares one home tab's content keyed by navId. The Model loads the tab data, saves a year
 * setting and loads a practice menu, and the View receives the plain bean or list for each. The
 * year setting reaches the View only as a flag saying whether to fetch the data again.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.home.HomeQuesMenuBean;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface HomeContentContract {

    interface Model extends BaseModel {
        Observable<NewHomeBean> index_new(String navId);

        /**
         * mode is a plain int and timeQuantum a string, and the result is a raw BaseCommonBean
         * with no payload type.
         */
        Observable<BaseCommonBean> knowsYearSet(String navId, String timeQuantum, int mode);

        Observable<BaseCommonBean<List<HomeQuesMenuBean>>> brush_ques_menu(String navId);

    }

    interface View extends MvpView {
        void showLoadingDialog(String error);

        void hideLoadingDialog();

        void showToast(String error);

        void stopRefresh();

        void index_new(NewHomeBean data);

        void knowsYearSet(boolean shouldRegetData);

        /**
         * Gets the menu list already unwrapped from the BaseCommonBean the Model returns.
         */
        void brush_ques_menu(List<HomeQuesMenuBean> data);
    }

    abstract class Presenter extends BasePreaenter<HomeContentContract.View,HomeContentContract.Model> {

        public abstract void index_new(String navId);

        /**
         * Takes four arguments against the Model's three, because refresh exists only here.
         */
        public abstract void knowsYearSet(String navId, String timeQuantum, int mode, boolean refresh);

        public abstract void brush_ques_menu(String navId);
    }


}
