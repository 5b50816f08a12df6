package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.UpdAvatarBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

/**
 * Contract for changing the avatar: the image file path goes up, the new avatar URL comes back.
 */
public interface UserInfoContract {
    interface UserInfoModel extends BaseModel {
        Observable<UpdAvatarBean> updAvatar(String img);
    }

    interface UserInfoView extends BaseView {
        void showErrorMsg(String msg);

        void showLoadView();

        void hindLoad();

        void updAvatar(UpdAvatarBean bean);
    }

    abstract class UserInfoPresenter extends BasePreaenter<UserInfoView, UserInfoModel> {
        public abstract void updAvatar(String avatar);
    }
}
