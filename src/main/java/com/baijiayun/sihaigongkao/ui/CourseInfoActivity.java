/*
 * Shows the detail page of one course and drives its buy, free-claim, group-buy, bargain,
 * publicity-purchase, membership, comment, share and download actions. The course is named by the
 * courseId and course_type extras. initView asks CourseInfoPresenter for the course, and the
 * answer comes back through the CourseInfoView methods of this class. ShowSuccess stores the
 * result in bean and courseBean, sets the bottom bar for the purchase state and rebuilds the five
 * tab fragments. Click handlers mostly read courseBean and return early while it is still null.
 * Child-screen results arrive in onActivityResult and login or order events arrive over EventBus;
 * several of these paths refetch the course, which runs ShowSuccess again.
 */
package com.baijiayun.sihaigongkao.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.baijiayun.sihaigongkao.bean.CourseBean;
import com.baijiayun.sihaigongkao.bean.CourseInfoBean;
import com.baijiayun.sihaigongkao.bean.CourseKanJiaBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.call.AppBarStateChangeListener;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerManager;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.event.OrderEvent;
import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.ext.PhotoExtKt;
import com.baijiayun.sihaigongkao.ext.UtilsExtKt;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.ext.VideoJumpBean;
import com.baijiayun.sihaigongkao.fragment.CourseHandoutFragment;
import com.baijiayun.sihaigongkao.fragment.CourseInfoFragment;
import com.baijiayun.sihaigongkao.fragment.CourseOutlineFragment;
import com.baijiayun.sihaigongkao.fragment.CourseStudentCommentFragment;
import com.baijiayun.sihaigongkao.fragment.CourseTaskFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.CourseInfoContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseInfoPresenter;
import com.baijiayun.sihaigongkao.pay.PayResultActivity;
import com.baijiayun.sihaigongkao.popuwindow.DownloadBJYLivePopup;
import com.baijiayun.sihaigongkao.popuwindow.DownloadRecordPopuWindow;
import com.baijiayun.sihaigongkao.popuwindow.UserCourseOrderPopuWindow;
import com.baijiayun.sihaigongkao.popuwindow.UserPurchasingPopuWindow;
import com.baijiayun.sihaigongkao.publicui.login.LoginHelper;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.baijiayun.sihaigongkao.ui.member.MemberCenterActivity;
import com.baijiayun.sihaigongkao.xApp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.ScreenUtils;
import com.bralabex.wheateandtest.ui.MyWebActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements UserPurchasingPopuWindow.PurchasingCall; SuccessPurchasing is that interface's
 * callback, and requestSomePermissions creates the popup with this activity as its context.
 */
public class CourseInfoActivity extends MvpActivity<CourseInfoPresenter> implements CourseInfoContract.CourseInfoView
        , UserPurchasingPopuWindow.PurchasingCall {


    /**
     * 评价传递的RequestCode
     */
    private static final int TEACHER_COMMENT = 0x63;

    /**
     * 砍价传递的RequestCode
     */
    private static final int KANJIA_RESULT = 0x3E7;

    /**
     * 开通会员 RequestCode
     */
    private static final int OPEN_MEMBER = 0x29A;

    /**
     * 选择宣传购图片的 RequestCode
     */
    private static final int UPDATA_IMAGE_CODE = 0xBC;
    private ViewPager mViewPager;
    private MagicIndicator indicator;
    private List<Fragment> mFragments;
    private CourseInfoAdapter mAdapter;
    /**
     * Course id read from the courseId extra; sent with course_type on every getCourseInfo call
     * and passed on to the tabs, the share call and the download popups.
     */
    private String courId;
    private ImageView iv_back;
    private Toolbar toolbar;
    private RelativeLayout rl_container;
    private FrameLayout mFrameLayout;
    private View data_ll;
    private LinearLayout kf;
    private TextView pin_price;
    private AppBarLayout mAppBarLayout;
    private TextView ljpay;
    private TextView downAll;
    private LinearLayout bt_ll;
    private ImageView top_img;
    private ImageView isBye;
    private LinearLayout layoutBottom1;
    private LinearLayout layoutBottom2;
    private LinearLayout layout_bottom;
    private LinearLayout ll_vip;
    private TextView tv_vip_price;
    private TextView tv_vip_open;
    /**
     * Read from the course_type extra; "1" takes the live branch in startDownload and share type
     * 3, while "2" and "6" take the recorded-video download popup.
     */
    public String course_type;
    /**
     * Chapter chosen in showDownloadPop, kept so requestSDPermissions can hand it on to
     * startDownload.
     */
    private ChapterBean targetBean;
    /**
     * Course cover URL copied from courseBean in ShowSuccess and handed to the outline and handout
     * tabs and the live download popup.
     */
    private String downUrl;
    private ImageView iv_share;
    /**
     * Latest server response, set in ShowSuccess; it stays null until the first successful load,
     * which is why the share button checks it.
     */
    public CourseInfoBean bean;
    private CourseInfoFragment courseInfoFragment;
    private CourseTaskFragment courseTaskFragment;
    private CourseHandoutFragment courseHandoutFragment;
    private CourseStudentCommentFragment studentCommentFragment;
    private TextView tv_title;
    /**
     * Upload popup created in the permission-granted callback of requestSomePermissions; the
     * UPDATA_IMAGE_CODE branch of onActivityResult writes the chosen photo path into it.
     */
    private UserPurchasingPopuWindow userPurchasingPopuWindow;
    public String courseName;
    /**
     * The course_data part of bean; it holds the values most handlers read, such as is_buy,
     * is_free, the prices and the publicity and bargain data.
     */
    private CourseBean courseBean;
    /**
     * Lets ShowSuccess open the publicity dialog by itself only on the first load that has
     * publicity on; it is cleared after that show so later refetches do not pop it again, and
     * initView sets it back to true.
     */
    private boolean showPiblicityDialog = true;
    private CourseOutlineFragment courseOutlineFragment;
    private ImageView iv_comment;


    @Override
    protected CourseInfoPresenter onCreatePresenter() {
        return new CourseInfoPresenter(this);
    }

    @Override
    protected void initView(Bundle state) {
        setContentView(R.layout.activity_course_info);
        showPiblicityDialog = true;
        toolbar = getViewById(R.id.toolbar);
        iv_back = getViewById(R.id.iv_back);
        tv_title = getViewById(R.id.tv_title);
        iv_share = getViewById(R.id.iv_share);
        rl_container = getViewById(R.id.rl_container);
        kf = getViewById(R.id.kf);
        mViewPager = getViewById(R.id.viewpager);
        indicator = getViewById(R.id.indicator);
        // The tab strip stays hidden until setupViewPager has tabs to bind to it.
        indicator.setVisibility(View.GONE);
        // Both extras are read before the request at the end of initView; a missing extra leaves
        // the field null.
        courId = getIntent().getStringExtra("courseId");
        course_type = getIntent().getStringExtra("course_type");
        mAppBarLayout = getViewById(R.id.mAppBarLayout);
        ljpay = getViewById(R.id.ljpay);
        pin_price = getViewById(R.id.pin_price);
        data_ll = getViewById(R.id.data_ll);
        downAll = getViewById(R.id.down_all);
        bt_ll = getViewById(R.id.bt_ll);
        top_img = getViewById(R.id.top_img);
        isBye = getViewById(R.id.isbye);
        mFrameLayout = getViewById(R.id.fl_empty_view);
        layout_bottom = getViewById(R.id.layout_bottom);
        layoutBottom1 = getViewById(R.id.layout_bottom1);
        layoutBottom2 = getViewById(R.id.layout_bottom2);
        ll_vip = findViewById(R.id.ll_vip);
        tv_vip_price = findViewById(R.id.tv_vip_price);
        tv_vip_open = findViewById(R.id.tv_vip_open);
        iv_comment = findViewById(R.id.iv_comment);
        kf.setVisibility(View.INVISIBLE);
        // First load of the course; the presenter reports back through the CourseInfoView methods
        // below.
        mPresenter.getCourseInfo(courId, course_type);
    }

    @Override
    protected void processLogic(Bundle state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps the activity from registering twice, which EventBus rejects
        // with an exception; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(view -> onBackPressed());
        kf.setOnClickListener(view -> {
            UtilsExtKt.jump2Service(CourseInfoActivity.this, courseBean.getWechat_code(), courseBean.getWechat_image());
        });
        downAll.setOnClickListener(view -> {
            // Only bought courses react; the outline fragment does the playback, and ShowSuccess
            // disables this button when the course has expired.
            if (courseBean.getIs_buy() == 1) {
                if (courseOutlineFragment != null) {
                    courseOutlineFragment.playNow();
                }
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes follow the tab order built in setupViewPager, where 3 is homework
                // and 4 is comments. The comment tab hides the buy bar and member tip and shows
                // the comment button. The homework tab shows the buy bar only while the course is
                // not bought. Every other tab shows the bar and lets showVipTips decide on the
                // member tip.
                if (position == 4) {
                    bt_ll.setVisibility(View.GONE);
                    ll_vip.setVisibility(View.GONE);
                    iv_comment.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    if (courseBean != null && courseBean.getIs_buy() != 1)
                        bt_ll.setVisibility(View.VISIBLE);
                    else
                        bt_ll.setVisibility(View.GONE);
                    ll_vip.setVisibility(View.GONE);
                    iv_comment.setVisibility(View.GONE);
                } else {
                    bt_ll.setVisibility(View.VISIBLE);
                    iv_comment.setVisibility(View.GONE);
                    showVipTips();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pin_price.setOnClickListener(view -> {
            if (courseBean == null) return;
            // All three promotions need a logged-in user; userNeedLogin starts the login flow and
            // the tap ends here.
            if (userNeedLogin()) return;
            // The promotions are tried in the order publicity, bargain, group buy, so a course
            // flagged for more than one runs only the first. Bargain asks the presenter for a page
            // URL, which arrives in getKanJiaUrl.
            if (TextUtils.equals("1", courseBean.getIs_publicity())) {
                showPiblicityDialog();
            } else if (TextUtils.equals("1", courseBean.getIs_kanjia())) {
                String id = courseBean.getKan_data().getId();
                mPresenter.getKanJiaUrl(id);
            } else if (1 == courseBean.getPin_is()) {
                // The group-buy web page gets the promotion data, the course image and a URL
                // carrying the user's API token. It starts with request code 2, and an OK result
                // refetches the course.
                Intent intent = new Intent(CourseInfoActivity.this, MyWebActivity.class);
                intent.putExtra("pin_data", courseBean.getPin_data());
                intent.putExtra("imgurl", courseBean.getCourse_url());
                intent.putExtra("URL", "https://www.course-site.example" + courseBean.getPin_data().getUrl() + "?token=" + xApp.getXInstance().getUerInfo().getApiToken());
                startActivityForResult(intent, 2);
            }
        });

        ljpay.setOnClickListener(view -> {
            if (courseBean == null) return;
            // An is_free of "1" claims the course through the presenter, which answers in
            // receveSucess. An is_buy of 2 is an unpaid order, opened by its oid. Anything else
            // needs login and then shows the order popup at the normal price.
            if (courseBean.getIs_free().equals("1"))
                mPresenter.receive(courseBean.getCourse_id(), course_type);
            else if (courseBean.getIs_buy() == 2) {//待支付
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("order_id", courseBean.getOid());
                startActivity(intent);
            } else {
                if (userNeedLogin()) return;
                showPayPop(ljpay, false);
            }
        });
        iv_share.setOnClickListener(view -> {
            if (bean == null) return;
            shareCourse();
        });
        //监听appbarLayout变化（展开合并）
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The toolbar sits over the header image. Expanded and mid-scroll states keep it
                // transparent with light icons, while collapsed turns it white with dark icons and
                // title. The mid state leaves the title color as the last full state set it.
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbar.setBackgroundResource(android.R.color.transparent);
                    iv_back.setImageResource(R.drawable.img_back_alpha);
                    iv_share.setImageResource(R.drawable.img_share_alpha);
                    tv_title.setTextColor(ContextCompat.getColor(CourseInfoActivity.this, android.R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    //合并状态
                    toolbar.setBackgroundResource(R.color.white);
                    iv_back.setImageResource(R.drawable.left_back_black);
                    iv_share.setImageResource(R.drawable.share_black);
                    tv_title.setTextColor(ContextCompat.getColor(CourseInfoActivity.this, R.color.color_text_333));
                } else {
                    //中间状态
                    toolbar.setBackgroundResource(android.R.color.transparent);
                    iv_back.setImageResource(R.drawable.img_back_alpha);
                    iv_share.setImageResource(R.drawable.img_share_alpha);
                }
            }
        });

        tv_vip_open.setOnClickListener(view -> {
            // Returns with OPEN_MEMBER; onActivityResult then updates the price label without
            // refetching.
            startActivityForResult(new Intent(CourseInfoActivity.this, MemberCenterActivity.class), OPEN_MEMBER);
        });

        iv_comment.setOnClickListener(v -> {
            if (courseBean == null) {
                return;
            }
            // Comments are accepted only on bought courses; a pending order (is_buy 2) is also
            // refused.
            if (courseBean.getIs_buy() != 1) {
                showToast("购买后才可以评价哦");
                return;
            }
            Intent intent = new Intent(CourseInfoActivity.this, PostTeacherCommentActivity.class);
            intent.putExtra("course_id", courId);
            intent.putExtra("course_type", course_type);
            // The teacher list is cast to Serializable for the extra, so the list that
            // getTeacherIntroduceBeans returns must be serializable at run time.
            intent.putExtra("teacherIntroduceBeans", (Serializable) bean.getData().getTeacherIntroduceBeans());
            // The result is handled in the TEACHER_COMMENT branch of onActivityResult.
            startActivityForResult(intent, TEACHER_COMMENT);
        });
    }

    /**
     * Returns true and starts the login flow when CateExtKt reports that a login is needed, so
     * callers can simply return. A later LoginStateEvent with state 1 refetches the course.
     */
    private boolean userNeedLogin() {
        boolean needLogin = CateExtKt.checkUserNeedLogin();
        if (needLogin)
            LoginHelper.Companion.getHelper(this).login();
        return needLogin;
    }

    /**
     * Maps a message key to a prompt: "9" not uploaded, "2" approved, "3" under review, and any
     * other key gives an empty string. showPiblicityDialog passes these keys rather than the
     * user_is_price value, so status "0" uses key "3".
     */
    private String getLanguageMsg(String status) {
        String msg = "";
        switch (status) {
            case "9"://未上传
                msg = "请按课程详情规定上传宣传购图片";
                break;
            case "2"://通过审核
                msg = "恭喜您通过审核，请在24小时内完成购买哦！";
                break;
            case "3"://审核中
                msg = "我们会在24小时内审核，请耐心等待哦！";
                break;

        }
        return msg;
    }

    /**
     * Builds the five tabs from bean in the order that onPageSelected indexes. It runs on every
     * ShowSuccess, so each refetch makes new fragments and a new adapter rather than updating the
     * old ones. courseBean must already be set, and ShowSuccess sets it before calling.
     */
    private void setupViewPager() {
        if (bean == null) return;

        List<String> titles = new ArrayList<>();
        titles.add("简介");
        titles.add("课时");
        titles.add("讲义");
        titles.add("作业");
        titles.add("评价");

        mFragments = new ArrayList<>();
        courseInfoFragment = CourseInfoFragment.newInstance(bean.getData().getCourse_data(), bean.getData().getCoupon(), bean.getData().getTeacherIntroduceBeans(), course_type);
        mFragments.add(courseInfoFragment);
        // Gets both a bought flag computed from courseBean and the raw is_buy of course_data,
        // which is the same object courseBean points to.
        courseOutlineFragment = CourseOutlineFragment.newInstance(courId, bean.getData().getChapter_data(), courseBean.getIs_buy() == 1, courseBean.getIs_free(), course_type, downUrl, courseName, bean.getData().getCourse_data().getIs_buy());
        mFragments.add(courseOutlineFragment);
        courseHandoutFragment = CourseHandoutFragment.newInstance(bean.getData().getHandout_data(), isCoursePay(), course_type, downUrl, courseName);
        mFragments.add(courseHandoutFragment);
        courseTaskFragment = CourseTaskFragment.newInstance(courId, isCoursePay());
        mFragments.add(courseTaskFragment);
        studentCommentFragment = CourseStudentCommentFragment.newInstance(bean.getData().getTeacherIntroduceBeans(), course_type, courId, courseBean.getIs_buy());
        mFragments.add(studentCommentFragment);
        mAdapter = new CourseInfoAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);
        MagicNavigator magicNavigator = new MagicNavigator(this, titles, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int position) {
                return titles.get(position);
            }

            @Override
            public void setViewPagerCurrentItem(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        indicator.setNavigator(magicNavigator);
        // Binding makes the indicator follow swipes, while the navigator's setViewPagerCurrentItem
        // moves the pager when a tab is tapped.
        ViewPagerHelper.bind(indicator, mViewPager);
        indicator.setVisibility(View.VISIBLE);
        // With five pages, a limit of 4 keeps every tab alive once it is created, so switching
        // tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(4);

    }

    @Override
    public void ShowLoadView() {
        EmptyViewUtils.showLoading(mFrameLayout);
    }

    @Override
    public void NoNetWork() {
        // Each empty-state callback installs a retry click that shows the loading view and repeats
        // the same getCourseInfo request.
        EmptyViewUtils.showNetErrorEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowLoadView();
                mPresenter.getCourseInfo(courId, course_type);
            }
        });
    }

    @Override
    public void NoData() {
        EmptyViewUtils.showNoDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowLoadView();
                mPresenter.getCourseInfo(courId, course_type);
            }
        });
    }

    @Override
    public void ErrorData() {
        // Also hides the loading dialog, which NoNetWork and NoData leave as it is.
        hideLoadingDialog();
        EmptyViewUtils.showErrorDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowLoadView();
                mPresenter.getCourseInfo(courId, course_type);
            }
        });
    }

    @Override
    public void ShowSuccess(Object o) {
        hideLoadingDialog();
        EmptyViewUtils.showSuccessDataEmpty(mFrameLayout);
        // bean, courseBean, courseName and downUrl are replaced on every load, and the title falls
        // back to a fixed text when the course name is empty.
        bean = (CourseInfoBean) o;
        courseBean = bean.getData().getCourse_data();
        courseName = courseBean.getCourse_name();
        tv_title.setText(TextUtils.isEmpty(courseName) ? "课程详情" : courseName);
        downUrl = courseBean.getCourse_cover();
        String is_member = courseBean.getIs_member();
        String vip_price = courseBean.getVip_price();

        boolean isVip = TextUtils.equals("1", is_member);

        data_ll.setVisibility(View.VISIBLE);
        top_img.setVisibility(View.VISIBLE);
        GlideApp.with(CourseInfoActivity.this).load(courseBean.getCourse_cover()).placeholder(R.drawable.img_place_course_details).into(top_img);

        // The bottom bar is first reset to one button group with weights 4 and 3 and no promotion
        // button, then chosen by is_buy. A value of 1 shows the watch button, 2 offers to continue
        // payment, and anything else shows sold out, free claim or buy, followed by the promotion
        // button.
        int is_buy = courseBean.getIs_buy();
        // The defaults are restored on every load, so a reload after purchase drops the promotion
        // layout set further down.
        layoutBottom1.setVisibility(View.VISIBLE);
        layoutBottom2.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layout_bottom.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutBottom1.getLayoutParams();
        layoutParams1.weight = 4;
        layoutParams2.weight = 3;
        layout_bottom.setLayoutParams(layoutParams1);
        layoutBottom1.setLayoutParams(layoutParams2);
        pin_price.setVisibility(View.GONE);
        if (is_buy == 1) {
            layoutBottom1.setVisibility(View.GONE);
            layoutBottom2.setVisibility(View.VISIBLE);
            isBye.setVisibility(View.VISIBLE);//区别已经课程已经付过款
            // An expired course keeps the watch button visible but greyed and disabled.
            if (courseBean.getIs_expire() == 1) {//已过期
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
        } else if (is_buy == 2) {
            // The button stays enabled so the click handler can open the pending order.
            ljpay.setText("继续支付");
            ljpay.setEnabled(true);
        } else {
            // Remaining stock below 1 shows sold out and disables the button before any price or
            // promotion label is chosen.
            if (courseBean.getSurplus_number() < 1) {
                ljpay.setBackground(getResources().getDrawable(R.drawable.shape_solid_eee_circle_rect));
                ljpay.setTextColor(getResources().getColor(R.color.color_text_999));
                ljpay.setText("已售罄");
                ljpay.setEnabled(false);
            } else {
                ljpay.setBackground(getResources().getDrawable(R.drawable.shape_main_gradient_radiu_100));
                ljpay.setTextColor(getResources().getColor(R.color.white));
                // Any is_free value other than "0" labels the button as a free claim.
                if (!TextUtils.equals("0", courseBean.getIs_free())) {
                    ljpay.setText("免费领取");
                    ljpay.setEnabled(true);
                } else {
                    // The member price replaces the label only when is_member is "1" and both
                    // xApp.isV and xApp.ev are true.
                    if (isVip && xApp.isV && xApp.ev) {
                        ljpay.setText("会员价 ¥" + vip_price);
                    } else {
                        ljpay.setText("立即购买");
                    }
                    ljpay.setEnabled(true);
                    showVipTips();
                }
            }
            int is_pGroup = courseBean.getPin_is();
            String is_publicity = courseBean.getIs_publicity();
            String is_kanjia = courseBean.getIs_kanjia();
            // Any promotion shows the second button and swaps the weights to 3 for layout_bottom
            // and 4 for layoutBottom1.
            if (is_pGroup == 1 || TextUtils.equals("1", is_publicity) || TextUtils.equals("1", is_kanjia)) {
                pin_price.setVisibility(View.VISIBLE);
                layoutParams1 = (LinearLayout.LayoutParams) layout_bottom.getLayoutParams();
                layoutParams2 = (LinearLayout.LayoutParams) layoutBottom1.getLayoutParams();
                layoutParams1.weight = 3;
                layoutParams2.weight = 4;
                layout_bottom.setLayoutParams(layoutParams1);
                layoutBottom1.setLayoutParams(layoutParams2);

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // Only one label is built, chosen in the order group buy, publicity, bargain.
                if (is_pGroup == 1) {
                    String pin_price = courseBean.getPin_data().getPrice();
                    ssb.append("拼团价\n¥ ").append(pin_price);
                    // The span starts after the three-character label, so the line break and the
                    // price are drawn at 10dip; for "拼团价\n¥ 99" that covers characters 3 to 8.
                    ssb.setSpan(new AbsoluteSizeSpan(10, true), 3, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (isVip && xApp.isV && xApp.ev) {
                        ljpay.setText("会员价\n¥" + vip_price);
                        // The member label takes two lines here and is set to 12sp.
                        ljpay.setTextSize(12);
                    }
                } else if (TextUtils.equals("1", is_publicity)) {
                    // Publicity courses open the status dialog by themselves, once per initView.
                    if (showPiblicityDialog) {
                        showPiblicityDialog();
                        showPiblicityDialog = false;
                    }
                    String sale_price = courseBean.getSale_price();
                    ssb.append("宣传价\n¥ ").append(sale_price);
                    ssb.setSpan(new AbsoluteSizeSpan(10, true), 3, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (isVip && xApp.isV && xApp.ev) {
                        ljpay.setText("会员价\n¥" + vip_price);
                        ljpay.setTextSize(12);
                    }
                } else {
                    String pay_price = courseBean.getKan_data().getPay_price();
                    ssb.append("砍价\n¥ ").append(pay_price);
                    // The bargain label has two characters, so its span starts at 2.
                    ssb.setSpan(new AbsoluteSizeSpan(10, true), 2, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (isVip && xApp.isV && xApp.ev) {
                        ljpay.setText("会员价\n¥" + vip_price);
                        ljpay.setTextSize(12);
                    }
                }
                pin_price.setText(ssb);
            } else {
                if (courseBean.getIs_crush() == 1) {
                    showCrushData();
                } else {
                    pin_price.setVisibility(View.GONE);
                }
            }
        }
        // Tabs are rebuilt last, after courseBean is set, because setupViewPager reads its
        // purchase flags.
        setupViewPager();
    }

    /**
     * 课程是否过期，无课程数据时按过期处理
     */
    public int getIs_expire() {
        return courseBean == null ? 1 : courseBean.getIs_expire();
    }

    /**
     * @Description 设置开通会员提示是否显示
     */
    private void showVipTips() {
        // The member tip shows only for an unbought course with is_member "1" while xApp.isV is
        // false and xApp.ev is true, and it carries the member price. Every other case hides it,
        // including no data yet.
        if (courseBean != null && courseBean.getIs_buy() != 1 && "1".equals(courseBean.getIs_member()) && !xApp.isV && xApp.ev) {
            ll_vip.setVisibility(View.VISIBLE);
            tv_vip_price.setText(courseBean.getVip_price());
        } else {
            ll_vip.setVisibility(View.GONE);
        }
    }

    private void showPiblicityDialog() {
        CourseBean course_data = courseBean;
        // Chooses the dialog by user_is_price: "0" under review, "1" approved with a button for
        // the order popup at the publicity price, "2" rejected with the server's reason and a
        // re-upload button, and any other value an invitation to upload. Both upload buttons go
        // through updataImage to the storage permission request. courseBean must be non-null; the
        // click handler checks it and ShowSuccess sets it first.
        switch (course_data.getUser_is_price()) {
            case "0":
                showMdDiaLog("宣传购审核中", getLanguageMsg("3"), new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {

                    }
                }, "继续等待", "取消");
                break;
            case "1":
                showMdDiaLog("宣传购审核通过", getLanguageMsg("2"), new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        showPayPop(ljpay, true);
                    }

                    @Override
                    public void onSecond() {

                    }
                }, "宣传价购买", "取消");
                break;
            case "2"://审核拒绝,请重试
                showMdDiaLog("宣传购审核失败", course_data.getUser_check_price_content(), new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        updataImage(ljpay);
                    }

                    @Override
                    public void onSecond() {

                    }
                }, "重新上传", "取消");
                break;
            default:
                showMdDiaLog("该课程有宣传购活动", getLanguageMsg("9"), new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        updataImage(ljpay);
                    }

                    @Override
                    public void onSecond() {

                    }
                }, true, "宣传价购买", "取消");
                break;
        }
    }

    @Override
    public void ShowErrorToast(String msg) {
        showToast(msg);
    }

    @Override
    public void receveSucess(String id) {
        // Runs after a free claim: it refetches so the page shows the bought state, and it opens
        // the result screen for the returned order id.
        mPresenter.getCourseInfo(courId, course_type);
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("order_id", id);
        startActivity(intent);
    }

    @Override
    public void getKanJiaUrl(CourseKanJiaBean bean) {
        // Opens the bargain page with KANJIA_RESULT; an OK result refetches the course so the new
        // price shows.
        Intent intent = new Intent(CourseInfoActivity.this, MyWebKanJiaActivity.class);
        intent.putExtra("URL", bean.getUrl());
        startActivityForResult(intent, KANJIA_RESULT);
    }

    private boolean isCoursePay() {
        // True only when data is loaded and is_buy is 1; the pending-payment value 2 counts as not
        // bought.
        if (courseBean == null) return false;
        if (courseBean.getIs_buy() == 1) {//购买过
            return true;
        } else {
            return false;
        }
    }

    public void getData() {
        // Public refetch with the same course id and type that initView used.
        mPresenter.getCourseInfo(courId, course_type);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen leaves the page unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    mPresenter.getCourseInfo(courId, course_type);
                    break;
                case KANJIA_RESULT:
                    mPresenter.getCourseInfo(courId, course_type);
                    break;
                case OPEN_MEMBER:
                    // Updates the price label from the cached courseBean and hides the tip without
                    // a refetch. is_member and vip_price come from the last load, while the xApp
                    // flags are read fresh.
                    if (courseBean != null) {
                        String is_member = courseBean.getIs_member();
                        String vip_price = courseBean.getVip_price();
                        if (TextUtils.equals("1", is_member) && xApp.isV && xApp.ev) {
                            ljpay.setText("会员价 ¥" + vip_price);
                            ll_vip.setVisibility(View.GONE);
                        }
                    }
                    break;
                case TEACHER_COMMENT:
                    if (data != null) {
                        String lecturer_id = data.getStringExtra("lecturer_id");
                        if (lecturer_id != null) {
                            // The for expression still reads the bean field, because the loop
                            // variable's scope is only the loop body. The matching teacher is
                            // marked as commented in place, and then the comment tab reloads.
                            for (TeacherIntroduceBean bean : bean.getData().getTeacherIntroduceBeans()) {
                                if (TextUtils.equals(bean.getLecturer_id(), lecturer_id)) {
                                    bean.setUser_is_comment(1);//评过价了
                                    break;
                                }
                            }
                        }
                        if (studentCommentFragment != null) {
                            studentCommentFragment.refreshData();
                        }
                    }
                    break;
                case UPDATA_IMAGE_CODE:
                    // Without a picked URI there is nothing to do; the image is copied into app
                    // storage first and its path then goes to the upload popup.
                    if (data == null || data.getData() == null) return;
                    PhotoExtKt.copyUriToSandboxFile(CourseInfoActivity.this, data.getData(), new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            userPurchasingPopuWindow.setUserPurchasingPhotos(s);
                            return null;
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 课程分享
     */
    private void shareCourse() {
        // Share type 3 for live courses (course_type "1") and 4 for every other type; course_type
        // must be non-null or equals throws.
        ShareUtil.getInstance(this).shareUrlNet(course_type.equals("1") ? 3 : 4, courId, courseBean.getCourse_name());
    }

    @Override
    public void SuccessPurchasing(boolean isSuccess) {
        // Shows the waiting dialog and sets user_is_price to "0" locally, so the next publicity
        // tap shows the under-review dialog without a refetch.
        showMdDiaLog("宣传购审核中", "我们会在24小时内审核，请耐心等待", new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }, "继续等待", "取消");
        courseBean.setUser_is_price("0");
    }

    private String getPrice(boolean isPublic) {
        //会员读取vip_price会员价,  非会员获取price售价
        boolean isVip = TextUtils.equals("1", courseBean.getIs_member());
        // Example: a course with is_member "1" and both xApp flags on charges vip_price even for a
        // publicity purchase; otherwise a publicity purchase uses sale_price and a normal one uses
        // price.
        if (isVip && xApp.isV && xApp.ev) {
            return courseBean.getVip_price();
        } else {
            return isPublic ? courseBean.getSale_price() : courseBean.getPrice();
        }
    }

    private void showPayPop(View view, boolean isPublic) {
        // The price in the popup and the one sent to PayActivity both come from getPrice with the
        // same flag; jump2Pay runs only when the popup invokes the lambda.
        String price = getPrice(isPublic);
        new UserCourseOrderPopuWindow(this, price, courseBean.getCourse_name(), () -> {
            jump2Pay(isPublic);
        }).showPopWin(view);
    }

    private void jump2Pay(boolean isPublic) {
        String price = getPrice(isPublic);
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("courseName", courseBean.getCourse_name());
        intent.putExtra("course_id", courseBean.getCourse_id());
        intent.putExtra("course_type", course_type);
        //1:原价 2:宣传价
        intent.putExtra("price_type", isPublic ? "2" : "1");
        intent.putExtra("payBusstype", "1");
        startActivity(intent);
    }

    public void showDownloadPop(ChapterBean chapterBean) {
        // Bought courses store the chapter and continue through requestSDPermissions to
        // startDownload; other courses get a toast.
        if (courseBean.getIs_buy() == 1) {
            targetBean = chapterBean;
            requestSDPermissions();
        } else {
            showToast("您尚未购买课程,请先购买课程");
        }
    }


    private void updataImage(View view) {
        requestSomePermissions();
    }

    /**
     * 开始下载
     */
    private void startDownload(ChapterBean chapterBean) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // Screen height minus the visible window frame, for example 2340 - 2277 = 63 pixels; the
        // record popup gets it added to the header image height.
        int statusBarHeight = dm.heightPixels - rect.height();
        if (course_type.equals("1")) {//直播课
            // Only live channel 1 has a download popup; other channels do nothing.
            switch (courseBean.getLive_channel()) {
                case 1://BJY
                    DownloadBJYLivePopup bjyLivePopup = new DownloadBJYLivePopup(CourseInfoActivity.this, bean.getData().getChapter_data(), courId, course_type, courseName, downUrl, chapterBean);
                    bjyLivePopup.showPopWin(downAll);
                    break;

            }
        } else if (course_type.equals("2") || course_type.equals("6")) {
            // Course types "2" and "6" use the recorded-video popup, anchored at the watch button
            // like the live one.
            DownloadRecordPopuWindow downloadVideoPopuWindow = new DownloadRecordPopuWindow(CourseInfoActivity.this, getSupportFragmentManager(), top_img.getHeight() + statusBarHeight, bean.getData().getChapter_data(), "2", courseName, courId, courseBean.getCourse_cover(), downUrl, 2, chapterBean);
            downloadVideoPopuWindow.showPopWin(downAll);

        }
    }

    private boolean playVideo(String videoId, String title, boolean isPreviw, String mCourId, String mCourName, String mCourCoverUrl, long isExpire) {
        // Packs the arguments into a VideoJumpBean with the activity's course_type and isExpire
        // narrowed to int, and lets VideoExtKt open the player; the method always returns true.
        VideoExtKt.jumpToPlayVideo(this, new VideoJumpBean(videoId, "", title, mCourCoverUrl, false, isPreviw, mCourId, course_type, mCourName, (int) isExpire));
        return true;
    }

    public void changeVideo(boolean isPreviw, String mCourId, String mCourName, String videoId, String title, String mCourCoverUrl, long isExpire) {
        // Public wrapper that reorders its arguments into playVideo's order.
        playVideo(videoId, title, isPreviw, mCourId, mCourName, mCourCoverUrl, isExpire);
    }

    private void requestSDPermissions() {
        startDownload(targetBean);
    }

    private void requestSomePermissions() {
        // 请求一些权限
        final List<String> temp = new ArrayList<>();
        temp.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Asks for read storage access. When it is granted, any open upload popup is dismissed and
        // a new one for this course is shown at the buy button, so only one is showing at a time.
        // When it is refused, a toast reports the failure.
        PermissionExtKt.requestPermission(CourseInfoActivity.this, temp, "上传需要存储权限,请打开", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (userPurchasingPopuWindow != null && userPurchasingPopuWindow.isShowing()) {
                    userPurchasingPopuWindow.dismiss();
                }
                userPurchasingPopuWindow = new UserPurchasingPopuWindow(CourseInfoActivity.this, courseBean.getCourse_id());
                userPurchasingPopuWindow.showPopWin(ljpay);
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showToast("缺少存储权限,上传失败！");
                return null;
            }
        });
    }

    @Subscribe
    public void onEvent(LoginStateEvent event) {//登录
        // Only state 1 refetches the course; other login states are ignored.
        if (event.getState() == 1) {
            mPresenter.getCourseInfo(courId, course_type);
        }
    }

    @Subscribe
    public void onEvent(OrderEvent event) {
        // Every order event refetches the course, whatever its content.
        mPresenter.getCourseInfo(courId, course_type);
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected void setScreenOrientationLayout(int orientationLayout) {
        // Sets the header height for the given orientation after the base class has handled it.
        super.setScreenOrientationLayout(orientationLayout);

        if (orientationLayout == Configuration.ORIENTATION_LANDSCAPE) {
            setLandLayout();
        } else {
            setPortLayout();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the header height each time the window gains focus, using the current
        // configuration's orientation.
        if (hasFocus)
            setScreenOrientationLayout(getResources().getConfiguration().orientation);
    }

    private void setPortLayout() {
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) rl_container.getLayoutParams();
        int mMaxHeight = UIUtil.dip2px(this, 256);
        // The portrait header is 16:9 of the screen width, capped at 256dp; on a 1080-pixel-wide
        // screen at density 3 that is min(607, 768) = 607 pixels.
        layoutParams.height = Math.min(ScreenUtils.getScreenWidth(this) * 9 / 16, mMaxHeight);
        rl_container.setLayoutParams(layoutParams);
    }

    private void setLandLayout() {
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) rl_container.getLayoutParams();
        // The landscape header is a fifth of the screen width, for example 2340 / 5 = 468 pixels.
        layoutParams.height = (ScreenUtils.getScreenWidth(this)) / 5;
        rl_container.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base teardown, then releases the CCPlayerManager
        // returned by getInstance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        CCPlayerManager.getInstance(this).release();
    }

    private void showCrushData() {

    }

    @Override
    public void ShowLoadView(String msg) {

    }

    @Override
    public void closeLoadView() {

    }

}
