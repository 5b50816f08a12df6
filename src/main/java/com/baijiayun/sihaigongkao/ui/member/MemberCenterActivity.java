/*
 * Member center screen. Creating it asks MemberCenterPresenter for VIP data, and the presenter's
 * getVipData callback fills the status header, the plan list, the privileges and the discounted
 * courses, hiding any section whose list is empty. When the user picks a plan and taps pay, a
 * payment dialog opens. The chosen pay type is stored in pay_type, the presenter fetches pay info,
 * and getPayInfo hands it to PayBuilder. A successful payment, or result 999 with RESULT_OK, sets
 * needShowSuccessDialog and reloads, so that reload shows the success dialog if the status is "1".
 * Scrolling fades the toolbar in and switches the icon and status-bar style.
 */
package com.baijiayun.sihaigongkao.ui.member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.vip.MemberCourseAdapter;
import com.baijiayun.sihaigongkao.adapter.vip.MemberEnjoyAdapter;
import com.baijiayun.sihaigongkao.adapter.vip.MemberProAdapter;
import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.baijiayun.sihaigongkao.bean.vip.MemberPayInfoBean;
import com.baijiayun.sihaigongkao.dialog.MemberPaySuccessDialog;
import com.baijiayun.sihaigongkao.dialog.PaymentBottomDialog;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.MemberCenterContract;
import com.baijiayun.sihaigongkao.mvp.presenter.MemberCenterPresenter;
import com.baijiayun.sihaigongkao.pay.PayBuilder;
import com.baijiayun.sihaigongkao.pay.RequestCallback;
import com.baijiayun.sihaigongkao.publicui.login.LoginHelper;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.bralabex.wheateandtest.ui.MyWebActivity;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.baijiayun.sihaigongkao.xApp;
import com.gyf.immersionbar.ImmersionBar;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.GlideApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MemberCenterActivity extends MvpActivity<MemberCenterPresenter> implements MemberCenterContract.View {
    private View v_bg_top;
    private Toolbar toolbar;
    private ImageView iv_back;
    private TextView tv_title;
    private NestedScrollView nsv;

    private ImageView iv_user_header;
    private TextView tv_user_nicename;
    private TextView tv_vip_state;

    private TextView tv_pay;
    private TextView tv_pro;
    private RecyclerView rv_vip_pro;
    private TextView tv_vip_pay;

    private TextView tv_rights;
    private RecyclerView rv_vip_rights;

    private TextView tv_course;
    private TextView tv_course_more;
    private RecyclerView rv_vip_course;

    private TextView tv_faq;

    /**
     * Filled in place on each load; tapping a plan changes its selected flag, and the pay button
     * reads that flag.
     */
    private ArrayList<MemberCenterData.VipProjectData> mProData;
    private MemberProAdapter mProAdapter;

    private ArrayList<MemberCenterData.VipEnjoyData> mEnjoyData;
    private MemberEnjoyAdapter mEnjoyAdapter;

    private ArrayList<CourseListItemBean> mCourseData;
    private MemberCourseAdapter mCourseAdapter;

    /**
     * Latest response, null until the first load; the FAQ and pay handlers return early while it
     * is null.
     */
    private MemberCenterData mData;
    /**
     * Last toolbar opacity fraction, from 0 to 1, kept so that scroll events that do not change it
     * are ignored.
     */
    private float lastPer = 0;

    /**
     * Written by the payment dialog callback and read later, when getPayInfo receives the
     * presenter's response.
     */
    private int pay_type;
    private boolean needShowSuccessDialog;//标记是否需要展示会员开通成功dialog

    @Override
    protected MemberCenterPresenter onCreatePresenter() {
        return new MemberCenterPresenter(this);
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_center);
        v_bg_top = findViewById(R.id.v_bg_top);
        toolbar = findViewById(R.id.toolbar);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        nsv = findViewById(R.id.nsv);
        iv_user_header = findViewById(R.id.iv_user_header);
        tv_user_nicename = findViewById(R.id.tv_user_nicename);
        tv_vip_state = findViewById(R.id.tv_vip_state);
        tv_pay = findViewById(R.id.tv_pay);
        tv_pro = findViewById(R.id.tv_pro);
        rv_vip_pro = findViewById(R.id.rv_vip_pro);
        tv_vip_pay = findViewById(R.id.tv_vip_pay);
        tv_rights = findViewById(R.id.tv_rights);
        rv_vip_rights = findViewById(R.id.rv_vip_rights);
        tv_course = findViewById(R.id.tv_course);
        tv_course_more = findViewById(R.id.tv_course_more);
        rv_vip_course = findViewById(R.id.rv_vip_course);
        tv_faq = findViewById(R.id.tv_faq);
        mProData = new ArrayList<>();
        mProAdapter = new MemberProAdapter(mProData);
        rv_vip_pro.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mProAdapter.bindToRecyclerView(rv_vip_pro);
        rv_vip_pro.setAdapter(mProAdapter);

        mEnjoyData = new ArrayList<>();
        mEnjoyAdapter = new MemberEnjoyAdapter(mEnjoyData);
        rv_vip_rights.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_vip_rights.setAdapter(mEnjoyAdapter);

        mCourseData = new ArrayList<>();
        mCourseAdapter = new MemberCourseAdapter(mCourseData, true);
        rv_vip_course.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_vip_course.setAdapter(mCourseAdapter);

        StatusBarUtils.fullScreen(this);
        // The first data request; every view and list above must exist before its callback runs.
        mPresenter.getVipData();
    }

    @Override
    protected void setListener() {
        // One drawable is shared by every scroll event; it starts fully transparent, so the
        // toolbar begins see-through.
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        colorDrawable.setAlpha(0);
        toolbar.setBackground(colorDrawable);

        nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fraction of the toolbar height scrolled, capped at 1. Example: with a 200 px
            // toolbar, scrollY 50 gives 0.25, so alpha is (int)(255*0.25)=63 and the top
            // background alpha is 0.75; scrollY 400 gives 2, capped to 1, so alpha is 255.
            float now = scrollY * 1.0f / toolbar.getHeight();
            if (now > 1) {
                now = 1;
            }
            if (lastPer != now) {
                colorDrawable.setAlpha((int) (255 * now));
                toolbar.setBackground(colorDrawable);
                lastPer = now;

                v_bg_top.setAlpha(1.0f - now);

                // Only the exact top position uses the white arrow and title with the
                // light-status-bar flag off; any scrolled position switches to dark content and a
                // light status bar.
                if (lastPer == 0) {
                    iv_back.setImageResource(R.drawable.ic_arrow_left_white);
                    tv_title.setTextColor(ContextCompat.getColor(this, R.color.white));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    iv_back.setImageResource(R.drawable.ic_arrow_left_black);
                    tv_title.setTextColor(ContextCompat.getColor(this, R.color.color_text_333));
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        });

        mProAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the plan that is already selected does nothing; otherwise every plan is
            // cleared, so exactly one ends up selected.
            MemberCenterData.VipProjectData data = mProData.get(position);
            if (data.isSelected()) {
                return;
            }
            for (MemberCenterData.VipProjectData data1 : mProData) {
                data1.setSelected(false);
            }
            data.setSelected(true);
            mProAdapter.notifyDataSetChanged();
        });

        mEnjoyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, MemberRightsActivity.class);
            // Passes the whole privileges list together with the tapped index.
            intent.putParcelableArrayListExtra("list", mEnjoyData);
            intent.putExtra("position", position);
            startActivity(intent);
        });

        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseListItemBean bean = mCourseData.get(position);
            Intent intent = new Intent(this, CourseInfoActivity.class);
            intent.putExtra("courseId", bean.getCourse_id());
            intent.putExtra("courseName", bean.getCourse_name());
            // course_type is turned into a String by concatenation, so the extra is put as a
            // String.
            intent.putExtra("course_type", bean.getCourse_type() + "");
            startActivity(intent);
        });

        iv_back.setOnClickListener(view -> {
            finish();
        });

        tv_faq.setOnClickListener(view -> {
            // Opens the FAQ only when data has loaded and the help URL is non-null and non-empty.
            if (mData == null) {
                return;
            }
            String url = mData.getHelp();
            if (url == null || url.isEmpty()) {
                return;
            }
            Intent intent = new Intent(this, MyWebActivity.class);
            intent.putExtra("URL", url);
            startActivity(intent);
        });

        tv_course_more.setOnClickListener(view -> {
            startActivity(new Intent(this, MemberCourseActivity.class));
        });

        // Paying needs loaded data, at least one plan and a logged-in user; if the user is not
        // logged in, login starts and no dialog opens.
        tv_vip_pay.setOnClickListener(view -> {
            if (mData == null) {
                return;
            }
            if (mProData.isEmpty()) {
                return;
            }
            //用户未登录，立即登录
            if (CateExtKt.checkUserNeedLogin()) {
                LoginHelper.Companion.getHelper(this).login();
                return;
            }
            MemberCenterData.VipProjectData data = null;
            // Uses the first selected plan; getVipData selects item 0 on each load, so one is
            // normally selected.
            for (MemberCenterData.VipProjectData data1 : mProData) {
                if (data1.isSelected()) {
                    data = data1;
                    break;
                }
            }
            if (data != null) {
                showPayDialog(data);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 with RESULT_OK is treated as a successful activation: the flag is
        // raised and the data reloaded.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            needShowSuccessDialog = true;
            //开通成功，刷新数据
            mPresenter.getVipData();
        }
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void getVipData(MemberCenterData mData) {
        // Resets xApp.isV to false on every load; it goes back to true only below, when the status
        // is "1".
        setVipInfo(false);
        nsv.setVisibility(View.VISIBLE);
        this.mData = mData;
        MemberCenterData.VipUserData userData = this.mData.getVip_user();
        List<MemberCenterData.VipProjectData> projectData = this.mData.getVip_project();
        List<MemberCenterData.VipEnjoyData> enjoyData = this.mData.getVip_enjoy();
        List<CourseListItemBean> courseData = this.mData.getDiscount_course();

        //处理会员状态
        LoginData loginData = mApp.getIntances().getUerInfo();
        // Guards the header, so that an exception while formatting or loading the avatar still
        // lets the plan, privilege and course sections below update.
        try {
            if (userData == null) {
                tv_vip_state.setText("尚未开通会员");
                tv_vip_pay.setText("立即开通");
            } else {
                String status = userData.getStatus();
                int end_valid_time = userData.getEnd_valid_time();
                // end_valid_time is in seconds. Multiplying by 1000L makes the product a long:
                // 1,700,000,000 × 1000 would overflow int, but as a long it gives
                // 1,700,000,000,000 ms.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                String time = format.format(new Date(end_valid_time * 1000L));
                // Status "1" is active and is the only case that sets isV true or may show the
                // success dialog; "2" shows expired; any other value shows not yet opened. The
                // button reads renew whenever userData is present.
                if (TextUtils.equals("1", status)) {
                    tv_vip_state.setText("到期时间:" + time);
                    if (needShowSuccessDialog) {
                        showSuccessDialog();
                    }
                    setVipInfo(true);
                } else if (TextUtils.equals("2", status)) {
                    tv_vip_state.setText("已过期");
                } else {
                    tv_vip_state.setText("尚未开通会员");
                }
                tv_vip_pay.setText("立即续费");
            }

            if (loginData != null) {
                tv_user_nicename.setText(loginData.getUser_nicename());
                GlideApp.with(this)
                        .load(loginData.getAvatar())
                        .placeholder(R.drawable.img_place_user_header)
                        .circleCrop()
                        .into(iv_user_header);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置会员套餐
        mProData.clear();
        if (projectData != null) {
            mProData.addAll(projectData);
        }
        if (!mProData.isEmpty()) {
            tv_pro.setVisibility(View.VISIBLE);
            rv_vip_pro.setVisibility(View.VISIBLE);
            // The first plan is preselected, so the pay button has a target without a tap.
            mProData.get(0).setSelected(true);
        } else {
            tv_pro.setVisibility(View.GONE);
            rv_vip_pro.setVisibility(View.GONE);
        }
        mProAdapter.notifyDataSetChanged();

        //设置会员特权

        mEnjoyData.clear();
        if (enjoyData != null) {
            mEnjoyData.addAll(enjoyData);
        }
        if (mEnjoyData.isEmpty()) {
            tv_rights.setVisibility(View.GONE);
            rv_vip_rights.setVisibility(View.GONE);
        } else {
            tv_rights.setVisibility(View.VISIBLE);
            rv_vip_rights.setVisibility(View.VISIBLE);
        }
        mEnjoyAdapter.notifyDataSetChanged();


        //设置优惠课程
        mCourseData.clear();
        if (courseData != null) {
            mCourseData.addAll(courseData);
        }
        if (mCourseData.isEmpty()) {
            tv_course.setVisibility(View.GONE);
            tv_course_more.setVisibility(View.GONE);
            rv_vip_course.setVisibility(View.GONE);
        } else {
            tv_course.setVisibility(View.VISIBLE);
            tv_course_more.setVisibility(View.VISIBLE);
            rv_vip_course.setVisibility(View.VISIBLE);
        }
        mCourseAdapter.notifyDataSetChanged();

        //清空标记
        needShowSuccessDialog = false;
    }

    private void showSuccessDialog() {
        // Clears the flag before showing, so the dialog appears once per payment.
        needShowSuccessDialog = false;
        new MemberPaySuccessDialog(this).show();
    }

    @Override
    public void getVipCourseData(List<CourseListItemBean> mData) {

    }

    private void showPayDialog(MemberCenterData.VipProjectData vipProjectData) {
        // The lambda gets the pay type picked in the dialog and stores it before the request,
        // because getPayInfo reads it when the response arrives; it returns null to meet the
        // callback's return type.
        PaymentBottomDialog dialog = new PaymentBottomDialog(this, vipProjectData.getPrice(), pay -> {
            pay_type = pay;
            mPresenter.getPayInfo(vipProjectData.getId(), pay_type);
            return null;
        });
        dialog.show();
    }

    @Override
    public void getPayInfo(MemberPayInfoBean mData) {
        // Pays with the same pay_type that was used to request this pay info.
        PayBuilder.init(this).payMember(pay_type, mData, new RequestCallback() {
            @Override
            public void callSuccess() {
                //支付成功，刷新页面
                needShowSuccessDialog = true;
                mPresenter.getVipData();
            }

            @Override
            public void callCancel() {
                showToast("支付取消");
            }

            @Override
            public void callFail(String data) {
                showToast(data);
            }
        });
    }

    private void setVipInfo(boolean state) {
        // xApp.isV is a static flag shared across the app; setResult(RESULT_OK) runs for both true
        // and false, so the caller always receives OK.
        xApp.isV = state;
        setResult(RESULT_OK);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Pushes the toolbar below the status bar, because the window lays out under it; this
            // runs on every focus gain and sets the same padding each time.
            toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        }
    }

    @Subscribe
    public void onEvent(LoginStateEvent event) {
        // State 1 is handled as a login: data reloads and the success flag is cleared, so logging
        // in alone never shows the purchase dialog.
        if (event.getState() == 1) {
            LogUtils.d("LoginSuccessEvent");
            needShowSuccessDialog = false;
            mPresenter.getVipData();
        }
    }
}
