/*
 * Shows a paged list of material or recommended items in a pull-to-refresh RecyclerView and loads
 * each page through the presenter. The arguments set by newInstance are read when the lazy view is
 * created, and the type argument decides which presenter call loadmoreData makes. currentPage is
 * shared state: refreshData resets it to 0, and showSuccessData clears the list at page 0 and
 * advances the page after every delivered result. Tapping an item opens a detail screen for a
 * result, and a RESULT_OK return reloads from page 0. A like is applied to the item locally, then
 * the presenter request is sent.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.TestDataAdapter;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.mvp.contract.TestDataContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.TestDataPresenter;
import com.baijiayun.sihaigongkao.ui.TestInfoActivity;
import com.baijiayun.sihaigongkao.ui.wb.WbCenterActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class TestDataFragment extends MvpFragment<TestDataPresenter> implements TestDataContranct.TestDataView{
    private SmartRefreshLayout refresh;
    private RecyclerView mRv;

    public String ItemId;
    /**
     * Page number sent with the next request; when it is 0, the next result replaces the list
     * instead of being appended.
     */
    public int currentPage = 0;//资料列表的页数
    public int currentItem = 0;
    public String show_type;
    /**
     * Only values 1 and 3 lead to a request in loadmoreData; any other value makes both refresh
     * and load-more do nothing.
     */
    private int type;

    /**
     * The same list instance is handed to the adapter, so it is changed here and then followed by
     * notify calls; click positions index straight into it.
     */
    private List<TestDataBean.TestData> items;
    private TestDataAdapter mAdapter;

    /**
     * The bundle keys written here must match those read back in onCreateViewLazy.
     */
    public static TestDataFragment newInstance(String ItemId, int type, String show_type,int currentItem) {
        Bundle args = new Bundle();
        args.putString("ItemId", ItemId);
        args.putInt("type", type);
        args.putString("show_type", show_type);
        args.putInt("currentItem", currentItem);
        TestDataFragment hotAudioListFragment = new TestDataFragment();
        hotAudioListFragment.setArguments(args);
        return hotAudioListFragment;
    }

    @Override
    protected TestDataPresenter onCreatePresenter() {
        return new TestDataPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_audio_list);
        ItemId = getArguments().getString("ItemId");
        type = getArguments().getInt("type");
        show_type = getArguments().getString("show_type");
        currentItem = getArguments().getInt("currentItem",0);
        refresh = getViewById(R.id.refresh);
        mRv = getViewById(R.id.course_list_lvf);

        items = new ArrayList<>();

        // Disabling the item animator means refreshNotifyItemChanged after a like redraws the row
        // without the default change animation.
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TestDataAdapter(show_type, items);
        mRv.setAdapter(mAdapter);
        mRv.setItemAnimator(null);

        // Must come after mAdapter is created, because setListener registers click listeners on
        // the adapter.
        setListener();

        // Triggers onRefresh, which calls refreshData, so the first page loads as soon as the view
        // is built.
        refresh.autoRefresh();
    }


    private void refreshData() {
        // Resetting to 0 makes showSuccessData clear the old rows when the new first page arrives.
        currentPage = 0;
        loadmoreData();
    }

    private void loadmoreData() {
        switch (type){
            case 1:
                mPresenter.getWbRecommended(currentPage);
                break;
            case 3:
                mPresenter.getTestData(show_type, ItemId, currentPage);
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadmoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // 项点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When guestForceLogin returns true, the tap is dropped and no screen opens.
            if(UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            TestDataBean.TestData article = items.get(position);
            jump2Article(article, position);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(UserUtilKt.guestForceLogin((BaseActivity) getActivity())) return;
            TestDataBean.TestData item = items.get(position);
            if (view.getId() == R.id.iv_header) {
                Intent intent = new Intent(getContext(), WbCenterActivity.class);
                // Type 3 entries open the center by user id; all other types open it by term id,
                // name and image.
                if (item.getType() == 3) {
                    intent.putExtra("user_id", item.getUser_id());
                } else {
                    intent.putExtra("term_id", item.getTerm_id());
                    intent.putExtra("term_name", item.getTerm_name());
                    intent.putExtra("term_image", item.getTerm_image());
                }
                startActivity(intent);
            } else if (view.getId() == R.id.ll_zan) {
                dolike(item, position);
            } else if (view.getId() == R.id.ll_comment) {
                jump2Article(item, position);
            }
        });
    }


    /**
     * 点赞
     *
     * @param item
     * @param position
     */
    private void dolike(TestDataBean.TestData item, int position) {
        int b_type = item.getType();
        // Toggles the like state: a current is_like of 1 becomes 2, which means unliking; any
        // other value becomes 1, which means liking.
        int is_like = (item.getIs_like() == 1 ? 2 : 1);

        if (b_type == 3) {
            // The count is clamped at 0. For example, count 5 and unliking gives 4, while count 0
            // and unliking gives -1, which is stored as 0.
            int num = is_like == 1 ? item.getLike_count() + 1 : item.getLike_count() - 1;
            item.setLike_count(num > 0 ? num : 0);
            mPresenter.dolike(b_type,item.getPost_id(), is_like);
        } else {
            int num = is_like == 1 ? item.getPost_like() + 1 : item.getPost_like() - 1;
            item.setPost_like(num > 0 ? num : 0);
            mPresenter.dolike(b_type,item.getB_id(), is_like);
        }
        // The new state and count are written locally without waiting for the presenter, and the
        // row is then redrawn.
        item.setIs_like(is_like);
        mAdapter.refreshNotifyItemChanged(position);
    }

    // 从详情返回的时候刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in jump2Article.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    private void jump2Article(TestDataBean.TestData article, int position) {
        String b_id = article.getB_id();
        int b_type = article.getType();
        Intent intent = new Intent(getActivity(), TestInfoActivity.class);
        intent.putExtra("b_id", b_id);
        intent.putExtra("term_id", article.getTerm_id());
        intent.putExtra("post_sort", article.getPost_sort());
        intent.putExtra("page", 0);
        intent.putExtra("audio_list", false);
        intent.putExtra("show_type", article.getShow_type());
        intent.putExtra("type", b_type);
        startActivityForResult(intent, 1);
    }

    @Override
    public void isLoadMoreData(boolean canLoadMore) {
        // The flag is inverted because setNoMoreData expects true when paging should stop.
        refresh.setNoMoreData(!canLoadMore);
    }

    @Override
    public void showSuccessData(List<TestDataBean.TestData> testDatas) {
        if (currentPage == 0){
            items.clear();
        }
        // The empty layout is attached only when the first response arrives, so no empty view is
        // shown while the first page is loading.
        if (mAdapter.getEmptyView() == null ){
            mAdapter.setEmptyView(R.layout.empty_view, mRv);
        }
        if (testDatas != null ){
            items.addAll(testDatas);
        }

        mAdapter.notifyDataSetChanged();
        // Example: a refresh requests page 0, and success sets the page to 1; the next load-more
        // then requests page 1.
        currentPage++;
    }

    @Override
    public void StopResh() {
        // Both spinners are stopped because this callback does not know whether a refresh or a
        // load-more started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void NoData() {
        // Clears the list whatever the current page is, but leaves currentPage unchanged.
        items.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorToast(String message) {
        showToast(message);
    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Also ends both refresh spinners, so hiding the loading state always stops the pull
        // indicators.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

}
