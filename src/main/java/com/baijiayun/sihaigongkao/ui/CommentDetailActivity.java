/*
 * Shows one article comment as a header and pages through its replies, letting the user reply,
 * like, delete or open more options. initView reads the serialized comment from the "data" extra.
 * It sets up the adapter with the header and an empty view, fills in the header and calls
 * refreshData. refreshData resets the page counter to 0 and loadmoreData asks the presenter for
 * the current page. The commentReply callback then fills the list and advances the counter. The
 * other presenter callbacks stop the refresh spinners or trigger a reload from page 0.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CommentReplyAdapter;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.dialog.CommentDialog;
import com.baijiayun.sihaigongkao.dialog.CommentMoreDialog;
import com.baijiayun.sihaigongkao.mvp.contract.CommentDetailContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CommentDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity extends MvpActivity<CommentDetailPresenter> implements CommentDetailContract.CommentDetailView {
    /**
     * This is the next page index to request. For example, a refresh sets it to 0, and the
     * response clears the list, appends the results and sets it to 1. A load-more then requests
     * page 1, appends the results and sets it to 2.
     */
    private int page = 0;
    private CommentReplyAdapter mReAdapter;
    /**
     * The adapter is built on this list, and the code notifies the adapter after changing it;
     * click handlers read replies from it by position.
     */
    private ArrayList<ArticleCommentListBean.DataBean> mCommentData;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private TextView tvComment;
    private ImageView ivHeader;

    private CommentDialog commentDialog;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvTime;
    private String commId;
    private String articleId;
    private String userNicename;

    @Override
    protected CommentDetailPresenter onCreatePresenter() {
        return new CommentDetailPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_detail);
        TopBarView topBarView = getViewById(R.id.update_title);

        topBarView.showLBackATitle(v -> finish(), "评论列表");
        refreshLayout = getViewById(R.id.refreshLayout);
        refreshLayout = getViewById(R.id.refreshLayout);
        recyclerview = getViewById(R.id.recyclerview);
        tvComment = getViewById(R.id.tv_comment);

        // Inflated with a null parent because the adapter attaches it as a header row.
        View header = LayoutInflater.from(this).inflate(R.layout.comment_reply_header, null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        ivHeader = header.findViewById(R.id.iv_header);
        tvName = header.findViewById(R.id.tv_name);
        tvContent = header.findViewById(R.id.tv_content);
        tvTime = header.findViewById(R.id.tv_time);

        ArticleCommentListBean.DataBean data = (ArticleCommentListBean.DataBean) getIntent().getSerializableExtra("data");

        // Without the extra, the method returns before the adapter exists and before any load is
        // started.
        if (data == null) {
            return;
        }

        mCommentData = new ArrayList<>();
        mReAdapter = new CommentReplyAdapter(mCommentData, this, true);
        recyclerview.setAdapter(mReAdapter);
        mReAdapter.setEmptyView(emptyView);

        mReAdapter.setHeaderView(header);

        // This keeps the header comment visible even while the empty view is shown for zero
        // replies.
        mReAdapter.setHeaderAndEmpty(true);


        GlideApp.with(this)
                .load(data.getAvatar())
                .placeholder(R.drawable.img_place_user_header)
                .circleCrop()
                .into(ivHeader);

        // These ids identify the parent comment for every load, reply, like and delete request.
        commId = data.getCommId();
        articleId = data.getArticleId();

        userNicename = data.getUser_nicename();

        tvName.setText(userNicename);
        tvTime.setText(data.getCreateTime());
        tvContent.setText(data.getCommContent());
        tvComment.setText("回复@" + userNicename);

        refreshData();
    }


    @Override
    protected void setListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadmoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        tvComment.setOnClickListener(v -> {
            // Replying to the main comment passes an empty reply id, whereas tapping a reply row
            // passes that reply's id.
            commentDialog = new CommentDialog(this, "回复@"+userNicename, comment -> {
                mPresenter.addReply(comment,commId,"");
                return null;
            });
            commentDialog.show();
        });

        mReAdapter.setOnUserLikeListener((isLike, likePostition) -> {
            String flag ;
            // The flag is inverted: an already liked item sends "0" and an unliked one sends "1".
            // "2" and the row position are passed as given.
            if (isLike) {
                flag = "0";
            } else {
                flag = "1";
            }
            mPresenter.setUserArticleLike(articleId,commId,flag, "2", likePostition);
        });
        mReAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_tv_delete) {
                showDeleteDialog(position);
            } else if (view.getId() == R.id.item_iv_more) {
                // The int reply id is turned into a string for CommentMoreDialog, which also
                // receives the fixed value 4.
                showMoreDialog(""+mCommentData.get(position).getReplyId());
            }
        });
        mReAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleCommentListBean.DataBean dataBean = mCommentData.get(position);
            // This local variable shadows the field, so the prompt names the tapped reply's author
            // while commId still refers to the parent comment.
            String userNicename = dataBean.getUser_nicename();
            int replyId = dataBean.getReplyId();
            commentDialog = new CommentDialog(this, "回复@" + userNicename, comment -> {
                mPresenter.addReply(comment,commId,replyId+"");
                return null;
            });
            commentDialog.show();
        });
    }

    /**
     * This restarts paging from the first page; the response handler clears the list because page
     * is 0.
     */
    private void refreshData() {
        page = 0;
        loadmoreData();
    }

    private void loadmoreData() {
        // The presenter receives the current page together with the comment and article ids.
        mPresenter.commentReply(page,commId, articleId);
    }

    private void showDeleteDialog(int mLikePostition) {
        new HintDialog.Builder(this).setCancelable(false)
                .setContent("确认删除该条评论？")
                .setRight_text("确定", v -> {
                    // The reply id is read when the user confirms, using the position captured
                    // when the dialog opened.
                    if (mCommentData != null) {
                        String replyId = mCommentData.get(mLikePostition).getReplyId()+"";
                        mPresenter.deleteReply(replyId);
                    }
                })
                .setLift_text("取消", null)
                .show();
    }

    private void showMoreDialog(String replyId) {
        CommentMoreDialog mCommentMoreDialog = new CommentMoreDialog(4, replyId);
        mCommentMoreDialog.show(getSupportFragmentManager(), "CommentMoreDialog");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void commentReply(List<ArticleCommentListBean.DataBean> data) {
        // A response to page 0 replaces the list; later pages are appended.
        if (page == 0) {
            mCommentData.clear();
        }
        // A null result leaves the list unchanged, but the page counter still advances.
        if (data != null) {
            mCommentData.addAll(data);
        }
        mReAdapter.notifyDataSetChanged();
        ++page;
    }

    @Override
    public void NoData() {

    }

    @Override
    public void StopResh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void isLoadMoreData(boolean haveMoreData) {
        // The presenter reports whether more data exists; the refresh layout takes the opposite as
        // its "no more data" flag.
        refreshLayout.setNoMoreData(!haveMoreData);
    }

    @Override
    public void showErrorTst(String msg) {
        showToast(msg);
    }

    @Override
    public void hidLoadDiaLog() {
        // Every time the loading dialog is hidden, result code 99 is set for the calling screen.
        setResult(99);
        hideLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // The page number passed in is ignored, and the list reloads from page 0.
        refreshData();
    }

    @Override
    public void showLoadDiaLog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void deleteReply(boolean result) {
        // A successful delete reloads from the first page so the removed reply disappears; a
        // failure only shows a toast.
        if (result) {
            showToast("删除成功");
            refreshData();
        } else {
            showToast("删除失败");
        }
    }
}
