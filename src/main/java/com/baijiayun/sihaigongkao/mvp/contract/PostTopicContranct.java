/*
 * Contract for posting a topic and uploading images. Each model method returns an Observable of
 * BaseCommonBean, typed to PostTopicBean or uploadImgsBean. The view has a success and an error
 * callback for each operation, all taking a BaseCommonBean. The presenter's two void methods take
 * the same arguments as the model's.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.PostTopicBody;
import com.baijiayun.sihaigongkao.bean.PostTopicBean;
import com.baijiayun.sihaigongkao.bean.uploadImgsBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface PostTopicContranct {

    interface Model extends BaseModel {
         Observable<BaseCommonBean<PostTopicBean>> getPostTopicResult(PostTopicBody body);
         /**
          * All files in the list go in one call, which emits a single wrapped uploadImgsBean.
          */
         Observable<BaseCommonBean<uploadImgsBean>> uploadImgs(List<File> fileList);
    }

    interface View extends MvpView {
        void onSuccessPostTopic(BaseCommonBean<PostTopicBean> answerBean);

        /**
         * Raw BaseCommonBean with no type argument, unlike onSuccessPostTopic, so a failure
         * carries the wrapper but no typed payload.
         */
        void onErrorPostTopic(BaseCommonBean baseCommonBean);

        void onSuccessuploadImgs(BaseCommonBean<uploadImgsBean> baseCommonBean);

        void onErroruploadImgs(BaseCommonBean uploadImgsBean);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void getPostTopicResult(PostTopicBody body);

        public abstract void uploadImgs(List<File> fileList);
    }
}
