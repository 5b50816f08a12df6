/*
 * Anonymous report form: the user enters a description, optionally attaches an image, and submits.
 * initView asks the presenter for an upload token, and getTokenSuccess stores it in mToken for the
 * upload. Attaching an image takes the gallery result (code 1), looks up the file path through a
 * cursor, and passes it to ImageFactoryActivity (code 2). The path that activity returns is
 * uploaded with UploadManager; the response key becomes imgUrl and is shown in addimg. Submitting
 * sends the user_id and type_id extras from the launching Intent, plus imgUrl and the text, to
 * presenter.report.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ReportListAdapter;
import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.baijiayun.sihaigongkao.imagefactory.ImageFactoryActivity;
import com.baijiayun.sihaigongkao.mvp.contract.ReporContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.ReportPresenter;
import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends MvpActivity<ReportPresenter> implements ReporContranct.ReportView {
    TopBarView updateTitle;
    Button add_address;
    ReportListAdapter adapter;
    ImageView addimg;

    /**
     * Set only in getTokenSuccess and null until then; the upload passes it along as it is.
     */
    String mToken;
    /**
     * Holds the key from the last successful upload, or null if none succeeded, and is sent with
     * the report.
     */
    private String imgUrl;
    /**
     * These two codes tell the gallery result apart from the crop result in onActivityResult.
     */
    private final int REQUEST_CODE_CHOSE_PIC = 1;
    private final int REQUEST_CODE_CROP_PIC = 2;
    EditText content;

    @Override
    protected ReportPresenter onCreatePresenter() {
        return new ReportPresenter(this);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.report_view);
        updateTitle = (TopBarView) findViewById(R.id.update_title);
        add_address = findViewById(R.id.add_address);
        addimg = findViewById(R.id.addimg);
        content = findViewById(R.id.content);
        updateTitle.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "匿名举报");

        // The upload token is fetched as soon as the screen is built, because the image upload
        // needs it later.
        mPresenter.getToken();
    }

    @Override
    protected void setListener() {
        addimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhoto(REQUEST_CODE_CHOSE_PIC);
            }
        });
        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description is the only required input; the image is optional and imgUrl may
                // still be null at submit.
                if (TextUtils.isEmpty(content.getText().toString())) {
                    showErrorTst("请填写详细说明");
                    return;
                }
                // ReportListActivity passes type_id and user_id as string extras when it opens
                // this screen.
                mPresenter.report(getIntent().getStringExtra("user_id"), getIntent().getStringExtra("type_id"), imgUrl, content.getText().toString());
            }
        });
    }


    @Override
    public void showErrorTst(String msg) {
        showToast(msg);
    }

    @Override
    public void hidLoadDiaLog() {
        hideLoadingDialog();
    }

    @Override
    public void showLoadDiaLog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void getTokenSuccess(TokenBean s) {
        mToken = s.getData().getUptoken();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public void selectPhoto(int REQUEST_CODE) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch does not check resultCode; it runs whenever the picker returned a non-null
        // Intent.
        if (requestCode == REQUEST_CODE_CHOSE_PIC && data != null) {
            Uri uri = data.getData();
            // The picked content URI is resolved to a file path through its DATA column, and only
            // the first row is used.
            Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    // The request code is forwarded into the crop Intent together with the path.
                    cropPhoto(cursor.getString(column_index), requestCode);
                }
            }
        } else if (requestCode == REQUEST_CODE_CROP_PIC && data != null && resultCode == RESULT_OK) {
            if (data != null) {
                // The crop screen reports its output file through the "path" extra; without it
                // nothing is uploaded.
                String path = data.getStringExtra("path");
                if (path == null)
                    return;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                BitmapFactory.decodeFile(path, options);

                UploadManager uploadManager = new UploadManager();

                // The cropped file is uploaded with no key and the stored token; the outcome
                // arrives in complete().
                uploadManager.put(path, null, mToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info,
                                                 JSONObject response) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置

                                if (info.isOK()) {
                                    try {
                                        // The response's "key" value is stored as imgUrl and
                                        // handed to Glide unchanged.
                                        imgUrl = "" + response.get("key");
                                        Glide.with(ReportActivity.this).load(imgUrl).into(addimg);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // On failure imgUrl keeps its previous value, so an earlier
                                    // successful upload is still what gets reported.
                                    showErrorTst("上传失败");
                                    LogUtils.i("qiniu1", "Upload Fail");
                                }
                                LogUtils.i("qiniu1", key + ",\r\n " + info + ",\r\n " + response);
                            }
                        }, null);
            }
        }


    }


    /**
     * Opens the crop screen for code 2; the path and requestCode extras are added only when path
     * is non-null.
     */
    public void cropPhoto(String path, int requestCode) {
        Intent intent = new Intent(this,
                ImageFactoryActivity.class);
        if (path != null) {
            intent.putExtra("path", path);
            intent.putExtra("requestCode", requestCode);
        }
        startActivityForResult(intent, REQUEST_CODE_CROP_PIC);
    }

}
