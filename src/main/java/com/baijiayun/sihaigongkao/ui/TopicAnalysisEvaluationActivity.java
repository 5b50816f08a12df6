/*
 * Shows a paged list of comments on one question, with a header holding the average score, the
 * number of raters and five rating-distribution bars, and lets the user like comments, open a
 * more-options dialog and post a scored comment. initView reads ques_id, type and ques_name from
 * the intent and asks the presenter for page 0. The presenter answers through SuccessData, which
 * appends rows, advances page and fills the header. Pull-to-refresh and a successful submit both
 * clear the list, reset page to 0 and re-enable load-more before reloading, while load-more simply
 * requests the current page.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.TopicAnalysisEvaluationAdapter;
import com.baijiayun.sihaigongkao.bean.AnalyticalEvaluationBean;
import com.baijiayun.sihaigongkao.bean.CommentScoreBean;
import com.baijiayun.sihaigongkao.dialog.CommentMoreDialog;
import com.baijiayun.sihaigongkao.mvp.contract.TopicAnalysisEvaluationContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.TopicAnalysisEvaluationPresenter;
import com.baijiayun.sihaigongkao.view.ReleaseCommentDialog;
import com.baijiayun.sihaigongkao.xApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicAnalysisEvaluationActivity extends MvpActivity<TopicAnalysisEvaluationPresenter> implements TopicAnalysisEvaluationContranct.TopicAnalysisEvaluationView {


    private RecyclerView rcl_topic;
    private SmartRefreshLayout refresh;
    private TopicAnalysisEvaluationAdapter adapter;
    /**
     * Index of the next page to request; it starts at 0, goes up only when a response carries at
     * least one row, and is set back to 0 by refresh and by SuccessSubmit.
     */
    private int page = 0;
    private String ques_id = "";
    private String type = "";
    private String ques_name = "";

    TextView tv_post_comment;
    TopBarView topBarView;

    private TextView user_name;
    ProgressBar progressBar1, progressBar2, progressBar3, progressBar4, progressBar5;
    private TextView score_tv;
    private TextView tv_comment_num;

    private ReleaseCommentDialog releaseCommentDialog;


    /**
     * The adapter is built on this list, and the activity changes it in place with addAll and
     * clear and then calls notifyDataSetChanged.
     */
    private List<AnalyticalEvaluationBean.JiexiCommentBean.ListsBean> datas = new ArrayList();

    @Override
    protected TopicAnalysisEvaluationPresenter onCreatePresenter() {
        return new TopicAnalysisEvaluationPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_analysis_evaluation);
        rcl_topic = getViewById(R.id.rcl_topic);
        tv_post_comment = getViewById(R.id.tv_post_comment);
        topBarView = getViewById(R.id.update_title);
        refresh = getViewById(R.id.refresh);
        rcl_topic.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent and handed to the adapter as its header; its child views are
        // kept in fields so SuccessData can fill them later.
        View inflate = LayoutInflater.from(this).inflate(R.layout.comment_head, null);
        user_name = inflate.findViewById(R.id.user_name);
        progressBar1 = inflate.findViewById(R.id.progressBar1);
        progressBar2 = inflate.findViewById(R.id.progressBar2);
        progressBar3 = inflate.findViewById(R.id.progressBar3);
        progressBar4 = inflate.findViewById(R.id.progressBar4);
        progressBar5 = inflate.findViewById(R.id.progressBar5);
        score_tv = inflate.findViewById(R.id.score_tv);
        tv_comment_num = inflate.findViewById(R.id.tv_comment_num);
        topBarView.showLBackATitle(v ->
                finish(), "评价");
        adapter = new TopicAnalysisEvaluationAdapter(datas);
        adapter.setHeaderView(inflate);
        rcl_topic.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rcl_topic);
        adapter.setHeaderAndEmpty(false);
        ques_name = getIntent().getStringExtra("ques_name");
        ques_id = getIntent().getStringExtra("ques_id");
        type = getIntent().getStringExtra("type");
        // The first load uses page 0, and its result arrives in SuccessData or showErrorToast.
        mPresenter.getAnalyticalEvaluationList(ques_id, type, page);
        // The post button is hidden only when xApp.ev is true and xApp.isV is false; every other
        // combination shows it.
        if (xApp.ev && !xApp.isV) {
            tv_post_comment.setVisibility(View.GONE);

        } else {
            tv_post_comment.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: page already points past the last non-empty page received, so
                // this fetches the following one.
                mPresenter.getAnalyticalEvaluationList(ques_id, type, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows and page are cleared before the reload so the fresh first page is not
                // appended after stale rows; setNoMoreData(false) re-enables load-more after an
                // earlier empty page set it to true.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                refresh.setNoMoreData(false);
                mPresenter.getAnalyticalEvaluationList(ques_id, type, page);
            }


        });
        tv_post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and kept in the field so SuccessSubmit can
                // dismiss it once the server accepts the comment.
                releaseCommentDialog = new ReleaseCommentDialog(TopicAnalysisEvaluationActivity.this);
                releaseCommentDialog.setOnCommentSubmitListener(new ReleaseCommentDialog.OnCommentSubmitListener() {
                    @Override
                    public void OnCommentSubmit(String content, String score) {
                        // The dialog's content and score go to the presenter together with the
                        // question id and type from the intent.
                        mPresenter.SubmitComments(ques_id, content, type, score);
                    }
                });
                releaseCommentDialog.show();
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The like toggle is optimistic: the row is changed locally and redrawn through
            // setData without waiting for the server. For example, is_like 1 with 5 likes becomes
            // is_like 0 with 4 likes, and false is sent to the presenter.
            AnalyticalEvaluationBean.JiexiCommentBean.ListsBean commentBean = datas.get(position);
            if (view.getId() == R.id.ll_zan) {
                if (commentBean.getIs_like() == 1) {
                    commentBean.setIs_like(0);
                    commentBean.setLikes_num(commentBean.getLikes_num() - 1);
                    mPresenter.setUserCommentLike(commentBean.getId(), type, false);
                } else {
                    commentBean.setLikes_num(commentBean.getLikes_num() + 1);
                    commentBean.setIs_like(1);
                    mPresenter.setUserCommentLike(commentBean.getId(), type, true);
                }
                adapter.setData(position, commentBean);
            } else if (view.getId() == R.id.item_iv_more) {
                showMoreDialog(commentBean.getId());
            }
        });
    }

    private void showMoreDialog(String id) {
        CommentMoreDialog moreDialog = new CommentMoreDialog(1, id);
        moreDialog.show(getSupportFragmentManager(), "CommentMoreDialog");
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void SuccessData(AnalyticalEvaluationBean bean) {
        // This also stops the refresh and load-more spinners, so it runs before the null check and
        // the spinners stop even when there is no data.
        hidLoadDiaLog();
        AnalyticalEvaluationBean.JiexiCommentBean jiexiCommentBean = bean.getData();
        // A null payload returns before notifyDataSetChanged, and jiexiCommentBean is dereferenced
        // only after this check.
        if (bean.getData() == null) {
            return;
        }
        // An empty or missing list leaves page unchanged and sets no-more-data, which ends further
        // load-more requests until a refresh.
        if (jiexiCommentBean.getLists() != null && jiexiCommentBean.getLists().size() > 0) {
            datas.addAll(jiexiCommentBean.getLists());
            page++;
            user_name.setText(ques_name);
            AnalyticalEvaluationBean.JiexiCommentBean.StatisticsBean statistics = jiexiCommentBean.getStatistics();
            score_tv.setText(statistics.getVideo_comment_avg_score() + "");
            tv_comment_num.setText(statistics.getVideo_comment_num() + "人评分");
            List<AnalyticalEvaluationBean.JiexiCommentBean.StatisticsBean.GroupBean> group = statistics.getGroup();
            // Each bar shows the percentage of raters in one group, in reverse order: bar 1 uses
            // group 4 and bar 5 uses group 0. For example, a total of 3 out of 12 raters gives
            // 0.25, shown as 25. The float cast stops the integer division from truncating to 0.
            // At least five groups are needed.
            progressBar1.setProgress((int) (((float) group.get(4).getTotal() / statistics.getVideo_comment_num()) * 100));
            progressBar2.setProgress((int) (((float) group.get(3).getTotal() / statistics.getVideo_comment_num()) * 100));
            progressBar3.setProgress((int) (((float) group.get(2).getTotal() / statistics.getVideo_comment_num()) * 100));
            progressBar4.setProgress((int) (((float) group.get(1).getTotal() / statistics.getVideo_comment_num()) * 100));
            progressBar5.setProgress((int) (((float) group.get(0).getTotal() / statistics.getVideo_comment_num()) * 100));


        } else {
            refresh.setNoMoreData(true);

        }
        // The adapter is notified even for an empty page, so a list just cleared by refresh is
        // redrawn.
        adapter.notifyDataSetChanged();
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

    @Override
    public void showErrorToast(String err) {
        hidLoadDiaLog();
        ToastUtil.showToast(this, err);
    }

    @Override
    public void showLoadDiaLog() {
        showLoadingDialog("");
    }

    @Override
    public void hidLoadDiaLog() {
        // Both indicators are finished because this callback does not know whether a refresh or a
        // load-more started the request.
        refresh.finishLoadMore();
        refresh.finishRefresh();
        hideLoadingDialog();

    }

    @Override
    public void SuccessSubmit(CommentScoreBean bean) {
        hideLoadingDialog();
        if (releaseCommentDialog != null && releaseCommentDialog.isShowing()) {
            releaseCommentDialog.dismiss();
        }
        datas.clear();
        adapter.notifyDataSetChanged();
        page=0;
        refresh.setNoMoreData(false);
        mPresenter.getAnalyticalEvaluationList(ques_id, type, page);
        setResult(1002);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
