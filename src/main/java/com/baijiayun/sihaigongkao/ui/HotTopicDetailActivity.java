/*
 * Shows one topic's header (cover, title, text, view count) above a paged list of its posts, and
 * lets the user follow authors, like, share and open posts. Every list request goes through the
 * presenter with a HotTopicDetailBody holding a page index and topic_id, and every reply comes
 * back to onSuccessHotTopicDetail, which merges it into detailBeans. loadingPage tracks the
 * request in flight and pageNum the last page that arrived. Row buttons record their row in
 * clickIndex, so the follow and like success callbacks can flip that row's flags. Returning from a
 * post detail screen triggers a full refresh.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.HotTopicDetailAdapter;
import com.baijiayun.sihaigongkao.adapter.UserCenterTopicAdapter;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.HotTopicDetailBody;
import com.baijiayun.sihaigongkao.bean.HotTopicDetailBean;
import com.baijiayun.sihaigongkao.mvp.contract.HotTopicDetailContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.HotTopicDetailPresenter;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.baijiayun.sihaigongkao.ui.wb.WbCenterActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class HotTopicDetailActivity extends MvpActivity<HotTopicDetailPresenter> implements HotTopicDetailContranct.View {

    @BindView(R.id.top_topic_detail_topbar)
    TopBarView topBarView;
    @BindView(R.id.top_topic_detail_smartrefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.top_topic_detail_ig)
    RoundedImageView roundedImageView;
    @BindView(R.id.top_topic_detail_name)
    TextView titleTv;
    @BindView(R.id.top_topic_detail_content)
    TextView contentTv;
    @BindView(R.id.top_topic_detail_views)
    TextView viewsTv;
    @BindView(R.id.top_topic_detail_ry)
    RecyclerView topdetailRy;
    /**
     * Topic whose posts are listed, parsed from the string extra "topic_id" and sent with every
     * page request.
     */
    private int topic_id;
    private int pageNum = 0;
    /**
     * Page index carried by the request in flight. It becomes pageNum only when its reply
     * succeeds.
     */
    private int loadingPage = 0;
    /**
     * Row of the last child click. It is set for every child button, including head and share, so
     * follow and like replies update whichever row was tapped most recently; -1 means no row yet
     * and the callbacks skip the row update.
     */
    private int clickIndex = -1;
    private HotTopicDetailAdapter detailAdapter;
    /**
     * All rows loaded so far, across pages; cleared only when a page 0 reply arrives.
     */
    private List<HotTopicDetailBean.ListBean> detailBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_topic_detail);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            topic_id = Integer.parseInt(getIntent().getStringExtra("topic_id"));
        }
        topBarView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "话题详情");
        detailAdapter = new HotTopicDetailAdapter();
        topdetailRy.setLayoutManager(new LinearLayoutManager(this));
        topdetailRy.setAdapter(detailAdapter);
        ((SimpleItemAnimator) topdetailRy.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load asks for page 0; its reply clears the list and leaves pageNum at 0.
        mPresenter.getHotTopicDetailResult(new HotTopicDetailBody(pageNum, topic_id));
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The body carries the next page index. pageNum is advanced only when the reply
                // succeeds.
                loadingPage = pageNum + 1;
                mPresenter.getHotTopicDetailResult(new HotTopicDetailBody(loadingPage, topic_id));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared when the reply for page 0 arrives, so page 0 is appended
                // onto an empty list rather than after the old rows.
                loadingPage = 0;
                mPresenter.getHotTopicDetailResult(new HotTopicDetailBody(loadingPage, topic_id));
            }
        });
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goTopicDetail(position);
            }
        });
        detailAdapter.setOnImageViewClickListener(new UserCenterTopicAdapter.onImageViewClickListener() {
            @Override
            public void onImageViewClicked(int position, int imgIndex) {
                goTopicDetail(position);
            }
        });

        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickIndex = position;
                HotTopicDetailBean.ListBean listBean = detailAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.hot_topic_follow_user://关注
                        // Authors cannot follow themselves, so the tap is ignored on their own
                        // posts.
                        if (listBean.isIs_myself()) {
                            return;
                        }
                        // Sends 2 when the author is already followed and 1 otherwise;
                        // onSuccessfollowUser then inverts the local flag.
                        int status = listBean.isIs_focus_author() ? 2 : 1;
                        showLoadingDialog("加载中...");
                        mPresenter.followUser(new FollowUserBody(status, Integer.parseInt(listBean.getUser_id())));
                        break;
                    case R.id.hot_topic_head_ig://跳转头像
                        Intent intent = new Intent(mActivity, WbCenterActivity.class);
                        intent.putExtra("user_id", listBean.getUser_id());
                        startActivity(intent);
                        break;
                    case R.id.hot_topic_menu_share: //分享
                        ShareUtil.getInstance(mActivity).shareUrlNet(20,listBean.getId(), listBean.getPost_comment());
                        break;
                    case R.id.hot_topic_menu_zan://点赞
                        if (listBean != null) {
                            showLoadingDialog("加载中...");
                            // Same mapping as follow: 2 when already liked, 1 otherwise.
                            status = listBean.isIs_like() ? 2 : 1;
                            mPresenter.articleLikes(listBean.getId() + "", status);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Both a row tap and a tap on its images land here; opens the post by its id under "topicId"
     * with request code 123, which onActivityResult matches to refresh the list.
     */
    private void goTopicDetail(int position) {
        HotTopicDetailBean.ListBean listBean = detailAdapter.getData().get(position);
        Intent intent = new Intent(mActivity, UserTopicDetailActivity.class);
        intent.putExtra("topicId", listBean.getId());
        startActivityForResult(intent, 123);
    }

    @Override
    protected HotTopicDetailPresenter onCreatePresenter() {
        return new HotTopicDetailPresenter(this);
    }

    /**
     * 话题详情
     */
    @Override
    public void onSuccessHotTopicDetail(BaseCommonBean<HotTopicDetailBean> result) {
        // A reply may answer either a pull-to-refresh or a load-more, so both indicators are
        // stopped.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A page 0 reply starts a fresh list, so old rows are dropped before the new ones are
        // appended.
        if (loadingPage == 0) {
            detailBeans.clear();
        }
        pageNum = loadingPage;
        if (result.getData() != null) {
            if (result.getData().getTopic_info() != null) {
                // The header is filled only while the title view is still empty, so later pages
                // and refreshes don't reload the cover.
                if (TextUtils.isEmpty(titleTv.getText())) {
                    Glide.with(mContext).load(result.getData().getTopic_info().getTopic_cover()).placeholder(R.drawable.radius_10_bg_eeeeee).error(R.drawable.radius_10_bg_eeeeee).into(roundedImageView);
                    titleTv.setText(result.getData().getTopic_info().getTopic_title());
                    contentTv.setText(result.getData().getTopic_info().getTopic_content());
                    viewsTv.setText(result.getData().getTopic_info().getView_count() + "浏览");
                }
            }
            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                detailBeans.addAll(result.getData().getList());
            }
            // Load-more stays on while fewer rows are held than the server's total. For example,
            // count "25" with 20 rows held keeps it on; 25 rows turns it off.
            smartRefreshLayout.setEnableLoadMore(!(detailBeans.size() >= Integer.parseInt(result.getData().getCount())));
        }
        // Hands the adapter the accumulated list, so it shows every page loaded so far.
        detailAdapter.setNewData(detailBeans);
    }

    /**
     * Only stops the indicators; pageNum is unchanged, so the next load-more asks for the same
     * page again.
     */
    @Override
    public void onErrorHotTopicDetail(BaseCommonBean result) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 关注/取关用户
     */
    @Override
    public void onSuccessfollowUser(BaseCommonBean result) {
        // Flips the follow flag locally instead of reloading the page, then redraws just that row.
        if (clickIndex >= 0) {
            HotTopicDetailBean.ListBean listBean = detailAdapter.getData().get(clickIndex);
            listBean.setIs_focus_author(!listBean.isIs_focus_author());
            detailAdapter.notifyItemChanged(clickIndex);
        }
        ToastUtil.showToast(mActivity, result.getMsg());
        hideLoadingDialog();
    }

    @Override
    public void onErrorfollowUser(BaseCommonBean result) {
        ToastUtil.showToast(mActivity, result.getMsg());
        hideLoadingDialog();
    }

    /**
     * 点赞取消
     */
    @Override
    public void onSuccessArticleLikes(BaseCommonBean result) {
        if (clickIndex >= 0) {
            HotTopicDetailBean.ListBean listBean = detailAdapter.getData().get(clickIndex);
            listBean.setIs_like(!listBean.isIs_like());
            // The like count is stored as a string. For example, "5" becomes "6" on a like and "4"
            // on an unlike; an unlike from "0" would give -1, which the clamp below turns into 0.
            int likeNum = Integer.parseInt(listBean.getPost_like());
            if (listBean.isIs_like()) {
                likeNum = likeNum + 1;
                ToastUtil.showToast(mActivity, "点赞成功");
            } else {
                likeNum = likeNum - 1;
                ToastUtil.showToast(mActivity, "取消点赞成功");
            }
            likeNum = likeNum <= 0 ? 0 : likeNum;
            listBean.setPost_like(likeNum + "");
            detailAdapter.notifyItemChanged(clickIndex);
        }
        ToastUtil.showToast(mActivity, result.getMsg());
        hideLoadingDialog();
    }

    @Override
    public void onErrorArticleLikes(BaseCommonBean result) {
        ToastUtil.showToast(mActivity, result.getMsg());
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the post screen refreshes the list, whatever the result code, so likes
        // and comments made there show up here.
        if (requestCode == 123) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }
}
