/*
 * Shows the signed-in user's avatar, nickname, mobile and sex from the LoginData cached in mApp,
 * and sends taps to screens that change the nickname, mobile or password or delete the account.
 * The profile fields are re-read in onResume, so changes made on those screens appear on return.
 * An avatar change runs in this order: permission request, picker dialog, camera or album, Luban
 * compression, then presenter upload. The presenter reports back through showLoadView, hindLoad,
 * showErrorMsg and updAvatar, and updAvatar stores the new avatar URL in the cached LoginData and
 * in its saved JSON copy.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.ext.PhotoExtKt;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.UpdAvatarBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.UserInfoContract;
import com.bralabex.wheateandtest.mvp.presenter.UserInfoPresenter;
import com.bralabex.wheateandtest.ui.UpdateMobileOldActivity;
import com.bralabex.wheateandtest.ui.UpdateNicknameActivity;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.bralabex.wheateandtest.util.ToActivityUtil;
import com.bralabex.wheateandtest.view.GlideCircleTransform;
import com.bralabex.wheateandtest.view.SelectPicDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Describe:个人信息编辑
 */

public class UserInfoActivity extends MvpActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {


    private LinearLayout lin_user_avatar;
    private LinearLayout lin_userinfo_nickname;
    private LinearLayout lin_userinfo_mobile;
    private LinearLayout lin_sex;
    private LinearLayout lin_userinfo_password;
    private LinearLayout ll_deleteAccount;


    private CircleImageView user_avatar;

    private TextView tv_userinfo_nickname;
    private TextView tv_userinfo_mobile;
    private TextView tv_sex;

    private TopBarView topBarView;

    @Override
    protected UserInfoPresenter onCreatePresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_user_info);
        lin_user_avatar = findViewById(R.id.lin_user_avatar);
        lin_userinfo_nickname = findViewById(R.id.lin_userinfo_nickname);
        lin_userinfo_mobile = findViewById(R.id.lin_userinfo_mobile);
        lin_sex = findViewById(R.id.lin_sex);
        lin_userinfo_password = findViewById(R.id.lin_userinfo_password);
        user_avatar = findViewById(R.id.user_avatar);
        tv_userinfo_nickname = findViewById(R.id.tv_userinfo_nickname);
        tv_userinfo_mobile = findViewById(R.id.tv_userinfo_mobile);
        tv_sex = findViewById(R.id.tv_sex);
        topBarView = findViewById(R.id.top_bar);
        ll_deleteAccount = findViewById(R.id.ll_deleteAccount);
    }


    @Override
    protected void onResume() {
        // The top bar and profile values are set here rather than in initView, so the cached user
        // data is read again each time the activity comes back to the foreground.
        super.onResume();
        topBarView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "个人信息");
        // The avatar is clipped to a circle, and the placeholder is shown while the image loads.
        GlideApp.with(this)
                .load(mApp.getIntances().getUerInfo().getAvatar())
                .transform(new GlideCircleTransform(this))
                .placeholder(R.drawable.img_place_user_header)
                .into(user_avatar);
        tv_userinfo_nickname.setText(mApp.getIntances().getUerInfo().getUser_nicename());
        tv_userinfo_mobile.setText(mApp.getIntances().getUerInfo().getMobile());
        tv_sex.setText(mApp.getIntances().getUerInfo().getSex());

    }

    @Override
    protected void setListener() {
        lin_user_avatar.setOnClickListener(v -> changeAvatar());
        lin_userinfo_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(UserInfoActivity.this, UpdateNicknameActivity.class);
            }
        });
        lin_userinfo_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile, password and delete-account entries stop with a toast when
                // checkUserNeedLogin returns true; the avatar and nickname entries have no such
                // check.
                if (CateExtKt.checkUserNeedLogin()) {
                    showToast("游客无法使用该功能！");
                    return;
                }
                ToActivityUtil.toNextActivity(UserInfoActivity.this, UpdateMobileOldActivity.class);
            }
        });
        lin_userinfo_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CateExtKt.checkUserNeedLogin()) {
                    showToast("游客无法使用该功能！");
                    return;
                }
                Intent intent =new Intent(UserInfoActivity.this,ForgetPwdActivity.class);
                intent.putExtra("xiugai",1);
                startActivity(intent);
            }
        });
        ll_deleteAccount.setOnClickListener(v -> {
            if (CateExtKt.checkUserNeedLogin()) {
                showToast("游客无法使用该功能！");
                return;
            }
            startActivity(new Intent(this, DeleteAccountActivity.class));
        });
    }


    private void changeAvatar() {
        // Camera and storage permissions are requested together. The picker opens only through the
        // granted callback, and otherwise a toast explains what is missing. Both lambdas return
        // null because they implement Kotlin function types that return Unit.
        String[] permissions = new String[]{
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
        List<String> strings = new ArrayList<>();
        strings.addAll(Arrays.asList(permissions));
        PermissionExtKt.requestPermission(this, strings, "修改头像需要相机和存储权限,请打开", () -> {
            showAvatarDialog();
            return null;
        }, () -> {
            showToast("缺少必要的权限，无法使用修改头像");
            return null;
        });
    }



    /**
     * 选择头像
     */
    private void showAvatarDialog() {
        // The listener is attached right after show(), and each dialog item leads to goCamera or
        // openAlbum.
        SelectPicDialogFragment selectPicDialogFragment = SelectPicDialogFragment.getInstance();
        selectPicDialogFragment.show(getSupportFragmentManager(), "selectPicDialogFragment");
        selectPicDialogFragment.setOnItemClickListener(new SelectPicDialogFragment.OnItemClickListener() {
            @Override
            public void onCameraItemClick() {
                goCamera();
            }

            @Override
            public void onPhotoItemClick() {
                openAlbum();
            }
        });
    }

    /**
     * 跳转相册
     */
    private void openAlbum() {
        // The chosen image path is logged and then compressed; the upload happens only after
        // compression succeeds.
        PhotoExtKt.openAlbum(getSupportFragmentManager(), (s) -> {
            LogUtils.d("回调  = " + s);
            compress(s);
            return null;
        });
    }

    /**
     * 跳转相机
     */
    private void goCamera() {

        // The camera result follows the same path as the album result, going through compress and
        // then the presenter upload.
        PhotoExtKt.goCamera(getSupportFragmentManager(), (s) -> {
            LogUtils.d("回调  = " + s);
            compress(s);
            return null;
        });

    }


    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showLoadView() {
        showLoadingDialog("图片上传中...");
    }

    @Override
    public void hindLoad() {
        hideLoadingDialog();
    }

    @Override
    public void updAvatar(UpdAvatarBean bean) {
        LoginData uerInfo = mApp.getIntances().getUerInfo();
        uerInfo.setAvatar(bean.getData().getAvatar());
        SharedPrefsUtil.putValue(this, "user_info", "user_info", GsonTools.GsonToString(uerInfo));
        GlideApp.with(this)
                .load(mApp.getIntances().getUerInfo().getAvatar())
                .transform(new GlideCircleTransform(this))
                .placeholder(R.drawable.img_place_user_header)
                .into(user_avatar);

    }

    private void compress(String filePath) {
        // In Luban, files under 100 KB are not compressed. The filter returns false for empty
        // paths and for .gif files, so Luban does not compress those either, and output goes to
        // the app's external cache directory.
        Luban.with(this).load(filePath)
                .ignoreBy(100)
                .setTargetDir(getExternalCacheDir().getAbsolutePath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's path goes to the presenter, which uploads it and
                        // later calls updAvatar or showErrorMsg.
                        mPresenter.updAvatar(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, nothing is uploaded and the user is asked to pick
                        // an image again.
                        e.printStackTrace();
                        Toast.makeText(UserInfoActivity.this, "图片压缩上传失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }


}
