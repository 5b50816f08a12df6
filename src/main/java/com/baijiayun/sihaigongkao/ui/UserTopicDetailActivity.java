/*
 * Shows one user-posted topic above its paged comment list, and lets the viewer like, collect,
 * share, comment on it and follow its author. initView inflates a header with the author, text and
 * images, puts it at the top of the comment adapter, asks the presenter for the topic detail and
 * starts a refresh that loads comment page 0. The presenter answers through the View callbacks.
 * onSuccessUserTopicDetail stores the topic in userDetailBean. The follow and bottom-bar handlers
 * do nothing while that field is null, and later success callbacks flip its flags in place.
 * onSuccessCommentDataList merges each page into mCommentData according to pageNum.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CommentReplyAdapter;
import com.baijiayun.sihaigongkao.adapter.HotTopicDetailIgAdapter;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserTopicDetailBody;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.UserTopicDetailBean;
import com.baijiayun.sihaigongkao.dialog.CommentDialog;
import com.baijiayun.sihaigongkao.dialog.CommentMoreDialog;
import com.baijiayun.sihaigongkao.mvp.contract.UserTopicDetailContract;
import com.baijiayun.sihaigongkao.mvp.presenter.UserTopicDetailPresenter;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.baijiayun.sihaigongkao.until.ClickSpannable;
import com.baijiayun.sihaigongkao.until.Utils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Works against the presenter's contract: every request goes through mPresenter, and each result
 * comes back through one success/error method pair below.
 */
public class UserTopicDetailActivity extends MvpActivity<UserTopicDetailPresenter> implements UserTopicDetailContract.View {
    @BindView(R.id.user_topic_detail_topview)
    TopBarView topBarView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comment_recyclerview)
    RecyclerView commentRecyclerView;
    private View menuView;
    private RoundedImageView headIg;
    private TextView followTv;
    private TextView userNameTv;
    private TextView timeTv;
    private TextView topicContentTv;
    private RecyclerView topicIgRy;
    private CommentDialog commentDialog;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.fl_comment_icon)
    ConstraintLayout fl_comment_icon;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    /**
     * Null until the detail response arrives. After a like, collect or follow succeeds, its flags
     * are toggled locally rather than fetched again.
     */
    private UserTopicDetailBean userDetailBean;
    private CommentReplyAdapter mAdapter;
    /**
     * Page index of the last comment request. A value of 0 makes the next response replace the
     * list instead of appending to it.
     */
    private int pageNum = 0;
    /**
     * This one list is shared with mAdapter, and the positions passed to the item listeners index
     * into it.
     */
    private List<ArticleCommentListBean.DataBean> mCommentData = new ArrayList<>();
    /**
     * Stays 0 when the activity has no intent. It is sent to the presenter as a string via topicId
     * + "".
     */
    private int topicId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_topic_detail);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The extra is a string and must hold a decimal integer for parseInt.
            topicId = Integer.parseInt(getIntent().getStringExtra("topicId"));
        }
        topBarView.showLBackATitle(v -> finish(), "帖子详情");
        if (topicId >= 0) {
            showLoadingDialog("");
            mPresenter.getUserTopicDetailResult(new UserTopicDetailBody(topicId));
        }
        // Starts the first comment load through the refresh listener registered in setListener.
        refreshLayout.autoRefresh();

        // The header is inflated without a parent and is not part of the content view that
        // ButterKnife bound, so its child views are looked up by hand.
        View user_topic_detail_header = LayoutInflater.from(this).inflate(R.layout.user_topic_detail_header, null);
        menuView = user_topic_detail_header.findViewById(R.id.hot_topic_menu_view);
        headIg = user_topic_detail_header.findViewById(R.id.hot_topic_head_ig);
        followTv = user_topic_detail_header.findViewById(R.id.hot_topic_follow_user);
        userNameTv = user_topic_detail_header.findViewById(R.id.hot_topic_name_tv);
        timeTv = user_topic_detail_header.findViewById(R.id.hot_topic_time_tv);
        topicContentTv = user_topic_detail_header.findViewById(R.id.hot_topic_content_tv);
        topicIgRy = user_topic_detail_header.findViewById(R.id.hot_topic_pic_ry);
        menuView.setVisibility(View.GONE);

        mAdapter = new CommentReplyAdapter(mCommentData, this, false);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item animations are turned off, so replacing the list on each response redraws it
        // without animating.
        commentRecyclerView.setItemAnimator(null);
        commentRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(user_topic_detail_header);
        // Keeps the header visible together with the empty view when the topic has no comments.
        mAdapter.setHeaderAndEmpty(true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so a failed load is rolled back in
                // onErrorCommentDataList.
                pageNum++;
                mPresenter.getCommentData(pageNum, topicId + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page makes the next response replace the old comments instead of
                // being appended to them.
                pageNum = 0;
                mPresenter.getCommentData(pageNum, topicId + "");
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ArticleCommentListBean.DataBean item = mCommentData.get(position);
            // Only the delete and more buttons inside an item are handled; other child clicks are
            // ignored.
            if (view.getId() == R.id.item_tv_delete) {
                showDeleteDialog(item.getCommId());
            } else if (view.getId() == R.id.item_iv_more) {
                showMoreDialog(item.getCommId());
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, CommentDetailActivity.class);
            intent.putExtra("data", mCommentData.get(position));
            intent.putExtra("type", 2);
            // The detail screen receives the whole comment bean and type 2, and is started for a
            // result with request code 99.
            startActivityForResult(intent, 99);
        });
        mAdapter.setOnUserLikeListener((status, cid) -> {
            // The listener's boolean becomes the string sent to the server: true gives "0" and
            // false gives "1", for example true → setUserArticleLike(topicId, cid, "0", "1").
            String likeStatus = status ? "0" : "1";
            mPresenter.setUserArticleLike(topicId + "", cid, likeStatus, "1");
        });

        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the topic detail has loaded, and for posts written by the
                // logged-in user, whose follow button changeFollwState also hides.
                if (userDetailBean == null) {
                    return;
                }
                if (TextUtils.equals(userDetailBean.getUser_id(), mApp.getIntances().getUid())) {
                    return;
                }
                // Sends 1 to follow, or 2 when the author is already followed, so the same button
                // undoes the follow.
                int status = 1;
                if (userDetailBean.getIs_focus()) {
                    status = 2;
                }
                showLoadingDialog("加载中...");
                // The author's id is stored as a string and parsed here, so it must be numeric.
                mPresenter.followUser(new FollowUserBody(status, Integer.parseInt(userDetailBean.getUser_id())));
            }
        });
    }

    @Override
    @OnClick({R.id.iv_zan, R.id.iv_collect, R.id.iv_share, R.id.comment, R.id.fl_comment_icon})//点赞、收藏、分享、评论
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_zan://点赞
                if (userDetailBean != null) {
                    int status = userDetailBean.getIs_like() ? 2 : 1;
                    mPresenter.articleLikes(topicId + "", status);
                }
                break;
            case R.id.iv_collect://收藏
                if (userDetailBean != null) {
                    int parentStatus = userDetailBean.getIs_collect() ? 2 : 1;
                    mPresenter.articleFav(topicId + "", parentStatus);
                }
                break;
            case R.id.iv_share://分享
                if (userDetailBean != null) {
                    // Sharing needs non-empty post text, which is passed along as the share
                    // content together with the fixed type 20.
                    if (!TextUtils.isEmpty(userDetailBean.getPost_content()))
                        ShareUtil.getInstance(mActivity).shareUrlNet(20, topicId + "", userDetailBean.getPost_content());
                }
                break;
            case R.id.comment:
                if (userDetailBean == null) {
                    return;
                }
                // The dialog hands back the typed text. The Kotlin Function1 callback must return
                // Unit, so null is returned.
                commentDialog = new CommentDialog(this, "请输入您的评论", new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        showLoadingDialog("提交中...");
                        mPresenter.publishComment(s, topicId + "");
                        return null;
                    }
                });
                commentDialog.show();
                break;
            case R.id.fl_comment_icon:
                if (userDetailBean == null) {
                    return;
                }
                // Position 0 is the header, so this scrolls back to the top of the topic.
                commentRecyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    protected UserTopicDetailPresenter onCreatePresenter() {
        return new UserTopicDetailPresenter(this);
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void onSuccessUserTopicDetail(BaseCommonBean<UserTopicDetailBean> baseCommonBean) {
        // A response without data leaves the header empty, but the loading dialog is still
        // dismissed.
        if (baseCommonBean.getData() != null) {
            showUserInfo(baseCommonBean.getData());
        }
        hideLoadingDialog();
    }

    @Override
    public void onErrorUserTopicDetail(BaseCommonBean baseCommonBean) {
        hideLoadingDialog();
    }

    @Override
    public void onSuccessfollowUser(BaseCommonBean baseCommonBean) {
        hideLoadingDialog();
        if (userDetailBean != null) {
            // Flips the local flag and restyles the button instead of reloading the detail.
            userDetailBean.setIs_focus(!userDetailBean.getIs_focus());
            changeFollwState(userDetailBean);
        }
    }

    @Override
    public void onErrorfollowUser(BaseCommonBean baseCommonBean) {
        hideLoadingDialog();
    }

    @Override
    public void onSuccessArticleLikes(BaseCommonBean baseCommonBean) {
        // Toggles the stored like flag and picks the icon from the new value.
        userDetailBean.setIs_like(!userDetailBean.getIs_like());
        iv_zan.setImageResource(userDetailBean.getIs_like() ? R.drawable.ic_zan_selected : R.drawable.ic_zan_normal);
    }

    @Override
    public void onErrorArticleLikes(BaseCommonBean baseCommonBean) {
        ToastUtil.showToast(mActivity, baseCommonBean.getMsg());
    }

    @Override
    public void onSuccessArticleFav(BaseCommonBean baseCommonBean) {
        // Same pattern as likes, applied to the collect flag and its icon.
        userDetailBean.setIs_collect(!userDetailBean.getIs_collect());
        iv_collect.setImageResource(userDetailBean.getIs_collect() ? R.drawable.ic_news_collect_select : R.drawable.ic_news_collect);
    }

    @Override
    public void onErrorArticleFav(BaseCommonBean baseCommonBean) {
        hideLoadingDialog();
        ToastUtil.showToast(mActivity, baseCommonBean.getMsg());
    }

    @Override
    public void onSuccessPublishComment(ArticleCommentListBean baseCommonBean) {
        hideLoadingDialog();
        ToastUtil.showToast(mActivity, "发表成功");
        refreshLayout.autoRefresh();
    }

    @Override
    public void onErrorPublishComment(BaseCommonBean baseCommonBean) {
        hideLoadingDialog();
        ToastUtil.showToast(mActivity, baseCommonBean.getMsg());
    }

    @Override
    public void onSuccessCommentDataList(List<ArticleCommentListBean.DataBean> data) {
        // Both are finished because the response may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example: a refresh sets pageNum to 0, so the old comments are cleared and replaced; a
        // load-more with pageNum 2 appends after pages 0 and 1.
        if (pageNum == 0) {
            mCommentData.clear();
        }
        // An empty page turns load-more off. A null list leaves the load-more setting as it was.
        if (data != null) {
            if (data.size() > 0) {
                mCommentData.addAll(data);
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // The same list instance is passed back so the adapter redraws with its current contents.
        mAdapter.setNewData(mCommentData);
        // The empty view is attached only once the first response has arrived, so it never shows
        // while the first page is still loading.
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    @Override
    public void onErrorCommentDataList(BaseCommonBean baseCommonBean) {
        // Undoes the increment from onLoadMore: if pageNum went from 2 to 3 and the request
        // failed, it returns to 2 and the next load-more asks for 3 again. Page 0 is never
        // decremented.
        if (pageNum > 0) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showToast(mActivity, baseCommonBean.getMsg());
    }

    @Override
    public void onSuccessDeleteComment(BaseCommonBean baseCommonBean) {
        showToast("删除成功");
        // A refresh reloads page 0, so the deleted comment disappears from the list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onErrorDeleteComment(BaseCommonBean baseCommonBean) {
        showToast(baseCommonBean.getMsg());
    }

    private void showUserInfo(UserTopicDetailBean userDetailBean) {
        // Stores the topic for the click handlers; from here on their null checks pass.
        this.userDetailBean = userDetailBean;
        Glide.with(mContext)
                .load(userDetailBean.getAvatar())
                .placeholder(R.drawable.img_place_user_header)
                .error(R.drawable.img_place_user_header)
                .into(headIg);
        changeFollwState(userDetailBean);
        timeTv.setText(userDetailBean.getPost_date());
        userNameTv.setText(userDetailBean.getUser_nicename());
        topicContentTv.setText(userDetailBean.getPost_content());
        // post_comment is a numeric string: "" or "0" hides the badge, and "5" shows "5".
        if (!TextUtils.isEmpty(userDetailBean.getPost_comment()) && Integer.parseInt(this.userDetailBean.getPost_comment()) > 0) {
            tv_comment_count.setVisibility(View.VISIBLE);
            tv_comment_count.setText(userDetailBean.getPost_comment());
        } else {
            tv_comment_count.setVisibility(View.GONE);
        }
        // smeta is a comma-separated list of image addresses, for example two entries fill two
        // cells of the three-column grid.
        if (TextUtils.isEmpty(userDetailBean.getSmeta())) {
            topicIgRy.setVisibility(View.GONE);
        } else {
            topicIgRy.setVisibility(View.VISIBLE);
            HotTopicDetailIgAdapter igAdapter = new HotTopicDetailIgAdapter();
            topicIgRy.setLayoutManager(new GridLayoutManager(mContext, 3));
            topicIgRy.setAdapter(igAdapter);
            igAdapter.setNewData(Arrays.asList(userDetailBean.getSmeta().split(",")));
        }
        iv_zan.setImageResource(this.userDetailBean.getIs_like() ? R.drawable.ic_zan_selected : R.drawable.ic_zan_normal);
        iv_collect.setImageResource(this.userDetailBean.getIs_collect() ? R.drawable.ic_news_collect_select : R.drawable.ic_news_collect);

        //话题小tag点击跳转
        if (this.userDetailBean.getTopic_id_arr() != null && this.userDetailBean.getTopic_id_arr().size() > 0) {
            if (!TextUtils.isEmpty(topicContentTv.getText())) {
                List<String> targets = new ArrayList<>();
                for (UserTopicDetailBean.TopicIdArrBean arrBean : this.userDetailBean.getTopic_id_arr()) {
                    // Titles without "#" are wrapped as "#title#" to match how they appear in the
                    // text.
                    if (!arrBean.getTopic_title().contains("#")) {
                        targets.add("#" + arrBean.getTopic_title() + "#");
                    } else {
                        targets.add(arrBean.getTopic_title());
                    }
                }
                // The targets list is built in the same order as topic_id_arr, so the clicked
                // position selects the matching topic_id.
                Utils.setColorText(topicContentTv, Color.parseColor("#3F5B95"), topicContentTv.getText().toString(), targets, false, new ClickSpannable.onTextClickListener() {
                    @Override
                    public void onClick(@NonNull View widget, int position) {
                        ToActivityUtil.toNextActivity(mActivity, HotTopicDetailActivity.class, new String[][]{{"topic_id", UserTopicDetailActivity.this.userDetailBean.getTopic_id_arr().get(position).getTopic_id()}});
                    }
                });
            }
        }
    }

    private void showDeleteDialog(String cid) {
        new HintDialog.Builder(this).setCancelable(false).setContent("确认删除该条评论？")
                .setRight_text("确定", v -> {
                    // The delete request is sent only after the user confirms, with the comment id
                    // and the fixed type 2.
                    mPresenter.deleteComment(cid, 2);
                }).setLift_text("取消", null).show();
    }

    private void showMoreDialog(String reportId) {
        // Opens the comment's extra-actions sheet with the fixed type 3 and the comment id.
        final CommentMoreDialog dialog = new CommentMoreDialog(3, reportId);
        dialog.show(getSupportFragmentManager(), "CommentMoreDialog");
    }

    /**
     * 获取空评论的view
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        // Layout params are set by hand because the view is inflated without a parent, making it
        // full width and as tall as its content.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void changeFollwState(UserTopicDetailBean userDetailBean) {
        // The author sees no follow button on their own post. Anyone else sees a grey "已关注" button
        // when already following, or a green "+ 关注" button when not.
        if (TextUtils.equals(userDetailBean.getUser_id(), mApp.getIntances().getUid())) {
            followTv.setVisibility(View.GONE);
        } else {
            followTv.setVisibility(View.VISIBLE);
            if (userDetailBean.getIs_focus()) {
                followTv.setText("已关注");
                followTv.setTextColor(Color.parseColor("#999999"));
                followTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radius_13_bg_f3f3f3));
            } else {
                followTv.setText("+ 关注");
                followTv.setTextColor(Color.parseColor("#04B96F"));
                followTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radius_13_bg_ebfff3));
            }
        }
    }
}
