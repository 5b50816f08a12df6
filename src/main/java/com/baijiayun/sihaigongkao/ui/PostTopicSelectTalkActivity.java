/*
 * Lets the user search topics by keyword, page through the results and hand the chosen topic back
 * to the screen that opened it. initView sends the first request for page 0. The IME search
 * action, pull-to-refresh and load-more listeners each send further requests through the
 * presenter, and all three share pageNum, keywords and talkBeanList. Every response comes back to
 * onSuccessTopicSelectTalk, which appends items and turns load-more on or off against the server's
 * count. onErrorTopicSelectTalk rolls back a page increment. Tapping an item returns it under the
 * extra "TopicListBean" with RESULT_OK and closes the screen.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.PostTopicSelectTalkAdapter;
import com.baijiayun.sihaigongkao.apiBody.TopicSelectTalkBody;
import com.baijiayun.sihaigongkao.bean.TopicSelectTalkBean;
import com.baijiayun.sihaigongkao.mvp.contract.TopicSelectTalkContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.TopicSelectTalkPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表话题选择话题
 */
public class PostTopicSelectTalkActivity extends MvpActivity<TopicSelectTalkPresenter> implements TopicSelectTalkContranct.View {

    /**
     * Filled in by ButterKnife.bind in initView, so these three views are null before that call,
     * and the generated unbind sets them back to null.
     */
    @BindView(R.id.post_topic_select_talk_content)
    EditText searchEd;

    @BindView(R.id.post_topic_select_talk_ry)
    RecyclerView resultRy;

    @BindView(R.id.post_topic_select_talk_refresh)
    SmartRefreshLayout refreshLayout;

    //话题列表
    private List<TopicSelectTalkBean.TopicListBean> talkBeanList = new ArrayList<>();

    //话题适配器
    private PostTopicSelectTalkAdapter selectTalkAdapter;

    //当前页数 默认为0
    private int pageNum = 0;

    //关键词
    private String keywords = "";


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_post_topic_select_talk);
        ButterKnife.bind(this);

        resultRy.setLayoutManager(new LinearLayoutManager(this));
        selectTalkAdapter = new PostTopicSelectTalkAdapter();
        resultRy.setAdapter(selectTalkAdapter);

        //默认调一次接口
        pageNum = 0;
        // The first query uses whatever text the field holds at start-up, possibly an empty
        // string, together with page 0.
        keywords = searchEd.getText().toString();
        mPresenter.getTopicSelectTalkResult(new TopicSelectTalkBody(pageNum, keywords));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Continues only for the IME send action or a hardware Enter key-down; IME actions
                // arrive with a null event, so an Enter key-up returns false here.
                if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN)) {
                    return false;
                }
                // Empty input shows a toast and returns false, so the results already on screen
                // stay as they are.
                if (TextUtils.isEmpty(searchEd.getText())) {
                    ToastUtil.showToast(mActivity, "您暂未输入搜索内容");
                    return false;
                }
                showLoadingDialog("");
                // The list is cleared first so that addAll in the success callback rebuilds it
                // from page 0 and does not append to the old search.
                talkBeanList.clear();
                selectTalkAdapter.notifyDataSetChanged();
                pageNum = 0;
                // The submitted term is saved so that later refresh and load-more requests reuse
                // it rather than anything typed afterwards.
                keywords = searchEd.getText().toString();
                mPresenter.getTopicSelectTalkResult(new TopicSelectTalkBody(pageNum, keywords));
                return true;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新重新调用接口
                talkBeanList.clear();
                selectTalkAdapter.notifyDataSetChanged();
                pageNum = 0;
                // Refresh restarts at page 0 with the last submitted keywords, not the field's
                // current text.
                mPresenter.getTopicSelectTalkResult(new TopicSelectTalkBody(pageNum, keywords));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多把页数加1
                pageNum++;
                mPresenter.getTopicSelectTalkResult(new TopicSelectTalkBody(pageNum, keywords));
            }
        });
        selectTalkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择话题返回
                Intent intent = new Intent();
                // Position indexes talkBeanList, the same list object passed to the adapter
                // through setNewData, so the tapped row and the returned bean match.
                intent.putExtra("TopicListBean", (Serializable) talkBeanList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.post_topic_select_talk_back})
    @Override
    public void onClick(View v) {
        // The back view is the only id routed here, through the @OnClick binding.
        switch (v.getId()) {
            case R.id.post_topic_select_talk_back: {
                finish();
                break;
            }
        }
    }


    @Override
    protected TopicSelectTalkPresenter onCreatePresenter() {
        return new TopicSelectTalkPresenter(this);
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
    public void ShowLoadView() {

    }

    @Override
    public void onSuccessTopicSelectTalk(BaseCommonBean<TopicSelectTalkBean> topicSelectTalkBean) {
        // Both finish calls run because this callback serves the first load, a search, a refresh
        // and a load-more alike.
        hideLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a non-empty page is appended, so an empty or missing topic_list leaves the current
        // items unchanged.
        if (topicSelectTalkBean.getData() != null && topicSelectTalkBean.getData().getTopic_list() != null && topicSelectTalkBean.getData().getTopic_list().size() > 0) {
            talkBeanList.addAll(topicSelectTalkBean.getData().getTopic_list());
        }

        if (topicSelectTalkBean.getData() != null) {
            // Load-more stays on while fewer items are held than the server's count, which arrives
            // as a string: with count "25", 20 items keeps it on and 25 turns it off.
            refreshLayout.setEnableLoadMore(talkBeanList.size() < Integer.parseInt(topicSelectTalkBean.getData().getCount()));
        }
        // The same list instance is handed over on every response, so the adapter always shows the
        // accumulated pages.
        selectTalkAdapter.setNewData(talkBeanList);
    }

    @Override
    public void onErrorTopicSelectTalk(BaseCommonBean baseCommonBean) {
        hideLoadingDialog();
        //请求失败时页数回退
        if (pageNum > 0) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
