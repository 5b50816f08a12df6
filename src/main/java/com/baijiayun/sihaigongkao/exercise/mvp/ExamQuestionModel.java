/*
 * Maps each exam request to a network call. A practice-mode int picks one endpoint from an if-else
 * chain, HttpUtils turns the caller's params map into a request body, and the result is composed
 * with RxSchedulers.switchThread() before it is returned as an rx Observable. Question lists,
 * paper modules, saving and submitting each have their own chain. The collect and error-report
 * calls build their own params maps from their arguments.
 */
package com.baijiayun.sihaigongkao.exercise.mvp;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.exercise.ExamXCType;
import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesSubmitBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Stateless: the class has no fields, so one instance can serve any number of calls.
 */
public class ExamQuestionModel implements ExamQuestionContract.Model {
    @Override
    public Observable<BaseCommonBean<List<ExamQuesBean>>> getExamData(int type, HashMap<String, Object> params) {
        // exam_mode is read from params in its string form; a value that is not integer text makes
        // parseInt throw NumberFormatException before any request is built, and a missing key
        // leaves 0.
        Object mode = params.get("exam_mode");
        int exam_mode = 0;
        if (mode != null) {
            exam_mode = Integer.parseInt(mode.toString());
        }
        // Starts null and stays null when type matches none of the seven modes below, so callers
        // get null back rather than an error.
        Observable<BaseCommonBean<List<ExamQuesBean>>> baseBeanObservable = null;
        // Each branch sends the same params the same way and only the endpoint differs; the chain
        // is tested in order, so the first matching constant wins.
        if (type == ExamXCType.ZNST) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().znst_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.KDZL) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().knowsShuaTi_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.GPCT) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().gpct_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.CTST) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().ctst_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.MYFAV) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().fav_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.MYNOTE) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().note_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.SEARCH) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().search_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        }
        return baseBeanObservable;
    }

    @Override
    public Observable<BaseCommonBean<List<ExamPapersBean>>> getExamPaperData(int type, HashMap<String, Object> params) {
        Observable<BaseCommonBean<List<ExamPapersBean>>> baseBeanObservable = null;
        // Only LNZT and ZNZJ reach a paper endpoint; any other type, including the seven
        // question-list modes, returns null.
        if (type == ExamXCType.LNZT) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().paper_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.ZNZJ) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().znzj_begin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        }
        return baseBeanObservable;
    }

    @Override
    public Observable<BaseCommonBean> examSaveOnBack(int type, HashMap<String, Object> params) {
        // Six modes can save: ZNST, KDZL, GPCT, CTST, LNZT and ZNZJ. MYFAV, MYNOTE, SEARCH and any
        // other value return null.
        Observable<BaseCommonBean> baseBeanObservable = null;
        if (type == ExamXCType.ZNST) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().znst_save(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.KDZL) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().knowsShuaTi_save(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.GPCT) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().gpct_save(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.CTST) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().ctst_save(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.LNZT) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().paper_save(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.ZNZJ) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().znzj_save(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseCommonBean<ExamQuesSubmitBean>> examSubmit(int type, HashMap<String, Object> params) {

        // Submitting covers the same six modes as saving, each with its own endpoint, and the
        // typed payload carries the report id.
        Observable<BaseCommonBean<ExamQuesSubmitBean>> baseBeanObservable = null;
        if (type == ExamXCType.ZNST) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().znst_submit(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.KDZL) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().knowsShuaTi_submit(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.GPCT) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().gpct_submit(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.CTST) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().ctst_submit(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.LNZT) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().paper_submit(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        } else if (type == ExamXCType.ZNZJ) {
            baseBeanObservable = XmApiEngine.getInstance().getApiService().znzj_submit(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        }

        return baseBeanObservable;
    }

    @Override
    public Observable<BaseCommonBean> collectQuestion(String quesId, String quesType, boolean collect) {
        // A fresh map is built on each call, so nothing carries over from earlier requests; both
        // branches send the same two keys.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ques_id", quesId);
        params.put("ques_type", quesType);
        // For example, collect true sends ques_id and ques_type to collectQuestion, while false
        // sends the identical body to cancelCollectQuestion.
        if (collect) {
            return XmApiEngine.getInstance().getApiService().collectQuestion(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
        }
        return XmApiEngine.getInstance().getApiService().cancelCollectQuestion(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> errorRecovery(String questionId, String wrongTypeValue, String wrongContent, String mobile) {
        // Renames the camelCase arguments to the snake_case keys the endpoint receives; HashMap
        // accepts null values, so null arguments are put as they are.
        HashMap<String, Object> params = new HashMap<>();
        params.put("question_id", questionId);
        params.put("wrong_type_value", wrongTypeValue);
        params.put("wrong_content", wrongContent);
        params.put("mobile", mobile);
        return XmApiEngine.getInstance().getApiService().errorRecovery(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.switchThread());
    }
}
