/*
 * Backs the wrong-question analysis screen with five flows: loading a ParseBean built from an
 * Intent, adding a question to favourites, removing it from favourites, submitting an error
 * report, and saving a record for a knowledge point and question. Each method asks the model for
 * an observable and translates the result into view callbacks. ErrorString is the main channel for
 * failure text, and it also carries the error-report success message. Every method except
 * ErrorRecovery checks connectivity before making its request.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import android.content.Intent;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.mvp.contract.ParseContranct;
import com.baijiayun.sihaigongkao.mvp.model.ParseModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.ErrorRecoveryBean;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.bean.UserSaveBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class ParsePresenter extends ParseContranct.ParsePresenter {
    /**
     * The constructor binds the view and creates a fresh ParseModel for all the request methods.
     */
    public ParsePresenter(ParseContranct.ParseView mView) {
        this.mView = mView;
        mModel = new ParseModel();
    }

    @Override
    public void getIntentData(Intent intent) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        // The Intent is passed straight to the model; this presenter never reads its extras
        // itself.
        addSubscribe(mModel.getIntentData(intent).subscribe(new Subscriber<ParseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("错题解析错误"+e.getLocalizedMessage());
                // The exception's message is forwarded as is, and Throwable.getMessage can return
                // null.
                mView.showErrorMsg(e.getMessage());
            }

            @Override
            public void onNext(ParseBean bean) {
                // Data emptiness is checked before the code, so a non-OK response with null or
                // empty data shows NoData rather than ErrorData. Only non-empty data with code
                // HTTP_OK reaches parseSuccess.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    mView.NoData();
                } else {
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        mView.parseSuccess(bean);
                    } else {
                        mView.ErrorData();
                    }
                }
            }
        }));
    }

    @Override
    public void UserCancelSaveTest(String ques_id, String ques_type) {
        // Cancelling validates no input; only connectivity is checked, and an offline device gets
        // the network-failure text through ErrorString.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.ErrorString(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        mView.ShowDiaload("取消收藏中...");
        addSubscribe(mModel.UserCancelSaveTest(ques_id, ques_type).subscribe(new Subscriber<UserSaveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.ErrorString(mApp.getmContext().getString(R.string.request_fail));
            }

            @Override
            public void onNext(UserSaveBean bean) {
                // A successful cancel calls ProblemSaveSuccess and then shows its confirmation
                // through UserSaveMsg, while failures use ErrorString.
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.ProblemSaveSuccess();
                    mView.UserSaveMsg("取消收藏成功！");
                } else {
                    mView.ErrorString(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void UserSaveTest(String ques_id, String ques_type) {
        // Validation runs before the connectivity check. Unlike ParseLnztPresenter, a ques_type of
        // "0" passes here and is sent to the model.
        if (ques_id == null || ques_id.equals("")) {
            mView.ErrorString("缺少试题Id");
            return;
        }
        if (ques_type == null || ques_type.equals("")) {
            mView.ErrorString("缺少试题类型");
            return;
        }

        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.ErrorString(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        mView.ShowDiaload("收藏中...");
        addSubscribe(mModel.UserSaveTest(ques_id, ques_type).subscribe(new Subscriber<UserSaveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.ErrorString(mApp.getmContext().getString(R.string.request_fail));
            }

            @Override
            public void onNext(UserSaveBean bean) {
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    // On success the dialog is dismissed before the favourite state and the
                    // confirmation are reported.
                    mView.DisMissDialog();
                    mView.ProblemSaveSuccess();
                    mView.UserSaveMsg("收藏成功！");
                } else {
                    mView.ErrorString(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void ErrorRecovery(String question_id, String wrong_type_value, String wrong_content, String mobile) {
        // Error reporting has no connectivity check; an offline submission ends in onError with
        // the generic failure text.
        mView.ShowDiaload("提交数据中...");
        addSubscribe(mModel.ErrorRecovery(question_id, wrong_type_value, wrong_content, mobile).subscribe(new Subscriber<ErrorRecoveryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.ErrorString(mApp.getmContext().getString(R.string.request_fail));
            }

            @Override
            public void onNext(ErrorRecoveryBean errorRecoveryBean) {
                if (errorRecoveryBean == null) {
                    mView.ErrorString(mApp.getmContext().getString(R.string.request_fail));
                } else {
                    if (errorRecoveryBean.getCode() == AppConfig.HTTP_OK) {
                        // The success text also goes through ErrorString, so every outcome of this
                        // flow reaches the view through one method.
                        mView.ErrorString("纠错成功！");
                    } else {
                        mView.ErrorString(errorRecoveryBean.getMsg());
                    }
                }
            }
        }));
    }

    @Override
    public void saveRecord(String knows_id, String ques_id) {
        // When offline, saveRecord calls NoNetWork rather than ErrorString, which matches
        // getIntentData.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        mView.ShowDiaload("提交数据中...");
        addSubscribe(mModel.saveRecord(knows_id, ques_id).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The raw exception message, which may be null, is passed to ErrorString.
                mView.ErrorString(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // A null response and a non-OK code both produce the fixed server-exception text,
                // and the server's own msg is not shown.
                if (baseBean != null && baseBean.getCode() == AppConfig.HTTP_OK) {
                    mView.saveRecordSuccess();
                } else {
                    mView.ErrorString("服务器异常，请稍后重试！");
                }
            }
        }));
    }
}
