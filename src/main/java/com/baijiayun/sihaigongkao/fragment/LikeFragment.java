/*
 * Shows one of three paged lists of LikeBean entries, chosen by the "ItemId" argument: "0", "1" or
 * "2" each call a different LikePresenter method. Pages start at 0; the presenter returns rows
 * through getLoadLikeData, which clears the list on page 0 and then advances currentPage, so
 * pull-to-refresh and load-more share one counter. isMoreData turns the refresh layout's
 * no-more-data state on or off. Tapping a row opens MerryDetailActivity with the row's user id
 * and, for tabs "0" and "2", a "like" flag.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.LikeAdapter;
import com.baijiayun.sihaigongkao.bean.LikeBean;
import com.baijiayun.sihaigongkao.mvp.contract.LikeContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.LikePresenter;
import com.baijiayun.sihaigongkao.ui.MerryDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class LikeFragment extends MvpFragment<LikePresenter> implements LikeContranct.LikeView {
    private SmartRefreshLayout materialRefreshLayout;
    private LikeAdapter mAdapter;
    private RecyclerView mListView;
    private List<LikeBean.DataBean> lists;
    /**
     * Index of the next page to request; it is advanced only on a successful load, so after an
     * error the same page is requested again.
     */
    private int currentPage = 0;
    private boolean currentMore = false;
    private TopBarView pravice_tb;
    private String TeTy;
    private String ItemId;

    /**
     * The id is passed through arguments, which onCreateViewLazy reads back; an id other than "0",
     * "1" or "2" loads nothing.
     */
    public static LikeFragment newInstance(String ItemId) {
        Bundle args = new Bundle();
        args.putString("ItemId", ItemId);
        LikeFragment fragment = new LikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LikePresenter onCreatePresenter() {
        return new LikePresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.activity_practice_records);
        ItemId = getArguments().getString("ItemId");
        materialRefreshLayout = (SmartRefreshLayout) getViewById(R.id.refresh);
        mListView = (RecyclerView) getViewById(R.id.essay_lv);
        getViewById(R.id.fl_empty_view).setVisibility(View.GONE);
        mListView.setLayoutManager(new LinearLayoutManager(context));
        mListView.addItemDecoration(new SimpleItemDecoration(context));
        lists = new ArrayList<>();
        // The cast holds because lists was just created as an ArrayList; the adapter and this
        // fragment share the same list object.
        mAdapter = new LikeAdapter((ArrayList<LikeBean.DataBean>) lists);
        mListView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mListView);
        setListener();
        // Reset to 0 so that the first response replaces any old rows instead of appending.
        currentPage = 0;
        if ("0".equals(ItemId)) {
            mPresenter.getTogetherData(currentPage);
        }else if ("1".equals(ItemId)){
            mPresenter.getLikeMeData(currentPage);
        }else if ("2".equals(ItemId)){
            mPresenter.getILIkeData(currentPage);
        }
    }

    //刷新加载
    @Override
    protected void setListener() {
        super.setListener();
        materialRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: currentPage already points past the last loaded page, so after
                // the first load it requests page 1, then 2.
                if ("0".equals(ItemId)) {
                    mPresenter.getTogetherData(currentPage);
                }else if ("1".equals(ItemId)){
                    mPresenter.getLikeMeData(currentPage);
                }else if ("2".equals(ItemId)){
                    mPresenter.getILIkeData(currentPage);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears a previous no-more-data state so load-more works again after a refresh
                // back to page 0.
                materialRefreshLayout.setNoMoreData(false);
                currentPage = 0;
                if ("0".equals(ItemId)) {
                    mPresenter.getTogetherData(currentPage);
                }else if ("1".equals(ItemId)){
                    mPresenter.getLikeMeData(currentPage);
                }else if ("2".equals(ItemId)){
                    mPresenter.getILIkeData(currentPage);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("0".equals(ItemId)) {
                    ToActivityUtil.toNextActivity(getActivity(), MerryDetailActivity.class, new String[]{"like","yur_userb_id"}, new String[]{"1",lists.get(position).getUser_id()});
                }else if ("2".equals(ItemId)){
                    ToActivityUtil.toNextActivity(getActivity(), MerryDetailActivity.class, new String[]{"like","yur_userb_id"}, new String[]{"2",lists.get(position).getUser_id()});
                }else {
                    // Tab "1" and any other id open the detail screen with only the user id and no
                    // "like" extra.
                    ToActivityUtil.toNextActivity(getActivity(), MerryDetailActivity.class, new String[][]{{"yur_userb_id", lists.get(position).getUser_id()}});
                }
            }
        });
    }

    @Override
    public void getLoadLikeData(List<LikeBean.DataBean> likeBeanList) {
        // Only a page-0 response replaces the rows; later pages are appended after the existing
        // ones.
        if (currentPage == 0) {
            try {
                lists.clear();
            } catch (Exception e) {

            }
        }
        lists.addAll(likeBeanList);
        mAdapter.notifyDataSetChanged();
        StopRel();
        // Incremented after the rows are added, so a refresh response moves the counter from 0 to
        // 1.
        currentPage++;
    }

    @Override
    public void StopRel() {
        materialRefreshLayout.finishLoadMore();
        materialRefreshLayout.finishRefresh();
    }

    @Override
    public void showErrorToast(String errorMsg) {
        showToast(errorMsg);
        // Stopping the animations here lets the user pull again after a failed request.
        StopRel();
    }

    @Override
    public void showLoadingView(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void closeLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void isNeedMoreData() {

    }

    @Override
    public void isMoreData(boolean isMore) {
        // The presenter's flag is inverted because setNoMoreData(true) disables further load-more
        // calls.
        materialRefreshLayout.setNoMoreData(!isMore);
    }


    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onResumeLazy() {

    }
}
