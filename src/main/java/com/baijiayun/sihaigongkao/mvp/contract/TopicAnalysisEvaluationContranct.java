/*
 * Contract for a paged list on a question, plus comment likes and submission. The model loads an
 * AnalyticalEvaluationBean by ques_id, activeId and page, sets a like on a comment, and submits
 * content with a score. The presenter mirrors each as a void method with the same arguments. No
 * view callback takes the like's BaseBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.AnalyticalEvaluationBean;
import com.baijiayun.sihaigongkao.bean.CommentScoreBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface TopicAnalysisEvaluationContranct {


    interface TopicAnalysisEvaluationModel extends BaseModel {
        Observable<AnalyticalEvaluationBean> getAnalyticalEvaluationList(String ques_id, String activeId, int page);

        /**
         * The third argument is a boxed Boolean, so null is possible at the type level.
         */
        Observable<BaseBean> setUserCommentLike(String comId, String activeId, Boolean is_like);

        /**
         * score is a String, like the other three arguments.
         */
        Observable<BaseCommonBean<CommentScoreBean>> SubmitComments(String ques_id, String content, String activeId, String score);

    }

    interface TopicAnalysisEvaluationView extends MvpView {
        //显示错误信息
        void showErrorToast(String msg);

        //显示加载框
        void showLoadDiaLog();

        void hidLoadDiaLog();

        void SuccessData(AnalyticalEvaluationBean data);

        /**
         * Receives CommentScoreBean unwrapped from the model's BaseCommonBean.
         */
        void SuccessSubmit(CommentScoreBean data);
    }

    abstract class TopicAnalysisEvaluationPresenter extends BasePreaenter<TopicAnalysisEvaluationView, TopicAnalysisEvaluationModel> {

        public abstract void getAnalyticalEvaluationList(String ques_id, String activeId, int page);

        public abstract void setUserCommentLike(String comId, String activeId, Boolean is_like);

        public abstract void SubmitComments(String ques_id, String content, String activeId, String score);

    }
}
