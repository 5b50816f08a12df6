/*
 * Shows one of two paged lists, chosen by the type argument: type 0 lists grading records, and any
 * other value lists user reports, each with its own list, adapter and presenter call. The
 * presenter is asked for a page in onCreateViewLazy and again on pull-to-refresh or load-more. It
 * replies through the view callbacks: showPaperData or showUserReport append a page and advance
 * page, NoData marks the end of the data, and StopResh ends the refresh animations. The host
 * drives edit mode through setEditState and allSelectItem, and a row tap opens a detail screen
 * only when edit mode is off.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ExpoundingReportListAdapter;
import com.baijiayun.sihaigongkao.adapter.GradingRecordAdapter;
import com.baijiayun.sihaigongkao.bean.UserReportListBean;
import com.baijiayun.sihaigongkao.mvp.contract.GradingRecordsContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.GradingRecordsPresenter;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingReportActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.bean.paperNoteBean;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class GradingRecordsFragment extends MvpFragment<GradingRecordsPresenter> implements GradingRecordsContranct.GradingRecordsView {
    /**
     * 0 selects grading records and any other value selects user reports; it is read once from the
     * arguments.
     */
    private int type;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    /**
     * Index of the next page to request. When it is 0, the next reply replaces the list instead of
     * appending to it. Pull-to-refresh resets it, and each delivered page increments it.
     */
    private int page = 0;
    private GradingRecordAdapter gradingRecordAdapter;
    private List<paperNoteBean> paperNoteBeanList;
    /**
     * While true, row taps do not navigate.
     */
    private boolean isEditState;
    private ExpoundingReportListAdapter expoundingReportListAdapter;
    private List<UserReportListBean.UserReport> userReportList;

    /**
     * Instances must come from here, because onCreateViewLazy reads type from the arguments set in
     * this method.
     */
    public static Fragment  getInstance(int type){
       GradingRecordsFragment gradingRecordsFragment = new GradingRecordsFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        gradingRecordsFragment.setArguments(args);
        return gradingRecordsFragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_grading_records);
        type = getArguments().getInt("type");
        refreshLayout = (SmartRefreshLayout) getViewById(R.id.refreshLayout);
        recyclerview = (RecyclerView) getViewById(R.id.recyclerview);
        // One empty view is inflated and given to whichever adapter is built.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the list and adapter for the chosen type are created; the other pair stays null,
        // which is why later methods branch on type or check for null.
        if (type == 0) {
            paperNoteBeanList = new ArrayList<>();
            gradingRecordAdapter = new GradingRecordAdapter(paperNoteBeanList);
            gradingRecordAdapter.setEmptyView(root);
            View guideView = LayoutInflater.from(getActivity()).inflate(R.layout.view_top, null);
            gradingRecordAdapter.setHeaderView(guideView);
            recyclerview.setAdapter(gradingRecordAdapter);

        } else {
            userReportList = new ArrayList<>();
            expoundingReportListAdapter = new ExpoundingReportListAdapter(userReportList);
            expoundingReportListAdapter.setEmptyView(root);
            View guideView = LayoutInflater.from(getActivity()).inflate(R.layout.view_top, null);
            expoundingReportListAdapter.setHeaderView(guideView);
            recyclerview.setAdapter(expoundingReportListAdapter);
        }

        // Requests page 0 at once; the reply's callback clears the list and advances page to 1.
        if(type == 0){
            mPresenter.getGradingRecords(page);
        }else{
            mPresenter.getUserReport(page);
        }
        // Listeners are attached only after the adapters exist, because setListener uses the
        // adapter of the current type.
        setListener();
    }

    @Override
    public void initView() {
        super.initView();



    }

    @Override
    protected void setListener() {
        super.setListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(type == 0){
                    mPresenter.getGradingRecords(page);
                }else{
                    mPresenter.getUserReport(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 0 makes the reply replace the list; page moves to 1 when that
                // reply arrives.
                page = 0;
                if(type == 0){
                    mPresenter.getGradingRecords(page);
                }else{
                    mPresenter.getUserReport(page);
                }
            }
        });

        if (type == 0) {
            gradingRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(!isEditState){
                        Intent intent = new Intent(getActivity(), ExpoundingActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("paper_id",gradingRecordAdapter.getData().get(position).getParam_id());
                        startActivity(intent);
                    }
                }
            });
        }else{
            expoundingReportListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(!isEditState){
                        Intent intent = new Intent(getActivity(), ExpoundingReportActivity.class);
                        intent.putExtra("report_id",expoundingReportListAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                }
            });
        }

    }

    @Override
    protected GradingRecordsPresenter onCreatePresenter() {
        return new GradingRecordsPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void showLoadDiaLog(String msg) {

    }

    @Override
    public void hidLoadDiaLog() {

    }


    @Override
    public void isLoadMoreData(boolean loadData) {
        if(loadData){
            refreshLayout.setNoMoreData(false);
        }else{
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showPaperData(List<paperNoteBean> paperNoteBeans, int paperCount) {
        // Page 0 replaces the list and later pages append to it. page only advances when data is
        // delivered, so a load-more after a reply without data asks for the same index again.
        if(page == 0){
            paperNoteBeanList.clear();
        }
        paperNoteBeanList.addAll(paperNoteBeans);
        gradingRecordAdapter.notifyDataSetChanged();
        page ++;
    }

    @Override
    public void showUserReport(List<UserReportListBean.UserReport> userReportList, int count) {
        // The parameter shadows the field, so this.userReportList refers to the stored list.
        if(page == 0){
            this.userReportList.clear();
        }
        this.userReportList.addAll(userReportList);
        expoundingReportListAdapter.notifyDataSetChanged();
        page ++;
    }

    @Override
    public void showErrorTst(String error) {
        showToast(error);
    }

    @Override
    public void NoData() {
        refreshLayout.setNoMoreData(true);
        if(page == 0){
            if(type == 0){
                paperNoteBeanList.clear();
                gradingRecordAdapter.notifyDataSetChanged();
            }else{
                userReportList.clear();
                expoundingReportListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void StopResh() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Stores the flag for the click handlers and forwards it to the adapter of the current type.
     * The null checks cover calls made before onCreateViewLazy has built that adapter.
     */
    public void setEditState(boolean editState){
        isEditState = editState;
        if(type == 0){
            if(gradingRecordAdapter != null){
                gradingRecordAdapter.setEditState(editState);
            }
        }else{
            if(expoundingReportListAdapter != null){
                expoundingReportListAdapter.setEditState(editState);
            }
        }
    }

    /**
     * Marks every loaded row of the current type through its edit-state flag and then redraws. An
     * empty or unbuilt list is left untouched, and rows that are already marked stay marked, since
     * nothing here clears the flag.
     */
    public void allSelectItem() {
        if(type == 0){
            if(paperNoteBeanList != null && paperNoteBeanList.size()>0){
                for(paperNoteBean entity : paperNoteBeanList){
                    if(!entity.isEditState()){
                        entity.setEditState(true);
                    }
                }
                gradingRecordAdapter.notifyDataSetChanged();
            }
        }else{
            if(userReportList != null && userReportList.size() > 0){
                for(UserReportListBean.UserReport entity : userReportList){
                    if(!entity.isEditState()){
                        entity.setEditState(true);
                    }
                }
                expoundingReportListAdapter.notifyDataSetChanged();
            }
        }
    }
}
