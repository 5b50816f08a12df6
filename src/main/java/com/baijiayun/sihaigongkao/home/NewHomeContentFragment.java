/*
 * Shows one home tab's content for the nav id given in its arguments: a header with a banner
 * carousel, a horizontal shortcut strip with a scroll indicator, a year label and a menu icon,
 * above a list of knowledge points. On first lazy view and on each pull-to-refresh, the presenter
 * is asked for home data and menu data. It answers through index_new and brush_ques_menu, which
 * refill the lists the adapters share with this fragment. Taps on banners, shortcuts, menu entries
 * and list items are routed by string ids to other screens, most of them behind a guest-login
 * check. Screens started with request code 99 make the fragment reload the home data when they
 * return.
 */
package com.baijiayun.sihaigongkao.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.home.HomeContentAdapter;
import com.baijiayun.sihaigongkao.adapter.home.HomeContentGridAdapter;
import com.baijiayun.sihaigongkao.adapter.home.HomeMenuDialogAdapter;
import com.baijiayun.sihaigongkao.adapter.home.HomeYearDialogAdapter;
import com.baijiayun.sihaigongkao.bean.home.HomeBannerBean;
import com.baijiayun.sihaigongkao.bean.home.HomeKnowBean;
import com.baijiayun.sihaigongkao.bean.home.HomeQuesMenuBean;
import com.baijiayun.sihaigongkao.bean.home.HomeSlideDataBean;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.baijiayun.sihaigongkao.dialog.BottomDialog;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.baijiayun.sihaigongkao.exercise.ExamXCType;
import com.baijiayun.sihaigongkao.ext.AppAdvJumpKt;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.mvp.contract.HomeContentContract;
import com.baijiayun.sihaigongkao.mvp.presenter.HomeContentPresenter;
import com.baijiayun.sihaigongkao.ui.AllPracticeActivity;
import com.baijiayun.sihaigongkao.ui.CuoTiActivity;
import com.baijiayun.sihaigongkao.ui.DownCenterAcitivity;
import com.baijiayun.sihaigongkao.ui.EssayTestActivity;
import com.baijiayun.sihaigongkao.ui.ExamRecordActivity;
import com.baijiayun.sihaigongkao.ui.InterviewQuestionActivity;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.baijiayun.sihaigongkao.ui.MultiActivity;
import com.baijiayun.sihaigongkao.ui.NewPracticeActivity;
import com.baijiayun.sihaigongkao.ui.SetSTSLActivity;
import com.baijiayun.sihaigongkao.ui.SimulationExamNAcitivity;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingListActivity;
import com.baijiayun.sihaigongkao.ui.expounding.GradingRecordsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.PadExtKt;
import com.wangxiao.baselib.util.ToastUtil;
import com.youth.banner.Banner;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.util.GlideImageLoader;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页内容
 */
public class NewHomeContentFragment extends MvpFragment<HomeContentPresenter> implements HomeContentContract.View {
    /**
     * Shortcut count above which the grid indicator is shown: with 5, six or more shortcuts show
     * it, and five or fewer hide it.
     */
    public static int MAX_GRID_COUNT = 5;

    /**
     * Stores the nav id in the arguments bundle so onCreateViewLazy can read it back; a null id is
     * stored as is and later makes refreshData return without requesting anything.
     */
    public static NewHomeContentFragment getInstance(String nav_id) {
        NewHomeContentFragment fragment = new NewHomeContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nav_id", nav_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tab id read from the arguments; it is sent with every presenter request, and the values "12"
     * and "13" change how list taps and the menu dialog behave.
     */
    private String nav_id;
    private RecyclerView contentRv;
    private SmartRefreshLayout refresh;
    // header 视图
    private CardView card_banner;
    // banner 的宽高比随横竖屏调整
    private ConstraintLayout cl_banner;
    private Banner home_banner;
    private RecyclerView gridRv;
    private HomeGridIndicator gridIndicator;
    private TextView tvExamYear;
    private ImageView ivExamMenu;
    /**
     * Selected year as an index string into ques_time_select, taken from the last response; it is
     * parsed with Integer.parseInt wherever it is used, and a non-number falls back to defaults.
     */
    private String time_select;

    private HomeContentGridAdapter mGridAdapter;
    /**
     * Backing list owned by mGridAdapter; index_new clears and refills it in place, so the adapter
     * keeps reading the same list object.
     */
    private List<HomeSlideDataBean> mGridData;
    private HomeContentAdapter mAdapter;

    /**
     * Backing list handed to mAdapter in initView; like mGridData, it is only ever changed in
     * place.
     */
    private ArrayList<HomeKnowBean> mData;

    /**
     * Ids of expanded knowledge points, shared with mAdapter through setExpandedIds; index_new
     * reads it to re-expand rows, and refreshData clears it so an explicit refresh collapses
     * everything.
     */
    private List<String> mExpandedIds;
    /**
     * Menu entries from brush_ques_menu; while this is null or empty, the menu icon click does
     * nothing.
     */
    private List<HomeQuesMenuBean> quesMenuData;
    /**
     * Year labels from the last index_new; while this is null or empty, the year label click does
     * nothing.
     */
    private List<String> ques_time_select;

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    /**
     * Order matters: the layout must be set before initView looks up views, nav_id must be read
     * before initView passes it to HomeContentAdapter, and initView must create the lists and
     * adapters before setListener attaches listeners to them.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home_content);
        nav_id = getArguments().getString("nav_id");
        initView();
        setListener();
        refreshData();
    }

    /**
     * Fires both presenter requests; their results arrive through index_new and brush_ques_menu,
     * and the presenter ends the pull-to-refresh spinner through stopRefresh.
     */
    public void refreshData() {
        if (nav_id == null)
            return;
        // Clearing first means index_new re-expands no rows after an explicit refresh.
        mExpandedIds.clear();
        mPresenter.index_new(nav_id);
        //请求面板数据
        mPresenter.brush_ques_menu(nav_id);
    }

    @Override
    public void initView() {
        super.initView();
        contentRv = (RecyclerView) getViewById(R.id.home_content_rv);
        refresh = (SmartRefreshLayout) getViewById(R.id.refresh);

        mExpandedIds = new ArrayList<>();
        mData = new ArrayList<>();

        mGridData = new ArrayList<>();

        // The header is inflated without a parent and given to mAdapter as its header view, so the
        // banner, shortcut strip, year label and menu icon scroll with the list.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.home_content_header, null);
        card_banner = header.findViewById(R.id.card_banner);
        cl_banner = header.findViewById(R.id.cl_banner);
        home_banner = header.findViewById(R.id.home_banner);
        gridRv = header.findViewById(R.id.home_module_rv);
        gridIndicator = header.findViewById(R.id.gridIndicator);
        tvExamYear = header.findViewById(R.id.home_item_tv_exam_year);
        ivExamMenu = header.findViewById(R.id.home_item_iv_exam_menu);

        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // mData and mExpandedIds are passed by reference, so in-place changes made later in
        // index_new are what the adapter shows after notifyDataSetChanged.
        mAdapter = new HomeContentAdapter(nav_id, mData);
        mAdapter.setHeaderView(header);
        mAdapter.setExpandedIds(mExpandedIds);
        contentRv.setAdapter(mAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        gridRv.setLayoutManager(manager);
        mGridAdapter = new HomeContentGridAdapter(mGridData);
        mGridAdapter.bindToRecyclerView(gridRv);
        gridRv.setAdapter(mGridAdapter);
        gridRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fraction of the scrollable distance covered: offset divided by (range minus
                // visible extent). For example, offset 150, range 800 and extent 500 give 150 /
                // 300 = 0.5.
                float currentPer = recyclerView.computeHorizontalScrollOffset() * 1F / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent());
                gridIndicator.setCurrentPer(currentPer);
            }
        });
        // Applies the banner ratio for the current orientation once cl_banner has been found in
        // the header.
        setScreenOrientationLayout(PadExtKt.getScreenOrientation(context));
    }

    @Override
    protected void setListener() {
        super.setListener();
        refresh.setOnRefreshListener(refreshLayout -> refreshData());
        // The year dialog opens only after index_new has supplied a non-empty year list.
        tvExamYear.setOnClickListener(v -> {
            if (ques_time_select != null) {
                if (ques_time_select.isEmpty()) {
                    return;
                }
                showQuesTimeDialog();
            }

        });
        ivExamMenu.setOnClickListener(v -> {
            if (quesMenuData != null) {
                if (quesMenuData.isEmpty()) {
                    return;
                }
                showMenuDialog();
            }
        });
        // Positions index straight into mGridData because the adapter was built on that same list.
        mGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            doGridData(mGridData.get(position));
        });
        // List taps need a logged-in user. Only nav ids "13" and "12" start a screen, both with
        // request code 99 so onActivityResult reloads on return; other tabs ignore the tap.
        mAdapter.setOnItemClick((position, bean) -> {
            if (UserUtilKt.guestForceLogin(((BaseActivity) getActivity())))
                return;
            if (TextUtils.equals("13", nav_id)) {
                startExpoundingExam(bean.getId());
            } else if (TextUtils.equals("12", nav_id)) {
                // Uses the exam mode currently stored in ExamExtKt, which the menu dialog switches
                // between 1 and 2.
                startExam(ExamXCType.KDZL, bean.getId(), 99, ExamExtKt.getEXAM_MODE());
            }

        });
    }

    /**
     * Only request code 99 reloads. index_new is called directly rather than through refreshData,
     * so mExpandedIds is kept, expanded rows stay expanded, and the menu data is not fetched
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            mPresenter.index_new(nav_id);
        }
    }

    /**
     * Lists the years in a bottom dialog with the current one highlighted; picking a different
     * year sends its position to the presenter, and a true answer in knowsYearSet runs a full
     * refreshData.
     */
    private void showQuesTimeDialog() {
        BottomDialog dialog = new BottomDialog(getContext());
        View content = LayoutInflater.from(getContext()).inflate(R.layout.home_bottom_dialog_year, null);
        RecyclerView yearRv = content.findViewById(R.id.home_bottom_dialog_rv);
        yearRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // time_select indexes ques_time_select: "1" with three labels picks the second label. If
        // it is not a number or is out of range, the exception is swallowed and target stays "全部".
        int index;
        String target = "全部";
        try {
            index = Integer.parseInt(time_select);
            target = ques_time_select.get(index);
        } catch (Exception e) {
        }

        HomeYearDialogAdapter adapter = new HomeYearDialogAdapter(target, ques_time_select);
        yearRv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position is compared as a string with time_select, so tapping the already
            // selected year only closes the dialog and sends no request.
            if (TextUtils.equals(String.valueOf(position), time_select)) {
                dialog.dismiss();
                return;
            }
            String year = ques_time_select.get(position);
            tvExamYear.setText("知识点刷题");
            // The year goes out as its list position string with -1 and true; the mode switches
            // below send a null year, the mode, and false instead.
            mPresenter.knowsYearSet(nav_id, String.valueOf(position), -1, true);
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(content);
        dialog.show();
    }

    /**
     * Builds a full-width bottom dialog with a four-column grid of menu entries and, for nav id
     * "12" only, a visible row that switches the exam mode between do mode (1) and learn mode (2).
     * Guest users are sent to log in instead.
     */
    private void showMenuDialog() {
        if (UserUtilKt.guestForceLogin((BaseActivity) getActivity()))
            return;
        Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.home_bottom_dialog_menu, null);
        RecyclerView rvMenu = content.findViewById(R.id.home_bottom_dialog_rv);
        View vMode = content.findViewById(R.id.v_mode);
        TextView tvDoMode = content.findViewById(R.id.tv_doMode);
        TextView tvLearnMode = content.findViewById(R.id.tv_learnMode);
        Placeholder phDoMode = content.findViewById(R.id.ph_doMode);
        ImageView ivMode = content.findViewById(R.id.iv_mode);
        Placeholder phLearnMode = content.findViewById(R.id.ph_learnMode);
        if (TextUtils.equals("12", nav_id)) {
            vMode.setVisibility(View.VISIBLE);
        } else {
            vMode.setVisibility(View.GONE);
        }

        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        HomeMenuDialogAdapter menuDialogAdapter = new HomeMenuDialogAdapter(quesMenuData);
        rvMenu.setAdapter(menuDialogAdapter);
        // The initial selection mirrors the stored exam mode: 2 selects learn mode, and any other
        // value selects do mode.
        if (ExamExtKt.getEXAM_MODE() == 2) {
            setLearnModeSelected(tvDoMode, tvLearnMode, phDoMode, ivMode, phLearnMode);
        } else {
            setDoModeSelected(tvDoMode, tvLearnMode, phDoMode, ivMode, phLearnMode);
        }
        // The setter returns false when do mode is already selected, so the toast, the stored mode
        // and the presenter call happen only on an actual switch.
        tvDoMode.setOnClickListener(v -> {
            if (setDoModeSelected(tvDoMode, tvLearnMode, phDoMode, ivMode, phLearnMode)) {
                //切换 做题模式
                ToastUtil.showToast(mActivity, "切换 做题模式 成功");
                ExamExtKt.setEXAM_MODE(1);
                mPresenter.knowsYearSet(nav_id, null, 1, false);
            }
        });
        tvLearnMode.setOnClickListener(v -> {
            if (setLearnModeSelected(tvDoMode, tvLearnMode, phDoMode, ivMode, phLearnMode)) {
                //切换 背题模式
                ToastUtil.showToast(mActivity, "切换 背题模式 成功");
                ExamExtKt.setEXAM_MODE(2);
                mPresenter.knowsYearSet(nav_id, null, 2, false);
            }
        });
        // Each entry is routed by knowsMenu, and the dialog closes whether or not the entry starts
        // a screen.
        menuDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            knowsMenu(quesMenuData.get(position));
            dialog.dismiss();
        });
        dialog.setContentView(content);
        // These params are read after setContentView has attached content to the dialog; the width
        // is then set to the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        content.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    @Override
    public void index_new(NewHomeBean homeBean) {
        if (homeBean == null)
            return;
        NewHomeBean.DataBean data = homeBean.getData();
        List<HomeBannerBean> banner = data.getBanner();
        List<HomeSlideDataBean> slideDataBeans = data.getSlide_data_new();
        List<HomeKnowBean> know_data = data.getKnow_data();
        // The year list and selected index are cached for the year dialog and refreshExamSetting.
        ques_time_select = data.getKnow_ques_time_select();
        time_select = data.getTime_select();
        // mData is cleared here but refilled only at the end, so the adapter is notified once with
        // the final list.
        mData.clear();
        if (banner != null && !banner.isEmpty()) {
            card_banner.setVisibility(View.VISIBLE);
            refreshBannerData(banner);
        } else {
            card_banner.setVisibility(View.GONE);
        }
        if (slideDataBeans != null && !slideDataBeans.isEmpty()) {
            gridRv.setVisibility(View.VISIBLE);
            int dataSize = slideDataBeans.size();
            mGridData.clear();
            mGridData.addAll(slideDataBeans);
            mGridAdapter.notifyDataSetChanged();
            // Scroll position and indicator are reset together so the indicator matches the new
            // data, which starts at the first shortcut.
            gridRv.scrollToPosition(0);
            gridIndicator.reset();
            if (dataSize > MAX_GRID_COUNT) {
                gridIndicator.setVisibility(View.VISIBLE);
            } else {
                gridIndicator.setVisibility(View.GONE);
            }
        } else {
            gridRv.setVisibility(View.GONE);
            gridIndicator.setVisibility(View.GONE);
        }
        //设置年份和刷题内容
        refreshExamSetting();

        //保留展开状态
        if (mExpandedIds != null && !mExpandedIds.isEmpty()) {
            for (String mExpandedId : mExpandedIds) {
                for (int i = 0; i < know_data.size(); i++) {
                    if (know_data.get(i).getId().equals(mExpandedId)) {
                        know_data.get(i).setExpanded(true);
                        know_data.addAll(i + 1, know_data.get(i).getChild());
                        // Only the first match per id is expanded, and ids that match nothing are
                        // skipped.
                        break;
                    }
                }
            }
        }
        mData.addAll(know_data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The parse path and the exception path end with the same fixed label, so a missing or invalid
     * time_select never throws out of index_new.
     */
    private void refreshExamSetting() {
        try {
            int index = Integer.parseInt(time_select);
            if (ques_time_select != null) {
                String year = ques_time_select.get(index);
                tvExamYear.setText("知识点刷题");
            }
        } catch (Exception e) {
            tvExamYear.setText("知识点刷题");
        }
        ivExamMenu.setImageResource(R.drawable.home_icon_st);
    }

    /**
     * Only slide_pic of each bean goes to the carousel. The click listener receives the page
     * position and looks the full bean up in the same list, so clicks follow the banner order.
     */
    private void refreshBannerData(List<HomeBannerBean> banner) {
        ArrayList<Object> objects = new ArrayList<>();
        for (HomeBannerBean s : banner) {
            objects.add(s.getSlide_pic());
        }
        home_banner.setImages(objects);
        home_banner.setImageLoader(new GlideImageLoader());
        home_banner.setIndicatorGravity(6);
        //  设置轮播时间
        home_banner.setDelayTime(5000);
        //  设置是否为自动轮播
        home_banner.isAutoPlay(true);
        //启动
        home_banner.start();
        home_banner.setOnBannerListener(pos -> {
            //  首页广告栏的点击事件
            bannerClick(banner.get(pos));
        });
    }

    private void bannerClick(HomeBannerBean homeBannerBean) {
        doBannerData(homeBannerBean);
    }

    /**
     * Presenter callback that ends the pull-to-refresh animation started by the refresh listener.
     */
    @Override
    public void stopRefresh() {
        refresh.finishRefresh();
    }

    @Override
    public void brush_ques_menu(List<HomeQuesMenuBean> quesMenuData) {
        this.quesMenuData = quesMenuData;
    }

    @Override
    public void knowsYearSet(boolean data) {
        if (data) {
            refreshData();
        }
    }

    @Override
    protected HomeContentPresenter onCreatePresenter() {
        return new HomeContentPresenter(this);
    }

    /**
     * Guest users are sent to log in instead; otherwise the banner's type, course, url and applet
     * fields are passed unchanged to appAdvJump, with false as the last argument.
     */
    private void doBannerData(HomeBannerBean bean) {
        if (UserUtilKt.guestForceLogin((BaseActivity) getActivity()))
            return;
        String slide_type = bean.getSlide_type();
        String course_id = bean.getCourse_id();
        String course_type = bean.getCourse_type();
        String slide_url = bean.getSlide_url();
        String appletId = bean.getAppletId();
        String params = bean.getApplet_params();
        AppAdvJumpKt.appAdvJump(requireContext(), slide_type, course_type, course_id, slide_url, appletId, params, false);
    }

    /**
     * Routes a shortcut by its slide_icon_id string. Some ids start an exam screen, some open
     * other screens, "4" and "5" to "7" switch the host MainActivity1 pager to page 2 or 1, and
     * unknown ids do nothing.
     */
    private void doGridData(HomeSlideDataBean bean) {
        //捷径
        if (UserUtilKt.guestForceLogin((BaseActivity) getActivity()))
            return;
        String slide_icon_id = bean.getSlide_icon_id();
        if (slide_icon_id == null) {
            return;
        }
        switch (slide_icon_id) {
            case "1":
                startExam(ExamXCType.ZNST, "");
                break;
            case "2":
                ToActivityUtil.toNextActivity(context, EssayTestActivity.class, new String[]{"isLnzt"}, new String[]{"1"});
                break;
            case "3":
                startExam(ExamXCType.GPCT, "");
                break;
            case "4":
                // The pager switch only happens when the host is MainActivity1; any other host
                // ignores these ids.
                if (context instanceof MainActivity1) {
                    ((MainActivity1) context).mViewPager.setCurrentItem(2);
                }
                break;
            case "5":
            case "6":
            case "7":
                if (context instanceof MainActivity1) {
                    ((MainActivity1) context).mViewPager.setCurrentItem(1);
                }
                break;
            case "9":
                ToActivityUtil.toNextActivity(context, AllPracticeActivity.class);
                break;
            case "10":
                ToActivityUtil.toNextActivity(context, MultiActivity.class);
                break;
            case "11":
                ToActivityUtil.toNextActivity(context, CuoTiActivity.class);
                break;
            case "12":
                ToActivityUtil.toNextActivity(context, SimulationExamNAcitivity.class);
                break;
            case "13":
                // Ids "13", "14" and "34" open the same list screen, with type 0, 1 and 2.
                ToActivityUtil.toNextActivity(context, ExpoundingListActivity.class, new String[]{"type"}, new int[]{0});
                break;
            case "14":
                ToActivityUtil.toNextActivity(context, ExpoundingListActivity.class, new String[]{"type"}, new int[]{1});
                break;
            case "17":
                ToActivityUtil.toNextActivity(context, InterviewQuestionActivity.class);
                break;
            case "18":
                startExam(ExamXCType.ZNZJ, "");
                break;
            case "26":
                startActivity(new Intent(context, SimulationExamNAcitivity.class));
                break;
            case "34":
                ToActivityUtil.toNextActivity(context, ExpoundingListActivity.class, new String[]{"type"}, new int[]{2});
                break;
            default:
                break;
        }
    }

    /**
     * Maps a menu entry to an Intent by slide_icon_id. Each Intent built here gets nav_id as an
     * extra, "24" and "28" go through downloadRequestPermission instead, and an unmatched id
     * leaves intent null, so nothing starts.
     */
    private void knowsMenu(HomeQuesMenuBean bean) {
        if (bean == null)
            return;
        String slide_icon_id = bean.getSlide_icon_id();
        if (slide_icon_id == null) {
            return;
        }
        Intent intent = null;
        switch (slide_icon_id) {
            case "2":
                intent = new Intent(context, MultiActivity.class);
                break;
            case "9":
                intent = new Intent(context, NewPracticeActivity.class);
                break;
            case "11":
                intent = new Intent(context, CuoTiActivity.class);
                break;
            case "21":
                intent = new Intent(context, CuoTiActivity.class);
                // Ids "21" and "22" open CuoTiActivity with type 2 and 1, while "11" opens it with
                // no type extra.
                intent.putExtra("type", 2);
                break;
            case "22":
                intent = new Intent(context, CuoTiActivity.class);
                intent.putExtra("type", 1);
                break;
            case "23":
                intent = new Intent(context, SetSTSLActivity.class);
                break;
            case "20":
            case "27":
                intent = new Intent(context, ExamRecordActivity.class);
                break;
            case "25":
                intent = new Intent(context, GradingRecordsActivity.class);
                break;
            case "24":
            case "28":
                downloadRequestPermission();
                break;
        }
        if (intent != null) {
            // The concatenation stores a null nav_id as the text "null" rather than leaving the
            // extra out.
            intent.putExtra("nav_id", nav_id + "");
            startActivity(intent);
        }
    }

    private void startExpoundingExam(String id) {
        jump2ExamExpounding(id);
    }

    /**
     * Opens ExpoundingActivity with type 5 and the knowledge id; request code 99 makes
     * onActivityResult reload the list on return.
     */
    private void jump2ExamExpounding(String id) {
        Intent intent = new Intent(context, ExpoundingActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("knows_id", id);
        startActivityForResult(intent, 99);
    }


    /**
     * The error and no-data callbacks leave the current content on screen unchanged.
     */
    @Override
    public void ErrorData() {
    }

    @Override
    public void NoData() {
    }

    @Override
    public void NoNetWork() {
        showToast("网络异常,请检查网络后重试!");
    }

    @Override
    public void ShowLoadView() {
    }

    @Override
    protected void setScreenOrientationLayout(int screenOrientation) {
        super.setScreenOrientationLayout(screenOrientation);
        // Guards against calls made before initView has found the header views.
        if (cl_banner == null) return;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(cl_banner);
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            constraintSet.setDimensionRatio(R.id.home_banner, "5:2");
        } else {
            //横屏
            constraintSet.setDimensionRatio(R.id.home_banner, "5:1");
        }
        constraintSet.applyTo(cl_banner);
        if (mGridAdapter != null) {
            mGridAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Shortcut exams pass request code -1, so onActivityResult never reloads for them, and they
     * always use exam mode 1 whatever the stored mode is.
     */
    private void startExam(int ques_type, String knows_id) {
        startExam(ques_type, knows_id, -1, 1);
    }

    /**
     * Builds the exam Intent through ExamExtKt.getExamIntent; the request code decides whether
     * onActivityResult reloads on return.
     */
    private void startExam(int ques_type, String knows_id, int requestCode, int examMode) {
        startActivityForResult(ExamExtKt.getExamIntent(context, ques_type, knows_id, examMode), requestCode);
    }

    /**
     * Starts DownCenterAcitivity with the raw nav_id extra, whereas knowsMenu appends an empty
     * string to it.
     */
    private void downloadRequestPermission() {
        //跳转到下载中心
        Intent intent = new Intent(context, DownCenterAcitivity.class);
        intent.putExtra("nav_id", nav_id);
        startActivity(intent);
    }

    /**
     * Selects do mode in the dialog: marks its text selected, moves the ivMode image into the
     * do-mode placeholder and empties the other one. It returns false without changes when do mode
     * is already selected, which callers use to detect a real switch.
     */
    private boolean setDoModeSelected(TextView tvDoMode, TextView tvLearnMode, Placeholder phDoMode, ImageView ivMode, Placeholder phLearnMode) {
        if (tvDoMode.isSelected())
            return false;
        tvDoMode.setSelected(true);
        tvLearnMode.setSelected(false);
        phDoMode.setContentId(ivMode.getId());
        phLearnMode.setContentId(View.NO_ID);
        return true;
    }

    /**
     * Mirror of setDoModeSelected for learn mode: the image moves to the learn-mode placeholder,
     * and it returns false when learn mode is already selected.
     */
    private boolean setLearnModeSelected(TextView tvDoMode, TextView tvLearnMode, Placeholder phDoMode, ImageView ivMode, Placeholder phLearnMode) {
        if (tvLearnMode.isSelected())
            return false;
        tvDoMode.setSelected(false);
        tvLearnMode.setSelected(true);
        phDoMode.setContentId(View.NO_ID);
        phLearnMode.setContentId(ivMode.getId());
        return true;
    }
}
