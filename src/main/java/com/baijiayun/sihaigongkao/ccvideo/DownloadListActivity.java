/*
 * Shows a course's offline videos in two swipeable tabs, completed (index 0) and downloading
 * (index 1), and runs an edit mode shared by both tabs. initView reads the course name, id and
 * type from the launching intent, builds the pager and tab strip, asks the presenter whether the
 * course has expired when an id is present, and starts the download service. The edit, select-all
 * and delete buttons reach the fragment of the current tab through the adapter's array. The expiry
 * answer arrives in getUserCourseIsExpire(bean), is kept in a field and in DataSet, and is read
 * back by the completed tab before playback.
 */
package com.baijiayun.sihaigongkao.ccvideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.baijiayun.sihaigongkao.ccvideo.service.DownloadService;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.CourseIsExpireContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseIsExpirePresenter;
import com.zalveto.util.DataSet;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class DownloadListActivity extends MvpActivity<CourseIsExpirePresenter> implements CourseIsExpireContract.View {
    private ViewPager                    viewPager;//下载列表
    private TabFragmentPagerAdapter      adapter;//适配器
    private LinearLayout                 left_back;//返回
    private MagicIndicator               magicIndicator;
    /**
     * Tab titles; its two entries must match the adapter's getCount and the order of its
     * fragments.
     */
    private List<String>                 terms = new ArrayList<>();
    public TextView                      downDelete;//删除按钮
    public TextView                      cancle;
    private LinearLayout                 linearLayout;
    private TextView                     fullParse;
    private TextView                     errorParse;
    public String                      coursename;
    public String                      courseId;
    public String                      courseType;
    /**
     * Stays null until the presenter returns a non-null answer, and DownloadedFragment then falls
     * back to each download's cached expiry flag.
     */
    private UserCourseIsExpireBean bean;

    @Override
    protected CourseIsExpirePresenter onCreatePresenter() {
        return new CourseIsExpirePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.download_list);
        coursename = getIntent().getStringExtra("courseName");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        viewPager = (ViewPager) findViewById(R.id.downloadListPage);
        left_back = findViewById(R.id.left_back);
        magicIndicator = findViewById(R.id.magicIndicator);
        downDelete = findViewById(R.id.down_delete);
        cancle = findViewById(R.id.tv_editor);
        linearLayout = findViewById(R.id.bottom_rel);
        fullParse = findViewById(R.id.full_parse);
        errorParse = findViewById(R.id.error_parse);
        // The course name is passed on to both tab fragments through the adapter.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),coursename);

        terms.add("已完成");
        terms.add("下载中");

        MagicNavigator navigatorIndicator = new MagicNavigator(this,terms,"adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int position) {
                return terms.get(position);
            }

            @Override
            public void setViewPagerCurrentItem(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        magicIndicator.setNavigator(navigatorIndicator);
        // Binding lets page swipes move the indicator, while the TabListener above moves the pager
        // when a tab is tapped.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setAdapter(adapter);

        // Without a course id no expiry request is made, so bean stays null.
        if (!TextUtils.isEmpty(courseId)) {
            //请求课程是否过期
            mPresenter.getUserCourseIsExpire(courseType,courseId);
        }

        // 下载的服务
        startService(new Intent(this, DownloadService.class));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        //返回
        left_back.setOnClickListener(view -> finish());

        //编辑
        downDelete.setOnClickListener(view -> {
            // Entering edit mode swaps the edit button for the done button, shows the select-all
            // and delete bar, and switches both tabs, not only the visible one, so swiping keeps
            // the mode the same on each page.
            downDelete.setVisibility(View.GONE);
            cancle.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            ((DownloadedFragment) adapter.getdata()[0]).setIsEditor(Boolean.TRUE);
            ((DownloadingFragment) adapter.getdata()[1]).setIsEditor(Boolean.TRUE);
        });

        //完成
        cancle.setOnClickListener(view -> {
            // Leaving edit mode restores the buttons, and DownloadedFragment.setIsEditor(false)
            // also clears every choice it holds.
            cancle.setVisibility(View.GONE);
            downDelete.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            ((DownloadedFragment) adapter.getdata()[0]).setIsEditor(Boolean.FALSE);
            ((DownloadingFragment) adapter.getdata()[1]).setIsEditor(Boolean.FALSE);
        });

        //全选
        fullParse.setOnClickListener(view -> {
            // Only the current tab is acted on: index 0 is the completed list and any other index
            // the downloading list.
            if (viewPager.getCurrentItem() == 0) {
                ((DownloadedFragment) adapter.getdata()[0]).allSelectItem();
            }else {
                ((DownloadingFragment) adapter.getdata()[1]).allSelectItem();
            }
        });

        //删除
        errorParse.setOnClickListener(view -> {
            // Result code 99 is set as soon as delete is tapped, before the fragment's delete
            // runs.
            setResult(99);
            if (viewPager.getCurrentItem() == 0) {
                ((DownloadedFragment) adapter.getdata()[0]).delete();
            }else {
                ((DownloadingFragment) adapter.getdata()[1]).delete();
            }

        });


    }

    /**
     * Keeps both tab fragments in a fixed array so the activity can call them directly; the casts
     * above rely on index 0 being DownloadedFragment and index 1 being DownloadingFragment.
     */
    public static class TabFragmentPagerAdapter extends FragmentPagerAdapter {

        private Fragment[] fragments;

        public TabFragmentPagerAdapter(FragmentManager fm,String course) {
            super(fm);
            // DownloadedFragment receives the course name through its arguments, while
            // DownloadingFragment gets it through a setter.
            Fragment downloadedFragment = DownloadedFragment.newInstance(course);
            DownloadingFragment downloadingFragment = new DownloadingFragment();

            downloadingFragment.setCourseName(course);
            fragments = new Fragment[]{downloadedFragment, downloadingFragment};
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        /**
         * After the activity is re-created (for example on rotation) the FragmentManager hands back
         * the fragments it restored instead of calling getItem, so those are kept in the array.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            fragments[position] = (Fragment) super.instantiateItem(container, position);
            return fragments[position];
        }

        public Fragment[] getdata(){
            return fragments;
        }

        @Override
        public int getCount() {
            // Fixed at two to match the fragments array and the two tab titles.
            return 2;
        }
    }

    /**
     * 网络请求用户课程是否过期
     */
    @Override
    public void getUserCourseIsExpire(UserCourseIsExpireBean bean) {
        // A null answer is ignored, leaving any earlier bean and the stored flag unchanged.
        if (bean == null) {
            return;
        }
        // Storing the flag with the course name and id keeps a copy for times when no network
        // answer is available.
        this.bean = bean;
        // 更新该课程是否过期
        DataSet.updateCourseIsExpire(coursename,courseId,bean.getIs_expire());
    }

    /**
     * Read by DownloadedFragment when an item is tapped; null means no network answer has arrived
     * yet.
     */
    public UserCourseIsExpireBean getUserCourseIsExpire() {
        return bean;
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }

}
