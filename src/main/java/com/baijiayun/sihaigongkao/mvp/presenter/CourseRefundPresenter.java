/*
 * Submits a refund application made of image files and form fields, then reports the result to the
 * view. refund_add shows an upload dialog and passes the files and the map to CourseRefundModel.
 * Once a reply arrives, it deletes the local image files before checking the reply code against
 * AppConfig.HTTP_OK. Deletion happens only in the reply path, so after a stream error the files
 * stay on disk.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundContract;
import com.baijiayun.sihaigongkao.mvp.model.CourseRefundModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CourseRefundPresenter extends CourseRefundContract.Presenter {

    public CourseRefundPresenter(CourseRefundContract.View view) {
        this.mView = view;
        mModel = new CourseRefundModel();
    }

    @Override
    public void refund_add(List<File> files, Map<String, Object> map) {
        // The dialog is closed in both onError and onNext, so it does not outlive the request.
        mView.showLoadingDialog("图片上传中...");
        addSubscribe(mModel.refund_add(files,map)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                        mView.showToast("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(BaseCommonBean mBaseBean) {
                        mView.hideLoadingDialog();
                        // Deletion runs before the code check and is wrapped in a catch, so a
                        // failure while removing files cannot keep the result from reaching the
                        // view.
                        try {
                            deleteFiles(files);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (mBaseBean.getCode() == AppConfig.HTTP_OK) {

                            // On success the whole BaseCommonBean is passed on, not just its data,
                            // so the view can read its code and message itself.
                            mView.refund_add(mBaseBean);
                        }else {
                            mView.showToast(mBaseBean.getMsg());
                        }
                    }
                }));
    }

    //删除已上传的图片文件
    private void deleteFiles(List<File> list) {
        // Only paths that exist and are regular files are removed; directories and already-missing
        // paths are skipped, and the boolean result of delete is not checked.
        for (File file : list) {
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }
}
