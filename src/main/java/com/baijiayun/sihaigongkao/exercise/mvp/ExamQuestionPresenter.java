/*
 * Loads exam questions or papers, submits answers, saves progress on leaving, marks questions as
 * favourites and sends error reports, passing each result from ExamQuestionModel to the view.
 * getExamData picks which model call to make from the type code. Most requests follow the same
 * pattern: show a loading dialog, subscribe through addSubscribe, then hide the dialog in onNext
 * or onError. Success means code equals AppConfig.HTTP_OK, and for data calls a non-null payload
 * as well; otherwise the server's message is shown as a toast.
 */
package com.baijiayun.sihaigongkao.exercise.mvp;

import com.baijiayun.sihaigongkao.exercise.ExamXCType;
import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesSubmitBean;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class ExamQuestionPresenter extends ExamQuestionContract.Presenter {

    /**
     * Stores the view and creates a fresh model; the mView and mModel fields are inherited from
     * ExamQuestionContract.Presenter, and every request method below depends on them.
     */
    public ExamQuestionPresenter(ExamQuestionContract.View mView) {
        this.mView = mView;
        this.mModel = new ExamQuestionModel();
    }

    @Override
    public void getExamData(int type, HashMap<String, Object> params) {
        // The seven listed types go to examData, which returns question lists, and LNZT and ZNZJ
        // go to examPaperData, which returns paper lists. Any other type value is silently
        // ignored: no dialog appears and no view callback fires.
        if (type == ExamXCType.ZNST || type == ExamXCType.KDZL ||
                type == ExamXCType.GPCT || type == ExamXCType.CTST ||
                type == ExamXCType.MYNOTE || type == ExamXCType.MYFAV ||
                type == ExamXCType.SEARCH) {
            examData(type, params);
        } else if (type == ExamXCType.LNZT || type == ExamXCType.ZNZJ) {
            examPaperData(type, params);
        }
    }

    private void examData(int question_type, HashMap<String, Object> map) {
        // The dialog is shown before subscribing, and both onError and onNext hide it, so a
        // request that neither emits nor fails would leave it showing.
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel
                .getExamData(question_type, map)
                .subscribe(new Subscriber<BaseCommonBean<List<ExamQuesBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        mView.showToast("服务器繁忙,请稍后重试！");
                    }

                    @Override
                    public void onNext(BaseCommonBean<List<ExamQuesBean>> courseListBeanBaseCommonBean) {
                        mView.hideLoadingDialog();
                        // Both checks must pass; an HTTP_OK response with null data falls into the
                        // else branch and toasts the server message instead of reaching the view.
                        if (courseListBeanBaseCommonBean.getCode() == AppConfig.HTTP_OK && courseListBeanBaseCommonBean.getData() != null) {
                            mView.getExamData(courseListBeanBaseCommonBean.getData());
                        } else {
                            mView.showToast(courseListBeanBaseCommonBean.getMsg());
                        }

                    }
                }));
    }

    /**
     * Same flow as examData, but it calls getExamPaperData and delivers ExamPapersBean lists to
     * the view's getExamPaperData.
     */
    private void examPaperData(int question_type, HashMap<String, Object> map) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel
                .getExamPaperData(question_type, map)
                .subscribe(new Subscriber<BaseCommonBean<List<ExamPapersBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        mView.showToast("服务器繁忙,请稍后重试！");
                    }

                    @Override
                    public void onNext(BaseCommonBean<List<ExamPapersBean>> courseListBeanBaseCommonBean) {
                        mView.hideLoadingDialog();
                        if (courseListBeanBaseCommonBean.getCode() == AppConfig.HTTP_OK && courseListBeanBaseCommonBean.getData() != null) {
                            mView.getExamPaperData(courseListBeanBaseCommonBean.getData());
                        } else {
                            mView.showToast(courseListBeanBaseCommonBean.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void examSaveOnBack(int type, HashMap<String, Object> params) {
        // No dialog and no view callbacks: the response code is only logged and errors are only
        // printed. Unlike the other requests, this subscription is not passed to addSubscribe.
        mModel
                .examSaveOnBack(type, params)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseCommonBean courseListBeanBaseCommonBean) {
                        LogUtils.i("SaveOnBack = " + courseListBeanBaseCommonBean.getCode());
                    }
                });
    }

    @Override
    public void examSubmit(int type, HashMap<String, Object> params, boolean showLoading) {
        // The same showLoading flag controls both showing and hiding, so with false the dialog is
        // never touched, while errors and server messages still appear as toasts.
        if (showLoading) {
            mView.showLoadingDialog("交卷中...");
        }
        addSubscribe(mModel
                .examSubmit(type, params)
                .subscribe(new Subscriber<BaseCommonBean<ExamQuesSubmitBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            mView.hideLoadingDialog();
                        }
                        e.printStackTrace();
                        mView.showToast("服务器繁忙,请稍后重试");
                    }

                    @Override
                    public void onNext(BaseCommonBean<ExamQuesSubmitBean> courseListBeanBaseCommonBean) {
                        if (showLoading) {
                            mView.hideLoadingDialog();
                        }
                        if (courseListBeanBaseCommonBean.getCode() == AppConfig.HTTP_OK && courseListBeanBaseCommonBean.getData() != null) {
                            // Only a successful response with data reaches examSubmitResult,
                            // always with true as the second argument.
                            mView.examSubmitResult(courseListBeanBaseCommonBean.getData(),true);
                        } else {
                            mView.showToast(courseListBeanBaseCommonBean.getMsg());
                        }

                    }
                }));
    }

    @Override
    public void collectQuestion(String quesId, String quesType, boolean collect) {
        // No loading dialog is shown and onNext is empty, so a successful toggle produces no
        // feedback; only a failure shows a toast.
        addSubscribe(mModel
                .collectQuestion(quesId, quesType, collect)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showToast("服务器繁忙,请稍后重试！");
                    }

                    @Override
                    public void onNext(BaseCommonBean t) {
                    }
                }));
    }

    @Override
    public void errorRecovery(String questionId, String wrongTypeValue, String wrongContent, String mobile) {
        mView.showLoadingDialog("提交中...");
        addSubscribe(mModel
                .errorRecovery(questionId, wrongTypeValue, wrongContent, mobile)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        if (mView != null) {
                            mView.showToast("服务器繁忙,请稍后重试！");
                        }
                    }

                    @Override
                    public void onNext(BaseCommonBean t) {
                        mView.hideLoadingDialog();
                        // Only the response code is checked here, not data, because the report
                        // returns no payload: success shows a fixed confirmation, anything else
                        // shows the server message.
                        if (t.getCode() == AppConfig.HTTP_OK) {
                            mView.showToast("纠错成功！");
                        } else {
                            mView.showToast(t.getMsg());
                        }
                    }
                }));
    }
}
