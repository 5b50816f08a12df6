/*
 * Shows the user's purchased courses as a paged, swipeable list, with a horizontal play-history
 * strip in the list header. initView builds both lists, wires the listeners and asks
 * MyCoursePresenter for page 0 of courses and for the history; the presenter answers through the
 * view callbacks here (SuccessData, NoData, showPlayList and the others). currentPage is the
 * shared paging state: refreshData resets it to 0, load-more sends it as is, and SuccessData
 * advances it after each page. Pin, delete, filter changes and results from the search or recycle
 * screens all reload through refreshData. EventBus events reload the history or upload player
 * progress, and a successful upload reloads the history too.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CoursePlayHistoryTopAdapter;
import com.baijiayun.sihaigongkao.adapter.MyCourseAdapter;
import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryBean;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.event.CoursePlayRefreshEvent;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.ext.VideoJumpBean;
import com.baijiayun.sihaigongkao.mvp.contract.MyCourseContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.MyCoursePresenter;
import com.baijiayun.sihaigongkao.view.SelectCourseTypePopWindow;
import com.baijiayun.videoplayer.ui.event.BJYPBExitEvent;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;
import com.bralabex.wheateandtest.util.DimensionUtils;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * My Course Page
 */
public class MyCourseActivity extends MvpActivity<MyCoursePresenter> implements MyCourseContranct.MyCourseView {

    private ImageView iv_back;
    private TextView tv_search;
    private TextView tv_header_more;
    private TextView tv_title_name;
    private ImageView iv_huishouzhan;
    private ImageView iv_select;
    private SmartRefreshLayout smart_refresh;
    private SwipeMenuRecyclerView rv;
    private RecyclerView rv_header;
    private MyCourseAdapter mAdapter;
    private CoursePlayHistoryTopAdapter mPlayAdapter;
    private View headerView;
    /**
     * Index of the next page to request; while it is 0 the next successful result replaces the
     * list instead of appending to it.
     */
    private int currentPage;
    private LinearLayout rl_empty;
    /**
     * Backs mAdapter, and the swipe menu and item click handlers index into it; it is cleared and
     * refilled in place, so the adapter keeps the same list instance.
     */
    private ArrayList<MyCourseLiveBean.MyCourseLiveData> mData;
    /**
     * Backs mPlayAdapter in the header strip and is replaced wholesale by showPlayList, never
     * appended to.
     */
    private List<CoursePlayHistoryBean> mPlayData;
    /**
     * Course-type filter sent with every course-list request; starts as "5" and is replaced by
     * whatever the filter popup reports.
     */
    private String curse_type = "5";
    private SelectCourseTypePopWindow selectCourseTypePopWindow;

    @Override
    protected MyCoursePresenter onCreatePresenter() {
        // The presenter is handed this activity as its view, so its results come back through the
        // MyCourseView callbacks below.
        return new MyCoursePresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //EventBus register
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown so no history-refresh or play-record event
        // reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_courser);
        selectCourseTypePopWindow = new SelectCourseTypePopWindow(MyCourseActivity.this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_search = findViewById(R.id.tv_search);
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        rv = (SwipeMenuRecyclerView) findViewById(R.id.rv);
        rl_empty = findViewById(R.id.rl_empty);
        rv.setLayoutManager(new LinearLayoutManager(this));
        //设置菜单创建器。
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //添加头部\脚部，必须在设置Adapter前，否则报错。
        mData = new ArrayList<>();
        mPlayData = new ArrayList<>();
        mAdapter = new MyCourseAdapter(this, mData);
        mPlayAdapter = new CoursePlayHistoryTopAdapter(mPlayData);
        // Inflated with rv as parent only to get matching layout params; attachToRoot is false
        // because addHeaderView attaches it later.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_my_course, rv, false);
        tv_header_more = (TextView) headerView.findViewById(R.id.tv_header_more);
        tv_title_name = (TextView) headerView.findViewById(R.id.tv_title_name);
        rv_header = (RecyclerView) headerView.findViewById(R.id.rv_header);
        iv_huishouzhan = (ImageView) headerView.findViewById(R.id.iv_huishouzhan);
        iv_select = headerView.findViewById(R.id.iv_select);
        rv_header.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Shown by the history adapter when mPlayData is empty, so the strip keeps its space even
        // with no history.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, rv_header, false);
        mPlayAdapter.setEmptyView(emptyView);
        rv_header.setAdapter(mPlayAdapter);
        // Snaps the horizontal history strip so one card settles in place per swipe instead of
        // stopping mid-card.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv_header);
        rv.addHeaderView(headerView);
        rv.setAdapter(mAdapter);
        setListener();
        // First load: page 0 of the course list with the default filter, plus the play history,
        // both answered asynchronously via the view callbacks.
        currentPage = 0;
        mPresenter.getMyLiveData(curse_type, currentPage, false);
        mPresenter.showPlayList();
    }


    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Both buttons are 80dp wide, converted to pixels for the current screen density.
            int width = DimensionUtils.dip2px(MyCourseActivity.this, 80);

            String text;
            int showBg;
            int showColor;
            // A view type of 1 gets the red "取消置顶" (unpin) button, and any other type gets the
            // grey "置顶" (pin) button. setBackground takes a colour resource id, while setTextColor
            // takes a resolved colour value.
            if (viewType == 1) {
                text = "取消置顶";
                showBg = R.color.color_red_light;
                showColor = getResources().getColor(R.color.white);
            } else {
                text = "置顶";
                showBg = R.color.color_divider;
                showColor = getResources().getColor(R.color.color_text_666);
            }

            SwipeMenuItem closeItem = new SwipeMenuItem(MyCourseActivity.this).setBackground(showBg)
                    .setText(text)
                    .setTextColor(showColor)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(closeItem); // 在Item右侧添加一个菜单。

            // The delete button is always added second, so menu position 0 is pin/unpin and
            // position 1 is delete, matching the switch in mMenuItemClickListener.
            SwipeMenuItem deleteItem = new SwipeMenuItem(MyCourseActivity.this).setBackground(R.color.color_divider)
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.color_text_666))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。

        }
    };
    /**
     * 菜单点击监听
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before acting so the row slides back whatever the later request
            // does; only right-side menus are handled.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                switch (menuPosition) {
                    case 0:
                        //如果当前是置顶的状态，再点击取消置顶的功能
                        String topStatus = mData.get(adapterPosition).getTop_status();
                        if("1".equals(topStatus)) {
                            mPresenter.memberUserCourse(mData.get(adapterPosition).getOrder_id(), "0");
                        }else {
                            mPresenter.memberUserCourse(mData.get(adapterPosition).getOrder_id(), "1");
                        }
                        break;
                    case 1:
                        deleteUserCourse(adapterPosition);
                        break;
                    default:
                }
            }
        }
    };

    /**
     * 删除用户课程
     */
    private void deleteUserCourse(int adapterPosition) {
        // Sends the row's order id with operation code 1; the presenter reports back through
        // operationUserCourseResult, which reloads from page 0.
        mPresenter.operationUserCourse(mData.get(adapterPosition).getOrder_id(), 1);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyCourseActivity.this, CourseSearchActivity.class);
                // Request code 99 is shared with the recycle-bin screen; onActivityResult reloads
                // only when the result code is 100.
                startActivityForResult(intent, 99);
            }
        });
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends currentPage, which SuccessData has already advanced past the last loaded
                // page, so this fetches the following page.
                mPresenter.getMyLiveData(curse_type, currentPage, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the history strip and the course list from page 0.
                mPresenter.showPlayList();
                refreshData();
            }
        });
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position is shifted down by one before indexing mData, so position 1 maps to the
            // first course.
            MyCourseLiveBean.MyCourseLiveData data = mData.get(position - 1);
            String course_type = data.getCourse_type();
            // Expired courses stop here with a toast, whatever their type.
            if (data.getIs_expire() == 1) {
                showToast("课程已过期");
                return;
            }
            if (course_type != null) {
                // Types "1", "2" and "6" fall through to the same detail screen, "3" opens the
                // face-to-face course screen and "10" opens the package list. Any other type, or a
                // null type, does nothing.
                switch (course_type) {
                    case "1":
                        //直播
                    case "2":
                        //录播
                    case "6":
                        //套装
                        ToActivityUtil.toNextActivity(this,
                                CourseInfoActivity.class,
                                new String[][]{
                                        {"courseId", data.getCourse_id()},
                                        {"courseName", data.getCourse_name()},
                                        {"course_type", course_type},
                                        {"courseCover", data.getCourse_cover()}
                                }
                        );
                        break;
                    case "3":
                        //面授
                        ToActivityUtil.toNextActivity(this,
                                FaceCourseInfoNActivity.class, new String[][]{
                                        {"FaceId", data.getCourse_id()}
                                });

                        break;
                    case "10":
                        //组合课程套装
                        ToActivityUtil.toNextActivity(this,
                                MyCoursePackageListActivity.class, new String[][]{
                                        {"pack_id", data.getCourse_id()}
                                });
                        break;
                }
            }
        });
        tv_header_more.setOnClickListener(v -> startActivity(new Intent(MyCourseActivity.this, CoursePlayHistoryActivity.class)));
        // Child clicks only: the cover (fl_course) opens course details, and the play icon
        // (iv_play) resumes the video straight from the history entry.
        mPlayAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CoursePlayHistoryBean courseBean = mPlayData.get(position);
            String course_id = courseBean.getCourse_id();
            String course_type = courseBean.getCourse_type(); //课程类型 1直播 2录播 3面授

            switch (view.getId()) {
                // History entries carry no course name here, so the detail screen receives an
                // empty name. Types other than 1, 2, 3 and 6 ignore the cover click.
                case R.id.fl_course:
                    //点击了课程封面头像，跳转课程详情页。
                    if (TextUtils.equals("1", course_type)
                            || TextUtils.equals("2", course_type)
                            || TextUtils.equals("6", course_type)) {
                        //直播、录播、套装 跳转详情页
                        ToActivityUtil.toNextActivity(
                                MyCourseActivity.this,
                                CourseInfoActivity.class,
                                new String[][]{
                                        {"courseId", course_id},
                                        {"courseName", ""},
                                        {"course_type", course_type}
                                }
                        );
                    } else if (TextUtils.equals("3", course_type)) {
                        //面授跳转面授课程详情
                        ToActivityUtil.toNextActivity(MyCourseActivity.this, FaceCourseInfoNActivity.class, new String[][]{
                                {"FaceId", course_id}
                        });
                    }
                    break;
                case R.id.iv_play:
                    //点击了播放按钮
                    playVideo(courseBean);
                    break;
            }

        });
        iv_huishouzhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyCourseActivity.this, CourseRecycleActivity.class);
                startActivityForResult(intent, 99);
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCourseTypePopWindow.showAsDropDown(iv_select, 0, 0, Gravity.CENTER_HORIZONTAL);
            }
        });
        // A new filter reloads the history and restarts the course list at page 0 with the chosen
        // type.
        selectCourseTypePopWindow.setOnItemClickListener(new SelectCourseTypePopWindow.onItemClickListener() {
            @Override
            public void onItemClick(String selectType) {
                curse_type = selectType;
                mPresenter.showPlayList();
                refreshData();
            }
        });
    }

    /**
     * 播放从播放历史中传入的视频
     */
    private void playVideo(CoursePlayHistoryBean bean) {
        // Branches on the video type: "1" goes to the local player, "5" and "6" go to the online
        // player, and any other value shows a toast.
        String video_type = bean.getVideo_type(); //1-本地视频  5-云服务点播  6-云服务私有点播
        switch (video_type) {
            case "1":
                //本地视频
                String speed_status = bean.getSpeed_status();
                int watch_time = bean.getWatch_time();
                if (TextUtils.equals("1", speed_status)) {
                    watch_time = 0;
                }
                VideoExtKt.jumpToPlayVideo(MyCourseActivity.this, new VideoJumpBean(
                                bean.getVideo_id(),//videoUrl
                                "",
                                bean.getSection_name(),//title
                                bean.getCourse_name(),//videoTitle
                                false,
                                true,
                                bean.getCourse_id(),//courseId
                                bean.getCourse_type(),//courseType
                                bean.getChapter_id(),//chapterId
                                watch_time//seekToTime
                        )
                );
                break;
            case "5":
            case "6":
                //在线视频，用百家云播放器播放
                VideoExtKt.playBJYNetVideo(MyCourseActivity.this,
                        video_type,
                        bean.getCourse_type(),
                        bean.getCourse_id(),
                        bean.getChapter_id(),
                        bean.getVideo_id(),
                        bean.getSection_name());
                break;
            default:
                showToast("当前视频无法播放！");
        }
    }

    @Override
    public void StopResh() {
        // Both animations are ended because this same callback follows pull-to-refresh and
        // load-more alike.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void IsLoadMore(boolean isLoadMore) {

        // false marks the list as exhausted and stops further load-more calls until refreshData
        // clears the flag again.
        smart_refresh.setNoMoreData(!isLoadMore);
    }

    @Override
    public void showErrorMsg(String message) {

        showToast(message);

    }

    @Override
    public void SuccessData(List<MyCourseLiveBean.MyCourseLiveData> object) {

        // The refresh indicator is stopped first, so it ends even when the result is null.
        StopResh();

        // A page-0 result replaces the list. The clear happens before the null check, so a null
        // first page leaves the list empty and currentPage still at 0.
        if (currentPage == 0) {

            mData.clear();
            mAdapter.notifyDataSetChanged();

        }

        if (object == null)
            return;

        rl_empty.setVisibility(View.GONE);

        mData.addAll(object);

        mAdapter.notifyDataSetChanged();

        // Advanced only after a non-null page. For example, a refresh sets 0, the result loads 10
        // rows and sets 1, and the next load-more requests 1, appends, and sets 2.
        currentPage++;

    }

    @Override
    public void showPlayList(List<CoursePlayHistoryParentBean> data) {
        // Only the first group is used. An empty response, or a group with no history, returns
        // early and leaves the current strip and title unchanged.
        if (data.isEmpty()) return;
        CoursePlayHistoryParentBean coursePlayHistoryParentBean = data.get(0);
        coursePlayHistoryParentBean.getNav_type();
        String nav_name = coursePlayHistoryParentBean.getNav_name();
        List<CoursePlayHistoryBean> play_history = coursePlayHistoryParentBean.getPlay_history();
        if (play_history == null || play_history.isEmpty()) return;

        tv_title_name.setText(nav_name);
        mPlayData.clear();
        mPlayData.addAll(play_history);
        mPlayAdapter.notifyDataSetChanged();
        // Both lists scroll back to the start so the newest history card and the header are
        // visible after an update.
        rv_header.scrollToPosition(0);
        rv.scrollToPosition(0);
    }

    @Override
    public void operationUserCourseResult() {
        // Reloads from page 0 after a delete so the removed course disappears and later pages are
        // not fetched at stale offsets.
        refreshData();
    }

    private void refreshData() {
        // Clears a previous no-more-data state and resets paging; SuccessData then clears mData
        // because currentPage is 0.
        smart_refresh.setNoMoreData(false);
        currentPage = 0;
        mPresenter.getMyLiveData(curse_type, currentPage, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Both the search screen and the recycle bin start with code 99, and either one
            // triggers a reload only by returning 100.
            case 99:
                if (resultCode == 100) {
                    refreshData();
                }
                break;
        }
    }

    @Override
    public void memberUserSuccess(String msg) {
        // The message is ignored; the list is reloaded so the pin order matches the server.
        refreshData();
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

        showToast("当前网络不可使用");

    }

    @Override
    public void NoData() {
        // Clears the rows and shows the empty view. currentPage is left unchanged, so a later
        // load-more requests the same page again.
        mData.clear();
        mAdapter.notifyDataSetChanged();

        rl_empty.setVisibility(View.VISIBLE);

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Delivered on the posting thread (the default mode) and only reloads the history strip.
     */
    @Subscribe
    public void onEvent(CoursePlayRefreshEvent event) {
        //刷新播放历史
        LogUtils.i("refresh course play history");
        mPresenter.showPlayList();
    }

    /**
     * Priority 1 puts this ahead of default-priority posting-thread subscribers to the same
     * player-exit event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void bjyNeedSavePlayRecord(BJYPBExitEvent event) {
        LogUtils.i("接收到消息 -- " + this.getClass().getSimpleName());
        saveUserPlayRecord(
                event.getCourse_id(),
                event.getCourse_type(),
                event.getChapter_id(),
                event.getWatch_time(),
                event.getTotal_time());
    }

    private void saveUserPlayRecord(String course_id, String course_type, String chapter_id, long watch_time, long total_time) {
        LogUtils.i("bjy watch_time = " + watch_time + "---total_time" + total_time);
        // Records with no known total length are skipped, so nothing is uploaded when total_time
        // is 0 or negative.
        if (total_time <= 0) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_type", course_type);
        params.put("course_id", course_id);
        params.put("chapter_id", chapter_id);
        params.put("watch_time", watch_time);
        params.put("total_time", total_time);//视频总时长
        // The request and its callbacks are switched to their threads by
        // RxSchedulers.switchThread(). Errors are only logged, so a failed upload leaves the
        // history strip unchanged.
        XmApiEngine.getInstance()
                .getApiService()
                .coursePlayAdd(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("bjy 保存播放记录 出错 = " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        LogUtils.i("bjy 保存播放记录 成功  bean = " + baseBean.getCode());
                        // The history is reloaded only when the server returns HTTP_OK and the
                        // activity is not finishing, so the presenter is not asked to update a
                        // closing screen.
                        if (baseBean.getCode() == AppConfig.HTTP_OK && !MyCourseActivity.this.isFinishing()) {
                            //上传成功后，界面上刷新一次进度
                            mPresenter.showPlayList();
                        }
                    }
                });
    }
}
