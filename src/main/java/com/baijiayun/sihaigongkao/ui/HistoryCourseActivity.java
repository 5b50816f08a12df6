/*
 * Shows a lecturer's profile header above a paged list of that lecturer's past courses. initView
 * reads a serialized TeacherIntroduceBean and course_type from the Intent, fills the header,
 * attaches the adapter and asks the presenter for page 0. The presenter answers through the view
 * methods: rows are appended as they arrive and the page counter advances, the no-more-data footer
 * is set, and the refresh spinners are stopped. Pull-to-refresh resets the counter to 0 so the
 * next delivery replaces the list, and tapping a row opens CommentActivity for that course.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.HistoryCourseAdapter;
import com.baijiayun.sihaigongkao.bean.HistoryCourseBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.mvp.contract.HistoryCourseContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.HistoryCoursePresenter;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class HistoryCourseActivity extends MvpActivity<HistoryCoursePresenter> implements HistoryCourseContranct.HistoryCourseView {

    private RecyclerView mListView;
    private HistoryCourseAdapter adapter;
    private List<HistoryCourseBean.DataBean> historyCourseBeans;
    /**
     * Index of the next page to request: starts at 0, rises after each delivery, is reset on
     * refresh and can be overwritten by the presenter through setCurrentPage.
     */
    private int currentPage = 0;
    private SmartRefreshLayout swipeRefreshLayoutFinal;
    private String lecturer_id;
    private TextView easy_introduce, user_name, teacher_intrduce, score_tv;
    private MyRatingBar mRatingBar;
    TopBarView templateTitle;
    ImageView user_img;
    private int user_is_comment;
    public TeacherIntroduceBean teacherIntroduceBean;
    public String course_type;


    @Override
    protected HistoryCoursePresenter onCreatePresenter() {
        return new HistoryCoursePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.history_course_view);
        mListView = (RecyclerView) getViewById(R.id.history_course_lv);
        // Header inflated without a parent; it is attached to the list through setHeaderView
        // below.
        View view = LayoutInflater.from(this).inflate(R.layout.history_course_head, null);
        // The caller must supply this extra, since getLecturer_id on the next lines dereferences
        // it.
        teacherIntroduceBean = (TeacherIntroduceBean) getIntent().getSerializableExtra("teacherIntroduceBean");
        course_type = getIntent().getStringExtra("course_type");
        lecturer_id = teacherIntroduceBean.getLecturer_id();
        easy_introduce = view.findViewById(R.id.easy_introduce);
        user_name = view.findViewById(R.id.user_name);
        mRatingBar = view.findViewById(R.id.mRatingBar);
        user_img = view.findViewById(R.id.user_img);
        score_tv = view.findViewById(R.id.score_tv);
        teacher_intrduce = view.findViewById(R.id.teacher_intrduce);
        user_name.setText(teacherIntroduceBean.getLecturer_name());
        easy_introduce.setText(teacherIntroduceBean.getBusiness());
        // Two full-width spaces act as a first-line indent.
        teacher_intrduce.setText("　　" + teacherIntroduceBean.getLecturer_introduction());
        score_tv.setText(teacherIntroduceBean.getTotal_score() + "分");
        // The rating bar only displays the teacher score and does not react to taps.
        mRatingBar.setClickable(false);
        mRatingBar.setStar(teacherIntroduceBean.getTeacher_score());
        // Avatar is cropped to a circle, with a placeholder shown until it loads.
        RequestOptions options = RequestOptions.circleCropTransform();
        GlideApp.with(this).load(teacherIntroduceBean.getLecturer_image())
                .placeholder(R.drawable.img_place_user_header).apply(options).into(user_img);

        swipeRefreshLayoutFinal = (SmartRefreshLayout) getViewById(R.id.nest_sf);
        templateTitle = (TopBarView) getViewById(R.id.update_title);
        templateTitle.showLBackATitle(v -> finish(), "历史课程");
        historyCourseBeans = new ArrayList<>();
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new SimpleItemDecoration(this));
        adapter = new HistoryCourseAdapter(historyCourseBeans);
        mListView.setAdapter(adapter);
        adapter.setHeaderView(view);

        setListener();
        // The first request uses course_type, which the listeners re-read from the same Intent
        // extra.
        mPresenter.getLoadHistoryCourse(currentPage, lecturer_id, course_type);
    }

    @Override
    protected void setListener() {
        swipeRefreshLayoutFinal.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No increment here: currentPage already points to the next page because
                // getLoadHistoryCourseData advanced it.
                mPresenter.getLoadHistoryCourse(currentPage, lecturer_id, getIntent().getStringExtra("course_type"));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restart from page 0 and re-enable loading more, which an earlier last page may
                // have turned off.
                currentPage = 0;
                swipeRefreshLayoutFinal.setNoMoreData(false);
                mPresenter.getLoadHistoryCourse(currentPage, lecturer_id, getIntent().getStringExtra("course_type"));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryCourseBean.DataBean dataBean = historyCourseBeans.get(position);
                Intent intent = new Intent(HistoryCourseActivity.this, CommentActivity.class);
                // Passes on this screen's isBuy extra, defaulting to 0, along with the teacher
                // bean and the tapped course's id and type.
                intent.putExtra("isBuy", getIntent().getIntExtra("isBuy", 0));
                intent.putExtra("course_type", String.valueOf(dataBean.getCourse_type()));
                intent.putExtra("teacherIntroduceBean", teacherIntroduceBean);
                intent.putExtra("courseId", dataBean.getCourse_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getLoadHistoryCourseData(List<HistoryCourseBean.DataBean> dataBeans) {
        if (currentPage == 0) {
            try {
                historyCourseBeans.clear();
            } catch (Exception e) {
            }
        }
        historyCourseBeans.addAll(dataBeans);
        adapter.notifyDataSetChanged();
        currentPage++;
    }

    @Override
    public void StopResh() {
        swipeRefreshLayoutFinal.finishLoadMore();
        swipeRefreshLayoutFinal.finishRefresh();
    }

    @Override
    public void isLoadMoreData(boolean flag) {
        // The flag means more pages exist, so it is inverted into the layout's no-more-data state.
        swipeRefreshLayoutFinal.setNoMoreData(!flag);
    }

    @Override
    public void showErrorTst(String msg) {
        showToast(msg);
    }

    @Override
    public void hidLoadDiaLog() {
        hideLoadingDialog();
    }

    @Override
    public void setCurrentPage(int Page) {
        this.currentPage = Page;
    }

    @Override
    public void NoData() {

    }

    @Override
    public void showLoadDiaLog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
