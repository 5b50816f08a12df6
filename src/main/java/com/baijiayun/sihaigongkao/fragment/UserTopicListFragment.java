/*
 * Shows a pull-to-refresh, paged list of topics chosen by a type value from the arguments. Rows
 * can open detail, a tag, or the author's center, and can follow, like or share. Lazy view
 * creation reads the arguments, builds the adapter with the type and starts a refresh. The refresh
 * listener resets pageNum and the shared list, and load-more advances the page. Each reply from
 * the presenter finishes the indicators and appends rows. Follow and like state is kept per row
 * and flipped locally after the server confirms, using clickIndex. Returning from the author's
 * center (request 123) or from the detail screen (request 124) reloads from page 0.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.UserTopicListAdapter;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserTopicListBody;
import com.baijiayun.sihaigongkao.bean.UserTopicListBean;
import com.baijiayun.sihaigongkao.mvp.contract.UserTopicListContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.UserTopicListPresenter;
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
 * Acts as the View side of the contract; the presenter answers each request through the onSuccess
 * and onError methods below.
 */
public class UserTopicListFragment extends MvpFragment<UserTopicListPresenter> implements UserTopicListContranct.View {
    @BindView(R.id.user_topic_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.user_topic_list_ry)
    RecyclerView listRy;

    /**
     * Given to the adapter constructor and sent with every page request.
     */
    private int type;
    public int currentItem;

    /**
     * Zero-based page index: raised before a load-more and lowered again in onErrorUserTopicList.
     */
    private int pageNum = 0;
    /**
     * Row of the last child click, read by the follow and like callbacks; it stays -1 until the
     * first click.
     */
    private int clickIndex = -1;
    /**
     * Accumulates every loaded page. It is cleared on refresh and passed to the adapter through
     * setNewData.
     */
    private List<UserTopicListBean.CourseListBean> topicListBeanList = new ArrayList<>();
    private UserTopicListAdapter userTopicListAdapter;


    public static UserTopicListFragment newInstance(int type, int currentItem) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("currentItem", currentItem);
        UserTopicListFragment fragment = new UserTopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserTopicListPresenter onCreatePresenter() {
        return new UserTopicListPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_user_topic_list);
        // Must follow setContentView, because the views are looked up inside contentView.
        ButterKnife.bind(this, contentView);
        initView();
        initListener();
    }


    @Override
    public void initView() {
        super.initView();
        // Read before the adapter is built, since the adapter takes it. getInt returns 0 when the
        // key is absent.
        type = getArguments().getInt("type");
        currentItem = getArguments().getInt("currentItem", 0);
        userTopicListAdapter = new UserTopicListAdapter(type);
        listRy.setLayoutManager(new LinearLayoutManager(mContext));
        listRy.setAdapter(userTopicListAdapter);
        // The refresh triggered here reaches the onRefresh listener, which requests page 0.
        refreshLayout.autoRefresh();
        // The cast needs the list's item animator to be a SimpleItemAnimator. Turning off change
        // animations lets rows updated with notifyItemChanged redraw without a cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) listRy.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
    }

    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                mPresenter.getUserTopicListResult(new UserTopicListBody(pageNum, type));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 and an empty list make the refresh reply replace all earlier pages
                // instead of being added to them.
                pageNum = 0;
                topicListBeanList.clear();
                userTopicListAdapter.notifyDataSetChanged();
                mPresenter.getUserTopicListResult(new UserTopicListBody(pageNum, type));
            }
        });

        userTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goTopicDetail(position);
            }
        });

        userTopicListAdapter.setOnImageViewClickListener(new UserTopicListAdapter.onImageViewClickListener() {
            @Override
            public void onImageViewClicked(int pos, int imagePos) {
                goTopicDetail(pos);
            }
        });

        userTopicListAdapter.setTopicContentClickListener(new UserTopicListAdapter.onTopicContentClickListener() {
            @Override
            public void onTopicContentClicked(int articleId, String tag_id, String tag_name) {
                ToActivityUtil.toNextActivity(mActivity, HotTopicDetailActivity.class, new String[][]{{"topic_id", tag_id}});
            }
        });

        userTopicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is remembered before the request so the reply updates the same position.
                UserTopicListBean.CourseListBean item = userTopicListAdapter.getData().get(position);
                clickIndex = position;
                switch (view.getId()) {
                    case R.id.hot_topic_head_ig:
                        Intent intent = new Intent(mActivity, WbCenterActivity.class);
                        intent.putExtra("user_id", item.getUser_id());
                        // Opened for result 123; coming back reloads the list.
                        startActivityForResult(intent, 123);
                        break;
                    case R.id.hot_topic_follow_user:
                        // A tap on the follow button of the user's own row does nothing.
                        if (TextUtils.equals(item.getUser_id(), mApp.getIntances().getUid())) {
                            break;
                        }
                        // Uses the row's own focus flag: type 2 when already followed, otherwise
                        // 1. The author id must be integer text for parseInt.
                        int followType = 1;
                        if (item.isIs_focus()) {
                            followType = 2;
                        }
                        showLoadingDialog("加载中...");
                        mPresenter.followUser(new FollowUserBody(followType, Integer.parseInt(item.getUser_id())));
                        break;
                    case R.id.hot_topic_menu_zan:
                        if (item != null) {
                            showLoadingDialog("加载中...");
                            // Type 2 when the row is already liked, otherwise 1.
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
                    // A tap on the content text opens the same detail screen as a tap on the row.
                    case R.id.hot_topic_content_tv:
                        goTopicDetail(position);
                        break;
                }
            }
        });
    }

    private void goTopicDetail(int pos) {
        UserTopicListBean.CourseListBean item = userTopicListAdapter.getData().get(pos);
        Intent intent = new Intent(mActivity, UserTopicDetailActivity.class);
        intent.putExtra("topicId", item.getId());
        // Request code 124 separates the detail screen from the author center's 123; both trigger
        // a reload.
        startActivityForResult(intent, 124);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0 for either code, whatever the result code.
        if (requestCode == 123 || requestCode == 124) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void onSuccessUserTopicList(BaseCommonBean<UserTopicListBean> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty page leaves the list unchanged.
        if (data.getData() != null && data.getData().getCourse_list() != null && data.getData().getCourse_list().size() > 0) {
            topicListBeanList.addAll(data.getData().getCourse_list());
        }
        if (data.getData() != null) {
            // Load-more stays enabled only while fewer rows than count are loaded. Example: count
            // "30" with 30 rows turns it off. When data is null the setting is left as it was.
            refreshLayout.setEnableLoadMore(topicListBeanList.size() >= Integer.parseInt((data.getData().getCount())) ? false : true);
        }
        userTopicListAdapter.setNewData(topicListBeanList);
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
    public void onErrorUserTopicList(BaseCommonBean data) {
        // Stops both indicators, steps back a failed load-more page, then shows the server's message.
        if (pageNum > 0) {
            // Example: page 3 fails, the counter drops to 2, and the next load-more asks for page
            // 3 again; a failed refresh stays at 0.
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showToast(mContext, data.getMsg());
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onSuccessfollowUser(BaseCommonBean data) {
        if (clickIndex >= 0) {
            // Flips only the clicked row's follow flag and redraws that row.
            userTopicListAdapter.getData().get(clickIndex).setIs_focus(!userTopicListAdapter.getData().get(clickIndex).isIs_focus());
            userTopicListAdapter.notifyItemChanged(clickIndex);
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
    public void onSuccessArticleLikes(BaseCommonBean data) {
        if (clickIndex >= 0) {
            // Flips the like flag first, then moves the parsed count the same way.
            userTopicListAdapter.getData().get(clickIndex).setIs_like(!userTopicListAdapter.getData().get(clickIndex).isIs_like());
            int likeCount = Integer.parseInt(userTopicListAdapter.getData().get(clickIndex).getPost_like());
            if (userTopicListAdapter.getData().get(clickIndex).isIs_like()) {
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
            userTopicListAdapter.getData().get(clickIndex).setPost_like(likeCount + "");
            userTopicListAdapter.notifyItemChanged(clickIndex);
        }
        hideLoadingDialog();
    }

    @Override
    public void onErrorArticleLikes(BaseCommonBean data) {
        ToastUtil.showToast(mActivity, data.getMsg());
        hideLoadingDialog();
    }
}
