package com.baijiayun.sihaigongkao.mvp.contract;

import android.content.Intent;

import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.ErrorRecoveryBean;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.bean.UserSaveBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface ParseContranct {

    interface  ParseView extends MvpView{
        /**
         * Takes no argument, unlike the presenter's getIntentData, which takes the Intent.
         */
        void getIntentData();
        void parseSuccess(ParseBean data);
        void ErrorString(String err);
        void showErrorMsg(String error);
        void  showToast(String msg);
        void UserSaveMsg(String msg);
        void ProblemSaveSuccess();
        void ReadSuccess();
        void  ShowDiaload(String msg);
        void  DisMissDialog();
        void  hideLoadingDialog();
        /**
         * Pairs with saveRecord, the only call here that takes a chapterId.
         */
        void  saveRecordSuccess();
    }
    interface ParseModel extends BaseModel{
        /**
         * getParseData has no presenter counterpart in this contract.
         */
        Observable<ParseBean> getParseData(String recordId, String paperId, String subjectId, String moduleId, String chapterId, int type);
        /**
         * Produces the ParseBean from an Intent rather than from ids.
         */
        Observable<ParseBean> getIntentData(Intent intent);
        Observable<ErrorRecoveryBean> ErrorRecovery(String recordId, String paperId, String userAnser, String  used);
        Observable<UserSaveBean> UserSaveTest(String recordId, String paperId);
        Observable<UserSaveBean> UserCancelSaveTest(String recordId, String paperId);

        Observable<BaseBean> saveRecord(String recordId, String chapterId);
    }
    abstract class ParsePresenter extends BasePreaenter<ParseView,ParseModel> {
        public abstract  void getIntentData(Intent intent);
        /**
         * Parameters differ from the model's ErrorRecovery, which has userAnser third and used
         * fourth and no questionId; match each signature separately.
         */
        public abstract void ErrorRecovery(String recordId,String paperId, String  questionId, String userAnser);
        public abstract void UserCancelSaveTest(String recordId, String  paperId);
        public abstract void UserSaveTest(String  recordId, String  paperId);

        public abstract void saveRecord(String recordId, String chapterId);
    }

}
