/*
 * Contract for sending feedback. Content, a contact string and a list of File attachments go from
 * the presenter to the model, which returns an rx Observable of FeedbackBean. The view, a
 * BaseView, shows a success or error message and opens or hides a dialog.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.FeedbackBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface FeedbackContract {
    interface FeedbackModel extends BaseModel {
        Observable<FeedbackBean> getFeedback(String content, String contact, List<File> files);
    }

    interface FeedbackView extends BaseView {
        void PostSuccess(String msg);
        void showErrorMsg(String msg);
        void showDialog();
        void hindDialog();
    }

    abstract class FeedbackPresenter extends BasePreaenter<FeedbackContract.FeedbackView, FeedbackContract.FeedbackModel> {
        public abstract void getFeedback(String content, String contact, List<File> files);
    }
}
