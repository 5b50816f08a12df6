/*
 * Shows the outcome of an order payment by asking the server through PayResultPresenter.paySuccess
 * once a second, up to ten times, while a rotating wait icon spins. A paySuccess callback from the
 * presenter stops polling and fills in course details, a WeChat ID and a QR code; running out of
 * attempts shows a failure state instead. The page cannot be left while polling is still running,
 * and leaving through onback returns RESULT_OK to InvisibleFragment, with course identifiers only
 * when the top-right button is used after success.
 */
package com.baijiayun.sihaigongkao.pay;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PayResultBean;
import com.baijiayun.sihaigongkao.ext.PhotoExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.PayResultContract;
import com.baijiayun.sihaigongkao.mvp.presenter.PayResultPresenter;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.GlideApp;

/**
 * 支付结果
 */
public class PayResultActivity extends MvpActivity<PayResultPresenter> implements PayResultContract.View {


    private ImageView ic_back;
    private TextView tv_top_right, tv_result, tv_add_wx, tv_wxno, tv_course_name, tv_long_press,
            tv_qrcode_msg, tv_result_info;


    private ImageView iv_status, iv_qrcode;

    private RelativeLayout rl_top;


    private String order_id;
    private boolean fromCourse;
    private PayResultBean bean;
    /**
     * Number of poll attempts; at one per second this gives about ten seconds before failure.
     */
    private final int DOWNTIME = 10;
    /**
     * Remaining attempts; above zero it blocks leaving, and cancelTimer sets it to -1 to mark
     * polling as finished.
     */
    private int time = DOWNTIME;

    @Override
    protected PayResultPresenter onCreatePresenter() {
        return new PayResultPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_result);
        order_id = getIntent().getStringExtra("order_id");
        fromCourse = getIntent().getBooleanExtra("fromCourse", false);

        ic_back = findViewById(R.id.ic_back);
        tv_top_right = findViewById(R.id.tv_top_right);

        rl_top = findViewById(R.id.rl_top);
        iv_status = findViewById(R.id.iv_status);
        tv_result = findViewById(R.id.tv_result);
        tv_result_info = findViewById(R.id.tv_result_info);


        tv_course_name = findViewById(R.id.tv_course_name);
        tv_qrcode_msg = findViewById(R.id.tv_qrcode_msg);
        iv_qrcode = findViewById(R.id.iv_qrcode);

        tv_wxno = findViewById(R.id.tv_wxno);
        tv_add_wx = findViewById(R.id.tv_add_wx);
        tv_long_press = findViewById(R.id.tv_long_press);



        // Polling starts here and the first request is sent on the next handler pass, while the
        // wait UI below is set up.
        startTimer();
        rl_top.setBackgroundResource(R.drawable.img_pay_wait);
        iv_status.setImageResource(R.drawable.ic_pay_wait);
        tv_result.setText("正在验证支付结果，请稍等...");
        tv_result_info.setText("");

        startRotateAnimation();

    }
    private void startRotateAnimation() {
        RotateAnimation animation =
                new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);//不停顿
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        animation.setDuration(1500);//设置动画持续时间
        animation.setFillAfter(true);
        iv_status.startAnimation(animation);
    }

    private void requestResult() {
        mPresenter.paySuccess(order_id);
    }

    private void startTimer() {
        time = DOWNTIME;
        // The first tick fires without delay; handleMessage schedules the later ones.
        mHandler.sendEmptyMessage(0);
    }

    private void cancelTimer() {
        time = -1;
        iv_status.clearAnimation();
        // Removes pending ticks so no request is sent after success, timeout or destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each tick requests first, then counts down: starting from 10, requests go out at 0
            // to 9 seconds, and after the tenth the count reaches 0 and the failure state is
            // shown.
            requestResult();
            time--;
            LogUtils.i("time = "+time);
            if (time <= 0) {
                cancelTimer();
                payFail();
            } else {
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void setListener() {
        ic_back.setOnClickListener(v -> onback(false));
        tv_top_right.setOnClickListener(v -> {
            onback(true);
        });


        tv_add_wx.setOnClickListener(v -> {
            copyAndGoWeChat();
        });


        iv_qrcode.setOnLongClickListener(v -> {
            downloadUrlImg();
            return true;
        });

    }

    private void copyAndGoWeChat() {
        if (bean == null) {
            return;
        }
        copy(bean.getWechat_code());
        showToast("复制成功，即将跳转至微信");
        goWechat();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        onback(false);
    }

    private void onback(boolean withCourseInfo) {
        // While polling is running, both the back key and the two buttons are ignored.
        if (time > 0) {
            return;
        }
        // A caller from a course page needs only RESULT_OK; otherwise course data is attached so
        // InvisibleFragment can open the details page.
        if (fromCourse) {
            setResult(RESULT_OK);
        } else {
            if (withCourseInfo && bean != null) {
                Intent intent = new Intent();
                intent.putExtra("course_id", bean.getCourse_id());
                intent.putExtra("course_name", bean.getCourse_name());
                intent.putExtra("course_type", bean.getCourse_type());
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK);
            }
        }
        finish();
    }


    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void paySuccess(PayResultBean bean) {
        // Stops polling on the first successful answer and keeps the bean for the copy, save and
        // return actions.
        cancelTimer();
        this.bean  =bean;
        rl_top.setBackgroundResource(R.drawable.img_pay_success);
        iv_status.setImageResource(R.drawable.ic_pay_success);
        tv_result.setText("报名成功");
        tv_result_info.setText(bean.getExplain_tag());

        tv_course_name.setText("商品信息：" + bean.getCourse_name());
        tv_qrcode_msg.setText(bean.getQrcode_explain_tag());

        String wechat_code = bean.getWechat_code();
        // Without a WeChat ID, the copy button and the ID line are hidden; the QR code is shown
        // either way.
        if (TextUtils.isEmpty(wechat_code)) {
            tv_add_wx.setVisibility(View.GONE);
            tv_wxno.setVisibility(View.GONE);
        } else {
            tv_wxno.setText("微信号：" + wechat_code);
            tv_add_wx.setVisibility(View.VISIBLE);
            tv_wxno.setVisibility(View.VISIBLE);
        }
        tv_long_press.setVisibility(View.VISIBLE);
        iv_qrcode.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(bean.getWechat_image()).into(iv_qrcode);
    }

    public void payFail() {
        iv_status.setImageResource(R.drawable.ic_pay_fail);
        rl_top.setBackgroundResource(R.drawable.img_pay_fail);
        tv_result.setText("报名失败，请联系客服");
        tv_result_info.setText("");
    }

    private void downloadUrlImg() {
        // A long press does nothing until a success bean with an image URL exists.
        if (bean == null || TextUtils.isEmpty(bean.getWechat_image())) {
            return;
        }
        // saveImageToLocal reports through a callback; returning null satisfies its Kotlin
        // Unit-returning function type.
        PhotoExtKt.saveImageToLocal(this, bean.getWechat_image(), success -> {
            if (success) {
                showToast("保存成功，即将跳转至微信");
                goWechat();
            } else {
                showToast("保存失败，请重试!");
            }
            return null;
        });
    }

    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }


    /**
     * Opens the WeChat launcher activity directly by component; an ActivityNotFoundException from
     * startActivity means the app is absent.
     */
    private void goWechat() {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

}
