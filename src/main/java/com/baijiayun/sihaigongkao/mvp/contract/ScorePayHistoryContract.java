/*
 * Contract for paged payment history. The model's payHistory takes a page number and emits a
 * BaseCommonBean wrapping a list of ScorePayHistoryBean. The view's payHistory receives that list
 * unwrapped. The presenter's void payHistory takes the same page.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ScorePayHistoryBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface ScorePayHistoryContract {


    interface Model extends BaseModel {

        Observable<BaseCommonBean<List<ScorePayHistoryBean>>> payHistory(int page);

    }

    interface View extends BaseView {
        //显示错误信息
        void showToast(String msg);

        //显示加载框
        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void payHistory(List<ScorePayHistoryBean> data);

        /**
         * Has no model counterpart.
         */
        void stopRefresh();

    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void payHistory(int page);

    }
}
