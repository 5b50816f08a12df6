/*
 * Reads QR codes from the live camera or from a gallery image and opens the matching screen.
 * onCreate sets the layout, then calls initView and setListener itself. The camera runs from
 * onStart to onStop and is released in onDestroy. Both scan sources end in onScanQRCodeSuccess. A
 * result containing "daoChu" and a paper_id number opens KnowsScanActivity; anything else opens
 * MyWebActivity with the text as its URL, and both paths finish this screen. A null result shows a
 * toast and scanning resumes. Low light adds a hint to the scan box text, which is removed again
 * when the light improves.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.PhotoExtKt;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.KnowsScanActivity;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.util.ToActivityUtil;
import com.bralabex.wheateandtest.ui.MyWebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫描二维码
 */
public class ScanQRCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    private static final int GALLERY_REQUEST = 2;

    private TextView tvBack;
    private TextView tvPhoto;
    private ZXingView mZXingView;
    private ImageView ivOpenlight;

    /**
     * Tracks whether the flashlight is on; the lamp icon toggles it and swaps the icon to match.
     */
    private boolean openLight;

    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setStatusBarColor(R.color.black);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_scan_qrcode);
        // Called only after setContentView, so the view lookups inside initView and setListener
        // find the inflated views.
        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBack = getViewById(R.id.tv_back);
        tvPhoto = getViewById(R.id.tv_photo);
        mZXingView = getViewById(R.id.zxingview);
        ivOpenlight = getViewById(R.id.iv_openlight);

        mZXingView.setDelegate(this);
        openLight = false;

        // Turning this off decodes the whole preview, not only the scan box area.
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts here and is stopped in onStop, so it runs only while the screen is
        // visible.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        tvBack.setOnClickListener(view -> {
            finish();
        });

        ivOpenlight.setOnClickListener(view -> {
            if (openLight) {
                openLight = false;
                ivOpenlight.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.scan_closelight));
                mZXingView.closeFlashlight();
            } else {
                openLight = true;
                ivOpenlight.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.scan_openlight));
                mZXingView.openFlashlight();
            }
        });

        tvPhoto.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, GALLERY_REQUEST);
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.e("scan result = " + result);
        if (result != null) {
            //拿到二维码
            String paperId = matcherResult(result, "paper_id[/=](\\d+)");
            // Both conditions must hold; a "daoChu" code without a paper_id number falls through
            // to the web page.
            if (result.contains("daoChu") && !TextUtils.isEmpty(paperId)) {
                //跳到知识点扫描页面
                Intent intent =new Intent(this,KnowsScanActivity.class);
                intent.putExtra("paper_id",paperId);
                startActivity(intent);

            } else {
                //跳webview
                ToActivityUtil.toNextActivity(mContext, MyWebActivity.class, new String[]{"URL"}, new String[]{result});
            }
            finish();
        } else {
            showToast("识别失败,请重试");
            // startSpot restarts detection after a failed read, so the user can try again without
            // leaving the screen.
            mZXingView.startSpot();
        }
    }

    /**
     * 匹配数字
     */
    private String matcherResult(String text, String rex) {
        // Returns an empty string when the pattern does not match.
        String s = "";
        Pattern pattern = Pattern.compile(rex);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            // Pulls the first run of digits out of the matched fragment; for example "paper_id=77"
            // gives "77".
            Pattern pattern1 = Pattern.compile("\\d+");
            Matcher matcher1 = pattern1.matcher(matcher.group());
            if (matcher1.find()) {
                s = matcher1.group();
            }
        }
        return s;
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The hint starts with a newline so it sits on its own line; later removal cuts from that
        // newline.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops the hint from being appended again when darkness is
            // reported repeatedly.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Keeps only the text before the hint, dropping the hint and anything after it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.d("ScanQRCodeActivity", "打开相机出错");
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts on every return from the picker, whether or not an image was chosen.
        mZXingView.startSpotAndShowRect();
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK && data.getData() != null) {
            // The picked image is copied to a file in the app's sandbox, and that path is decoded;
            // the text arrives through the same success callback as camera scans.
            PhotoExtKt.copyUriToSandboxFile(this, data.getData(), path -> {
                mZXingView.decodeQRCode(path);
                return null;
            });
        }
    }

}
