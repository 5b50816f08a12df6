/*
 * Defines the roles for a personal centre screen. The Presenter loads a paged list by term id, a
 * paged favourites list by user id and user info by user id, and sends a like change. The View
 * receives bare lists and a user bean rather than response wrappers, and it has no error
 * callbacks. It also exposes toast and loading-dialog hooks for the presenter to drive.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.wb.WbUserInfoBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface WbCenterContract {
    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getTestData(String termId, int page);
        public abstract void getMyFavs(String user_id, int page);
        public abstract void wb_dolike(int type, String id, int isLike);
        public abstract void wb_mycenter(String user_id);
    }

    interface View extends MvpView {
        void showToast(String message);
        void showLoadingDialog(String message);
        void hideLoadingDialog();
        void getMyThread(List<TestDataBean.TestData> list) ;
        void getMyFavs(List<TestDataBean.TestData> list) ;
        void wb_mycenter(WbUserInfoBean userBean) ;
    }


    interface Model extends BaseModel {
        /**
         * Both View list callbacks take TestData lists, while the Model emits them inside either a
         * TestDataBean or a BaseCommonBean, so the wrapper is unpacked first.
         */
        Observable<TestDataBean> getTestData(String termId, int page);
        Observable<BaseCommonBean<List<TestDataBean.TestData>>> getMyFavs(String user_id, int page);
        Observable<BaseCommonBean> wb_dolike(int type, String id, int isLike);
        Observable<BaseCommonBean<WbUserInfoBean>> wb_mycenter(String user_id);
    }
}
