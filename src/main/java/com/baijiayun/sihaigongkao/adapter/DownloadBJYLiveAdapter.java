/*
 * Shows a course outline as a flat list: rows whose getIsChild value is 1 show a chapter name, and
 * all other rows show one downloadable video with a progress bar, sizes and a status label. For
 * each video row the adapter scans the DownloadManager's tasks for the one whose video id matches
 * the row. It draws that task's current state and registers a DownloadListener that keeps updating
 * the same views while the row's tag still holds that video id. A tap either starts, pauses or
 * resumes the task directly, or hands the chapter to the OnDownloadStateListener to begin a new
 * download or play a finished one.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.network.HttpException;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ChapterBean;
import com.wangxiao.baselib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class DownloadBJYLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Progress bar heights in pixels: 1dp for a video with no task, 2dp once a task exists.
     */
    private int mHeight1, mHeight2;
    /**
     * Rows are read by index, and getItemCount treats a null list as empty.
     */
    private ArrayList<ChapterBean> mData;
    private OnDownloadStateListener listener;
    /**
     * Source of the download tasks that video rows are matched against on every bind.
     */
    private DownloadManager manager;

    public DownloadBJYLiveAdapter(Context context, ArrayList<ChapterBean> data, DownloadManager manager) {
        mData = data;
        mContext = context;
        this.manager = manager;
        mHeight1 = UIUtil.dip2px(mContext, 1);
        mHeight2 = UIUtil.dip2px(mContext, 2);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The view type is the row's getIsChild value from getItemViewType: 1 gets the chapter
        // layout, and any other value gets the video layout.
        if (viewType == 1) {
            viewHolder = new ParentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.outline_group, parent, false));
        } else {
            viewHolder = new ChildViewHolder(LayoutInflater.from(mContext).inflate(R.layout.outline_child2, parent, false));
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getIsChild();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChapterBean data = mData.get(position);
        if (holder instanceof ParentViewHolder) {
            convertParent((ParentViewHolder) holder, position, data);
        } else if (holder instanceof ChildViewHolder) {
            convertChild((ChildViewHolder) holder, position, data);
        }
    }

    /**
     * Scans the tasks in order and returns the first one whose video id, turned into a string,
     * equals videoId, or null when none match; a null videoId matches nothing.
     */
    private DownloadTask getTaskByRoomSessionId(String videoId, List<DownloadTask> allTasks) {
        for (DownloadTask task : allTasks) {
            if (TextUtils.equals(String.valueOf(task.getVideoDownloadInfo().videoId), videoId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Holders are recycled, so a listener attached during an earlier bind may fire after its
     * holder shows another video. Comparing the task's video id with the tag set in convertChild
     * lets callbacks ignore such stale events.
     */
    private boolean isSameTask(DownloadTask downloadTask, View itemView) {
        return String.valueOf(downloadTask.getVideoDownloadInfo().videoId).equals(itemView.getTag());
    }

    private void convertChild(ChildViewHolder holder, int position, final ChapterBean data) {
        // Used both to find the task and as the item view's tag, which isSameTask checks.
        final String roomSessionId = data.getVideo_id();
        LogUtils.i("video_id = " + roomSessionId);
        final DownloadTask task = getTaskByRoomSessionId(roomSessionId, manager.getAllTasks());
        holder.tv_child_content.setText(data.getSection_name());
        ViewGroup.LayoutParams layoutParams = holder.progressBar.getLayoutParams();
        // Set on every bind, including rows without a task, so listeners left from an earlier bind
        // stop matching once the holder shows another video.
        holder.itemView.setTag(roomSessionId);
        // No task yet: a thin bar, empty size text, zero progress and the download prompt.
        if (task == null) {
            layoutParams.height = mHeight1;
            holder.press.setText("点击下载");
            holder.size.setText("");
            holder.progressBar.setProgress(0);
        } else {
            layoutParams.height = mHeight2;
            task.getVideoDownloadInfo();
            long finishLength = task.getDownloadedLength();
            long totalLength = task.getTotalLength();
            // The max is the total length, so progress reads as bytes done; for example, 30 MB of
            // 120 MB fills a quarter of the bar.
            holder.progressBar.setMax((int) totalLength);
            holder.progressBar.setProgress((int) finishLength);
            String finish = Formatter.formatFileSize(mContext, finishLength);
            String total = Formatter.formatFileSize(mContext, totalLength);
            // Shown as done/total in readable units from Formatter.formatFileSize, such as 30
            // MB/120 MB.
            holder.size.setText(finish + "/" + total);
            // Falls back to the download prompt if the status matches none of the cases below.
            String state = "点击下载";
            switch (task.getTaskStatus()) {
                case New:
                    state = "等待下载";
                    break;
                case Pause:
                    state = "已 暂 停";
                    break;
                case Finish:
                    state = "点击观看";
                    break;
                case Error:
                    state = "重新下载";
                    break;
                case Downloading:
                    state = "下 载 中";
                    break;
            }
            holder.press.setText(state);
            // Replaces the task's listener with one tied to this holder, so progress redraws go
            // straight to the visible views without a rebind.
            task.setDownloadListener(new DownloadListener() {
                @Override
                public void onProgress(DownloadTask downloadTask) {
                    if (!isSameTask(downloadTask, holder.itemView)) {
                        return;
                    }
                    long finishLength = downloadTask.getDownloadedLength();
                    long totalLength = downloadTask.getTotalLength();
                    holder.progressBar.setMax((int) totalLength);
                    holder.progressBar.setProgress((int) finishLength);
                    String finish = Formatter.formatFileSize(mContext, finishLength);
                    String total = Formatter.formatFileSize(mContext, totalLength);
                    holder.size.setText(finish + "/" + total);
                    holder.press.setText("下 载 中");
                }

                @Override
                public void onError(DownloadTask downloadTask, HttpException e) {
                    if (!isSameTask(downloadTask, holder.itemView)) {
                        return;
                    }
                    holder.press.setText("重新下载");
                }

                @Override
                public void onPaused(DownloadTask downloadTask) {
                    LogUtils.i("onPaused");
                    if (!isSameTask(downloadTask, holder.itemView)) {
                        return;
                    }
                    holder.press.setText("已 暂 停");
                }

                @Override
                public void onStarted(DownloadTask downloadTask) {
                    LogUtils.i("onStarted");
                    if (!isSameTask(downloadTask, holder.itemView)) {
                        return;
                    }
                    holder.press.setText("等待下载");
                    holder.progressBar.getLayoutParams().height = mHeight2;
                    // Rebinds all rows so each one redraws from the manager's current task states.
                    notifyDataSetChanged();
                }

                @Override
                public void onFinish(DownloadTask downloadTask) {
                    LogUtils.i("onFinish");
                    if (!isSameTask(downloadTask, holder.itemView)) {
                        return;
                    }
                    holder.press.setText("点击观看");
                    // Rebinds all rows so the finished task is drawn from its new state.
                    notifyDataSetChanged();
                }

                @Override
                public void onDeleted(DownloadTask task) {
                    LogUtils.i("onDeleted");
                }
            });
        }
        // Applies whichever height was chosen above; both branches only changed the params object.
        holder.progressBar.setLayoutParams(layoutParams);
        // The task is captured at bind time, but its status is read at click time, so the action
        // follows the latest state.
        holder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no task, the owner of the listener is asked to start a new download for
                // this chapter.
                if (task == null) {
                    preparedDownload(data);
                } else {
                    switch (task.getTaskStatus()) {
                        case New:
                        case Pause:
                            task.start();
                            break;
                        case Finish:
                            playDownload(data, task);
                            break;
                        // A failed task is not restarted here; a new download is requested through
                        // the listener instead.
                        case Error:
                            preparedDownload(data);
                            break;
                        case Downloading:
                            task.pause();
                            break;
                    }
                }
            }
        });

    }


    /**
     * Both forwarders do nothing when no OnDownloadStateListener has been set.
     */
    private void playDownload(ChapterBean resp, DownloadTask task) {
        if (listener != null) {
            listener.onPlayDownload(resp, task);
        }
    }

    private void preparedDownload(ChapterBean resp) {
        if (listener != null) {
            listener.onStartDownload(resp);
        }
    }

    /**
     * Implemented by the caller to play a finished download or to create a new one for a chapter.
     */
    public interface OnDownloadStateListener {
        void onPlayDownload(ChapterBean resp, DownloadTask task);

        void onStartDownload(ChapterBean resp);
    }

    public void setOnDownloadStateListener(OnDownloadStateListener listener) {
        this.listener = listener;
    }


    private void convertParent(ParentViewHolder holder, int position, ChapterBean data) {
        holder.tv_group_time.setText(data.getChapter_name());
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    private class ParentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_group_time;
        ImageView iv_download;

        public ParentViewHolder(View view) {
            super(view);
            tv_group_time = (TextView) view.findViewById(R.id.tv_group_time);
            iv_download = (ImageView) view.findViewById(R.id.iv_download);
            // The chapter row's download icon is always hidden in this list.
            iv_download.setVisibility(View.GONE);
        }
    }

    private class ChildViewHolder extends RecyclerView.ViewHolder {

        TextView size;
        TextView tv_child_content;
        LinearLayout alllayout;
        TextView press;
        ProgressBar progressBar;

        public ChildViewHolder(View view) {
            super(view);
            size = (TextView) view.findViewById(R.id.size);
            tv_child_content = (TextView) view.findViewById(R.id.tv_child_content);
            alllayout = (LinearLayout) view.findViewById(R.id.alllayout);
            press = (TextView) view.findViewById(R.id.press);
            progressBar = (ProgressBar) view.findViewById(R.id.download_progressBar);
        }
    }
}
