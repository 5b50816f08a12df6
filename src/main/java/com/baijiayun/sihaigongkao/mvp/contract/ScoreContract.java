/*
 * Contract for fetching a score task list. The model's scoreTaskList takes no arguments and emits
 * a BaseCommonBean wrapping ScoreTaskListBean. The view's method of the same name receives the
 * unwrapped ScoreTaskListBean. The presenter's scoreTaskList is void and also takes no arguments.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface ScoreContract {


    interface Model extends BaseModel {

        Observable<BaseCommonBean<ScoreTaskListBean>> scoreTaskList();


    }

    interface View extends BaseView {
        //显示错误信息
        void showToast(String msg);

        //显示加载框
        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void scoreTaskList(ScoreTaskListBean userView);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void scoreTaskList();

    }
}
