/*
 * Shows the detail screen for a course package and drives buying, claiming, sharing and teacher
 * comments for it. initView reads pack_id and course_type from the launching intent and asks the
 * presenter for the package data. The presenter answers through onSuccessPackageCourseInfo or
 * onErrorPackageCourseInfo, which fill the header and bottom bar and then build the tab pager.
 * courseInfoBean and teacherList hold the shared state: the click handler reads both, and
 * onActivityResult updates teacherList after a comment is posted. The collapsing header restyles
 * the toolbar as it scrolls, and its height follows the screen orientation each time the window
 * gains focus.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseInfoAdapter;
import com.baijiayun.sihaigongkao.apiBody.PackageCourseInfoBody;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.bean.QueueBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.call.AppBarStateChangeListener;
import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.baijiayun.sihaigongkao.ext.UtilsExtKt;
import com.baijiayun.sihaigongkao.fragment.PackageCourseInfoFragment;
import com.baijiayun.sihaigongkao.fragment.PackageCourseLessonFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.PackageCourseInfoContract;
import com.baijiayun.sihaigongkao.mvp.presenter.PackageCourseInfoPresenter;
import com.baijiayun.sihaigongkao.pay.PayResultActivity;
import com.baijiayun.sihaigongkao.popuwindow.UserCourseOrderPopuWindow;
import com.baijiayun.sihaigongkao.publicui.login.LoginHelper;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.baijiayun.sihaigongkao.xApp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Serves as the View side of the package-info contract, so the presenter created in
 * onCreatePresenter calls back into the onSuccess and onError methods below.
 */
public class PackageCourseInfoActivity extends MvpActivity<PackageCourseInfoPresenter> implements PackageCourseInfoContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.bt_ll)
    LinearLayout bt_ll;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.pin_price)
    TextView pin_price;
    @BindView(R.id.layout_bottom1)
    LinearLayout layoutBottom1;
    @BindView(R.id.ljpay)
    TextView ljpay;
    @BindView(R.id.down_all)
    TextView downAll;
    @BindView(R.id.isbye)
    ImageView isBye;
    @BindView(R.id.layout_bottom2)
    LinearLayout layoutBottom2;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.top_img)
    ImageView top_img;
    /**
     * Set in setupViewPager over mFragments and the tab titles; it is replaced on every rebuild.
     */
    private CourseInfoAdapter mAdapter;
    private List<Fragment> mFragments;
    private PackageCourseInfoFragment courseInfoFragment;
    private PackageCourseLessonFragment courseLessonFragment;
    private String pack_id,course_type;
    /**
     * Stays null until the first load succeeds with data, and every click branch except back
     * returns early while it is null.
     */
    private PackageCourseInfoBean courseInfoBean;
    private static final int KANJIA_RESULT = 999;
    /**
     * Request code for PostTeacherCommentActivity; onActivityResult acts only on results that
     * carry this code.
     */
    private static final int TEACHER_COMMENT = 99;
    private static final int OPEN_MEMBER = 666;//开通会员
    //teacher info

    private List<TeacherIntroduceBean> teacherList=new ArrayList<>();

    /**
     * Binds the views before any field is used, then starts the load; the screen stays empty until
     * a presenter callback arrives.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_package_course_info);
        ButterKnife.bind(this);
        // pack_id must be a decimal integer string, because Integer.parseInt throws on a missing
        // or non-numeric extra.
        pack_id = getIntent().getStringExtra("pack_id");
        course_type = getIntent().getStringExtra("course_type");
        mPresenter.getPackageCourseInfoResult(new PackageCourseInfoBody(Integer.parseInt(pack_id)));
    }

    @Override
    protected void setListener() {
        // Swaps the toolbar between a transparent look with light icons while over the cover image
        // and a white bar with dark icons and a visible title once fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    toolbar.setBackgroundResource(android.R.color.transparent);
                    iv_back.setImageResource(R.drawable.img_back_alpha);
                    iv_share.setImageResource(R.drawable.img_share_alpha);
                    tv_title.setTextColor(ContextCompat.getColor(mActivity,android.R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    toolbar.setBackgroundResource(R.color.white);
                    iv_back.setImageResource(R.drawable.left_back_black);
                    iv_share.setImageResource(R.drawable.share_black);
                    tv_title.setTextColor(ContextCompat.getColor(mActivity,R.color.color_text_333));
                }else {
                    toolbar.setBackgroundResource(android.R.color.transparent);
                    iv_back.setImageResource(R.drawable.img_back_alpha);
                    iv_share.setImageResource(R.drawable.img_share_alpha);
                    tv_title.setTextColor(ContextCompat.getColor(mActivity,android.R.color.transparent));
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 hides the bottom purchase bar; the comment icon is hidden on every
                // page.
                if(position == 2 ){
                    bt_ll.setVisibility(View.GONE);
                    iv_comment.setVisibility(View.GONE);
                }else {
                    bt_ll.setVisibility(View.VISIBLE);
                    iv_comment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
    }


    /**
     * Builds the two tabs from courseInfoBean and flattens the lecturers of all child courses into
     * teacherList. It returns at once while no data has loaded, so after a failed first load the
     * pager stays empty.
     */
    private void setupViewPager() {
        if (courseInfoBean==null){
            return;
        }
        //标题
        List<String> titles = new ArrayList<>();
        titles.add("简介");
        titles.add("课程列表");

        // Cleared first because this runs again after each reload, such as the refresh following a
        // successful claim; without it teacherList would collect duplicates.
        teacherList.clear();
        // Null child courses and null lecturer lists are skipped. A lecturer who teaches two child
        // courses is added twice, once per course.
        for (PackageCourseInfoBean.ChildrenCourseListBean bean:courseInfoBean.getChildren_course_list()){

            if (bean==null) continue;
            if(bean.getLecturer()==null){
                continue;
            }
            for (PackageCourseInfoBean.ChildrenCourseListBean.LecturerBean teacher:bean.getLecturer()){
                if (teacher==null) continue;
                TeacherIntroduceBean teacherIntroduceBean=new TeacherIntroduceBean();
                // Each entry records the package id as its course id, not the id of the child
                // course it came from.
                teacherIntroduceBean.setCourse_id(pack_id);
                teacherIntroduceBean.setLecturer_id(teacher.getLecturer_id());
                teacherIntroduceBean.setLecturer_introduction(teacher.getLecturer_introduction());
                teacherIntroduceBean.setLecturer_image(teacher.getLecturer_image());
                teacherIntroduceBean.setLecturer_name(teacher.getLecturer_name());
                teacherIntroduceBean.setBusiness(teacher.getBusiness());
                teacherIntroduceBean.setTeacher_score(teacher.getTeacher_score());
                teacherIntroduceBean.setTotal_score(teacher.getTotal_score());
                teacherIntroduceBean.setHistory_course(teacher.getHistory_course());
                teacherIntroduceBean.setUser_is_comment(teacher.getUser_is_comment());
                teacherIntroduceBean.setTotal_lecturer_comment(teacher.getTotal_lecturer_comment());
                teacherList.add(teacherIntroduceBean);
            }
        }



        mFragments = new ArrayList<>();
        // The intro tab gets only pack_detail, while the lesson tab gets the full child-course
        // list.
        courseInfoFragment = PackageCourseInfoFragment.newInstance(courseInfoBean.getPack_detail());
        mFragments.add(courseInfoFragment);
        courseLessonFragment = PackageCourseLessonFragment.newInstance(courseInfoBean.getChildren_course_list());
        mFragments.add(courseLessonFragment);
        mAdapter = new CourseInfoAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);
        // The navigator reads titles back through the listener, and a tab click moves the pager to
        // the same index.
        final MagicNavigator mCommonNavigator = new MagicNavigator(this, titles, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int position) {
                return titles.get(position);
            }

            @Override
            public void setViewPagerCurrentItem(int position) {
                mViewPager.setCurrentItem(position);
            }
        });

        indicator.setNavigator(mCommonNavigator);
        // Binding makes the indicator follow pager swipes, while the listener above handles taps
        // on the tabs.
        ViewPagerHelper.bind(indicator, mViewPager);
        indicator.setVisibility(View.VISIBLE);
        // A limit equal to the tab count keeps both fragments alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(titles.size());

    }



    /**
     * Each action that needs package data returns early until courseInfoBean is loaded.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.ljpay, R.id.iv_share, R.id.iv_comment, R.id.down_all,R.id.kf})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if(courseInfoBean==null) return;
                ShareUtil.getInstance(this).shareUrlNet(21, pack_id, courseInfoBean.getPack_detail().getPack_name());
                break;
            case R.id.iv_comment:
                if(courseInfoBean==null) return;
                // Only is_buy equal to 1 counts as purchased here; an unpaid order (2) is refused
                // as well.
                if (courseInfoBean.getPack_detail().getIs_buy() != 1) {
                    showToast("购买后才可以评价哦");
                    return;
                }


                Intent teacherInt = new Intent(PackageCourseInfoActivity.this, PostTeacherCommentActivity.class);
                teacherInt.putExtra("course_id", courseInfoBean.getPack_detail().getPack_id());
                teacherInt.putExtra("course_type", course_type);
                // The comment screen gets the live teacherList, whose user_is_comment flags
                // onActivityResult later updates.
                teacherInt.putExtra("teacherIntroduceBeans", (Serializable) teacherList);
                startActivityForResult(teacherInt, TEACHER_COMMENT);
                break;
            case R.id.kf:
                if(courseInfoBean==null) return;
                UtilsExtKt.jump2Service(mActivity,courseInfoBean.getPack_detail().getWechat_code(),
                        courseInfoBean.getPack_detail().getWechat_image());
                break;
            case R.id.ljpay:
                if(courseInfoBean==null) return;
                // Checked before purchase state, so a free package is always claimed through the
                // presenter with type "4" and never reaches the pay flow; the answer arrives in
                // onSuccessReceive or onErrorReceive.
                if (courseInfoBean.getPack_detail().getIs_free().equals("1")) {
                    mPresenter.receive(courseInfoBean.getPack_detail().getPack_id(), "4");
                    return;
                }
                // An existing unpaid order reopens its order details by oid instead of creating a
                // new order.
                if (courseInfoBean.getPack_detail().getIs_buy() == 2) {
                    Intent intentOrder = new Intent(mActivity, OrderDetailsActivity.class);
                    intentOrder.putExtra("order_id", courseInfoBean.getPack_detail().getOid());
                    startActivity(intentOrder);
                    return;
                }

                // When login is needed the login flow starts and the popup is skipped; the user
                // has to tap again after logging in.
                if(userNeedLogin()){
                    return;
                }
                // The only caller, and it always passes false, so the normal price type is used.
                showPayPop(ljpay,false);
                break;
            case R.id.down_all:

                break;
        }
    }

    /**
     * Shows the order confirmation popup anchored to the given view; confirming it calls jump2Pay
     * with the same isSpecial flag.
     */
    private void showPayPop(View view,boolean isSpecial){
        UserCourseOrderPopuWindow popuWindow =
                new UserCourseOrderPopuWindow(this, getPrice(isSpecial),
                        courseInfoBean.getPack_detail().getPack_name(), () -> {
                    jump2Pay(isSpecial);
                });
        popuWindow.showPopWin(view);
    }

    /**
     * Sends the price, name and id to PayActivity with fixed course_type and payBusstype "10".
     * price_type is "2" when isSpecial is true and "1" otherwise.
     */
    private void jump2Pay(boolean isSpecial){
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("price", getPrice(isSpecial));
        intent.putExtra("courseName", courseInfoBean.getPack_detail().getPack_name());
        intent.putExtra("course_id", courseInfoBean.getPack_detail().getPack_id());
        intent.putExtra("course_type", "10");
        intent.putExtra("price_type", isSpecial?"2":"1");
        intent.putExtra("payBusstype", "10");
        startActivity(intent);
    }

    //特价or原价
    private String getPrice(boolean isSpecial){
        // Both branches return pack_detail's cost price string, so the xApp flags and isSpecial do
        // not change the amount.
        if(xApp.isV && xApp.ev){
            return courseInfoBean.getPack_detail().getCost_price();
        }else {
            return courseInfoBean.getPack_detail().getCost_price();
        }
    }

    /**
     * Returns true when login is required, and in that case also starts the login flow so callers
     * only need to stop.
     */
    private boolean userNeedLogin(){
        boolean need = CateExtKt.checkUserNeedLogin();
        if(need){
            LoginHelper.Companion.getHelper(this).login();
        }
        return need;
    }

    /**
     * After a successful comment, marks the first lecturer in teacherList whose id matches the
     * returned lecturer_id as commented. Results with a null intent or no id are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TEACHER_COMMENT) {
                if (data != null) {
                    String lecturer_id = data.getStringExtra("lecturer_id");
                    if (lecturer_id != null) {

                        // TextUtils.equals treats two nulls as equal, but lecturer_id is already
                        // known to be non-null at this point.
                        for (TeacherIntroduceBean bean : teacherList) {
                            if (TextUtils.equals(bean.getLecturer_id(), lecturer_id)) {
                                bean.setUser_is_comment(1);
                                break;
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected PackageCourseInfoPresenter onCreatePresenter() {
        return new PackageCourseInfoPresenter(this);
    }

    /**
     * Portrait uses a 16:9 header capped at 256dp, and landscape uses a much shorter strip.
     */
    @Override
    protected void setScreenOrientationLayout(int orientation) {
        super.setScreenOrientationLayout(orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setLandLayout();
        } else {
            setPortLayout();
        }
    }

    /**
     * Reapplies the header height whenever the window regains focus, using the current
     * configuration's orientation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            setScreenOrientationLayout(getResources().getConfiguration().orientation);
        }
    }

    /**
     * For example, a 1080px-wide screen at density 3 gives min(1080*9/16 = 607, 768) = 607px.
     */
    private void setPortLayout() {
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) rl_container.getLayoutParams();
        layoutParams.height = Math.min(ScreenUtils.getScreenWidth(this) * 9 / 16, UIUtil.dip2px(this, 256));
        rl_container.setLayoutParams(layoutParams);
    }

    /**
     * For example, a 2340px-wide landscape screen gives 2340/5 = 468px.
     */
    private void setLandLayout() {
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) rl_container.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this) / 5;
        rl_container.setLayoutParams(layoutParams);
    }

    /**
     * Status 2 counts as a successful claim: the package data is reloaded so the bottom bar shows
     * the owned state, and the result page opens with the new order id. Any other status only
     * shows the server message.
     */
    @Override
    public void onSuccessReceive(QueueBean bean) {
        if (bean.getData().getStatus() == 2) {
            mPresenter.getPackageCourseInfoResult(new PackageCourseInfoBody(Integer.parseInt(pack_id)));
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("order_id", bean.getData().getOrder_id());
            startActivity(intent);
            ToastUtil.showToast(mContext, "领取成功");
        } else {
            ToastUtil.showToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void onErrorReceive(BaseCommonBean bean) {
        ToastUtil.showToast(mContext, bean.getMsg());
    }

    /**
     * A null data payload only shows a toast. setupViewPager still runs at the end, and it does
     * nothing unless data loaded earlier.
     */
    @Override
    public void onSuccessPackageCourseInfo(BaseCommonBean<PackageCourseInfoBean>  bean) {
        if (bean.getData() != null) {
            courseInfoBean = bean.getData();
            if (bean.getData().getPack_detail() != null) {
                tv_title.setText(!TextUtils.isEmpty(bean.getData().getPack_detail().getPack_name())? bean.getData().getPack_detail().getPack_name() : "课程详情");
                top_img.setVisibility(View.VISIBLE);
                GlideApp.with(this)
                        .load(bean.getData().getPack_detail().getPack_cover())
                        .placeholder(R.drawable.img_place_course_details)
                        .into(top_img);
                // Before branching, the bar is reset to the buy layout with weights 4:3 and the
                // pin price hidden, so each is_buy value starts from the same state.
                int status = bean.getData().getPack_detail().getIs_buy();
                layoutBottom1.setVisibility(View.VISIBLE);
                layoutBottom2.setVisibility(View.GONE);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout_bottom.getLayoutParams();
                LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) layoutBottom1.getLayoutParams();
                param.weight = 4;
                param1.weight = 3;
                layout_bottom.setLayoutParams(param);
                layoutBottom1.setLayoutParams(param1);
                pin_price.setVisibility(View.GONE);
                switch (status) {
                    // Purchased: the buy bar is replaced by the watch bar and its owned badge.
                    case 1:
                        layoutBottom1.setVisibility(View.GONE);
                        layoutBottom2.setVisibility(View.VISIBLE);
                        isBye.setVisibility(View.VISIBLE);
                        downAll.setText("立即观看");
                        downAll.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_main_gradient_radiu_100));
                        downAll.setTextColor(getResources().getColor(R.color.white));
                        downAll.setEnabled(true);
                        break;
                    case 2:
                        //未支付
                        ljpay.setText("继续支付");
                        ljpay.setEnabled(true);
                        break;
                    // Any status other than 1 or 2, including 0, gets the buy-now styling.
                    default:
                        ljpay.setBackground(getResources().getDrawable(R.drawable.shape_main_gradient_radiu_100));
                        ljpay.setTextColor(getResources().getColor(R.color.white));
                        ljpay.setText("立即购买");
                        break;
                }
            } else {
                tv_title.setText("课程详情");
            }
        } else {
            ToastUtil.showToast(mActivity, "详情获取失败");
        }
        // Runs even when pack_detail is null; the intro tab then receives a null detail.
        setupViewPager();
    }

    /**
     * Shows the server message and still tries to build the pager, which only succeeds if an
     * earlier load left courseInfoBean set.
     */
    @Override
    public void onErrorPackageCourseInfo(BaseCommonBean bean) {
        ToastUtil.showToast(mActivity, bean.getMsg());
        setupViewPager();
    }

    /**
     * The contract's error, empty, offline and loading hooks do nothing here, so only the toasts
     * above report failures.
     */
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
}
