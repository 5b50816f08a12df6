/*
 * Builds the user's profile screen: a masked phone number, nickname and avatar, a level badge
 * picked from the score, a four-column grid of configurable icons with summary numbers, and up to
 * three of today's courses. onCreateViewLazy creates the views and adapters first, because the
 * loaders it then calls write into them. MyPresenter answers through the MyContract.MyView
 * callbacks. The icon list is cached in MMkv so the grid can be filled from the cache before the
 * network answers. EventBus events for address changes and login refresh the screen; registration
 * happens at view creation and is undone in onDestroyView.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.MeCourseAdapter;
import com.baijiayun.sihaigongkao.adapter.MySelfGridAdapter;
import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.MyContract;
import com.baijiayun.sihaigongkao.mvp.presenter.MyPresenter;
import com.baijiayun.sihaigongkao.publicui.SettingActivity;
import com.baijiayun.sihaigongkao.publicui.login.GuestBindMobileActivity;
import com.baijiayun.sihaigongkao.ui.AllPracticeActivity;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.CourseScheduleActivity;
import com.baijiayun.sihaigongkao.ui.CuoTiActivity;
import com.baijiayun.sihaigongkao.ui.DiscountCouponActivity;
import com.baijiayun.sihaigongkao.ui.DownCenterAcitivity;
import com.baijiayun.sihaigongkao.ui.EditeInfoActivity;
import com.baijiayun.sihaigongkao.ui.ExamRecordActivity;
import com.baijiayun.sihaigongkao.ui.KeFuActivity;
import com.baijiayun.sihaigongkao.ui.MainMerryActivity;
import com.baijiayun.sihaigongkao.ui.MultiActivity;
import com.baijiayun.sihaigongkao.ui.MyCourseActivity;
import com.baijiayun.sihaigongkao.ui.MySelfAllOrderActivity;
import com.bralabex.wheateandtest.ui.MyWebActivity;
import com.baijiayun.sihaigongkao.ui.ScanQRCodeActivity;
import com.baijiayun.sihaigongkao.ui.ScholarshipActivity;
import com.baijiayun.sihaigongkao.ui.UserInfoActivity;
import com.baijiayun.sihaigongkao.ui.course.CourseExchangeCenterActivity;
import com.baijiayun.sihaigongkao.ui.course.refund.CourseRefundListActivity;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingListActivity;
import com.baijiayun.sihaigongkao.ui.member.MemberCenterActivity;
import com.baijiayun.sihaigongkao.ui.potins.ScoreActivity;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.baijiayun.sihaigongkao.until.Utils;
import com.baijiayun.sihaigongkao.xApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.event.ResultAddressEvent;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.TimeUtils;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view side of MyContract: onCreatePresenter builds MyPresenter with this fragment,
 * and the presenter reports results through the overridden callbacks further down.
 */
public class MySelftFragment2 extends MvpFragment<MyPresenter> implements MyContract.MyView {
    private Boolean isFirst = false;
    private ImageView iv_userheader;
    private ImageView iv_edit;
    private TextView phone;
    private RecyclerView rv_study_records;
    /**
     * Backing list for the icon grid; recordsAdapter is built from it, and setDefaultData and
     * showMultiData both clear and refill this same list, then notify the adapter.
     */
    private List<MultiBean.Personal_iconEntity> mData;
    private MySelfGridAdapter recordsAdapter;
    private TextView shuatiliang_tv;
    private TextView yucefen_tv;
    private TextView sjibairenshu_tv;
    private TextView tvNick;
    private View v_vip_bg;

    private ImageView iv_scan;
    private ImageView iv_setting;
    private ConstraintLayout cl_2;
    private ImageView iv_vip_center;
    private ImageView iv_vip_user;

    /**
     * Courses shown under the course header; getNowCourseListDataSuccess refills it and replaces
     * it with a trimmed copy when more than three arrive, and the course item click reads from it
     * by position.
     */
    private List<UserCourseEntity.UserCourseBean> userCourseBeanList = new ArrayList<>();
    private RecyclerView courseRy;
    private MeCourseAdapter meCourseAdapter;
    private TextView allCourseTv;
    private View couseView;
    private TextView loadMoreTv;


    @Override
    protected MyPresenter onCreatePresenter() {
        return new MyPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before any getViewById call below, since each lookup searches
        // this content view.
        setContentView(R.layout.fragment_my_self);
        View status = getViewById(R.id.v_stauts);
        StatusBarUtils.setTopView(getActivity(), status);
        allCourseTv = getViewById(R.id.me_course_all);
        couseView = getViewById(R.id.me_course_ll);
        loadMoreTv = getViewById(R.id.me_course_loadmore);
        courseRy = getViewById(R.id.me_course_ry);
        iv_scan = getViewById(R.id.iv_scan);
        iv_setting = getViewById(R.id.iv_setting);
        iv_userheader = getViewById(R.id.iv_userheader);
        iv_edit = getViewById(R.id.iv_edit);
        phone = getViewById(R.id.tv_phone);
        tvNick = getViewById(R.id.nickname_tv);
        cl_2 = getViewById(R.id.cl_2);


        shuatiliang_tv = getViewById(R.id.shuatiliang_tv);
        yucefen_tv = getViewById(R.id.yucefen_tv);
        sjibairenshu_tv = getViewById(R.id.sjibairenshu_tv);

        rv_study_records = getViewById(R.id.rv_study_records);
        v_vip_bg = getViewById(R.id.v_vip_bg);

        iv_vip_center = getViewById(R.id.iv_vip_center);
        iv_vip_user = getViewById(R.id.iv_vip_user);


        // The static flag xApp.ev is read only here, so the v_vip_bg visibility is fixed when the
        // view is created and is not updated later.
        if (xApp.ev) {
            v_vip_bg.setVisibility(View.VISIBLE);
        } else {
            v_vip_bg.setVisibility(View.GONE);
        }

        mData = new ArrayList<>();
        // Four columns, so icon entries wrap in rows of four; for example ten entries fill two
        // full rows plus a third row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rv_study_records.setLayoutManager(gridLayoutManager);
        recordsAdapter = new MySelfGridAdapter(getContext(), mData);
        rv_study_records.setAdapter(recordsAdapter);


        courseRy.setLayoutManager(new LinearLayoutManager(context));
        meCourseAdapter = new MeCourseAdapter();
        courseRy.setAdapter(meCourseAdapter);

        // These calls must stay after the view lookups and adapter creation: they write into
        // phone, tvNick, cl_2 and recordsAdapter, and setListener attaches to both adapters.
        setUserInfoData();
        setDefaultData();
        refreshZHPGData();


        setListener();
        // The isRegistered check keeps a second register call from being made; EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Utils.setShadowDrawable(couseView);
    }


    private void setDefaultData() {
        // Fills the grid from the JSON that showMultiData last cached, so icons show before the
        // network reply. An empty cache, an empty list or a null parse leaves the grid untouched,
        // and any parse exception is swallowed silently.
        try {
            String mySelfMode = MMkvExt.INSTANCE.getMySelfMode();
            if (!TextUtils.isEmpty(mySelfMode)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass carries the generic element type, which Gson
                // needs to build Personal_iconEntity objects rather than plain maps.
                ArrayList<MultiBean.Personal_iconEntity> personal_iconEntities = gson.fromJson(mySelfMode, new TypeToken<ArrayList<MultiBean.Personal_iconEntity>>() {
                }.getType());
                if (personal_iconEntities != null && !personal_iconEntities.isEmpty()) {
                    mData.clear();
                    mData.addAll(personal_iconEntities);
                    recordsAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Runs at creation, on each lazy resume and after a login event. It requests the score level,
     * fills the header from the stored login data and requests today's courses.
     */
    private void setUserInfoData() {
        // The reply arrives in scoreTaskList(ScoreTaskListBean), which picks the level badge.
        mPresenter.scoreTaskList();
        LoginData uerInfo = mApp.getIntances().getUerInfo();
        // Any exception in this block is printed and skips the rest of the block, but the course
        // request after it still runs. Examples are a null uerInfo, or a mobile shorter than seven
        // characters, which makes substring(7) throw.
        try {
            String mobile = uerInfo.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                int padLength = 4;
                // Keeps the first three characters and everything from index 7, putting four stars
                // between them; an 11-digit value such as 12345678901 becomes 123****8901.
                String mobileNumber = mobile.substring(0, 3);
                String last4Digits = mobile.substring(7); // 获取手机号的过后四位

                String hiddenPart = ""; // 用于隐藏中间的字符
                for (int i = 0; i < padLength; i++) {
                    hiddenPart += "*"; // 用星号填充中间的部分
                }
                String hiddenNumber = mobileNumber + hiddenPart + last4Digits; // 拼接隐藏后的手机号
                if (phone != null) {
                    phone.setText(hiddenNumber);
                    phone.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_999));
                    // Disabling the label stops its click listener from firing, so the bind-phone
                    // screen only opens while no number is stored.
                    phone.setEnabled(false);
                }


            } else {
                if (phone != null) {
                    phone.setText("绑定手机号");
                    // With no mobile stored, the label becomes an enabled prompt in the main
                    // color, and tapping it opens GuestBindMobileActivity through the listener in
                    // setListener.
                    phone.setTextColor(ContextCompat.getColor(getContext(), R.color.color_main));
                    phone.setEnabled(true);
                }
            }
            if (tvNick != null) {
                tvNick.setText(uerInfo.getUser_nicename());
            }
            if (iv_userheader != null) {
                // Loads the avatar URL cropped to a circle, showing user_head_default until the
                // image arrives.
                GlideApp.with(this).load(uerInfo.getAvatar()).placeholder(R.drawable.user_head_default).placeholder(R.drawable.user_head_default).circleCrop().into(iv_userheader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept until the response; getNowCourseListDataSuccess clears and rebuilds it
        // from the response.
        // Asks for courses dated today, passed as a yyyy-MM-dd string.
        mPresenter.getNowCourseListData(TimeUtils.getNewTime("yyyy-MM-dd"));

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Re-running setUserInfoData here means every lazy resume sends the score and
        // today's-course requests again and redraws the header.
        setUserInfoData();
    }

    @Override
    protected void setListener() {
        meCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on course_task_type_tv start playback; the course and chapter ids come
                // from the adapter's own data at that position.
                if (view.getId() == R.id.course_task_type_tv) {
                    UserCourseEntity.UserCourseBean userCourseBean = meCourseAdapter.getData().get(position);
                    VideoExtKt.playBJYNetVideo((BaseActivity) getActivity(), "4", "1", userCourseBean.getCourse_id(), userCourseBean.getChapter_id(), "", userCourseBean.getCourse_name());
                }
            }
        });
        meCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from userCourseBeanList by position. That list is the one last handed to
                // setNewData, so the positions line up with the at most three visible rows.
                ToActivityUtil.toNextActivity(mActivity, CourseInfoActivity.class, new String[][]{
                        {"courseId", userCourseBeanList.get(position).getCourse_id()},
                        {"courseName", userCourseBeanList.get(position).getCourse_name()},
                        {"course_type", "1"}
                });
            }
        });
        // The header link and the load-more label below both open CourseScheduleActivity, the full
        // list behind the three-course preview.
        allCourseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(getActivity(), CourseScheduleActivity.class);
            }
        });
        loadMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(getActivity(), CourseScheduleActivity.class);
            }
        });

        cl_2.setOnClickListener(v -> {
            // Each guarded listener stops when guestForceLogin returns true and only navigates
            // otherwise.
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            ToActivityUtil.toNextActivity(getActivity(), MultiActivity.class);
        });
        iv_userheader.setOnClickListener(v -> {
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            ToActivityUtil.toNextActivity(getActivity(), UserInfoActivity.class);
        });
        // This listener has no guest check; whether it fires is controlled by setEnabled in
        // setUserInfoData.
        phone.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), GuestBindMobileActivity.class);
            startActivity(intent);
        });
        // Resolves the tapped icon from mData by position and hands it to onAdapterItemClick.
        recordsAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiBean.Personal_iconEntity personal_iconEntity = mData.get(position);
            onAdapterItemClick(personal_iconEntity);
        });
        iv_scan.setOnClickListener(v -> {
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            // Camera and storage permission must be granted before the scanner opens; see
            // requesQRCodePermissions.
            requesQRCodePermissions();
        });
        iv_setting.setOnClickListener(v -> {
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            Intent intent = new Intent(getContext(), SettingActivity.class);
            startActivity(intent);
        });
        iv_vip_center.setOnClickListener(v -> {
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            Intent intent = new Intent(getContext(), MemberCenterActivity.class);
            startActivity(intent);
        });
    }

    private void onAdapterItemClick(MultiBean.Personal_iconEntity item) {
        // The guest check runs before any dispatch, so no branch below runs when guestForceLogin
        // returns true.
        if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
        LogUtils.i("getSlide_id", "" + item.getSlide_id());
        // Dispatches on the icon's numeric slide id. Ids not listed fall to the default branch,
        // which only opens the entry's own slide URL when it is non-empty.
        switch (item.getSlide_id()) {
            case 114:
                // This branch does not navigate here; it sends a request whose reply goes to
                // getMerryInfo, which chooses the screen.
                mPresenter.getMerryUserInfo();
                break;
            case 227:
                // Opens a fixed web address and ignores the entry's slide URL.
                String url = "https://www.edu-portal.example/Mobile/Work/courseList.html?source=app&from=native";
                goWebActivity(url);
                break;
            case 115:// 考试记录
                ToActivityUtil.toNextActivity(getActivity(), ExamRecordActivity.class, new String[]{"ActivityType"}, new String[]{"1"});
                break;
            case 120://  错题汇总：
                ToActivityUtil.toNextActivity(getActivity(), CuoTiActivity.class);
                break;
            case 131:
                ToActivityUtil.toNextActivity(getActivity(), ScholarshipActivity.class);
                break;
            case 191:
                // Cases 191 and 121 open the same CuoTiActivity and differ only in the type extra,
                // 2 here and 1 below.
                Intent intent = new Intent(getActivity(), CuoTiActivity.class);
                intent.putExtra("type", 2);

                startActivity(intent);
                break;

            case 118:
                // Passes the slide URL unchanged, while case 117 below appends the user id to it.
                ToActivityUtil.toNextActivity(getActivity(), MyWebActivity.class, new String[]{"URL"}, new String[]{item.getSlide_url()});
                break;
            case 121:
                Intent intent2 = new Intent(getActivity(), CuoTiActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case 124: //  联系客服
                ToActivityUtil.toNextActivity(getActivity(), KeFuActivity.class);
                break;
            case 117:
                // The uid is joined with '&', so a slide URL of page?a=1 with uid 42 becomes
                // page?a=1&uid=42.
                ToActivityUtil.toNextActivity(getActivity(), MyWebActivity.class, new String[]{"URL"}, new String[]{item.getSlide_url() + "&uid=" + mApp.getIntances().getUid()});
                break;
            case 178:  // 优惠券
                ToActivityUtil.toNextActivity(getActivity(), DiscountCouponActivity.class);
                break;
            case 119: // 专属练习
                ToActivityUtil.toNextActivity(getActivity(), AllPracticeActivity.class);
                break;
            case 116:  // 我的课程
                Intent intent1 = new Intent(context, MyCourseActivity.class);
                startActivity(intent1);
                break;
            case 125: // 设置
                ToActivityUtil.toNextActivity(getActivity(), SettingActivity.class);
                break;
            case 122:// 我的下载
                Intent intent3 = new Intent(getActivity(), DownCenterAcitivity.class);
                startActivity(intent3);

                break;
            case 123: // 我的订单
                ToActivityUtil.toNextActivity(getActivity(), MySelfAllOrderActivity.class);
                break;
            case 160: // 解析
                // Cases 160 and 158 lead to the same ExpoundingListActivity with type 1.
                ToActivityUtil.toNextActivity(getActivity(), ExpoundingListActivity.class, new String[]{"type"}, new int[]{1});
                break;

            case 166: //我的积分
                Intent intent5 = new Intent(context, ScoreActivity.class);
                startActivity(intent5);
                break;

            case 158:
                ToActivityUtil.toNextActivity(getActivity(), ExpoundingListActivity.class, new String[]{"type"}, new int[]{1});
                break;

            case 199:
                // An empty slide URL makes this branch, like the default branch, do nothing.
                String slide_url = item.getSlide_url();
                if (!TextUtils.isEmpty(slide_url)) {
                    goWebActivity(slide_url);
                }
                break;

            case 225://我的退费
                Intent intent6 = new Intent(context, CourseRefundListActivity.class);
                startActivity(intent6);
                break;
            case 258://课程兑换码

                Intent intent7 = new Intent(context, CourseExchangeCenterActivity.class);
                startActivity(intent7);
                break;

            default:
                String defaultUrl = item.getSlide_url();
                if (!TextUtils.isEmpty(defaultUrl)) {
                    goWebActivity(defaultUrl);
                }
                break;
        }
    }

    /**
     * Opens MyWebActivity with the given address in the URL extra; used by case 227, case 199 and
     * the default branch.
     */
    private void goWebActivity(String slide_url) {
        Intent intent4 = new Intent(getActivity(), MyWebActivity.class);
        intent4.putExtra("URL", slide_url);
        startActivity(intent4);
    }


    @Override
    public void showMultiData(MultiBean.DataBean data) {
        // Handles the reply to getMultiData and caches the icon list as JSON in MMkv, which
        // setDefaultData reads on the next view creation.
        List<MultiBean.Personal_iconEntity> userEntity = data.getPersonal_icon();
        MMkvExt.INSTANCE.saveMySelfMode(new Gson().toJson(userEntity));
        mData.clear();
        mData.addAll(userEntity);
        recordsAdapter.notifyDataSetChanged();
        // The three counters are shown with String.valueOf, so numbers appear in their default
        // string form without added units.
        shuatiliang_tv.setText(String.valueOf(data.getAnswer_sum()));
        yucefen_tv.setText(String.valueOf(data.getAvg_point()));
        sjibairenshu_tv.setText(String.valueOf(data.getBeat_rate()));
    }

    @Override
    public void scoreTaskList(ScoreTaskListBean data) {
        iv_vip_user.setVisibility(View.VISIBLE);
        // Thresholds are checked upward: a score of 2000 fails the 600 and 1800 checks and passes
        // the 3600 check, so vip_level_three shows; 6000 or more shows vip_level_five.
        if (data.getUser_score() < 600) {
            iv_vip_user.setImageResource(R.drawable.vip_level_one);
        } else if (data.getUser_score() < 1800) {
            iv_vip_user.setImageResource(R.drawable.vip_level_two);
        } else if (data.getUser_score() < 3600) {
            iv_vip_user.setImageResource(R.drawable.vip_level_three);
        } else if (data.getUser_score() < 6000) {
            iv_vip_user.setImageResource(R.drawable.vip_level_four);
        } else {
            iv_vip_user.setImageResource(R.drawable.vip_level_five);
        }
    }

    public void setVipState() {
    }

    @Override
    public void getMerryInfo(MerryGetUserBean merryGetUserBean) {
        // An is_dating value of 2 leads to the profile editor, and every other value leads to
        // MainMerryActivity.
        if (merryGetUserBean.getData().getIs_dating() == 2) {
            // A yui_deflag of "4" opens the editor with isEditeUserInfo set to "1" and the deflag
            // remark passed along; any other value opens it with no extras.
            if ("4".equals(merryGetUserBean.getData().getUser_info().getYui_deflag())) {
                Intent intent4 = new Intent(getActivity(), EditeInfoActivity.class);
                intent4.putExtra("isEditeUserInfo", "1");
                intent4.putExtra("Yui_deflag_remark", merryGetUserBean.getData().getUser_info().getYui_deflag_remark());
                startActivity(intent4);

            } else {
                ToActivityUtil.toNextActivity(getActivity(), EditeInfoActivity.class);
            }
        } else {


            Intent intent4 = new Intent(getActivity(), MainMerryActivity.class);
            // mShowSex is set to the opposite value: a yui_sex of "1" sends "2", and anything else
            // sends "1".
            if (merryGetUserBean.getData().getUser_info().getYui_sex().equals("1")) {
                intent4.putExtra("mShowSex", "2");
            } else {
                intent4.putExtra("mShowSex", "1");
            }
            startActivity(intent4);


        }
    }

    @Override
    public void getNowCourseListDataSuccess(UserCourseEntity bean) {
        // The list is rebuilt from the response; a null or empty data list leaves it empty and
        // hides courseRy.
        userCourseBeanList.clear();
        if (bean.getData() != null && bean.getData().size() > 0) {
            userCourseBeanList.addAll(bean.getData());
        }
        // With five courses, for example, the load-more label shows and only the first three are
        // kept, copied into a new list so later clears do not act on the subList view.
        if (userCourseBeanList.size() > 3) {
            loadMoreTv.setVisibility(View.VISIBLE);
            userCourseBeanList = new ArrayList<>(userCourseBeanList.subList(0, 3));
        } else {
            loadMoreTv.setVisibility(View.GONE);
        }
        if (userCourseBeanList.size() <= 0) {
            courseRy.setVisibility(View.GONE);
        } else {
            courseRy.setVisibility(View.VISIBLE);
        }
        // The adapter receives the same list the item click listener reads, which keeps positions
        // consistent between them.
        meCourseAdapter.setNewData(userCourseBeanList);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadDialog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hindDialog() {
        hideLoadingDialog();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
    }

    private void requesQRCodePermissions() {

        // Both camera and external storage reads are requested together before the scanner can
        // open.
        List<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.CAMERA);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        PermissionExtKt.requestPermission(this, permission, "扫描二维码需要打开相机和存储的权限，请打开", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Runs when the permissions are granted; the null return satisfies the
                // Function0<Unit> signature.
                startActivity(new Intent(getActivity(), ScanQRCodeActivity.class));
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                // Runs when the permissions are refused; the scanner is not opened.
                showToast("缺少必要的权限，无法使用该功能");
                return null;
            }
        });

    }

    @Subscribe
    public void onEvent(ResultAddressEvent messageEvent) {
        LogUtils.d("收到更改event name = " + messageEvent.getAddressname());
        // An address change only reloads the multi data; header and course data are left as they
        // were.
        refreshZHPGData();

    }

    @Subscribe
    public void onEvent(LoginStateEvent event) {
        // Only state 1 triggers a reload, which redoes both the header and the grid data; other
        // states are ignored.
        if (event.getState() == 1) {
            setUserInfoData();
            refreshZHPGData();
        }
    }

    private void refreshZHPGData() {
        // Shows cl_2 and requests the multi data, whose reply arrives in showMultiData.
        cl_2.setVisibility(View.VISIBLE);
        mPresenter.getMultiData(true);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateViewLazy so events stop reaching this fragment
        // after its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
