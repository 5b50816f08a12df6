/*
 * Lists a user's favourited items in a paged pull-to-refresh list. initView reads user_id, builds
 * the adapter over mData and requests page 0, and setListener hooks up refresh, load-more, row
 * clicks and child clicks. Requests go through WbCenterPresenter.getMyFavs; the getMyFavs callback
 * replaces or appends to mData depending on page, then advances page. The page counter is shared
 * between request and reply, so a refresh must reset it before asking. Likes are applied to the
 * local item at once and also sent to the presenter.
 */
package com.baijiayun.sihaigongkao.fragment.wb;

import android.content.Intent;
import android.os.Bundle;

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

public class WbCollectFragment extends MvpFragment<WbCenterPresenter> implements WbCenterContract.View {
    private SmartRefreshLayout smartRefresh;
    private RecyclerView mRv;
    private TestDataAdapter mAdapter;
    private ArrayList<TestDataBean.TestData> mData;
    /**
     * Zero-based number of the next page to request; refreshData resets it and every getMyFavs
     * reply raises it by one.
     */
    private int page;
    private String user_id;

    public static WbCollectFragment newInstance(String user_id) {
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        WbCollectFragment fragment = new WbCollectFragment();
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
        // Must be set before refreshData at the end of this method, which sends it with the first
        // request.
        user_id = getArguments().getString("user_id");
        smartRefresh = (SmartRefreshLayout) getViewById(R.id.smartRefresh);
        mRv = (RecyclerView) getViewById(R.id.rv);
        mData = new ArrayList<>();
        mAdapter = new TestDataAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        // Layout that the adapter shows in place of rows while mData is empty, such as before the
        // first page arrives.
        mAdapter.setEmptyView(R.layout.empty_view, mRv);
        // With no item animator, refreshNotifyItemChanged redraws a row without the change
        // animation, so toggling a like does not make it flash.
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
        // The like area toggles the like in place; the comment area opens the details screen, the
        // same as a plain row click.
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
     * Restarting at page 0 makes the getMyFavs callback clear mData before adding rows, so a
     * refresh replaces the list instead of appending to it.
     */
    private void refreshData() {
        page = 0;
        mPresenter.getMyFavs(user_id, page);
    }

    /**
     * Requests whatever page the previous reply advanced to; after pages 0 and 1 have arrived,
     * page is 2.
     */
    private void loadmoreData() {
        mPresenter.getMyFavs(user_id, page);
    }


    /**
     * Type 3 items are opened by their own id with no term or sort extras; other types pass b_id,
     * term_id, post_sort, page 0 and audio_list false. Both cases add show_type and type and
     * launch with request code 1.
     */
    private void jump2Details(TestDataBean.TestData data, int position) {
        int type = data.getType();
        String b_id = data.getB_id();
        Intent intent = new Intent(getActivity(), TestInfoActivity.class);
        if (type == 3) {
            intent.putExtra("b_id", data.getId());
        } else {
            intent.putExtra("b_id", b_id);
            intent.putExtra("term_id", data.getTerm_id());
            intent.putExtra("post_sort", data.getPost_sort());
            intent.putExtra("page", 0);
            intent.putExtra("audio_list", false);
        }
        intent.putExtra("show_type", data.getShow_type());
        intent.putExtra("type", type);
        startActivityForResult(intent, 1);
    }

    private void dolike(TestDataBean.TestData data, int position) {
        int type = data.getType();
        // Flips the like state: an item with is_like 1 becomes 2, and any other value becomes 1;
        // the counter below follows this new value.
        int isLike = data.getIs_like() == 1 ? 2 : 1;
        if (type == 3) {
            // The count moves by one and is floored at 0, so like_count 0 with isLike 2 gives -1,
            // which is stored as 0. Type 3 items keep their count in like_count and are sent by
            // post_id; others use post_like and b_id.
            int count = isLike == 1 ? (data.getLike_count() + 1) : (data.getLike_count() - 1);
            data.setLike_count(count > 0 ? count : 0);
            mPresenter.wb_dolike(type, data.getPost_id(), isLike);
        } else {
            int count = isLike == 1 ? (data.getPost_like() + 1) : (data.getPost_like() - 1);
            data.setPost_like(count > 0 ? count : 0);
            mPresenter.wb_dolike(type, data.getB_id(), isLike);
        }
        // Local state changes before any server reply, so the row shows the new like state
        // straight away.
        data.setIs_like(isLike);
        mAdapter.refreshNotifyItemChanged(position);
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
        // A null reply, or one shorter than AppConfig.PAGE_MAX, marks the list as fully loaded so
        // load-more stops; a full page leaves load-more on.
        smartRefresh.setNoMoreData(bean == null || bean.size() < AppConfig.PAGE_MAX);
        // page still holds the number that was just requested, so 0 means this reply answers a
        // refresh.
        if (page == 0) mData.clear();
        if (bean != null) mData.addAll(bean);
        mAdapter.notifyDataSetChanged();
        // Advanced after every reply, including a null or short one.
        page++;
    }

    @Override
    public void getMyThread(List<TestDataBean.TestData> bean) {

    }

    /**
     * Besides hiding the dialog, stops both the refresh and load-more animations, so the list
     * spinner ends whenever the dialog is hidden.
     */
    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }
}
