/*
 * Shows a bottom popup that lists a face-to-face course's chapters and sections. Tapping a section
 * acts on its running download, plays its finished download, or queues a new one through
 * DownloadController. The constructor flattens the chapter tree into lists, sizes the window,
 * builds the ListView in initView and registers itself as a DownloadController observer. update
 * callbacks refresh the list on the UI thread, and onDismiss restores the host window and detaches
 * the observer.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.FaceOutLineAdapter;
import com.baijiayun.sihaigongkao.bean.ChapterBean;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.zalveto.downloadutil.DownloadController;
import com.zalveto.downloadutil.DownloaderWrapper;
import com.bralabex.wheateandtest.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadFacePopuWindow extends PopupWindow
        implements PopupWindow.OnDismissListener,
        View.OnClickListener, DownloadController.Observer {
    private View mView;
    public ListView course_exl;
    private Context mContext;
    public FaceOutLineAdapter mOutLineAdapter;

    private FragmentManager fragmentManager;

    private String downUrl1;
    private String courseName;
    private String courseId;
    private String courseType;
    private String courseCover;

    /**
     * Position of currChapter in the flattened list; initView passes it to setSelection.
     */
    private int scrollPos;

    public List<ChapterBean> lists;

    private int downloadType;

    /**
     * Every child is kept, with no filter on video type. Each child receives its parent's
     * chapter_section_number as pchapter_section_number and the parent's chapter_name, and the
     * beans are changed in place. currChapter matches by identity, so only a top-level instance
     * from courseBeans1 sets scrollPos.
     */
    public DownloadFacePopuWindow(
            Context context, FragmentManager fragmentManager,
            int heightoffset, List<ChapterBean> courseBeans1, String courseType,
            String couresName, String couresId, String couresCover, String downurl,
            int downloadType, ChapterBean currChapter) {
        lists = new ArrayList<>();
        this.fragmentManager = fragmentManager;
        mContext = context;
        scrollPos = 0;
        int scrollOffset = 0;
        for (int i = 0; i < courseBeans1.size(); i++) {
            ChapterBean chapterBean = courseBeans1.get(i);
            chapterBean.setIsChild(1);
            lists.add(chapterBean);
            if (currChapter == chapterBean) {
                scrollPos = scrollOffset;
            }
            scrollOffset++;
            List<ChapterBean> childChapterList = chapterBean.getChild();
            if (null != childChapterList && !childChapterList.isEmpty()) {
                for (int k = 0; k < childChapterList.size(); k++) {
                    ChapterBean chapterBean1 = childChapterList.get(k);
                    chapterBean1.setIsChild(2);
                    chapterBean1.setPchapter_section_number(chapterBean.getChapter_section_number());
                    chapterBean1.setChapter_name(chapterBean.getChapter_name());
                    lists.add(chapterBean1);
                    scrollOffset++;
                }
            }
        }
        this.courseType = courseType;
        // The stored name gets the suffix "mianshou", and this suffixed name is what the adapter,
        // insertDownloadInfo and local playback receive.
        this.courseName = couresName + "mianshou";
        this.courseId = couresId;
        this.courseCover = couresCover;
        this.downUrl1 = downurl;
        this.downloadType = downloadType;
        mView = LayoutInflater.from(mContext).inflate(
                R.layout.download_couse, null);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the screen height minus heightoffset; for example, 1920 with an offset of
        // 300 gives 1620 pixels.
        this.setHeight(PhoneUtils.getPhoneHeight(mContext) - heightoffset);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.setContentView(mView);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        initView();
        setBackgroupDrawable(0.3f);
        setOnDismissListener(this);
        // Balanced by detach in onDismiss, so the controller stops calling update after the popup
        // closes.
        DownloadController.attach(this);
    }

    private ImageView close_pop;

    private void initView() {
        close_pop = (ImageView) mView.findViewById(R.id.close_pop);
        course_exl = (ListView) mView.findViewById(R.id.course_exl);
        mOutLineAdapter = new FaceOutLineAdapter(lists, mContext, courseType, courseName, downUrl1, downloadType);
        course_exl.setAdapter(mOutLineAdapter);
        close_pop.setOnClickListener(this);
        course_exl.setOnItemClickListener(onItemClickListener);
        // scrollPos is already final here, because the constructor fills lists before calling
        // initView.
        course_exl.setSelection(scrollPos);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows without a video id are ignored. The adapter's lookups return -1 when the id is
            // absent. The running list is checked before the finished list, so an id found in both
            // is handled as running.
            ChapterBean chapterBean = (ChapterBean) mOutLineAdapter.getItem(position);
            if (chapterBean.getVideo_id() == null) {
                return;
            }
            if (mOutLineAdapter.getExistDownloadinPosion(chapterBean.getVideo_id()) != -1) {
                DownloadController.parseItemClick(
                        mOutLineAdapter.getExistDownloadinPosion(((ChapterBean) mOutLineAdapter.getItem(position)).getVideo_id()));
            } else if (mOutLineAdapter.getExistDownloadedPosion(chapterBean.getVideo_id()) != -1) {
                //已下载内容
                DownloaderWrapper wrapper = mOutLineAdapter.downloadedInfos.get(mOutLineAdapter.getExistDownloadedPosion(chapterBean.getVideo_id()));
                // Plays the stored copy using the download's own video id and title rather than
                // the row's section name.
                VideoExtKt.playLocalVideoNotSave(mContext, wrapper.getDownloadInfo().getVideoId(), wrapper.getDownloadInfo().getTitle(), courseName);
            } else {
                String videoname = chapterBean.getSection_name();
                // Passes the parent numbering and chapter name copied in the constructor, so the
                // new download keeps its place in the outline.
                DownloadController.insertDownloadInfo(mContext, fragmentManager, chapterBean.getVideo_id(), videoname, chapterBean.getIsChild(), courseName, courseId, courseCover,
                        chapterBean.getPchapter_section_number(), chapterBean.getChapter_section_number(), chapterBean.getChapter_name());
            }
            // The list is refreshed on every branch, so the tapped row shows its new state at
            // once.
            updateListView();
        }
    };

    @Override
    public void onDismiss() {
        setBackgroupDrawable(1.0f);
        ((Activity) mContext).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        DownloadController.detach(this);
    }

    public void setBackgroupDrawable(float bgAlpha) {
        Activity mcontext = (Activity) mContext;
        WindowManager.LayoutParams params = mcontext.getWindow()
                .getAttributes();
        params.alpha = bgAlpha;
        mcontext.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mcontext.getWindow().setAttributes(params);
    }

    public void showPopWin(View footer) {
        int[] location = new int[2];
        footer.getLocationOnScreen(location); //获取在屏幕上的绝对坐标
        int mWidth = this.getWidth() / 2;
        int footerWidth = footer.getWidth() / 2;

        this.showAtLocation(footer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_pop:
                dismiss();
                break;

        }
    }

    private void updateListView() {
        mOutLineAdapter.notifyDataSetChanged();
        course_exl.invalidate();
    }

    /**
     * Observer callback from DownloadController. The refresh is posted to the UI thread only when
     * the context is a FaceCourseInfoNActivity; for any other context nothing happens.
     */
    @Override
    public void update() {
        if (mContext instanceof FaceCourseInfoNActivity) {
            ((FaceCourseInfoNActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateListView();
                    int downloadingcount = DownloadController.downloadingList.size();
                    // Keeps the smallest size of the downloading list seen so far, starting from
                    // 0.
                    if (downloadingcount < downloadingCount) {
                        downloadingCount = downloadingcount;
                    }
                }
            });
        }
    }

    int downloadingCount = 0;

    private void downCC() {
    }
}
