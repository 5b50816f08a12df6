/*
 * Lists downloads that are still in progress, grouped under chapter headers, and lets a tap pause
 * or start a task or, in edit mode, select rows for deletion. Rows are copied from the host
 * activity's mLoadingData into mData, which the adapter and section decoration share. Each time a
 * row is bound, the adapter tags the row view with the task's videoId and installs a
 * DownloadListener on the task that updates that row's status, size and percentage. When a task
 * finishes, it is removed from mData and from any pending delete selection, and the activity is
 * asked to refresh. Listeners are cleared on every listed task in onDestroyView, and becoming
 * visible resets edit mode and reloads the rows.
 */
package com.baijiayun.sihaigongkao.bjy;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.network.HttpException;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.SectionDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.HintDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseDownloadingBJYFragment extends CourseDownloadBJYBaseFragment {

    private RecyclerView mRv;
    private MyAdapter mAdapter;
    private Context mContext;
    private ArrayList<BJYDownloadBean> mData;
    private CourseDownloadBJYActivity mActivity;
    private DownloadManager downloadManager;
    /**
     * Kept as a field because the confirmation dialog holds this same list; onFinish removes
     * finished tasks from it, so confirming later does not delete a download that has just
     * completed.
     */
    private ArrayList<BJYDownloadBean> removeList;

    public static CourseDownloadingBJYFragment newInstance() {

        Bundle args = new Bundle();

        CourseDownloadingBJYFragment fragment = new CourseDownloadingBJYFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        if (context instanceof CourseDownloadBJYActivity)
            this.mActivity = (CourseDownloadBJYActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rv, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadManager = LiveBJYDownloadService.getDownloadManager(mContext.getApplicationContext());
        // Loads stored download info into the shared manager before the rows are read.
        downloadManager.loadDownloadInfo();
        mData = new ArrayList<>();
        removeList = new ArrayList<>();
        mRv = view.findViewById(R.id.mRv);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new SectionDecoration(mContext, new SectionDecoration.DecorationCallback() {
            @Override
            public long getGroupId(int position) {
                // Returns -1 instead of indexing so get(position) is never called on an empty
                // list, for example while only the empty view is shown.
                if (mData.isEmpty()) {
                    return -1;
                }
                return mData.get(position).getInfoBean().getChapter_number();
            }

            @Override
            public String getGroupName(int position) {
                if (mData.isEmpty())
                    return "";
                return mData.get(position).getInfoBean().getChapter_name();
            }
        }));
        mAdapter = new MyAdapter(mData);
        mAdapter.setEmptyView(R.layout.empty_view, mRv);
        mRv.setAdapter(mAdapter);
        refreshData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BJYDownloadBean bjyDownloadBean = mData.get(position);
                // In edit mode a tap only flips that row's selection.
                if (isEdit) {
                    bjyDownloadBean.setSelect(!bjyDownloadBean.isSelect());
                    mAdapter.notifyItemChanged(position);
                } else {
                    DownloadTask task = bjyDownloadBean.getTask();
                    LogUtils.i("click task " + task.getTaskStatus());
                    // Outside edit mode a tap pauses a running task, and starts a task that is
                    // paused, new or failed. A finished task, and any status not listed here, is
                    // left alone. After a pause or start, the whole list is redrawn so the status
                    // text updates at once.
                    switch (task.getTaskStatus()) {
                        case Downloading:
                            task.pause();
                            mAdapter.notifyDataSetChanged();
                            break;
                        case Error:
                        case Pause:
                        case New:
                            task.start();
                            mAdapter.notifyDataSetChanged();
                            break;
                        case Finish:
                            break;
                    }
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    @Override
    protected void refreshData() {
        // Refilled in place because the adapter holds this list object.
        mData.clear();
        mData.addAll(mActivity.mLoadingData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 可见状态改变回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only after the view is built and the fragment is attached to the download activity;
        // it leaves edit mode, reloads rows, resets the activity's edit controls and clears
        // selections.
        if (isVisibleToUser && mAdapter != null && mActivity != null) {
            isEdit = false;
            refreshData();
            mActivity.resetEditState();
            cancelEditStatus();
        }
    }

    /**
     * 切换编辑状态回调
     */
    @Override
    protected void changeEditStatus(boolean isEdit) {
        super.changeEditStatus(isEdit);
        if (isEdit) {
            // With no rows, the activity is asked to reset its edit state instead of entering edit
            // mode.
            if (!mData.isEmpty()) {
                mAdapter.notifyDataSetChanged();
            } else if (mContext instanceof CourseDownloadBJYActivity)
                ((CourseDownloadBJYActivity) mContext).resetEditState();
        } else {
            cancelEditStatus();
        }
    }

    //取消编辑状态
    private void cancelEditStatus() {
        for (BJYDownloadBean data : mData) {
            data.setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除课程
     */
    @Override
    protected void deleteCourse() {
        // Reused and refilled on each call, so it holds only the rows selected right now; with
        // none selected, the user gets a toast and no dialog is shown.
        removeList.clear();
        for (BJYDownloadBean mDatum : mData) {
            if (mDatum.isSelect()) {
                removeList.add(mDatum);
            }
        }
        if (removeList.isEmpty()) {
            ToastUtil.showToast(mContext, "请选择要删除的课程");
            return;
        }
        showHintDialog(removeList);
    }

    //展示删除对话框
    private void showHintDialog(ArrayList<BJYDownloadBean> downloadData) {
        new HintDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle("温馨提示")
                .setContent("确定删除所选选项吗？")
                .setLift_text("取消", null)
                .setRight_text("确定", view -> {
                    deleteSelectedCourse(downloadData);
                })
                .show();
    }

    //删除被选中的课程
    private void deleteSelectedCourse(ArrayList<BJYDownloadBean> downloadData) {
        for (BJYDownloadBean data : downloadData) {
            DownloadTask task = data.getTask();
            // Deletes the files of each selected task, then removes those rows and leaves edit
            // mode.
            task.deleteFiles();
        }
        mData.removeAll(downloadData);
        isEdit = false; //取消编辑状态
        cancelEditStatus();
        if (mActivity != null) {
            // Asks the activity to reload and reset its edit controls, and sets result code 99 on
            // it.
            mActivity.refreshData(false);
            mActivity.resetEditState();
            mActivity.setResult(99);
        }
    }

    /**
     * 全选
     */
    @Override
    protected void allSelected() {
        for (BJYDownloadBean data : mData) {
            data.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener from every listed task so later download callbacks no longer reach
        // the row views of this destroyed layout.
        for (BJYDownloadBean data : mData) {
            data.getTask().setDownloadListener(null);
        }
        super.onDestroyView();
    }

    class MyAdapter extends BaseQuickAdapter<BJYDownloadBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<BJYDownloadBean> data) {
            super(R.layout.item_course_downloading_bjy, data);
        }

        /**
         * The row view's tag holds the videoId of the task last bound to it. Example: a listener
         * on task 12345 whose row has since been rebound to task 678 sees tag "678", gets false
         * and leaves that row alone.
         */
        private boolean isSameTask(DownloadTask task, Object tag) {
            return String.valueOf(task.getVideoDownloadInfo().videoId).equals(tag);
        }

        @Override
        protected void convert(BaseViewHolder helper, BJYDownloadBean item) {
            ImageView item_iv_seleted = helper.getView(R.id.item_iv_seleted);//选中标记
            TextView item_tv_name = helper.getView(R.id.download_title);
            ProgressBar download_progressBar = helper.getView(R.id.download_progressBar);
            TextView download_status = helper.getView(R.id.download_status);
            TextView download_size = helper.getView(R.id.download_size);
            TextView download_speed = helper.getView(R.id.download_speed);
            //以下为要用到的下载内容
            DownloadTask task = item.getTask();
            // Tagged before the listener is set, so each callback can check that the recycled row
            // still shows this task.
            helper.itemView.setTag(String.valueOf(task.getVideoDownloadInfo().videoId));

            item_iv_seleted.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            item_iv_seleted.setSelected(item.isSelect());

            item_tv_name.setText(item.getInfoBean().getSection_name());

            long totalLength = task.getTotalLength();
            long currentLength = task.getDownloadedLength();

            // The bar's max and progress are the task's total and downloaded byte counts cast to
            // int.
            download_progressBar.setMax((int) totalLength);
            download_progressBar.setProgress((int) currentLength);
            download_size.setText(Formatter.formatFileSize(mContext, currentLength) + "/" + Formatter.formatFileSize(mContext, totalLength));
            // The percentage is downloaded divided by total times 100, with two decimals; for
            // example, 25 MB of 100 MB gives "25.00%". A total of 0 gives "0.00%" instead of
            // dividing by zero.
            download_speed.setText(String.format("%.2f", totalLength > 0 ? (currentLength / (double) totalLength) * 100 : 0d) + "%");
            String statusStr = "";
            // Maps the task status to a label: waiting, downloading, completed, re-download on
            // error, paused, or tap to download for any other status.
            switch (task.getTaskStatus()) {
                case New:
                    statusStr = "等待下载";
                    break;
                case Downloading:
                    statusStr = "下 载 中";
                    break;
                case Finish:
                    statusStr = "已完成";
                    break;
                case Error:
                    statusStr = "重新下载";
                    break;
                case Pause:
                    statusStr = "已 暂 停";
                    break;
                default:
                    statusStr = "点击下载";
                    break;
            }
            download_status.setText(statusStr);

            // Installed on each bind, so the task's callbacks update the row that is currently
            // showing it.
            task.setDownloadListener(new DownloadListener() {
                @Override
                public void onStarted(DownloadTask task) {
                    if (!isSameTask(task, helper.itemView.getTag())) return;
                    // Start shows the same waiting label as a new task.
                    download_status.setText("等待下载");
                }

                @Override
                public void onFinish(DownloadTask task) {
                    if (!isSameTask(task, helper.itemView.getTag())) return;
                    long taskId = task.getVideoDownloadInfo().videoId;
                    // Finds the finished task by videoId, drops it from the list and from the
                    // pending delete selection, redraws, and tells the activity whether this page
                    // is hidden so it can refresh.
                    for (int i = 0; i < mData.size(); i++) {
                        BJYDownloadBean downloadData = mData.get(i);
                        DownloadTask downloadTask = downloadData.getTask();
                        long curTaskId = downloadTask.getVideoDownloadInfo().videoId;
                        if (curTaskId == taskId) {
                            mData.remove(i);
                            removeList.remove(downloadData);
                            mAdapter.notifyDataSetChanged();
                            if (mActivity != null)
                                mActivity.refreshData(!getUserVisibleHint());
                            break;
                        }
                    }
                }

                @Override
                public void onProgress(DownloadTask task) {
                    if (!isSameTask(task, helper.itemView.getTag())) return;
                    // Same size and percentage math as in convert, rerun on each progress
                    // callback.
                    long currentLength = task.getDownloadedLength();
                    long totalLength = task.getTotalLength();
                    download_progressBar.setMax((int) totalLength);
                    download_progressBar.setProgress((int) currentLength);
                    String currentSize = Formatter.formatFileSize(mContext, currentLength);
                    String totalSize = Formatter.formatFileSize(mContext, totalLength);
                    download_size.setText(currentSize + "/" + totalSize);
                    download_speed.setText(String.format("%.2f", totalLength > 0 ? (currentLength / (double) totalLength) * 100 : 0d) + "%");
                }

                @Override
                public void onDeleted(DownloadTask task) {
                }

                @Override
                public void onPaused(DownloadTask task) {
                    if (!isSameTask(task, helper.itemView.getTag())) return;
                    download_status.setText("已 暂 停");
                }

                @Override
                public void onError(DownloadTask task, HttpException e) {
                    if (!isSameTask(task, helper.itemView.getTag())) return;
                    download_status.setText("重新下载");
                }
            });
        }
    }
}
