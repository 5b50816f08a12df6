/*
 * MVP contract for changing the nickname: the presenter's updNickname takes the new name, the
 * model returns an Observable of UpdNickBean, and the view gets that bean in its own updNickname.
 * showLoadView, hindLoad and showErrorMsg cover the wait and a failure.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.UpdNickBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

/**
 * Contract for changing the nickname.
 */
public interface UpdateNicknameContrace {
    interface UpdateNicknameModel extends BaseModel {
        Observable<UpdNickBean> updNickname(String nickname);
    }

    interface UpdateNicknameView extends BaseView {
        void showErrorMsg(String msg);

        void showLoadView();

        void hindLoad();

        void updNickname(UpdNickBean bean);
    }

    abstract class UpdateNicknamePresenter extends BasePreaenter<UpdateNicknameView, UpdateNicknameModel> {
        public abstract void updNickname(String nickname);
    }
}
