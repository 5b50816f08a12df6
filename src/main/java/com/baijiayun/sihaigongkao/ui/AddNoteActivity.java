/*
 * Screen for writing or editing a note made of text and at most four images, then saving it
 * through the presenter. The launching intent supplies the question id, existing text and existing
 * image URLs. Images are kept in three lists: mImgs holds everything shown in the grid, imgUrls
 * the images already on the note, and BdIMGs local files added from the camera or album. On save,
 * only the local files are compressed off the main thread. The presenter then gets the id, text,
 * existing URLs and compressed files, and a success ends the activity with result code 10002.
 */
package com.baijiayun.sihaigongkao.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.NoteImgAdapter;
import com.baijiayun.sihaigongkao.bean.AddNoteBean;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.ext.PhotoExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.AddNoteContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.AddNotePresenter;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.ui.LookImgDelectActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import top.zibin.luban.Luban;

/**
 * @Description:编辑或者添加笔记
 */
public class AddNoteActivity extends MvpActivity<AddNotePresenter> implements AddNoteContranct.AddNoteView{
    private RecyclerView rv_img;
    private TextView tv_img_size;
    private TopBarView topBarView;
    private ImageView iv_pic,iv_camera;
    private EditText et_add_note;
    private TextView tv_text_size;

    private ArrayList<String> imgUrls = new ArrayList<>();//接收笔记中已有的图片数据
    private ArrayList<String> BdIMGs = new ArrayList<>();//记录本地路径的图片

    public int MAXPIC=4;//最多上传的图片张数

    private NoteImgAdapter mAdapter;
    /**
     * Combined list of existing and newly added images backing the grid; its size is what the
     * four-image limit is checked against.
     */
    private ArrayList<String> mImgs;
    private String ques_id;

    @Override
    protected AddNotePresenter onCreatePresenter() {
        return new AddNotePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_aadd_note);

        rv_img = (RecyclerView) getViewById(R.id.rv_img);
        tv_img_size = (TextView) getViewById(R.id.tv_img_size);
        topBarView = (TopBarView) getViewById(R.id.topBarView);
        et_add_note = (EditText) getViewById(R.id.et_add_note);
        iv_pic = (ImageView) getViewById(R.id.iv_pic);
        iv_camera = (ImageView) getViewById(R.id.iv_camera);
        tv_text_size = (TextView) getViewById(R.id.tv_text_size);

        mImgs = new ArrayList<>();
        // The id is only forwarded to the presenter when saving.
        ques_id = getIntent().getStringExtra("ques_id");
        String content = getIntent().getStringExtra("TextContent");
        // A missing text extra becomes an empty string so the length counter and setSelection
        // below have a value to work with.
        if (content == null ) content = "";
        imgUrls = getIntent().getStringArrayListExtra("imgUrls");
        //获取到的不为空,则将最多图片张数在此基础上减少
        if(null != imgUrls && imgUrls.size() > 0){
            // Worked example: three existing images give 4 - 3 = 1 slot left; five existing images
            // give max(-1, 0) = 0.
            MAXPIC = Math.max(MAXPIC - imgUrls.size(), 0);
        }
        // The null replacement comes after the size check, so later addAll and remove calls never
        // run on a null list.
        if (imgUrls == null) imgUrls = new ArrayList<>();
        mImgs.addAll(imgUrls);

        et_add_note.setText(content);
        // The counter shows characters typed against 500, e.g. "12/500字".
        tv_text_size.setText(content.length()+"/500字");
        // Puts the cursor after the preloaded text.
        et_add_note.setSelection(content.length());
        //注册原生view点击事件
        topBarView.showRMore("笔记", "保存", new View.OnClickListener() {
            @Override//返回
            public void onClick(View v) {
                new HintDialog.Builder(AddNoteActivity.this)
                        .setContent("不保存笔记？")
                        .setCancelable(true)
                        .setLift_text("取消", null)
                        .setRight_text("不保存", new HintDialog.onRightTextClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).show();
            }
        }, new View.OnClickListener() {
            @Override//保存
            public void onClick(View v) {
                compressImgs();//压缩多张图片
            }
        });
        topBarView.backImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_knows_close));

        // Four columns, so the four-image maximum fits in one row.
        rv_img.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the mImgs list itself, and later setNewData calls pass that same list
        // after it has changed.
        mAdapter = new NoteImgAdapter(mImgs);
        rv_img.setAdapter(mAdapter);

        // With two images the label reads "2/4"; with none it is hidden.
        if (mImgs.size() > 0) {
            tv_img_size.setVisibility(View.VISIBLE);
            tv_img_size.setText(mImgs.size() + "/4");
        } else {
            tv_img_size.setVisibility(View.GONE);
        }
        //默认显示输入法
        showInput(et_add_note);
    }

    /**
     * 使输入法管理器显示出来，让用户可以输入
     * @param et
     */
    public void showInput(final EditText et){
        // Focus is requested first because showSoftInput acts on the view that has focus.
        et.requestFocus();
        InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void setListener() {
        //调用相机
        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count includes existing and new images; below four, permissions are
                // requested with type 1, which leads to the camera.
                if(mImgs.size() >=4){
                    showToast("添加图片数最多不能超过四张");
                }else{
                    requestPermissions(1);
                }
            }
        });
        //从图库中选取
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mImgs.size() >=4){
                    showToast("添加图片数最多不能超过四张");
                }else{
                    // Type 2 leads to the album once permissions are granted.
                    requestPermissions(2);
                }

            }
        });
        //adapter点击事件监听
        mAdapter.setNoteImgAdapterOnclickListener(new NoteImgAdapter.NoteImgAdapterOnclickListener() {
            @Override
            public void NoteImgAdapterOnclick(int position) {
                Intent intent = new Intent(AddNoteActivity.this, LookImgDelectActivity.class);
                intent.putExtra("url", mImgs.get(position));//传入选中图片的路径
                // Request code 501 pairs with result code 502 in onActivityResult, which removes
                // the returned path.
                startActivityForResult(intent, 501);
            }
        });

        et_add_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the editor itself rather than s, and recounts on every edit.
                String Content = et_add_note.getText().toString();
                // Above 500 characters the counter turns red; the text itself is left as typed.
                if(Content.length()>500){
                    tv_text_size.setTextColor(getResources().getColor(R.color.color_red_light));
                }else{
                    tv_text_size.setTextColor(getResources().getColor(R.color.color_text_666));
                }
                tv_text_size.setText(Content.length()+"/500字");
            }
        });
    }

    /**
     * 对图片进行压缩
     */
    private void compressImgs(){
        // This dialog is hidden by the compression error handler, NoteSaveSuccess or
        // ErrorData(String).
        showLoadingDialog("图片上传中...");
        for (int i = 0; i < BdIMGs.size(); i++) {
            File file = new File(BdIMGs.get(i));
            long length = file.length();
            // length >> 10 divides bytes by 1024, so 204800 bytes logs as 200 KB.
            LogUtils.i("笔记上传的图片 mImgs ----- i = " + i + "file size =" + (length >> 10)); //file size =kb
        }

        // Only locally added paths are compressed; existing URLs go to the presenter unchanged.
        Flowable.just(BdIMGs)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(AddNoteActivity.this)
                                .ignoreBy(100)//小于100KB的图片不压缩
                                .load(list)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                    public void accept(List<File> list) {
                        for (int i = 0; i < list.size(); i++) {
                            // Logs the size after compression in KB, for comparison with the sizes
                            // logged before compression.
                            LogUtils.i("笔记上传的图片 压缩后  ----- i = " + i + "file size =" + (list.get(i).length() >> 10)); //file size =kb
                        }
                        //调用P层,发起网络请求
                        mPresenter.AddNoteSave(ques_id,et_add_note.getText().toString(),imgUrls,list);

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    public void accept(Throwable e) {
                        // A compression failure ends the save attempt here, with no request sent.
                        hideLoadingDialog();
                        showToast("图片异常,请检查后重试！");
                        LogUtils.e("图片压缩异常 " + e.getLocalizedMessage());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 502 from the viewer means the shown image was deleted, and its path comes back under
        // "url".
        if(requestCode == 501 && resultCode==502){
            String path = data.getStringExtra("url");
            // remove(Object) drops the first equal string from each list; a list not holding the
            // path is left unchanged.
            mImgs.remove(path);
            imgUrls.remove(path);
            BdIMGs.remove(path);
            // Recomputed from what remains, e.g. three images left gives 4 - 3 = 1.
            MAXPIC = Math.max(4 - mImgs.size(), 0);
            mAdapter.setNewData(mImgs);

            if (mImgs.size() > 0) {
                tv_img_size.setVisibility(View.VISIBLE);
                tv_img_size.setText(mImgs.size() + "/4");
            } else {
                tv_img_size.setVisibility(View.GONE);
            }
        }
    }

    //权限
    private void requestPermissions(int type) {
        // Both permissions are requested whether the camera or the album was chosen.
        ArrayList<String> mList = new ArrayList<>();
        mList.add(Manifest.permission.CAMERA);//相机
        mList.add(Manifest.permission.READ_EXTERNAL_STORAGE);//读取手机存储
        // The first callback runs on grant and picks the action by type; the second shows a toast
        // on denial.
        PermissionExtKt.requestPermission(this, mList, "需要相机和存储权限，请打开", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type == 1) {
                    goCamera();//相机
                } else if (type == 2) {
                    openAlbum();//相册
                }
                // Kotlin Function0<Unit> implemented from Java; the returned value is not used.
                return null;
            }
        }, () -> {
            showToast("缺少必要的权限，无法使用该功能");
            return null;
        });
    }

    private void openAlbum(){
        // The callback value is treated as a file path, as new File(uri) below shows.
        PhotoExtKt.openAlbum(getSupportFragmentManager(), uri -> {
            mImgs.add(uri);//在列表中加入当前所选图片
            // BdIMGs marks this image as local, so it is compressed and uploaded on save.
            BdIMGs.add(uri);//在列表中加入当前所选图片
            mAdapter.setNewData(mImgs);//显示选中的图片

            if (mImgs.size() > 0) {
                tv_img_size.setVisibility(View.VISIBLE);
                tv_img_size.setText(mImgs.size() + "/4");
            } else {
                tv_img_size.setVisibility(View.GONE);
            }
            //通知系统生成新图片/更新图片位置
            File takeFile = new File(uri);
            Uri mediaScanIntent = Uri.fromFile(takeFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mediaScanIntent);
            sendBroadcast(intent);
            return null;
        });
    }

    private void goCamera() {
        // Same flow as openAlbum, with the image taken by the camera.
        PhotoExtKt.goCamera(getSupportFragmentManager(), uri -> {
            mImgs.add(uri);//在列表中加入当前所拍照摄片
            BdIMGs.add(uri);//在列表中加入当前所拍照摄片
            mAdapter.setNewData(mImgs);//显示拍摄的图片
            if (mImgs.size() > 0) {
                tv_img_size.setVisibility(View.VISIBLE);
                tv_img_size.setText(mImgs.size() + "/4");
            } else {
                tv_img_size.setVisibility(View.GONE);
            }
            //通知系统生成新图片/更新图片位置
            File takeFile = new File(uri);
            Uri mediaScanIntent = Uri.fromFile(takeFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mediaScanIntent);
            sendBroadcast(intent);
            return null;
        });
    }

    //回调数据请求
    @Override
    public void NoteSaveSuccess(AddNoteBean addNoteBean) {
        // Closes the loading dialog opened in compressImgs.
        hideLoadingDialog();
        Intent intent = new Intent();
        // The "imgUrls" extra is set only when the response carries a non-empty image list;
        // otherwise the caller gets no such extra.
        if(null!=addNoteBean.getData() && null!=addNoteBean.getData().getImgs() && addNoteBean.getData().getImgs().size()>0)
        intent.putStringArrayListExtra("imgUrls",(ArrayList<String>)addNoteBean.getData().getImgs());
        intent.putExtra("content",et_add_note.getText().toString());
        // 10002 tells the launching screen that the note was saved.
        setResult(10002,intent);
        finish();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    /**
     * Left empty; this screen only responds to save success and ErrorData(String).
     */
    @Override
    public void NoNetWork() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ShowLoadView() {
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void ErrorData(String err) {
        // Hides the dialog from compressImgs so a failed request does not leave it on screen.
        hideLoadingDialog();
        showLToast(err);
    }
}
