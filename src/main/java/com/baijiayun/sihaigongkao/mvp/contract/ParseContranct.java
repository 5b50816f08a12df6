/*
 * Declares the contract for a parse screen. The model can build a ParseBean from an Android Intent
 * or fetch one by id, modeName, type, quesId, knowsId and typeNew. It also submits error recovery,
 * saves or unsaves a question and saves a record. The presenter exposes the Intent path but not
 * the six-argument getParseData. View callbacks report the parsed bean, errors, save messages,
 * dialogs and a saved record.
 */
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
        void  saveRecordSuccess();
    }
    interface ParseModel extends BaseModel{
        Observable<ParseBean> getParseData(String id, String modeName, String type, String quesId, String knowsId, int typeNew);
        /**
         * The view also declares a getIntentData that takes no arguments, separate from this
         * method and the presenter's, which both take an Intent.
         */
        Observable<ParseBean> getIntentData(Intent intent);
        Observable<ErrorRecoveryBean> ErrorRecovery(String question_id, String wrong_type_value, String wrong_content, String  mobile);
        /**
         * Saving and cancelling take the same two Strings and both emit UserSaveBean, while the
         * view's UserSaveMsg accepts only a String.
         */
        Observable<UserSaveBean> UserSaveTest(String ques_id, String ques_type);
        Observable<UserSaveBean> UserCancelSaveTest(String ques_id, String ques_type);

        Observable<BaseBean> saveRecord(String knows_id, String ques_id);
    }
    abstract class ParsePresenter extends BasePreaenter<ParseView,ParseModel> {
        public abstract  void getIntentData(Intent intent);
        public abstract void ErrorRecovery(String question_id,String wrong_type_value, String  wrong_content, String mobile);
        public abstract void UserCancelSaveTest(String ques_id, String  ques_type);
        public abstract void UserSaveTest(String  ques_id, String  ques_type);

        public abstract void saveRecord(String knows_id, String ques_id);
    }

}
