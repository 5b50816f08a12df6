/*
 * Loads the package's course list through the presenter and fills a RecyclerView from the success
 * callback. packId is read once in initView and reused by every load, both the first one from
 * processLogic and each pull-to-refresh. setListener relies on initView having already created the
 * adapter. Every view callback, whatever the outcome, ends the refresh indicator so it never stays
 * spinning. Taps are turned into intents: a course row carries its id, name and type to
 * CourseInfoActivity, and a lecturer tap copies the lecturer's fields into a TeacherIntroduceBean
 * for TeacherActivity.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baijiayun.sihaigongkao.adapter.MyCoursePackageListAdapter;
import com.baijiayun.sihaigongkao.apiBody.MyCoursePackageListBody;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.databinding.ActivityMyCoursePackageListBinding;
import com.baijiayun.sihaigongkao.mvp.contract.MyCoursePackageListContract;
import com.baijiayun.sihaigongkao.mvp.presenter.MyCoursePackageListPresenter;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.ToActivityUtil;

/**
 * The courses of a bought course package (extra "pack_id"), from My Courses. A row opens the
 * course, a lecturer opens the lecturer's page; pulling down reloads.
 */
public class MyCoursePackageListActivity extends MvpActivity<MyCoursePackageListPresenter> implements MyCoursePackageListContract.View {
    private ActivityMyCoursePackageListBinding binding;
    private MyCoursePackageListAdapter adapter;
    private int packId;

    @Override
    protected MyCoursePackageListPresenter onCreatePresenter() {
        return new MyCoursePackageListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityMyCoursePackageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // getStringExtra returns null when the extra is absent, and Integer.parseInt(null)
            // also throws NumberFormatException, so both a missing and a non-numeric extra give
            // packId 0; "12" gives 12. The request is still sent with 0.
            packId = Integer.parseInt(getIntent().getStringExtra("pack_id"));
        } catch (NumberFormatException e) {
            packId = 0;
        }
        adapter = new MyCoursePackageListAdapter();
        binding.coursePackageListRy.setLayoutManager(new LinearLayoutManager(this));
        binding.coursePackageListRy.setAdapter(adapter);
        // Only pull-to-refresh is enabled, because each response replaces the whole list and there
        // is no paging.
        binding.coursePackageListSmartlayout.setEnableLoadMore(false);
    }

    @Override
    protected void setListener() {
        binding.coursePackageListBack.setOnClickListener(v -> finish());
        binding.coursePackageListSmartlayout.setOnRefreshListener(refreshLayout -> load());
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes the adapter's current data, so it refers to the list from the
            // latest successful load.
            PackageCourseInfoBean.ChildrenCourseListBean course = adapter.getData().get(position);
            ToActivityUtil.toNextActivity(this, CourseInfoActivity.class, new String[][]{
                    {"courseId", course.getCourse_id()},
                    {"courseName", course.getCourse_name()},
                    {"course_type", course.getCourse_type()}
            });
        });
        // The adapter reports both the course and the lecturer, because the teacher page needs the
        // course id and type as well as the lecturer fields.
        adapter.setOnTeacherItemClickListener((course, lecturer) -> {
            TeacherIntroduceBean bean = new TeacherIntroduceBean();
            bean.setCourse_id(course.getCourse_id());
            bean.setLecturer_id(lecturer.getLecturer_id());
            bean.setLecturer_introduction(lecturer.getLecturer_introduction());
            bean.setLecturer_image(lecturer.getLecturer_image());
            bean.setLecturer_name(lecturer.getLecturer_name());
            bean.setBusiness(lecturer.getBusiness());
            bean.setTeacher_score(lecturer.getTeacher_score());
            bean.setTotal_score(lecturer.getTotal_score());
            bean.setHistory_course(lecturer.getHistory_course());
            bean.setUser_is_comment(lecturer.getUser_is_comment());
            bean.setTotal_lecturer_comment(lecturer.getTotal_lecturer_comment());
            Intent intent = new Intent(this, TeacherActivity.class);
            // The whole bean travels as one extra, next to the course id and type as separate
            // extras.
            intent.putExtra("teacherBean", bean);
            intent.putExtra("course_id", course.getCourse_id());
            intent.putExtra("course_type", course.getCourse_type());
            startActivity(intent);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        load();
    }

    private void load() {
        // A new request body is built on every call, so a refresh sends exactly what the first
        // load sent.
        mPresenter.getMyCoursePackageListResult(new MyCoursePackageListBody(packId));
    }

    @Override
    public void onSuccessMyCoursePackageList(BaseCommonBean<PackageCourseInfoBean> result) {
        binding.coursePackageListSmartlayout.finishRefresh();
        // A response without data passes null to the adapter instead of a list.
        adapter.setNewData(result.getData() == null ? null : result.getData().getChildren_course_list());
    }

    @Override
    public void onErrorMyCoursePackageList(BaseCommonBean error) {
        binding.coursePackageListSmartlayout.finishRefresh();
        showToast(error.getMsg());
    }

    @Override
    public void ShowLoadView() {
    }

    @Override
    public void NoNetWork() {
        binding.coursePackageListSmartlayout.finishRefresh();
        showToast("当前没有网络！");
    }

    @Override
    public void NoData() {
        binding.coursePackageListSmartlayout.finishRefresh();
    }

    @Override
    public void ErrorData() {
        binding.coursePackageListSmartlayout.finishRefresh();
    }
}
