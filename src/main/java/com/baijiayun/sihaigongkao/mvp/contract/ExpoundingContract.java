/*
 * Declares the answering flow for expounding papers, knowledge practice and exams. The Model
 * methods fetch question sets, save progress, submit answers and fetch notes, each returning an rx
 * Observable of its own bean type. The Presenter methods mirror them and sometimes add an isExit
 * flag or the View's current lists. The View gets parsed material and question lists through
 * getDataSuccess, and a boolean, an id or an exam DataBean for save, submit and enter. Answers
 * travel as List<UserAnswerData> for paper and exam calls and as a raw List for the ShuaTi calls.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ExpoundingAnswerBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingMaterialData;
import com.baijiayun.sihaigongkao.bean.ExpoundingQuesData;
import com.baijiayun.sihaigongkao.bean.ExpoundingReport;
import com.baijiayun.sihaigongkao.bean.ExpoundingShuaTiBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.UserAnswerData;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface ExpoundingContract {
    interface ExpoundingModel extends BaseModel {
        Observable<ExpoundingBean> shenQuestion_slzt_paper_desc(String paperId);

        Observable<ExpoundingBean> shenAutoGetReportQues(String reportId);

        Observable<BaseBean> downLoadPdfSuccess(String paper_id);


        /**
         * Takes duration as an int, whereas shenAutoSavePaperNote and shenExem_saveNote take it as
         * a String.
         */
        Observable<BaseCommonBean> shenKnowsShuaTi_save(boolean isQuestion, String id, List answerList, int duration);

        /**
         * Save and submit share isQuestion and id, but submit yields an ExpoundingReport while
         * save yields a bare BaseCommonBean.
         */
        Observable<ExpoundingReport> shenKnowsShuaTi_submit(boolean isQuestion, String id, List answerList, int duration);

        Observable<ExpoundingAnswerBean> shenAuto_getPaperNote(String paper_id, String type);

        /**
         * The View's shenAutoPaper takes only a single reportId string.
         */
        Observable<ExpoundingReport> shenAutoPaper(String paper_id, String duration, List<UserAnswerData> answerList);

        Observable<BaseBean> shenAutoSavePaperNote(String paper_id, String type, String duration, List<UserAnswerData> answerList);

        /**
         * Begin and reportQues return the same wrapped ExpoundingShuaTiBean, so a fresh start and
         * a report review share one result type.
         */
        Observable<BaseCommonBean<ExpoundingShuaTiBean>> shenKnowsShuaTi_begin(boolean isQuestion, String id);

        Observable<BaseCommonBean<ExpoundingShuaTiBean>> shenKnowsShuaTi_reportQues(String reportId);


        Observable<BaseBean> shenExem_saveNote(String exam_id, String duration, List<UserAnswerData> answerList, String type);

        /**
         * Unlike shenAutoPaper and shenKnowsShuaTi_submit, exam submit returns a bare BaseBean
         * rather than an ExpoundingReport.
         */
        Observable<BaseBean> shenExem_submit(String exam_id, String duration, List<UserAnswerData> answerList);

        Observable<ExpoundingExamBean> shenExem_enter(String exam_id);
    }

    interface ExpoundingView extends MvpView {
        void showLoadingDialog(String error);

        void hideLoadingDialog();

        void showToast(String error);

        /**
         * The one data callback for question sets, with description passed as its own string
         * beside the material and question lists.
         */
        void getDataSuccess(ArrayList<ExpoundingMaterialData> expoundingMaterialData, ArrayList<ExpoundingQuesData> expoundingQuesData, String description);

        void shenAutoPaper(String reportId);

        /**
         * Gets only a success flag and no saved content.
         */
        void shenAutoSavePaperNote(boolean isSuccess);

        void shenExem_enter(ExpoundingExamBean.DataBean data);

        void shenExem_saveNote(boolean isRefreshData);

        /**
         * Reports a refresh flag together with a message string.
         */
        void shenExem_submit(boolean isRefreshData, String msg);
    }

    abstract class ExpoundingPresenter extends BasePreaenter<ExpoundingContract.ExpoundingView, ExpoundingContract.ExpoundingModel> {
        public abstract void shenQuestion_slzt_paper_desc(String paperId);

        public abstract void shenAutoGetReportQues(String reportId);

        public abstract void downLoadPdfSuccess(String paper_id);

        /**
         * isExit has no counterpart in the Model signature, so the Model never receives it;
         * shenAutoSavePaperNote carries the same flag.
         */
        public abstract void shenKnowsShuaTi_save(boolean isQuestion, String id, List answerList, int duration, boolean isExit);

        public abstract void shenKnowsShuaTi_submit(boolean isQuestion, String id,List answerList, int duration);

        public abstract void shenAutoSavePaperNote(String paper_id, String type, String duration, List<UserAnswerData> answerList, boolean isExit);

        public abstract void shenAutoPaper(String paper_id, String duration, List<UserAnswerData> answerList);

        /**
         * Takes the View's material and question lists, while the Model's shenAuto_getPaperNote
         * takes only paper_id and type.
         */
        public abstract void shenAuto_getPaperNote(String paper_id, String type, ArrayList<ExpoundingMaterialData> mMaterialData, ArrayList<ExpoundingQuesData> mQuesData);

        public abstract void shenKnowsShuaTi_begin(boolean isQuestion, String id);

        /**
         * Has no isExit flag, unlike the other two save methods.
         */
        public abstract void shenExem_saveNote(String exam_id, String duration, List<UserAnswerData> answerList, String type);

        public abstract void shenExem_submit(String exam_id, String duration, List<UserAnswerData> answerList);

        /**
         * Takes exam_id, and the View receives the inner DataBean of the ExpoundingExamBean
         * that the Model returns.
         */
        public abstract void shenExem_enter(String exam_id);
    }
}
