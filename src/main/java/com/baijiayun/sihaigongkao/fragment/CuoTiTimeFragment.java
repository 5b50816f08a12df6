/*
 * Shows the user's wrong, favourite or note questions (by `type`) page by page in a
 * pull-to-refresh list, and in edit mode lets them pick up to `maxSelectedCount` questions and
 * export them as a PDF. The presenter's `getDataTime` callback fills `mData`, and `page` counts
 * pages already received. Selection state lives on each `Data` item, and `mAllCount` mirrors how
 * many are selected so the counter text and the cap check avoid rescanning the list. Refreshing or
 * toggling edit mode resets `mAllCount` and the select-all flag together. Export posts the
 * selected ids and shows a toast when the download finishes.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ExamCuotiTimeAdapter;
import com.baijiayun.sihaigongkao.bean.ExamErrorTimeBean;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.baijiayun.sihaigongkao.exercise.WebToPdfFragment;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.FavoriteContanct;
import com.baijiayun.sihaigongkao.mvp.presenter.FavoritePrensenter;
import com.baijiayun.sihaigongkao.ui.CuoTiActivity;
import com.baijiayun.sihaigongkao.ui.DownloadCuoTiActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.FavoriteBean;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.mApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter interface is shared with a favourites screen, so most `FavoriteView` callbacks
 * here are empty; only `getDataTime` and `hideLoadingDialog` drive this list.
 */
public class CuoTiTimeFragment extends MvpFragment<FavoritePrensenter> implements FavoriteContanct.FavoriteView {
    private RecyclerView rv;
    private SmartRefreshLayout refresh;
    private ArrayList<ExamErrorTimeBean.Data> mData;
    private int page;
    private int type;
    private ExamCuotiTimeAdapter mAdapter;
    private boolean isAllItemSelected = false;

    private FrameLayout fl_out;

    private TextView tv_select_count;
    private TextView tv_all;
    private TextView tv_export;

    /**
     * Number of items currently marked selected; it must stay in step with the `isSelected` flags,
     * because export is skipped when it is zero and the cap check reads it.
     */
    private int mAllCount;

    /**
     * Cap on how many questions can be chosen for one export; it is also shown in the counter text
     * as the per-export limit.
     */
    private int maxSelectedCount = 200;

    public static CuoTiTimeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CuoTiTimeFragment cuoTiTimeFragment = new CuoTiTimeFragment();
        cuoTiTimeFragment.setArguments(args);
        return cuoTiTimeFragment;
    }


    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_cuoti_time);
        refresh = (SmartRefreshLayout) getViewById(R.id.smart_refresh);
        rv = (RecyclerView) getViewById(R.id.rv);
        fl_out = (FrameLayout) getViewById(R.id.fl_out);
        tv_select_count = (TextView) getViewById(R.id.tv_select_count);
        tv_all = (TextView) getViewById(R.id.tv_all);
        tv_export = (TextView) getViewById(R.id.tv_export);
        // The `type` argument picks which question set the presenter loads, the export folder and
        // the success message; it defaults to 0 when missing.
        type = getArguments().getInt("type", 0);
        maxSelectedCount = 200;
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mData = new ArrayList<>();
        mAdapter = new ExamCuotiTimeAdapter(mData);
        rv.setAdapter(mAdapter);
        // The adapter is bound before `refreshData` so that `setEmptyView` in `getDataTime` has a
        // RecyclerView to attach to.
        mAdapter.bindToRecyclerView(rv);
        setListener();
        refreshData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ExamErrorTimeBean.Data data = mData.get(position);
            // In edit mode a tap toggles selection; otherwise it opens the question.
            if (isEditStatus) {
                boolean selected = !data.isSelected();
                // Only adding is blocked at the cap; deselecting is always allowed. For example,
                // with a cap of 200 and 200 chosen, a tap on an unselected item shows the limit
                // toast and changes nothing.
                if (selected && mAllCount >= maxSelectedCount) {
                    showMaxSelectDialog();
                    return;
                }
                data.setSelected(selected);
                mAdapter.refreshNotifyItemChanged(position);
                if (selected) {
                    mAllCount++;
                } else {
                    // Clamps at zero so a deselect after a reset (for example after select-all was
                    // cancelled) cannot drive the count negative.
                    if (--mAllCount < 0) {
                        mAllCount = 0;
                    }
                }
                int leftCount = maxSelectedCount - mAllCount;
                tv_select_count.setText(String.format("剩余可选%d道题,每次最多可导出%d道题", leftCount, maxSelectedCount));
            } else {
                jump2ItemDetails(data);
            }
        });

        tv_all.setOnClickListener(v -> {
            // Select-all is refused only when it would exceed the cap; cancelling is always
            // allowed. With 150 loaded items it selects all, sets `mAllCount` to 150 and shows 50
            // remaining; with 250 items it shows the limit toast.
            if (!isAllItemSelected && (mData.size() > maxSelectedCount)) {
                // 如果没有全选，并且当前数据大于最大可选数量，弹窗提示
                showMaxSelectDialog();
            } else {
                isAllItemSelected = !isAllItemSelected;
                mAdapter.setAllItemSelected(isAllItemSelected);
                tv_all.setText(isAllItemSelected ? "取消" : "全选");
                mAllCount = isAllItemSelected ? mData.size() : 0;
                int count = maxSelectedCount - mAllCount;
                tv_select_count.setText(String.format("剩余可选%d道题,每次最多可导出%d道题", count, maxSelectedCount));
            }
        });

        tv_export.setOnClickListener(v -> {
            // 导出选项
            if (mAllCount <= 0) {
                // 不做任何操作
                return;
            }
            exportSelected();
        });
    }

    private void refreshData() {
        // Reset to the first page; `getDataTime` sees page 0, clears the old rows and then
        // advances `page`.
        page = 0;
        mPresenter.getDataTime(page, type);

        isAllItemSelected = false;
        tv_all.setText("全选");
        mAllCount = 0;
        tv_select_count.setText(String.format("剩余可选%d道题,每次最多可导出%d道题", maxSelectedCount, maxSelectedCount));
    }

    private void loadMoreData() {
        // `page` was already incremented by the previous response, so this requests the next page.
        mPresenter.getDataTime(page, type);
    }

    /**
     * Read by the item click handler to decide between selecting and opening a question.
     */
    private boolean isEditStatus;

    public void changeEditStatus() {
        // Toggling edit mode clears the selections and resets the select-all label, count and
        // counter text, and shows or hides the bottom bar.
        isEditStatus = !isEditStatus;
        mAdapter.setEditStatus(isEditStatus);

        isAllItemSelected = false;
        mAllCount = 0;
        tv_all.setText("全选");

        tv_select_count.setText(String.format("剩余可选%d道题,每次最多可导出%d道题", maxSelectedCount, maxSelectedCount));

        //如果是编辑状态，显示底部布局
        fl_out.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
    }

    @Override
    protected FavoritePrensenter onCreatePresenter() {
        return new FavoritePrensenter(this);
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
    public void StopResh() {

    }

    @Override
    public void SuccessData(FavoriteBean model, int topIsShow, boolean isSearch) {

    }

    @Override
    public void getDataTime(List<ExamErrorTimeBean.Data> models) {
        // Page 0 means a refresh, so earlier rows are dropped before the new ones are appended.
        if (page == 0) {
            mData.clear();
        }
        // A full page (at least `AppConfig.PAGE_MAX` items) suggests more may exist; a short or
        // null page ends load-more.
        if (models != null && models.size() >= AppConfig.PAGE_MAX) {
            refresh.setEnableLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }

        if (models != null) {
            mData.addAll(models);
        }
        // The empty view is attached only once; it is shown whenever the adapter has no rows.
        if (mAdapter.getEmptyViewCount() == 0) {
            mAdapter.setEmptyView(R.layout.empty_view, rv);
        }
        mAdapter.notifyDataSetChanged();
        // Advanced after every response, including empty ones, so the next load-more asks for the
        // following page.
        page++;
    }

    private void jump2ItemDetails(ExamErrorTimeBean.Data data) {
        startActivity(ExamExtKt.getExamIntent(context,
                119, data.getQues_id(), 2));
    }


    private void exportSelected() {
        String url = "https://www.exam-app.example/portal/question/exportByQuesIds";
        LogUtils.d("export url = " + url);
        // Output folder depends on the question type and the current user id.
        File rootPath = FileExtKt.getExportPDFFolder(context, type, mApp.getIntances().getUid());
        // The host activity must be a `CuoTiActivity`; the download fragment is obtained through
        // it.
        WebToPdfFragment
                .Companion
                .getInstance((CuoTiActivity) getActivity())
                .startDownload(url, rootPath, () -> {
                    // The Kotlin completion lambda must return `Unit`, hence `return null`.
                    showSuccessToast();
                    return null;
                }, null, getPostData());

    }

    private byte[] getPostData() {
        // Joins selected question ids in list order with commas. The first id is added without a
        // separator because the builder is still empty.
        StringBuilder ques_ids = new StringBuilder();
        for (ExamErrorTimeBean.Data data : mData) {
            if (data.isSelected()) {
                if (!TextUtils.isEmpty(ques_ids)) {
                    ques_ids.append(",");
                }
                ques_ids.append(data.getQues_id());
            }
        }

        // Form-encoded body, e.g. user 42 with ids 7 and 9 selected gives
        // `user_id=42&ques_ids=7,9`, encoded with the platform default charset.
        StringBuilder appendStr = new StringBuilder();
        appendStr.append("user_id=");
        appendStr.append(mApp.getIntances().getUid());
        appendStr.append("&");
        appendStr.append("ques_ids=");
        appendStr.append(ques_ids);

        return appendStr.toString().getBytes();
    }

    @Override
    public void importError(String message) {

    }

    // 取消加载动画
    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Stops both the refresh and the load-more animations, since either may be running when
        // loading ends.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    private void showSuccessToast() {
        // The download callback can arrive after the fragment has left its activity, so it returns
        // early then. It posts to the UI thread because the toast must be shown there.
        if (isDetached()) return;
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() ->
                showToast("导出成功，" + getDiaologMsg()));
    }

    private String getDiaologMsg() {
        // Type 1 and type 2 get their own download-centre hint; any other type gets the
        // wrong-question hint.
        if (type == 1)
            return "请在“个人中心-下载中心-收藏的题目”查看";
        else if (type == 2)
            return "请在“个人中心-下载中心-导出的笔记”查看";
        else return "请在“个人中心-下载中心-导出的错题”查看";
    }

    private void jump2DownloadActivity() {
        Intent intent = new Intent(context, DownloadCuoTiActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 显示最大选择数量提示弹窗
     */
    private void showMaxSelectDialog() {
        String message = String.format("每次最多可导出%d道题", maxSelectedCount);
        showToast(message);
    }
}
