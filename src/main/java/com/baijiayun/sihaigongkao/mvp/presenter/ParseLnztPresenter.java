/*
 * Backs a question-analysis screen with four request flows: fetching the parse modules for a
 * report, adding a question to favourites, removing it from favourites, and submitting an error
 * report for a question. Each flow calls the model for an observable and maps the outcome onto
 * view callbacks. UserSaveMsg carries most of the user-facing text, including validation failures,
 * network failures and success messages. ProblemSaveSuccess fires on a successful save and on a
 * successful cancel, so the view can refresh its favourite state in one place. The app context
 * used here comes from mApp.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.mvp.contract.ParseLnztContract;
import com.baijiayun.sihaigongkao.mvp.model.ParseLnztModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.ErrorRecoveryBean;
import com.bralabex.wheateandtest.bean.ModuleParseBean;
import com.bralabex.wheateandtest.bean.UserSaveBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class ParseLnztPresenter extends ParseLnztContract.ParseLnztPresenter {
    private String wrong_type;

    /**
     * The constructor binds the view and creates a fresh ParseLnztModel for all the request
     * methods.
     */
    public ParseLnztPresenter(ParseLnztContract.ParseLnztView mView) {
        this.mView = mView;
        mModel = new ParseLnztModel();
    }

    @Override
    public void getLnztParse(String reportId, String jsonType, String paperId, String isMk) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getLnztParse(reportId, jsonType, paperId, isMk).subscribe(new Subscriber<List<ModuleParseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every failure is reduced to ErrorData with no message attached.
                mView.ErrorData();
            }

            @Override
            public void onNext(List<ModuleParseBean> moduleParseBeans) {
                // A null list and an empty list are both treated as having no data: [] leads to
                // NoData, and any non-empty list goes to showSuccess. No response code is checked
                // because the observable emits the list directly.
                if (moduleParseBeans == null || moduleParseBeans.size() == 0) {
                    mView.NoData();
                } else {
                    mView.showSuccess(moduleParseBeans);
                }
            }
        }));
    }

    @Override
    public void UserSaveTest(String ques_id, String ques_type) {
        // Input is validated before the connectivity check, so a missing id is reported even when
        // the device is offline.
        if (ques_id == null || ques_id.equals("")) {
            mView.UserSaveMsg("缺少试题Id");
            return;
        }
        // The type "0" is rejected along with null and empty; for example, ques_type "0" produces
        // the missing-type message and no request is made.
        if (ques_type == null || ques_type.equals("") || ques_type.equals("0")) {
            mView.UserSaveMsg("缺少试题类型");
            return;
        }

        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.UserSaveMsg(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        // The saving dialog appears only after every pre-check has passed.
        mView.ShowDiaload("收藏中...");
        addSubscribe(mModel.UserSaveTest(ques_id, ques_type).subscribe(new Subscriber<UserSaveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.UserSaveMsg(mApp.getmContext().getString(R.string.request_fail));
            }

            @Override
            public void onNext(UserSaveBean bean) {
                // On success, ProblemSaveSuccess runs before the confirmation text is shown.
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.ProblemSaveSuccess();
                    mView.UserSaveMsg("收藏成功！");
                } else {
                    mView.UserSaveMsg(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void UserCancelSaveTest(String ques_id, String ques_type) {
        // Cancelling performs no input validation; only connectivity is checked before the
        // request.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.UserSaveMsg(mApp.getmContext().getResources().getString(R.string.net_work_fail));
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
                // This error path hides the dialog and reports through showToast instead of
                // UserSaveMsg.
                mView.hideLoadingDialog();
                mView.showToast(mApp.getmContext().getString(R.string.request_fail));
            }

            @Override
            public void onNext(UserSaveBean bean) {
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.ProblemSaveSuccess();
                    mView.UserSaveMsg("取消收藏成功！");
                } else {
                    mView.UserSaveMsg(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void ErrorRecovery(String question_id, String wrong_type_value, String wrong_content, String mobile) {
        // Error reporting skips both validation and the connectivity check; the dialog is shown at
        // once.
        mView.ShowDiaload("提交数据中...");
        addSubscribe(mModel.ErrorRecovery(question_id, wrong_type_value, wrong_content, mobile).subscribe(new Subscriber<ErrorRecoveryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.UserSaveMsg(mApp.getmContext().getString(R.string.request_fail));
            }

            @Override
            public void onNext(ErrorRecoveryBean errorRecoveryBean) {
                // A null bean goes to showErrorMsg with the generic failure text. Otherwise the
                // code decides between the success text and the server message, and both are sent
                // through UserSaveMsg.
                if (errorRecoveryBean == null) {
                    mView.showErrorMsg(mApp.getmContext().getString(R.string.request_fail));
                } else {
                    if (errorRecoveryBean.getCode() == AppConfig.HTTP_OK) {
                        mView.UserSaveMsg("纠错成功！");
                    } else {
                        mView.UserSaveMsg(errorRecoveryBean.getMsg());
                    }
                }
            }
        }));

    }
}
