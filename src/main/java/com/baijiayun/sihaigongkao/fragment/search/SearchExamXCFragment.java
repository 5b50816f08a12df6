/*
 * Runs a paged keyword search for exam questions and lists the results with a match count. The
 * keywords come from the arguments, and initView builds the list and sends the first request
 * through the presenter's searchExam. The presenter replies through SearchExam, which fills the
 * list, hands the reply's ik list to the adapter and advances page. Pull-to-refresh resets page to
 * 0, and load-more sends the current page. Tapping a row starts an exam screen for that question
 * through ExamExtKt.getExamIntent.
 */
package com.baijiayun.sihaigongkao.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.RclSearchTextAdapter;
import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.SearchContract;
import com.baijiayun.sihaigongkao.mvp.presenter.SearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.SearchBean;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchExamXCFragment extends MvpFragment<SearchPresenter> implements SearchContract.SearchView {
    @Override
    public boolean isLazyFragment() {
        return false;
    }

    private SmartRefreshLayout search_refresh;
    private RecyclerView search_rv;
    private String keywords;
    private RclSearchTextAdapter mAdapter;
    private List<SearchBean.DataBean.ListsBean> mExamDatas;
    /**
     * Holds the next page number to request. It is reset to 0 by refresh and advanced only in
     * SearchExam.
     */
    private int page;
    private LinearLayout lin_top;
    private TextView tv_search_num;

    public static SearchExamXCFragment newInstance(String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        SearchExamXCFragment examFragment = new SearchExamXCFragment();
        examFragment.setArguments(bundle);
        return examFragment;
    }

    @Override
    protected SearchPresenter onCreatePresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initView, because every lookup there searches this layout.
        setContentView(R.layout.fragment_search_exam);
        initView();
        setListener();
    }

    @Override
    public void initView() {
        super.initView();
        lin_top = getViewById(R.id.lin_top);
        tv_search_num = getViewById(R.id.tv_search_num);

        search_refresh = getViewById(R.id.search_refresh);
        search_rv = getViewById(R.id.search_rv);
        mExamDatas = new ArrayList<>();
        mAdapter = new RclSearchTextAdapter(getContext(), mExamDatas);
        search_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        search_rv.setAdapter(mAdapter);
        // The empty layout appears whenever mExamDatas has no rows.
        mAdapter.setEmptyView(R.layout.empty_view, search_rv);
        Bundle arguments = getArguments();
        keywords = arguments.getString("keywords");
        // The first request goes out before setListener runs. The reply comes back asynchronously
        // through SearchExam.
        refreshData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        search_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadmoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The question id of the tapped row is read from mExamDatas, the same list the adapter
            // displays, so positions line up.
            String ques_id = mExamDatas.get(position).getQues_id();
            // The fixed arguments 119 and 2 are passed through unchanged to getExamIntent, along
            // with the question id.
            Intent examIntent = ExamExtKt.getExamIntent(context, 119, ques_id, 2);
            startActivity(examIntent);

        });
    }

    private void refreshData() {
        // Setting page back to 0 makes the next reply replace the list instead of appending to it.
        page = 0;
        loadmoreData();
    }

    private void loadmoreData() {
        // The page is sent as a string, with the page first and the keywords second. Page is not
        // advanced here, so repeated load-more triggers before a reply request the same page.
        mPresenter.searchExam("" + page, keywords);
    }

    @Override
    public void ShowErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void stopRefresh() {
        // Both indicators are finished, because the caller does not say which one is running.
        search_refresh.finishRefresh();
        search_refresh.finishLoadMore();
    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void SearchExam(SearchBean searchBean) {
        // A reply while page is 0 answers a refresh or the first load, so the old rows are cleared
        // first.
        if (page == 0)
            mExamDatas.clear();
        // getData() is dereferenced without a check, so the reply must carry a data object.
        SearchBean.DataBean data = searchBean.getData();
        List<SearchBean.DataBean.ListsBean> lists = data.getLists();


        // A null list, or one shorter than AppConfig.PAGE_MAX, marks the last page. This is
        // decided before any rows are added.
        search_refresh.setNoMoreData(lists == null || lists.size() < AppConfig.PAGE_MAX);
        List<String> ik = data.getIk();
        int total = data.getTotal();

        // For total 5 the header reads "共找到 5 道相关题目", with "5" coloured. When total is 0 or less,
        // the header is hidden.
        if (total > 0) {
            lin_top.setVisibility(View.VISIBLE);
            tv_search_num.setText(changeText(
                    "共找到 " + total + " 道相关题目", "" + total));
        } else {
            lin_top.setVisibility(View.GONE);
        }


        // Rows are added only when both lists and ik are non-null. If ik is null, the page's rows
        // are dropped, yet the header total and the page advance still happen.
        if (lists != null && ik != null) {
            mAdapter.setIk(searchBean.getData().getIk());
            mExamDatas.addAll(lists);
        }
        mAdapter.notifyDataSetChanged();
        // Page advances on every reply, whether or not rows were added.
        page++;
    }

    @Override
    public void SearchNull(String info) {

    }

    @Override
    public void SearchDocu(List<TestDataBean.TestData> testData) {

    }

    @Override
    public void wb_search(List<TestDataBean.TestData> testData) {

    }

    @Override
    public void isLoadMore(boolean yesOrNo) {

    }

    @Override
    public void shenQuestion_search(SearchExamExpoundingBean searchExamExpounding) {

    }

    @Override
    public void isNeedMoreData() {

    }


    /**
     * Marks every case-sensitive occurrence of keywords in s with the main_bg colour and returns
     * the styled text. For "共找到 12 道相关题目" and "12", characters 4 to 5 are coloured. An empty s
     * returns "".
     */
    private CharSequence changeText(String s, String keywords) {
        if (TextUtils.isEmpty(s)) return "";
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        for (int i = 0; i < s.length(); i++) {
            if (s.regionMatches(false, i, keywords, 0, keywords.length())) {
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_bg)), i, i + keywords.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return style;
    }
}
