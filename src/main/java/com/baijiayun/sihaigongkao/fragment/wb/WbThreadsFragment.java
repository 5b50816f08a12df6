/*
 * Shows the threads for one term in a paged pull-to-refresh list. term_id comes from the
 * arguments, initView builds the adapter over mData and loads page 0, and setListener wires
 * refresh, load-more, row clicks and child clicks. Requests go through
 * WbCenterPresenter.getTestData. The getMyThread callback is the one that fills the list: it
 * clears mData on page 0, appends the rows and advances page. Likes change the local item at once
 * and are sent to the presenter, and hideLoadingDialog ends both list animations.
 */
package com.baijiayun.sihaigongkao.fragment.wb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.TestDataAdapter;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.wb.WbUserInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.WbCenterContract;
import com.baijiayun.sihaigongkao.mvp.presenter.WbCenterPresenter;
import com.baijiayun.sihaigongkao.ui.TestInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class WbThreadsFragment extends MvpFragment<WbCenterPresenter> implements WbCenterContract.View {
    private SmartRefreshLayout smartRefresh;
    private RecyclerView mRv;
    private TestDataAdapter mAdapter;
    private ArrayList<TestDataBean.TestData> mData;
    /**
     * Zero-based number of the next page; refreshData sets it to 0 and each getMyThread reply
     * raises it by one.
     */
    private int page;
    private String term_id;

    public static WbThreadsFragment newInstance(String term_id) {
        Bundle args = new Bundle();
        args.putString("term_id", term_id);
        WbThreadsFragment fragment = new WbThreadsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected WbCenterPresenter onCreatePresenter() {
        return new WbCenterPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.layout_public_refresh_rv);
        initView();
        setListener();
    }

    @Override
    public void initView() {
        super.initView();
        // Must be read before refreshData at the end of this method, because loadmoreData sends it
        // with each request.
        term_id = getArguments().getString("term_id");
        smartRefresh = (SmartRefreshLayout) getViewById(R.id.smartRefresh);
        mRv = (RecyclerView) getViewById(R.id.rv);
        mData = new ArrayList<>();
        mAdapter = new TestDataAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRv);
        // With no item animator, a like toggle redraws its row without the change animation.
        mRv.setItemAnimator(null);
        refreshData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadmoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // The like area toggles the like in place, and the comment area opens the same details
        // screen as a row click.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TestDataBean.TestData data = mData.get(position);
            if (view.getId() == R.id.ll_zan) {//点赞
                dolike(data, position);
            } else if (view.getId() == R.id.ll_comment) {//评论
                jump2Details(data, position);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump2Details(mData.get(position), position);
        });
    }

    /**
     * Every row opens by b_id with term_id, post_sort, page 0 and audio_list false whatever its
     * type, and still passes type and show_type; request code 1.
     */
    private void jump2Details(TestDataBean.TestData data, int position) {
        int type = data.getType();
        String b_id = data.getB_id();
        Intent intent = new Intent(getActivity(), TestInfoActivity.class);
        intent.putExtra("b_id", b_id);
        intent.putExtra("term_id", data.getTerm_id());
        intent.putExtra("post_sort", data.getPost_sort());
        intent.putExtra("page", 0);
        intent.putExtra("audio_list", false);
        intent.putExtra("show_type", data.getShow_type());
        intent.putExtra("type", type);
        startActivityForResult(intent, 1);
    }

    /**
     * Resetting page before the shared request path makes getMyThread clear mData on reply, so a
     * refresh replaces the rows instead of appending.
     */
    private void refreshData() {
        page = 0;
        loadmoreData();
    }

    private void loadmoreData() {
        // With a null or empty term_id no request is sent and the list stays as it was; otherwise
        // the current page number is asked for.
        if (!TextUtils.isEmpty(term_id))
            mPresenter.getTestData(term_id, page);
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void wb_mycenter(WbUserInfoBean bean) {

    }

    @Override
    public void getMyFavs(List<TestDataBean.TestData> bean) {

    }

    @Override
    public void getMyThread(List<TestDataBean.TestData> bean) {
        // A null reply, or one shorter than AppConfig.PAGE_MAX, disables further load-more; a full
        // page leaves it enabled.
        smartRefresh.setNoMoreData(bean == null || bean.size() < AppConfig.PAGE_MAX);
        // page still holds the number just requested, so 0 marks the reply to a refresh.
        if (page == 0) mData.clear();
        if (bean != null) mData.addAll(bean);
        mAdapter.notifyDataSetChanged();
        // Advanced after every reply, including a null or short one.
        page++;
    }

    private void dolike(TestDataBean.TestData data, int position) {
        int type = data.getType();
        // Flips the like state: is_like 1 becomes 2 and any other value becomes 1.
        int isLike = data.getIs_like() == 1 ? 2 : 1;
        if (type == 3) {
            // The count moves by one and is floored at 0; for example post_like 0 with isLike 2
            // gives -1, stored as 0. Type 3 items use like_count and post_id, others use post_like
            // and b_id.
            int count = isLike == 1 ? (data.getLike_count() + 1) : (data.getLike_count() - 1);
            data.setLike_count(count > 0 ? count : 0);
            mPresenter.wb_dolike(type, data.getPost_id(), isLike);
        } else {
            int count = isLike == 1 ? (data.getPost_like() + 1) : (data.getPost_like() - 1);
            data.setPost_like(count > 0 ? count : 0);
            mPresenter.wb_dolike(type, data.getB_id(), isLike);
        }
        // Updated before the server replies, so the redrawn row shows the new state at once.
        data.setIs_like(isLike);
        mAdapter.refreshNotifyItemChanged(position);
    }

    /**
     * Also stops the refresh and load-more animations, so hiding the dialog ends any running list
     * spinner.
     */
    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }
}
