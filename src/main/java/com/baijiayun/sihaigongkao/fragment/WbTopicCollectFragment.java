/*
 * Shows a paged, pull-to-refresh list of collected topics loaded through WbTopicCollectPresenter,
 * and turns taps on a row into detail screens, author pages, follow toggles, shares or likes. The
 * views are bound first, then initView builds the adapter and asks for a refresh, and then
 * initListener attaches listeners to that adapter. pageNum and the topics list hold the paging
 * state that the refresh, load-more and result callbacks share. clickIndex remembers which row
 * started a follow or like request, so the matching success callback can flip that row locally
 * instead of reloading the list.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.UserCenterTopicAdapter;
import com.baijiayun.sihaigongkao.adapter.UserTopicListAdapter;
import com.baijiayun.sihaigongkao.adapter.WbTopicCollectAdapter;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.WbTopicCollectBody;
import com.baijiayun.sihaigongkao.bean.WbTopicCollectBean;
import com.baijiayun.sihaigongkao.mvp.contract.WbTopicCollectContract;
import com.baijiayun.sihaigongkao.mvp.presenter.WbTopicCollectPresenter;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.baijiayun.sihaigongkao.ui.HotTopicDetailActivity;
import com.baijiayun.sihaigongkao.ui.UserTopicDetailActivity;
import com.baijiayun.sihaigongkao.ui.wb.WbCenterActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class WbTopicCollectFragment extends MvpFragment<WbTopicCollectPresenter> implements WbTopicCollectContract.View {

    /**
     * The user_id stored here is read back in initView, so the fragment must be created through
     * this method or getArguments() there is null.
     */
    public static WbTopicCollectFragment newInstance(String user_id) {
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        WbTopicCollectFragment fragment = new WbTopicCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String user_id;
    @BindView(R.id.user_topic_collectsmart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_topic_collectrv)
    RecyclerView topicRy;
    private WbTopicCollectAdapter centerTopicAdapter;
    /**
     * Rows from every page loaded since the last refresh are collected here, and the same list is
     * handed to the adapter after each page arrives.
     */
    private List<WbTopicCollectBean.CourseListBean> topics = new ArrayList<>();
    /**
     * Zero-based page index: reset to 0 on refresh, raised by one on load-more, and lowered again
     * when a request fails.
     */
    private int pageNum = 0;

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected WbTopicCollectPresenter onCreatePresenter() {
        return new WbTopicCollectPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_wb_topic_collect);
        // Views must be bound before initView uses topicRy and refreshLayout, and initView must
        // run before initListener because it creates the adapter that initListener uses.
        ButterKnife.bind(this, contentView);
        initView();
        initListener();
    }

    @Override
    public void initView() {
        super.initView();
        user_id = getArguments().getString("user_id");
        centerTopicAdapter = new WbTopicCollectAdapter();
        topicRy.setLayoutManager(new LinearLayoutManager(mContext));
        topicRy.setAdapter(centerTopicAdapter);
        refreshLayout.autoRefresh();
    }

    /**
     * Holds the adapter position of the last child-view tap and is -1 until the first one; the
     * follow and like success callbacks only touch a row when it is 0 or more.
     */
    private int clickIndex = -1;

    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; onErrorWbTopicCollect lowers it
                // again so the next load-more asks for the same page.
                pageNum++;
                mPresenter.getWbTopicCollectResult(new WbTopicCollectBody(pageNum));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 0;
                // Starting a new list before the request keeps the refreshed page from being
                // appended to old rows, while the adapter keeps showing the old list until then.
                topics = new ArrayList<>();
                mPresenter.getWbTopicCollectResult(new WbTopicCollectBody(pageNum));
            }
        });
        centerTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goTopicDetail(position);
            }
        });
        centerTopicAdapter.setTopicContentClickListener(new UserTopicListAdapter.onTopicContentClickListener() {
            @Override
            public void onTopicContentClicked(int position, String topicId, String url) {
                ToActivityUtil.toNextActivity(mActivity, HotTopicDetailActivity.class, new String[][]{{"topic_id", topicId}});
            }
        });
        centerTopicAdapter.setOnImageViewClickListener(new UserCenterTopicAdapter.onImageViewClickListener() {
            @Override
            public void onImageViewClicked(int itemIndex, int imageIndex) {
                goTopicDetail(itemIndex);
            }
        });
        centerTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is recorded before the switch, because the follow and like results
                // arrive later and need to know which row to update.
                clickIndex = position;
                WbTopicCollectBean.CourseListBean selectTopic = centerTopicAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.hot_topic_head_ig:
                        Intent intent = new Intent(mActivity, WbCenterActivity.class);
                        intent.putExtra("user_id", selectTopic.getUser_id());
                        startActivity(intent);
                        break;
                    case R.id.hot_topic_follow_user:
                        // Following yourself is skipped: no request is sent and no loading dialog
                        // is shown.
                        if (TextUtils.equals(selectTopic.getUser_id(), mApp.getIntances().getUid())) {
                            return;
                        }
                        // Sends 1 to follow when the author is not yet followed and 2 to unfollow.
                        // The author id must be numeric, or parseInt throws before the request is
                        // made.
                        int follow_type = !selectTopic.getIs_focus() ? 1 : 2;
                        showLoadingDialog("加载中...");
                        mPresenter.followUser(new FollowUserBody(follow_type, Integer.parseInt(selectTopic.getUser_id())));
                        break;
                    case R.id.hot_topic_menu_share:
                        // Shares the topic by its id and its post_comment text.
                        ShareUtil.getInstance(mActivity).shareUrlNet(20, selectTopic.getId(), selectTopic.getPost_comment());
                        break;
                    case R.id.hot_topic_menu_zan:
                        if (selectTopic != null) {
                            showLoadingDialog("加载中...");
                            // Sends state 1 to like a topic that is not liked yet and 2 to remove
                            // an existing like.
                            int state = !selectTopic.isIs_like() ? 1 : 2;
                            mPresenter.articleLikes("" + selectTopic.getId(), state);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    /**
     * Request code 123 lets onActivityResult recognise the return from the detail screen and
     * reload the list.
     */
    private void goTopicDetail(int position) {
        WbTopicCollectBean.CourseListBean topicData = centerTopicAdapter.getData().get(position);
        Intent intent = new Intent(mActivity, UserTopicDetailActivity.class);
        intent.putExtra("topicId", topicData.getId());
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code for request 123, including a cancel. autoRefresh runs through
        // onRefresh, which resets the page and the list.
        if (requestCode == 123) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void ShowLoadView() {

    }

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
    public void onSuccessfollowUser(BaseCommonBean data) {
        if (clickIndex >= 0) {
            // The follow flag is flipped in place and only that row is redrawn, instead of
            // reloading the list.
            centerTopicAdapter.getItem(clickIndex).setIs_focus(!centerTopicAdapter.getItem(clickIndex).getIs_focus());
            centerTopicAdapter.notifyItemChanged(clickIndex);
        }
        ToastUtil.showToast(mActivity, data.getMsg());
        hideLoadingDialog();
    }

    @Override
    public void onErrorfollowUser(BaseCommonBean data) {
        ToastUtil.showToast(mActivity, data.getMsg());
        hideLoadingDialog();
    }

    @Override
    public void onSuccessWbTopicCollect(BaseCommonBean<WbTopicCollectBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a non-empty page is appended, so an empty or missing page leaves the collected rows
        // as they are.
        if (data.getData() != null && data.getData().getCourse_list() != null
                && data.getData().getCourse_list().size() > 0) {
            topics.addAll(data.getData().getCourse_list());
        }
        // Load-more stays on while fewer rows are held than the server's total count. For example,
        // with count "25", 20 held rows keep it on and 25 turn it off. A null data object turns it
        // off, and a count that is not numeric makes parseInt throw.
        refreshLayout.setEnableLoadMore(data.getData() != null
                && topics.size() < Integer.parseInt(data.getData().getCount()));
        centerTopicAdapter.setNewData(topics);
    }

    @Override
    public void onErrorWbTopicCollect(BaseCommonBean data) {
        // Undoes the increment from onLoadMore; the floor at 0 keeps a failed refresh on page 0.
        if (pageNum > 0) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccessArticleLikes(BaseCommonBean data) {
        if (clickIndex >= 0) {
            centerTopicAdapter.getData().get(clickIndex).setIs_like(!centerTopicAdapter.getData().get(clickIndex).isIs_like());
            // post_like is stored as a string, so it is parsed, moved by one toward the new like
            // state and clamped at 0. For example, "0" with the like removed gives -1, which is
            // stored as "0".
            int count = Integer.parseInt(centerTopicAdapter.getData().get(clickIndex).getPost_like());
            if (centerTopicAdapter.getData().get(clickIndex).isIs_like()) {
                count++;
                ToastUtil.showToast(mActivity, "点赞成功");
            } else {
                count--;
                ToastUtil.showToast(mActivity, "取消点赞成功");
            }
            if (count <= 0) {
                count = 0;
            }
            centerTopicAdapter.getData().get(clickIndex).setPost_like(count + "");
            centerTopicAdapter.notifyItemChanged(clickIndex);
        }
        hideLoadingDialog();
    }

    @Override
    public void onErrorArticleLikes(BaseCommonBean data) {
        // On failure the row keeps its like state and count, and only the message is shown.
        ToastUtil.showToast(mActivity, data.getMsg());
        hideLoadingDialog();
    }
}
