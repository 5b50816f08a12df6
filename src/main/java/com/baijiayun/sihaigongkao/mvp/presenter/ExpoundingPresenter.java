/*
 * Drives the essay-style exam screens. Each public method checks connectivity through NetUtil,
 * shows or hides a loading dialog on mView, subscribes to the matching ExpoundingModel call and
 * turns the reply into one view callback such as getDataSuccess, NoData, NoNetWork or showToast.
 * Opening a paper takes two requests in sequence: shenQuestion_slzt_paper_desc fetches materials
 * and questions, then shenAuto_getPaperNote fetches the saved answers and merges them into the
 * questions before the view sees them. Save methods report to the view only when the caller asks,
 * and submit methods report a report id or a message. A reply counts as success only when its code
 * equals AppConfig.HTTP_OK.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.bean.ExpoundingAnswerBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingMaterialData;
import com.baijiayun.sihaigongkao.bean.ExpoundingQuesData;
import com.baijiayun.sihaigongkao.bean.ExpoundingReport;
import com.baijiayun.sihaigongkao.bean.ExpoundingShuaTiBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingContract;
import com.baijiayun.sihaigongkao.mvp.model.ExpoundingModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.UserAnswerData;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ExpoundingPresenter extends ExpoundingContract.ExpoundingPresenter {
    /**
     * Binds the view and creates this presenter's own ExpoundingModel. mView and mModel are the
     * fields every method below reads, so both are set before any request can be made.
     */
    public ExpoundingPresenter(ExpoundingContract.ExpoundingView mView) {
        this.mView = mView;
        mModel = new ExpoundingModel();
    }


    /**
     * Loads a paper's materials and questions. An OK reply with a non-null id does not go to the
     * view directly. It is forwarded to shenAuto_getPaperNote with type "1", which restores saved
     * answers first. A non-OK code, missing data or a missing id each end in NoData, while a
     * transport error only toasts its message.
     */
    @Override
    public void shenQuestion_slzt_paper_desc(String paperId) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.shenQuestion_slzt_paper_desc(paperId).subscribe(new Subscriber<ExpoundingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onNext(ExpoundingBean expoundingBean) {
                // The dialog is hidden here even on the chained path, and shenAuto_getPaperNote
                // shows it again for the second request.
                mView.hideLoadingDialog();
                if (expoundingBean != null && expoundingBean.getCode() == AppConfig.HTTP_OK) {
                    ExpoundingBean.DataBean dataBean = expoundingBean.getData();
                    if (dataBean != null) {
                        String id = dataBean.getId();
                        if (id != null) {
                            // The ArrayList copy constructor builds new lists that hold the same
                            // question objects. The answer merge in shenAuto_getPaperNote
                            // therefore writes into the objects taken from this reply.
                            ArrayList<ExpoundingMaterialData> material_data = new ArrayList<>(dataBean.getMaterial_data());
                            ArrayList<ExpoundingQuesData> ques_data = new ArrayList<>(dataBean.getQues_data());
                            shenAuto_getPaperNote(id, "1", material_data, ques_data);
                        }else {
                            mView.NoData();
                        }
                    }else {
                        mView.NoData();
                    }
                }else {
                    mView.NoData();
                }
            }
        }));

    }

    /**
     * Opens a mock exam and passes its data to the view. Unlike the other loaders, an OK code with
     * no data and a non-OK code also toast the server message. A null reply is handled like a lost
     * connection rather than as missing data.
     */
    @Override
    public void shenExem_enter(String exam_id) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.shenExem_enter(exam_id).subscribe(new Subscriber<ExpoundingExamBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onNext(ExpoundingExamBean expoundingExamBean) {
                mView.hideLoadingDialog();
                if (expoundingExamBean != null && expoundingExamBean.getCode() == AppConfig.HTTP_OK) {
                    ExpoundingExamBean.DataBean dataBean = expoundingExamBean.getData();
                    if (dataBean != null) {
                        mView.shenExem_enter(dataBean);
                    }else {
                        mView.NoData();
                        mView.showToast(expoundingExamBean.getMsg());
                    }
                }else {
                    if (expoundingExamBean == null) {
                        mView.NoNetWork();
                    }else {
                        mView.NoData();
                        mView.showToast(expoundingExamBean.getMsg());
                    }

                }
            }
        }));
    }

    /**
     * Fetches the questions of an existing report and hands them to the view unchanged. The third
     * argument is an empty string, where the paper path passes a duration. No saved answers are
     * merged on this path.
     */
    @Override
    public void shenAutoGetReportQues(String reportId) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.shenAutoGetReportQues(reportId).subscribe(new Subscriber<ExpoundingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onNext(ExpoundingBean expoundingBean) {
                mView.hideLoadingDialog();
                if (expoundingBean != null && expoundingBean.getCode() == AppConfig.HTTP_OK) {
                    ExpoundingBean.DataBean dataBean = expoundingBean.getData();
                    if (dataBean != null) {
                        ArrayList<ExpoundingMaterialData> material_data = new ArrayList<>(dataBean.getMaterial_data());
                        ArrayList<ExpoundingQuesData> ques_data = new ArrayList<>(dataBean.getQues_data());
                        mView.getDataSuccess(material_data, ques_data,"");
                    }else {
                        mView.NoData();
                    }
                }else {
                    mView.NoData();
                }
            }
        }));
    }

    /**
     * Restores saved answers onto questions that are already loaded. A transport error and a
     * non-OK code both still deliver the unmerged lists with duration "0", so the view gets the
     * paper instead of an error. There is no connectivity check here; shenQuestion_slzt_paper_desc
     * has already checked before the first request.
     */
    @Override
    public void shenAuto_getPaperNote(String paper_id, String type,
                                          final ArrayList<ExpoundingMaterialData> material_data,
                                          final ArrayList<ExpoundingQuesData> ques_data) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.shenAuto_getPaperNote(paper_id, type).subscribe(new Subscriber<ExpoundingAnswerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.getDataSuccess(material_data,ques_data,"0");
            }

            @Override
            public void onNext(ExpoundingAnswerBean expoundingAnswerBean) {
                mView.hideLoadingDialog();
                if (expoundingAnswerBean != null && expoundingAnswerBean.getCode() == AppConfig.HTTP_OK) {
                    ExpoundingAnswerBean.DataBean dataBean = expoundingAnswerBean.getData();
                    // For each question, the saved answers are scanned for the same ques_id and
                    // the first match's written answer is copied in. Questions with no match keep
                    // whatever user_answer they already had. Example: with questions q1 and q2 and
                    // a saved answer for q2 only, q1 stays as it was and q2 gets its answer. The
                    // cost is the number of questions times the number of answers.
                    for (ExpoundingQuesData data: ques_data){
                        for (ExpoundingAnswerBean.DataBean.AnswerBean bean: dataBean.getAnswer()){
                            if(TextUtils.equals(data.getQues_id(),bean.getQues_id())){
                                data.setUser_answer(bean.getWriteAnswer());
                                break;
                            }
                        }
                    }
                    // The duration stored with the note goes to the view together with the merged
                    // lists.
                    mView.getDataSuccess(material_data,ques_data,dataBean.getDuration());
                }else {
                    mView.getDataSuccess(material_data,ques_data,"0");
                }
            }
        }));
    }



    /**
     * Saves a paper's draft answers. When isShowLoadingDialog is false the save is silent:
     * offline, error and reply outcomes never reach the view. When it is true, the view gets
     * shenAutoSavePaperNote(false) offline or on error, and shenAutoSavePaperNote(true) only for a
     * non-null reply with an OK code.
     */
    @Override
    public void shenAutoSavePaperNote(String paper_id, String type, String duration,
                                      List<UserAnswerData> user_answer, final boolean isShowLoadingDialog) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (isShowLoadingDialog) {
                mView.shenAutoSavePaperNote(false);
            }
            return;
        }
        addSubscribe(mModel.shenAutoSavePaperNote(paper_id, type, duration, user_answer).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isShowLoadingDialog) {
                    mView.shenAutoSavePaperNote(false);
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (isShowLoadingDialog) {
                    if (baseBean != null  && baseBean.getCode() == AppConfig.HTTP_OK) {
                        mView.shenAutoSavePaperNote(true);
                    }else {
                        mView.shenAutoSavePaperNote(false);
                    }
                }
            }
        }));
    }

    /**
     * Submits a practice paper. An OK reply carrying a report id passes that id to the view's
     * shenAutoPaper. An OK reply without data or id only hides the dialog. When offline, the toast
     * is shown before any dialog appears, so there is nothing to hide.
     */
    @Override
    public void shenAutoPaper(String paper_id, String duration, List<UserAnswerData> datas) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showToast("网络连接异常,请检查网络后重试");
            return;
        }
        mView.showLoadingDialog("交卷中...");
        addSubscribe(mModel.shenAutoPaper(paper_id, duration, datas).subscribe(new Subscriber<ExpoundingReport>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e("error --" + e.getMessage());
                mView.hideLoadingDialog();
                mView.showToast(e.getMessage());
            }
            @Override
            public void onNext(ExpoundingReport objectCommonBean) {
                mView.hideLoadingDialog();
                if (objectCommonBean != null && objectCommonBean.getCode() == AppConfig.HTTP_OK) {
                    ExpoundingReport.DataBean dataBean = objectCommonBean.getData();
                    if (dataBean != null) {
                        if (dataBean.getReport_id()!=null){
                            mView.shenAutoPaper(dataBean.getReport_id());
                        }

                    }
                } else {
                    mView.showToast(objectCommonBean.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Saves mock-exam answers. Only calls with type "2" report their outcome through
     * shenExem_saveNote; any other type string saves silently. type must not be null, because
     * equals is called on it on every path, the offline one included.
     */
    @Override
    public void shenExem_saveNote(String exam_id, String duration, List<UserAnswerData> user_answer, final String type) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (type.equals("2")) {
                mView.shenExem_saveNote(false);
            }
            return;
        }
        addSubscribe(mModel.shenExem_saveNote(exam_id, duration, user_answer, type).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (type.equals("2")) {
                    mView.shenExem_saveNote(false);
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (type.equals("2")) {
                    if (baseBean != null && baseBean.getCode() == AppConfig.HTTP_OK) {
                        mView.shenExem_saveNote(true);
                    }else {
                        mView.shenExem_saveNote(false);
                    }
                }
            }
        }));
    }

    /**
     * Submits a mock exam. Online, the outcome reaches the view through shenExem_submit(boolean,
     * message): true with a fixed success text for an OK code, or false with the server message, a
     * fixed retry text for a null reply, or the error message. This method never shows a loading
     * dialog itself and hides one only on the offline path.
     */
    @Override
    public void shenExem_submit(final String exam_id,final String duration,final List<UserAnswerData> datas) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showToast("网络异常,请检查网络后手动交卷");
            mView.hideLoadingDialog();
            return;
        }

        //随机延迟后再提交
        Random random = new Random();
        // nextInt(25) yields 0 to 24, which is scaled by 100 below into a wait of 0 to 2400 ms.
        // For example, i = 7 delays the request by 700 ms before the model call is made.
        int i = random.nextInt(25);
        LogUtils.e("延迟时间 == " + i);
        // timer emits a single tick after the wait, and concatMap replaces that tick with the
        // submit request, so the request starts only after the delay. observeOn delivers the
        // result on the Android main thread, where the view callbacks run.
        addSubscribe(Observable.timer(i * 100,TimeUnit.MILLISECONDS)
                .concatMap(new Func1<Long, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(Long aLong) {
                        return mModel.shenExem_submit(exam_id, duration, datas);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e("交卷error -- " + e.getMessage());
                mView.shenExem_submit(false, e.getMessage());
            }
            @Override
            public void onNext(BaseBean objectCommonBean) {
                if (objectCommonBean != null) {
                    if (objectCommonBean.getCode() == AppConfig.HTTP_OK) {
                        mView.shenExem_submit(true, "交卷成功");
                    } else {
                        mView.shenExem_submit(false, objectCommonBean.getMsg());
                    }
                } else {
                    mView.shenExem_submit(false, "交卷失败,请稍后重试");
                }
            }
            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Reports a finished PDF download to the server without waiting on the result. There is no
     * connectivity check and no view callback, and a failure is only printed.
     */
    @Override
    public void downLoadPdfSuccess(String paper_id) {
        addSubscribe(mModel.downLoadPdfSuccess(paper_id).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseBean baseBean) {

            }
        }));
    }

    /**
     * Starts a knowledge-point drill, handing isQuestion and id to the model unchanged. The reply
     * goes straight to getDataSuccess with its own duration and no answer merge. A non-OK or empty
     * reply ends in NoData.
     */
    @Override
    public void shenKnowsShuaTi_begin(boolean isQuestion, String id) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.shenKnowsShuaTi_begin(isQuestion,id).subscribe(new Subscriber<BaseCommonBean<ExpoundingShuaTiBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onNext(BaseCommonBean<ExpoundingShuaTiBean> bean) {
                mView.hideLoadingDialog();
                if (bean != null && bean.getCode() == AppConfig.HTTP_OK) {
                    ExpoundingShuaTiBean dataBean = bean.getData();
                    if (dataBean != null) {
                        ArrayList<ExpoundingMaterialData> material_data = new ArrayList<>(dataBean.getMaterial_data());
                        ArrayList<ExpoundingQuesData> ques_data = new ArrayList<>(dataBean.getQues_data());
                        mView.getDataSuccess(material_data, ques_data,dataBean.getDuration());
                    }else {
                        mView.NoData();
                    }
                }else {
                    mView.NoData();
                }
            }
        }));
    }

    /**
     * Saves a drill's draft using the same isShowLoadingDialog rule as shenAutoSavePaperNote. The
     * outcome is reported through that same shenAutoSavePaperNote view callback, so the callback
     * alone does not tell a drill save from a paper save.
     */
    @Override
    public void shenKnowsShuaTi_save(boolean isQuestion,String id,List answer, int duration, boolean isShowLoadingDialog) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (isShowLoadingDialog) {
                mView.shenAutoSavePaperNote(false);
            }
            return;
        }
        // The model receives isQuestion and the raw answer list unchanged.
        addSubscribe(mModel.shenKnowsShuaTi_save(isQuestion,id,answer,duration).subscribe(new Subscriber<BaseCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isShowLoadingDialog) {
                    mView.shenAutoSavePaperNote(false);
                }
            }

            @Override
            public void onNext(BaseCommonBean baseBean) {
                if (isShowLoadingDialog) {
                    if (baseBean != null  && baseBean.getCode() == AppConfig.HTTP_OK) {
                        mView.shenAutoSavePaperNote(true);
                    }else {
                        mView.shenAutoSavePaperNote(false);
                    }
                }
            }
        }));

    }

    /**
     * Submits a drill. Reply handling matches shenAutoPaper, so a report id from a drill also
     * reaches the view through its shenAutoPaper callback.
     */
    @Override
    public void shenKnowsShuaTi_submit(boolean isQuestion,String id,List answer, int duration) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showToast("网络连接异常,请检查网络后重试");
            return;
        }
        mView.showLoadingDialog("交卷中...");
        addSubscribe(mModel.shenKnowsShuaTi_submit(isQuestion,id,answer,duration).subscribe(new Subscriber<ExpoundingReport>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e("error --" + e.getMessage());
                mView.hideLoadingDialog();
                mView.showToast(e.getMessage());
            }
            @Override
            public void onNext(ExpoundingReport objectCommonBean) {
                mView.hideLoadingDialog();
                if (objectCommonBean != null && objectCommonBean.getCode() == AppConfig.HTTP_OK) {
                    ExpoundingReport.DataBean dataBean = objectCommonBean.getData();
                    if (dataBean != null) {
                        if (dataBean.getReport_id()!=null){
                            mView.shenAutoPaper(dataBean.getReport_id());
                        }

                    }
                } else {
                    mView.showToast(objectCommonBean.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
