/*
 * Saves a note for a question by passing the question id, text, image strings and files to
 * AddNoteModel and reporting the result to the view. The constructor binds the view and creates
 * the model, so AddNoteSave can be called right after construction. Each call shows the loading
 * view, returns early with NoNetWork when offline, and otherwise subscribes to the model's result
 * and registers that subscription through addSubscribe.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.AddNoteBean;
import com.baijiayun.sihaigongkao.mvp.contract.AddNoteContranct;
import com.baijiayun.sihaigongkao.mvp.model.AddNoteModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.io.File;
import java.util.List;

import rx.Subscriber;

public class AddNotePresenter extends AddNoteContranct.AddNotePresenter {

    public AddNotePresenter(AddNoteContranct.AddNoteView view) {
        super();
        this.mView = view;
        mModel = new AddNoteModel();
    }

    @Override
    public void AddNoteSave(String ques_id,String content, List<String> images, List<File> files) {
        // The loading view is shown before the connectivity check, so it is already up when the
        // offline branch returns.
        mView.ShowLoadView();
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (mView != null) mView.NoNetWork();
            return;
        }
        addSubscribe(
                mModel.AddNoteSave(ques_id,content, images, files)
                        .subscribe(new Subscriber<AddNoteBean>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable throwable) {
                                mView.ErrorData("笔记保存失败，请稍后重试");
                            }
                            @Override
                            public void onNext(AddNoteBean bean) {
                                // Success needs both a non-null bean and a code equal to
                                // AppConfig.HTTP_OK. A null bean or any other code gets the same
                                // failure message as a thrown error.
                                if (bean != null&&bean.getCode() == AppConfig.HTTP_OK) {
                                    mView.NoteSaveSuccess(bean);
                                } else {
                                    mView.ErrorData("笔记保存失败，请稍后重试");
                                }
                            }
                        }));

    }
}
