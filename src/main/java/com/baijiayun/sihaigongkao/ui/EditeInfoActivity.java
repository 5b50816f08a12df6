/*
 * Edits or creates a profile of nickname, sex, birthday, WeChat and QQ ids, area, hobby, up to six
 * photos and a hold-to-talk voice clip, and sends it through EiteInfoPresenter. Each photo goes
 * gallery pick, rotation fix, Luban compression, Qiniu upload; the returned keys live in
 * imgurlList, whose order fixes which slot img1–img6 shows each one and which yui_photoN field it
 * is saved as. Uploads need the token delivered to getTokenSuccess; img, imgUrl and imgDec, set by
 * a slot click, decide whether an upload appends or replaces and which key a delete targets.
 * Saving uploads a fresh recording first, then validates and calls add or edit per the
 * isEditeUserInfo extra.
 */
package com.baijiayun.sihaigongkao.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.aidiorecord.AudioRecoderDialog;
import com.baijiayun.sihaigongkao.aidiorecord.AudioRecoderUtils;
import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.MerryUserBean;
import com.baijiayun.sihaigongkao.bean.PCBean;
import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.EditeInfoContract;
import com.baijiayun.sihaigongkao.mvp.presenter.EiteInfoPresenter;
import com.baijiayun.sihaigongkao.until.PhotoBitmapUtils;
import com.baijiayun.sihaigongkao.view.SelectAddressPop;
import com.baijiayun.sihaigongkao.view.SelectDateDialog;
import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import study.com.wheelviewlibrary.listener.SelectInterface;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the presenter's view, the date picker's receiver, the touch handler for the speak button
 * and the recorder's level listener, so all of these callbacks land on this one instance and share
 * its fields.
 */
public class EditeInfoActivity extends MvpActivity<EiteInfoPresenter> implements EditeInfoContract.EditeInfoView, SelectInterface, View.OnTouchListener, AudioRecoderUtils.OnAudioStatusUpdateListener {

    @BindView(R.id.top_tittle1)
    TopBarView topBarView;
    @BindView(R.id.addimg1)
    ImageView addimg1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.addimg2)
    ImageView addimg2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.addimg3)
    ImageView addimg3;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.addimg4)
    ImageView addimg4;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.addimg5)
    ImageView addimg5;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.addimg6)
    ImageView addimg6;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.speak_bt)
    Button speakBt;
    @BindView(R.id.speak_start)
    ImageView speakStart;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.rb_n)
    RadioButton rbN;
    @BindView(R.id.rb_v)
    RadioButton rbV;
    @BindView(R.id.shrSex)
    RadioGroup shrSex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.weixin_tv)
    EditText weixinTv;
    @BindView(R.id.weixin_layout)
    RelativeLayout weixinLayout;
    @BindView(R.id.qq_number)
    EditText qqNumber;
    @BindView(R.id.qq_layout)
    RelativeLayout qqLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.hobby_tv)
    EditText hobbyTv;
    /**
     * Created lazily on the first birthday click and reused on later clicks.
     */
    SelectDateDialog dateDialog;
    private AudioRecoderDialog recoderDialog;
    private AudioRecoderUtils recoderUtils;
    /**
     * Fixed path of the local recording in the app's external files directory; the top bar save
     * button uploads this file whenever it exists.
     */
    private String recordPath;
    private long downT;//按下时间，用于计算当前录音总时间
    /**
     * Qiniu upload token set by getTokenSuccess; both the voice upload and uploadImg pass it, so
     * uploads made before it arrives carry a null token.
     */
    String mToken;
    /**
     * selectPhoto is always called with 1, so every gallery result arrives under this code.
     */
    private final int REQUEST_CODE_CHOSE_PIC = 1;
    private final int REQUEST_CODE_CROP_PIC = 2;
    /**
     * Current slot mode: null means the next uploaded photo is appended, a slot view means it
     * replaces the entry named by imgDec.
     */
    ImageView img;
    /**
     * Uploaded photo keys in display order; index i is shown in slot i+1 and saved as
     * yui_photo(i+1), and at most six are rendered.
     */
    List<String> imgurlList = new ArrayList<>();
    /**
     * Start as empty beans so saveInfo can read the ids even if the user never opens the address
     * picker; getMerryInfo or the picker fills them.
     */
    public PCBean.ProvinceBean province = new PCBean.ProvinceBean();
    public PCBean.ProvinceBean.CityListBean city = new PCBean.ProvinceBean.CityListBean();

    /**
     * Set on every release of the speak button; once true, the play button plays the local
     * recording instead of the stored voice URL.
     */
    boolean isRecord;
    AnimationDrawable anim;
    private MediaPlayer mediaPlayer;
    /**
     * Makes onResume ask for permissions only once per activity instance, not on every return to
     * the foreground.
     */
    private boolean isFirst = false;
    /**
     * Voice key sent on save: starts as the stored value from getMerryInfo and is replaced by the
     * key of a newly uploaded recording.
     */
    private String yui_voice_url;

    /**
     * Non-null only when existing profile data has loaded; the play button uses it to pick the
     * server voice URL.
     */
    private MerryGetUserBean mErryGetUserBean;

    @Override
    protected EiteInfoPresenter onCreatePresenter() {
        return new EiteInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_edite_info);
        ButterKnife.bind(this);
        isFirst = true;
        // The left action closes the screen without saving; the right one saves, first uploading
        // the recording if one was made.
        topBarView.showRMore("个人资料", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A recording exists only if the user recorded in this session, because initView
                // deletes any old file at this path; otherwise the save goes out with the current
                // yui_voice_url.
                if (fileIsExists(recordPath)) {
                    if (fileIsExists(recordPath)) {
                        UploadManager uploadManager = new UploadManager();

                        // A null key lets Qiniu name the file under the token's upload policy; the
                        // name it chose comes back in the response's "key" field.
                        uploadManager.put(recordPath, null, mToken,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        // res包含hash、key等信息，具体字段取决于上传策略的设置
                                        if (info.isOK()) {

                                            try {
                                                // The uploaded voice's key replaces the stored one;
                                                // concatenating with "" turns the JSON value into a
                                                // string.
                                                yui_voice_url = response.get("key") + "";
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Saving starts only after the voice upload succeeds,
                                            // so the request always carries the new key.
                                            saveInfo();
                                        } else {
                                            // On failure nothing is saved; showErrorMsg hops to
                                            // the UI thread before showing the toast.
                                            showErrorMsg("上传失败");
                                            LogUtils.i("qiniu1", "Upload Fail");
                                        }
                                        LogUtils.i("qiniu1", key + ",\r\n " + info + ",\r\n " + response);
                                    }
                                }, null);
                    }
                } else {
                    saveInfo();
                }


            }
        });

    }

    /**
     * Name of the form field for the selected slot, from "yui_photo1" to "yui_photo6"; it picks
     * the list index on replace and is sent with a delete.
     */
    String imgDec;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Builds the recording path, asks for the upload token, prepares the record dialog and
        // recorder, and loads existing data when editing.
        File file = new File(getExternalFilesDir(null), "recoder.amr");

        recordPath = file.getAbsolutePath();
        mPresenter.getToken();

        recoderDialog = new AudioRecoderDialog(this);
        recoderDialog.setShowAlpha(0.98f);

        // Deleting a leftover file keeps a recording from an earlier session from being uploaded
        // on save, since the save button only checks that the file exists.
        file = new File(recordPath);
        //文件存在删除
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        recoderUtils = new AudioRecoderUtils(file, this);
        recoderUtils.setOnAudioStatusUpdateListener(this);
        // Only the value "1" loads the saved profile; any other value or a missing extra leaves an
        // empty form, and saveInfo then calls add instead of edit.
        if (getIntent().hasExtra("isEditeUserInfo")) {
            isEditeInfo = getIntent().getStringExtra("isEditeUserInfo");
            if ("1".equals(isEditeInfo)) {
                mPresenter.getMerryUserInfo();
            }

        }
    }

    /**
     * Key of the photo the user clicked, or null when an add button started the pick; delete and
     * the rejected-photo rollback both use it.
     */
    String imgUrl;

    /**
     * Receives the date from SelectDateDialog and writes it into the birthday field that saveInfo
     * later checks.
     */
    @Override
    public void selectedResult(String time) {
        birthdayTv.setText(time);
        ToastUtil.showToast(this, time);
    }

    /**
     * Wraps the toast in runOnUiThread because it is also called from the Qiniu completion
     * handlers.
     */
    @Override
    public void showErrorMsg(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    @Override
    public void showLoadDialog(String text) {
        showLoadingDialog(text);
    }

    @Override
    public void hindDialog() {
        hideLoadingDialog();
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * Opens the main listing after a save; a user whose yui_sex is 1 is sent "2" as mShowSex, any
     * other value sends "1".
     */
    @Override
    public void toMerryage(MerryUserBean merryUserBean) {

        Intent intent = new Intent(this, MainMerryActivity.class);
        if (merryUserBean.getData().getYui_sex() == 1) {
            intent.putExtra("mShowSex", "2");
        } else {
            intent.putExtra("mShowSex", "1");
        }
        startActivity(intent);

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void ShowLoadView() {

    }

    /**
     * Handles the presenter's image check; only type 1 counts as rejected and asks the user to
     * confirm, any other type leaves the photo in place.
     */
    @Override
    public void getCheckSuccess(int type, String url) {
        if (type == 1) {
            showMdDiaLog("", "上传图片资料非法，请重新上传", new MyDialogListener() {
                @Override
                public void onFirst() {
                    // When the rejected photo was an append (imgUrl null), its key is simply
                    // removed from the list.
                    if (imgUrl == null) {
                        imgurlList.remove(url);
                    }
                    // When the rejected photo replaced one, the first matching entry is put back
                    // to the previous key held in imgUrl, e.g. [a, x, c] with imgUrl b becomes [a,
                    // b, c].
                    for (int i = 0; i < imgurlList.size(); i++) {
                        if (imgurlList.get(i).equals(url)) {
                            imgurlList.set(i, imgUrl);
                            break;
                        }
                    }
                    // Hides all six slots, then shows the first size() of them, so the slots stay
                    // packed from img1 with no gaps.
                    img1.setVisibility(View.GONE);
                    img2.setVisibility(View.GONE);
                    img3.setVisibility(View.GONE);
                    img4.setVisibility(View.GONE);
                    img5.setVisibility(View.GONE);
                    img6.setVisibility(View.GONE);
                    if (imgurlList.size() == 1) {
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
                        img1.setVisibility(View.VISIBLE);

                    } else if (imgurlList.size() == 2) {
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);

                    } else if (imgurlList.size() == 3) {
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);

                    } else if (imgurlList.size() == 4) {
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(3)).into(img4);
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);

                    } else if (imgurlList.size() == 5) {
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(3)).into(img4);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(4)).into(img5);
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);
                        img5.setVisibility(View.VISIBLE);

                    } else if (imgurlList.size() == 6) {
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(3)).into(img4);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(4)).into(img5);
                        Glide.with(EditeInfoActivity.this).load(imgurlList.get(5)).into(img6);
                        img1.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);
                        img5.setVisibility(View.VISIBLE);
                        img6.setVisibility(View.VISIBLE);

                    }

                }

                @Override
                public void onSecond() {

                }
            }, new String[]{"确定", ""});
        }
    }

    /**
     * Runs after the server deletes imgUrl: removes its first match and repacks the slots, e.g.
     * [a, b, c] minus b shows a in img1, c in img2 and hides img3; an empty list leaves all slots
     * hidden.
     */
    @Override
    public void delImgSuccess() {

        imgurlList.remove(imgUrl);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        img5.setVisibility(View.GONE);
        img6.setVisibility(View.GONE);
        if (imgurlList.size() == 1) {
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
            img1.setVisibility(View.VISIBLE);

        } else if (imgurlList.size() == 2) {
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);

        } else if (imgurlList.size() == 3) {
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);

        } else if (imgurlList.size() == 4) {
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(3)).into(img4);
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            img4.setVisibility(View.VISIBLE);

        } else if (imgurlList.size() == 5) {
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(3)).into(img4);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(4)).into(img5);
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            img4.setVisibility(View.VISIBLE);
            img5.setVisibility(View.VISIBLE);

        } else if (imgurlList.size() == 6) {
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(3)).into(img4);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(4)).into(img5);
            Glide.with(EditeInfoActivity.this).load(imgurlList.get(5)).into(img6);
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
            img4.setVisibility(View.VISIBLE);
            img5.setVisibility(View.VISIBLE);
            img6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the province/city picker with the data the presenter loaded after an address_layout
     * click.
     */
    @Override
    public void getPCASuccess(PCBean pcBean) {
        SelectAddressPop pop = new SelectAddressPop(pcBean);

        // The picker's choice overwrites both beans, whose ids saveInfo sends, and the area text
        // is the province name followed by the city name.
        pop.setSelectAddresFinish(new SelectAddresFinish() {
            @Override
            public void finish(PCBean.ProvinceBean province, PCBean.ProvinceBean.CityListBean city) {
                EditeInfoActivity.this.province = province;
                EditeInfoActivity.this.city = city;
                addressTv.setText(province.getProvince() + city.getCity());
            }
        });
        pop.show(getFragmentManager(), "address");
    }

    /**
     * Attaching the touch listener here means holding the speak button does nothing until a token
     * or the saved profile has arrived.
     */
    @Override
    public void getTokenSuccess(TokenBean tokenBean) {
        speakBt.setOnTouchListener(this);
        mToken = tokenBean.getData().getUptoken();

    }

    @Override
    public void getMerryInfo(MerryGetUserBean merryGetUserBean) {
        mErryGetUserBean = merryGetUserBean;
        yui_voice_url = merryGetUserBean.getData().getUser_info().getYui_voice_url();
        speakBt.setOnTouchListener(this);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.GONE);
        img5.setVisibility(View.GONE);
        img6.setVisibility(View.GONE);
        nameTv.setText(merryGetUserBean.getData().getUser_info().getYui_nicename());
        addressTv.setText(merryGetUserBean.getData().getUser_info().getBorn_area());
        // Here the sex is compared as the string "1", which checks rbN; every other value,
        // including null, checks rbV.
        if ("1".equals(merryGetUserBean.getData().getUser_info().getYui_sex())) {
            rbN.setChecked(true);
        } else {
            rbV.setChecked(true);
        }
        birthdayTv.setText(merryGetUserBean.getData().getUser_info().getYui_birthday());
        weixinTv.setText(merryGetUserBean.getData().getUser_info().getYui_weixin());
        qqNumber.setText(merryGetUserBean.getData().getUser_info().getYui_qq());
        province.setProvinceid(merryGetUserBean.getData().getUser_info().getYui_province());
        city.setCityid(merryGetUserBean.getData().getUser_info().getYui_city());
        hobbyTv.setText(merryGetUserBean.getData().getUser_info().getYui_hobby());
        // photo1 goes straight into img1 since the list is empty at this point; each later photo
        // goes into the next free slot via slotAt(size()).
        if (!TextUtils.isEmpty(merryGetUserBean.getData().getUser_info().getYui_photo1())) {
            Glide.with(this).load(merryGetUserBean.getData().getUser_info().getYui_photo1()).into(img1);
            imgurlList.add(merryGetUserBean.getData().getUser_info().getYui_photo1());
            img1.setVisibility(View.VISIBLE);

        }
        // Empty photo fields are skipped and later ones move up, e.g. if only photo1 and photo3
        // are set, photo3 lands in img2 at index 1 and is saved as yui_photo2.
        if (!TextUtils.isEmpty(merryGetUserBean.getData().getUser_info().getYui_photo2())) {
            Glide.with(this).load(merryGetUserBean.getData().getUser_info().getYui_photo2()).into(slotAt(imgurlList.size()));
            imgurlList.add(merryGetUserBean.getData().getUser_info().getYui_photo2());
            slotAt(imgurlList.size() - 1).setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(merryGetUserBean.getData().getUser_info().getYui_photo3())) {
            Glide.with(this).load(merryGetUserBean.getData().getUser_info().getYui_photo3()).into(slotAt(imgurlList.size()));
            imgurlList.add(merryGetUserBean.getData().getUser_info().getYui_photo3());
            slotAt(imgurlList.size() - 1).setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(merryGetUserBean.getData().getUser_info().getYui_photo4())) {
            Glide.with(this).load(merryGetUserBean.getData().getUser_info().getYui_photo4()).into(slotAt(imgurlList.size()));
            imgurlList.add(merryGetUserBean.getData().getUser_info().getYui_photo4());
            slotAt(imgurlList.size() - 1).setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(merryGetUserBean.getData().getUser_info().getYui_photo5())) {
            Glide.with(this).load(merryGetUserBean.getData().getUser_info().getYui_photo5()).into(slotAt(imgurlList.size()));
            imgurlList.add(merryGetUserBean.getData().getUser_info().getYui_photo5());
            slotAt(imgurlList.size() - 1).setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(merryGetUserBean.getData().getUser_info().getYui_photo6())) {
            Glide.with(this).load(merryGetUserBean.getData().getUser_info().getYui_photo6()).into(slotAt(imgurlList.size()));
            imgurlList.add(merryGetUserBean.getData().getUser_info().getYui_photo6());
            slotAt(imgurlList.size() - 1).setVisibility(View.VISIBLE);

        }
        // If the caller passed a remark, it is shown in a dialog with only a confirm button once
        // the data has loaded.
        if (getIntent().hasExtra("Yui_deflag_remark")) {
            if (getIntent().getStringExtra("Yui_deflag_remark") != null)
                showMdDiaLog("", getIntent().getStringExtra("Yui_deflag_remark"), new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {

                    }
                }, new String[]{"", "确定"});
        }

    }

    public void setImg() {
        img = img;
    }

    /**
     * Maps a list index to its slot view: 0 is img1 through 5 as img6; indexes outside 0–5 throw
     * ArrayIndexOutOfBoundsException.
     */
    private ImageView slotAt(int index) {
        return new ImageView[]{img1, img2, img3, img4, img5, img6}[index];
    }

    String isEditeInfo;

    /**
     * Dispatches every click on the form, including the six add buttons and the six photo slots.
     */
    @OnClick({R.id.addimg1, R.id.addimg2, R.id.addimg3, R.id.addimg4, R.id.addimg5, R.id.addimg6, R.id.birthday_layout, R.id.address_layout, R.id.speak_start, R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addimg1:
                // An add button clears img and imgUrl so the upload appends a new key and a
                // rejected check removes it again.
                img = null;
                imgUrl = null;
                selectPhoto(1);
                break;
            case R.id.addimg2:
                img = null;
                imgUrl = null;
                selectPhoto(1);

                break;
            case R.id.addimg3:
                img = null;
                imgUrl = null;
                selectPhoto(1);

                break;
            case R.id.addimg4:
                img = null;
                imgUrl = null;
                selectPhoto(1);

                break;
            case R.id.addimg5:
                img = null;
                imgUrl = null;
                selectPhoto(1);

                break;
            case R.id.addimg6:
                img = null;
                imgUrl = null;
                selectPhoto(1);

                break;
            // The dialog hands its result back through selectedResult, because this activity is
            // passed as the listener.
            case R.id.birthday_layout:
                if (dateDialog == null) {
                    dateDialog = new SelectDateDialog(this);
                }

                dateDialog.showDateDialog(this);
                break;
            // The address picker opens only after the presenter returns the data in getPCASuccess.
            case R.id.address_layout:
                mPresenter.getPCAB();
                break;
            case R.id.speak_start:
                // Swaps in the animated playing drawable; startPlay starts it once the player is
                // ready, and the completion or error callbacks stop it.
                speakStart.setBackground(null);
                speakStart.setImageResource(R.drawable.mq_anim_voice_left_playing);
                // Before any recording, the saved voice URL is played; after a release of the
                // speak button, or when nothing was loaded, the local file is played.
                if (mErryGetUserBean != null && !isRecord) {
                    startPlay(mErryGetUserBean.getData().getUser_info().getYui_voice_url());

                } else {
                    startPlay(recordPath);
                }

                break;
            case R.id.img1:
                // A photo slot click records the slot, its form field name and its current key,
                // then offers replace or delete; slots are shown only for indexes that exist in
                // imgurlList.
                img = img1;
                imgDec = "yui_photo1";
                imgUrl = imgurlList.get(0);
                delChoice();
                break;
            case R.id.img2:
                img = img2;
                imgDec = "yui_photo2";
                imgUrl = imgurlList.get(1);
                delChoice();
                break;
            case R.id.img3:
                img = img3;
                imgUrl = imgurlList.get(2);
                imgDec = "yui_photo3";
                delChoice();
                break;
            case R.id.img4:
                img = img4;
                imgUrl = imgurlList.get(3);
                imgDec = "yui_photo4";
                delChoice();
                break;
            case R.id.img5:
                img = img5;
                imgUrl = imgurlList.get(4);
                imgDec = "yui_photo5";
                delChoice();
                break;
            case R.id.img6:
                img = img6;
                imgUrl = imgurlList.get(5);
                imgDec = "yui_photo6";
                delChoice();
                break;
        }
    }

    /**
     * Checks, in order, at least one photo, nickname, birthday, QQ, WeChat and area, stopping at
     * the first empty one with a toast; the hobby is optional.
     */
    public void saveInfo() {
        if (imgurlList.size() == 0) {
            showToast("请至少上传一张图片");
            return;
        }
        if (TextUtils.isEmpty(nameTv.getText())) {
            showToast("请填写昵称");
            return;
        }
        if (TextUtils.isEmpty(birthdayTv.getText())) {
            showToast("请填写生日");

            return;
        }
        if (TextUtils.isEmpty(qqNumber.getText())) {
            showToast("请填写QQ号");

            return;
        }
        if (TextUtils.isEmpty(weixinTv.getText())) {
            showToast("请填写微信号");
            return;
        }
        if (TextUtils.isEmpty(addressTv.getText())) {
            showToast("请填写所在地区");
            return;
        }
        // Photos beyond the list's size stay null, e.g. three keys fill yui_photo1 to yui_photo3
        // and send null for 4 to 6.
        String yui_photo1 = null;
        String yui_photo2 = null;
        String yui_photo3 = null;
        String yui_photo4 = null;
        String yui_photo5 = null;
        String yui_photo6 = null;

        if (imgurlList.size() == 1) {
            yui_photo1 = imgurlList.get(0);
        } else if (imgurlList.size() == 2) {
            yui_photo1 = imgurlList.get(0);
            yui_photo2 = imgurlList.get(1);
        } else if (imgurlList.size() == 3) {
            yui_photo1 = imgurlList.get(0);
            yui_photo2 = imgurlList.get(1);
            yui_photo3 = imgurlList.get(2);
        } else if (imgurlList.size() == 4) {
            yui_photo1 = imgurlList.get(0);
            yui_photo2 = imgurlList.get(1);
            yui_photo3 = imgurlList.get(2);
            yui_photo4 = imgurlList.get(3);
        } else if (imgurlList.size() == 5) {
            yui_photo1 = imgurlList.get(0);
            yui_photo2 = imgurlList.get(1);
            yui_photo3 = imgurlList.get(2);
            yui_photo4 = imgurlList.get(3);
            yui_photo5 = imgurlList.get(4);
        } else if (imgurlList.size() == 6) {
            yui_photo1 = imgurlList.get(0);
            yui_photo2 = imgurlList.get(1);
            yui_photo3 = imgurlList.get(2);
            yui_photo4 = imgurlList.get(3);
            yui_photo5 = imgurlList.get(4);
            yui_photo6 = imgurlList.get(5);
        }
        if ("1".equals(isEditeInfo)) {
            // Result code 3 is set before the request, so the caller gets it whenever this screen
            // later finishes. It carries the filter for the chosen sex as toMerryage picks it:
            // rbN (1) shows "2", otherwise "1".
            setResult(3, new Intent().putExtra("mShowSex", rbN.isChecked() ? "2" : "1"));
            // Sex is sent as 1 when rbN is checked and 2 otherwise; the ids come from the province
            // and city beans.
            mPresenter.editeMerryUserInfo(yui_voice_url, nameTv.getText().toString(),
                    birthdayTv.getText() + "", rbN.isChecked() ? 1 : 2, city.getCityid(), province.getProvinceid(),
                    qqNumber.getText().toString(), weixinTv.getText().toString(),
                    yui_photo1, yui_photo2, yui_photo3, yui_photo4, yui_photo5
                    , yui_photo6, hobbyTv.getText().toString());
        } else {
            // Same fields as the edit request, used whenever the screen was not opened with
            // isEditeUserInfo "1".
            mPresenter.addMerryUserInfo(yui_voice_url, nameTv.getText().toString(),
                    birthdayTv.getText() + "", rbN.isChecked() ? 1 : 2, city.getCityid(), province.getProvinceid(),
                    qqNumber.getText().toString(), weixinTv.getText().toString(),
                    yui_photo1, yui_photo2, yui_photo3, yui_photo4, yui_photo5, yui_photo6, hobbyTv.getText().toString());
        }

    }

    /**
     * Item 0 replaces the selected photo, item 1 deletes it; delChoice's switch depends on this
     * order.
     */
    private String[] mItems = new String[]{"选择照片", "删除"};

    /**
     * Shown only after a photo slot click, so img, imgDec and imgUrl already point at that slot.
     */
    public void delChoice() {
        new AlertDialog.Builder(this)
                .setItems(mItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {


                            case 0:

                                // img stays set, so the upload that follows this pick replaces the
                                // entry named by imgDec instead of appending.
                                selectPhoto(1);
                                break;

                            case 1:
                                // The local list changes only in delImgSuccess, once the presenter
                                // reports the delete.
                                mPresenter.dleImg(imgDec, imgUrl);

                                break;

                        }
                    }
                })
                .create()
                .show();

    }

    /**
     * Hold-to-record: pressing starts recording and the level dialog, releasing stops both;
     * returning false lets the button keep its own touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Stops parents such as a scroll view from taking the gesture, which would cancel
                // the press before release.
                v.getParent().requestDisallowInterceptTouchEvent(true);//通知父控件不要拦截触摸事件


                // Without the microphone permission the press only asks for it, and the user must
                // press again after granting.
                if (ContextCompat.checkSelfPermission(EditeInfoActivity.this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditeInfoActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    recoderUtils.startRecord();
                    downT = System.currentTimeMillis();
                    recoderDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
                    speakBt.setText("松开结束");


                }

                break;

            case MotionEvent.ACTION_UP:
                speakBt.setText("按住说话");
                // Runs on every release even if recording never started, so the play button
                // switches to the local file.
                isRecord = true;
                recoderUtils.stopRecord();
                recoderDialog.dismiss();
                v.getParent().requestDisallowInterceptTouchEvent(false);//恢复父控件拦截触摸事件
                break;

            default:
                break;

        }
        return false;
    }

    /**
     * Recorder callback: the level is truncated to int, and the shown time is now minus downT,
     * e.g. pressed at 1000 ms and updated at 3500 ms shows 2500 ms.
     */
    @Override
    public void onUpdate(double db) {
        if (recoderDialog != null) {
            recoderDialog.setLevel((int) db);
            recoderDialog.setTime(System.currentTimeMillis() - downT);
        }
    }


    public int getmPPosion() {
        return mPPosion;
    }

    public void setmPPosion(int mPPosion) {
        this.mPPosion = mPPosion;
    }

    public int getmCPosion() {
        return mCPosion;
    }

    public void setmCPosion(int mCPosion) {
        this.mCPosion = mCPosion;
    }

    public int getmAPosion() {
        return mAPosion;
    }

    public void setmAPosion(int mAPosion) {
        this.mAPosion = mAPosion;
    }

    private int mPPosion;
    private int mCPosion;
    private int mAPosion;

    /**
     * Opens the system gallery for images only; the result comes back in onActivityResult under
     * the given code.
     */
    public void selectPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * activity 处理
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Gallery results go through rotation fix, compression and upload; the crop branch only
        // reads a "path" extra and starts nothing.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_CHOSE_PIC:
                // A cancelled pick arrives with no intent or no data and is ignored, so nothing is
                // uploaded.
                if (null == intent) {
                    return;
                }
                if (intent.getData() == null) {
                    return;
                }
                Uri uri = intent.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // 查询所选图片在媒体库中的记录
                Cursor cursor = managedQuery(uri, proj, null, null, null);
                // Reads the file path from the media store's DATA column; a null cursor or empty
                // result silently drops the pick.
                if (cursor != null) {

                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // 将光标移至开头
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            // 最后根据索引值获取图片路径

                            String imagePath = PhotoBitmapUtils.amendRotatePhoto(cursor.getString(column_index), this);
                            // The rotation-corrected path goes on to cropPhoto, which compresses
                            // and uploads it.
                            cropPhoto(imagePath, requestCode);
                        }
                    }
                }
                break;
            case REQUEST_CODE_CROP_PIC:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (intent == null) {
                    return;
                }
                String path = intent.getStringExtra("path");
                if (path == null) {

                }
                break;
        }
    }

    /**
     * Returns true only when a file exists at the path; a null path makes the File constructor
     * throw NullPointerException, which the catch turns into false.
     */
    public boolean fileIsExists(String path) {
        File f;
        try {
            f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 压缩并上传所选图片
     * @param imagePath
     * @param requestCode
     */
    public void cropPhoto(String imagePath, final int requestCode) {
        // Compression and upload run asynchronously, so this returns before the photo appears in
        // its slot.
        compressAndUpload(imagePath);
    }

    /**
     * Plays a local path or remote URL with one player at a time: any earlier player is stopped
     * and released before a new one is created.
     */
    public void startPlay(String path) {
        try {


            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            mediaPlayer = new MediaPlayer();

            // setDataSource can throw IOException, for example for a bad path, which is caught
            // below and leaves nothing playing.
            mediaPlayer.setDataSource(path);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    if (anim != null) {
                        anim.stop();
                        speakStart.setImageResource(R.drawable.ic_voice_play_black);
                    }

                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (anim != null) {
                        anim.stop();
                        speakStart.setImageResource(R.drawable.ic_voice_play_black);
                    }

                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setVolume(1, 1);

            mediaPlayer.setLooping(false);

            // Preparation is asynchronous; playback and the icon animation start only in
            // onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    // Only the drawable set by the speak_start click animates; any other drawable
                    // is left as is.
                    if (speakStart.getDrawable() instanceof AnimationDrawable) {
                        anim = (AnimationDrawable) speakStart.getDrawable();
                        anim.start();
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the permission request on the first resume after creation only, guarded by isFirst.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            //必要权限 检查权限
            requestSomePermissions();
        }
    }

    /**
     * Asks for camera, microphone and storage together; if the user refuses, the screen shows a
     * toast and closes.
     */
    private void requestSomePermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each callback returns null, which Java needs to satisfy a value-returning function type
        // even when there is no result.
        PermissionExtKt.requestPermission(this, permissionList, "编辑资料需要相机、存储、录音的权限,请打开", () -> {
            return null;
        }, () -> {
            showToast("缺少必要的权限,无法使用该功能");
            finish();
            return null;
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 压缩图片并上传
     * @param imgPath
     */
    private void compressAndUpload(String imgPath) {
        // Compresses into the cache directory, then hands the output file to uploadImg; an error
        // shows a toast and uploads nothing.
        LogUtils.d("imgPath  = " + imgPath);
        // Luban does not compress files under 100 KB, and the filter skips empty paths and GIFs of
        // any case, e.g. ".GIF", since the path is lower-cased first.
        Luban.with(this)
                .load(imgPath)
                .ignoreBy(100)
                .setTargetDir(EditeInfoActivity.this.getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original, is uploaded.
                        uploadImg(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("图片上传失败");
                    }
                }).launch();
    }

    /**
     * 上传图片
     * @param path
     */
    private void uploadImg(String path) {

        // Uploads one photo and records its key: appended when img is null, otherwise written over
        // the index for imgDec; every successful key is then sent to the presenter for checking.
        LogUtils.d("upload path = "+path);
        try {
            UploadManager uploadManager = new UploadManager();
            // As with the voice upload, a null key lets the token's policy pick the name, which
            // comes back as response "key".
            uploadManager.put(path, null, mToken,
                    new UpCompletionHandler() {

                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A result that arrives after the screen started finishing is dropped,
                            // so it neither touches the list nor loads into views.
                            if (isFinishing()) {
                                return;
                            }
                            // res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                try {
                                    // On append only the newest slot is loaded, picked by the new
                                    // size, e.g. a third key shows in img3; a seventh key would be
                                    // stored but shown nowhere.
                                    if (img == null) {
                                        imgurlList.add(response.get("key") + "");
                                        if (imgurlList.size() == 1) {
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
                                            img1.setVisibility(View.VISIBLE);

                                        } else if (imgurlList.size() == 2) {
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
                                            img2.setVisibility(View.VISIBLE);

                                        } else if (imgurlList.size() == 3) {
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
                                            img3.setVisibility(View.VISIBLE);

                                        } else if (imgurlList.size() == 4) {
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(3)).into(img4);
                                            img4.setVisibility(View.VISIBLE);

                                        } else if (imgurlList.size() == 5) {
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(4)).into(img5);
                                            img5.setVisibility(View.VISIBLE);

                                        } else if (imgurlList.size() == 6) {
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(5)).into(img6);
                                            img6.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Replacement maps "yui_photoN" to index N-1 and reloads
                                        // only that slot; the previous key stays in imgUrl for
                                        // rollback if the check rejects the new one.
                                        if (imgDec.equals("yui_photo1")) {
                                            imgurlList.set(0, response.get("key") + "");
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(0)).into(img1);
                                        } else if (imgDec.equals("yui_photo2")) {
                                            imgurlList.set(1, response.get("key") + "");
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(1)).into(img2);
                                        } else if (imgDec.equals("yui_photo3")) {
                                            imgurlList.set(2, response.get("key") + "");
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(2)).into(img3);
                                        } else if (imgDec.equals("yui_photo4")) {
                                            imgurlList.set(3, response.get("key") + "");
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(3)).into(img4);
                                        } else if (imgDec.equals("yui_photo5")) {
                                            imgurlList.set(4, response.get("key") + "");
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(4)).into(img5);
                                        } else if (imgDec.equals("yui_photo6")) {
                                            imgurlList.set(5, response.get("key") + "");
                                            Glide.with(EditeInfoActivity.this).load(imgurlList.get(5)).into(img6);
                                        }
                                    }
                                    // The presenter checks the new key and answers through
                                    // getCheckSuccess, which may undo the change made above.
                                    mPresenter.checkImg(response.get("key") + "");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                showErrorMsg("上传失败");
                                LogUtils.i("qiniu1 Upload Fail");
                            }
                            LogUtils.i("qiniu1 key = " + key + ",\r\n " + info + ",\r\n " + response);
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Callback from SelectAddressPop carrying the chosen province and city, both used by
     * getPCASuccess.
     */
    public interface SelectAddresFinish {


        void finish(PCBean.ProvinceBean province, PCBean.ProvinceBean.CityListBean city);
    }
}
