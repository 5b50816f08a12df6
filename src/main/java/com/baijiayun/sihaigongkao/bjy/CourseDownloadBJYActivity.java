/*
 * Shows a course's downloaded videos in two tabs, finished and in progress, and drives edit,
 * select-all and delete on whichever tab is visible. On start it loads the download manager's
 * saved tasks, keeps only those whose extra-info course id matches the intent's course_id, and
 * splits and sorts them into the two public lists. It asks the presenter whether the course has
 * expired and also reads a cached answer from the local database. Fragments reach the activity
 * through the base fragment's mActivity field, and the activity calls into the current page's
 * fragment through the adapter.
 */
package com.baijiayun.sihaigongkao.bjy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.PFragmentAdapter;
import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.baijiayun.sihaigongkao.db.DBHelperKt;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.CourseIsExpireContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseIsExpirePresenter;
import com.google.gson.Gson;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CourseDownloadBJYActivity extends MvpActivity<CourseIsExpirePresenter> implements CourseIsExpireContract.View {

    private MagicIndicator magicIndicator;
    private ViewPager mViewPage;
    private List<String> terms = new ArrayList<>();
    private List<Fragment> mFragments;
    private DownloadManager downloadManager;
    /**
     * Tasks of this course that are not finished, rebuilt by getData.
     */
    public List<BJYDownloadBean> mLoadingData = new ArrayList<>();
    /**
     * Finished tasks of this course, rebuilt by getData.
     */
    public List<BJYDownloadBean> mLoadData = new ArrayList<>();
    public String course_id;
    public String courseType;
    private LinearLayout left_back;
    private TextView tv_edit;
    private LinearLayout ll_bottom;
    private TextView tv_all_select;
    private TextView tv_delete;
    /**
     * Toggled by the edit button; resetEditState forces it back to false.
     */
    private boolean isEditStatus;
    private PFragmentAdapter mAdapter;
    /**
     * Expiry result; stays null until the presenter or the database cache supplies one.
     */
    private UserCourseIsExpireBean bean;

    @Override
    protected CourseIsExpirePresenter onCreatePresenter() {
        return new CourseIsExpirePresenter(this);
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
    public void getUserCourseIsExpire(UserCourseIsExpireBean userCourseIsExpireBean) {
        // A null result leaves any earlier bean in place and writes nothing to the cache.
        if (userCourseIsExpireBean == null) {
            return;
        }
        this.bean = userCourseIsExpireBean;
        // Saves the result so a later visit can read it back before the network answers.
        DBHelperKt.setCourseExpireInfo(userCourseIsExpireBean);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_download_bjy);
        downloadManager = LiveBJYDownloadService.getDownloadManager(getApplicationContext());
        // Must run before getData, which reads the task list through getAllTasks.
        downloadManager.loadDownloadInfo();
        // May be null when the intent lacks the extra; getData then keeps only tasks whose parsed
        // course id is also null.
        course_id = getIntent().getStringExtra("course_id");
        courseType = getIntent().getStringExtra("courseType");
        left_back = (LinearLayout) findViewById(R.id.left_back);
        magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        mViewPage = (ViewPager) findViewById(R.id.course_vb);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_all_select = (TextView) findViewById(R.id.tv_all_select);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        // Tab order must match mFragments: index 0 is finished, index 1 is downloading.
        terms.add("已完成");
        terms.add("下载中");

        magicIndicator.setNavigator(new MagicNavigator(this, terms, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int position) {
                return terms.get(position);
            }

            @Override
            public void setViewPagerCurrentItem(int position) {
                mViewPage.setCurrentItem(position);
            }
        }));
        ViewPagerHelper.bind(magicIndicator, mViewPage);

        // Fills both lists before the fragments are created and attached.
        getData();
        mFragments = new ArrayList<>();
        CourseDownloadBJYFragment courseDownloadFragment = new CourseDownloadBJYFragment();
        CourseDownloadingBJYFragment courseDownloadingFragment = new CourseDownloadingBJYFragment();
        mFragments.add(courseDownloadFragment);
        mFragments.add(courseDownloadingFragment);
        mAdapter = new PFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPage.setAdapter(mAdapter);
        // The cached value and the presenter result may arrive in either order. The cached value
        // is used only while the presenter result has not yet set bean. The lambda returns null to
        // satisfy the callback's return type.
        if (course_id != null) {
            DBHelperKt.getCourseExpireInfo(this, course_id, userCourseIsExpireBean -> {
                if (bean == null) {
                    bean = userCourseIsExpireBean;
                }
                return null;
            });
        }

        mPresenter.getUserCourseIsExpire(courseType, course_id);
    }

    /**
     * Clears and rebuilds both lists from every task the manager knows, so repeated calls never
     * duplicate rows.
     */
    private void getData() {
        mLoadingData.clear();
        mLoadData.clear();
        List<DownloadTask> tasks = downloadManager.getAllTasks();
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.get(i);
            TaskStatus taskStatus = task.getTaskStatus();
            DownloadModel videoDownloadInfo = task.getVideoDownloadInfo();
            // Parses each task's extra-info JSON; tasks from other courses are parsed and then
            // dropped by the id check.
            BJYExtraInfoBean extraInfoBean = new Gson().fromJson(videoDownloadInfo.extraInfo, BJYExtraInfoBean.class);
            if (TextUtils.equals(course_id, extraInfoBean.getCourse_id())) {
                if (taskStatus == TaskStatus.Finish) {
                    mLoadData.add(new BJYDownloadBean(task, extraInfoBean));
                } else {
                    mLoadingData.add(new BJYDownloadBean(task, extraInfoBean));
                }
            }
        }

        // Sorts by chapter number, then section number. Example: chapter 2 section 1, chapter 2
        // section 3, chapter 3 section 0 come out in that order whatever order the manager
        // returned.
        Comparator<BJYDownloadBean> comparator = (o1, o2) -> {
            BJYExtraInfoBean oo1 = o1.getInfoBean();
            BJYExtraInfoBean oo2 = o2.getInfoBean();
            if (oo1.getChapter_number() != oo2.getChapter_number()) {
                return oo1.getChapter_number() - oo2.getChapter_number();
            } else if (oo1.getSection_number() != oo2.getSection_number()) {
                return oo1.getSection_number() - oo2.getSection_number();
            } else {
                return 0;
            }
        };
        Collections.sort(mLoadingData, comparator);
        Collections.sort(mLoadData, comparator);
    }

    /**
     * Always rebuilds the lists, but only a finished task makes the visible page's fragment
     * redraw; otherwise pages see the new lists only when they read them again.
     */
    public void refreshData(boolean isFinishTask) {
        getData();
        if (isFinishTask) {
            // Casts whatever the adapter returns for the current page, so every page must extend
            // CourseDownloadBJYBaseFragment.
            CourseDownloadBJYBaseFragment target = (CourseDownloadBJYBaseFragment) mAdapter.getItem(mViewPage.getCurrentItem());
            target.refreshData();
        }
    }

    @Override
    protected void setListener() {
        left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEditStatus = !isEditStatus;
                changeEditStatus();
            }
        });
        tv_all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseDownloadBJYBaseFragment target = (CourseDownloadBJYBaseFragment) mAdapter.getItem(mViewPage.getCurrentItem());
                target.allSelected();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseDownloadBJYBaseFragment target = (CourseDownloadBJYBaseFragment) mAdapter.getItem(mViewPage.getCurrentItem());
                target.deleteCourse();
            }
        });
    }

    /**
     * Updates the top text and bottom bar, then passes the new state only to the visible page's
     * fragment; the other page keeps its previous edit state.
     */
    private void changeEditStatus() {
        if (isEditStatus) {
            tv_edit.setText("取消");
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            tv_edit.setText("编辑");
            ll_bottom.setVisibility(View.GONE);
        }
        CourseDownloadBJYBaseFragment target = (CourseDownloadBJYBaseFragment) mAdapter.getItem(mViewPage.getCurrentItem());
        target.changeEditStatus(isEditStatus);
    }

    /**
     * Resets only the activity's controls and tells no fragment, so a caller must clear the
     * fragment's own edit state itself.
     */
    public void resetEditState() {
        isEditStatus = false;
        tv_edit.setText("编辑");
        ll_bottom.setVisibility(View.GONE);
    }

    /**
     * True only when a result exists and its flag equals 1; with no result yet the course counts
     * as not expired.
     */
    public boolean checkCourseIsExpire() {
        return bean != null && bean.getIs_expire() == 1;
    }
}
