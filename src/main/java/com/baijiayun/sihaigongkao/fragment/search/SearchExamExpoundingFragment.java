/*
 * Runs a paged keyword search for question items and lists the results with a match count. The
 * keywords come from the arguments, and initView builds the list and sends the first request. The
 * presenter replies through shenQuestion_search, which fills the list and advances page.
 * Pull-to-refresh resets page to 0, while load-more sends the current page. The page field links
 * request and reply: a reply that arrives while page is 0 replaces the list instead of appending
 * to it. Tapping a row opens ExpoundingActivity for that question.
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
import com.baijiayun.sihaigongkao.adapter.SearchExpoundingAdapter;
import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.mvp.contract.SearchContract;
import com.baijiayun.sihaigongkao.mvp.presenter.SearchPresenter;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.SearchBean;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchExamExpoundingFragment extends MvpFragment<SearchPresenter> implements
        SearchContract.SearchView {

    private SmartRefreshLayout search_refresh;
    private RecyclerView search_rv;
    private String keywords;
    private SearchExpoundingAdapter mAdapter;
    private List<SearchExamExpoundingBean.ListsBean> mData;
    /**
     * Holds the next page number to request. It is 0 only after a refresh, and it advances only
     * when a reply arrives.
     */
    private int page;
    private LinearLayout lin_top;
    private TextView tv_search_num;

    public static SearchExamExpoundingFragment newInstance(String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        SearchExamExpoundingFragment examFragment = new SearchExamExpoundingFragment();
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
        // The layout must be set before initView, because every getViewById lookup searches this
        // layout.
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
        mData = new ArrayList<>();
        mAdapter = new SearchExpoundingAdapter(mData);
        search_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        search_rv.setAdapter(mAdapter);
        // The empty layout appears whenever mData holds no rows, including while the first page is
        // still loading.
        mAdapter.setEmptyView(R.layout.empty_view, search_rv);
        Bundle arguments = getArguments();
        keywords = arguments.getString("keywords");
        // The first request goes out here, before setListener attaches the click and refresh
        // listeners. Results arrive asynchronously through shenQuestion_search.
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
        // Opens the question explanation screen with type 5 and isQues set to true. The tapped
        // row's question id is passed under the key "knows_id".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(context, ExpoundingActivity.class);
            intent.putExtra("type",5);
            intent.putExtra("isQues",true);
            intent.putExtra("knows_id",mData.get(position).getQues_id());
            startActivity(intent);
        });
    }

    /**
     * Setting page back to 0 makes the next reply clear the list instead of appending to it.
     */
    private void refreshData() {
        page = 0;
        loadmoreData();
    }

    /**
     * Page only advances in the reply. Two load-more triggers before a reply arrives would
     * therefore request the same page twice.
     */
    private void loadmoreData() {
        mPresenter.shenQuestion_search(keywords, page);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void stopRefresh() {
        // Both indicators are finished, because the caller does not say whether a refresh or a
        // load-more started.
        search_refresh.finishRefresh();
        search_refresh.finishLoadMore();
    }

    @Override
    public void ShowErrorMsg(String msg) {
        showToast(msg);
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
        // A reply while page is 0 answers a refresh or the first load, so the old rows are
        // dropped.
        if (page == 0)
            mData.clear();
        int total = searchExamExpounding.getTotal();
        List<SearchExamExpoundingBean.ListsBean> lists = searchExamExpounding.getLists();

        // For total 12 the header reads "共找到 12 道相关题目", with "12" coloured. When total is 0 or
        // less, the header is hidden.
        if (total > 0) {
            lin_top.setVisibility(View.VISIBLE);
            tv_search_num.setText(changeText(
                    "共找到 " + total + " 道相关题目", "" + total));
        } else {
            lin_top.setVisibility(View.GONE);
        }


        if (lists != null)
            mData.addAll(lists);
        // A null list, or one shorter than AppConfig.PAGE_MAX, counts as the last page and
        // disables load-more. For example, with a page size of 10, a reply of 7 items ends paging.
        search_refresh.setNoMoreData(lists == null || lists.size() < AppConfig.PAGE_MAX);
        mAdapter.notifyDataSetChanged();
        // This reattaches the empty layout if the adapter has none, so an empty result still shows
        // it.
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(R.layout.empty_view, search_rv);
        }
        // Page advances on every reply, even when lists is null.
        page++;
    }

    @Override
    public void SearchNull(String info) {

    }

    @Override
    public void isNeedMoreData() {

    }

    /**
     * Closing the loading dialog also ends both refresh indicators, so they stop spinning even on
     * paths that skip stopRefresh.
     */
    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        search_refresh.finishRefresh();
        search_refresh.finishLoadMore();
    }


    /**
     * Scans every index of s and, with a case-sensitive regionMatches, colours each occurrence of
     * keywords in the main_bg colour. For "共找到 12 道相关题目" and "12", the match sits at index 4, so
     * characters 4 to 5 are coloured. An empty s returns "".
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
