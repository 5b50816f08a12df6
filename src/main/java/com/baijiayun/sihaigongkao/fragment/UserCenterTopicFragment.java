/*
 * Shows one user's articles as a pull-to-refresh, paged list. From a row the reader can open the
 * article, open a tag, open the author's center, follow or unfollow the author, like or unlike, or
 * share. newInstance stores the user id in the arguments, and lazy view creation binds the views,
 * reads the id and starts a refresh. Every page request goes through the presenter, and its
 * success or error callback finishes the indicators and updates the shared list and page counter.
 * Follow and like results flip local state after the server confirms, and clickIndex remembers the
 * row; returning from the article detail reloads from page 0.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.UserCenterTopicAdapter;
import com.baijiayun.sihaigongkao.adapter.UserTopicListAdapter;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserCenterTopicBody;
import com.baijiayun.sihaigongkao.bean.UserCenterTopicBean;
import com.baijiayun.sihaigongkao.mvp.contract.UserCenterTopicContract;
import com.baijiayun.sihaigongkao.mvp.presenter.UserCenterTopicPresenter;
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

/**
 * Acts as the View side of the contract: the presenter answers each request by calling one of the
 * onSuccess or onError methods below.
 */
public class UserCenterTopicFragment extends MvpFragment<UserCenterTopicPresenter> implements UserCenterTopicContract.View {
    @BindView(R.id.user_center_topic_smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_center_topic_rv)
    RecyclerView topicRy;


    /**
     * Holds every page loaded so far. It is cleared on refresh, appended on each successful page,
     * and passed to the adapter through setNewData.
     */
    private List<UserCenterTopicBean.ArticleListBean> topics = new ArrayList<>();
    private UserCenterTopicAdapter centerTopicAdapter;

    /**
     * Zero-based page index sent with each request. It is raised before a load-more and lowered
     * again if that request fails.
     */
    private int pageNum = 0;
    /**
     * Parsed with Integer.parseInt for every page request, so it must be decimal integer text or a
     * NumberFormatException is thrown.
     */
    private String user_id;


    /**
     * Puts the id into the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static UserCenterTopicFragment newInstance(String user_id) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", user_id);
        UserCenterTopicFragment fragment = new UserCenterTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected UserCenterTopicPresenter onCreatePresenter() {
        return new UserCenterTopicPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_user_center_topic);
        // Must run after setContentView, because the bound views are looked up inside contentView;
        // refreshLayout and topicRy stay null until then.
        ButterKnife.bind(this, contentView);
        initView();
        initListener();
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments is null unless the fragment came from newInstance or had arguments set.
        user_id = getArguments().getString("user_id");
        centerTopicAdapter = new UserCenterTopicAdapter();
        topicRy.setLayoutManager(new LinearLayoutManager(mContext));
        topicRy.setAdapter(centerTopicAdapter);
        // The refresh triggered here runs the onRefresh listener below, which requests page 0.
        refreshLayout.autoRefresh();
    }

    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page advances before the request; onErrorUserCenterTopic steps it back if the
                // request fails.
                pageNum++;
                mPresenter.getUserCenterTopicResult(new UserCenterTopicBody(Integer.parseInt(user_id),pageNum));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and emptying the list makes the reply to a refresh replace
                // all earlier pages instead of being appended to them.
                pageNum = 0;
                topics.clear();
                centerTopicAdapter.notifyDataSetChanged();
                mPresenter.getUserCenterTopicResult(new UserCenterTopicBody(Integer.parseInt(user_id),pageNum));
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
            public void onTopicContentClicked(int articleId, String tag_id, String tag_name) {
                ToActivityUtil.toNextActivity(mActivity, HotTopicDetailActivity.class, new String[][]{{"topic_id", tag_id}});
            }
        });

        centerTopicAdapter.setOnImageViewClickListener(new UserCenterTopicAdapter.onImageViewClickListener() {
            @Override
            public void onImageViewClicked(int pos, int imagePos) {
                goTopicDetail(pos);
            }
        });

        centerTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved for every child click so onSuccessArticleLikes knows which row to update
                // when its reply arrives.
                clickIndex = position;
                UserCenterTopicBean.ArticleListBean item = centerTopicAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.hot_topic_head_ig:
                        Intent intent = new Intent(mActivity, WbCenterActivity.class);
                        intent.putExtra("user_id", item.getUser_id());
                        startActivity(intent);
                        break;
                    case R.id.hot_topic_follow_user:
                        // A tap on the follow button of the user's own article does nothing.
                        if (TextUtils.equals(item.getUser_id(), mApp.getIntances().getUid())) {
                            break;
                        }
                        // Type 2 is sent when the page-level focus flag says the user is already
                        // followed, otherwise type 1. The item's own data is not consulted.
                        int followType = 1;
                        if (userCenterTopicBean != null && userCenterTopicBean.isIs_focus()) {
                            followType = 2;
                        }
                        // Both follow callbacks hide this dialog.
                        showLoadingDialog("加载中...");
                        mPresenter.followUser(new FollowUserBody(followType, Integer.parseInt(item.getUser_id())));
                        break;
                    case R.id.hot_topic_menu_zan:
                        if (item != null) {
                            showLoadingDialog("加载中...");
                            // Like type is 2 when the row is already liked, otherwise 1.
                            int howType = 1;
                            if (item.isIs_like()) {
                                howType = 2;
                            }
                            mPresenter.articleLikes(item.getId() + "", howType);
                        }
                        break;
                    case R.id.hot_topic_menu_share:
                        ShareUtil.getInstance(mActivity).shareUrlNet(20, item.getId(), item.getPost_comment());
                        break;
                }
            }
        });
    }

    /**
     * Opens the article detail under request code 123. Coming back through onActivityResult
     * reloads the list.
     */
    private void goTopicDetail(int pos) {
        UserCenterTopicBean.ArticleListBean item = centerTopicAdapter.getData().get(pos);
        Intent intent = new Intent(mActivity, UserTopicDetailActivity.class);
        intent.putExtra("topicId", item.getId());
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0 for request 123 whatever the result code, so edits made in the
        // detail screen show up.
        if (requestCode == 123) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    /**
     * Last non-null response body. Its is_focus flag is the single follow state the adapter shows
     * for every row.
     */
    private UserCenterTopicBean userCenterTopicBean;

    @Override
    public void onSuccessUserCenterTopic(BaseCommonBean<UserCenterTopicBean> data) {
        // Both indicators are finished because this one callback answers both refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data.getData() != null) {
            userCenterTopicBean = data.getData();
            // A null or empty page leaves the list as it was.
            if (data.getData().getArticle_list() != null && data.getData().getArticle_list().size() > 0) {
                topics.addAll(data.getData().getArticle_list());
            }
        }

        // Load-more stays enabled only while fewer rows are loaded than count, and is disabled
        // when data is null. Example: count "25" with 20 rows loaded keeps it on; with 25 rows it
        // turns off.
        refreshLayout.setEnableLoadMore(data.getData() == null || topics.size() >= Integer.parseInt((data.getData().getCount())) ? false : true);
        if (userCenterTopicBean != null) {
            centerTopicAdapter.setIs_focus(userCenterTopicBean.isIs_focus());
        }
        centerTopicAdapter.setNewData(topics);
    }

    @Override
    public void onErrorUserCenterTopic(BaseCommonBean data) {
        // The check keeps a failed refresh at page 0. Example: page 3 fails, the counter drops to
        // 2, and the next load-more asks for page 3 again.
        if (pageNum > 0) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onSuccessfollowUser(BaseCommonBean data) {
        if (userCenterTopicBean != null) {
            // Flips the page-level flag locally instead of reloading. The whole list is redrawn
            // because every row's follow button reads this one flag.
            userCenterTopicBean.setIs_focus(!userCenterTopicBean.isIs_focus());
            centerTopicAdapter.setIs_focus(userCenterTopicBean.isIs_focus());
            centerTopicAdapter.notifyDataSetChanged();
        }
        ToastUtil.showToast(mActivity, data.getMsg());
        hideLoadingDialog();
    }

    @Override
    public void onErrorfollowUser(BaseCommonBean data) {
        ToastUtil.showToast(mActivity, data.getMsg());
        hideLoadingDialog();
    }

    private int clickIndex = -1;

    @Override
    public void onSuccessArticleLikes(BaseCommonBean data) {
        // clickIndex is -1 until the first child click, so a reply that arrives before any click
        // changes nothing.
        if (clickIndex >= 0) {
            // Flips the like flag first, then moves the count in the same direction as the new
            // state.
            centerTopicAdapter.getData().get(clickIndex).setIs_like(!centerTopicAdapter.getData().get(clickIndex).isIs_like());
            int likeCount = Integer.parseInt(centerTopicAdapter.getData().get(clickIndex).getPost_like());
            if (centerTopicAdapter.getData().get(clickIndex).isIs_like()) {
                likeCount++;
                ToastUtil.showToast(mActivity, "点赞成功");
            } else {
                likeCount--;
                ToastUtil.showToast(mActivity, "取消点赞成功");
            }
            // Keeps the count from going negative. Example: post_like "0" on an unlike gives -1,
            // which becomes 0.
            if (likeCount <= 0) {
                likeCount = 0;
            }
            centerTopicAdapter.getData().get(clickIndex).setPost_like(likeCount + "");
            // Redraws only the clicked row.
            centerTopicAdapter.notifyItemChanged(clickIndex);
        }
        hideLoadingDialog();
    }

    @Override
    public void onErrorArticleLikes(BaseCommonBean data) {
        ToastUtil.showToast(mActivity, data.getMsg());
        hideLoadingDialog();
    }
}
