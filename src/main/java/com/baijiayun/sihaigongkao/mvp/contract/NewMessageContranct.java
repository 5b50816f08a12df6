/*
 * Declares the contract for a paged message list. The model fetches a page by pageIndex and marks
 * messages as read by messageIds, returning both as Observables. The view receives the unwrapped
 * list of NewMessageData along with error, load-more and stop-refresh callbacks, but it declares
 * no callback for markIsReadMessage.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.NewMessageBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface NewMessageContranct {
    interface NewMessageView extends MvpView{
        void  SuccessData(List<NewMessageBean.NewMessageData> newMessage);
        void showErrorToast(String msg);
        void isMoreLoad(boolean isLoadMore);
        void  StopResh();
    }
    interface NewMessageModel extends BaseModel{
        Observable<NewMessageBean> getNewMessage(int pageIndex);
        Observable<BaseBean> markIsReadMessage(String messageIds);

    }
    abstract  class NewMessagePresenter extends BasePreaenter<NewMessageView,NewMessageModel>{
        /**
         * isShwDialog has no model counterpart; only pageIndex matches a parameter of the model's
         * getNewMessage.
         */
        public abstract  void getNewMessage(int pageIndex, boolean isShwDialog);
        public abstract void markIsReadMessage(String messageIds);
    }
}
