/*
 * Searches the user's courses by keyword in pages and lets a row be deleted by swiping it. search
 * trims the input, ignores blanks, stores the keywords and calls refreshData, which resets page to
 * 0 and requests the first page; load-more requests later pages with the same keywords.
 * SuccessData replaces the list on page 0 and appends otherwise, toggles the empty view and the
 * no-more flag, then advances page. A successful swipe delete sets needRefreshCourseList and
 * reruns the search, and finish then returns result code 100 so the caller can reload.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.MyCourseAdapter;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRecycleContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseRecyclePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.wangxiao.baselib.util.LogUtils;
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

public class CourseSearchActivity extends MvpActivity<CourseRecyclePresenter> implements CourseRecycleContranct.View {
    private ImageView iv_back;
    private EditText et_search;
    private TextView tv_search;
    private SmartRefreshLayout smart_refresh;
    private SwipeMenuRecyclerView rv_course;
    private LinearLayout ll_empty;

    /**
     * The adapter is built on this same list and the click and swipe handlers index it by
     * position, so it must stay in row order.
     */
    private ArrayList<MyCourseLiveBean.MyCourseLiveData> mData;
    private MyCourseAdapter mAdapter;

    //搜索关键词
    private String keywords;

    /**
     * Zero-based index of the next page to request. It goes up after every successful response,
     * even an empty one.
     */
    private int page; //页数

    //课程列表是否需要刷新
    private boolean needRefreshCourseList;

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected CourseRecyclePresenter onCreatePresenter() {
        return new CourseRecyclePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_search);
        iv_back = findViewById(R.id.iv_back);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        smart_refresh = findViewById(R.id.smart_refresh);
        rv_course = findViewById(R.id.rv_course);
        ll_empty = findViewById(R.id.ll_empty);

        needRefreshCourseList = false;

        mData = new ArrayList<>();
        rv_course.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCourseAdapter(this, mData);
        rv_course.setSwipeMenuCreator(swipeMenuCreator);
        rv_course.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rv_course.addItemDecoration(new SimpleItemDecoration(this));
        rv_course.setAdapter(mAdapter);

        et_search.requestFocus();
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Converts the menu width of 80 dp to pixels for the current screen density.
            int width = DimensionUtils.dip2px(CourseSearchActivity.this, 80);

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(CourseSearchActivity.this)
                        .setBackground(R.color.color_divider)
                        .setText("删除")
                        .setTextColor(getResources().getColor(R.color.color_text_666))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。

            }
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped row before acting on the tap, so the row does not stay open after
            // a delete.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // -1 为右侧菜单
            if (direction == -1) {
                // Only one right-menu item is created, the delete item at position 0.
                if (menuPosition == 0) {
                    MyCourseLiveBean.MyCourseLiveData data = mData.get(adapterPosition);
                    // Operation 1 is sent with the row's order id. On success,
                    // operationUserCourseResult reloads the list.
                    mPresenter.operationUserCourse(data.getOrder_id(), 1);
                }
            }
        }
    };

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.i("event = " + event);
                LogUtils.i("actionId = " + actionId);
                // Searches on the keyboard's send action, or on a hardware Enter key-down only, so
                // one Enter press searches once; the key-up returns false.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //点击搜索
                    search();
                    return true;
                }
                return false;
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the last submitted keywords and the current page, with the same
                // fixed first argument as refreshData.
                mPresenter.getCourseData("5", page, keywords);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpToCourse(position);
            }
        });
    }

    /**
     * 跳转到课程
     */
    private void jumpToCourse(int position) {
        MyCourseLiveBean.MyCourseLiveData data = mData.get(position);
        String course_type = data.getCourse_type();
        // A row without a course type opens nothing.
        if (course_type == null) {
            return;
        }
        switch (course_type) {
            // Types 1, 2 and 6 open course details with id, name, type and cover. Type 3 opens the
            // face-course screen with only its id, and any other type does nothing.
            case "1":
            case "2":
            case "6":
                ToActivityUtil.toNextActivity(this, CourseInfoActivity.class, new String[][]{{"courseId", data.getCourse_id()}, {"courseName", data.getCourse_name()}, {"course_type", course_type}, {"courseCover", data.getCourse_cover()}});
                break;
            case "3":
                ToActivityUtil.toNextActivity(this, FaceCourseInfoNActivity.class, new String[][]{{"FaceId",data.getCourse_id()}});
                break;
            default:
                break;
        }
    }

    /**
     * 搜索
     */
    private void search() {
        String str = et_search.getText().toString().trim();
        // Blank or whitespace-only input is ignored, so the previous keywords and results stay on
        // screen.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        keywords = str;
        refreshData();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Clears the no-more flag, because an earlier search may have set it and would otherwise
        // block load-more for the new keywords.
        smart_refresh.setNoMoreData(false);
        page = 0;
        mPresenter.getCourseData("5", page, keywords);
    }

    @Override
    public void SuccessData(List<MyCourseLiveBean.MyCourseLiveData> data) {
        // Page 0 means this response answers refreshData, so old results are replaced and not
        // appended to.
        if (page == 0) {
            mData.clear();
        }

        // An empty first page shows the empty view. An empty later page, for example page 2 after
        // 20 results, keeps the list visible and only marks that no more data exists.
        if (data == null || data.isEmpty()) {
            smart_refresh.setNoMoreData(true);
            if (page == 0) {
                showEmptyView();
            } else {
                showNormalView();
            }
        } else {
            showNormalView();
        }

        page++;

        if (data != null) {
            mData.addAll(data);
        }
        // The adapter shares mData, so a single notify redraws both cleared and appended rows.
        mAdapter.notifyDataSetChanged();
    }

    private void showEmptyView() {
        if (ll_empty.getVisibility() != View.VISIBLE) {
            ll_empty.setVisibility(View.VISIBLE);
        }
        if (rv_course.getVisibility() != View.GONE) {
            rv_course.setVisibility(View.GONE);
        }
    }

    private void showNormalView() {
        if (ll_empty.getVisibility() != View.GONE) {
            ll_empty.setVisibility(View.GONE);
        }
        if (rv_course.getVisibility() != View.VISIBLE) {
            rv_course.setVisibility(View.VISIBLE);
        }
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

    @Override
    public void stopRefresh() {
        // Ends the load-more indicator after a page request.
        smart_refresh.finishLoadMore();
    }

    @Override
    public void operationUserCourseResult() {
        //删除记录成功后刷新数据
        needRefreshCourseList = true;
        // Reloads page 0 with the same keywords so the deleted row disappears.
        refreshData();
    }

    @Override
    public void finish() {
        //关闭当前页面前知会课程列表重新刷新数据
        if (needRefreshCourseList) {
            // Result code 100 is set only after at least one successful delete. A plain exit
            // returns the default result.
            setResult(100);
        }
        super.finish();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
