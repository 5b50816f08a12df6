/*
 * Validates a new nickname and submits it through the model, reporting the outcome to the view:
 * the first failing check shows an error and stops, otherwise a loading view is shown, hidden
 * again in onNext or onError, and the result is routed by its code.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.UpdNickBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.UpdateNicknameContrace;
import com.bralabex.wheateandtest.mvp.model.UpdateNicknameModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class UpdateNicknamePresenter extends UpdateNicknameContrace.UpdateNicknamePresenter {
    public UpdateNicknamePresenter(UpdateNicknameContrace.UpdateNicknameView mView) {
        this.mView = mView;
        mModel = new UpdateNicknameModel();
    }

    @Override
    public void updNickname(String nickname) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络异常");
            return;
        }
        if (nickname.isEmpty()) {
            mView.showErrorMsg("请输入昵称");
            return;
        }
        // Length is String.length(), which counts UTF-16 units: "ab" passes, one or seven
        // characters fail, and a character outside the Basic Multilingual Plane counts as two.
        if (nickname.length() < 2 || nickname.length() > 6) {
            mView.showErrorMsg("请输入2-6个字符的昵称");
            return;
        }
        mView.showLoadView();
        addSubscribe(mModel.updNickname(nickname).subscribe(new Subscriber<UpdNickBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hindLoad();
                mView.showErrorMsg("更改昵称失败");
            }

            @Override
            public void onNext(UpdNickBean bean) {
                mView.hindLoad();
                // A null response shares the fixed failure text with onError; a non-OK code shows
                // the server's msg.
                if (bean == null) {
                    mView.showErrorMsg("更改昵称失败");
                } else {
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        mView.updNickname(bean);
                    } else {
                        mView.showErrorMsg(bean.getMsg());
                    }
                }
            }
        }));
    }
}
