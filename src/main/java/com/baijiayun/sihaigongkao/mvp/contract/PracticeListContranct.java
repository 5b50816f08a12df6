/*
 * Contract for loading a paged exercise list. The presenter's getExerciseList takes the same type,
 * subject id and page as the model. The model's Observable emits a PracticeListBean, which the
 * view receives through PracticeListSuccessData.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.PracticeListBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface PracticeListContranct {


    interface PracticeListModel extends BaseModel {
        Observable<PracticeListBean> getExerciseList(int type, String subjectId, int page);

    }

    interface PracticeListView extends MvpView {
        //显示错误信息
        void ErrorString(String msg);


        void PracticeListSuccessData(PracticeListBean data);

        /**
         * Boxed Boolean, so the type lets a caller pass null.
         */
        void finshRefresh(Boolean data);

    }

    abstract class PracticeListPresenter extends BasePreaenter<PracticeListView, PracticeListModel> {

        public abstract void getExerciseList(int type, String subjectId, int page);
    }
}
