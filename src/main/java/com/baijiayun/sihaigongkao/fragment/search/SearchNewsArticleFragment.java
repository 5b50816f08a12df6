/*
 * Runs a paged keyword search for documents and lists them. The keywords come from the arguments
 * before initView builds the list and sends the first request through the presenter's searchDocu.
 * The presenter replies through SearchDocu, which replaces or extends the list and advances page.
 * Pull-to-refresh resets page to 0, and load-more sends the current page. Refresh indicators are
 * stopped in hideLoadingDialog rather than in stopRefresh. Tapping a row opens TestInfoActivity
 * with that document's b_id and show_type.
 */
package com.baijiayun.sihaigongkao.fragment.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.TestDataAdapter;
import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.mvp.contract.SearchContract;
import com.baijiayun.sihaigongkao.mvp.presenter.SearchPresenter;
import com.baijiayun.sihaigongkao.ui.TestInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.SearchBean;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsArticleFragment extends MvpFragment<SearchPresenter> implements SearchContract.SearchView {


    private TestDataAdapter mAdapter;
    private List<TestDataBean.TestData> mData;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView mRv;
    private String keywords;
    /**
     * Holds the next page number to request. It is reset by refreshData and advanced only in
     * SearchDocu.
     */
    private int page;

    @Override
    protected SearchPresenter onCreatePresenter() {
        return new SearchPresenter(this);
    }
    public static SearchNewsArticleFragment newInstance(String keywords) {
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        SearchNewsArticleFragment examFragment = new SearchNewsArticleFragment();
        examFragment.setArguments(bundle);
        return examFragment;
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.layout_public_refresh_rv);
        // The keywords must be read before initView, because initView immediately sends the first
        // request using them.
        Bundle arguments = getArguments();
        keywords = arguments.getString("keywords");
        initView();
        setListener();
    }

    @Override
    public void initView() {
        super.initView();
        smartRefresh = getViewById(R.id.smartRefresh);
        mRv = getViewById(R.id.rv);
        mData = new ArrayList<>();
        mAdapter = new TestDataAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);
        // The empty layout shows whenever mData is empty, including before the first reply.
        mAdapter.setEmptyView(R.layout.empty_view, mRv);
        refreshData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
            TestDataBean.TestData testData = mData.get(position);
            Intent intent=new Intent(getContext(), TestInfoActivity.class);
            // The row's b_id and show_type are copied into the intent for TestInfoActivity.
            intent.putExtra("b_id",testData.getB_id());
            intent.putExtra("show_type",testData.getShow_type());
            startActivity(intent);
        });
    }
    private void refreshData() {
        // Setting page back to 0 makes the next SearchDocu call clear the old rows.
        page = 0;
        loadmoreData();
    }

    private void loadmoreData() {
        // The page is sent as a string ahead of the keywords. It does not advance until the reply
        // arrives.
        mPresenter.searchDocu("" + page, keywords);
    }


    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void ShowLoadView() {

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
    public void SearchNull(String info) {

    }

    @Override
    public void SearchDocu(List<TestDataBean.TestData> testData) {
        // A null list, or one shorter than AppConfig.PAGE_MAX, disables load-more. For example,
        // with a page size of 10, a reply of 3 documents ends paging.
        smartRefresh.setNoMoreData(testData == null || testData.size() < AppConfig.PAGE_MAX);
        // Page 0 means this reply answers a refresh or the first load, so earlier rows are
        // discarded.
        if (page == 0)
            mData.clear();
        if (testData != null) {
            mData.addAll(testData);
        }
        mAdapter.notifyDataSetChanged();
        // Page advances even for a null reply, so the next load-more asks for the following page.
        page++;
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
    @Override
    public void stopRefresh() {

    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both refresh indicators are finished here, because stopRefresh in this class does
        // nothing.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void ShowErrorMsg(String msg) {

    }
}
