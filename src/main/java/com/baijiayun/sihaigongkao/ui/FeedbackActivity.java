/*
 * Lets the user write feedback text, attach up to six images and submit both through the
 * presenter. Images are chosen from the album once storage permission is granted, and their paths
 * go into mImgs, the same list the ImagePickerAdapter shows. On post, the text is checked, then
 * the images are compressed on an IO thread and passed to getFeedback with the user's mobile
 * number. The presenter reports back through showDialog, hindDialog, PostSuccess and showErrorMsg.
 * The post button stays disabled from the click until the loading dialog is hidden or the post
 * succeeds.
 */
package com.baijiayun.sihaigongkao.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ImagePickerAdapter;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.ext.PhotoExtKt;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.FeedbackContract;
import com.bralabex.wheateandtest.mvp.presenter.FeedbackPresenter;
import com.bralabex.wheateandtest.ui.LookImgActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class FeedbackActivity extends MvpActivity<FeedbackPresenter> implements FeedbackContract.FeedbackView {

    private EditText etContent;
    private Button btPost;
    private TopBarView topBarView;
    private RecyclerView rv_upload;
    private ImagePickerAdapter mAdapter;
    /**
     * The adapter is built on this same list, so each change to it is followed by setImgs to
     * refresh the grid.
     */
    private ArrayList<String> mImgs;//已选图片地址
    /**
     * Kept so onDestroy can cancel a compression that is still running.
     */
    private Disposable subscribe;
    private static final int MAX_PIC = 6;

    @Override
    protected FeedbackPresenter onCreatePresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pans the window to keep the focused input visible when the keyboard opens, rather than
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feedback);
        topBarView = getViewById(R.id.feedback_top);
        etContent = getViewById(R.id.feedback_content);
        btPost = getViewById(R.id.feedback_post);
        rv_upload = getViewById(R.id.rv_upload);

        mImgs = new ArrayList<>();

        // Three columns, so the six-image limit fills two rows.
        rv_upload.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImagePickerAdapter(this, mImgs, MAX_PIC);

        rv_upload.setAdapter(mAdapter);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(getP -> finish(), "意见反馈");
        btPost.setOnClickListener(getP -> {
            compressImgs();
        });

        mAdapter.setOnItemClickListener(new ImagePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击预览大图
                Intent intent = new Intent(FeedbackActivity.this, LookImgActivity.class);
                // The position indexes mImgs directly; the add-image cell reports through
                // onAddImageClick instead.
                intent.putExtra("url", mImgs.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(View view, int position) {
                // An index past the list end skips the removal, but the adapter is still
                // refreshed.
                if (position < mImgs.size())
                    mImgs.remove(position);
                //noinspection unchecked
                mAdapter.setImgs(mImgs);
            }

            @Override
            public void onAddImageClick() {
                //点击打开相册
                requestPer();
            }
        });
    }

    /**
     * 请求权限
     */
    private void requestPer() {
        //申请存储卡权限
        final ArrayList<String> permList = new ArrayList<>();
        permList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        // The first callback runs when permission is granted and the second when it is denied.
        // Both return null to satisfy the Kotlin function types these helpers expect.
        PermissionExtKt.requestPermission(this, permList, "上传图片需要存储权限，请打开", () -> {
            PhotoExtKt.openAlbum(getSupportFragmentManager(), s -> {
                LogUtils.d("选择的图片地址 = " + s);
                // Each picked path is appended, and the grid is redrawn from the whole list.
                mImgs.add(s);
                mAdapter.setImgs(mImgs);
                return null;
            });
            return null;
        }, () -> {
            showToast("缺少权限，无法上传图片");
            return null;
        });
    }

    private void compressImgs() {
        String s = etContent.getText().toString();
        if (TextUtils.isEmpty(s)) {
            showToast("请填写您的反馈内容！");
            return;
        }

        // Blocks repeat submissions; the button is enabled again in hideLoadingDialog or
        // PostSuccess.
        btPost.setEnabled(false);

        // Emits the path list once as a single item; the following observeOn moves the map step
        // onto the IO scheduler.
        subscribe = Flowable.just(mImgs)//图片list的集合

                .observeOn(Schedulers.io())//在 IO 线程上执行压缩
                .map(new Function<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> apply(ArrayList<String> imgList) throws Exception {
                        // Luban's get() compresses synchronously, which is why this runs off the
                        // main thread; files under 100 KB are left uncompressed.
                        return Luban.with(FeedbackActivity.this).ignoreBy(100).load(imgList).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//接收在主线程上
                .subscribe(getFiles -> {//返回值是压缩后图片文件集合
                    // Sends the mobile number from the stored user info, the text captured before
                    // compression, and the compressed files.
                    mPresenter.getFeedback(mApp.getIntances().getUerInfo().getMobile(), s, getFiles);
                }, e -> {
                    // Calling hideLoadingDialog here also re-enables the post button through the
                    // override below.
                    hideLoadingDialog();
                    showToast("图片异常,请检查后重试！");
                    LogUtils.e("图片压缩异常 " + e.getLocalizedMessage());

                });//发生异常，取消loading
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog() {
        showLoadingDialog("提交中...");
    }

    @Override
    public void hindDialog() {
        hideLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        // Overridden so that every path that hides the loading dialog also re-enables the post
        // button.
        super.hideLoadingDialog();
        btPost.setEnabled(true);
    }

    @Override
    public void PostSuccess(String content) {
        btPost.setEnabled(true);
        showToast(TextUtils.isEmpty(content) ? "提交成功" : content);
        // Closes the screen 200 ms after the success toast is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the subscriber from calling the presenter or views after the activity is
        // gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
