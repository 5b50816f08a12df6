/*
 * Shows a pull-to-refresh, paged list of course packages for the category passed as typeItem,
 * loaded through CoursePackagePresenter. Refresh and load more both send a CoursePackageBody of
 * typeItem and pageNum, and the presenter answers through onSuccessCoursePackage or
 * onErrorCoursePackage, which stop both indicators and keep pageNum in step. Page 0 replaces the
 * list, later pages append, and load more stays on while fewer packages are held than the server's
 * count. Tapping a package opens its detail screen unless the guest-login check stops it, and
 * tapping a lecturer opens the teacher screen with a bean built from that lecturer.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CoursePackageAdapter;
import com.baijiayun.sihaigongkao.apiBody.CoursePackageBody;
import com.baijiayun.sihaigongkao.bean.CoursePackageBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.mvp.contract.CoursePackageContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CoursePackagePresenter;
import com.baijiayun.sihaigongkao.ui.PackageCourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.TeacherActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageFragment extends MvpFragment<CoursePackagePresenter> implements CoursePackageContract.View {
    @BindView(R.id.course_package_ry)
    RecyclerView recyclerView;
    @BindView(R.id.course_package_smart_refresh)
    SmartRefreshLayout refreshLayout;
     private CoursePackageAdapter coursePackageAdapter;
    /**
     * Holds every page received so far; the same list is handed to the adapter after each success.
     */
    private List<CoursePackageBean.PackListBean> packages = new ArrayList<>();
    private int typeItem;
    /**
     * Zero-based page of the latest request.
     */
    private int pageNum = 0;

    public static CoursePackageFragment newInstance(int typeItem) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeItem",typeItem);
        CoursePackageFragment coursePackageFragment = new CoursePackageFragment();
        coursePackageFragment.setArguments(bundle);
        return coursePackageFragment;
    }

    @Override
    protected CoursePackagePresenter onCreatePresenter() {
        return new CoursePackagePresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
       setContentView(R.layout.fragment_course_package);
        // Views can only be bound once setContentView has created contentView.
        ButterKnife.bind(this, contentView);
        // initView must run first, because initListener registers clicks on the adapter initView
        // creates.
        initView();
        initListener();
        // autoRefresh triggers onRefresh, which sends the first request with pageNum 0.
        refreshLayout.autoRefresh();
    }


    @Override
    public void initView() {
        super.initView();
        // A missing argument gives 0.
        typeItem = getArguments().getInt("typeItem");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        coursePackageAdapter = new CoursePackageAdapter();
        recyclerView.setAdapter(coursePackageAdapter);

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back on error, so a
                // failed page is fetched again by the next load more.
                pageNum++;
                mPresenter.getCoursePackageResult(new CoursePackageBody(typeItem,pageNum));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied when the new first page arrives.
                pageNum = 0;
                mPresenter.getCoursePackageResult(new CoursePackageBody(typeItem,pageNum));
            }
        });

        coursePackageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When guestForceLogin returns true the detail screen is not opened.
                if (UserUtilKt.guestForceLogin((BaseActivity) getActivity()))
                    return;
                // Both extras are passed as strings, so course_type is turned into text by
                // concatenation.
                ToActivityUtil.toNextActivity(getActivity(), PackageCourseInfoActivity.class,new String[][]{{"course_type",coursePackageAdapter.getData().get(position).getCourse_type()+""},
                        {"pack_id", coursePackageAdapter.getData().get(position).getPack_id()}});
            }
        });
        coursePackageAdapter.setOnTeacherItemClickListener(new CoursePackageAdapter.onTeacherItemClickListener() {
            @Override
            public void onTeacherItemClicked(CoursePackageBean.PackListBean courseBean, CoursePackageBean.PackListBean.LecturerBean
                                             lecturerBean) {
                // The package id stands in as course_id both in the bean and in the intent extra.
                TeacherIntroduceBean teacherBean = new TeacherIntroduceBean();
                teacherBean.setCourse_id(courseBean.getPack_id());
                teacherBean.setLecturer_id(lecturerBean.getLecturer_id());
                teacherBean.setLecturer_introduction(lecturerBean.getLecturer_introduction());
                teacherBean.setLecturer_image(lecturerBean.getLecturer_image());
                teacherBean.setLecturer_name(lecturerBean.getLecturer_name());
                teacherBean.setBusiness(lecturerBean.getBusiness());
                teacherBean.setTeacher_score(lecturerBean.getTeacher_score());
                teacherBean.setTotal_score(lecturerBean.getTotal_score());
                teacherBean.setHistory_course(lecturerBean.getHistory_course());
                teacherBean.setUser_is_comment(lecturerBean.getUser_is_comment());
                teacherBean.setTotal_lecturer_comment(lecturerBean.getTotal_lecturer_comment());
                Intent intent = new Intent(mContext, TeacherActivity.class);
                intent.putExtra("teacherBean",teacherBean);
                intent.putExtra("course_id", courseBean.getPack_id());
                intent.putExtra("course_type", courseBean.getCourse_type());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * These status callbacks do nothing, so a failed load shows no view beyond the stopped
     * indicators.
     */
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
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onSuccessCoursePackage(BaseCommonBean<CoursePackageBean> bean) {
        // Both indicators are stopped whichever action started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The old list is dropped only once the replacement first page has arrived, so a refresh
        // never shows an empty list while it waits.
        if (pageNum == 0)
            packages.clear();
        // A null or empty pack_list appends nothing but still refreshes the adapter.
        if (bean.getData()!=null&&bean.getData().getPack_list()!=null&&bean.getData().getPack_list().size()>0){
            packages.addAll(bean.getData().getPack_list());
        }
        if (bean.getData()!=null)
            refreshLayout.setEnableLoadMore(packages.size() < Integer.parseInt(bean.getData().getCount()));
        coursePackageAdapter.setNewData(packages);
    }

    @Override
    public void onErrorCoursePackage(BaseCommonBean bean) {
        // Page 0 is never decremented, so pageNum stays at or above zero.
        if (pageNum > 0)
            pageNum--;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
