package com.baijiayun.sihaigongkao.mvp.contract;

import com.bralabex.wheateandtest.bean.ErrorRecoveryBean;
import com.bralabex.wheateandtest.bean.LnztParseBean;
import com.bralabex.wheateandtest.bean.ModuleParseBean;
import com.bralabex.wheateandtest.bean.UserSaveBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface ParseLnztContract  {

    interface  ParseLnztView extends MvpView{
        void getIntentData();
        void parseSuccess(LnztParseBean data);
        void ErrorString(String err);
        void showErrorMsg(String error);
        void  showToast(String msg);
        void UserSaveMsg(String msg);
        void ProblemSaveSuccess();
        void ReadSuccess();
        void  ShowDiaload(String msg);
        void  hideLoadingDialog();
        void showSuccess(List<ModuleParseBean> moduleParseBeanList);
    }
    interface ParseLnztModel extends BaseModel{
        /**
         * These four loaders all emit LnztParseBean and differ only in their two ids; order is not
         * shared, as subjectId is first in getMKParseData but second in the wrong-answer loaders.
         */
        Observable<LnztParseBean> getParseData(String recordId, String paperId);
        Observable<LnztParseBean> getMKParseData(String subjectId, String paperId);
        Observable<LnztParseBean> getWorrParseData(String Id, String subjectId); //错题解析

        Observable<LnztParseBean> getMKWorrParseData(String Id, String subjectId);//模考错题

        Observable<ErrorRecoveryBean> ErrorRecovery(String recordId, String paperId, String userAnser, String  used);
        Observable<UserSaveBean> UserSaveTest(String recordId, String paperId);
        Observable<UserSaveBean> UserCancelSaveTest(String recordId, String paperId);
        // 解析参数
        Observable<List<ModuleParseBean>> getLnztParseSyn(LnztParseBean lnztParseBean);
        //解析
        Observable<List<ModuleParseBean>> getLnztParse(String paperId,String userRecordId,String type,String isReport);
    }
    abstract class ParseLnztPresenter extends BasePreaenter<ParseLnztView,ParseLnztModel> {
        /**
         * As in ParseContranct, questionId here stands where the model takes used, and userAnser
         * moves from third to fourth.
         */
        public abstract void ErrorRecovery(String recordId,String paperId, String  questionId, String userAnser);
        public abstract void UserCancelSaveTest(String recordId, String  paperId);
        public abstract void UserSaveTest(String  recordId, String  paperId);
        // 解析
        public abstract void getLnztParse(String paperId,String userRecordId,String type,String isReport);
    }
}
