/*
 * Builds the course tab page: a status-bar spacer, an entry to the user's own courses, and a
 * ViewPager of course lists with a tab indicator. On creation it asks the presenter for course
 * categories. Success, empty data and errors all lead to setTitile, which builds three fixed
 * course-type pages followed by one package page per returned category. Tabs and pager are then
 * bound so that taps and swipes stay in step.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.apiBody.CourseCateListBody;
import com.baijiayun.sihaigongkao.bean.CourseCateListBean;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.magictab.NewMagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.CourseCateListContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseCateListPresenter;
import com.baijiayun.sihaigongkao.ui.MyCourseActivity;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CourseFragment extends MvpFragment<CourseCateListPresenter> implements CourseCateListContract.View {
    private ViewPager course_vb;
    private MagicIndicator tabLayout;
    private TextView tv_frag_mycourse;
    private View v_stauts;

    @Override
    protected CourseCateListPresenter onCreatePresenter() {
        return new CourseCateListPresenter(this);
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_course);
        tv_frag_mycourse = getViewById(R.id.tv_frag_mycourse);
        tabLayout = getViewById(R.id.tabLayout);
        course_vb = getViewById(R.id.course_vb);
        v_stauts = getViewById(R.id.v_stauts);
        // The spacer view is handed to StatusBarUtils with the window background color, so the
        // content starts below the status bar.
        StatusBarUtils.setTopView(getActivity(), v_stauts, ContextCompat.getColor(context, R.color.color_window_bg));
        tv_frag_mycourse.setOnClickListener(v -> {
            // guestForceLogin returning true stops the click; the own-courses screen opens only
            // when it returns false.
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            startActivity(new Intent(context, MyCourseActivity.class));
        });
        setListener();
        // The category request is sent once per view creation; the pager has no adapter until the
        // presenter calls back.
        mPresenter.getCourseCateListResult(new CourseCateListBody());
    }

    /**
     * Any exception from setCurrentItem is caught and printed, for example a NullPointerException
     * if this runs before the view is built.
     */
    public void setViewPagerSelected(int positon){
        try {
            course_vb.setCurrentItem(positon);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void setListener() {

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

    @Override
    public void onSuccessCourseCateList(BaseCommonBean<List<CourseCateListBean>> data) {
        // Null or empty data still builds the page, with only the three fixed tabs.
        if (data.getData() == null || data.getData().size() <= 0) {
            setTitile(new ArrayList<CourseCateListBean>());
        } else {
            setTitile(data.getData());
        }
    }

    @Override
    public void onErrorCourseCateList(BaseCommonBean data) {
        setTitile(new ArrayList<CourseCateListBean>());
    }

    /**
     * Titles and fragments are added in step, so title i always labels page i. With two
     * categories, for example, there are five tabs, and indices 3 and 4 are package pages.
     */
    private void setTitile(List<CourseCateListBean> data) {
        final ArrayList<String> mTitle = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        mTitle.add("直播课");
        mTitle.add("点播课");
        mTitle.add("面授课");
        // The fixed pages use course types 1, 2 and 3, in the same order as the first three
        // titles.
        fragments.add(AllCourseFragment.newInstance(1));
        fragments.add(AllCourseFragment.newInstance(2));
        fragments.add(AllCourseFragment.newInstance(3));
        for (CourseCateListBean bean : data) {
            mTitle.add(bean.getCate_name());
            // cate_id arrives as a string and must be a decimal integer, because Integer.parseInt
            // throws on anything else.
            fragments.add(CoursePackageFragment.newInstance(Integer.parseInt(bean.getCate_id())));
        }
        course_vb.setAdapter(new MyAdapter(getChildFragmentManager(), fragments));
        // Setting the limit to the tab count keeps every page alive once created, so switching
        // tabs never rebuilds a page.
        course_vb.setOffscreenPageLimit(mTitle.size());

        NewMagicNavigator commonNavigator = new NewMagicNavigator(getContext(), mTitle.size(), new NewMagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return mTitle.get(index);
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                // Tab taps move the pager here, and ViewPagerHelper.bind sends swipes back to the
                // indicator, which keeps both ways in step.
                course_vb.setCurrentItem(index);
            }
        }, 15, true, false);
        tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabLayout, course_vb);
    }

    /**
     * The adapter serves the prebuilt list, so getItem returns the same fragment instance for a
     * position each time it is asked.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        public MyAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
