/*
 * Declares the contract for a screen fed by four model requests, each returning an Observable:
 * multi-type data, the course list for a date, a MerryGetUserBean, and a score task list wrapped
 * in BaseCommonBean. The View has one callback per request, where MultiBean arrives as its nested
 * DataBean and ScoreTaskListBean arrives unwrapped, plus error and dialog callbacks. The Presenter
 * declares the same four requests.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface MyContract {
    //加载网络数据
    interface MyModel extends BaseModel {
        /**
         *  加载多类型 接口网络数据
         * @return
         */
        Observable<MultiBean> getMultiData();
        Observable<UserCourseEntity> getNowCourseListData(String date);

        Observable<MerryGetUserBean> getMerryUserInfo();
        //积分做任务
        Observable<BaseCommonBean<ScoreTaskListBean>> scoreTaskList();
    }
    //view 视图
    interface  MyView extends BaseView{
        void  getMerryInfo(MerryGetUserBean info);
        void showErrorMsg(String msg);
        void showLoadDialog(String msg);
        void hindDialog();
        void showMultiData(MultiBean.DataBean data);
        void  getNowCourseListDataSuccess(UserCourseEntity entity);
        void  scoreTaskList(ScoreTaskListBean scoreTaskListBean);
    }
    //逻辑
    abstract class MyPresenter extends BasePreaenter<MyView, MyModel> {
        /**
         * isRefersh has no model counterpart, because the model's getMultiData takes no arguments.
         */
        public abstract void  getMultiData(boolean isRefersh);

        public abstract  void getNowCourseListData(String date);

        public abstract void getMerryUserInfo();

        //积分做任务
        public abstract void scoreTaskList();
    }



}
