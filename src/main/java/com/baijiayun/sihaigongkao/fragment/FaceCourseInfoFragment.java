/*
 * Shows a face-to-face course: a WebView page loaded from the course URL, name, price,
 * description, a coupon summary and a horizontal list of teachers. newInstance stores the course
 * bean, the course type and the teacher list as serializable arguments. onCreateViewLazy reads
 * them and configures the WebView; inItView then fills the text views and the coupon strip, and
 * the teacher list is built after that. Tapping the coupon strip opens a CouponCourseDialog whose
 * receive callback goes through the presenter, and receiveCouponSuccess refreshes that dialog.
 * Tapping a teacher starts TeacherActivity with request code 99, and onActivityResult marks the
 * returned lecturer as commented in the shared mTeacherData.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.app.Activity;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseTeacherAdapter;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.bean.FaceCourseBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.call.OnClickCanReceiveListener;
import com.baijiayun.sihaigongkao.mvp.contract.CourseInfoContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseInfoFragmentPresenter;
import com.baijiayun.sihaigongkao.ui.TeacherActivity;
import com.baijiayun.sihaigongkao.view.CouponCourseDialog;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FaceCourseInfoFragment extends MvpFragment<CourseInfoFragmentPresenter> implements CourseInfoContranct.CourseInfoView {

    private WebView course_wb;
    private TextView course_buynum, course_price, course_name, course_time, address;
    private TextView tv_coupon_card, tv_coupon_1, tv_coupon_2;
    private LinearLayout lin_coupon,ll_teacher;
    private RecyclerView rv_teacher;
    /**
     * Required: onCreateViewLazy dereferences it right after reading the courseBean argument.
     */
    private FaceCourseBean.FaceCourseData ben;
    /**
     * Copied from ben at creation and passed to TeacherActivity; the address visibility check
     * reads ben.getIs_buy() directly instead.
     */
    private int is_buy;
    /**
     * A new dialog is created on each coupon tap; the reference is kept so that
     * receiveCouponSuccess can refresh the one showing.
     */
    private CouponCourseDialog dialog;
    private CourseTeacherAdapter mTeacherAdapter;
    /**
     * The fragment's own copy of the argument list; the adapter and onActivityResult both work on
     * this list, so bean changes reach both.
     */
    private List<TeacherIntroduceBean> mTeacherData;

    public static FaceCourseInfoFragment newInstance(FaceCourseBean.FaceCourseData ben, String course_type, List<TeacherIntroduceBean> list) {

        Bundle args = new Bundle();
        args.putSerializable("courseBean", ben);
        args.putString("course_type", course_type);
        // The cast throws ClassCastException if the list implementation is not Serializable;
        // ArrayList is.
        args.putSerializable("teacherIntroduceBeans",(Serializable)list);
        FaceCourseInfoFragment fragment = new FaceCourseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CourseInfoFragmentPresenter onCreatePresenter() {
        return new CourseInfoFragmentPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    /**
     * May be null, in which case inItView hides the coupon strip.
     */
    private CouPonBean couPonBean;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.facecourse_webview);
        ben = (FaceCourseBean.FaceCourseData) getArguments().getSerializable("courseBean");
        is_buy = ben.getIs_buy();
        couPonBean = ben.getCoupon();
        course_wb = (WebView) getViewById(R.id.course_wb);
        course_buynum = (TextView) getViewById(R.id.course_buynum);
        course_price = (TextView) getViewById(R.id.course_price);
        course_name = (TextView) this.getViewById(R.id.course_name);
        course_time = (TextView) getViewById(R.id.course_time);
        address = (TextView) getViewById(R.id.address);

        lin_coupon = (LinearLayout) getViewById(R.id.lin_coupon);
        tv_coupon_card = (TextView) getViewById(R.id.tv_coupon_card);
        tv_coupon_1 = (TextView) getViewById(R.id.tv_coupon_1);
        tv_coupon_2 = (TextView) getViewById(R.id.tv_coupon_2);


        WebSettings msettings = course_wb.getSettings();
        // JavaScript must run for the course page, and setJavaScriptCanOpenWindowsAutomatically
        // below lets its scripts open windows.
        msettings.setJavaScriptEnabled(true);

        //设置自适应屏幕，两者合用
        msettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        msettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //启用WebView内原生缩放功能
        msettings.setSupportZoom(true);
        msettings.setBuiltInZoomControls(true);

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        msettings.setDisplayZoomControls(false);

        msettings.setAllowFileAccess(true);                //允许访问文件

        msettings.setJavaScriptCanOpenWindowsAutomatically(true);

        msettings.setLoadsImagesAutomatically(true);

        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets http images load inside https pages but keeps http scripts out. The setting
            // exists only from API 21.
            msettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        msettings.setDefaultTextEncodingName("utf-8");
        // Reflows page content into a single screen-wide column, in line with the wide viewport
        // and overview mode set above.
        course_wb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        course_wb.setWebChromeClient(new WebChromeClient());
        // Returning true after loadUrl keeps every followed link inside this WebView instead of
        // handing it to another app.
        course_wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });


        // Must run after the views above are looked up, because it writes to them and loads ben's
        // URL into course_wb.
        inItView();
        List<TeacherIntroduceBean> teacherIntroduceBeans = (List<TeacherIntroduceBean>) getArguments().getSerializable("teacherIntroduceBeans") ;
        ll_teacher = (LinearLayout) getViewById(R.id.ll_teacher);
        rv_teacher = (RecyclerView) getViewById(R.id.rv_teacher);
        rv_teacher.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        mTeacherData = new ArrayList<>();
        // A null argument leaves the list empty, which hides the teacher section below.
        if (null != teacherIntroduceBeans){
            mTeacherData.addAll(teacherIntroduceBeans);
        }
        mTeacherAdapter = new CourseTeacherAdapter(mTeacherData);
        rv_teacher.setAdapter(mTeacherAdapter);
        if (mTeacherData.isEmpty()){
            ll_teacher.setVisibility(View.GONE);
        }else {
            ll_teacher.setVisibility(View.VISIBLE);
        }
        mTeacherAdapter.setOnItemClickListener((teacherAdapter, view, position) -> {
            TeacherIntroduceBean teacherIntroduceBean = mTeacherData.get(position);
            Intent intent = new Intent(context, TeacherActivity.class);
            intent.putExtra("teacherBean", teacherIntroduceBean);
            intent.putExtra("course_id", ben.getFacemanage_id());
            intent.putExtra("course_type", "3");
            intent.putExtra("is_buy", is_buy);
            // Request code 99 is the one matched in onActivityResult.
            startActivityForResult(intent, 99);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with a non-null lecturer_id; it sets user_is_comment to 1 on the
        // first bean with a matching lecturer id and stops there.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String mLecturerId = data.getStringExtra("lecturer_id");
                if (mLecturerId != null) {
                    for (int i = 0; i < mTeacherData.size(); i++) {
                        TeacherIntroduceBean bean = mTeacherData.get(i);
                        if (TextUtils.equals(bean.getLecturer_id(), mLecturerId)) {
                            bean.setUser_is_comment(1);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefers can_use, labelled "用券", over can_receive, labelled "领券", and shows at most the first
     * two coupons of the chosen list. With only one coupon, tv_coupon_2 is hidden, and with
     * neither list non-empty the whole strip is hidden.
     */
    private void inItView() {
        // 优惠卷
        if (couPonBean != null) {
            if ((couPonBean.getCan_use() != null) && (couPonBean.getCan_use().size() > 0)) {
                tv_coupon_card.setText("用券");
                if (couPonBean.getCan_use().size() >= 2) {
                    // The int casts drop fractions, so an amount of 20.5 with a min_point of 100
                    // shows as "满100减20".
                    int amount_one = (int) couPonBean.getCan_use().get(0).getAmount();
                    int amount_two = (int) couPonBean.getCan_use().get(1).getAmount();
                    int min_point_one = (int) couPonBean.getCan_use().get(0).getMin_point();
                    int min_point_two = (int) couPonBean.getCan_use().get(1).getMin_point();
                    // A zero threshold means there is no minimum spend, so the shorter form is
                    // used; an amount of 10 with a min_point of 0 shows as "立减10".
                    if (min_point_one == 0) {
                        tv_coupon_1.setText(String.format("立减%d", amount_one));
                    } else {
                        tv_coupon_1.setText(String.format("满%d减%d", min_point_one, amount_one));
                    }
                    if (min_point_two == 0) {
                        tv_coupon_2.setText(String.format("立减%d", amount_two));
                    } else {
                        tv_coupon_2.setText(String.format("满%d减%d", min_point_two, amount_two));
                    }
                } else {
                    int amount_one = (int) couPonBean.getCan_use().get(0).getAmount();
                    int min_point_one = (int) couPonBean.getCan_use().get(0).getMin_point();
                    if (min_point_one == 0) {
                        tv_coupon_1.setText(String.format("立减%d", amount_one));
                    } else {
                        tv_coupon_1.setText(String.format("满%d减%d", min_point_one, amount_one));
                    }

                    tv_coupon_2.setVisibility(View.GONE);
                }

            } else if ((couPonBean.getCan_receive() != null) && (couPonBean.getCan_receive().size() > 0)) {
                tv_coupon_card.setText("领券");
                if (couPonBean.getCan_receive().size() >= 2) {
                    int amount_one = (int) couPonBean.getCan_receive().get(0).getAmount();
                    int amount_two = (int) couPonBean.getCan_receive().get(1).getAmount();
                    int min_point_one = (int) couPonBean.getCan_receive().get(0).getMin_point();
                    int min_point_two = (int) couPonBean.getCan_receive().get(1).getMin_point();

                    if (min_point_one == 0) {
                        tv_coupon_1.setText(String.format("立减%d", amount_one));
                    } else {
                        tv_coupon_1.setText(String.format("满%d减%d", min_point_one, amount_one));
                    }
                    if (min_point_two == 0) {
                        tv_coupon_2.setText(String.format("立减%d", amount_two));
                    } else {
                        tv_coupon_2.setText(String.format("满%d减%d", min_point_two, amount_two));
                    }

                } else {

                    int amount_one = (int) couPonBean.getCan_receive().get(0).getAmount();
                    int min_point_one = (int) couPonBean.getCan_receive().get(0).getMin_point();

                    if (min_point_one == 0) {
                        tv_coupon_1.setText(String.format("立减%d", amount_one));
                    } else {
                        tv_coupon_1.setText(String.format("满%d减%d", min_point_one, amount_one));
                    }
                    tv_coupon_2.setVisibility(View.GONE);
                }

            } else {
                lin_coupon.setVisibility(View.GONE);
            }
        } else {
            lin_coupon.setVisibility(View.GONE);
        }


        // The dialog is rebuilt on every tap from the current couPonBean.
        lin_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new CouponCourseDialog(getContext(), couPonBean);
                dialog.setOnClickCanReceiveListener(new OnClickCanReceiveListener() {
                    @Override
                    public void OnCanReceive(String code) {
                        // The presenter performs the receive request; on success the view's
                        // receiveCouponSuccess is the callback that refreshes the dialog.
                        mPresenter.receiveCoupon(code);
                    }
                });
                dialog.show();
            }
        });

        course_wb.loadUrl(ben.getFace_url());
        course_name.setText(ben.getCourse_name());
        // A price_type of "2" shows no prefix; any other value labels the price as a deposit.
        if (TextUtils.equals("2", ben.getPrice_type())) {
            course_buynum.setText("");
        } else {
            course_buynum.setText("订金:");
        }
        course_price.setText("¥" + ben.getPrice());
        course_time.setText(ben.getCourse_des());

        // The venue address is shown only to users who have bought the course.
        if (ben.getIs_buy() == 1) {

            address.setText(ben.getAddress());
            address.setVisibility(View.VISIBLE);
        } else {
            address.setVisibility(View.GONE);
        }
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void showErrorTst(String string) {
        // Also closes any loading dialog so that a failed request does not leave it on screen.
        showToast(string);
        hideLoadingDialog();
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

    /**
     * If this is called before the views exist, the null check skips the update, and
     * onCreateViewLazy later shows ben's own price.
     */
    public void setPrice(String price) {
        if (course_price != null)
            course_price.setText("¥" + price);
    }

    @Override
    public void receiveCouponSuccess() {
        hideLoadingDialog();
        // The dialog is refreshed only while it is still on screen; a dismissed or never-opened
        // dialog is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.refreshAdapter();
        }

    }

}
