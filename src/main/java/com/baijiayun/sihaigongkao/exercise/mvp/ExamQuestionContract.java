/*
 * Ties one exam screen's view, model and presenter together. The model turns each request into an
 * rx Observable of a BaseCommonBean response, and the abstract presenter here declares the calls
 * that drive it. The view receives question lists, paper modules, a submit report, toasts, and
 * calls to show and hide a loading dialog. An int type picks which practice mode's endpoint the
 * model uses for loading, saving and submitting.
 */
package com.baijiayun.sihaigongkao.exercise.mvp;

import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesSubmitBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface ExamQuestionContract {
    interface Model extends BaseModel {
        /**
         * type picks the practice mode; params are handed to the model as given.
         */
        Observable<BaseCommonBean<List<ExamQuesBean>>> getExamData(int type, HashMap<String, Object> params);

        Observable<BaseCommonBean<List<ExamPapersBean>>> getExamPaperData(int type, HashMap<String, Object> params);

        /**
         * The save response carries no typed payload, only the BaseCommonBean wrapper.
         */
        Observable<BaseCommonBean> examSaveOnBack(int type, HashMap<String, Object> params);

        Observable<BaseCommonBean<ExamQuesSubmitBean>> examSubmit(int type, HashMap<String, Object> params);

        /**
         * collect true asks to collect, false asks to cancel; the same ids are sent either way.
         */
        Observable<BaseCommonBean> collectQuestion(String quesId, String quesType, boolean collect);

        /**
         * The four strings become the request fields; none of them is checked here.
         */
        Observable<BaseCommonBean> errorRecovery(String questionId, String wrongTypeValue, String wrongContent, String mobile);
    }

    interface View extends MvpView {
        void getExamData(List<ExamQuesBean> examQuesBeans);

        void getExamPaperData(List<ExamPapersBean> examPapersBeans);

        /**
         * finishActivity tells the view whether to close after the result; the presenter always
         * passes true.
         */
        void examSubmitResult(ExamQuesSubmitBean examQuesSubmitBean, boolean finishActivity);

        void showToast(String message);

        void showLoadingDialog(String message);

        void hideLoadingDialog();
    }

    /**
     * Typed over this View and Model through BasePreaenter; concrete subclasses supply the calls.
     */
    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getExamData(int type, HashMap<String, Object> params);

        public abstract void examSaveOnBack(int type, HashMap<String, Object> params);

        /**
         * Adds a showLoading flag that the Model's examSubmit lacks, so the flag concerns only the
         * presenter and the view.
         */
        public abstract void examSubmit(int type, HashMap<String, Object> params, boolean showLoading);

        public abstract void collectQuestion(String quesId, String quesType, boolean collect);

        public abstract void errorRecovery(String questionId, String wrongTypeValue, String wrongContent, String mobile);

    }
}
