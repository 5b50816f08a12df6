/*
 * Lists a teacher's courses page by page and opens the review screen for a course when its row is
 * tapped. refreshData requests page 0 from the presenter, and load-more requests the current page.
 * getLoadHistoryCourseData appends each result and advances curPage. The presenter also controls
 * the refresh layout through isLoadMoreData and StopResh. Pull-down refresh is disabled, so page 0
 * is loaded when the view is created.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.HistoryCourseAdapter;
import com.baijiayun.sihaigongkao.bean.HistoryCourseBean;
import com.baijiayun.sihaigongkao.mvp.contract.HistoryCourseContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.HistoryCoursePresenter;
import com.baijiayun.sihaigongkao.ui.CommentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseFragment extends MvpFragment<HistoryCoursePresenter> implements HistoryCourseContranct.HistoryCourseView {
    private SmartRefreshLayout teacher_refresh;
    private RecyclerView teacher_rv;
    private String course_type;
    private String course_id, teacher_id;
    private int is_buy;
    /**
     * Next page to request; refreshData sets it to 0, and it advances by one for each page
     * received.
     */
    private int curPage;
    private List<HistoryCourseBean.DataBean> mData;
    private HistoryCourseAdapter mAdapter;

    /**
     * Packs the identifiers and the purchase flag into the arguments bundle that onCreateViewLazy
     * reads back.
     */
    public static TeacherCourseFragment newInstance(String course_type,String course_id,String teacher_id,int is_buy){
        Bundle bundle = new Bundle();
        bundle.putString("course_type",course_type);
        bundle.putString("course_id",course_id);
        bundle.putString("teacher_id",teacher_id);
        bundle.putInt("is_buy",is_buy);
        TeacherCourseFragment tchaherCourseFragment = new TeacherCourseFragment();
        tchaherCourseFragment.setArguments(bundle);
        return tchaherCourseFragment;
    }
    @Override
    protected HistoryCoursePresenter onCreatePresenter() {
        return new HistoryCoursePresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.fragment_teacher);
        course_type = getArguments().getString("course_type");
        course_id = getArguments().getString("course_id");
        teacher_id = getArguments().getString("teacher_id");
        is_buy = getArguments().getInt("is_buy",0);
        teacher_refresh = getViewById(R.id.teacher_refresh);
        teacher_rv = getViewById(R.id.teacher_rv);

        mData = new ArrayList<>();
        teacher_rv.setLayoutManager(new LinearLayoutManager(context));
        teacher_rv.addItemDecoration(new SimpleItemDecoration(context));
        mAdapter = new HistoryCourseAdapter(mData);
        mAdapter.setEmptyView(R.layout.empty_view,teacher_rv);
        teacher_rv.setAdapter(mAdapter);

        // Runs after mAdapter exists, because setListener attaches the row click listener to it.
        setListener();
        refreshData();
    }

    /**
     * Resets to the first page and requests it. The no-more-data flag is left as the presenter
     * last set it through isLoadMoreData.
     */
    private void refreshData() {
        curPage = 0;
        mPresenter.getLoadHistoryCourse(curPage,teacher_id,course_type);
    }

    @Override
    protected void setListener() {
        super.setListener();
        teacher_refresh.setEnableRefresh(false);
        teacher_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests curPage, which already points one past the last page received.
                mPresenter.getLoadHistoryCourse(curPage,teacher_id,course_type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Opens reviews for the tapped course, using that row's course type and id together with
        // this fragment's teacher id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryCourseBean.DataBean bean = mData.get(position);
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("course_type",bean.getCourse_type());
            intent.putExtra("course_id",bean.getCourse_id());
            intent.putExtra("teacher_id",teacher_id);
            startActivity(intent);
        });

    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    /**
     * Left empty because paging is tracked locally in curPage.
     */
    @Override
    public void setCurrentPage(int currentPage) {

    }

    @Override
    public void getLoadHistoryCourseData(List<HistoryCourseBean.DataBean> dataBeanList) {
        // Page 0 replaces the list, and later pages append. After two pages curPage is 2, so the
        // next load-more asks for page 2. dataBeanList must be non-null.
        if(curPage==0) mData.clear();
        mData.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        curPage++;
    }

    @Override
    public void NoData() {

    }

    @Override
    public void StopResh() {
        // Closes both indicators, whichever one started the request.
        teacher_refresh.finishLoadMore();
        teacher_refresh.finishRefresh();
    }

    @Override
    public void isLoadMoreData(boolean isMore) {
        // Inverted because the presenter reports whether more pages exist, while the layout's flag
        // means none remain.
        teacher_refresh.setNoMoreData(!isMore);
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
    public void showLoadDiaLog(String msg) {
        showLoadingDialog(msg);
    }
}
