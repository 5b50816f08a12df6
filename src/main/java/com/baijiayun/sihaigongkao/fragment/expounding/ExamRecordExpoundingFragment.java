/*
 * Shows two lists of mock exams in one RecyclerView, switched by a two-tab indicator: past exams
 * and the user's own exam reports. onCreateViewLazy builds the tabs, adapters and listeners, then
 * asks the presenter for page 0 of both lists. The results arrive in shenExem_history and
 * shenExem_getReportLists, which clear the list on page 0, append, and advance that list's page
 * counter. Pull-to-refresh and load-more act only on the list of the selected tab. A history row's
 * download button fetches its PDF into a part file in the cache and moves it into a per-user
 * folder when it finishes.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamHistoryBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamMyBean;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.ExamRecordExpoundingContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ExamRecordExpoundingPresenter;
import com.baijiayun.sihaigongkao.ui.DownloadZTActivity;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingReportActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExamRecordExpoundingFragment extends MvpFragment<ExamRecordExpoundingPresenter> implements ExamRecordExpoundingContract.View {
    private Context mContext;
    private SmartRefreshLayout mRefresh;
    private RecyclerView rvExam;
    private MagicIndicator magicIndicator;
    /**
     * Selected tab: 0 is history and 1 is the user's reports; it picks which list refresh and
     * load-more work on. It starts at 0, which matches the history adapter that initView attaches
     * first.
     */
    private int magicIndicator_index;
    private List<String> terms;
    private HistoryAdapter mHistoryAdapter;
    private MyAdapter mMyAdapter;
    private ArrayList<ExpoundingExamHistoryBean.DataBean> mHistoryData;
    private ArrayList<ExpoundingExamMyBean.DataBean.ListsBean> mMyData;
    /**
     * Next page to request for each list. Refresh resets it to 0, and it is incremented only in
     * the result callbacks, so a load-more that never returns data asks for the same page again.
     */
    private int historyPage = 0;
    private int myPage = 0;
    /**
     * Reassigned on every downLoadPdf call; the download callback uses the final local copy
     * instead, so a later tap cannot change which file a finished download is moved to.
     */
    private File pdfFile;
    /**
     * Adapter position of the most recently tapped download button, read by
     * requestSDCardPermissions.
     */
    private int downPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static ExamRecordExpoundingFragment newInstance() {
        Bundle args = new Bundle();
        ExamRecordExpoundingFragment fragment = new ExamRecordExpoundingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ExamRecordExpoundingPresenter onCreatePresenter() {
        return new ExamRecordExpoundingPresenter(this);
    }

    public ExamRecordExpoundingFragment() {
        terms = new ArrayList<>();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_exam_record_expounding);
        mRefresh = getViewById(R.id.smart_refresh);
        magicIndicator = getViewById(R.id.magicIndicator_2);
        rvExam = getViewById(R.id.rv_exam);

        // The order of these titles fixes the tab indices: 0 is history and 1 is mine, as
        // setViewPagerCurrentItem and magicIndicator_index assume.
        terms.add("往期模考");
        terms.add("我的模考");

        mHistoryData = new ArrayList<>();
        mMyData = new ArrayList<>();

        // There is no ViewPager here. On a tab choice the listener swaps the RecyclerView's
        // adapter and drives the indicator by hand, calling onPageSelected and onPageScrolled(i,
        // 0, 1) to move the highlight. The adapters it refers to are created later in initView,
        // which is fine because the callback only runs on a later tap.
        MagicNavigator navigator = new MagicNavigator(getContext(), terms, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return terms.get(index);
            }

            @Override
            public void setViewPagerCurrentItem(int i) {
                magicIndicator_index = i;
                magicIndicator.onPageSelected(i);
                if (i == 0) {
                    rvExam.setAdapter(mHistoryAdapter);
                    mHistoryAdapter.notifyDataSetChanged();
                    magicIndicator.onPageScrolled(i, 0, 1);
                } else if (i == 1) {
                    rvExam.setAdapter(mMyAdapter);
                    mMyAdapter.notifyDataSetChanged();
                    magicIndicator.onPageScrolled(i, 0, 1);
                }
            }
        });
        magicIndicator.setNavigator(navigator);

        // initView must run before initListener, because the listeners are attached to the
        // adapters that initView creates.
        initView();
        initListener();
        historyPage = 0;
        myPage = 0;

        // Both lists are loaded up front, so the second tab already has data when it is first
        // shown. Only this first load passes isAnim true; refresh and load-more pass false.
        mPresenter.shenExem_getReportLists(myPage, "1", true);
        mPresenter.shenExem_history(historyPage, "1", true);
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

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void initView() {
        mHistoryAdapter = new HistoryAdapter(mHistoryData);
        mMyAdapter = new MyAdapter(mMyData);
        rvExam.setLayoutManager(new LinearLayoutManager(mContext));
        rvExam.setAdapter(mHistoryAdapter);
        // Both adapters use the same empty-view layout with rvExam as its parent, so an empty tab
        // shows that view in place of rows.
        mHistoryAdapter.setEmptyView(R.layout.empty_view, rvExam);
        mMyAdapter.setEmptyView(R.layout.empty_view, rvExam);
    }

    private void initListener() {
        // The refresh and load-more spinners are stopped right after the request is sent, without
        // waiting for data. finishLoading stops them again if the presenter calls it.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                refreshLayout.finishRefresh();
            }
        });

        // position indexes mHistoryData directly, because it is the same list the adapter was
        // built on, so adapter rows and list entries line up.
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExpoundingExamHistoryBean.DataBean item = mHistoryData.get(position);
            Intent intent = new Intent(mContext, ExpoundingActivity.class);
            intent.putExtra("paper_id", item.getPaper_id());
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        mMyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExpoundingExamMyBean.DataBean.ListsBean item = mMyData.get(position);
            Intent intent = new Intent(mContext, ExpoundingReportActivity.class);
            intent.putExtra("exem_id", item.getExem_id());
            startActivity(intent);
        });
    }

    /**
     * Requests the page the counter already points to, which is one past the last page loaded. For
     * example, after the first load historyPage is 1, so load-more asks for page 1.
     */
    private void loadMoreData() {
        if (magicIndicator_index == 0) {
            loadMoreHistoryData();
        } else if (magicIndicator_index == 1) {
            loadMoreMyData();
        }
    }

    private void refreshData() {
        if (magicIndicator_index == 0) {
            refreshHistoryData();
        } else if (magicIndicator_index == 1) {
            refreshMyData();
        }
    }

    private void loadMoreMyData() {
        mPresenter.shenExem_getReportLists(myPage, "1", false);
    }

    private void loadMoreHistoryData() {
        mPresenter.shenExem_history(historyPage, "1", false);
    }

    /**
     * Setting the counter back to 0 makes the next result callback clear the list before
     * appending, so the old rows are replaced rather than duplicated.
     */
    private void refreshHistoryData() {
        historyPage = 0;
        mPresenter.shenExem_history(historyPage, "1", false);
    }

    private void refreshMyData() {
        myPage = 0;
        mPresenter.shenExem_getReportLists(myPage, "1", false);
    }

    @Override
    public void shenExem_history(List<ExpoundingExamHistoryBean.DataBean> historyData, boolean isAnim) {
        // The counter is read when the result arrives. A page-0 result replaces the list and sets
        // historyPage to 1; the next load-more result is appended and sets it to 2.
        if (historyPage == 0) mHistoryData.clear();
        mHistoryData.addAll(historyData);
        mHistoryAdapter.notifyDataSetChanged();
        historyPage++;
    }

    @Override
    public void shenExem_getReportLists(ExpoundingExamMyBean.DataBean myData, boolean isAnim) {
        if (myPage == 0) mMyData.clear();
        // The report rows arrive wrapped in a DataBean, and only its lists are appended.
        mMyData.addAll(myData.getLists());
        mMyAdapter.notifyDataSetChanged();
        myPage++;
    }

    @Override
    public void finishLoading() {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }

    class HistoryAdapter extends BaseQuickAdapter<ExpoundingExamHistoryBean.DataBean, BaseViewHolder> {

        public HistoryAdapter(List<ExpoundingExamHistoryBean.DataBean> data) {
            super(R.layout.item_exam_record_expounding, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExpoundingExamHistoryBean.DataBean item) {
            holder.setText(R.id.tv_title, item.getExem_name())
                    .setText(R.id.tv_time, TimeUtils.timesf(item.getBegin_time()));
            if (!TextUtils.isEmpty(item.getPdf_address())) {
                if (item.getPdf_address().contains(".pdf")) {
                    holder.setGone(R.id.down, true);
                } else {
                    holder.setGone(R.id.down, false);
                }
            } else {
                holder.setGone(R.id.down, false);
            }
            // A listener is set on every bind. getAdapterPosition is read at click time, so it
            // gives the row's current position even if the list has changed since binding.
            holder.setOnClickListener(R.id.down, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downPosition = holder.getAdapterPosition();
                    // Despite its name, this only forwards downPosition to downLoadPdf.
                    requestSDCardPermissions();
                }
            });
        }
    }

    /**
     * If the target PDF already exists, offers to open the download list. Otherwise, when the
     * network is up, it asks for confirmation and then downloads. Both dialogs open
     * DownloadZTActivity with isMK set to true.
     */
    public void downLoadPdf(int position) {
        HttpUtils httpUtils = new HttpUtils();
        final ExpoundingExamHistoryBean.DataBean item = mHistoryData.get(position);
        LogUtils.i("download url = " + item.getPdf_address());

        // The file name comes only from the paper name plus ".pdf" inside the per-user folder. Two
        // papers with the same name map to one file, so the second is reported as already
        // downloaded.
        pdfFile = new File(FileExtKt.getMKSLDownloadFolder(context, mApp.getIntances().getUid()), item.getPaper_name() + ".pdf");
        final File target = pdfFile;
        // The download is written to a part file in the cache and moved into the folder only when
        // it finishes, so a part left by an interrupted download never counts as downloaded.
        final File partFile = new File(context.getExternalCacheDir(), target.getName());
        // Only the finished file is checked; a leftover part file in the cache does not count as
        // downloaded.
        if (pdfFile.exists()) {
            new HintDialog.Builder(getContext())
                    .setCancelable(true).setTitle("温馨提示")
                    .setContent("该试卷已下载,是否前往\u201C个人中心-真题下载\u201D查看？")
                    .setLift_text("取消", null)
                    .setRight_text("确定", new HintDialog.onRightTextClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), DownloadZTActivity.class);
                            intent.putExtra("isMK", true);
                            startActivity(intent);
                        }
                    }).show();
            return;
        } else {
            // Connectivity is checked only before a new download, not when the file already exists
            // and is just being opened.
            if (!NetUtil.isConnected(getActivity())) {
                showToast("当前无网络！");
                return;
            }
            new HintDialog.Builder(getContext())
                    .setCancelable(true).setTitle("温馨提示")
                    .setContent("是否确定下载模考试卷")
                    .setLift_text("取消", null)
                    .setRight_text("确定", new HintDialog.onRightTextClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Appending "" always yields a non-null String, so a null address
                            // becomes the text "null". The two flags are xUtils' autoResume (on)
                            // and autoRename (off), so the part file keeps its name until it
                            // is moved to pdfFile.
                            httpUtils.download(item.getPdf_address() + "", partFile.getAbsolutePath(), true, false, new RequestCallBack<File>() {
                                @Override
                                public void onSuccess(ResponseInfo<File> responseInfo) {
                                    // Moves the completed part into the per-user folder, then
                                    // reports the paper id to the presenter.
                                    partFile.renameTo(target);
                                    mPresenter.getMKDownloadList(item.getPaper_id());
                                    // The callback can arrive after the user has left the screen,
                                    // so the success dialog is shown only while the activity is
                                    // alive and not finishing.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        new HintDialog.Builder(getContext())
                                                .setCancelable(true).setTitle("温馨提示")
                                                .setContent("下载成功,是否前往\u201C个人中心-真题下载\u201D查看？")
                                                .setLift_text("取消", null)
                                                .setRight_text("确定", new HintDialog.onRightTextClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(getContext(), DownloadZTActivity.class);
                                                        intent.putExtra("isMK", true);
                                                        startActivity(intent);
                                                    }
                                                }).show();
                                    }
                                }

                                @Override
                                public void onFailure(HttpException e, String s) {
                                    LogUtils.e(e.getMessage());
                                    // Deleting the part means the next attempt starts from the
                                    // beginning, even though autoResume is on.
                                    partFile.delete();
                                    showToast("下载失败，请重试或联系客服");
                                }
                            });
                        }
                    }).show();
        }
    }
    private void requestSDCardPermissions() {
        downLoadPdf(downPosition);
    }
    /**
     * Uses the same row layout as HistoryAdapter but binds only the report name and submit time.
     * It attaches no listener to the download button.
     */
    class MyAdapter extends BaseQuickAdapter<ExpoundingExamMyBean.DataBean.ListsBean, BaseViewHolder> {

        public MyAdapter(List<ExpoundingExamMyBean.DataBean.ListsBean> data) {
            super(R.layout.item_exam_record_expounding, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExpoundingExamMyBean.DataBean.ListsBean item) {
            holder.setText(R.id.tv_title, item.getReport_name())
                    .setText(R.id.tv_time, TimeUtils.timesf(item.getSubmit_time()));
        }
    }
}
