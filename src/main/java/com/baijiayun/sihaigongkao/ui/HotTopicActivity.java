/*
 * Shows a paged list of hot topics and opens a topic's detail screen when one is tapped. Views are
 * bound through ButterKnife in initView, which also asks the presenter for page 0, and the
 * presenter answers through onSuccessHotTopic or onErrorHotTopic. topicList collects every page
 * received, and pageNum holds the last page requested: it is raised before a load-more and rolled
 * back on failure, so a retry asks for the same page. Load-more stays enabled only while fewer
 * topics are held than the count the server reports.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.HotTopicAdapter;
import com.baijiayun.sihaigongkao.apiBody.HotTopicBody;
import com.baijiayun.sihaigongkao.bean.HotTopicBean;
import com.baijiayun.sihaigongkao.mvp.contract.HotTopicContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.HotTopicPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class HotTopicActivity extends MvpActivity<HotTopicPresenter> implements HotTopicContranct.View {

    @BindView(R.id.hot_topic_top_bar)
    TopBarView topBarView;
    @BindView(R.id.hot_topic_smartrefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.hot_topic_ry)
    RecyclerView topicRy;
    /**
     * All topics received so far, passed to the adapter after each successful response.
     */
    private List<HotTopicBean.TopicListBean> topicList = new ArrayList<>();
    private int pageNum = 0;
    private HotTopicAdapter hotTopicAdapter;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_topic);
        // Must run before the bound fields are used on the next lines.
        ButterKnife.bind(this);
        topBarView.showLBackATitle((View v) -> {
            finish();
        }, "热门话题");
        topicRy.setLayoutManager(new LinearLayoutManager(this));
        hotTopicAdapter = new HotTopicAdapter();
        topicRy.setAdapter(hotTopicAdapter);
        mPresenter.getHotTopicResult(new HotTopicBody(pageNum));
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied at once, so the old rows disappear before the new page 0
                // arrives.
                topicList.clear();
                hotTopicAdapter.notifyDataSetChanged();
                pageNum = 0;
                mPresenter.getHotTopicResult(new HotTopicBody(pageNum));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onErrorHotTopic lowers it again if the request fails.
                pageNum++;
                mPresenter.getHotTopicResult(new HotTopicBody(pageNum));
            }
        });
        hotTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped topic's id is passed as a string extra named topic_id.
                ToActivityUtil.toNextActivity(mActivity, HotTopicDetailActivity.class, new String[][]{{"topic_id", hotTopicAdapter.getData().get(position).getId() + ""}});
            }
        });
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected HotTopicPresenter onCreatePresenter() {
        return new HotTopicPresenter(this);
    }


    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }


    @Override
    public void onSuccessHotTopic(BaseCommonBean<HotTopicBean> bean) {
        // Both spinners stop, since this answers either a refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // An empty or missing topic list appends nothing but still ends the loading state.
        if (bean.getData() != null && bean.getData().getTopic_list() != null && bean.getData().getTopic_list().size() > 0) {
            topicList.addAll(bean.getData().getTopic_list());
        }
        if (bean.getData() != null) {
            // The count arrives as a string and is parsed, and a non-numeric value throws
            // NumberFormatException; with 20 topics held and a count of "35", load-more stays on,
            // and at 35 it turns off.
            smartRefreshLayout.setEnableLoadMore(topicList.size() < Integer.parseInt(bean.getData().getCount()));
        }
        hotTopicAdapter.setNewData(topicList);
    }

    @Override
    public void onErrorHotTopic(BaseCommonBean bean) {
        ToastUtil.showToast(mContext, bean.getMsg());
        // Rolls back the page raised by onLoadMore, with 0 as the floor: a failed request for page
        // 3 sets pageNum back to 2.
        if (pageNum > 0) {
            pageNum--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
