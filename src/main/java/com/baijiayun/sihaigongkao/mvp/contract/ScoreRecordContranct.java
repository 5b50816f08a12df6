/*
 * Contract for paged score history filtered by type. The model emits a BaseCommonBean around a
 * list of ScoreHistoryBean. The presenter's scoreHistory takes the same type and page as the model
 * and returns void.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ScoreHistoryBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface ScoreRecordContranct {


    interface Model extends BaseModel {

        /**
         * Unlike payHistory, both type and page are passed; the view gets the unwrapped list
         * through scoreHistory.
         */
        Observable<BaseCommonBean<List<ScoreHistoryBean>>> scoreHistory(int type, int page);

    }

    interface View extends BaseView {
        //显示错误信息
        void showToast(String msg);

        //显示加载框
        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void scoreHistory(List<ScoreHistoryBean> data);


        /**
         * Has no model counterpart; this one call covers the refresh/load-more stop, where
         * ScorePayHistoryContract uses stopRefresh.
         */
        void stopRefreshLoadMore();

    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void scoreHistory(int type, int page);

    }
}
