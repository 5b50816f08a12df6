/*
 * Shows the user's knowledge-point records of one kind, chosen by the "type" argument: 1 uses
 * favorite counts, 2 uses question counts, and any other value uses error counts. The user can
 * expand parent rows, open an exam from a leaf row, and in edit mode select rows to export as a
 * PDF. Data arrives from the presenter through getKnowsData and SuccessData, which rebuilds
 * mDataList, sums mAllCount over level-0 rows and re-expands remembered rows. Selection state
 * lives in the adapter, and the fragment reads it to update the labels and to guard export. Export
 * sends the selected ids to the presenter, and the URL it returns in importError is saved to a
 * folder by WebToPdfFragment.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.WrongTopicRecordsAdapter;
import com.baijiayun.sihaigongkao.bean.ExamErrorTimeBean;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.baijiayun.sihaigongkao.exercise.WebToPdfFragment;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.FavoriteContanct;
import com.baijiayun.sihaigongkao.mvp.presenter.FavoritePrensenter;
import com.baijiayun.sihaigongkao.ui.CuoTiActivity;
import com.baijiayun.sihaigongkao.ui.DownloadCuoTiActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.FavoriteBean;
import com.bralabex.wheateandtest.bean.KnowDataBean;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.mApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CuoTiCateFragment extends MvpFragment<FavoritePrensenter> implements FavoriteContanct.FavoriteView {

    /**
     * Set to 1 at creation and never changed afterwards; passed along to every presenter call and
     * exam intent.
     */
    private int flexboxType = 1;
    private List<KnowDataBean> mDataList;
    /**
     * Ids of parent rows the user has expanded, kept across reloads so SuccessData can expand them
     * again; pull-to-refresh clears it.
     */
    private List<String> mExpandedIds;
    private WrongTopicRecordsAdapter mAdapter;
    private boolean isAllItemSelected = false;

    /**
     * Sum of getCount over level-0 rows only, compared with the adapter's selected count to decide
     * the select-all label.
     */
    private int mAllCount;
    private int type;

    private SmartRefreshLayout refresh;
    private RecyclerView rv;

    //true=编辑状态 false=非编辑状态
    private boolean isEditStatus;
    private FrameLayout fl_out;
    private TextView tv_select_count;
    private TextView tv_all;
    private TextView tv_export;

    /**
     * Export cap, also handed to the adapter; every "remaining" text is computed as this minus the
     * adapter's selected count.
     */
    private int maxSelectedCount = 200;

    /**
     * type is read back in onCreateViewLazy, defaulting to 0, which selects the error-count
     * behaviour.
     */
    public static CuoTiCateFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CuoTiCateFragment fragment = new CuoTiCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_cuoti_cate);

        type = getArguments().getInt("type",0);
        maxSelectedCount = 200;

        refresh = getViewById(R.id.smart_refresh);
        fl_out = getViewById(R.id.fl_out);
        tv_select_count = getViewById(R.id.tv_select_count);
        tv_all = getViewById(R.id.tv_all);
        tv_export = getViewById(R.id.tv_export);

        refresh.setEnableLoadMore(false);
        rv = getViewById(R.id.rv);

        flexboxType = 1;

        mDataList = new ArrayList<>();
        mExpandedIds = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new WrongTopicRecordsAdapter(mDataList, false,type);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.empty_view, rv);

        mAdapter.setMaxSelectedCount(maxSelectedCount);
        rv.setAdapter(mAdapter);

        setListener();
        // isRefresh is true here, so an empty first result clears the list instead of showing the
        // server message.
        getKnowsData(1, true);
    }

    /**
     * Pull-to-refresh is disabled while editing, and selection, label and remaining text are reset
     * on every toggle. The export bar is visible only in edit mode.
     */
    public void changeEditStatus() {
        isEditStatus = !isEditStatus;
        refresh.setEnableRefresh(!isEditStatus);
        mAdapter.setEditStatus(isEditStatus);
        isAllItemSelected = false;
        tv_all.setText("全选");
        mAdapter.setAllItemState(isAllItemSelected);
        tv_select_count.setText(String.format("剩余可选%d道题,每次最多可导出%d道题", maxSelectedCount, maxSelectedCount));
        fl_out.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Clearing the expanded ids first makes the reloaded list come back collapsed.
        refresh.setOnRefreshListener(refreshLayout -> {
            mExpandedIds.clear();
            getKnowsData(flexboxType, true);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            // A row with children toggles its expansion and records or forgets its id. A leaf row
            // opens its exam, but not in edit mode.
            if (i == R.id.ll) {
                KnowDataBean data = mDataList.get(position);
                List<KnowDataBean> child = data.getChild();
                if (child != null && !child.isEmpty()) {
                    if (data.isExpanded()) {
                        mExpandedIds.remove(data.getId());
                        mAdapter.collapse(position);
                    } else {
                        mExpandedIds.add(data.getId());
                        mAdapter.expand(position);
                    }
                } else {//跳转
                    if (isEditStatus) return;
                    jump2ItemDetails(data);
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            KnowDataBean know = mDataList.get(position);
            // For example, with mAllCount 50 and 50 rows selected, the label becomes "取消全选" and
            // the text shows 200 - 50 = 150 remaining.
            if (isEditStatus) {
                mAdapter.setItemState(position);
                int mSelectedCount = mAdapter.getmSelectedCount();
                if (mSelectedCount >= mAllCount) {
                    isAllItemSelected = true;
                    tv_all.setText("取消全选");
                } else {
                    isAllItemSelected = false;
                    tv_all.setText("全选");
                }
                tv_select_count.setText(String.format("剩余可选%d道题,每次最多可导出%d道题", maxSelectedCount - mSelectedCount, maxSelectedCount));
            } else {
                jump2ItemDetails(know);
            }
        });

        tv_all.setOnClickListener(view -> {
            // The cap is checked only when turning select-all on. With mAllCount 250 and a cap of
            // 200 a toast appears and nothing changes, while turning it off is always allowed.
            if (!isAllItemSelected) {
                //判断当前类型的总题量是否大于最大导出数  大于 -》提示 不能全选 最多导出maxSelectedCount道题
                if (mAllCount > maxSelectedCount)
                {
                    showMaxSelectDialog();
                    return;
                }
            }
            isAllItemSelected = !isAllItemSelected;
            mAdapter.setAllItemState(isAllItemSelected);
            tv_all.setText(isAllItemSelected ? "取消全选" : "全选");
            int mSelectedCount = mAdapter.getmSelectedCount();
            tv_select_count.setText(String.format("剩余可选%d道题,每次最多可导出%d道题", maxSelectedCount - mSelectedCount, maxSelectedCount));
        });

        tv_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mSelectedCount = mAdapter.getmSelectedCount();
                LogUtils.i("mSelectedCount = "+mSelectedCount);
                // Export goes ahead only with between 1 and maxSelectedCount selected.
                if (mSelectedCount > maxSelectedCount)
                {
                    showToast(String.format("最大只允许导出%d道题",maxSelectedCount));
                    return;
                }
                if (mSelectedCount == 0)
                {
                    showToast("请选择要导出的题目");
                    return;
                }
                importKnows();
            }
        });
    }

    private void getKnowsData(int flexboxType, boolean isRefresh) {
        mPresenter.getFavorityeData(type,flexboxType, isRefresh);
    }

    @Override
    public void SuccessData(FavoriteBean data, int flexboxTypes, boolean isRefresh) {
        List<KnowDataBean> list = data.getData().getLists();
        // An empty refresh clears the list and the adapter's selection. An empty non-refresh load
        // keeps the list and shows the response message instead.
        if (list == null || list.isEmpty()) {
            if (isRefresh)
            {
                mAllCount = 0;
                mDataList.clear();
                mAdapter.notifyDataClearSelected(mAllCount);
            }else
            {
                showToast(data.getMsg());
            }
            return;
        }
        mDataList.clear();
        mAllCount = 0;
        List<KnowDataBean> bigKnowsBeans = list;
        // Child rows inserted below are not level 0, so they are never counted twice.
        for (int i = 0; i < bigKnowsBeans.size(); i++) {
            if (bigKnowsBeans.get(i).getLevel() == 0) {
                mAllCount += getCount(bigKnowsBeans.get(i));
            }
        }
        //刷新展开的数据
        if (mExpandedIds != null && !mExpandedIds.isEmpty()) {
            for (String id : mExpandedIds) {
                for (int i = 0; i < bigKnowsBeans.size(); i++) {
                    if (bigKnowsBeans.get(i).getId().equals(id)) {
                        bigKnowsBeans.get(i).setExpanded(true);
                        bigKnowsBeans.addAll(i + 1, bigKnowsBeans.get(i).getChild());
                        break;
                    }
                }
            }
        }
        mDataList.addAll(bigKnowsBeans);
        mAdapter.notifyDataClearSelected(mAllCount);
        LogUtils.i("mAllCount = "+mAllCount);
        // A reload resets selection through notifyDataClearSelected, so the label and remaining
        // text return to their starting values.
        isAllItemSelected = false;
        tv_all.setText("全选");
        tv_select_count.setText(String.format("剩余可选%d道题,每次最多可导出%d道题", maxSelectedCount, maxSelectedCount));
    }

    /**
     * Picks the count field by type; error_count is the default when type is neither 1 nor 2.
     */
    private int getCount(KnowDataBean knowBean) {
        int count = knowBean.getError_count();
        if (type == 1)
        {
            count = knowBean.getFavorite_count();
        }else if (type == 2)
        {
            count = knowBean.getQues_count();
        }
        return count;
    }

    //导出知识点
    private void importKnows() {
        // The presenter's result comes back through importError with the URL to download.
        mPresenter.importError(type,flexboxType, getSelectedKnowsIds(),mAdapter.getmSelectedCount());
    }

    /**
     * Joins the selected ids with commas and trims the trailing one, so ids 3 and 7 give "3,7".
     * Callers reach this only after the export handler has rejected a zero selection.
     */
    private String getSelectedKnowsIds() {
        StringBuilder ids = new StringBuilder();
        List<KnowDataBean> list = mAdapter.getmSelectedItem();
        for (KnowDataBean item : list) {
            ids.append(item.getId());
            ids.append(",");
        }
        String idStr = ids.toString();
        LogUtils.i("selected ids = "+idStr);
        idStr = idStr.substring(0, idStr.length() - 1);
        return idStr;
    }

    /**
     * 跳转到下载中心
     */
    private void jump2DownloadActivity() {
        Intent intent = new Intent(context, DownloadCuoTiActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * 跳转到知识点详情
     */
    private void jump2ItemDetails(KnowDataBean know) {
        // Maps type to exam type 8, 12 or 6. Types 1 and 2 use mode 2, and any other type uses
        // ExamExtKt.getEXAM_MODE().
        String id = know.getId();
        if (type == 1)
        {
            startExam(8,id,flexboxType,2);
        }else if (type == 2)
        {
            startExam(12,id,flexboxType,2);
        }else
        {
            startExam(6,id,flexboxType,ExamExtKt.getEXAM_MODE());
        }
    }

    /**
     * 打开做题页面，返回时刷新列表
     */
    private void startExam(int examType,String id, int flexboxType,int examMode) {
        Intent intent = ExamExtKt.getExamIntent(context, examType, id, examMode, flexboxType);
        // Request code 99 is the one onActivityResult checks before reloading the list.
        startActivityForResult(intent, 99);
    }


    private void showMaxSelectDialog() {
        showToast(String.format("每次最多可导出%d道题", maxSelectedCount));
    }

    @Override
    protected FavoritePrensenter onCreatePresenter() {
        return new FavoritePrensenter(this);
    }

    @Override
    public void StopResh() {
        // Ends the pull-to-refresh animation once the presenter finishes a load.
        refresh.finishRefresh();
    }

    @Override
    public void importError(String url) {
        startWebDownload(url);
    }

    @Override
    public void getDataTime(List<ExamErrorTimeBean.Data> quesTypes) {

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

    /**
     * 开启下载任务
     * @param url html资源url地址
     */
    private void startWebDownload(String url) {
        if (isDetached()) {
            return;
        }
        // The output folder is derived from the context, the record type and the current user's
        // uid. The cast requires the host activity to be a CuoTiActivity.
        File folder = FileExtKt.getExportPDFFolder(context,type, mApp.getIntances().getUid());
        WebToPdfFragment.Companion.getInstance((CuoTiActivity) getActivity())
                .startDownload(url, folder, () -> {
                    hideLoadingDialog();
                    showSuccessToast();
                    return null;
                });
    }

    private void showSuccessToast() {
        //判断当前界面是否已经被销毁
        if (isDetached()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Posted through runOnUiThread so the toast runs on the main thread, whichever thread
        // calls the completion callback.
        getActivity().runOnUiThread(() -> showToast("导出成功，" + getDiaologMsg()));
    }

    private String getDiaologMsg() {
        // The message follows the same type mapping as getCount, with error records as the
        // default.
        if (type == 1) {
            return "请在“个人中心-下载中心-收藏的题目”查看";
        }else if (type == 2)
        {
            return "请在“个人中心-下载中心-导出的笔记”查看";
        }
        return "请在“个人中心-下载中心-导出的错题”查看";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the exam screen triggers a full reload, keeping the expanded rows
        // open.
        if(requestCode == 99){
            getKnowsData(flexboxType, true);
        }
    }
}
