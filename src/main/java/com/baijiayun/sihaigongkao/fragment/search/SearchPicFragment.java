/*
 * Lets the user photograph text and then searches for what was recognized. A click on fl_pic asks
 * for camera and storage permission, and startCamera opens the OCR camera screen, which writes to
 * the file from FileUtil.getSaveFile. onActivityResult sends that same file to RecognizeService,
 * and doOcrResult joins the recognized words and hands them to the host SearchActivity1's
 * searchExam. The save-file path is the state shared between the capture and recognition steps, so
 * both must resolve to the same file.
 */
package com.baijiayun.sihaigongkao.fragment.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.OCRBean;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.speechrecog.RecognizeService;
import com.baijiayun.sihaigongkao.ui.SearchActivity1;
import com.baijiayun.sihaigongkao.until.FileUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPicFragment extends MvpFragment {

    private FrameLayout fl_pic;
    /**
     * Request code that links startCamera's launch to its result; onActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;


    @Override
    public boolean isLazyFragment() {
        return false;
    }

    public static SearchPicFragment newInstance() {
        Bundle args = new Bundle();
        SearchPicFragment fragment = new SearchPicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No presenter is created; this screen works only through the camera screen and the
     * recognition service.
     */
    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_search_pic);
        fl_pic = (FrameLayout) getViewById(R.id.fl_pic);
        fl_pic.setOnClickListener(v -> {
            jumpToCamera();

        });
    }

    private void jumpToCamera() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The first lambda starts the camera and the second shows a toast; each returns null
        // because the helper takes Kotlin functions returning Unit.
        PermissionExtKt.requestPermission(this, permissions, "扫描二维码需要打开相机和存储的权限，请打开", () -> {
            startCamera();
            return null;
        }, () -> {
            showToast("缺少必要的权限，无法使用该功能");
            return null;
        });
    }

    /**
     * 打开相机拍照识别
     */
    private void startCamera() {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        // outputFilePath tells the camera screen where to write the photo; onActivityResult reads
        // the same path back, so both places must call getSaveFile.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType",
                "general");
        startActivityForResult(intent, REQUEST_CODE_ACCURATE_BASIC);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition starts only for this fragment's request with RESULT_OK; a cancelled capture
        // does nothing.
        if (requestCode == REQUEST_CODE_ACCURATE_BASIC && resultCode == Activity.RESULT_OK) {
            showLoadingDialog("正在识别...");
            // The outer catch covers errors thrown while starting recognition, the inner one
            // covers errors while parsing the result in the callback; both paths dismiss the
            // loading dialog and show a retry toast.
            try {
                RecognizeService.recAccurateBasic(getContext(),
                        FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(), object -> {
                            hideLoadingDialog();
                            LogUtils.i("阿里云识图结果 --" + GsonUtils.toJson(object));
                            try {
                                doOcrResult(object);
                            } catch (Exception e) {
                                LogUtils.e("识图失败" + e.getLocalizedMessage());
                                showToast("识别失败,请重试!");
                            }
                        });
            } catch (Exception e) {
                hideLoadingDialog();
                showToast("识别失败,请重试!");
                e.printStackTrace();
            }
        }
    }

    private void doOcrResult(OCRBean object) {
        List<OCRBean.RetBean> ret = object.getRet();
        // Only a successful response with at least one entry is searched; a failure, a null list
        // or an empty list all reach the toast in the else branch.
        if (object.isSuccess() && ret != null && !ret.isEmpty()) {
            //解析识别后的数据
            StringBuilder sb = new StringBuilder();
            // Words are joined with no separator and empty ones are skipped; for example "ab", ""
            // and "cd" give "abcd".
            for (OCRBean.RetBean retBean : ret) {
                if(!TextUtils.isEmpty(retBean.getWord())){
                    sb.append(retBean.getWord());
                }

            }
            // The text reaches the search only when the host is SearchActivity1; under any other
            // host the joined text is dropped without a message.
            if (getActivity() instanceof SearchActivity1) {
                ((SearchActivity1) getActivity()).searchExam(sb.toString());
            }
        }else {
            showToast("没有识别到文字,请重试");
        }

    }
}
