/*
 * Builds a course outline list in which each ChapterBean becomes either a chapter header or a
 * section row showing its download state. A section row looks up its video id first in the
 * in-progress download list, then in the finished list, both shared from DownloadController. It
 * shows progress text, a status label and a progress bar whose height signals whether a download
 * record exists. Two helper lookups return a video's index in those same lists.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ChapterBean;
import com.zalveto.downloadutil.DownloadController;
import com.zalveto.downloadutil.DownloaderWrapper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class RecordOutLineAdapter extends BaseAdapter {
    /**
     * Rows are read by position from this list, which getCount and getItem use directly.
     */
    public List<ChapterBean> lists;
    private Context mContext;
    private String courseId;
    private String courseName;
    private int courseType;
    private String path;
    private String downUrl;
    private String mFileName;
    private String videoId,filePath;
    private int mHeight1,mHeight2;

    private Bitmap mBitmap;

    private int selectedPosition = 0;

    /**
     * These hold the list objects DownloadController exposes when the adapter is built, so changes
     * made to those lists appear on the next getView call.
     */
    public List<DownloaderWrapper> downloadingInfos = DownloadController.downloadingList;
    public List<DownloaderWrapper> downloadedInfos = DownloadController.downloadedList;



    private int allState = 0;
    public boolean isOneDown = false;
    public RecordOutLineAdapter(List<ChapterBean> lists, Context mContext, String couresId, String couresN,String downUrl,int courseType) {
        this.lists = lists;
        this.mContext = mContext;
        this.courseId = couresId;
        this.courseName = couresN;
        this.downUrl = downUrl;
        this.courseType = courseType;

        // Progress bar heights in pixels: 1dp for rows without a download record and 2dp for rows
        // with one.
        mHeight1 = UIUtil.dip2px(mContext, 1.0);
        mHeight2 = UIUtil.dip2px(mContext, 2.0);

    }


    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DownloaderWrapper downloaderWrapper = null;
        ChapterBean ChapterBean = lists.get(i);
        // isChild equal to 1 selects the chapter header layout; every other value gives a section
        // row.
        if (ChapterBean.getIsChild() != 1) {
                view = LayoutInflater.from(mContext).inflate(R.layout.outline_child2, null);
                ChildViewHolder holder = new ChildViewHolder();
                holder.size = view.findViewById(R.id.size);
                holder.tv_child_content = view.findViewById(R.id.tv_child_content);
                holder.alllayout = view.findViewById(R.id.alllayout);
                holder.press = view.findViewById(R.id.press);
                holder.progressBar = view.findViewById(R.id.download_progressBar);

                String mChildStr = lists.get(i).getSection_name();
                holder.tv_child_content.setText(mChildStr);

                // The in-progress list is checked first and wins if the same video id appears in
                // both lists. Within each list, the first match is used.
                for (int j = 0; j < downloadingInfos.size(); j++) {
                    if (downloadingInfos.get(j).getDownloadInfo().getVideoId() != null &&
                            downloadingInfos.get(j).getDownloadInfo().getVideoId().equals(lists.get(i).getVideo_id())) {
                        downloaderWrapper = downloadingInfos.get(j);
                        break;
                    }
                }
                if (downloaderWrapper==null){
                    for (int j = 0; j < downloadedInfos.size(); j++) {
                        if (downloadedInfos.get(j).getDownloadInfo().getVideoId().equals(lists.get(i).getVideo_id())) {
                            downloaderWrapper = downloadedInfos.get(j);
                            break;
                        }
                    }
                }
                ViewGroup.LayoutParams layoutParams = holder.progressBar.getLayoutParams();
                if (downloaderWrapper!=null){
                    layoutParams.height = mHeight2;
                    holder.size.setText(downloaderWrapper.getDownloadProgressText(mContext));
                    holder.press.setText("" + getStatusStr(downloaderWrapper.getStatus()));
                    // Status 400 fills the bar and hides the size text. Other statuses show the
                    // size text and the wrapper's progress value cast to int.
                    if (downloaderWrapper.getStatus()==400) {
                        holder.progressBar.setProgress(100);
                        holder.size.setVisibility(View.GONE);
                    }else {
                        holder.size.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress((int) downloaderWrapper.getDownloadProgressBarValue());
                    }
                }else {
                    // Without a download record the bar stays thin and the label invites a tap to
                    // download.
                    layoutParams.height = mHeight1;
                    holder.size.setText("");
                    holder.press.setText("点击下载");
                }
                holder.progressBar.setLayoutParams(layoutParams);


        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.outline_group, null);
            TextView tv_group_time = view.findViewById(R.id.tv_group_time);
            ImageView iv_download = view.findViewById(R.id.iv_download);
            // Header rows never show the download icon.
            iv_download.setVisibility(View.GONE);
            String mGroupStr = ChapterBean.getChapter_name();
            tv_group_time.setText(mGroupStr);
        }
        return view;
    }



    public void allState(int allState) {
        this.allState = allState;
    }


    /**
     * Returns the first index in the in-progress list whose video id equals vid, or -1 when none
     * matches or the list is empty.
     */
    public int getExistDownloadinPosion(String vid) {
        for (int i = 0; i < downloadingInfos.size(); i++) {
            if (downloadingInfos.get(i).getDownloadInfo().getVideoId()!=null && downloadingInfos.get(i).getDownloadInfo().getVideoId().equals(vid))
                return i;
        }
        return -1;
    }
    /**
     * The same lookup against the finished list, also returning -1 when the video is absent.
     */
    public int getExistDownloadedPosion(String vid) {
        for (int i = 0; i < downloadedInfos.size(); i++) {
            if (downloadedInfos.get(i).getDownloadInfo().getVideoId().equals(vid))
                return i;
        }
        return -1;
    }

    /**
     * Maps download status codes 100, 200, 300 and 400 to the waiting, downloading, paused and
     * tap-to-watch labels; any other code returns null.
     */
    private String getStatusStr(int status) {
        String tip = null;
        switch (status) {
            case 100:
                tip = "等待中";
                break;

            case 200:
                tip = "下载中";
                break;

            case 300:
                tip = "已暂停";
                break;

            case 400:
                tip = "点击观看";
                break;
        }
        return tip;
    }

    public class ChildViewHolder {
        TextView tv_child_content;
        LinearLayout alllayout;
        TextView size;
        TextView press;
        ProgressBar progressBar;
    }

}
