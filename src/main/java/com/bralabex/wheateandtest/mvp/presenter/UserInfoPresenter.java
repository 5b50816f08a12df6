/*
 * Sends a new avatar value to the model and reports the result: after a connectivity check it
 * shows a loading view, hides it on either outcome, and passes the bean to the view only when its
 * code equals AppConfig.HTTP_OK.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.UpdAvatarBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.UserInfoContract;
import com.bralabex.wheateandtest.mvp.model.UserInfoModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class UserInfoPresenter extends UserInfoContract.UserInfoPresenter{
    public UserInfoPresenter(UserInfoContract.UserInfoView mView) {
        this.mView = mView;
        mModel = new UserInfoModel();
    }

    @Override
    public void updAvatar(String avatar) {
        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorMsg("网络异常");
            return;
        }
        mView.showLoadView();
        addSubscribe(mModel.updAvatar(avatar).subscribe(new Subscriber<UpdAvatarBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hindLoad();
                mView.showErrorMsg("上传失败");
            }

            @Override
            public void onNext(UpdAvatarBean avatarBean) {
                mView.hindLoad();
                if(avatarBean == null){
                    mView.showErrorMsg("上传失败");
                }else {
                    // A non-OK code shows the server's msg; a null bean or a failed request shows
                    // the fixed upload-failed text.
                    if(avatarBean.getCode() == AppConfig.HTTP_OK){
                        mView.updAvatar(avatarBean);
                    }else {
                        mView.showErrorMsg(avatarBean.getMsg());
                    }
                }

            }
        }));

    }
}
