/*
 * Declares the contract for parsing Lnzt results. The model has four fetches by report_id and
 * paper_id, each emitting an LnztParseBean, plus error-recovery and save or unsave calls shaped
 * like those in ParseContranct. Two further model calls produce a List of ModuleParseBean. Among
 * the parse calls, the presenter exposes only getLnztParse, and the view's showSuccess takes the
 * resulting list.
 */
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
        Observable<LnztParseBean> getParseData(String report_id, String paper_id);
        Observable<LnztParseBean> getMKParseData(String report_id, String paper_id);
        Observable<LnztParseBean> getWorrParseData(String report_id, String paper_id); //错题解析

        Observable<LnztParseBean> getMKWorrParseData(String report_id, String paper_id);//模考错题

        Observable<ErrorRecoveryBean> ErrorRecovery(String question_id, String wrong_type_value, String wrong_content, String  mobile);
        Observable<UserSaveBean> UserSaveTest(String ques_id, String ques_type);
        Observable<UserSaveBean> UserCancelSaveTest(String ques_id, String ques_type);
        // 解析参数
        Observable<List<ModuleParseBean>> getLnztParseSyn(LnztParseBean lnztParseBean);
        //解析
        Observable<List<ModuleParseBean>> getLnztParse(String reportId,String jsonType,String paperId,String isMk);
    }
    abstract class ParseLnztPresenter extends BasePreaenter<ParseLnztView,ParseLnztModel> {
        public abstract void ErrorRecovery(String question_id,String wrong_type_value, String  wrong_content, String mobile);
        public abstract void UserCancelSaveTest(String ques_id, String  ques_type);
        public abstract void UserSaveTest(String  ques_id, String  ques_type);
        // 解析
        public abstract void getLnztParse(String reportId,String jsonType,String paperId,String isMk);
    }
}
