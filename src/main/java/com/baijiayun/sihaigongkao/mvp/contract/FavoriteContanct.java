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
         * The Model takes only the page and uiType, and the Presenter adds a refresh flag.
         */
        Observable<FavoriteBean> getFavorityeData(int currentPage, int uiType);

        /**
         * type and type1 are separate int arguments in this order; the result wraps a String,
         * which the View's importError takes directly.
         */
        Observable<BaseCommonBean<String>> importError(int type, int questionId, String questionMessage, int type1);


        Observable<BaseCommonBean<ExamErrorTimeBean>> getDataTime(int type, int page);
    }

    interface FavoriteView extends MvpView {
        void showLoadingDialog(String error);

        void hideLoadingDialog();

        void showToast(String error);

        /**
         * Gets a page number and a boolean along with the whole FavoriteBean.
         */
        void SuccessData(FavoriteBean data, int page, boolean b);


        void importError(String s);

        void StopResh();

        void getDataTime(List<ExamErrorTimeBean.Data> examErrorTimeBean);
    }

    abstract class FavoritePrensenter extends BasePreaenter<FavoriteContanct.FavoriteView, FavoriteContanct.FavoriteModel> {

        public abstract void getFavorityeData(int currentPage, int uiType, boolean refresh);

        public abstract void importError(int type, int questionId, String questionMessage, int type1);


        /**
         * The second argument is named questionId here, but it sits where the Model's getDataTime
         * takes page.
         */
        public abstract void getDataTime(int type, int questionId);
    }
}
