/*
 * Lists the user's recycled courses (category "5" in each request), pages through them, and lets a
 * right-side swipe menu restore one. refreshData resets page to 0 and asks the presenter.
 * SuccessData clears on page 0, appends the results and advances page, so each load-more request
 * asks for the next index. A restore reloads the list and sets a flag, which makes finish return
 * result code 100 to the caller. stopRefresh ends both the pull-to-refresh and load-more
 * indicators.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.MyCourseAdapter;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRecycleContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseRecyclePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.wangxiao.baselib.views.TopBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.DimensionUtils;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseRecycleActivity extends MvpActivity<CourseRecyclePresenter> implements
        CourseRecycleContranct.View {

    
    private TopBarView topBarView;

    private SmartRefreshLayout smart_refresh;
    private SwipeMenuRecyclerView rv_course;
    private LinearLayout ll_empty;

    /**
     * Index of the next page to request. 0 marks a fresh load, and SuccessData increments it after
     * every response.
     */
    private int page;
    private MyCourseAdapter mAdapter;
    private ArrayList<MyCourseLiveBean.MyCourseLiveData> mData;
    /**
     * Set once any restore succeeds and read in finish to decide the activity result.
     */
    private boolean needRefreshCourseList;

    @Override
    protected CourseRecyclePresenter onCreatePresenter() {
        return new CourseRecyclePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_recycle);
        
        needRefreshCourseList = false;
        topBarView = (TopBarView) findViewById(R.id.topBarView);
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        rv_course = (SwipeMenuRecyclerView) findViewById(R.id.rv_course);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);

        mData = new ArrayList<>();
        rv_course.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCourseAdapter(this, mData);
        // The creator and listener are field initializers, so they already exist when initView
        // runs.
        rv_course.setSwipeMenuCreator(swipeMenuCreator);
        rv_course.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rv_course.addItemDecoration(new SimpleItemDecoration(this));
        rv_course.setAdapter(mAdapter);
        refreshData();
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 80dp is converted to pixels for a full-height item. It is the only item added, so
            // its menu position is always 0.
            int width = DimensionUtils.dip2px(CourseRecycleActivity.this, 80);
            SwipeMenuItem copyPath = new SwipeMenuItem(CourseRecycleActivity.this).setBackground(R.color.color_divider).setText("恢复")
                    .setTextColor(getResources().getColor(R.color.color_text_666))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(copyPath);
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单
            menuBridge.closeMenu();
            // 左侧还是右侧菜单。
            int direction = menuBridge.getDirection();
            // RecyclerView的Item的position。
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在RecyclerView的Item中的Position；
            int menuPosition = menuBridge.getPosition();
            //direction = -1 左滑
            if (direction == -1 && menuPosition == 0) {
                // The check on direction -1 selects the right-side menu, where "恢复" lives.
                // adapterPosition indexes mData directly because the list has no header rows.
                MyCourseLiveBean.MyCourseLiveData myCourseLiveData = mData.get(adapterPosition);

                mPresenter.operationUserCourse(myCourseLiveData.getOrder_id(),0);
            }
        }
    };

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "回收站");
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page was already advanced by the previous SuccessData, so this asks for the
                // following page.
                mPresenter.getCourseData("5", page, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToCourse(position);
            }
        });
    }

    private void jumpToCourse(int position) {
        MyCourseLiveBean.MyCourseLiveData item = mData.get(position);
        String course_type = item.getCourse_type();
        // Switching on a null String throws NullPointerException, so items without a course type
        // ignore taps.
        if(course_type==null){
            return;
        }
        switch (course_type) {
            case "1":
            case "2":
            case "6":
                // Course types 1, 2 and 6 open the general details screen with id, name, type and
                // cover. Type 3 opens the face-course screen, and any other type does nothing.
                ToActivityUtil.toNextActivity(CourseRecycleActivity.this, CourseInfoActivity.class
                        , new String[][]{{"courseId", item.getCourse_id()}
                                , {"courseName", item.getCourse_name()}
                                , {"course_type", course_type}
                                , {"courseCover",item.getCourse_cover()}});
                break;
            case "3":
                ToActivityUtil.toNextActivity(CourseRecycleActivity.this, FaceCourseInfoNActivity.class
                        , new String[][]{{"FaceId", item.getCourse_id()}});
                break;
            default:
                break;
        }
    }

    private void refreshData() {
        // Re-enables load-more, which SuccessData turns off after an empty page.
        smart_refresh.setNoMoreData(false);
        page = 0;

        mPresenter.getCourseData("5", page, 1);
    }


    @Override
    public void SuccessData(List<MyCourseLiveBean.MyCourseLiveData> data) {
        // Example: a refresh returning 10 items clears the list, shows it, sets page to 1 and
        // displays 10 rows. A load-more at page 1 returning nothing marks no more data, keeps the
        // list visible and sets page to 2. An empty page 0 shows the empty view instead.
        if (page == 0) {
            mData.clear();
        }
        //设置是否开启上拉加载功能
        if (data == null || data.isEmpty()) {
            smart_refresh.setNoMoreData(true);
            if (page==0)
                showEmptyView();
            else
                showNormalView();
        } else {
            showNormalView();
        }
        page++;

        // A null result adds nothing but still refreshes the adapter, so a cleared first page is
        // redrawn.
        if (data != null)
            mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    private void showEmptyView() {
        // Visibility is only changed when it differs, so repeated calls do not reset views that
        // are already in place.
        if (ll_empty.getVisibility() != View.VISIBLE)
            ll_empty.setVisibility(View.VISIBLE);
        if (rv_course.getVisibility() != View.GONE)
            rv_course.setVisibility(View.GONE);
    }

    private void showNormalView() {
        if (ll_empty.getVisibility() != View.GONE)
            ll_empty.setVisibility(View.GONE);
        if (rv_course.getVisibility() != View.VISIBLE)
            rv_course.setVisibility(View.VISIBLE);
    }

    @Override
    public void operationUserCourseResult() {
        // The flag is set before reloading, so the caller is told to refresh even if the reload
        // then fails.
        needRefreshCourseList = true;
        refreshData();
    }

    @Override
    public void finish() {
        if (needRefreshCourseList) {
            // Result code 100 is only set after a restore. Otherwise the activity keeps its
            // default result.
            setResult(100);
        }
        super.finish();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void stopRefresh() {
        // One callback ends whichever gesture started the request, so both indicators are
        // finished.
        smart_refresh.finishLoadMore();
        smart_refresh.finishRefresh();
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
}
