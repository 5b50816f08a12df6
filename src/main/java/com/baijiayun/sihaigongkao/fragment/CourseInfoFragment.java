/*
 * Shows a course's detail page. It reads a course, a coupon set, a teacher list and a course type
 * from the fragment arguments, then fills the title, info line, price, coupon strip, a horizontal
 * teacher list and a WebView that loads the course URL. onCreateViewLazy binds the views and
 * configures the WebView before calling inItView, which needs those views and the ben, couPonBean
 * and courseType fields already set. Tapping the coupon strip opens a dialog whose receive action
 * goes to the presenter, and receiveCouponSuccess refreshes that dialog. Tapping a teacher opens a
 * teacher screen with request code 99, and its result marks the matching teacher in the shared
 * mTeacherData list.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseTeacherAdapter;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.bean.CourseBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseInfoContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseInfoFragmentPresenter;
import com.baijiayun.sihaigongkao.ui.TeacherActivity;
import com.baijiayun.sihaigongkao.view.CouponCourseDialog;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of an MVP pair: the presenter built in onCreatePresenter is given this
 * fragment, and the view callbacks below are what it can call back into.
 */
public class CourseInfoFragment extends MvpFragment<CourseInfoFragmentPresenter> implements CourseInfoContranct.CourseInfoView {
    private WebView course_wb;
    private TextView course_price;
    private TextView course_info;
    private TextView course_name;
    private TextView tv_old_price;
    /**
     * Course type code read from the arguments; "1" makes inItView put the live time in the info
     * line, and the value is forwarded to TeacherActivity.
     */
    private String courseType;

    private TextView tv_coupon_card;
    private TextView tv_coupon_1;
    private TextView tv_coupon_2;
    /**
     * Latest coupon dialog; a new one replaces it on every tap of the coupon strip, and
     * receiveCouponSuccess refreshes it only while it is still showing.
     */
    private CouponCourseDialog dialog;
    private LinearLayout lin_coupon;
    private CouPonBean couPonBean;
    private CourseBean ben;
    /**
     * Copied from ben once at creation and passed unchanged to TeacherActivity; nothing in this
     * class updates it later.
     */
    private int is_buy;

    //老师
    private LinearLayout ll_teacher;
    private RecyclerView rv_teacher;
    private CourseTeacherAdapter mTeacherAdapter;
    /**
     * Backing list shared by the adapter, the item click listener (indexed by position) and
     * onActivityResult; it holds the same bean objects as the argument list, and a null argument
     * leaves it empty.
     */
    private List<TeacherIntroduceBean> mTeacherData;

    /**
     * Drops trailing zeros and keeps at most two decimals, so 99.0 prints as "99" and 12.5 as
     * "12.5".
     */
    DecimalFormat format = new DecimalFormat("0.##");

    /**
     * Packs every input into the arguments so they survive fragment re-creation. teacherBeans is
     * cast to Serializable, so the list passed in must be a serializable implementation such as
     * ArrayList, or the cast throws; null is accepted.
     */
    public static CourseInfoFragment newInstance(CourseBean courseBean, CouPonBean targetCouponBean, List<TeacherIntroduceBean> teacherBeans, String courseType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseBean", courseBean);
        bundle.putSerializable("couPonBean", targetCouponBean);
        bundle.putSerializable("teacherIntroduceBeans", (Serializable) teacherBeans);
        bundle.putString("courseType", courseType);
        CourseInfoFragment courseInfoFragment = new CourseInfoFragment();
        courseInfoFragment.setArguments(bundle);
        return courseInfoFragment;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected CourseInfoFragmentPresenter onCreatePresenter() {
        return new CourseInfoFragmentPresenter(this);
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.course_webview);
        // ben must be non-null: is_buy below and inItView both dereference it without a check.
        ben = (CourseBean) getArguments().getSerializable("courseBean");
        couPonBean = (CouPonBean) getArguments().getSerializable("couPonBean");
        List<TeacherIntroduceBean> teacherIntroduceBeans = (List<TeacherIntroduceBean>) getArguments().getSerializable("teacherIntroduceBeans");//没有老师传null或者0长度
        courseType = getArguments().getString("courseType");
        is_buy = ben.getIs_buy();
        course_wb = (WebView) getViewById(R.id.course_wb);
        course_price = (TextView) getViewById(R.id.course_price);
        course_info = (TextView) getViewById(R.id.course_info);
        course_name = (TextView) getViewById(R.id.course_name);
        lin_coupon = (LinearLayout) getViewById(R.id.lin_coupon);
        tv_coupon_card = (TextView) getViewById(R.id.tv_coupon_card);
        tv_coupon_1 = (TextView) getViewById(R.id.tv_coupon_1);
        tv_coupon_2 = (TextView) getViewById(R.id.tv_coupon_2);
        //teacher
        ll_teacher = (LinearLayout) getViewById(R.id.ll_teacher);
        rv_teacher = (RecyclerView) getViewById(R.id.rv_teacher);
        // Horizontal, non-reversed layout, so teachers scroll sideways in list order.
        rv_teacher.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mTeacherData = new ArrayList<>();
        if (teacherIntroduceBeans != null) {
            mTeacherData.addAll(teacherIntroduceBeans);
        }
        mTeacherAdapter = new CourseTeacherAdapter(mTeacherData);
        rv_teacher.setAdapter(mTeacherAdapter);
        // An empty or missing teacher list hides the whole teacher section instead of showing an
        // empty row.
        if (mTeacherData.isEmpty()) {
            ll_teacher.setVisibility(View.GONE);
        } else {
            ll_teacher.setVisibility(View.VISIBLE);
        }
        // 获得websetting
        WebSettings webSettings = course_wb.getSettings();
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        //设置自适应
        webSettings.setUseWideViewPort(true);
        //设置自适应
        webSettings.setLoadWithOverviewMode(true);
        //设置可以被缩放
        webSettings.setSupportZoom(true);
        //设置可以显示缩放器
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");


        // Mixed content mode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        course_wb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        course_wb.setWebChromeClient(new WebChromeClient());
        // Loading the URL in the same view and returning true keeps link navigation inside this
        // WebView instead of handing it to another app.
        course_wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
        // Runs after the WebView setup so the course page loads with these settings and this
        // client already in place.
        inItView();
        // position indexes mTeacherData directly, which matches the adapter because both use the
        // same list; request code 99 is the one onActivityResult checks for.
        mTeacherAdapter.setOnItemClickListener((adapter1, view, position) -> {
            TeacherIntroduceBean teacherBean = mTeacherData.get(position);
            Intent intent = new Intent(context, TeacherActivity.class);
            intent.putExtra("teacherBean", teacherBean);
            intent.putExtra("course_id", ben.getCourse_id());
            intent.putExtra("course_type", courseType);
            intent.putExtra("is_buy", is_buy);
            startActivityForResult(intent, 99);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled; other request codes, cancels and
        // a missing lecturer_id are ignored.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null) {
            String lecturer_id = data.getStringExtra("lecturer_id");
            if (lecturer_id != null) {
                // Marks only the first teacher whose id matches. The bean is changed in place and
                // the adapter is not notified here; the updated bean is what the next tap passes
                // to TeacherActivity.
                for (TeacherIntroduceBean teacherBean : mTeacherData) {
                    if (TextUtils.equals(teacherBean.getLecturer_id(), lecturer_id)) {
                        teacherBean.setUser_is_comment(1);
                        break;
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void inItView() {
        if (couPonBean != null) {
            //优惠券样式展示
            if (couPonBean.getCan_use() != null && couPonBean.getCan_use().size() > 0) {
                tv_coupon_card.setText("用券");
                if (couPonBean.getCan_use().size() >= 2) {
                    int amount = ((int) couPonBean.getCan_use().get(0).getAmount());
                    int amount_two = ((int) couPonBean.getCan_use().get(1).getAmount());
                    int min_point = ((int) couPonBean.getCan_use().get(0).getMin_point());
                    int min_point1 = ((int) couPonBean.getCan_use().get(1).getMin_point());
                    if (min_point == 0) {
                        tv_coupon_1.setText(String.format("立减%d", amount));
                    } else {
                        tv_coupon_1.setText(String.format("满%d减%d", min_point, amount));
                    }
                    if (min_point1 == 0) {
                        tv_coupon_2.setText(String.format("立减%d", amount_two));
                    } else {
                        tv_coupon_2.setText(String.format("满%d减%d", min_point1, amount_two));
                    }
                } else {
                    int amount = ((int) couPonBean.getCan_use().get(0).getAmount());
                    int min_point = ((int) couPonBean.getCan_use().get(0).getMin_point());
                    if (min_point == 0) {
                        tv_coupon_1.setText(String.format("立减%d", amount));
                    } else {
                        tv_coupon_1.setText(String.format("满%d减%d", min_point, amount));
                    }
                    // With a single coupon the second label is hidden rather than left with its
                    // layout text.
                    tv_coupon_2.setVisibility(View.GONE);
                }
            } else if (couPonBean.getCan_receive() != null && couPonBean.getCan_receive().size() > 0) {
                tv_coupon_card.setText("领券");
                if (couPonBean.getCan_receive().size() >= 2) {
                    int amount = ((int) couPonBean.getCan_receive().get(0).getAmount());
                    int amount_two = ((int) couPonBean.getCan_receive().get(1).getAmount());
                    int min_point = ((int) couPonBean.getCan_receive().get(0).getMin_point());
                    int min_point1 = ((int) couPonBean.getCan_receive().get(1).getMin_point());

                    if (min_point == 0) {
                        tv_coupon_1.setText(String.format("立减%d", amount));
                    } else {
                        tv_coupon_1.setText(String.format("满%d减%d", min_point, amount));
                    }
                    if (min_point1 == 0) {
                        tv_coupon_2.setText(String.format("立减%d", amount_two));
                    } else {
                        tv_coupon_2.setText(String.format("满%d减%d", min_point1, amount_two));
                    }
                } else {
                    int amount = ((int) couPonBean.getCan_receive().get(0).getAmount());
                    int min_point = ((int) couPonBean.getCan_receive().get(0).getMin_point());
                    if (min_point == 0) {
                        tv_coupon_1.setText(String.format("立减%d", amount));
                    } else {
                        tv_coupon_1.setText(String.format("满%d减%d", min_point, amount));
                    }
                    tv_coupon_2.setVisibility(View.GONE);
                }
            } else { //两个都没有隐藏优惠券
                lin_coupon.setVisibility(View.GONE);
            }
        } else {
            lin_coupon.setVisibility(View.GONE);
        }
        // The listener is set even when the strip is hidden. Each tap builds a new dialog, and a
        // receive tap sends that coupon's id to the presenter; receiveCouponSuccess later
        // refreshes this same dialog through the dialog field.
        lin_coupon.setOnClickListener(v -> {
            dialog = new CouponCourseDialog(getContext(), couPonBean);
            dialog.setOnClickCanReceiveListener(couponId -> {
                mPresenter.receiveCoupon(couponId);
            });
            dialog.show();
        });

        course_wb.loadUrl(ben.getCourse_url());
        //课程名称
        course_name.setText(ben.getCourse_name());
        //时间｜ 节次
        StringBuilder stringBuilder = new StringBuilder();
        String live_time = ben.getLive_time();
        if (courseType.equals("1")) {
            if (!TextUtils.isEmpty(live_time)) {
                stringBuilder.append(live_time);
                stringBuilder.append("　");
                stringBuilder.append("|　");
            }
        }
        String section_count = ben.getSection_count();
        if (!TextUtils.isEmpty(section_count)) {
            stringBuilder.append("共");
            stringBuilder.append(section_count);
            stringBuilder.append("个课时");
            stringBuilder.append("　");
            stringBuilder.append("|　");
        }
        String sold_number_front = ben.getSold_number_front();
        if (!TextUtils.isEmpty(sold_number_front)) {
            stringBuilder.append(sold_number_front);
            stringBuilder.append("人已购买");
        }
        //主讲人名称
        String lecturer_name = ben.getLecturer_name();
        if (!TextUtils.isEmpty(lecturer_name)) {
            stringBuilder.append("\n");
            stringBuilder.append("主讲：");
            stringBuilder.append(lecturer_name);
        }
        course_info.setText(stringBuilder);
        // Bound here rather than with the other views, so this field is set only after inItView
        // has run.
        tv_old_price = (TextView) getViewById(R.id.tv_old_price);
        String sale_type = ben.getSale_type();
        if (sale_type != null) {
            // "1" shows the original price alone, "2" shows the cost price with the original
            // struck through, "3" shows a free label, and any other value parses the price string,
            // so "88.50" becomes ¥88.5.
            switch (sale_type) {
                case "1": //原价
                    course_price.setText("¥" + formatPrice(ben.getOriginal_price()));
                    tv_old_price.setText("");
                    break;
                case "2": //成本价
                    course_price.setText("¥" + formatPrice(ben.getCost_price()));
                    tv_old_price.setText(" ¥" + formatPrice(ben.getOriginal_price()) + " ");
                    // setFlags replaces the paint's existing flags with strike-through plus
                    // anti-aliasing.
                    tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    break;
                case "3"://免费
                    course_price.setText("免费");
                    course_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_old_price.setText("");
                    break;
                default:
                    String temp = "";
                    try {
                        temp = "¥" + formatPrice(Double.parseDouble(ben.getPrice()));
                    } catch (Exception e) {
                        temp = "¥" + ben.getPrice();
                    }
                    course_price.setText(temp);
                    tv_old_price.setText("");
                    break;
            }
        } else {
            // Unlike the default branch, this path has no fallback, so price must hold a parseable
            // number here.
            course_price.setText("¥" + formatPrice(Double.parseDouble(ben.getPrice())));
            tv_old_price.setText("");
        }

    }


    /**
     * Lets the host replace the shown price with text it has already formatted. It only works
     * after onCreateViewLazy has bound course_price, and it leaves the struck-through old price
     * untouched.
     */
    public void setPrice(String gotPrice) {
        course_price.setText(("¥" + gotPrice));
    }

    @Override
    public void ShowLoadView() {
        // The loading dialog shown here is hidden again in showErrorTst and receiveCouponSuccess.
        showLoadingDialog("");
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

    /**
     * Shared by every price branch, so prices are always trimmed to at most two decimals through
     * the 0.## pattern.
     */
    private String formatPrice(double d) {
        return format.format(d);
    }

    @Override
    public void showErrorTst(String msg) {
        showToast(msg);
        hideLoadingDialog();
    }

    @Override
    public void receiveCouponSuccess() {
        hideLoadingDialog();
        // Only an open dialog is refreshed; a dismissed or never-created dialog is left alone
        // after the loading dialog closes.
        if (dialog != null && dialog.isShowing()) {
            dialog.refreshAdapter();
        }
    }

}
