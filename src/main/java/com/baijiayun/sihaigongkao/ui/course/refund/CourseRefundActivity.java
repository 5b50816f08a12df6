/*
 * Collects and submits a course refund request. The intent supplies the order, contract flag,
 * amount, course display details and any screenshots already attached. The user adds images by
 * camera or album once permissions are granted, and can view or remove them in a three-column
 * grid. Submitting needs at least one image. Entries starting with "http" are sent as a JSON list
 * in the params, while local paths are compressed with Luban on an IO thread and passed as files
 * to the presenter. On success the screen returns result code 99, which the course list checks
 * before reloading.
 */
package com.baijiayun.sihaigongkao.ui.course.refund;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ImagePickerAdapter;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.ext.PhotoExtKt;
import com.baijiayun.sihaigongkao.ext.UtilsExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseRefundPresenter;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.ui.LookImgActivity;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.view.SelectPicDialogFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;

/**
 *申请退费
 */
public class CourseRefundActivity extends MvpActivity<CourseRefundPresenter> implements CourseRefundContract.View {
    /**
     * Passed to the adapter as the image cap and written into the hint text, where 9 gives "最多9张".
     */
    public static final int MAXPIC = 9;
    /**
     * order_id, is_contract and this amount come from the intent as strings and go into the
     * request params unchanged.
     */
    private String refund_amount;
    private String is_contract;
    private String order_id;
    /**
     * Holds both remote URLs and local file paths. The adapter is built on this same list, and
     * every add or remove is followed by setImgs.
     */
    private ArrayList<String> mImgs;
    /**
     * Kept so onDestroy can cancel a compression still in progress.
     */
    Disposable subscribe;
    //*******************************************************************************************************************************控件申明
    private TopBarView topBarView;
    private TextView tv_submit;
    private TextView tv_maxpic;
    private ImageView iv_course;
    private TextView tv_title;
    private TextView tv_price;
    private LinearLayout ll_remark_info;
    private EditText et_remark;
    private RecyclerView rv_upload;
    private ImagePickerAdapter mAdapter;


    //*******************************************************************************************************************************create
    @Override
    protected CourseRefundPresenter onCreatePresenter() {
        return new CourseRefundPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_refund);
        topBarView = findViewById(R.id.top_bar);
        tv_submit = findViewById(R.id.tv_submit);
        tv_maxpic = findViewById(R.id.tv_maxpic);

        iv_course = findViewById(R.id.iv_course);
        tv_title = findViewById(R.id.tv_title);
        tv_price = findViewById(R.id.tv_price);
        ll_remark_info = findViewById(R.id.ll_remark_info);

        et_remark = findViewById(R.id.et_remark);
        rv_upload = findViewById(R.id.rv_upload);


        Intent intent = getIntent();

        order_id = intent.getStringExtra("order_id");
        is_contract = intent.getStringExtra("is_contract");
        refund_amount = intent.getStringExtra("refund_amount");

        String courseName = intent.getStringExtra("course_name");
        String courseCover = intent.getStringExtra("course_cover");
        String orderPrice = intent.getStringExtra("order_price");
        intent.getStringExtra("refund_status");

        // May be null when the order has no earlier screenshots; its entries are copied into
        // mImgs.
        ArrayList<String> uploadImgs = intent.getStringArrayListExtra("uploadImgs");


        GlideApp.with(this).load(courseCover)
                .placeholder(R.drawable.img_place_course_details)
                .into(iv_course);
        tv_title.setText(courseName);
        tv_price.setText("¥ "+orderPrice);



        tv_maxpic.setText(String.format("*请务必上传支付截图(最多%d张)",MAXPIC));
        mImgs = new ArrayList<>();
        if (uploadImgs!= null){
            mImgs.addAll(uploadImgs);
        }
        rv_upload.setLayoutManager(new GridLayoutManager(this, 3));
        // MAXPIC is passed in so the grid knows the limit.
        mAdapter = new ImagePickerAdapter(this, mImgs, MAXPIC);
        rv_upload.setAdapter(mAdapter);


    }

    @Override
    protected void setListener() {
        topBarView.showRMore("申请退费", R.drawable.ic_refund_service,
                v -> {
                    finish();
                },v->{
                    UtilsExtKt.jump2Service(this);
                });
        // Item clicks preview an image, child clicks remove one, and the add slot starts the
        // permission and picker flow.
        mAdapter.setOnItemClickListener(new ImagePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CourseRefundActivity.this, LookImgActivity.class);
                // The stored entry, URL or local path, is passed as the "url" extra for the
                // full-size view.
                intent.putExtra("url", mImgs.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(View view, int position) {
                // Removal happens only for an index inside the list, but the adapter is refreshed
                // either way.
                if (position < mImgs.size()) {
                    mImgs.remove(position);
                }
                mAdapter.setImgs(mImgs);
            }

            @Override
            public void onAddImageClick() {
                requestCameraPermissions();
            }
        });

        tv_submit.setOnClickListener(v -> {
            // Payment screenshots are required, so an empty list stops the submit with a toast.
            if (mImgs.isEmpty()) {
                showToast("请上传支付截图");
                return;
            }
            uploadData();

        });
    }




    //*******************************************************************************************************************************load data
    private void uploadData() {
        // The trimmed remark may be empty and is sent as apply_reason.
        String remark = et_remark.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("is_contract", is_contract);
        params.put("refund_amount", refund_amount);
        params.put("apply_reason", remark);
        compressImgs(params);
    }




    /**
     * Splits the images by whether they start with "http". For one remote entry and two local
     * paths, payment_screenshots becomes the JSON of the single remote entry and the two paths are
     * compressed and sent as files. If every entry is remote, the request is sent at once with
     * null files.
     */
    private void compressImgs(HashMap<String, Object> params) {
        showLoadingDialog("图片上传中...");
        // A copy is used so that removeAll below leaves mImgs, which the grid shows, untouched.
        List<String> imgsData = new ArrayList<>(mImgs);

        //判断是否需要上传

        List<String> needUpdate = new ArrayList<>();

        for (int i = 0; i < imgsData.size(); i++) {
            String item = imgsData.get(i);
            // "https" entries also match, so any web address counts as already uploaded.
            if (!item.startsWith("http")) {
                needUpdate.add(item);
            }
        }

        //不需要上传
        if (needUpdate.isEmpty()) {
            params.put("payment_screenshots",UtilsExtKt.toJsonString(imgsData));
            mPresenter.refund_add(null, params);
            return;
        }else {

            //减去不需要上传的
            imgsData.removeAll(needUpdate);
            // After the local paths are removed, only remote entries remain to be written as JSON.
            params.put("payment_screenshots",UtilsExtKt.toJsonString(imgsData));
        }

        // observeOn(io) comes before map, so Luban's blocking get() runs off the main thread.
        // Luban's ignoreBy(100) leaves images under 100 KB uncompressed.
        subscribe = Flowable.just(needUpdate).observeOn(Schedulers.io())
                .map(list -> Luban.with(this)
                        .ignoreBy(100)
                        .load(list)
                        .get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    for (int i = 0; i < files.size(); i++) {
                        // Logs each compressed file's size in KB, for example 204800 bytes as 200.
                        LogUtils.i("课程退费上传的图片 压缩后  ----- i = " + i + "file size ="+files.get(i).length()/1024);
                    }
                    mPresenter.refund_add(files,params);

                }, throwable -> {
                    // On failure the loading dialog is closed and no request is sent.
                    hideLoadingDialog();
                    showToast("图片异常,请检查后重试！");
                    LogUtils.e("图片压缩异常 " + throwable.getLocalizedMessage());
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a late result from calling the presenter after the screen is gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }


    //*******************************************************************************************************************************onSuxxess


    @Override
    public void refund_add(BaseCommonBean data) {
        showToast("退费申请成功");

        // Result code 99 is the value the refund list checks before reloading from the first page.
        setResult(99);
        finish();

    }



    //******************************************************************************************************************************* permission

    private void requestCameraPermissions() {
        // Both the camera and storage permissions are requested together.
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        // The first callback runs when permission is granted and the second when it is denied.
        // Each returns null to fit a Kotlin function type that returns Unit.
        PermissionExtKt.requestPermission(
                this,
                permissionList,
                "上传图片需要打开相机和存储的权限,请打开",
                () -> {
                    showSelectPicDialog();

                    return null;
                },
                () -> {
                    showToast("缺少权限，无法上传图片");

                    return null;
                }
        );
    }

    private void showSelectPicDialog() {
        SelectPicDialogFragment fragment = SelectPicDialogFragment.getInstance();
        fragment.show(getSupportFragmentManager(), "selectPicDialogFragment");
        // The listener is set on the instance just shown; each choice appends the returned path
        // and refreshes the grid.
        fragment.setOnItemClickListener(new SelectPicDialogFragment.OnItemClickListener() {
            @Override
            public void onCameraItemClick() {
                PhotoExtKt.goCamera(getSupportFragmentManager(),(photoitem)->{
                    // Each captured photo path is added to the same list the adapter shows.
                    mImgs.add(photoitem);
                    mAdapter.setImgs(mImgs);

                    return null;
                });

            }

            @Override
            public void onPhotoItemClick() {
                PhotoExtKt.openAlbum(getSupportFragmentManager(),(photoitem)->{
                    // An album pick is added the same way as a camera photo.
                    mImgs.add(photoitem);
                    mAdapter.setImgs(mImgs);

                    return null;
                });

            }
        });
    }

    //*******************************************************************************************************************************from activity
    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }
}
