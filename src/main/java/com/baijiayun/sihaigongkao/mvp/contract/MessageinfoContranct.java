/*
 * Declares a one-request contract in which a messageId goes through the presenter to the model,
 * which returns an Observable of MessageInfoBean. The view's showSuccess receives that bean whole,
 * and the view declares no error or loading callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.MessageInfoBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface MessageinfoContranct {
    interface MessageinfoModel extends BaseModel{
        Observable<MessageInfoBean> getMessageInfoData(String messageId);
    }
    interface MessageinfoView extends MvpView{
        void showSuccess(MessageInfoBean messageInfoBean);
    }
    abstract class MessageinfoPresenter extends BasePreaenter<MessageinfoView,MessageinfoModel>{
        public abstract void getMessageInfoData(String messageId);
    }
}
