/*
 * Declares an exam list and sign-up flow: the Model fetches a list by type and signs up by exam
 * id. The View receives the nested ListsBean list with a paperId, or a reload flag and a message
 * after signing.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ExpoundingExamListBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface ExpoundingExamContract {

    interface ExamModel extends BaseModel {
        Observable<ExpoundingExamListBean> getLists(String type);

        Observable<BaseBean> sign(String exam_id);
    }

    interface ExamView extends MvpView{
        void showLoadingDialog(String error);

        void hideLoadingDialog();

        void showToast(String error);

        /**
         * paperId arrives beside the list, although the Model's getLists takes only a type.
         */
        void getLists(List<ExpoundingExamListBean.DataBean.ListsBean> lists, String paperId);

        void sign(boolean isReloadData, String msg);
    }

    abstract class ExamPresenter extends BasePreaenter<ExpoundingExamContract.ExamView, ExpoundingExamContract.ExamModel> {
        public abstract void getLists(String type);

        public abstract void sign(String exam_id);
    }

}
