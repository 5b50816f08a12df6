package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ExamErrorTimeBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.FavoriteBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface FavoriteContanct {
    interface FavoriteModel extends BaseModel {
        /**
         * The Model takes only type and flexboxType, and the Presenter adds a refresh flag.
         */
        Observable<FavoriteBean> getFavorityeData(int type, int flexboxType);

        /**
         * The result wraps a String, which the View's importError takes directly.
         */
        Observable<BaseCommonBean<String>> importError(int type, int flexboxType, String knowsIds, int questionNum);


        Observable<BaseCommonBean<ExamErrorTimeBean>> getDataTime(int page, int type);
    }

    interface FavoriteView extends MvpView {
        void showLoadingDialog(String error);

        void hideLoadingDialog();

        void showToast(String error);

        /**
         * Gets flexboxType and the refresh flag along with the whole FavoriteBean.
         */
        void SuccessData(FavoriteBean data, int flexboxType, boolean isRefresh);


        void importError(String s);

        void StopResh();

        void getDataTime(List<ExamErrorTimeBean.Data> examErrorTimeBean);
    }

    abstract class FavoritePrensenter extends BasePreaenter<FavoriteContanct.FavoriteView, FavoriteContanct.FavoriteModel> {

        public abstract void getFavorityeData(int type, int flexboxType, boolean isRefresh);

        public abstract void importError(int type, int flexboxType, String knowsIds, int questionNum);


        public abstract void getDataTime(int page, int type);
    }
}
