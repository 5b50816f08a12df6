/*
 * Fills a course outline list from ChapterBean entries: rows whose isChild value is 1 become
 * chapter headers showing the chapter name, and every other row becomes a section row showing its
 * name and download state. For a section row, getView looks up the row's video id first in
 * DownloadController's in-progress list and then in its finished list, and the first match sets
 * the progress text, the status label, the bar value and the bar height. Download state is read
 * only when a row is bound, so rows change only after the list view rebinds them.
 * getExistDownloadinPosion and getExistDownloadedPosion give callers the index of a video id in
 * either list, or -1.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ChapterBean;
import com.zalveto.downloadutil.DownloadController;
import com.zalveto.downloadutil.DownloaderWrapper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FaceOutLineAdapter extends BaseAdapter {
    /**
     * Public and read on every call, so getCount and getView always reflect the caller's current
     * list contents.
     */
    public List<ChapterBean> lists;
    private Context mContext;
    private int lastPosition = 0;
    private String courseId, courseName;
    private String downUrl;
    private int courseType;
    /**
     * Pixel heights for 1dp and 2dp, computed once here: the thin bar marks a section with no
     * download, the thicker bar one that has a download entry.
     */
    private int mHeight1, mHeight2;
    /**
     * These fields take the list references DownloadController holds at construction time; if the
     * controller later assigns new lists, this adapter keeps reading the old ones.
     */
    public List<DownloaderWrapper> downloadingInfos = DownloadController.downloadingList;
    public List<DownloaderWrapper> downloadedInfos = DownloadController.downloadedList;
    private int allState = 0;
    public boolean isOneDown = false;
    private Bitmap mBitmap;
    private String videoId;

    public FaceOutLineAdapter(List<ChapterBean> lists, Context mContext, String courseId, String courseName, String downUrl, int courseType) {
        this.lists = lists;
        this.mContext = mContext;
        this.courseId = courseId;
        this.courseName = courseName;
        this.downUrl = downUrl;
        this.courseType = courseType;


        mHeight1 = UIUtil.dip2px(mContext, 1);
        mHeight2 = UIUtil.dip2px(mContext, 2);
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

        // Only the value 1 selects the header layout; 0 or any other value renders a section row.
        int type = lists.get(i).getIsChild();

        ChildViewHolder childHolder = null;
        DownloaderWrapper downloaderWrapper = null;
        if (type != 1) {
            //子布局
            view = LayoutInflater.from(mContext).inflate(R.layout.outline_child2, null);
            childHolder = new ChildViewHolder();
            childHolder.size = view.findViewById(R.id.size);
            childHolder.tv_child_content = view.findViewById(R.id.tv_child_content);
            childHolder.alllayout = view.findViewById(R.id.alllayout);
            childHolder.press = view.findViewById(R.id.press);
            childHolder.progressBar = view.findViewById(R.id.download_progressBar);
            String SectionName = lists.get(i).getSection_name();
            childHolder.tv_child_content.setText(SectionName);

            // Entries with a null video id are skipped, and the first entry whose id matches the
            // row's id wins.
            for (int j = 0; j < downloadingInfos.size(); j++) {
                if (downloadingInfos.get(j).getDownloadInfo().getVideoId() != null && downloadingInfos.get(j).getDownloadInfo().getVideoId().equals(lists.get(i).getVideo_id())) {
                    downloaderWrapper = downloadingInfos.get(j);
                    break;
                }
            }

            // The finished list is searched only when no in-progress entry matched, so a video
            // present in both lists is shown with its in-progress state.
            if (downloaderWrapper == null) {
                for (int j = 0; j < downloadedInfos.size(); j++) {
                    if (downloadedInfos.get(j).getDownloadInfo().getVideoId().equals(lists.get(i).getVideo_id())) {
                        downloaderWrapper = downloadedInfos.get(j);
                        break;
                    }
                }
            }

            // The bar's layout params are changed in place and then set back on the bar below, so
            // that the new height takes effect.
            ViewGroup.LayoutParams layoutParams = childHolder.progressBar.getLayoutParams();
            if (downloaderWrapper != null) {
                layoutParams.height = mHeight2;
                childHolder.size.setText(downloaderWrapper.getDownloadProgressText(mContext));
                childHolder.press.setText("" + getStatusStr(downloaderWrapper.getStatus()));
                // Status 400 is the code that getStatusStr labels as ready to watch, so the bar is
                // forced to full and the size text is hidden. For any other status the bar takes
                // the wrapper's value truncated to int, for example 42.7 becomes 42.
                if (downloaderWrapper.getStatus() == 400) {
                    childHolder.progressBar.setProgress(100);
                    childHolder.size.setVisibility(View.GONE);
                } else {
                    childHolder.size.setVisibility(View.VISIBLE);
                    childHolder.progressBar.setProgress((int) downloaderWrapper.getDownloadProgressBarValue());
                }
            } else {
                // With no download entry, the row shows the thin bar, an empty size text and the
                // prompt to tap to download.
                layoutParams.height = mHeight1;
                childHolder.size.setText("");
                childHolder.press.setText("点击下载");
            }
            childHolder.progressBar.setLayoutParams(layoutParams);

        } else {
            //父布局
            view = LayoutInflater.from(mContext).inflate(R.layout.outline_group, null);
            TextView tvGroupTime = view.findViewById(R.id.tv_group_time);
            tvGroupTime.setText(lists.get(i).getChapter_name());
        }

        return view;
    }

    public void allState(int allState) {
        this.allState = allState;
    }

    /**
     * Linear scan over the in-progress list that skips null video ids and returns the index of the
     * first match. Example: if the second entry has id vid, the result is 1; with no match, or an
     * empty list, it returns -1.
     */
    public int getExistDownloadinPosion(String vid) {
        for (int i = 0; i < downloadingInfos.size(); i++) {
            if (downloadingInfos.get(i).getDownloadInfo().getVideoId() != null && downloadingInfos.get(i).getDownloadInfo().getVideoId().equals(vid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The same scan over the finished list. Since the stored id is the receiver of equals, a null
     * vid never matches and yields -1.
     */
    public int getExistDownloadedPosion(String vid) {
        for (int k = 0; k < downloadedInfos.size(); k++) {
            String existVid = downloadedInfos.get(k).getDownloadInfo().getVideoId();
            if (existVid.equals(vid)) {
                return k;
            }
        }
        return -1;
    }

    /**
     * Holds the section row's views; it is created fresh inside each getView call and is never
     * attached to the view as a tag.
     */
    public class ChildViewHolder {
        LinearLayout alllayout;
        TextView tv_child_content, press, size;
        ProgressBar progressBar;

    }

    /**
     * Maps a download status code to its row label: 100 waiting, 200 downloading, 300 paused, 400
     * tap to watch. Any other code returns null.
     */
    private String getStatusStr(int status) {
        String rt = null;
        switch (status) {
            case 400:
                rt = "点击观看";
                break;
            case 200:
                rt = "下载中";
                break;
            case 300:
                rt = "已暂停";
                break;
            case 100:
                rt = "等待中";
                break;
        }
        return rt;
    }
}
