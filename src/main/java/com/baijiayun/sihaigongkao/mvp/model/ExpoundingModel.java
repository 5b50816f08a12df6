/*
 * Sends the requests of the answering flow for papers, timed exams and knowledge-point drills.
 * Each method puts its arguments into a fresh HashMap, converts it with getRequestJsonMap(map,
 * true) and returns the service Observable with switchThread composed. Each flow has a fetch, a
 * save and a submit call: shenAuto_getPaperNote, shenAutoSavePaperNote and shenAutoPaper for
 * papers; shenExem_enter, shenExem_saveNote and shenExem_submit for exams; shenKnowsShuaTi_begin,
 * _save and _submit for drills. The class keeps no state, so the caller decides the order of these
 * calls. Only downLoadPdfSuccess uses ApiEngine; every other method uses XmApiEngine.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ExpoundingAnswerBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingReport;
import com.baijiayun.sihaigongkao.bean.ExpoundingShuaTiBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingContract;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.UserAnswerData;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ExpoundingModel implements ExpoundingContract.ExpoundingModel{
    /**
     * Fetches a paper's description by paper_id. The same ExpoundingBean type comes back from
     * shenAutoGetReportQues, which looks the questions up by report_id instead.
     */
    @Override
    public Observable<ExpoundingBean> shenQuestion_slzt_paper_desc(String paper_id) {
        Map<String,Object> map=new HashMap<>();
        map.put("paper_id",paper_id);
        return XmApiEngine.getInstance().getApiService().shenquestion_slzt_paper_desc(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ExpoundingExamBean> shenExem_enter(String exam_id) {
        Map<String,Object> map=new HashMap<>();
        // exam_id is sent under "exem_id", the same key shenExem_saveNote and shenExem_submit use,
        // so all three calls carry the id under one key.
        map.put("exem_id",exam_id);
        return XmApiEngine.getInstance().getApiService().shenExem_enter(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ExpoundingBean> shenAutoGetReportQues(String reportId) {
        Map<String,Object> map=new HashMap<>();
        map.put("report_id",reportId);
        return XmApiEngine.getInstance().getApiService().ShenAuto_getReportQues(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ExpoundingAnswerBean> shenAuto_getPaperNote(String paper_id, String type) {
        Map<String,Object> map=new HashMap<>();
        // The paper id is sent under "param_id" and type under "type".
        // shenAutoSavePaperNote below uses the same pair of keys.
        map.put("param_id",paper_id);
        map.put("type",type);
        return XmApiEngine.getInstance().getApiService().shenAuto_getPaperNote(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Saves in-progress answers for a paper. The answer list goes into the map as the List itself,
     * not converted here, and duration stays the String it was given.
     */
    @Override
    public Observable<BaseBean> shenAutoSavePaperNote(String paper_id, String type,String duration, List<UserAnswerData> answer) {
        Map<String,Object> map=new HashMap<>();
        map.put("param_id",paper_id);
        map.put("type",type);
        map.put("duration",duration);
        map.put("answer",answer);
        return XmApiEngine.getInstance().getApiService().shenAutoSavePaperNote(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Submits a paper and returns an ExpoundingReport. Unlike the note calls, it sends the id as
     * "paper_id" and sends no type.
     */
    @Override
    public Observable<ExpoundingReport> shenAutoPaper(String paper_id, String duration, List<UserAnswerData> answerData) {
        Map<String,Object> map=new HashMap<>();
        map.put("paper_id",paper_id);
        map.put("duration",duration);
        map.put("answer",answerData);
        return  XmApiEngine.getInstance().getApiService().shenAutoPaper(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> shenExem_saveNote(String exem_id, String duration, List<UserAnswerData> answerData,String type) {
        Map<String,Object> map=new HashMap<>();
        map.put("exem_id",exem_id);
        map.put("duration",duration);
        // As with the paper notes, type is sent under "type". Exam notes are keyed by
        // "exem_id" instead of "param_id".
        map.put("type",type);
        map.put("answer",answerData);
        return XmApiEngine.getInstance().getApiService().shenExem_savenote(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Submits an exam. The dura argument goes under "duration", and no type key is sent, unlike in
     * shenExem_saveNote.
     */
    @Override
    public Observable<BaseBean> shenExem_submit(String exam_id, String dura, List<UserAnswerData> answerData) {
        Map<String,Object> map=new HashMap<>();
        map.put("exem_id",exam_id);
        map.put("duration",dura);
        map.put("answer",answerData);
        return XmApiEngine.getInstance().getApiService().shenExem_submit(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Reports a finished PDF download to ApiEngine's sucessMKDownload, the same endpoint
     * ExamRecordExpoundingModel.getMKDownloadList uses, but the body here is built from a map
     * rather than a Data object.
     */
    @Override
    public Observable<BaseBean> downLoadPdfSuccess(String paper_id) {
        Map<String,Object> map=new HashMap<>();
        map.put("paper_id",paper_id);
        map.put("uid", mApp.getIntances().getUid());
        return ApiEngine.getInstance().getApiService().sucessMKDownload(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }


    @Override
    public Observable<BaseCommonBean<ExpoundingShuaTiBean>> shenKnowsShuaTi_begin(boolean isQuestion,String id) {
        Map<String,Object> map=new HashMap<>();
        // The boolean picks exactly one id key: true sends id as "ques_id", false sends it as
        // "knows_id", and the other key is never present. For example, begin(false, "42") sends
        // only knows_id=42.
        if (isQuestion){
            map.put("ques_id",id);
        }else {
            map.put("knows_id",id);
        }
        return XmApiEngine.getInstance().getApiService().shenKnowsShuaTi_begin(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Saves drill progress and picks the id key the same way as shenKnowsShuaTi_begin. Answers go
     * under "answer_data" and elapsed time under "report_time_long" as an int, unlike the paper
     * and exam calls, which use "answer" and a String "duration".
     */
    @Override
    public Observable<BaseCommonBean> shenKnowsShuaTi_save(boolean isQuestion,String id, List answerData, int time) {
        Map<String,Object> map=new HashMap<>();
        if (isQuestion){
            map.put("ques_id",id);
        }else {
            map.put("knows_id",id);
        }
        map.put("answer_data",answerData);
        map.put("report_time_long",time);
        return XmApiEngine.getInstance().getApiService().shenKnowsShuaTi_save(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Builds the same map as shenKnowsShuaTi_save but posts it to the submit endpoint and returns
     * an ExpoundingReport. Passing the same isQuestion flag as at begin keeps the id under the
     * same key.
     */
    @Override
    public Observable<ExpoundingReport> shenKnowsShuaTi_submit(boolean isQuestion,String id, List answerData, int time) {
        Map<String,Object> map=new HashMap<>();
        if (isQuestion){
            map.put("ques_id",id);
        }else {
            map.put("knows_id",id);
        }
        map.put("answer_data",answerData);
        map.put("report_time_long",time);
        return  XmApiEngine.getInstance().getApiService().shenKnowsShuaTi_submit(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Reloads a drill's questions by report_id and returns the same wrapped ExpoundingShuaTiBean
     * shape that shenKnowsShuaTi_begin returns.
     */
    @Override
    public Observable<BaseCommonBean<ExpoundingShuaTiBean>> shenKnowsShuaTi_reportQues(String reportId) {
        Map<String,Object> map=new HashMap<>();
        map.put("report_id",reportId);
        return XmApiEngine.getInstance().getApiService().shenKnowsShuaTi_reportQues(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }
}
