/*
 * MVP contract for the user's course play history. The model call takes no parameters; the view
 * gets the list plus toast, loading-dialog and refresh-stop callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface CoursePlayHistoryContranct {

    interface Model extends BaseModel{
        Observable<BaseCommonBean<List<CoursePlayHistoryParentBean>>> showPlayList();

    }

    interface View extends MvpView{
        /**
         * Receives the list unwrapped from the BaseCommonBean.
         */
        void showPlayList(List<CoursePlayHistoryParentBean> data);
        void showToast(String msg);
        void showLoadingDialog(String msg);
        void hideLoadingDialog();
        /**
         * Lets the presenter end a pull-to-refresh whatever the result.
         */
        void stopRefresh();

    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void showPlayList();

    }

}
