/*
 * Shows the detail page of a course of type "3", with purchase, comment, download and video entry
 * points. initView looks up the views and asks CourseInfoPresenter for the course. ShowSuccess
 * stores the result in courseBean, sets the title, header image and bottom bar from the purchase
 * state, and then builds the five tabs. Until that first success courseBean is null, so most click
 * handlers return early. EventBus registration in onCreate is undone in onDestroy, and login and
 * order events, payment success and the retry buttons all run the same fetch again, which rebuilds
 * the page.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseInfoAdapter;
import com.baijiayun.sihaigongkao.bean.ChapterBean;
import com.baijiayun.sihaigongkao.bean.CourseKanJiaBean;
import com.baijiayun.sihaigongkao.bean.FaceCourseBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.call.AppBarStateChangeListener;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerManager;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.event.OrderEvent;
import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.baijiayun.sihaigongkao.ext.UtilsExtKt;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.ext.VideoJumpBean;
import com.baijiayun.sihaigongkao.fragment.CourseHandoutFragment;
import com.baijiayun.sihaigongkao.fragment.CourseOutlineFragment;
import com.baijiayun.sihaigongkao.fragment.CourseStudentCommentFragment;
import com.baijiayun.sihaigongkao.fragment.CourseTaskFragment;
import com.baijiayun.sihaigongkao.fragment.FaceCourseInfoFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.CourseInfoContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseInfoPresenter;
import com.baijiayun.sihaigongkao.pay.PayResultActivity;
import com.baijiayun.sihaigongkao.popuwindow.DownloadFacePopuWindow;
import com.baijiayun.sihaigongkao.popuwindow.UserCourseOrderPopuWindow;
import com.baijiayun.sihaigongkao.popuwindow.UserPurchasingPopuWindow;
import com.baijiayun.sihaigongkao.publicui.login.LoginHelper;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FaceCourseInfoNActivity extends MvpActivity<CourseInfoPresenter> implements CourseInfoContract.CourseInfoView, UserPurchasingPopuWindow.PurchasingCall {

    /**
     * Request code whose RESULT_OK reply makes onActivityResult continue straight to jump2Pay.
     */
    private final static int SIGN_CONTRACT_CODE = 99;
    /**
     * Request code for PostTeacherCommentActivity. An OK reply marks the returned lecturer as
     * commented and refreshes the comment tab.
     */
    private final static int TEACHER_COMMENT = 100;

    private View data_ll;
    private FrameLayout mFrameLayout;
    private TextView tv_title, ljpay, downAll;
    private ImageView iv_share, iv_back, top_img, isBye, iv_comment;

    private CourseInfoAdapter mAdapter;
    private List<Fragment> mFragments;

    private ViewPager mViewPager;
    private AppBarLayout mAppBarLayout;
    private MagicIndicator indicator;
    private CourseOutlineFragment courseOutlineFragment;
    private FaceCourseInfoFragment courseInfoFragment;
    private CourseHandoutFragment courseHandoutFragment;
    private CourseStudentCommentFragment studentCommentFragment;
    private CourseTaskFragment courseTaskFragment;

    /**
     * Course image URL copied from the response in ShowSuccess. It is passed on to the outline and
     * handout tabs and to the download popup.
     */
    private String downUrl;
    /**
     * courId comes from the "FaceId" intent extra and keys every fetch. courseName is filled from
     * the response in ShowSuccess, even when it is empty.
     */
    public String courId, courseName;
    /**
     * Sent with comments, videos and the event-driven fetches. Other fetch calls pass the literal
     * "3", which is the same value.
     */
    private String course_type = "3";
    private LinearLayout kf;

    /**
     * Latest course data from the presenter. It is null until the first ShowSuccess and is
     * replaced on every later fetch.
     */
    public FaceCourseBean.FaceCourseData courseBean;
    /**
     * Chapter picked in showDownloadPop, held until requestSDPermissions hands it to
     * startDownload.
     */
    private ChapterBean targetBean;

    private Toolbar toolbar;
    private RelativeLayout rl_container;
    private LinearLayout bt_ll;
    private LinearLayout layoutBottom1, layoutBottom2;

    @Override
    protected CourseInfoPresenter onCreatePresenter() {
        return new CourseInfoPresenter(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        // The views must be bound before the fetch on the last line starts. Its result comes back
        // through ShowSuccess or one of the empty-state callbacks, which touch these views.
        setContentView(R.layout.activity_course_info);
        toolbar = getViewById(R.id.toolbar);
        iv_back = getViewById(R.id.iv_back);
        tv_title = getViewById(R.id.tv_title);
        iv_share = getViewById(R.id.iv_share);
        rl_container = getViewById(R.id.rl_container);
        kf = getViewById(R.id.kf);
        mViewPager = getViewById(R.id.viewpager);
        indicator = getViewById(R.id.indicator);
        courId = getIntent().getStringExtra("FaceId");
        mAppBarLayout = getViewById(R.id.mAppBarLayout);
        ljpay = getViewById(R.id.ljpay);
        data_ll = getViewById(R.id.data_ll);
        downAll = getViewById(R.id.down_all);
        bt_ll = getViewById(R.id.bt_ll);
        top_img = getViewById(R.id.top_img);
        isBye = getViewById(R.id.isbye);
        mFrameLayout = getViewById(R.id.fl_empty_view);
        layoutBottom1 = getViewById(R.id.layout_bottom1);
        layoutBottom2 = getViewById(R.id.layout_bottom2);
        iv_comment = findViewById(R.id.iv_comment);

        kf.setVisibility(View.INVISIBLE);
        mPresenter.getFaceCourse(courId, "3");

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The isRegistered guard keeps a second register call from reaching EventBus, which
        // rejects registering the same subscriber twice. onDestroy unregisters to balance it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> onBackPressed());
        kf.setOnClickListener(v -> {
            // Opens customer service with the WeChat code and image from the loaded course.
            UtilsExtKt.jump2Service(this, courseBean.getWechat_code(), courseBean.getWechat_image());
        });
        downAll.setOnClickListener(v -> {
            // Does nothing until data has loaded and is_buy is 1. The outline fragment exists only
            // after setupViewPager has run, hence the second null check.
            if (courseBean == null) return;
            if (courseBean.getIs_buy() == 1) {
                if (courseOutlineFragment != null) courseOutlineFragment.playNow();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // These indexes follow the order fragments are added in setupViewPager. Index 4
                // (评价) hides the bottom bar and shows the comment button, index 3 (作业) hides
                // both, and every other page shows the bar. Reordering the tabs means updating
                // these numbers.
                if (position == 4) {
                    bt_ll.setVisibility(View.GONE);
                    iv_comment.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    bt_ll.setVisibility(View.GONE);
                    iv_comment.setVisibility(View.GONE);
                } else {
                    bt_ll.setVisibility(View.VISIBLE);
                    iv_comment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ljpay.setOnClickListener(v -> {
            if (courseBean == null) return;

            // is_buy 2 means an order already exists, so this opens OrderDetailsActivity with its
            // oid. Any other state goes through the login check, then the order popup, whose
            // confirm calls jump2Pay.
            if (courseBean.getIs_buy() == 2) {
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("order_id", courseBean.getOid());
                startActivity(intent);
            } else {
                if (!userNeedLogin()) {
                    showPayPop(ljpay);
                }
            }
        });
        iv_share.setOnClickListener(v -> shareCourse());
        // Toolbar styling follows how far the app bar is collapsed. The middle state leaves the
        // title color untouched, so the title keeps whatever color the last fully expanded or
        // collapsed state gave it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //暂时透明
                    toolbar.setBackgroundResource(android.R.color.transparent);
                    iv_back.setImageResource(R.drawable.img_back_alpha);
                    iv_share.setImageResource(R.drawable.img_share_alpha);
                    tv_title.setTextColor(ContextCompat.getColor(FaceCourseInfoNActivity.this, android.R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    //折叠
                    toolbar.setBackgroundResource(R.color.white);
                    iv_back.setImageResource(R.drawable.left_back_black);
                    iv_share.setImageResource(R.drawable.share_black);
                    tv_title.setTextColor(ContextCompat.getColor(FaceCourseInfoNActivity.this, R.color.color_text_333));
                } else {
                    //透明度 中间状态
                    toolbar.setBackgroundResource(android.R.color.transparent);
                    iv_back.setImageResource(R.drawable.img_back_alpha);
                    iv_share.setImageResource(R.drawable.img_share_alpha);
                }
            }
        });
        iv_comment.setOnClickListener(v -> {
            if (courseBean == null) return;
            // Only a purchased course (is_buy 1) may be commented on. The teacher list goes out as
            // a Serializable, and the reply is handled under TEACHER_COMMENT.
            if (courseBean.getIs_buy() != 1) {
                showToast("购买后才可以评价哦");
                return;
            }
            Intent intent = new Intent(this, PostTeacherCommentActivity.class);
            intent.putExtra("course_id", courId);
            intent.putExtra("course_type", course_type);
            intent.putExtra("teacherIntroduceBeans", (Serializable) courseBean.getTeacherIntroduceBeans());
            startActivityForResult(intent, TEACHER_COMMENT);
        });
    }

    /**
     * Returns true when login is required and starts the login flow in that case, so callers
     * simply skip their action. A successful login later triggers a fetch through the
     * LoginStateEvent handler.
     */
    private boolean userNeedLogin() {
        boolean isNeed = CateExtKt.checkUserNeedLogin();
        if (isNeed)
            LoginHelper.Companion.getHelper(this)
                    .login();
        return isNeed;
    }


    private void showPayPop(View v) {
        // The popup shows price and name, and its confirm callback is jump2Pay.
        new UserCourseOrderPopuWindow(this, courseBean.getPrice(), courseBean.getCourse_name(), this::jump2Pay).showPopWin(v);
    }

    /**
     * Builds the PayActivity request with fixed course type "3", price_type "1" and payBusstype
     * "2". order_tip is only added when non-empty, so the pay screen gets no extra rather than an
     * empty string.
     */
    private void jump2Pay() {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("price", courseBean.getPrice());
        intent.putExtra("courseName", courseBean.getCourse_name());
        intent.putExtra("course_id", courseBean.getFacemanage_id());
        intent.putExtra("course_type", "3");
        intent.putExtra("price_type", "1");
        intent.putExtra("payBusstype","2");
        String order_tip = courseBean.getOrder_tip();
        if (!TextUtils.isEmpty(order_tip))
            intent.putExtra("order_tip", order_tip);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK replies are handled; cancelled results are dropped.
        if (resultCode == RESULT_OK) {
            if (requestCode == SIGN_CONTRACT_CODE) {
                jump2Pay();
            } else if (requestCode == TEACHER_COMMENT) {
                if (intent == null) return;
                String teacherId = intent.getStringExtra("lecturer_id");
                if (teacherId != null) {
                    // Updates the local teacher bean in place so the comment state shows without a
                    // fetch. The loop stops at the first lecturer whose id matches.
                    for (TeacherIntroduceBean bean : courseBean.getTeacherIntroduceBeans()) {
                        if (TextUtils.equals(bean.getLecturer_id(), teacherId)) {
                            bean.setUser_is_comment(1);
                            break;
                        }
                    }
                }
                if (studentCommentFragment != null) {
                    // Reloads the comment tab so the new comment appears in the list.
                    studentCommentFragment.refreshData();
                }
            }
        }
    }

    private void shareCourse() {
        // Returns quietly before data loads. Otherwise it shares by facemanage_id and course name.
        if (courseBean == null) return;
        ShareUtil.getInstance(this).shareUrlNet(5, courseBean.getFacemanage_id(), courseBean.getCourse_name());
    }

    private void setupViewPager() {
        // Runs at the end of every ShowSuccess and creates a fresh fragment list and adapter each
        // time. Each fetch therefore rebuilds all tabs with the current purchase state. The titles
        // and the fragment order must stay aligned, and the page indexes in onPageSelected depend
        // on that order.
        if (courseBean == null) return;
        List<String> titles = new ArrayList<>();
        titles.add("简介");
        titles.add("课时");
        titles.add("讲义");
        titles.add("作业");
        titles.add("评价");

        mFragments = new ArrayList<>();
        courseInfoFragment = FaceCourseInfoFragment.newInstance(courseBean, "3", courseBean.getTeacherIntroduceBeans());
        mFragments.add(courseInfoFragment);
        // isCoursePay reads courseBean, which the early return above guarantees is non-null here.
        courseOutlineFragment = CourseOutlineFragment.newInstance(courId, courseBean.getChapter_data(), isCoursePay(), "0", "3", downUrl, courseName, courseBean.getIs_buy());
        mFragments.add(courseOutlineFragment);
        courseHandoutFragment = CourseHandoutFragment.newInstance(courseBean.getHandout_data(), isCoursePay(), "3", downUrl, courseName);
        mFragments.add(courseHandoutFragment);

        courseTaskFragment = CourseTaskFragment.newInstance(courId, isCoursePay());
        mFragments.add(courseTaskFragment);
        studentCommentFragment = CourseStudentCommentFragment.newInstance(courseBean.getTeacherIntroduceBeans(), "3", courId, courseBean.getIs_buy());
        mFragments.add(studentCommentFragment);

        mAdapter = new CourseInfoAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);
        // Tab clicks move the pager. ViewPagerHelper.bind feeds page scrolls back to the indicator
        // so both stay in step.
        indicator.setNavigator(new MagicNavigator(this, titles, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return titles.get(index);
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                mViewPager.setCurrentItem(index);
            }
        }));
        ViewPagerHelper.bind(indicator, mViewPager);
        indicator.setVisibility(View.VISIBLE);
        // A limit of 4 with five pages keeps every fragment alive, so switching tabs never
        // recreates one.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void getKanJiaUrl(CourseKanJiaBean courseKanJiaBean) {

    }

    @Override
    public void ShowLoadView(String msg) {

    }

    @Override
    public void ShowLoadView() {
        // Shows the loading state in the shared empty-view container that the other callbacks also
        // use.
        EmptyViewUtils.showLoading(mFrameLayout);
    }

    @Override
    public void NoNetWork() {
        // The retry button shows loading again and repeats the same fetch as initView.
        EmptyViewUtils.showNetErrorEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getFaceCourse(courId, "3");
            }
        });
    }

    @Override
    public void NoData() {
        // Same retry path as the network error: loading state, then a new fetch.
        EmptyViewUtils.showNoDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getFaceCourse(courId, "3");
            }
        });
    }

    @Override
    public void ErrorData() {
        // Unlike NoNetWork and NoData, this also hides the loading dialog before showing the error
        // view.
        hideLoadingDialog();
        EmptyViewUtils.showErrorDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getFaceCourse(courId, "3");
            }
        });
    }

    @Override
    public void closeLoadView() {

    }

    @Override
    public void ShowSuccess(Object object) {
        hideLoadingDialog();
        // The empty view is cleared before the null check. A null payload therefore returns with
        // the title, bottom bar and tabs left as they were.
        EmptyViewUtils.showSuccessDataEmpty(mFrameLayout);
        courseBean = ((FaceCourseBean) object).getData();
        if (courseBean == null) return;

        // Assigns courseName inside the condition and falls back to 课程详情 for the title. For
        // example, an empty name gives that title while courseName stays empty.
        tv_title.setText(TextUtils.isEmpty((courseName = courseBean.getCourse_name())) ? "课程详情" : courseName);
        downUrl = courseBean.getCourse_image();
        data_ll.setVisibility(View.VISIBLE);
        top_img.setVisibility(View.VISIBLE);
        GlideApp.with(this)
                .load(courseBean.getCourse_image())
                .placeholder(R.drawable.img_place_course_details)
                .into(top_img);

        int isBuy = courseBean.getIs_buy();
        // 1 shows the enrolled layout, 2 offers to continue payment, and 0 or any other value is
        // treated as buyable.
        switch (isBuy) {
            case 1:
                layoutBottom1.setVisibility(View.GONE);
                layoutBottom2.setVisibility(View.VISIBLE);
                isBye.setVisibility(View.VISIBLE);

                ljpay.setText("已报名");
                ljpay.setEnabled(false);
                // An expired purchase greys out and disables the watch button. Otherwise it is
                // styled as active and enabled.
                if (courseBean.getIs_expire() == 1) {//是否过期
                    downAll.setText("已过期");
                    downAll.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_solid_eee_circle_rect));
                    downAll.setTextColor(getResources().getColor(R.color.color_text_999));
                    downAll.setEnabled(false);
                } else {
                    downAll.setText("立即观看");
                    downAll.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_main_gradient_radiu_100));
                    downAll.setTextColor(getResources().getColor(R.color.white));
                    downAll.setEnabled(true);
                }
                break;
            case 2:
                ljpay.setText("继续支付");
                ljpay.setEnabled(true);
                break;
            case 0:
            default:
                // The course counts as sold out when surplus_number is below 1. For example, 0
                // gives a disabled 已售罄 button, while 3 gives an enabled 立即购买 button.
                boolean isSellOut = courseBean.getSurplus_number() < 1;
                if (isSellOut) {
                    ljpay.setBackground(getResources().getDrawable(R.drawable.shape_solid_eee_circle_rect));
                    ljpay.setTextColor(getResources().getColor(R.color.color_text_999));
                    ljpay.setText("已售罄");
                    ljpay.setEnabled(false);
                } else {
                    ljpay.setBackground(getResources().getDrawable(R.drawable.shape_main_gradient_radiu_100));
                    ljpay.setTextColor(getResources().getColor(R.color.white));
                    ljpay.setText("立即购买");
                    ljpay.setEnabled(true);
                }
        }
        // Tabs are built last so every fragment receives the state set above.
        setupViewPager();
    }

    public int getIs_expire() {
        // Reports 1 before data loads, so callers treat an unknown course as expired.
        if (courseBean == null) return 1;
        return courseBean.getIs_expire();
    }


    @Override
    public void ShowErrorToast(String msg) {
        showToast(msg);
    }

    @Override
    public void SuccessPurchasing(boolean isFree) {
    }

    @Override
    public void receveSucess(String order_id) {
        // Fetches the course again so the bottom bar shows the new purchase, then opens the result
        // screen for the order.
        mPresenter.getFaceCourse(courId, "3");
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    private boolean isCoursePay() {
        // Callers must make sure courseBean is loaded; a null bean throws here.
        return courseBean.getIs_buy() == 1;
    }

    public void getData() {
        mPresenter.getFaceCourse(courId, "3");
    }

    public void showDownloadPop(ChapterBean chapterBean) {
        // Reads courseBean without a null check, so it must be called after data has loaded.
        // Courses not bought get a toast and no popup.
        if (courseBean.getIs_buy() != 1) {
            showToast("您尚未购买课程,请先购买课程");
            return;
        }
        targetBean = chapterBean;
        requestSDPermissions();
    }


    private void startDownload(ChapterBean chapterBean) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // The status bar height is taken as the display height minus the visible frame height. For
        // example, 2340 minus 2260 gives 80. The popup offset is then the header image height plus
        // that value.
        int statusBarHeight = dm.heightPixels - rect.height();
        DownloadFacePopuWindow downloadPopuWindow = new DownloadFacePopuWindow(FaceCourseInfoNActivity.this,
                getSupportFragmentManager(),
                top_img.getHeight() + statusBarHeight,
                courseBean.getChapter_data(),
                "3",
                courseName,
                courId,
                courseBean.getCourse_image(),
                downUrl,
                2,
                chapterBean);
        // The popup is anchored to the watch button.
        downloadPopuWindow.showPopWin(downAll);
    }

    private boolean playVideo(String vid, String video_type_enum, boolean isPurchased, String teacherId, String teacherName, String courseId, long chapterId) {
        // Wraps the arguments in a VideoJumpBean with an empty second field, a false flag and this
        // activity's course_type. chapterId is narrowed to int. The method always returns true.
        VideoExtKt.jumpToPlayVideo(this, new VideoJumpBean(vid, "", video_type_enum, courseId, false, isPurchased, teacherId, course_type, teacherName, (int) chapterId));
        return true;
    }


    public void changeVideo(boolean isPurchased, String teacherId, String teacherName, String courseId, String video_type_enum, String video_title, long isfree) {
        playVideo(courseId, video_type_enum, isPurchased, teacherId, teacherName, video_title, isfree);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation resizes the header through the same method that onWindowFocusChanged uses.
        setScreenOrientationLayout(newConfig.orientation);
    }

    @Subscribe
    public void onEvent(LoginStateEvent event) {
        // Only state 1 triggers a fetch; other login states are ignored.
        if (event.getState() == 1) {
            mPresenter.getFaceCourse(courId, course_type);
        }
    }

    @Subscribe
    public void onEvent(OrderEvent event) {
        // Any order event fetches the course again so the purchase state stays current.
        mPresenter.getFaceCourse(courId, course_type);
    }

    private void requestSDPermissions() {
        // Passes the held chapter straight to startDownload.
        startDownload(targetBean);
    }

    @Override
    protected void setScreenOrientationLayout(int orientation) {
        super.setScreenOrientationLayout(orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandLayout();
        } else {
            setPortLayout();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the header size whenever the window regains focus, using the current
            // orientation.
            setScreenOrientationLayout(getResources().getConfiguration().orientation);
        }
    }

    private void setPortLayout() {
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) rl_container.getLayoutParams();
        // Portrait height is 16:9 of the screen width, capped at 256dp. For example, a 1080px
        // width at density 3 gives min(607, 768), which is 607px.
        params.height = Math.min(ScreenUtils.getScreenWidth(this) * 9 / 16, UIUtil.dip2px(this, 256));
        rl_container.setLayoutParams(params);
    }

    private void setLandLayout() {
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) rl_container.getLayoutParams();
        // Landscape height is one fifth of the screen width. For example, a 2340px width gives
        // 468px.
        params.height = ScreenUtils.getScreenWidth(this) / 5;
        rl_container.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, then releases the shared player instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        CCPlayerManager.getInstance(this).release();
    }
}
