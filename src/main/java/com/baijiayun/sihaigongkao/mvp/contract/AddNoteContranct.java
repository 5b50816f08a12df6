/*
 * MVP contract for saving a note on a question. The presenter forwards the question id, text,
 * image strings and files to the model's observable. The view then gets either the returned bean
 * or an error string.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.AddNoteBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface AddNoteContranct {
    interface AddNoteModel extends BaseModel {
        /**
         * Takes both string images and File attachments in one call.
         */
        Observable<AddNoteBean> AddNoteSave(String ques_id, String content, List<String> images, List<File> files);
    }

    interface AddNoteView extends MvpView {

        void NoteSaveSuccess(AddNoteBean message);
        void ErrorData(String errorData);
    }

    abstract class AddNotePresenter extends BasePreaenter<AddNoteView, AddNoteModel> {
        public abstract void AddNoteSave(String ques_id, String content, List<String> images, List<File> files);
    }

}
